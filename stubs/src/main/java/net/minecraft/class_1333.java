// Stand-in for Minecraft 1.21.8's LookControl (class_1333): turns the mob's head toward what it looks at.
package net.minecraft;

public class class_1333 {
    protected final class_1308 entity;
    private class_243 lookAt;
    private int lookAtTimer;

    public class_1333(class_1308 entity) { this.entity = entity; }

    public void method_35111(class_1297 arg0) { this.method_6230(arg0.method_23317(), arg0.method_23320(), arg0.method_23321()); } // lookAt
    public void method_6230(double x, double y, double z) { this.lookAt = new class_243(x, y, z); this.lookAtTimer = 2; } // lookAt
    public boolean method_38970() { return this.lookAtTimer > 0; } // isLookingAtSpecificPosition
    public class_243 getLookAt() { return this.lookAt; }

    public void method_6231() { // tick
        if (this.lookAtTimer <= 0 || this.lookAt == null) return;
        this.lookAtTimer--;
        double dx = this.lookAt.field_1352 - this.entity.method_23317(), dz = this.lookAt.field_1350 - this.entity.method_23321();
        double dy = this.lookAt.field_1351 - this.entity.method_23320();
        // Snaps the head at once here, unlike Minecraft, which turns it toward the target by a
        // limited angle each tick.
        this.entity.method_5847((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
        this.entity.method_36457((float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0 / Math.PI));
    }
}

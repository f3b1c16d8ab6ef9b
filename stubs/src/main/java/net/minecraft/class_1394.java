// Stand-in for Minecraft 1.21.8's WanderAroundFarGoal (class_1394): plain host state for the mod's code.
package net.minecraft;

import java.util.EnumSet;

public class class_1394 extends class_1352 {
    protected final class_1314 mob;
    protected final double speed;
    protected double targetX;
    protected double targetY;
    protected double targetZ;

    public class_1394(class_1314 arg0, double arg1) {
        this.mob = arg0;
        this.speed = arg1;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        class_5819 random = this.mob.method_59922();
        if (random == null || random.method_43048(this.method_38848(120)) != 0) {
            return false;
        }
        // A random spot up to 10 blocks away sideways and 7 up or down
        this.targetX = this.mob.method_23317() + random.method_43048(21) - 10;
        // The point is used unchecked here, even inside blocks or in midair; the game picks its
        // spot through a targeting search that rejects unusable positions.
        this.targetY = this.mob.method_23318() + random.method_43048(15) - 7;
        this.targetZ = this.mob.method_23321() + random.method_43048(21) - 10;
        return true;
    }

    @Override
    public void method_6269() {
        if (this.mob.method_5942() != null) {
            this.mob.method_5942().method_6337(this.targetX, this.targetY, this.targetZ, this.speed);
        }
    }

    @Override
    public boolean method_6266() {
        return this.mob.method_5942() != null && !this.mob.method_5942().method_6357();
    }

    @Override
    public void method_6270() {
        if (this.mob.method_5942() != null) {
            this.mob.method_5942().method_6340();
        }
    }
}

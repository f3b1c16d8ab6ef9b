// Stand-in for Minecraft 1.21.8's EntityNavigation (class_1408): straight-line movement toward a target, no pathfinding.
package net.minecraft;

public abstract class class_1408 {
    protected final class_1308 entity;
    protected final class_1937 world;
    private class_11 currentPath;
    private double speed;
    private int ticksOnPath;
    private double lastDistance = Double.MAX_VALUE;
    private int stuckTicks;

    public class_1408(class_1308 entity, class_1937 world) { this.entity = entity; this.world = world; }

    public boolean method_6334(class_11 arg0, double arg1) { // startMovingAlong
        if (arg0 == null) { this.currentPath = null; return false; }
        this.currentPath = arg0;
        this.speed = arg1;
        this.ticksOnPath = 0;
        this.stuckTicks = 0;
        this.lastDistance = Double.MAX_VALUE;
        return true;
    }
    public boolean method_6337(double arg0, double arg1, double arg2, double arg3) { // startMovingTo
        return this.method_6334(this.method_6348(class_2338.method_49637(arg0, arg1, arg2), 1), arg3);
    }
    public boolean method_6335(class_1297 arg0, double arg1) { // startMovingTo(entity)
        return this.method_6334(this.method_6348(arg0.method_24515(), 1), arg1);
    }
    public void method_6340() { // stop
        this.currentPath = null;
        this.entity.forwardSpeed = 0.0F;
        this.entity.field_6282 = false;
    }
    public class_11 method_6345() { return this.currentPath; } // getCurrentPath
    // a target more than a block above the mob's ground is out of reach: the path ends below it, at the mob's level
    public class_11 method_6348(class_2338 arg0, int arg1) { // findPathTo
        if (arg0 == null) return null;
        class_2338 start = this.entity.method_24515();
        return new class_11(start, arg0.method_10264() > start.method_10264() + 1 ? new class_2338(arg0.method_10263(), start.method_10264(), arg0.method_10260()) : arg0, arg1);
    }
    public boolean method_6357() { return this.currentPath == null; } // isIdle
    public double getSpeed() { return this.speed; }

    // one tick: face the target and walk straight at it; jump onto a step in the way; give up when stuck
    public void method_6360() { // tick
        if (this.currentPath == null) return;
        class_2338 end = this.currentPath.method_45().method_22879();
        double tx = end.method_10263() + 0.5, tz = end.method_10260() + 0.5;
        double dx = tx - this.entity.method_23317(), dz = tz - this.entity.method_23321();
        double dy = end.method_10264() - this.entity.method_23318();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double reach = Math.max(0.5, this.currentPath.getReachDistance()) + this.entity.getWidth() / 2.0;
        if (dist <= reach && Math.abs(dy) < 2.0) { this.method_6340(); return; }
        this.ticksOnPath++;
        if (dist < this.lastDistance - 0.01) { this.lastDistance = dist; this.stuckTicks = 0; }
        else if (++this.stuckTicks > 100) { this.method_6340(); return; }
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        this.entity.method_36456(yaw);
        this.entity.method_5847(yaw);
        this.entity.method_6125((float) (this.speed * this.entity.method_45325(class_5134.field_23719)));
        this.entity.forwardSpeed = this.entity.method_6029();
        this.entity.field_6282 = this.entity.field_5976 && this.entity.method_24828() || dy > 0.5 && this.entity.method_5799();
    }
}

// Stand-in for Minecraft 1.21.8's LookAtEntityGoal (class_1361): plain host state for the mod's code.
package net.minecraft;

public class class_1361 extends class_1352 {
    protected final class_1308 mob;
    protected final Class<? extends class_1309> targetType;
    protected final float range;

    public class_1361(class_1308 arg0, Class<? extends class_1309> arg1, float arg2) { this.mob = arg0; this.targetType = arg1; this.range = arg2; }
}

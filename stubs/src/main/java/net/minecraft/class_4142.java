// Stand-in for Minecraft 1.21.8's WalkTarget (class_4142): plain host state for the mod's code.
package net.minecraft;

public class class_4142 {
    private final class_2338 pos;
    private final float speed;
    private final int completionRange;

    public class_4142(class_2338 arg0, float arg1, int arg2) { this.pos = arg0; this.speed = arg1; this.completionRange = arg2; }

    public class_2338 getPos() { return this.pos; }
    public float getSpeed() { return this.speed; }
    public int getCompletionRange() { return this.completionRange; }
}

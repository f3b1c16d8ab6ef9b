// Stand-in for Minecraft 1.21.8's TickManager (class_8921): plain host state for the mod's code.
package net.minecraft;

public class class_8921 {
    protected float tickRate = 20.0F;
    public float method_54748() { return this.tickRate; } // getTickRate
    public void method_54671(float rate) { this.tickRate = Math.max(rate, 1.0F); } // setTickRate
}

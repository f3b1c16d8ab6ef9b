// Stand-in for Minecraft 1.21.8's Camera (class_4184): where the frame is seen from (the player's eyes).
package net.minecraft;

public class class_4184 {
    private class_243 pos = class_243.field_1353;

    public class_243 method_19326() { return this.pos; } // getPos

    /** Host side: moves the camera. */
    public void setPos(class_243 pos) { this.pos = pos; }
}

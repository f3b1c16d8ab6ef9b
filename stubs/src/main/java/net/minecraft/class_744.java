// Stand-in for Minecraft 1.21.8's Input (class_744): the movement keys of the local player; the host sets them.
package net.minecraft;

public class class_744 {
    private final class_241 movement = new class_241();

    public class_241 method_3128() { return this.movement; } // getMovementInput

    /** Host side: sideways (x) and forward (y) movement, each -1..1, as the keys give them. */
    public void setMovement(float sideways, float forward) {
        this.movement.field_1343 = sideways;
        this.movement.field_1342 = forward;
    }
}

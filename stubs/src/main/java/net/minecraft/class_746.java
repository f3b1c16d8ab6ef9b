// Stand-in for Minecraft 1.21.8's ClientPlayerEntity (class_746): the local player, mirroring the server player.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_744 field_3913 = new class_744(); // input

    public class_746(class_638 arg0) { super(arg0); }
}

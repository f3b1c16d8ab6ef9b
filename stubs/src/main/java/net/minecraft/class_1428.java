// Stand-in for Minecraft 1.21.8's ChickenEntity (class_1428): plain host state for the mod's code.
package net.minecraft;

public class class_1428 extends class_1296 {
    public class_1428(class_1299<? extends class_1428> arg0, class_1937 arg1) { super(arg0, arg1); }
    private class_6880 hostVariant = new class_6880.class_6883<>(null, class_10758.HOST_DEFAULT, null);
    public class_6880 method_67522() { return this.hostVariant; } // getVariant
    /** Host: sets the variant entry by its key. */
    public void hostSetVariant(class_5321 key) { this.hostVariant = new class_6880.class_6883<>(null, key, null); }
}

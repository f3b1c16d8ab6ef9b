// Stand-in for Minecraft 1.21.8's ItemEntity (class_1542): plain host state for the mod's code.
package net.minecraft;

public class class_1542 extends class_1297 implements class_8046 {
    public class_1542(class_1299<? extends class_1542> arg0, class_1937 arg1) { super(arg0, arg1); }
    public int field_7202; // pickupDelay
    public int field_7204; // itemAge
    public void method_6973() { } // tryMerge
    public void method_6974() { } // applyWaterBuoyancy
    public void method_6979(class_1799 arg0) { } // setStack
    public class_1799 method_6983() { return null; } // getStack
    public boolean method_20397() { return false; } // canMerge
    public void method_24348() { } // applyLavaBuoyancy
}

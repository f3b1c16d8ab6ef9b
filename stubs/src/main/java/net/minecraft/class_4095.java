// Stand-in for Minecraft 1.21.8's class_4095 (class_4095): plain host state for the mod's code.
package net.minecraft;

public class class_4095<E> {
    public void method_18875(class_4140 arg0) { } // forget
    public void method_18878(class_4140 arg0, Object arg1) { } // remember
    public boolean method_18896(class_4140 arg0) { return false; } // hasMemoryModule
    public void method_24526(class_4168 arg0) { } // doExclusively
}

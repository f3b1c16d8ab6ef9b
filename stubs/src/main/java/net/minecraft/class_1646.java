// Stand-in for Minecraft 1.21.8's VillagerEntity (class_1646): plain host state for the mod's code.
package net.minecraft;

public class class_1646 extends class_1296 implements class_3851 {
    public class_1646(class_1299<? extends class_1646> arg0, class_1937 arg1) { super(arg0, arg1); }
    @Override
    public void method_5958(class_3218 arg0) { super.method_5958(arg0); } // mobTick
}

// Stand-in for Minecraft 1.21.8's ProjectileEntity (class_1676): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1676 extends class_1297 implements class_8046 {
    protected class_1676(class_1299<? extends class_1676> arg0, class_1937 arg1) { super(arg0, arg1); }
    public void method_7432(class_1297 arg0) { } // setOwner
    protected void method_7454(class_3966 arg0) { } // onEntityHit
    public boolean method_26958(class_1297 arg0) { return false; } // canHit
}

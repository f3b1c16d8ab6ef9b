// Stand-in for Minecraft 1.21.8's AbstractHorseEntity (class_1496): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1496 extends class_1296 {
    protected class_1496(class_1299<? extends class_1496> arg0, class_1937 arg1) { super(arg0, arg1); }
    private boolean tame;
    public void method_6766(boolean arg0) { this.tame = arg0; } // setTame
    public boolean method_6727() { return this.tame; } // isTame
}

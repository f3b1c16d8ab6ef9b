// Stand-in for Minecraft 1.21.8's LightningEntity (class_1538): plain host state for the mod's code.
package net.minecraft;

public class class_1538 extends class_1297 {
    public class_1538(class_1299<? extends class_1538> arg0, class_1937 arg1) { super(arg0, arg1); }
    public void method_29498(boolean arg0) { } // setCosmetic
}

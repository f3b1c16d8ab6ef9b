// Stand-in for Minecraft 1.21.8's IntProvider (class_6017): plain host state for the mod's code.
package net.minecraft;

public abstract class class_6017 {
    public abstract int method_35008(class_5819 arg0); // get
    public abstract int method_35009(); // getMin
    public abstract int method_35011(); // getMax
}

// Stand-in for Minecraft 1.21.8's PlayerEntity (class_1657): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    protected class_1657(class_1937 arg0) { super(class_1299.field_6097, arg0); }
    public void method_7259(class_3445 arg0) { } // incrementStat
    public boolean method_7270(class_1799 arg0) { return false; } // giveItemStack
    public void method_7353(class_2561 arg0, boolean arg1) { } // sendMessage
    public class_1796 method_7357() { return null; } // getItemCooldownManager
    public java.util.OptionalInt method_17355(class_3908 arg0) { return null; } // openHandledScreen
    public static class_5132.class_5133 method_26956() { return null; } // createPlayerAttributes
    public class_1661 method_31548() { return null; } // getInventory
    public boolean method_68878() { return false; }
}

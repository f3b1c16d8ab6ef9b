// Stand-in for Minecraft 1.21.8's ItemStack (class_1799): plain host state for the mod's code.
package net.minecraft;

public class class_1799 implements class_9473 {
    public static class_1799 field_8037; // EMPTY
    public static com.mojang.serialization.Codec<class_1799> field_24671; // CODEC
    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { }
    public class_1792 method_7909() { return null; } // getItem
    public int method_7914() { return 0; } // getMaxCount
    public int method_7919() { return 0; } // getDamage
    public void method_7934(int arg0) { } // decrement
    public int method_7936() { return 0; } // getMaxDamage
    public void method_7939(int arg0) { } // setCount
    public int method_7947() { return 0; } // getCount
    public boolean method_7960() { return false; } // isEmpty
    public class_1799 method_7972() { return null; } // copy
    public static boolean method_7973(class_1799 arg0, class_1799 arg1) { return false; } // areEqual
    public void method_7974(int arg0) { } // setDamage
    public boolean method_31573(class_6862 arg0) { return false; } // isIn
    public boolean method_31574(class_1792 arg0) { return false; } // isOf
    public class_1799 method_56701(class_1935 arg0, int arg1) { return null; } // copyComponentsToNewStack
    public void method_57008(int arg0, class_1309 arg1) { } // decrementUnlessCreative
    public <T> T method_57379(class_9331<T> arg0, T arg1) { return null; } // set
    public class_9304 method_58657() { return null; } // getEnchantments
}

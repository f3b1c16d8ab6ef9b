// Stand-in for Minecraft 1.21.8's TargetPredicate (class_4051): plain host state for the mod's code.
package net.minecraft;

public class class_4051 {

    public static interface class_10254 {
        boolean method_18303(class_1309 arg0, class_3218 arg1); // test
    }
}

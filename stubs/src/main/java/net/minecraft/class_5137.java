// Stand-in for Minecraft 1.21.8's Hoglin (class_5137): plain host state for the mod's code.
package net.minecraft;

public interface class_5137 {
    default int method_24657() { return 0; } // getMovementCooldownTicks
    static boolean method_26950(class_3218 arg0, class_1309 arg1, class_1309 arg2) { return false; } // tryAttack
    static void method_26951(class_1309 arg0, class_1309 arg1) { } // knockback
}

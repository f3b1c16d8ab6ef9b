// Stand-in for Minecraft 1.21.8's Hoglin (class_5137): plain host state for the mod's code.
package net.minecraft;

public interface class_5137 {
    default int method_24657() { return 0; } // getMovementCooldownTicks
    /** The attacker's attack damage; a hit from a grown one knocks the target back. */
    static boolean method_26950(class_3218 arg0, class_1309 arg1, class_1309 arg2) { // tryAttack
        boolean hit = arg2.method_64397(arg0, arg1.hostDamageSources().mobAttack(arg1), (float) arg1.method_45325(class_5134.field_23721));
        if (hit && !arg1.method_6109()) method_26951(arg1, arg2);
        return hit;
    }
    /** Away from the attacker and up, by its attack knockback less the target's resistance. */
    static void method_26951(class_1309 arg0, class_1309 arg1) { // knockback
        double kb = arg0.method_45325(class_5134.field_23722) - arg1.method_45325(class_5134.field_23718);
        if (kb <= 0.0) return;
        class_243 d = new class_243(arg1.method_23317() - arg0.method_23317(), 0.0, arg1.method_23321() - arg0.method_23321()).method_1029().method_1021(kb * 0.5);
        arg1.method_5762(d.field_1352, kb * 0.25, d.field_1350);
        arg1.field_6037 = true;
    }
}

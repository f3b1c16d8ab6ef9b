// Stand-in for Minecraft 1.21.8's DamageSources (class_8109): plain host state for the mod's code.
package net.minecraft;

public class class_8109 {
    // host: the sources an entity uses when its world gives none
    public static final class_8109 PLAIN = new class_8109();

    private final class_1282 fall = new class_1282("fall");
    private final class_1282 outOfWorld = new class_1282("outOfWorld");
    private final class_1282 generic = new class_1282("generic");
    private final class_1282 genericKill = new class_1282("genericKill");

    public class_8109() { }

    public class_1282 method_48798(class_1297 arg0) { return new class_1282("fallingBlock", arg0, arg0); } // fallingBlock
    public class_1282 method_48827() { return this.fall; } // fall
    public class_1282 method_48829() { return this.outOfWorld; } // outOfWorld
    public class_1282 method_48830() { return this.generic; } // generic
    public class_1282 method_51847() { return this.genericKill; } // genericKill
    // Host-side sources (plain names: not called by the mod)
    public class_1282 mobAttack(class_1309 attacker) { return new class_1282("mob", attacker, attacker); }
    public class_1282 playerAttack(class_1657 attacker) { return new class_1282("player", attacker, attacker); }
    public class_1282 lightning() { return new class_1282("lightningBolt"); }
}

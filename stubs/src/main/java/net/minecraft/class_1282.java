// Stand-in for Minecraft 1.21.8's DamageSource (class_1282): plain host state for the mod's code.
package net.minecraft;

public class class_1282 {
    private final String name;
    private final class_1297 source;
    private final class_1297 attacker;

    // host: a source named as its damage type (fall, generic, ...), with the entity that dealt it and its owner
    public class_1282(String name, class_1297 source, class_1297 attacker) { this.name = name; this.source = source; this.attacker = attacker; }
    public class_1282(String name) { this(name, null, null); }

    public class_1297 method_5529() { return this.attacker; } // getAttacker
    // Host-side reads (plain names: not called by the mod)
    public String getName() { return this.name; }
    public class_1297 getSource() { return this.source; }
    public boolean bypassesInvulnerability() { return this.name.equals("outOfWorld") || this.name.equals("genericKill"); }

    @Override
    public String toString() { return "DamageSource[" + this.name + "]"; }
}

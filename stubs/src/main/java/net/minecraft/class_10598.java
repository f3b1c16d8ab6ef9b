// Stand-in for Minecraft 1.21.8's class_10598 (class_10598): plain host state for the mod's code.
package net.minecraft;

public interface class_10598 {
    default class_10599 method_66348(java.util.UUID arg0) { return null; }
}

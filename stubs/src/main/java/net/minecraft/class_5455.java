// Stand-in for Minecraft 1.21.8's DynamicRegistryManager (class_5455): plain host state for the mod's code.
package net.minecraft;

public interface class_5455 extends class_7225.class_7874 {
    /** Host: the one manager; the stand-in's registries are the static ones in class_7923. */
    class_5455 HOST = new class_5455() { };
}

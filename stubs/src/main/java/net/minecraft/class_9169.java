// Stand-in for Minecraft 1.21.8's SpawnLocationTypes (class_9169): plain host state for the mod's code.
package net.minecraft;

public interface class_9169 {
    class_9168 field_48743 = new class_9168() {}; // IN_WATER
    class_9168 field_48745 = null; // ON_GROUND
}

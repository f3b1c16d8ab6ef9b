// Stand-in for Minecraft 1.21.8's ScreenHandlerFactory (class_3915): plain host state for the mod's code.
package net.minecraft;

@FunctionalInterface
public interface class_3915 {
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player); // createMenu
}

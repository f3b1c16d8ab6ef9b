// Stand-in for Minecraft 1.21.8's SimpleNamedScreenHandlerFactory (class_747): plain host state for the mod's code.
package net.minecraft;

public class class_747 implements class_3908 {
    private final class_3915 baseFactory;
    private final class_2561 name;

    public class_747(class_3915 baseFactory, class_2561 name) { this.baseFactory = baseFactory; this.name = name; }

    @Override
    public class_2561 method_5476() { return this.name; } // getDisplayName

    // Opens the screen handler for a player.
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) { return this.baseFactory.createMenu(syncId, playerInventory, player); }
}

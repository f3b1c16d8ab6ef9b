// Stand-in for Minecraft 1.21.8's ItemPlacementContext (class_1750): plain host state for the mod's code.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_2350 method_7715() { return null; } // getPlayerLookDirection
}

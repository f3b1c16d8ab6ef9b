// Stand-in for Minecraft 1.21.8's NamedScreenHandlerFactory (class_3908): plain host state for the mod's code.
package net.minecraft;

public interface class_3908 {
    default class_2561 method_5476() { return null; } // getDisplayName
}

// Stand-in for Minecraft 1.21.8's NamedScreenHandlerFactory (class_3908): a screen handler factory with a title.
package net.minecraft;

public interface class_3908 extends class_3915 {
    default class_2561 method_5476() { return null; } // getDisplayName
}

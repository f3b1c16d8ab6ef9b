// Stand-in for Minecraft 1.21.8's ScreenHandlerProvider (class_3936): plain host state for the mod's code.
package net.minecraft;

public interface class_3936<T> {
    T getScreenHandler();
}

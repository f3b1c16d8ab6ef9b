// Stand-in for Fabric API's KeyBindingHelper: keeps the registered key bindings for the host's client.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> KEY_BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }

    // stand-in: what the host's client reads
    public static List<class_304> getRegistered() {
        return List.copyOf(KEY_BINDINGS);
    }
}

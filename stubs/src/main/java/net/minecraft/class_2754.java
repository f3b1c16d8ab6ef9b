// Stand-in for Minecraft 1.21.8's EnumProperty (class_2754): plain host state for the mod's code.
package net.minecraft;

import java.util.List;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    private final List<T> values;

    public class_2754(String name, Class<T> type, List<T> values) { super(name, type); this.values = List.copyOf(values); }

    @Override
    List<T> values() { return this.values; }
}

// Stand-in for Minecraft 1.21.8's Property (class_2769): plain host state for the mod's code.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) { this.name = name; this.type = type; }

    public Class<T> method_11902() { return this.type; } // getType

    // Host helper: the values a state may hold, the first being the default.
    abstract List<T> values();

    String name() { return this.name; }

    @Override
    public String toString() { return this.getClass().getSimpleName() + "{name=" + this.name + ", clazz=" + this.type + ", values=" + this.values() + "}"; }
}

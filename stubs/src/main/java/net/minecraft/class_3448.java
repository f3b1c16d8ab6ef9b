// Stand-in for Minecraft 1.21.8's StatType (class_3448): makes one stat per value, once.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_3448<T> {
    private final String name;
    private final Map<Object, class_3445<T>> stats = new IdentityHashMap<>();

    public class_3448(String name) { this.name = name; }

    @SuppressWarnings("unchecked")
    public synchronized class_3445 method_14956(Object arg0) { return this.stats.computeIfAbsent(arg0, v -> new class_3445<>(this, (T) v)); } // getOrCreateStat

    @Override
    public String toString() { return this.name; }
}

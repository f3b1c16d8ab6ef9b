// Stand-in for Minecraft 1.21.8's ItemEnchantmentsComponent (class_9304): enchantments with their levels.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_9304 {
    public static class_9304 field_49385 = new class_9304(Map.of()); // DEFAULT
    private final Map<class_6880<class_1887>, Integer> levels;

    public class_9304(Map<class_6880<class_1887>, Integer> levels) { this.levels = new LinkedHashMap<>(levels); }

    public java.util.Set<class_6880<class_1887>> method_57534() { return java.util.Collections.unmodifiableSet(this.levels.keySet()); } // getEnchantments

    // Host: the level of an enchantment (0 when absent), and a copy with one more
    public int getLevel(class_6880<class_1887> enchantment) { return this.levels.getOrDefault(enchantment, 0); }
    public class_9304 with(class_6880<class_1887> enchantment, int level) {
        Map<class_6880<class_1887>, Integer> m = new LinkedHashMap<>(this.levels);
        m.put(enchantment, level);
        return new class_9304(m);
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_9304 e && e.levels.equals(this.levels); }
    @Override
    public int hashCode() { return this.levels.hashCode(); }
}

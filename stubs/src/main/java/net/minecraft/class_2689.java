// Stand-in for Minecraft 1.21.8's StateManager (class_2689): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S extends class_2688<O, S>> {
    private final O owner;
    private final List<S> states;

    // Builds every combination of the properties' values; the first state (each property at its first value) is the default.
    class_2689(O owner, List<class_2769<?>> properties, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.values()) {
                    Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(property, value);
                    next.add(m);
                }
            }
            combos = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
        this.states = new ArrayList<>();
        for (Map<class_2769<?>, Comparable<?>> combo : combos) {
            S state = factory.apply(owner, combo);
            state.table = table;
            table.put(state.entries(), state);
            this.states.add(state);
        }
    }

    public S method_11664() { return this.states.get(0); } // getDefaultState

    // Host helper: every state of the owner.
    public List<S> getStates() { return this.states; }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) { this.owner = owner; }

        public class_2689.class_2690<O, S> method_11667(class_2769<?>... arg0) { // add
            for (class_2769<?> p : arg0) {
                if (this.properties.contains(p)) throw new IllegalArgumentException("Duplicate property " + p + " on " + this.owner);
                this.properties.add(p);
            }
            return this;
        }

        // Host helper: the state manager of the properties added.
        public class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            return new class_2689<>(this.owner, this.properties, factory);
        }
    }
}

// Stand-in for Minecraft 1.21.8's Inventories (class_1262): stacks saved as an "Items" list of {Slot, id, count, components}.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_1262 {
    @SuppressWarnings("unchecked")
    public static void method_5426(class_11372 arg0, class_2371 arg1) { // writeNbt
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < arg1.size(); i++) {
            class_1799 stack = (class_1799) arg1.get(i);
            if (stack == null || stack.method_7960()) continue;
            Map<String, Object> tree = (Map<String, Object>) class_1799.field_24671.encode(stack);
            Map<String, Object> withSlot = new java.util.LinkedHashMap<>();
            withSlot.put("Slot", (byte) i);
            withSlot.putAll(tree);
            items.add(withSlot);
        }
        arg0.method_71468("Items", com.mojang.serialization.Codec.of(l -> l, t -> t), items);
    }

    @SuppressWarnings("unchecked")
    public static void method_5429(class_11368 arg0, class_2371 arg1) { // readNbt
        Object tree = arg0.method_71426("Items", com.mojang.serialization.Codec.of(l -> l, t -> t)).orElse(null);
        if (!(tree instanceof List<?> items)) return;
        for (Object o : items) {
            if (!(o instanceof Map<?, ?> map) || !(map.get("Slot") instanceof Number slot)) continue;
            int i = slot.intValue() & 255;
            if (i >= arg1.size()) continue;
            try {
                arg1.set(i, class_1799.field_24671.decode(map));
            } catch (IllegalArgumentException e) {
                // an unknown item is left out, as a stack that cannot be read
            }
        }
    }
}

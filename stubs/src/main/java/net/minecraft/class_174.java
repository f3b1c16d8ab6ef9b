// Stand-in for Minecraft 1.21.8's Criteria (class_174): the vanilla criteria the mod triggers.
package net.minecraft;

public class class_174 {
    public static class_2069 field_1185 = new class_2069(); // ITEM_DURABILITY_CHANGED

    /** Host: registers a criterion under its id in the criterion registry. */
    public static <T extends class_179<?>> T register(String id, T criterion) {
        return class_2378.method_10226(class_7923.field_47496, id, criterion);
    }
}

// Stand-in for Minecraft 1.21.8's ItemTags (class_3489): item tag keys; membership is kept by the item registry (filled in class_1802).
package net.minecraft;

public class class_3489 {
    public static class_6862 field_42614 = class_6862.of("item", class_2960.method_60656("breaks_decorated_pots")); // BREAKS_DECORATED_POTS
}

// Stand-in for Minecraft 1.21.8's SpawnRestriction (class_1317): plain host state for the mod's code.
package net.minecraft;

public class class_1317 {
    private static final java.util.Map<class_1299<?>, Object[]> RESTRICTIONS = new java.util.HashMap<>();

    public static <T extends class_1308> void method_20637(class_1299<T> arg0, class_9168 arg1, class_2902.class_2903 arg2, class_1317.class_4306<T> arg3) { // register
        if (RESTRICTIONS.putIfAbsent(arg0, new Object[] {arg1, arg2, arg3}) != null) {
            throw new IllegalStateException("Restriction already registered for " + arg0);
        }
    }

    // Host side: the spawn predicate registered for a type (null when none).
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> class_1317.class_4306<T> getPredicate(class_1299<T> type) {
        Object[] entry = RESTRICTIONS.get(type);
        return entry == null ? null : (class_1317.class_4306<T>) entry[2];
    }

    // Host plumbing (plain name): the spawn location type registered for a type (null when none).
    public static class_9168 hostLocation(class_1299<?> type) {
        Object[] entry = RESTRICTIONS.get(type);
        return entry == null ? null : (class_9168) entry[0];
    }

    @FunctionalInterface
    public static interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random); // SpawnPredicate.test
    }
}

// Stand-in for Minecraft 1.21.8's HandledScreens (class_3929): plain host state for the mod's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3929.class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M, U extends class_437 & class_3936<M>> void method_17542(class_3917<? extends M> arg0, class_3929.class_3930<M, U> arg1) { // register
        PROVIDERS.put(arg0, arg1);
    }

    /** Host side: the provider registered for a screen handler type, or null. */
    @SuppressWarnings("unchecked")
    public static <M> class_3929.class_3930<M, ?> getProvider(class_3917<M> type) {
        return (class_3929.class_3930<M, ?>) PROVIDERS.get(type);
    }

    @FunctionalInterface
    public static interface class_3930<T, U extends class_437 & class_3936<T>> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}

// Stand-in for Minecraft 1.21.8's Item (class_1792): plain host state for the mod's code.
package net.minecraft;

public class class_1792 implements class_1935 {
    public String field_8014; // translationKey
    private final int maxCount;
    private final int maxDamage;

    public class_1792(class_1792.class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        // "item.<namespace>.<path>" from the registry key the settings carry
        if (settings.registryKey != null && settings.registryKey.method_29177() != null) {
            this.field_8014 = "item." + settings.registryKey.method_29177().toString().replace(':', '.');
        }
    }
    public class_1269 method_7836(class_1937 arg0, class_1657 arg1, class_1268 arg2) { return null; } // use
    public class_3965 method_7872(class_1937 arg0, class_1657 arg1, class_3959.class_242 arg2) { return null; } // raycast
    public class_1269 method_7884(class_1838 arg0) { return null; } // useOnBlock
    public void method_7888(class_1799 arg0, class_3218 arg1, class_1297 arg2, class_1304 arg3) { } // inventoryTick
    public class_6880.class_6883 method_40131() { return null; } // getRegistryEntry
    public void method_67187(class_1799 arg0, class_1792.class_9635 arg1, class_10712 arg2, java.util.function.Consumer<class_2561> arg3, class_1836 arg4) { } // appendTooltip

    public static class class_1793 {
        private int maxCount = 64;
        private int maxDamage = 0;
        private class_5321<class_1792> registryKey;

        public class_1792.class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; } // maxCount
        public class_1792.class_1793 method_7895(int maxDamage) { this.maxDamage = maxDamage; this.maxCount = 1; return this; } // maxDamage
        public class_1792.class_1793 method_63686(class_5321<class_1792> key) { this.registryKey = key; return this; } // registryKey
    }

    public static interface class_9635 {
    }
}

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
    public class_1269 method_7836(class_1937 arg0, class_1657 arg1, class_1268 arg2) { return class_1269.field_5811; } // use
    public void method_7852(class_1937 arg0, class_1309 arg1, class_1799 arg2, int arg3) { } // usageTick (the host calls it each tick an entity uses the item)
    public boolean method_7840(class_1799 arg0, class_1937 arg1, class_1309 arg2, int arg3) { return false; } // onStoppedUsing (the host calls it when the use is released)
    public int method_7881(class_1799 arg0, class_1309 arg1) { return 0; } // getMaxUseTime
    public class_1269 method_7884(class_1838 arg0) { return class_1269.field_5811; } // useOnBlock
    public void method_7888(class_1799 arg0, class_3218 arg1, class_1297 arg2, class_1304 arg3) { } // inventoryTick
    public void method_67187(class_1799 arg0, class_1792.class_9635 arg1, class_10712 arg2, java.util.function.Consumer<class_2561> arg3, class_1836 arg4) { } // appendTooltip

    // The block the player looks at within 5 blocks, from the eyes
    public class_3965 method_7872(class_1937 arg0, class_1657 arg1, class_3959.class_242 arg2) { // raycast
        class_243 start = arg1.method_5836(1.0F);
        class_243 end = start.method_1019(arg1.method_5828(1.0F).method_1021(5.0));
        return arg0.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, arg2, arg1));
    }

    public class_6880.class_6883 method_40131() { // getRegistryEntry
        class_6880.class_6883<class_1792> entry = class_7923.field_41178.getEntryOf(this);
        return entry != null ? entry : new class_6880.class_6883<>(this);
    }

    // Host: the item itself, its limits, and the default value of a component on its stacks
    @Override
    public class_1792 asItem() { return this; }
    public int getMaxCount() { return this.maxCount; }
    public int getMaxDamage() { return this.maxDamage; }
    public String getTranslationKey() { return this.field_8014; }
    public Object getDefaultComponent(class_9331<?> type) {
        if (this.maxDamage > 0) {
            if (type == class_9334.field_50072) return this.maxDamage;
            if (type == class_9334.field_49629) return 0;
        }
        if (type == class_9334.field_49633) return class_9304.field_49385;
        return null;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id != null ? id.toString() : super.toString();
    }

    /** Host: the air item that empty stacks report, registered as minecraft:air on first use unless already there. */
    public static synchronized class_1792 air() {
        class_2960 id = class_2960.method_60656("air");
        class_1792 air = class_7923.field_41178.get(id);
        if (air == null) {
            class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
            air = new class_1792(new class_1792.class_1793().method_63686(key));
            class_2378.method_39197(class_7923.field_41178, key, air);
        }
        return air;
    }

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

// Stand-in for Minecraft 1.21.8's class_3917 (class_3917): plain host state for the mod's code.
package net.minecraft;

public class class_3917<T> {
    private final class_3917.class_3918<T> factory;
    private final class_7699 requiredFeatures;

    public class_3917(class_3917.class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
        this.requiredFeatures = requiredFeatures;
    }

    public T method_17434(int syncId, class_1661 playerInventory) { return this.factory.create(syncId, playerInventory); } // create

    public static interface class_3918<T> {
        T create(int syncId, class_1661 playerInventory);
    }
}

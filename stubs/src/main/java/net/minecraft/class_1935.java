// Stand-in for Minecraft 1.21.8's ItemConvertible (class_1935): plain host state for the mod's code.
package net.minecraft;

public interface class_1935 {
    /** Host: the item this stands for (a block gives the block item registered for it, else air). */
    default class_1792 asItem() {
        class_1792 item = class_1747.forBlock(this);
        return item != null ? item : class_1792.air();
    }
}

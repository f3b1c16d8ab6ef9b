/*
 * Declares an item type that adds nothing beyond its base class.
 */
package net.jaltevia.item;

import net.minecraft.class_1792;

public class FilledWindVessel extends class_1792 {
    public FilledWindVessel(class_1792.class_1793 settings) {
        super(settings);
    }
}

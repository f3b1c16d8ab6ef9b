package net.jaltevia.global;

import net.minecraft.class_1937;

/**
 * A global controller bound to one world.
 */
public interface IGlobal {
    class_1937 getWorld();
}

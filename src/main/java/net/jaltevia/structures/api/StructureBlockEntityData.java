package net.jaltevia.structures.api;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.minecraft.class_2586;
import net.minecraft.class_5281;

/**
 * Setup for the block entities a structure piece has just placed: every block entity that the
 * predicate accepts is handed to setup together with the world.
 */
public record StructureBlockEntityData(Predicate<class_2586> predicate, BiConsumer<class_2586, class_5281> setup) {

    public static StructureBlockEntityData with(Predicate<class_2586> predicate, BiConsumer<class_2586, class_5281> setup) {
        return new StructureBlockEntityData(predicate, setup);
    }
}

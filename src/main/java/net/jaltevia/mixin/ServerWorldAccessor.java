/*
 * Exposes two fields of class_3218, field_28859 and field_24456, as getters through Mixin
 * accessors.
 */
package net.jaltevia.mixin;

import net.minecraft.class_3218;
import net.minecraft.class_5268;
import net.minecraft.class_5838;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3218.class)
public interface ServerWorldAccessor {
    /**
     * The field names must match class_3218's fields exactly.
     */
    @Accessor("field_28859")
    class_5838 getSleepManager();

    @Accessor("field_24456")
    class_5268 getWorldProperties();
}

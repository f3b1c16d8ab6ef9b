/*
 * Gives each class_1657 the per-player state behind DebrisManipulator, WindManipulator and
 * TornadoSummoner. That state is one debris reference and one tornado position, both null until
 * set, with no checks on what is stored. It also adds two attributes with base 0 to the player
 * attribute builder.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_5132;
import net.jaltevia.entity.breezling.WindManipulator;
import net.jaltevia.item.core_related.DebrisManipulator;
import net.jaltevia.item.core_related.TornadoSummoner;
import net.jaltevia.registry.WCItems;
import net.jaltevia.storm.debris.DebrisEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements DebrisManipulator, WindManipulator, TornadoSummoner {
    /**
     * Holds at most one debris entity per player; null means none, and the setter overwrites it
     * unconditionally.
     */
    @Unique
    private DebrisEntity manipulatingDebris = null;
    
    @Override
    public DebrisEntity getManipulatingDebris() {
        return manipulatingDebris;
    }

    @Override
    public void setManipulatingDebris(DebrisEntity ent) {
        manipulatingDebris = ent;
    }

    @Override
    public class_243 getManipulationPosition() {
        // Uses method_33571, the same call LivingEntityMixin passes as eyePos.
        return ((class_1657)((Object)this)).method_33571();
    }

    @Override
    public boolean isValid() {
        // Valid for as long as method_31481() returns false.
        return !((class_1657)((Object)this)).method_31481();
    }

    @Override
    public boolean isBreeze() {
        // Always false for players.
        return false;
    }

    /**
     * Null means no tornado; dissipateTornado sets it back to null.
     */
    @Unique
    private class_243 tornadoPos = null;

    @Override
    public void setTornadoPosition(class_243 vec) {
        this.tornadoPos = vec;
    }

    @Override
    public class_243 getTornadoPosition() {
        return this.tornadoPos;
    }

    @Override
    public void dissipateTornado() {
        this.tornadoPos = null;
    }

    /**
     * The switch compares method_54160() of method_5477() case-sensitively against three exact
     * names, returning 1 to 3. Any other name, or a null method_5477(), gives 0.
     */
    @Override
    public byte getFXIndex() {
        class_1657 player = ((class_1657)((Object)this));
        if (player.method_5477() != null) {
            switch (player.method_5477().method_54160()) {
                case "SampleUser1" -> {
                    return 1;
                }
                case "SampleUser2" -> {
                    return 2;
                }
                case "SampleUser3" -> {
                    return 3;
                }
            }
        }
        return 0;
    }

    /**
     * Injected at RETURN so the original builder is kept and extended with both attributes at base
     * 0.
     */
    @Inject(method = "method_26956()Lnet/minecraft/class_5132$class_5133;", at = @At("RETURN"), cancellable = true)
    private static void createPlayerAttributes(CallbackInfoReturnable<class_5132.class_5133> info) {
        class_5132.class_5133 base = info.getReturnValue();
        info.setReturnValue(base.method_26868(WCItems.WIND_MANIPULATION, 0d).method_26868(WCItems.SUMMON_VORTEX, 0d));
    }
}

/*
 * Changes how class_1309 moves during a downpour and lets severe storms strike some mobs with
 * lightning. applyMovementInputMixin runs on each movement step: it re-evaluates inBlizzard on a
 * staggered 250-tick schedule, moves timeInBlizzard up or down, and on the ground returns its own
 * velocity with the horizontal input scaled. addPowderSnowSlowIfNeededMixin only reads the
 * inBlizzard flag that the movement hook sets. tickMixin runs at the end of each tick and uses a
 * server-side random chance every 800 ticks of age. When an entity of type field_6137 is struck,
 * it is swapped for a mounted rider built by getHorse, getSkeleton and enchantEquipment, and later
 * ticks remove marked mounts that no longer carry that rider.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1496;
import net.minecraft.class_1506;
import net.minecraft.class_1538;
import net.minecraft.class_1613;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5635;
import net.minecraft.class_5819;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.class_9747;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.global.Weather;
import net.jaltevia.global.Wind;
import net.jaltevia.help.Utils;
import net.jaltevia.misc.EntityVelocityDemander;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

//Handles downpour and blizzard effects on movement, also severe thunderstorm mob strikes.
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    /**
     * Shadowed from class_1309 and only read here, next to method_24828(), to decide whether the
     * downpour velocity override and the 0.2 vertical value apply.
     */
    @Shadow
    private boolean field_6282;

    /**
     * Per-entity state: set only by the 250-tick check in the movement hook, cleared once the
     * downpour ends, and read by the powder snow hook.
     */
    @Unique private boolean inBlizzard = false;
    /**
     * Counts movement steps spent in a blizzard: goes up by 1 to at most 700, down by 1 while in a
     * downpour outside the blizzard, and down by 2 after the downpour, clamped at 0.
     */
    @Unique private short timeInBlizzard = 0;


    //Skips the powder snow slowdown while in a blizzard
    @Inject(method = "method_32325()V", at = @At("HEAD"), cancellable = true)
    protected void addPowderSnowSlowIfNeededMixin(CallbackInfo info) {
        // Cancelling at HEAD skips the whole target body. Because inBlizzard is only refreshed
        // every 250 ticks, this can lag behind the entity's real position.
        if (inBlizzard) {
            info.cancel();
        }
    }

    /**Slows ground movement during a downpour and tracks how long this entity has been in a blizzard.*/
    @Inject(method = "method_26318(Lnet/minecraft/class_243;F)Lnet/minecraft/class_243;", at = @At("HEAD"), cancellable = true)
	public void applyMovementInputMixin(class_243 movementInput, float slipperiness, CallbackInfoReturnable<class_243> info) {
        // Cast through Object because the mixin class is not a subtype of class_1309 at compile
        // time.
        class_1309 living = ((class_1309) (Object) this);
		if (Global.weather != null && Global.weather.isDownpour() && !Utils.inInvalidMode(living)) {
            // Adding method_5628() offsets the schedule per entity. For example, field_6012 = 240
            // and method_5628() = 10 gives 250, so the check runs on that tick while other
            // entities check on other ticks.
            long currentTime = living.field_6012 + living.method_5628();

            //Check for blizzard every 250 ticks
            if (currentTime % 250 == 0 && living.method_32316()) {
                // If method_32316() is false on a check tick, the flag keeps its previous value
                // instead of being reset.
                inBlizzard = ModConfig.getFreezing() && !Wind.isBlizzardImmune(living)
                        && hasSnow(living.method_37908(), living.method_24515(), living.method_33571());

                //Don't freeze in the Wind if there is a heat source nearby
                if (inBlizzard) {
                    // A heat source can only clear the flag, never set it.
                    inBlizzard = !Wind.hasNearbyHeatSource(living.method_33571(), living.method_37908());
                }
            }

            // If neither condition holds, no return value is set, the original method runs
            // unchanged, and the counter neither rises nor decays.
            if (inBlizzard || living.method_37908().method_8311(living.method_24515())) {
                //Increase the counter if in the blizzard, decrement if not
                if (inBlizzard) {
                    // The 700 cap bounds recovery: at most 700 steps to reach zero during a
                    // downpour, and 350 after it at 2 per step.
                    if (timeInBlizzard < 700) {
                        timeInBlizzard++;
                    }

                    //Freeze the character if in blizzard for long enough
                    if (timeInBlizzard > Global.wind.getTimeForBlizzardFreeze()) {
                        living.method_32319(true);
                        if (living.method_32316() ) {
                            // increment freeze timer
                            living.method_32317(Math.min(living.method_32315(), living.method_32312() + 1));
                        }
                    }
                } else if (timeInBlizzard > 0) {
                    timeInBlizzard--;
                }

                // In the air the original method runs. Only grounded entities, or those where
                // field_6282 is set, get the replacement velocity.
                if (living.method_24828() || this.field_6282) {
                    // The multiplier scales x and z only; y keeps 1.0. With mult 0.5, an input of
                    // (0.2, 0, 0.1) becomes (0.1, 0, 0.05).
                    float mult = Weather.downpourMovementSpeedMultiplier(living.field_27857);
                    movementInput = movementInput.method_18805(mult, 1.0D, mult);
                    // The order matters because each call reads the velocity the previous one
                    // wrote: apply the input, adjust it with the climbing invoker, move with
                    // method_5784, then read the velocity back.
                    living.method_5724(invokeMovementSpeed(slipperiness), movementInput);
                    living.method_18799(invokeApplyClimbingSpeed(living.method_18798()));
                    living.method_5784(class_1313.field_6308, living.method_18798());
                    class_243 velocity = living.method_18798();

                    // Only the vertical component is replaced; x and z stay as the move left them.
                    if ((living.field_5976 || this.field_6282) && (living.method_6101() || (living.method_55667().method_27852(class_2246.field_27879) && class_5635.method_32355(living)))) {
                        velocity = new class_243(velocity.field_1352, 0.2D, velocity.field_1350);
                    }

                    // Setting the return value on a cancellable HEAD inject also cancels the
                    // original body.
                    info.setReturnValue(velocity);
                }
            }
        } else if (inBlizzard || timeInBlizzard > 0) {
            //Slowly decrement the counter once there is no downpour anymore
            inBlizzard = false;
            // Subtracting 2 can go below zero: 1 becomes -1, which is then clamped to 0.
            timeInBlizzard -= 2;
            if (timeInBlizzard < 0) {
                timeInBlizzard = 0;
            }
        }
	}

    //Snowy precipitation at this position and exposed to the wind
    private boolean hasSnow(class_1937 world, class_2338 pos, class_243 eyePos) {
        // The biome precipitation at pos is checked first, so the wind exposure query only runs
        // where it equals field_9383.
        class_1959 biome = world.method_23753(pos).comp_349();
        boolean snow = biome.method_48162(pos, world.method_8615()) == class_1959.class_1963.field_9383;
        if (!snow) {
            return false;
        }
        return Wind.isOutsideInWindAreaClient(eyePos, world, false);
    }

	//Just creating invokers for existing methods
    @Invoker("method_18801")
    protected abstract class_243 invokeApplyClimbingSpeed(class_243 vec);

    @Invoker("method_18802")
    protected abstract float invokeMovementSpeed(float slip);

    @Invoker("method_49484")
    protected abstract float invokeOffGroundSpeed();

    //Severe thunderstorm mob striking
    @SuppressWarnings("ConstantConditions")
    @Inject(method = "method_5773()V", at = @At("TAIL"), cancellable = true)
    public void tickMixin(CallbackInfo info) {
        class_1309 living = ((class_1309) (Object) this);
        // No per-entity offset here, so the check fires on ticks where field_6012 is a multiple of
        // 800, including 0.
        long age = living.field_6012;
        // Runs only when method_8608() is false, the config option is on, and the age matches.
        if (!living.method_37908().method_8608() && ModConfig.getSevereStormLightningStrikesMobs()
                && (age % 800 == 0)) {
            if (Global.weather != null && Global.weather.isSevereStorm() && living.method_37908().method_8407() != class_1267.field_5801) {
                // Valid entities are the three types in isLightningInteractable plus field_6137,
                // and none where method_6109() is true.
                boolean validEntity = isLightningInteractable(living) || living.method_5864() == class_1299.field_6137;
                if (validEntity && !living.method_6109()) {
                    class_3218 world = (class_3218)living.method_37908();
                    class_5819 random = living.method_59922();
                    // The strike happens when method_43048(strikeChance) returns 0. A value of 4
                    // gives a 1-in-4 chance per check.
                    int strikeChance = Weather.getSevereStormLightningAggressionForInt();
                    if (random.method_43048(strikeChance) == 0 && living.method_24828() && !Utils.inInvalidMode(living)
                            && world.method_8520(living.method_24515())) {
                        // For field_6077 entities near a structure, this returns before any
                        // lightning spawns, which also skips the mount cleanup below for this
                        // tick.
                        if (living.method_5864() == class_1299.field_6077 && Utils.isStructureNearby(world.method_22350(living.method_24515()))) {
                            info.cancel();
                            return;
                        }
                        class_1538 lightningEntity = class_1299.field_6112.method_5883(world, class_3730.field_16459);
                        lightningEntity.method_29495(class_243.method_24955(living.method_24515()));
                        // The flag passed to method_29498 is true only when the struck entity is
                        // of type field_6137.
                        lightningEntity.method_29498(living.method_5864() == class_1299.field_6137);
                        world.method_8649(lightningEntity);

                        // The original entity is removed at the end even if getHorse or
                        // getSkeleton returns null, so a failed build leaves no replacement.
                        if (living.method_5864() == class_1299.field_6137) {
                            Utils.playSound(null, world, living.method_24515(), class_3417.field_14721, class_3419.field_15251, 1.0F, 0.8F + living.method_59922().method_43057() * 0.3F);
                            class_1266 difficulty = world.method_8404(living.method_24515());
                            class_1496 horse = getHorse(world, difficulty, living.method_24515());
                            if (horse != null) {
                                class_1613 skeleton = getSkeleton(difficulty, horse);
                                if (skeleton != null) {
                                    // The rider is attached with method_5804 before the mount is
                                    // added to the world with method_30771.
                                    skeleton.method_5804(horse);
                                    world.method_30771(horse);
                                }
                            }
                            living.method_31472();
                        }
                    }
                }
            }
        }

        //Removes the spawned skeleton horses once they no longer carry a skeleton
        if (living instanceof class_1506) {
            // The base value 20.0 that getHorse sets is what passes the check against 18.0.
            if (((class_1506)living).method_5961() && ((class_1506)living).method_5996(class_5134.field_23716).method_6201() > 18.0) {
                // On the client, ticks that are multiples of 30 are also multiples of 5 and take
                // this branch. So the 30-tick branch below only runs on the server, which makes
                // the class_3218 cast valid.
                if (living.method_37908().method_8608() && living.field_6012 % 5 == 0) {
                    living.method_37908().method_8406(class_2398.field_11237, living.method_23322(1.0), living.method_23318() + 0.5D + living.method_59922().method_43057(), living.method_23325(1.0), 0.0D, 0.0D, 0.0D);
                } else if (living.field_6012 % 30 == 0) {
                    // A mount is removed, with 50 particles and a sound, once none of its
                    // passengers is of type field_6137.
                    if (!living.method_5703(rider -> rider.method_5864() == class_1299.field_6137)) {
                        for (int i = 0; i < 50; i++) {
                            ((class_3218) living.method_37908()).method_65096(class_2398.field_11237, living.method_23322(1.2D), living.method_23318() + 0.2F + living.method_59922().method_43057() + living.method_59922().method_43057(), living.method_23325(1.2D), 0, 0, 0.0D, 0.0D, 0.0D);
                        }
                        Utils.playSound(null, living.method_37908(), living.method_24515(), class_3417.field_28606, class_3419.field_15251, 0.6F, 0.8F + living.method_59922().method_43057() * 0.4F);
                        living.method_31472();
                    }
                }
            }
        }
    }

    /**Returns true if the LivingEntity is a mob that can be struck by lightning.*/
    private boolean isLightningInteractable(class_1309 entity) {
        // Compares the entity type by identity against exactly three types.
        return entity.method_5864() == class_1299.field_6093 || entity.method_5864() == class_1299.field_6046 || entity.method_5864() == class_1299.field_6077;
    }

    /**
     * Returns null when method_5883 creates nothing; the caller checks for this. The position uses
     * the block's integer corner coordinates, not its center.
     */
    private class_1496 getHorse(class_3218 world, class_1266 localDifficulty, class_2338 pos) {
        class_1506 skeletonHorseEntity = class_1299.field_6075.method_5883(world, class_3730.field_16468);
        if (skeletonHorseEntity != null) {
            skeletonHorseEntity.method_5943(world, localDifficulty, class_3730.field_16461, null);
            skeletonHorseEntity.method_5814(pos.method_10263(), pos.method_10264(), pos.method_10260());
            skeletonHorseEntity.field_6008 = 60;
            skeletonHorseEntity.method_5971();
            skeletonHorseEntity.method_6766(true);
            skeletonHorseEntity.method_5614(0);
            skeletonHorseEntity.method_5937(true);
            //Marks this horse for the cleanup check in tickMixin
            skeletonHorseEntity.method_5996(class_5134.field_23716).method_6192(20.0D);
            skeletonHorseEntity.method_6025(20f);
        }
        return skeletonHorseEntity;
    }

    /**
     * Places the new rider at the vehicle's exact coordinates. It gives the field_6169 slot a
     * field_8743 stack only if that slot is empty, then runs enchantEquipment on two slots.
     */
    private class_1613 getSkeleton(class_1266 localDifficulty, class_1496 vehicle) {
        class_1613 skeletonEntity = class_1299.field_6137.method_5883(vehicle.method_37908(), class_3730.field_16468);
        if (skeletonEntity != null) {
            skeletonEntity.method_5943((class_3218)vehicle.method_37908(), localDifficulty, class_3730.field_16461, null);
            skeletonEntity.method_5814(vehicle.method_23317(), vehicle.method_23318(), vehicle.method_23321());
            skeletonEntity.field_6008 = 60;
            skeletonEntity.method_5971();
            if (skeletonEntity.method_6118(class_1304.field_6169).method_7960()) {
                skeletonEntity.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8743));
            }
            enchantEquipment(skeletonEntity, class_1304.field_6173, localDifficulty);
            enchantEquipment(skeletonEntity, class_1304.field_6169, localDifficulty);
        }
        return skeletonEntity;
    }

    /**
     * Writes class_9304.field_49385 into component field_49633 before method_60137, so enchanting
     * starts from that value rather than the stack's earlier one. The stack is then set back into
     * the same slot.
     */
    private void enchantEquipment(class_1613 rider, class_1304 equipmentSlot, class_1266 localDifficulty) {
        class_1799 itemStack = rider.method_6118(equipmentSlot);
        itemStack.method_57379(class_9334.field_49633, class_9304.field_49385);
        class_1890.method_60137(itemStack, rider.method_37908().method_30349(), class_9747.field_51771, localDifficulty, rider.method_59922());
        rider.method_5673(equipmentSlot, itemStack);
    }

    /**Uses regular travel instead of controlled travel while a forced velocity is demanded.*/
    @Inject(method = "method_49483(Lnet/minecraft/class_1657;Lnet/minecraft/class_243;)V", at = @At("HEAD"), cancellable = true)
    private void travelControlledMixin(class_1657 controllingPlayer, class_243 movementInput, CallbackInfo info) {
        // When the instance implements EntityVelocityDemander and reports a forced velocity,
        // method_6091 runs with the same input and the original controlled travel is cancelled.
        if (this instanceof EntityVelocityDemander demander && demander.hasForcedVelocity()) {
            ((class_1309)((Object)this)).method_6091(movementInput);
            info.cancel();
        }
    }
}

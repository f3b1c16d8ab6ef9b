/*
 * Changes class_3218 in three ways. It adds a chance of extra lightning per ticked chunk during a
 * severe storm. It replaces the weather tick entirely with its own countdowns, 0.01-per-tick
 * gradient ramps and broadcasts. It also adds delegates for method_8392 and method_66348. The
 * weather countdown reads and writes the shadowed field_24456, while the gradient ramps read the
 * flags from field_9232.
 */
package net.jaltevia.mixin;

import java.util.UUID;

import net.minecraft.class_10209;
import net.minecraft.class_10599;
import net.minecraft.class_1538;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2668;
import net.minecraft.class_2791;
import net.minecraft.class_2818;
import net.minecraft.class_2874;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3695;
import net.minecraft.class_3730;
import net.minecraft.class_5268;
import net.minecraft.class_5269;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6017;
import net.minecraft.class_6019;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;
import net.jaltevia.global.Global;
import net.jaltevia.global.Weather;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public abstract class ServerWorldMixin extends net.minecraft.class_1937 {
	/**
	 * Cast once when the instance is built, so the lightning code can call class_3218 methods on
	 * it.
	 */
	private class_3218 sWorld = (class_3218)(Object)this;
	@Shadow
	@Final
	private class_5268 field_24456;
	@Shadow
	@Final
	private MinecraftServer field_13959;
	/**
	 * Tick ranges sampled with field_9229 whenever a countdown is at zero; for example, thunder
	 * lasts 3600 to 15600 ticks.
	 */
	private static final class_6017 CLEAR_WEATHER_DURATION_PROVIDER = class_6019.method_35017(12000, 180000);
	private static final class_6017 RAIN_WEATHER_DURATION_PROVIDER = class_6019.method_35017(12000, 24000);
	private static final class_6017 CLEAR_THUNDER_WEATHER_DURATION_PROVIDER = class_6019.method_35017(12000, 180000);
	private static final class_6017 THUNDER_WEATHER_DURATION_PROVIDER = class_6019.method_35017(3600, 15600);

	protected ServerWorldMixin(class_5269 properties, class_5321<net.minecraft.class_1937> registryRef, class_5455 registryManager,
								class_6880<class_2874> dimensionEntry, boolean isClient, boolean debugWorld, long seed, int maxChainedNeighborUpdates) {
		super(properties, registryRef, registryManager, dimensionEntry, isClient, debugWorld, seed, maxChainedNeighborUpdates);
	}

	/**
	 * Runs before the original per-chunk tick, so any strike here is added on top of whatever the
	 * original does.
	 */
	@Inject(method = "method_18203(Lnet/minecraft/class_2818;I)V", at = @At("HEAD"))
	private void mixinLightning(class_2818 chunk, int randomTickSpeed, CallbackInfo info) {
		if (Global.weather.isSevereStorm() && chunk.method_12200().method_8546()) {
			// A strike is attempted when method_43048(strikeChance) returns 0, i.e. a
			// 1-in-strikeChance chance per chunk tick.
			int strikeChance = Weather.getLightningStrikeChanceForStage();

			if (this.sWorld.method_8409().method_43048(strikeChance) == 0) {
				class_1923 chunkPos = chunk.method_12004();
				int startX = chunkPos.method_8326();
				int startZ = chunkPos.method_8328();
				class_3695 profilerSystem = class_10209.method_64146();
				profilerSystem.method_15396("thunder");
				class_2338 blockPos = this.invokeLightningPos(this.method_8536(startX, 0, startZ, 15));
				// A strike happens only if method_8393 is true for the chunk coordinates and
				// method_8520 is true for the chosen position.
				if (chunk.method_12200().method_8393(chunkPos.field_9181, chunkPos.field_9180) && this.sWorld.method_8520(blockPos)) {
					strike(blockPos);
				}

				// Pops the "thunder" section pushed above. Both calls sit inside the same if, so
				// they stay paired.
				profilerSystem.method_15407();
			}
		}
	}

	/**
	 * Spawns lightning with method_29498(false), unlike the mob strike in LivingEntityMixin, which
	 * passes true for field_6137 entities.
	 */
	private void strike(class_2338 pos) {
		class_1538 lightningEntity = net.minecraft.class_1299.field_6112.method_5883(this.sWorld, class_3730.field_16459);
		lightningEntity.method_29495(class_243.method_24955(pos));
		lightningEntity.method_29498(false);
		this.sWorld.method_8649(lightningEntity);
	}

	@Invoker("method_18210")
	public abstract class_2338 invokeLightningPos(class_2338 pos);

	/**
	 * The final info.cancel() means this body fully replaces the original. Countdowns and
	 * gradients run only when method_8597().comp_642() is true; the broadcasts at the end run
	 * regardless.
	 */
	@Inject(method = "method_39501()V", at = @At("HEAD"), cancellable = true)
	private void tickWeatherMixin(CallbackInfo info) {
		// Read before any change, so the end of the method can detect a start or stop transition.
		boolean wasRaining = this.method_8419();

		if (this.method_8597().comp_642()) {
			// Only the countdowns depend on the field_19406 game rule; the gradient ramps below
			// run either way.
			if (this.method_8503().method_3767().method_8355(class_1928.field_19406)) {
				int clearWeatherTime = this.field_24456.method_155();
				int thunderTime = this.field_24456.method_145();
				int rainTime = this.field_24456.method_190();
				boolean thundering = this.field_9232.method_203();
				boolean raining = this.field_9232.method_156();
				// While clearWeatherTime counts down, thunderTime and rainTime are pinned to 0 or 1
				// and both flags are forced false. When clearWeatherTime reaches 0, the 1 makes
				// each countdown end next tick.
				if (clearWeatherTime > 0) {
					--clearWeatherTime;
					thunderTime = thundering ? 0 : 1;
					rainTime = raining ? 0 : 1;
					thundering = false;
					raining = false;
				} else {
					// With thunderTime at 1, this tick drops it to 0 and flips the flag. With it
					// already at 0, a new duration is sampled from the range that matches the
					// current flag.
					if (thunderTime > 0) {
						--thunderTime;
						if (thunderTime == 0) {
							thundering = !thundering;
						}
					} else if (thundering) {
						thunderTime = THUNDER_WEATHER_DURATION_PROVIDER.method_35008(this.field_9229);
					} else {
						thunderTime = CLEAR_THUNDER_WEATHER_DURATION_PROVIDER.method_35008(this.field_9229);
					}

					if (rainTime > 0) {
						--rainTime;
						if (rainTime == 0) {
							raining = !raining;
						}
					} else if (raining) {
						rainTime = RAIN_WEATHER_DURATION_PROVIDER.method_35008(this.field_9229);
					} else {
						rainTime = CLEAR_WEATHER_DURATION_PROVIDER.method_35008(this.field_9229);
					}
				}

				// The counters are always written back, even when unchanged.
				this.field_24456.method_173(thunderTime);
				this.field_24456.method_164(rainTime);
				this.field_24456.method_167(clearWeatherTime);
				// Only a false value is written back. When thundering or raining is true, the stored flag is
				// left as it was.
				if (!thundering) {
					this.field_24456.method_147(thundering);
				}

				if (!raining) {
					this.field_24456.method_157(raining);
				}
			}

			// The previous value is saved before the step. At 0.01 per tick, a full ramp from 0 to
			// 1 takes 100 ticks, after which the clamp holds it.
			this.field_9251 = this.field_9234;

			// This reads the stored flag from field_9232, not the local thundering computed above.
			if (this.field_9232.method_203()) {
				this.field_9234 += 0.01F;
			} else {
				this.field_9234 -= 0.01F;
			}

			this.field_9234 = class_3532.method_15363(this.field_9234, 0.0F, 1.0F);
			this.field_9253 = this.field_9235;

			if (this.field_9232.method_156()) {
				this.field_9235 += 0.01F;
			} else {
				this.field_9235 -= 0.01F;
			}

			this.field_9235 = class_3532.method_15363(this.field_9235, 0.0F, 1.0F);
		}

		// A changed gradient goes only to players in this dimension through method_14589 with
		// method_27983().
		if (this.field_9253 != this.field_9235) {
			this.field_13959.method_3760().method_14589(new class_2668(class_2668.field_25652, this.field_9235), this.method_27983());
		}

		if (this.field_9251 != this.field_9234) {
			this.field_13959.method_3760().method_14589(new class_2668(class_2668.field_25653, this.field_9234), this.method_27983());
		}

		// On a transition, all players get a start or stop packet through method_14581, followed
		// by both current gradient values.
		if (wasRaining != this.method_8419()) {
			if (wasRaining) {
				this.field_13959.method_3760().method_14581(new class_2668(class_2668.field_25647, 0.0F));
			} else {
				this.field_13959.method_3760().method_14581(new class_2668(class_2668.field_25646, 0.0F));
			}

			this.field_13959.method_3760().method_14581(new class_2668(class_2668.field_25652, this.field_9235));
			this.field_13959.method_3760().method_14581(new class_2668(class_2668.field_25653, this.field_9234));
		}
		info.cancel();
	}

    @Inject(method = "method_23660()V", at = @At("TAIL"))
    private void wakeSleepingPlayersMixin(CallbackInfo info) {
        boolean day = false;
        long currentTime = this.field_9232.method_217() % 24000L;
        if (currentTime >= 0 && currentTime < 12000L) {
            day = true;
        }

        if (this.method_8546() && day) {
        }
    }

	/**
	 * Returns whatever the superclass method_8497 gives for the same chunk coordinates.
	 */
	@Override
	public class_2791 method_8392(int chunkX, int chunkZ) {
		return super.method_8497(chunkX, chunkZ);
	}

	/**
	 * Delegates to the superclass method_66347 and can return null.
	 */
	@Nullable
	public class_10599 method_66348(UUID uuid) {
		return super.method_66347(uuid);
	}
}

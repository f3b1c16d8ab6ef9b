/*
 * Replaces how the target class draws rain and snow and how it spawns rain particles and sounds
 * each tick. Both redirects rebuild every piece as a camera-relative quad, reading the shadowed
 * width arrays and scaling widths by the interpolated ClientGlobal precipitation size. The head
 * injection reimplements particle and sound spawning, multiplying particles by five and switching
 * to louder or alternate sounds when precipitationSize is at least 2. It then always cancels the
 * original body. A constant hook substitutes ClientGlobal.snowSpeed for 512.0f in method_62321.
 */
package net.jaltevia.mixin.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3922;
import net.minecraft.class_4066;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_9848;
import net.minecraft.class_9976;
import net.jaltevia.WeatherClassic;
import net.jaltevia.global.client.ClientGlobal;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_9976.class)
public abstract class WeatherRenderingMixin {

	/**
	 * Per-column width arrays; both redirects read them at a 32-wide row index, so the two arrays
	 * are always read at the same index for a piece.
	 */
	@Shadow @Final private float[] field_53155;
	@Shadow @Final private float[] field_53156;
	/**
	 * Counter shared across calls that paces the rain sounds; it is advanced and reset only in
	 * addParticlesAndSoundMixin.
	 */
	@Shadow private int field_53154;

	@Redirect(method = "method_62320(Lnet/minecraft/class_4597;Lnet/minecraft/class_243;IFLjava/util/List;Ljava/util/List;)V",
		at = @At(value = "INVOKE",
			target = "Lnet/minecraft/class_9976;" +
				"method_62318(Lnet/minecraft/class_4588;" +
				"Ljava/util/List;Lnet/minecraft/class_243;FIF)V",
			ordinal = 0))
	private void renderPiecesMixin(class_9976 instance, class_4588 vertexConsumer, List<class_9976.class_9977> pieces,
								   class_243 pos, float intensity, int range, float gradient) {
		// Replaces the first (ordinal 0) method_62318 call in method_62320; the target instance is
		// never used, and the loop writes four vertices per piece straight into vertexConsumer.
		for (class_9976.class_9977 piece: pieces) {

			float dx = (float) (piece.comp_3042() + 0.5 - pos.field_1352);
			float dz = (float) (piece.comp_3043() + 0.5 - pos.field_1350);
			float distanceFactor = (float) class_3532.method_41189(dx, dz) / ((float) (range * range));
			float alpha = class_3532.method_16439(distanceFactor, intensity, 0.5F) * gradient;
			int color = class_9848.method_61317(alpha);
			// Row is the z offset from method_15357 of the position plus 16, column is the x
			// offset plus 16; e.g. z offset -2 and x offset 3 give (14)*32 + 19 = 467.
			int index = (piece.comp_3043() - class_3532.method_15357(pos.field_1350) + 16) * 32 + piece.comp_3042() - class_3532.method_15357(pos.field_1352) + 16;
			float halfWidthX = field_53155[index] / 2.0F;
			float halfWidthZ = field_53156[index] / 2.0F;

			// Widen the rain streaks with the current precipitation size
			float size = ClientGlobal.precipitationSize > 1.0f ? class_3532.method_16439(class_310.method_1551().method_61966().method_60637(false),
					ClientGlobal.prevPrecipitationSize, ClientGlobal.precipitationSize) : 1.0f;
			// Unlike snow there is no cap, so half widths 0.5 with size 3 put x1 at dx - 1.5 and
			// x2 at dx + 1.5.
			halfWidthZ *= size;
			halfWidthX *= size;

			float x1 = dx - halfWidthX;
			float x2 = dx + halfWidthX;

			float y1 = (float) (piece.comp_3044() - pos.field_1351);
			float y2 = (float) (piece.comp_3045() - pos.field_1351);

			float z1 = dz - halfWidthZ;
			float z2 = dz + halfWidthZ;

			float u1 = piece.comp_3046() + 0.F;
			float u2 = piece.comp_3046() + 1.F;


			// V follows the unscaled piece ends at a quarter per block, so a piece 8 blocks tall
			// spans 2 in v.
			float v1 = (float) piece.comp_3044() * 0.25F + piece.comp_3047();
			float v2 = (float) piece.comp_3045() * 0.25F + piece.comp_3047();

			// x and z grow together, so the quad runs diagonally from (x1, z1) to (x2, z2); the
			// top edge is written first, then the bottom in reverse order.
			vertexConsumer.method_22912(x1, y2, z1).method_22913(u1, v1).method_39415(color).method_60803(piece.comp_3048());
			vertexConsumer.method_22912(x2, y2, z2).method_22913(u2, v1).method_39415(color).method_60803(piece.comp_3048());
			vertexConsumer.method_22912(x2, y1, z2).method_22913(u2, v2).method_39415(color).method_60803(piece.comp_3048());
			vertexConsumer.method_22912(x1, y1, z1).method_22913(u1, v2).method_39415(color).method_60803(piece.comp_3048());
		}
	}

	@Inject(method = "method_62319(Lnet/minecraft/class_638;Lnet/minecraft/class_4184;ILnet/minecraft/class_4066;)V",
			at = @At("HEAD"), cancellable = true)
	public void addParticlesAndSoundMixin(class_638 world, class_4184 camera, int ticks,
										  class_4066 particlesMode, CallbackInfo ci) {
		// rainGradient is halved when method_1517 is false.
		float rainGradient = world.method_8430(1.0F) / (class_310.method_1517() ? 1.0F : 2.0F);
		// A gradient of 0 or below skips all particles and sounds, yet the call is still
		// cancelled.
		if (!(rainGradient <= 0.0F)) {
			// Seeded from ticks, so every draw below, including the sound roll, depends on how
			// many draws came before it; adding a draw shifts all later results.
			class_5819 random = class_5819.method_43049(ticks * 312987231L);
			class_2338 cameraPos = class_2338.method_49638(camera.method_19326());
			// Stays null when no sample qualifies, which skips the whole sound block.
			class_2338 rainPos = null;
			boolean isHeavy = ClientGlobal.precipitationSize >= 2;
			// The int cast comes before the division. Example: rainGradient=1 in field_18198 mode gives 100/2
			// = 50, and heavy rain makes that 250.
			int particleCount = (int)(100.0F * rainGradient * rainGradient) / (particlesMode == class_4066.field_18198 ? 2 : 1);
			particleCount = isHeavy ? particleCount * 5 : particleCount;

			for(int k = 0; k < particleCount; ++k) {
				int dx = random.method_43048(21) - 10;
				int dz = random.method_43048(21) - 10;
				class_2338 topPos = world.method_8598(class_2902.class_2903.field_13197, cameraPos.method_10069(dx, 0, dz));
				// A sample counts only when the heightmap top lies above method_31607, within 10
				// blocks of the camera's height, and method_62317 returns field_9382 there.
				if (topPos.method_10264() > world.method_31607() && topPos.method_10264() <= cameraPos.method_10264() + 10 && topPos.method_10264() >= cameraPos.method_10264() - 10 && invokePrecipitationAt(world, topPos) == class_1959.class_1963.field_9382) {
					rainPos = topPos.method_10074();
					// In field_18199 mode the loop stops at the first qualifying column, so
					// rainPos is set for sound but no particle is spawned.
					if (particlesMode != class_4066.field_18199) {
						double offsetX = random.method_43058();
						double offsetZ = random.method_43058();
						class_2680 blockState = world.method_8320(rainPos);
						class_3610 fluidState = world.method_8316(rainPos);
						class_265 voxelShape = blockState.method_26220(world, rainPos);
						double blockHeight = voxelShape.method_1102(class_2350.class_2351.field_11052, offsetX, offsetZ);
						double fluidHeight = fluidState.method_15763(world, rainPos);
						// The particle sits on whichever is higher at the random offset, the block
						// shape's top or the fluid surface.
						double height = Math.max(blockHeight, fluidHeight);
						class_2394 particle = !fluidState.method_15767(class_3486.field_15518) && !blockState.method_27852(class_2246.field_10092) && !class_3922.method_23896(blockState) ? class_2398.field_11242 : class_2398.field_11251;
						world.method_8406(particle, rainPos.method_10263() + offsetX, rainPos.method_10264() + height, rainPos.method_10260() + offsetZ, 0.0, 0.0, 0.0);
					} else {
						break;
					}
				}
			}

			// The roll is compared with the counter before it increments, and short-circuiting
			// leaves the counter untouched when rainPos is null; on success it resets to 0.
			if (rainPos != null && random.method_43048(3) < this.field_53154++) {
				this.field_53154 = 0;
				// This branch runs when the rain hit lies more than one block above the camera and
				// the heightmap top at the camera is above it; it plays field_15020 at pitch 0.5.
				if (rainPos.method_10264() > cameraPos.method_10264() + 1 && world.method_8598(class_2902.class_2903.field_13197, cameraPos).method_10264() > class_3532.method_15375(cameraPos.method_10264())) {
					float vol = isHeavy ? 0.2f : 0.1f;
					world.method_45446(rainPos, class_3417.field_15020, class_3419.field_15252, vol, 0.5F, false);
				} else {
					class_3414 sound = class_3417.field_14946;
					float vol = isHeavy ? 0.3f : 0.2f;
					float pitch = isHeavy ? 0.9f : 1.0f;
					if (isHeavy) {
						// When method_43048(8) returns 0, heavy rain swaps in
						// WeatherClassic.HEAVY_RAIN at volume 0.3 and pitch 0.85.
						if (random.method_43048(8) == 0) {
							vol = 0.3f;
							pitch = 0.85f;
							sound = WeatherClassic.HEAVY_RAIN;
						}
					}
					world.method_45446(rainPos, sound, class_3419.field_15252, vol, pitch, false);
				}
			}
		}
		// Always cancels, so the target body never runs, even when rainGradient is 0.
		ci.cancel();
	}

	/**
	 * Exposes the target's method_62317 so the particle loop can test each column; Mixin supplies
	 * the body.
	 */
	@Invoker("method_62317")
	protected abstract class_1959.class_1963 invokePrecipitationAt(class_1937 world, class_2338 pos);

	/**
	 * Same as the rain redirect but for the second (ordinal 1) method_62318 call, so snow gets its
	 * own scaling rules.
	 */
	@Redirect(method = "method_62320(Lnet/minecraft/class_4597;Lnet/minecraft/class_243;IFLjava/util/List;Ljava/util/List;)V",
			at = @At(value = "INVOKE",
					target = "Lnet/minecraft/class_9976;" +
							"method_62318(Lnet/minecraft/class_4588;" +
							"Ljava/util/List;Lnet/minecraft/class_243;FIF)V",
					ordinal = 1))
	private void renderPiecesForSnowMixin(class_9976 instance, class_4588 vertexConsumer, List<class_9976.class_9977> pieces,
										  class_243 pos, float intensity, int range, float gradient) {
		for (class_9976.class_9977 piece: pieces) {

			float dx = (float) (piece.comp_3042() + 0.5 - pos.field_1352);
			float dz = (float) (piece.comp_3043() + 0.5 - pos.field_1350);
			float distanceFactor = (float) class_3532.method_41189(dx, dz) / ((float) (range * range));
			float alpha = class_3532.method_16439(distanceFactor, intensity, 0.5F) * gradient;
			int color = class_9848.method_61317(alpha);
			int index = (piece.comp_3043() - class_3532.method_15357(pos.field_1350) + 16) * 32 + piece.comp_3042() - class_3532.method_15357(pos.field_1352) + 16;
			float halfWidthX = field_53155[index] / 2.0F;
			float halfWidthZ = field_53156[index] / 2.0F;

			// Snow scales with precipitation size, capped at double size
			float size = ClientGlobal.precipitationSize > 1.0f ? class_3532.method_16439(class_310.method_1551().method_61966().method_60637(false),
					Math.min(ClientGlobal.prevPrecipitationSize, 2.0f), Math.min(ClientGlobal.precipitationSize, 2.0f)) : 1.0f;
			halfWidthZ *= size;
			halfWidthX *= size;

			float x1 = dx - halfWidthX;
			float x2 = dx + halfWidthX;

			// Snow grows upward from its bottom edge: bottom 70, top 74, camera y 64.5 and size
			// 1.5 give y1 = 5.5 and y2 = 11.5, while v still uses the unscaled ends, stretching
			// the texture.
			float height = (float) piece.comp_3044() - (float) pos.field_1351;
			float height2 = ((float) piece.comp_3045() - (float) piece.comp_3044()) * size;
			float y1 = height;
			float y2 = height + height2;

			float z1 = dz - halfWidthZ;
			float z2 = dz + halfWidthZ;

			float u1 = piece.comp_3046() + 0.F;
			float u2 = piece.comp_3046() + 1.F;


			float v1 = (float) piece.comp_3044() * 0.25F + piece.comp_3047();
			float v2 = (float) piece.comp_3045() * 0.25F + piece.comp_3047();

			vertexConsumer.method_22912(x1, y2, z1).method_22913(u1, v1).method_39415(color).method_60803(piece.comp_3048());
			vertexConsumer.method_22912(x2, y2, z2).method_22913(u2, v1).method_39415(color).method_60803(piece.comp_3048());
			vertexConsumer.method_22912(x2, y1, z2).method_22913(u2, v2).method_39415(color).method_60803(piece.comp_3048());
			vertexConsumer.method_22912(x1, y1, z1).method_22913(u1, v2).method_39415(color).method_60803(piece.comp_3048());
		}

	}

	/**
	 * Every 512.0f literal in method_62321 is replaced; the original value is ignored and
	 * snowSpeed is read on each call, so changes apply at once.
	 */
	@ModifyConstant(method = "method_62321(Lnet/minecraft/class_5819;IIIIIIF)Lnet/minecraft/class_9976$class_9977;",
		constant = @Constant(floatValue = 512.0f))
	private float changeFallSpeed(float originalSpeed) {
		return ClientGlobal.snowSpeed;
	}
}

/*
 * On the client, adds extra falling-leaf particles to class_2397 blocks at the head of
 * method_9496. The class_2246 blocks field_54714 and field_42731 are excluded. A particle can
 * spawn only when world.method_8510() is a multiple of 10, the random draw hits 0 and the block
 * below is class_2246.field_10124.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.registry.WCParticles;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_2397.class)
public abstract class LeavesBlockMixin extends class_2248 {

    public LeavesBlockMixin(class_4970.class_2251 settings) { super(settings); }

    @Inject(method= "method_9496(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_5819;)V", at= @At(value = "HEAD"))
    private void mixinLeafs(class_2680 state, class_1937 world, class_2338 pos, class_5819 random, CallbackInfo info) {
        // Compares by identity with the two block instances, so every other leaves block passes.
        if (this != class_2246.field_54714 && this != class_2246.field_42731) {
            int randomFall = 30;
            // Gale on its own keeps the base of 30, since gale is only checked inside the gusty
            // branch.
            if (ClientGlobal.gusty) randomFall = ClientGlobal.gale ? 7 : 10;
            // The && order skips both the random draw and the block lookup unless method_8510() is
            // a multiple of 10. Example: gusty without gale passes 10 to method_43048, which must
            // return 0.
            if (world.method_8510() % 10 == 0 && random.method_43048(randomFall) == 0 && world.method_8320(pos.method_10074()).method_26204() == class_2246.field_10124)
                world.method_8406(WCParticles.LEAF_PARTICLE, pos.method_10263() + 0.5, pos.method_10264() + 0.1, pos.method_10260() + 0.5, 0.0, -0.1, 0.0);
        }
    }
}

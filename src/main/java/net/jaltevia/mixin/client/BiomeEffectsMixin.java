/*
 * On the client, overrides two colors that class_4763 returns, based on ClientGlobal weather
 * flags. Outside the world key class_1937.field_25179, both keep their original value. Inside it,
 * each color is swapped for a ClientGlobal helper's result, and the helper receives the original
 * value.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_4763;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.networking.client.WCNetworkClient;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("unused")
@Environment(EnvType.CLIENT)
@Mixin(value = class_4763.class, priority = 800)
public class BiomeEffectsMixin {
    @Shadow @Final private int field_26418;
    @Inject(method = "method_30810()I", at = @At(value = "RETURN"), cancellable = true)
    private void mixinSky(CallbackInfoReturnable<Integer> info) {
         int defaultValue = info.getReturnValueI();
         // Uses != on references, so only that same key instance counts as a match. Severe storm
         // takes precedence over gale, and gale over a non-null closestCluster, which both lead to
         // the same color.
         if (ClientGlobal.CURRENT_WORLD_KEY != class_1937.field_25179) info.setReturnValue(defaultValue);
        else if (ClientGlobal.severeStorm) info.setReturnValue(ClientGlobal.getSevereStormSkyColor(defaultValue));
        else if (ClientGlobal.gale || WCNetworkClient.closestCluster != null) info.setReturnValue(ClientGlobal.getGaleAndClusterSkyColor(defaultValue));
    }

    @Inject(method = "method_24387()I", at = @At(value = "RETURN"), cancellable = true)
    private void mixinFog(CallbackInfoReturnable<Integer> info) {
        int defaultValue = info.getReturnValueI();
        if (ClientGlobal.CURRENT_WORLD_KEY != class_1937.field_25179) info.setReturnValue(defaultValue);
        else {
            int updated = defaultValue;
            // Only the first flag that is true applies, in the order severe storm, downpour, gale.
            // With none set, the returned color is left as it was.
            if (ClientGlobal.severeStorm) info.setReturnValue(ClientGlobal.getSevereStormFogColor(updated));
            else if (ClientGlobal.downpour) {
                updated = ClientGlobal.getDownpourFogColor(defaultValue);
                info.setReturnValue(updated);
            } else if (ClientGlobal.gale) info.setReturnValue(ClientGlobal.getGaleFogColor(defaultValue));
        }
    }
}

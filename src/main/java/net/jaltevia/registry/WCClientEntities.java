/*
 * Registers, on the client only, four entity model layers and a renderer factory for each of
 * eleven entity types. The layer constants are created when the class loads, and init pairs each
 * one with a model's textured-data method reference. registerRenderer turns a renderer class into
 * a factory lambda that builds the renderer by reflection whenever the entity renderer registry
 * calls it with a context. Six of the eleven types are given NothingRender.
 */
package net.jaltevia.registry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_897;
import net.jaltevia.WeatherClassic;
import net.jaltevia.entity.breezling.BreezlingModel;
import net.jaltevia.entity.breezling.BreezlingRenderer;
import net.jaltevia.entity.flying_fish.FlyingFishModel;
import net.jaltevia.entity.flying_fish.FlyingFishRenderer;
import net.jaltevia.entity.random.GreaterHoglinModel;
import net.jaltevia.entity.random.GreaterHoglinRenderer;
import net.jaltevia.entity.waddler.WaddlerModel;
import net.jaltevia.entity.waddler.WaddlerRenderer;
import net.jaltevia.model_helper.NothingRender;
import net.jaltevia.storm.debris.DebrisRenderer;

@Environment(EnvType.CLIENT)
public class WCClientEntities {
    /**
     * These layer constants are built during class initialization, before init registers them.
     * Each id uses the jaltevia namespace and the "main" layer name.
     */
    public static final class_5601 WADDLER_LAYER = createModelLayer(class_2960.method_60655("jaltevia", "waddler"));
    public static final class_5601 GREATER_HOGLIN = createModelLayer(class_2960.method_60655("jaltevia", "greater_hoglin"));
    public static final class_5601 FLYING_FISH = createModelLayer(class_2960.method_60655("jaltevia", "flying_fish"));
    public static final class_5601 BREEZLING = createModelLayer(class_2960.method_60655("jaltevia", "breezling"));

    /**
     * Each method reference and lambda passed here is stored by the Fabric registries and run
     * later, not during init, so a broken model or renderer class only shows up when the game asks
     * for it.
     */
    public static void init() {
        EntityModelLayerRegistry.registerModelLayer(WADDLER_LAYER, WaddlerModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(FLYING_FISH, FlyingFishModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(GREATER_HOGLIN, GreaterHoglinModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(BREEZLING, BreezlingModel::getTexturedModelData);

        registerRenderer(WCEntities.WADDLER, WaddlerRenderer.class);
        registerRenderer(WeatherClassic.STAGE2, NothingRender.class);
        registerRenderer(WeatherClassic.STAGE3, NothingRender.class);
        registerRenderer(WeatherClassic.STAGE4, NothingRender.class);
        registerRenderer(WeatherClassic.STAGE5, NothingRender.class);
        registerRenderer(WeatherClassic.STAGEX, NothingRender.class);
        registerRenderer(WeatherClassic.SPOUT, NothingRender.class);
        registerRenderer(WCEntities.DEBRIS, DebrisRenderer.class);
        registerRenderer(WCEntities.FLYING_FISH, FlyingFishRenderer.class);
        registerRenderer(WCEntities.GREATER_HOGLIN, GreaterHoglinRenderer.class);
        registerRenderer(WCEntities.BREEZLING, BreezlingRenderer.class);
    }

    /**
     * Takes a renderer class instead of a factory so the calls in init stay one line each. The
     * returned lambda calls newInstance on every call, so each request from the registry builds a
     * new renderer object.
     */
    private static void registerRenderer(class_1299<?> entity, Class<? extends class_897<? extends class_1297,
            ? extends class_10017>> renderer) {
        // The renderer class needs a public constructor whose one parameter type is exactly the
        // runtime class of the context. getConstructor matches parameter types exactly, so a
        // constructor declared with a supertype is not found and ends in the IllegalStateException
        // below.
        EntityRendererRegistry.register(entity, (context) -> {
            class_897 render = null;

            try {
                // Any reflection failure is thrown on, naming the renderer that could not be built.
                render = renderer.getConstructor(context.getClass()).newInstance(context);
            } catch (Exception e) {
                throw new IllegalStateException("Could not build renderer " + renderer.getName(), e);
            }

            return render;
        });
    }

    /**
     * Used by the four layer constants above. Callers choose the full id, and only the layer name
     * is fixed.
     */
    public static class_5601 createModelLayer(class_2960 id) {
        return new class_5601(id, "main");
    }
}

/*
 * Creates the mod's eleven entity types as static constants when the class loads, each from a
 * builder chain that ends in method_5905 with its registry key. Registration, default attributes
 * and spawn rules happen only when init runs. Static fields initialize from top to bottom, so
 * every key is declared above the type whose factory method reads it. init also fills
 * ENTITY_TYPE_KEYS so each type maps back to its key, and adds biome spawns for the flying fish
 * and greater hoglin. A nested data-generation provider writes the six tornado-style types into
 * five entity-type tags, and the flying fish into one of them.
 */
package net.jaltevia.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1588;
import net.minecraft.class_1972;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3483;
import net.minecraft.class_3486;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6908;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9169;
import net.jaltevia.entity.breezling.BreezlingEntity;
import net.jaltevia.entity.flying_fish.FlyingFishEntity;
import net.jaltevia.entity.random.GreaterHoglinEntity;
import net.jaltevia.entity.waddler.WaddlerEntity;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.debris.DebrisEntity;

public class WCEntities {
    /**
     * Filled only inside init, with one entry for each of the eleven types, so it is empty until
     * init runs. It is a plain HashMap keyed on the type objects.
     */
    public static final Map<class_1299<?>, class_5321<class_1299<?>>> ENTITY_TYPE_KEYS = new HashMap<>();

    /**
     * Must stay above WADDLER, because createWaddlerType reads it during static initialization. A
     * key declared further down would still be null when it is read.
     */
    private static final class_5321<class_1299<?>> WADDLER_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("jaltevia", "waddler"));

    public static final class_1299<WaddlerEntity> WADDLER = createWaddlerType();

    private static final class_5321<class_1299<?>> STAGE2_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("jaltevia", "stage2"));

    /**
     * STAGE2, STAGEX and SPOUT use createTornadoType. STAGE3, STAGE4 and STAGE5 use
     * createRestrictedTornadoType, which adds one call to the chain.
     */
    public static final class_1299<TornadoEntity> STAGE2 = createTornadoType(STAGE2_KEY);

    private static final class_5321<class_1299<?>> STAGE3_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("jaltevia", "stage3"));

    public static final class_1299<TornadoEntity> STAGE3 = createRestrictedTornadoType(STAGE3_KEY);

    private static final class_5321<class_1299<?>> STAGE4_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("jaltevia", "stage4"));

    public static final class_1299<TornadoEntity> STAGE4 = createRestrictedTornadoType(STAGE4_KEY);

    private static final class_5321<class_1299<?>> STAGE5_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("jaltevia", "stage5"));

    public static final class_1299<TornadoEntity> STAGE5 = createRestrictedTornadoType(STAGE5_KEY);

    private static final class_5321<class_1299<?>> STAGEX_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("jaltevia", "stagex"));

    public static final class_1299<TornadoEntity> STAGEX = createTornadoType(STAGEX_KEY);

    private static final class_5321<class_1299<?>> SPOUT_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("jaltevia", "spout"));

    public static final class_1299<TornadoEntity> SPOUT = createTornadoType(SPOUT_KEY);

    private static final class_5321<class_1299<?>> DEBRIS_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("jaltevia", "debris"));

    public static final class_1299<DebrisEntity> DEBRIS = createDebrisType();

    private static final class_5321<class_1299<?>> FLYING_FISH_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("jaltevia", "flying_fish"));

    public static final class_1299<FlyingFishEntity> FLYING_FISH = createFlyingFishType();

    private static final class_5321<class_1299<?>> BREEZLING_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("jaltevia", "breezling"));

    public static final class_1299<BreezlingEntity> BREEZLING = createBreezlingType();

    private static final class_5321<class_1299<?>> GREATER_HOGLIN_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("jaltevia", "greater_hoglin"));

    public static final class_1299<GreaterHoglinEntity> GREATER_HOGLIN = createGreaterHoglinType();

    /**
     * The breezling, greater hoglin and waddler are built with class_1311.field_6302, the flying
     * fish with field_6300, and the tornado and debris types with field_17715. The same group
     * constants are passed again to addSpawn in init.
     */
    public static final class_1299<BreezlingEntity> createBreezlingType() {
        return class_1299.class_1300.method_5903(BreezlingEntity::new, class_1311.field_6302).method_17687(0.5F, 0.5F).method_5905(BREEZLING_KEY);
    }

    public static final class_1299<GreaterHoglinEntity> createGreaterHoglinType() {
        return class_1299.class_1300.method_5903(GreaterHoglinEntity::new, class_1311.field_6302).method_17687(1.9F, 2.3F).method_5905(GREATER_HOGLIN_KEY);
    }

    public static final class_1299<FlyingFishEntity> createFlyingFishType() {
        return class_1299.class_1300.method_5903(FlyingFishEntity::new, class_1311.field_6300).method_17687(0.6F, 0.6F).method_5905(FLYING_FISH_KEY);
    }

    public static final class_1299<WaddlerEntity> createWaddlerType() {
        // Unlike the other three creature builders, the waddler's chain calls method_19947 and
        // method_5901 before method_17687.
        return class_1299.class_1300.method_5903(WaddlerEntity::new, class_1311.field_6302).method_19947().method_5901().method_17687(0.6F, 1.8F).method_5905(WADDLER_KEY);
    }

    /**
     * Every call starts a fresh builder, so each key gets its own type object even though STAGE2,
     * STAGEX and SPOUT share identical settings.
     */
    public static final class_1299<TornadoEntity> createTornadoType(class_5321<class_1299<?>> key) {
        return class_1299.class_1300.method_5903(TornadoEntity::new, class_1311.field_17715).method_19947().method_20815().alwaysUpdateVelocity(true).method_27299(24).method_27300(2).method_17687(0.9F, 0.9F).method_5905(key);
    }

    /**
     * Identical to createTornadoType except for the extra method_5901() call just before
     * method_5905. That call is the only difference between STAGE3 to STAGE5 and the other tornado
     * types.
     */
    public static final class_1299<TornadoEntity> createRestrictedTornadoType(class_5321<class_1299<?>> key) {
        return class_1299.class_1300.method_5903(TornadoEntity::new, class_1311.field_17715).method_19947().method_20815().alwaysUpdateVelocity(true).method_27299(24).method_27300(2).method_17687(0.9F, 0.9F).method_5901().method_5905(key);
    }

    /**
     * Compared with the tornado chain, this one calls method_5904 instead of method_20815 and
     * passes 18 rather than 24 to method_27299. It keeps alwaysUpdateVelocity(true) and
     * method_27300(2).
     */
    public static final class_1299<DebrisEntity> createDebrisType() {
        return class_1299.class_1300.method_5903(DebrisEntity::new, class_1311.field_17715).method_19947().method_5904().method_17687(0.9F, 0.9F).alwaysUpdateVelocity(true).method_27299(18).method_27300(2).method_5905(DEBRIS_KEY);
    }

    /**
     * Each type is handled as one block: registry entry, then default attributes, then spawn
     * settings where it has any, then its ENTITY_TYPE_KEYS entry. If a step throws, the later
     * steps for that type and all later types never run, so the map only holds types whose earlier
     * steps completed.
     */
    public static void init() {
        class_2378.method_39197(class_7923.field_41177, WADDLER_KEY, WADDLER);
        FabricDefaultAttributeRegistry.register(WADDLER, buildWaddlerAttributes());
        ENTITY_TYPE_KEYS.put(WADDLER, WADDLER_KEY);

        class_2378.method_39197(class_7923.field_41177, STAGE2_KEY, STAGE2);
        // Each tornado-style block builds a new builder from TornadoEntity.method_26828() and sets
        // field_23716 to 100, and both field_23717 and field_23719 to 0. The same three values are
        // repeated for all six types, so a change must be made in each block.
        FabricDefaultAttributeRegistry.register(STAGE2, TornadoEntity.method_26828().method_26868(class_5134.field_23716, 100.0D).method_26868(class_5134.field_23717, 0.0D).method_26868(class_5134.field_23719, 0.0D));
        ENTITY_TYPE_KEYS.put(STAGE2, STAGE2_KEY);

        class_2378.method_39197(class_7923.field_41177, STAGE3_KEY, STAGE3);
        FabricDefaultAttributeRegistry.register(STAGE3, TornadoEntity.method_26828().method_26868(class_5134.field_23716, 100.0D).method_26868(class_5134.field_23717, 0.0D).method_26868(class_5134.field_23719, 0.0D));
        ENTITY_TYPE_KEYS.put(STAGE3, STAGE3_KEY);

        class_2378.method_39197(class_7923.field_41177, STAGE4_KEY, STAGE4);
        FabricDefaultAttributeRegistry.register(STAGE4, TornadoEntity.method_26828().method_26868(class_5134.field_23716, 100.0D).method_26868(class_5134.field_23717, 0.0D).method_26868(class_5134.field_23719, 0.0D));
        ENTITY_TYPE_KEYS.put(STAGE4, STAGE4_KEY);

        class_2378.method_39197(class_7923.field_41177, STAGE5_KEY, STAGE5);
        FabricDefaultAttributeRegistry.register(STAGE5, TornadoEntity.method_26828().method_26868(class_5134.field_23716, 100.0D).method_26868(class_5134.field_23717, 0.0D).method_26868(class_5134.field_23719, 0.0D));
        ENTITY_TYPE_KEYS.put(STAGE5, STAGE5_KEY);

        class_2378.method_39197(class_7923.field_41177, STAGEX_KEY, STAGEX);
        FabricDefaultAttributeRegistry.register(STAGEX, TornadoEntity.method_26828().method_26868(class_5134.field_23716, 100.0D).method_26868(class_5134.field_23717, 0.0D).method_26868(class_5134.field_23719, 0.0D));
        ENTITY_TYPE_KEYS.put(STAGEX, STAGEX_KEY);

        class_2378.method_39197(class_7923.field_41177, SPOUT_KEY, SPOUT);
        FabricDefaultAttributeRegistry.register(SPOUT, TornadoEntity.method_26828().method_26868(class_5134.field_23716, 100.0D).method_26868(class_5134.field_23717, 0.0D).method_26868(class_5134.field_23719, 0.0D));
        ENTITY_TYPE_KEYS.put(SPOUT, SPOUT_KEY);

        // Debris is the only type in init registered without default attributes.
        class_2378.method_39197(class_7923.field_41177, DEBRIS_KEY, DEBRIS);
        ENTITY_TYPE_KEYS.put(DEBRIS, DEBRIS_KEY);

        class_2378.method_39197(class_7923.field_41177, FLYING_FISH_KEY, FLYING_FISH);
        FabricDefaultAttributeRegistry.register(FLYING_FISH, buildFlyingFishAttributes());

        // The selector runs for each biome. A biome is accepted only if method_48163() is true,
        // method_8712() is at least 0.15, and it carries the class_6908.field_36511 tag. A value
        // of exactly 0.15 passes. The trailing numbers give a weight of 2 and group sizes of 1 to
        // 2.
        BiomeModifications.addSpawn((selectionContext ->  selectionContext.getBiome().method_48163() &&
                        selectionContext.getBiome().method_8712() >= 0.15f &&
                        selectionContext.hasTag(class_6908.field_36511))
                , class_1311.field_6300, FLYING_FISH, 2, 1, 2);

        // The predicate ignores type, reason and random, and only tests the state at pos with
        // method_15767 against class_3486.field_15517. The fish uses class_9169.field_48743, while
        // the hoglin and breezling use field_48745. All three use
        // class_2902.class_2903.field_13203.
        class_1317.method_20637(FLYING_FISH, class_9169.field_48743, class_2902.class_2903.field_13203, (type, world, reason, pos, random) -> world.method_8316(pos).method_15767(class_3486.field_15517));
        ENTITY_TYPE_KEYS.put(FLYING_FISH, FLYING_FISH_KEY);

        class_2378.method_39197(class_7923.field_41177, GREATER_HOGLIN_KEY, GREATER_HOGLIN);
        FabricDefaultAttributeRegistry.register(GREATER_HOGLIN, buildGreaterHoglinAttributes());

        // The biome key is compared with ==, so the selector matches only when getBiomeKey returns
        // the very object held in class_1972.field_22077. The spawn has a weight of 5 and a group
        // size of exactly one.
        BiomeModifications.addSpawn((selectionContext ->  selectionContext.getBiomeKey() == class_1972.field_22077)
                , class_1311.field_6302, GREATER_HOGLIN, 5, 1, 1);

        class_1317.method_20637(GREATER_HOGLIN, class_9169.field_48745, class_2902.class_2903.field_13203, GreaterHoglinEntity::canSpawn);
        ENTITY_TYPE_KEYS.put(GREATER_HOGLIN, GREATER_HOGLIN_KEY);

        // The breezling gets a spawn restriction through BreezlingEntity::canSpawn but no addSpawn
        // call, so no biome spawn entry is added for it here.
        class_2378.method_39197(class_7923.field_41177, BREEZLING_KEY, BREEZLING);
        FabricDefaultAttributeRegistry.register(BREEZLING, buildBreezlingAttributes());

        class_1317.method_20637(BREEZLING, class_9169.field_48745, class_2902.class_2903.field_13203, BreezlingEntity::canSpawn);
        ENTITY_TYPE_KEYS.put(BREEZLING, BREEZLING_KEY);

    }

    /**
     * Starts from class_1308's base builder and adds five attributes. The last key is
     * WCItems.WIND_MANIPULATION, read when this method runs. The int literals widen to double, so
     * 10 becomes 10.0, and 0.5f widens exactly to 0.5.
     */
    public static class_5132.class_5133 buildBreezlingAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 10)
                .method_26868(class_5134.field_23719, 0.1)
                .method_26868(class_5134.field_23720, 0.22)
                .method_26868(class_5134.field_23717, 16)
                .method_26868(WCItems.WIND_MANIPULATION, 0.5f);
    }

    /**
     * Starts from class_1588.method_26918(), like the flying fish, instead of class_1308's
     * builder. The float 0.3f for field_23719 widens to the double 0.30000001192092896, not 0.3,
     * because the other calls pass double literals, which makes the parameter a double.
     */
    public static class_5132.class_5133 buildGreaterHoglinAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 80)
                .method_26868(class_5134.field_23719, 0.3f)
                .method_26868(class_5134.field_23718, 0.75)
                .method_26868(class_5134.field_23722, 2)
                .method_26868(class_5134.field_23721, 10)
                .method_26868(class_5134.field_23717, 22)
                .method_26868(class_5134.field_23724, 5);
    }

    /**
     * Float and double literals are mixed here, and each widens to double: 50.0f becomes exactly
     * 50.0, 10.0f becomes 10.0, and field_23721 is set explicitly to 0.
     */
    public static class_5132.class_5133 buildWaddlerAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 50.0f)
                .method_26868(class_5134.field_23719, 0.29)
                .method_26868(class_5134.field_23721, 0.0f)
                .method_26868(class_5134.field_23717, 50.0f)
                .method_26868(class_5134.field_23718, 10.0f)
                .method_26868(class_5134.field_47761, 1.2);
    }

    /**
     * The ints 5, 1 and 10 widen to 5.0, 1.0 and 10.0. The double literals 0.1 and 0.17 pass
     * unchanged.
     */
    public static class_5132.class_5133 buildFlyingFishAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 5)
                .method_26868(class_5134.field_23719, 0.1)
                .method_26868(class_5134.field_23720, 0.17)
                .method_26868(class_5134.field_23721, 1)
                .method_26868(class_5134.field_23717, 10);
    }




    //datagen
    public static class WeatherClassicEntityTypeTagsProvider extends FabricTagProvider.EntityTypeTagProvider {
        /**
         * Passes the lookup future straight to the Fabric base class. Tags are filled only when
         * the base class calls method_10514 with the resolved lookup.
         */
        public WeatherClassicEntityTypeTagsProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, registriesFuture);
        }

        /**
         * Ignores the lookup and adds the type constants directly. The flying fish goes only into
         * the class_3483.field_46233 tag. The six tornado-style types go into all five tags in the
         * same order each time. DEBRIS, the waddler, the breezling and the greater hoglin go into
         * none.
         */
        @Override
        protected void method_10514(class_7225.class_7874 lookup) {
            valueLookupBuilder(class_3483.field_46233)
                    .method_71554(FLYING_FISH)
                    .method_71554(STAGE2)
                    .method_71554(SPOUT)
                    .method_71554(STAGE3)
                    .method_71554(STAGE4)
                    .method_71554(STAGE5)
                    .method_71554(STAGEX);
            valueLookupBuilder(class_3483.field_50106)
                    .method_71554(STAGE2)
                    .method_71554(SPOUT)
                    .method_71554(STAGE3)
                    .method_71554(STAGE4)
                    .method_71554(STAGE5)
                    .method_71554(STAGEX);
            valueLookupBuilder(class_3483.field_50105)
                    .method_71554(STAGE2)
                    .method_71554(SPOUT)
                    .method_71554(STAGE3)
                    .method_71554(STAGE4)
                    .method_71554(STAGE5)
                    .method_71554(STAGEX);
            valueLookupBuilder(class_3483.field_29825)
                    .method_71554(STAGE2)
                    .method_71554(SPOUT)
                    .method_71554(STAGE3)
                    .method_71554(STAGE4)
                    .method_71554(STAGE5)
                    .method_71554(STAGEX);
            valueLookupBuilder(class_3483.field_42971)
                    .method_71554(STAGE2)
                    .method_71554(SPOUT)
                    .method_71554(STAGE3)
                    .method_71554(STAGE4)
                    .method_71554(STAGE5)
                    .method_71554(STAGEX);
        }
    }
}

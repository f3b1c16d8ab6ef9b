/*
 * Each static field registers one entry under the jaltevia namespace while the class initialises,
 * in source order: nine data components, two entity attributes, then the items. Block items are
 * not made here; WCBlocks registers those. Items whose constructor needs more than the settings
 * use a lambda to pass the extra value, such as a tornado type byte, a fire flag or a wind core
 * level. init is empty, so calling it only forces the loading.
 */
package net.jaltevia.registry;

import java.util.function.Function;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9331;
import net.jaltevia.item.DrillItem;
import net.jaltevia.item.FilledWindVessel;
import net.jaltevia.item.ShockwaveItem;
import net.jaltevia.item.StormGun;
import net.jaltevia.item.WeatherReader;
import net.jaltevia.item.WindCore;
import net.jaltevia.item.WindVessel;
import net.jaltevia.item.WormGun;

/**
 * Registers the mod's data components, entity attributes and items when the class loads.
 * Components come first, since items may read them.
 */
public class WCItems {
    // Data components
    public static final class_9331<class_9279> I_USE_TIME = registerComponent("i_use_time");
    public static final class_9331<class_9279> FORECASTING = registerComponent("forecasting");
    public static final class_9331<class_9279> SENSOR = registerComponent("sensor");
    public static final class_9331<class_9279> CLEAR_FORECASTED = registerComponent("clear_forecasted");
    public static final class_9331<class_9279> RAIN_FORECASTED = registerComponent("rain_forecasted");
    public static final class_9331<class_9279> SNOW_FORECASTED = registerComponent("snow_forecasted");
    public static final class_9331<class_9279> GALE_FORECASTED = registerComponent("gale_forecasted");
    public static final class_9331<class_9279> STORM_FORECASTED = registerComponent("storm_forecasted");
    public static final class_9331<class_9279> CORE_FLARE = registerComponent("core_flare");

    // Entity attributes (players default to 0, breezlings to 0.5)
    public static final class_6880<class_1320> WIND_MANIPULATION = registerAttribute("wind_manipulation");
    /**
     * Both attributes get the same default, 0.0, and the same bounds from registerAttribute, so
     * the 0.5 noted above is not set in this file.
     */
    public static final class_6880<class_1320> SUMMON_VORTEX = registerAttribute("summon_vortex");

    // Items
    public static final class_1792 WEATHER_DEVICE = register("weather_device", class_1792::new, new class_1792.class_1793());
    /**
     * method_7889 gets 1 here, and 16 for the vessels and guns below.
     */
    public static final WeatherReader WEATHER_READER = register("weather_reader", WeatherReader::new, new class_1792.class_1793().method_7889(1));
    public static final WindVessel WIND_VESSEL = register("wind_vessel", WindVessel::new, new class_1792.class_1793().method_7889(16));
    public static final FilledWindVessel FILLED_WIND_VESSEL = register("filled_wind_vessel", FilledWindVessel::new, new class_1792.class_1793().method_7889(16));
    /**
     * The drill is the only item outside the leveled groups that gets method_7895, with 256.
     */
    public static final DrillItem DRILL = register("drill", DrillItem::new, new class_1792.class_1793().method_7895(256));

    // One storm gun per tornado type byte (TornadoStats.Type.getByte)
    public static final StormGun SPOUT_GUN = register("spout_gun", settings -> new StormGun(settings, (byte) 0), new class_1792.class_1793().method_7889(16));
    /**
     * Gun bytes run 0 to 5 in field order, so each byte matches the gun's position in this group.
     */
    public static final StormGun TORNADO_GUN = register("tornado_gun", settings -> new StormGun(settings, (byte) 1), new class_1792.class_1793().method_7889(16));
    public static final StormGun STAGE3_TORNADO_GUN = register("stage3_tornado_gun", settings -> new StormGun(settings, (byte) 2), new class_1792.class_1793().method_7889(16));
    public static final StormGun STAGE4_TORNADO_GUN = register("stage4_tornado_gun", settings -> new StormGun(settings, (byte) 3), new class_1792.class_1793().method_7889(16));
    public static final StormGun STAGE5_TORNADO_GUN = register("stage5_tornado_gun", settings -> new StormGun(settings, (byte) 4), new class_1792.class_1793().method_7889(16));
    public static final StormGun CUSTOM_TORNADO_GUN = register("custom_tornado_gun", settings -> new StormGun(settings, (byte) 5), new class_1792.class_1793().method_7889(16));

    /**
     * Both worm guns share WormGun; the boolean is false here and true for FIRE_WORM_GUN.
     */
    public static final WormGun WORM_GUN = register("worm_gun", settings -> new WormGun(settings, false), new class_1792.class_1793().method_7889(16));
    public static final WormGun FIRE_WORM_GUN = register("fire_worm_gun", settings -> new WormGun(settings, true), new class_1792.class_1793().method_7889(16));

    // One wind core and one shockwave per wind core level
    public static final WindCore WIND_CORE = register("wind_core", settings -> new WindCore(settings, WindCore.WindCoreLevel.BASE), new class_1792.class_1793().method_7895(64));
    /**
     * For wind cores, the method_7895 value grows with level: 64, 96, 128, 192, 256 from BASE to
     * STAGE5.
     */
    public static final WindCore STAGE2_WIND_CORE = register("stage2_wind_core", settings -> new WindCore(settings, WindCore.WindCoreLevel.STAGE2), new class_1792.class_1793().method_7895(96));
    public static final WindCore STAGE3_WIND_CORE = register("stage3_wind_core", settings -> new WindCore(settings, WindCore.WindCoreLevel.STAGE3), new class_1792.class_1793().method_7895(128));
    public static final WindCore STAGE4_WIND_CORE = register("stage4_wind_core", settings -> new WindCore(settings, WindCore.WindCoreLevel.STAGE4), new class_1792.class_1793().method_7895(192));
    public static final WindCore STAGE5_WIND_CORE = register("stage5_wind_core", settings -> new WindCore(settings, WindCore.WindCoreLevel.STAGE5), new class_1792.class_1793().method_7895(256));

    /**
     * Shockwaves pass the same levels with smaller method_7895 values: 24, 32, 40, 48, then 64 at
     * STAGE5.
     */
    public static final ShockwaveItem SHOCKWAVE = register("shockwave", settings -> new ShockwaveItem(settings, WindCore.WindCoreLevel.BASE), new class_1792.class_1793().method_7895(24));
    public static final ShockwaveItem STAGE2_SHOCKWAVE = register("stage2_shockwave", settings -> new ShockwaveItem(settings, WindCore.WindCoreLevel.STAGE2), new class_1792.class_1793().method_7895(32));
    public static final ShockwaveItem STAGE3_SHOCKWAVE = register("stage3_shockwave", settings -> new ShockwaveItem(settings, WindCore.WindCoreLevel.STAGE3), new class_1792.class_1793().method_7895(40));
    public static final ShockwaveItem STAGE4_SHOCKWAVE = register("stage4_shockwave", settings -> new ShockwaveItem(settings, WindCore.WindCoreLevel.STAGE4), new class_1792.class_1793().method_7895(48));
    public static final ShockwaveItem STAGE5_SHOCKWAVE = register("stage5_shockwave", settings -> new ShockwaveItem(settings, WindCore.WindCoreLevel.STAGE5), new class_1792.class_1793().method_7895(64));

    /**
     * Everything registers when the class loads; calling this makes sure it has.
     */
    public static void init() {
    }

    /**
     * The item key is put on the settings before the factory runs, and the same key registers the
     * result, so an item's settings and registry id always agree; "drill", for example, gives
     * jaltevia:drill.
     */
    private static <T extends class_1792> T register(String name, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id(name));
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
    }

    private static class_9331<class_9279> registerComponent(String name) {
        // Builds a component type of class_9279 with class_9279.field_49303 and field_49305 passed
        // to method_57881 and method_57882. All nine component fields call this, so they differ
        // only by id.
        return class_2378.method_10230(class_7923.field_49658, id(name), class_9331.<class_9279>method_57873().method_57881(class_9279.field_49303).method_57882(class_9279.field_49305).method_57880());
    }

    private static class_6880<class_1320> registerAttribute(String name) {
        // The translation key is attribute.name.jaltevia plus the name, for example
        // attribute.name.jaltevia.summon_vortex. The numbers give a default of 0.0 within bounds
        // of 0.0 to 1.0, and method_26829(true) is applied to both attributes. method_47985
        // returns a registry entry (class_6880), which is what the attribute fields hold.
        return class_2378.method_47985(class_7923.field_41190, id(name), new class_1329("attribute.name.jaltevia." + name, 0.0, 0.0, 1.0).method_26829(true));
    }

    private static class_2960 id(String name) {
        // The namespace is the same as in WCBlocks.id, so block items and plain items share
        // jaltevia ids.
        return class_2960.method_60655("jaltevia", name);
    }
}

/*
 * Holds the seven particle types in static fields that stay null until init registers each one in
 * class_7923.field_41180 and stores the value it returns. Client factory registration reads these
 * fields, so it depends on init having run first.
 */
package net.jaltevia.registry;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_7923;

/**
 * Registers the mod's particle types under the jaltevia namespace.
 */
public class WCParticles {
    /**
     * Not final, because init assigns them after the class has loaded. Any read before init
     * returns null.
     */
    public static class_2400 TORNADO_PARTICLE;
    public static class_2400 TORNADO_WIND_PARTICLE;
    public static class_2400 STORM_CLOUD_PARTICLE;
    public static class_2400 LEAF_PARTICLE;
    public static class_2400 WIND_PARTICLE;
    public static class_2400 WIND_CORE_TORNADO_PARTICLE;
    public static class_2400 DEBRIS_PARTICLE;

    /**
     * Each id is written as a full "jaltevia:name" string. Every type is created with
     * simple(true), so all seven share that flag.
     */
    public static void init() {
        // Storing the return value of method_10226 means each field holds the object that was
        // registered under its id.
        TORNADO_PARTICLE = class_2378.method_10226(class_7923.field_41180, "jaltevia:tornado_particle", FabricParticleTypes.simple(true));
        TORNADO_WIND_PARTICLE = class_2378.method_10226(class_7923.field_41180, "jaltevia:tornado_wind_particle", FabricParticleTypes.simple(true));
        STORM_CLOUD_PARTICLE = class_2378.method_10226(class_7923.field_41180, "jaltevia:storm_cloud_particle", FabricParticleTypes.simple(true));
        LEAF_PARTICLE = class_2378.method_10226(class_7923.field_41180, "jaltevia:leaf_particle", FabricParticleTypes.simple(true));
        WIND_PARTICLE = class_2378.method_10226(class_7923.field_41180, "jaltevia:wind_particle", FabricParticleTypes.simple(true));
        WIND_CORE_TORNADO_PARTICLE = class_2378.method_10226(class_7923.field_41180, "jaltevia:wind_core_tornado_particle", FabricParticleTypes.simple(true));
        DEBRIS_PARTICLE = class_2378.method_10226(class_7923.field_41180, "jaltevia:debris_particle", FabricParticleTypes.simple(true));
    }

}

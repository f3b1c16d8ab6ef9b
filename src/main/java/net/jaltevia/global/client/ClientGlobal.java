/*
 * Holds client-side weather and storm state in static fields that other client code writes and
 * reads, and turns that state into render inputs: particle drift vectors, sky and fog colors, a
 * sky-light multiplier and tornado particle tint. The three UUID-keyed source maps feed the
 * nearest-tornado and nearest-cluster lookups, which in turn steer particle motion. Transition
 * tick counters and stormStage choose and blend colors, with 50 ticks as the full severe-storm and
 * downpour ramp and 80 for gale colors. tickWeatherFX must run once per tick so precipitationSize
 * eases between its bounds and prevPrecipitationSize keeps the prior value.
 */
package net.jaltevia.global.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.jaltevia.entity.breezling.WindManipulator;
import net.jaltevia.global.Global;
import net.jaltevia.global.client.config.ClientCustomTornadoConfig;
import net.jaltevia.help.Utils;
import net.jaltevia.item.core_related.SimpleParticleSource;
import net.jaltevia.networking.client.WCNetworkClient;
import net.jaltevia.storm.source.TornadoParticleSource;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class ClientGlobal {
    /**
     * Live particle sources keyed by UUID. isTornadoActive and isClusterActive report whether the
     * tornado and cluster maps are empty, and the closest-source searches scan these maps in full
     * on every call.
     */
    public static Map<UUID, TornadoParticleSource> activeTornadoSources = new HashMap<UUID, TornadoParticleSource>();
    public static Map<UUID, TornadoParticleSource> activeClusterSources = new HashMap<UUID, TornadoParticleSource>();
    public static Map<UUID, SimpleParticleSource> activeCoreTornadoSources = new HashMap<UUID, SimpleParticleSource>();
    /**
     * Wind direction in degrees and per-tick drift size for the fallback particle motion. 90
     * degrees is added before the cosine and sine, so an angle of 0 drifts along +Z.
     */
    public static float windAngle = 0.0f;
    public static float windStrength = 0.0f;
    public static boolean windy = false;
    public static boolean gusty = false;
    public static boolean downpour = false;
    public static boolean severeStorm = false;
    /**
     * Transition counters that the color methods compare against 50 (severe storm, downpour) or 80
     * (gale); zero or below means no tint at all.
     */
    public static short severeStormTransitionTicks = 0;
    public static short downpourTransitionTicks = 0;
    public static byte stormStage = 0;
    public static boolean stormDying = false;
    public static float stormIntensity = 0.0f;
    public static int rainTime = 0;
    public static boolean gale = false;
    public static short galeTransitionTicks = 0;
    public static boolean ghastlyGale = false;
    public static class_5321<class_1937> CURRENT_WORLD_KEY = null;
    public static boolean clientOutdoors = false;
    public static byte customTornadoSwitchType = 0;
    public static int windGustTime = 0;
    /**
     * precipitationSize moves between 1.0 and this cap in steps of 0.01, and prevPrecipitationSize
     * keeps the value from before the last tickWeatherFX call for blending between ticks.
     */
    public static final float heavyPrecipitationSize = 2.5f;
    public static float precipitationSize = 1.0f;
    public static float prevPrecipitationSize = 1.0f;
    /**
     * Snapped rather than eased: a downpour lowers it to at most 64, otherwise it is raised to at
     * least 512.
     */
    public static float snowSpeed = 512.0f;

    /**
     * Starting from 1.0, the size reaches 2.5 after about 150 downpour ticks and takes about as
     * long to fall back, while snowSpeed changes in a single step.
     */
    public static void tickWeatherFX() {
        ClientGlobal.prevPrecipitationSize = ClientGlobal.precipitationSize;
        if (ClientGlobal.downpour) {
            if (ClientGlobal.precipitationSize < ClientGlobal.heavyPrecipitationSize) {
                ClientGlobal.precipitationSize += 0.01f;
            }
            if (ClientGlobal.snowSpeed > 64.0f) {
                ClientGlobal.snowSpeed = 64.0f;
            }
        } else {
            if (ClientGlobal.precipitationSize > 1.0f) {
                ClientGlobal.precipitationSize -= 0.01f;
            }
            if (ClientGlobal.snowSpeed < 512.0f) {
                ClientGlobal.snowSpeed = 512.0f;
            }
        }
    }

    public static boolean isTornadoActive() {
        return !ClientGlobal.activeTornadoSources.isEmpty();
    }

    public static boolean isClusterActive() {
        return !ClientGlobal.activeClusterSources.isEmpty();
    }

    /**
     * Linear scan that keeps the source with the smallest squared distance to position, and
     * returns null when the map is empty. The strict less-than means ties keep the first source
     * met in map order.
     */
    public static TornadoParticleSource getClosestTornado(class_243 position) {
        long closest = Integer.MAX_VALUE;
        TornadoParticleSource closestSource = null;
        for (UUID id : ClientGlobal.activeTornadoSources.keySet()) {
            class_243 vec = ClientGlobal.activeTornadoSources.get(id).getEmitter();
            long dist = (int)Utils.squaredDistanceTo(position, vec);
            if (dist >= closest) continue;
            closest = dist;
            closestSource = ClientGlobal.activeTornadoSources.get(id);
        }
        return closestSource;
    }

    /**
     * Same scan from raw coordinates. within is a block radius checked against the squared
     * distance, so within 10 rejects anything beyond 100, and -1 turns the limit off.
     */
    public static TornadoParticleSource getClosestTornado(double x, double y, double z, int within) {
        long closest = Integer.MAX_VALUE;
        TornadoParticleSource closestSource = null;
        for (UUID id : ClientGlobal.activeTornadoSources.keySet()) {
            class_243 vec = ClientGlobal.activeTornadoSources.get(id).getEmitter();
            long dist = (int)Utils.squaredDistanceTo(x, y, z, vec);
            if (dist >= closest) continue;
            closest = dist;
            closestSource = ClientGlobal.activeTornadoSources.get(id);
        }
        return within != -1 && closest > within * within ? null : closestSource;
    }

    /**
     * Cluster version of the coordinate lookup, with the same within rule.
     */
    public static TornadoParticleSource getClosestCluster(double x, double y, double z, int within) {
        long closest = Integer.MAX_VALUE;
        TornadoParticleSource closestSource = null;
        for (UUID id : ClientGlobal.activeClusterSources.keySet()) {
            class_243 vec = ClientGlobal.activeClusterSources.get(id).getEmitter();
            long dist = (int)Utils.squaredDistanceTo(x, y, z, vec);
            if (dist >= closest) continue;
            closest = dist;
            closestSource = ClientGlobal.activeClusterSources.get(id);
        }
        return within != -1 && closest > within * within ? null : closestSource;
    }

    /**
     * Picks one motion source in priority order. First a wind manipulator, only when
     * checkForManipulation is true, using m or else a lookup by particle position. Then a zero
     * vector outside the field_25179 dimension, then a pull toward the nearest tornado, and last
     * the global wind with a small constant fall.
     */
    public static Vector3f getWindMovementVectorForParticle(class_638 world, class_243 particle, @Nullable WindManipulator m, boolean checkForManipulation) {
        WindManipulator manipulator = !checkForManipulation ? null : (m == null ? Global.getPlayerForManipulation(world, particle) : m);
        if (manipulator != null) {
            // Horizontal parts of the unit direction toward the manipulation position are scaled
            // by 0.06 with 0.012 lift, then doubled, so a direction along +X gives (0.12, 0.024,
            // 0).
            class_243 v = manipulator.getManipulationPosition().method_1020(particle).method_1029();
            Vector3f vec = new Vector3f((float)v.field_1352 * 0.06f, 1.2E-2f, (float)v.field_1350 * 0.06f);
            return vec.mul(2.0f);
        }
        if (world.method_27983() != class_1937.field_25179) {
            return new Vector3f(0.0f, 0.0f, 0.0f);
        }
        // While any tornado exists, the tornado pull replaces wind whatever the distance; a null
        // particle skips this step.
        if (!ClientGlobal.activeTornadoSources.isEmpty() && particle != null) {
            TornadoParticleSource source = ClientGlobal.getClosestTornado(particle);
            if (source != null) {
                class_243 closestTornado = source.getEmitter();
                if (closestTornado != null) {
                    class_243 v = closestTornado.method_1020(particle).method_1029();
                    return new Vector3f((float)v.field_1352 * 0.06f, 1.2E-2f, (float)v.field_1350 * 0.06f);
                }
            }
        }
        // Example: windAngle 90 becomes 180 degrees, so moveX is -windStrength and moveZ is about
        // 0.
        double radians = Math.toRadians(windAngle + 90.0f);
        double moveX = windStrength * Math.cos(radians);
        double moveZ = windStrength * Math.sin(radians);
        double yFall = -0.012f;
        return new Vector3f((float)moveX, (float)yFall, (float)moveZ);
    }

    /**
     * Scatters up to particleCount effect particles over an 11 by 11 block square centered on the
     * camera column, 12 blocks above the camera.
     */
    public static void renderEventFX(class_2394 effect, class_310 client, int particleCount) {
        class_638 world = client.field_1687;
        if (world == null) {
            return;
        }
        int xx;
        int zz;
        class_5819 random = world.field_9229;
        class_243 camera = client.field_1773.method_19418().method_19326();
        int radius = 5;
        int x = (int)camera.field_1352;
        int y = (int)camera.field_1351 + 12;
        int z = (int)camera.field_1350;
        class_2338.class_2339 pos = new class_2338(x, y, z).method_25503();
        for (int i = 0; i < particleCount; ++i) {
            // Offsets run from -5 to 5 on each axis.
            xx = x + random.method_43048(2 * radius + 1) - radius;
            zz = z + random.method_43048(2 * radius + 1) - radius;
            pos.method_10103(xx, y, zz);
            double dx = x - xx;
            double dz = z - zz;
            double dist = Math.sqrt(dx * dx + dz * dz);
            // Columns within 2 blocks horizontally of the center are skipped, as are positions
            // that fail world.method_8520 or whose block state fails method_26215. Skipped tries
            // are not retried, so fewer than particleCount particles can appear.
            if (dist < 2.0 || !world.method_8520(pos) || !world.method_8320(pos).method_26215()) continue;
            client.field_1713.method_3056(effect, xx + random.method_43057(), y, zz + random.method_43057(), 0.0, 0.0, 0.0);
        }
    }

    /**
     * Blends from startColor toward a fixed storm color over 50 ticks. Once the ramp is complete,
     * stormStage picks the sky color, and stage 0 or any unknown stage keeps the fixed color.
     */
    public static int getSevereStormSkyColor(int startColor) {
        if (ClientGlobal.severeStormTransitionTicks <= 0) {
            return startColor;
        }
        int endColor = 6779267;
        if (ClientGlobal.severeStormTransitionTicks >= 50) {
            return ClientGlobal.getSkyColorForStages(endColor);
        }
        return Utils.interpolateColor(startColor, endColor, ClientGlobal.severeStormTransitionTicks, 50);
    }

    /**
     * Same 50-tick ramp for fog; at full ramp getFogColorForStages changes only stages 2 and 3.
     */
    public static int getSevereStormFogColor(int startColor) {
        if (ClientGlobal.severeStormTransitionTicks <= 0) {
            return startColor;
        }
        int endColor = 8228255;
        if (ClientGlobal.severeStormTransitionTicks >= 50) {
            return ClientGlobal.getFogColorForStages(endColor);
        }
        return Utils.interpolateColor(startColor, endColor, ClientGlobal.severeStormTransitionTicks, 50);
    }

    private static int getSkyColorForStages(int basic) {
        switch (ClientGlobal.stormStage) {
            case 1: {
                return 4214112;
            }
            case 2: {
                return 1910060;
            }
            case 3: {
                return 856080;
            }
        }
        return basic;
    }

    /**
     * With night vision the base fog color is kept, so stage tinting does not apply.
     */
    private static int getFogColorForStages(int basic) {
        if (WCNetworkClient.hasNightVision) {
            return basic;
        }
        switch (ClientGlobal.stormStage) {
            case 2: {
                return 6781058;
            }
            case 3: {
                return 4214112;
            }
        }
        return basic;
    }

    /**
     * Unlike the severe-storm pair, a completed ramp returns the fixed end color with no stage
     * lookup.
     */
    public static int getDownpourFogColor(int startColor) {
        if (ClientGlobal.downpourTransitionTicks <= 0) {
            return startColor;
        }
        int endColor = 8691386;
        if (ClientGlobal.downpourTransitionTicks >= 50) {
            return endColor;
        }
        return Utils.interpolateColor(startColor, endColor, ClientGlobal.downpourTransitionTicks, 50);
    }

    /**
     * The gale tint is applied first over 80 ticks. A nearby cluster then blends that result
     * toward its own color, using the same distance ramp as the sky-light darkening.
     */
    public static int getGaleAndClusterSkyColor(int startColor) {
        int color = startColor;
        if (ClientGlobal.galeTransitionTicks > 0) {
            int endColor = 10136257;
            color = Utils.interpolateColor(startColor, endColor, ClientGlobal.galeTransitionTicks, 80);
        }
        if (WCNetworkClient.closestCluster != null && class_310.method_1551().method_1560() != null) {
            int stormColor = 9412271;
            float dist = (float)Utils.squaredDistanceXZ(class_310.method_1551().method_1560().method_33571(), WCNetworkClient.closestCluster.getEmitter());
            float maxDist = 7396.0f;
            float minDist = 1024.0f;
            dist = class_3532.method_15363(dist, minDist, maxDist);
            // The squared bounds are 32 and 86 blocks. A camera entity 4210 squared blocks away
            // (about 65 blocks) gives t = 1 - 3186/6372 = 0.5, an even mix.
            float t = 1.0f - (dist - minDist) / (maxDist - minDist);
            return Utils.interpolateColorT(color, stormColor, t);
        }
        return color;
    }

    public static int getGaleFogColor(int startColor) {
        if (ClientGlobal.galeTransitionTicks <= 0) {
            return startColor;
        }
        int endColor = 10395294;
        if (ClientGlobal.galeTransitionTicks >= 80) {
            return endColor;
        }
        return Utils.interpolateColor(startColor, endColor, ClientGlobal.galeTransitionTicks, 80);
    }

    /**
     * Starts at 1.0 and drops to 0.85, 0.75, 0.65 or 0.55 for storm stages 0, 1, 2 and 3 and
     * above. Gale and cluster blending then each build on the previous result.
     */
    public static float getSkyLightAdjustment() {
        float skyLight = 1.0f;
        if (ClientGlobal.severeStorm) {
            skyLight = ClientGlobal.stormStage == 0 ? 0.85f : (ClientGlobal.stormStage == 1 ? 0.75f : (ClientGlobal.stormStage == 2 ? 0.65f : 0.55f));
        }
        if (ClientGlobal.gale) {
            // Blends toward 0.3 by galeTransitionTicks/50; at 25 ticks in a stage 0 storm this
            // gives 0.85 + 0.5 × (0.3 - 0.85) = 0.575.
            skyLight = class_3532.method_16439(ClientGlobal.galeTransitionTicks / 50.0f, skyLight, 0.3f);
        }
        float clusterIfApplicable = ClientGlobal.getLocalizedSkyDarkeningForCluster(skyLight);
        // -1 means no cluster. A real result always lies between 0.2 and the incoming skyLight, so
        // it cannot be mistaken for -1.
        if (clusterIfApplicable != -1.0f) {
            skyLight = clusterIfApplicable;
        }
        return skyLight;
    }

    /**
     * Uses the same 32 to 86 block ramp as getGaleAndClusterSkyColor, blending skyLight toward 0.2.
     */
    private static float getLocalizedSkyDarkeningForCluster(float skyLight) {
        if (WCNetworkClient.closestCluster != null && class_310.method_1551().method_1560() != null) {
            float dist = (float)Utils.squaredDistanceXZ(class_310.method_1551().method_1560().method_33571(), WCNetworkClient.closestCluster.getEmitter());
            float maxDist = 7396.0f;
            float minDist = 1024.0f;
            dist = class_3532.method_15363(dist, minDist, maxDist);
            float t = 1.0f - (dist - minDist) / (maxDist - minDist);
            return class_3532.method_16439(t, skyLight, 0.2f);
        }
        return -1.0f;
    }

    /**
     * Demonic sources get black at once. Custom colors apply only to tornado type 5 and above with
     * the color override on, and cloud particles also need the cloud override; every other case
     * rolls a gray-white brightness.
     */
    public static Vector3f getDefaultTornadoParticleColor(TornadoParticleSource source, class_5819 random, boolean forCloud) {
        Vector3f color;
        if (source.isDemonic()) {
            return new Vector3f(0.0f, 0.0f, 0.0f);
        }
        if (source.getTornadoType() >= 5 && ClientCustomTornadoConfig.getColorOverride() && (!forCloud || ClientCustomTornadoConfig.getCloudColorOverride())) {
            color = ClientCustomTornadoConfig.getColors();
        } else {
            // Brightness is 0.85 plus up to 0.3, capped at 1.0, so about half of all rolls come
            // out exactly white.
            float randomFloat = random.method_43057() * 0.3f;
            float baseBright = 0.85f;
            float finalBright = Math.min(1.0f, baseBright + randomFloat);
            color = new Vector3f(finalBright, finalBright, finalBright);
            if (source.isDemonic()) {
                color = color.sub(0.3f, 0.3f, 0.3f);
            }
        }
        // Cloud particles come out 0.05 lower on each channel than the matching non-cloud color.
        return forCloud ? color.sub(0.05f, 0.05f, 0.05f) : color;
    }
}

/*
 * Mirrors server-side weather into client state and sends client requests back to the server.
 * setupClientNetworking registers one receiver per server packet type. Most receivers copy packet
 * fields into ClientGlobal maps and flags or ClientCustomTornadoConfig setters; others play
 * sounds, set entity velocities or spawn debris particles. An end-of-tick listener reads that
 * shared state to emit wind particles, refresh the cached nearest cluster, expire stale sources
 * and particle counters, and send a PlayerVelocityPayload while a tornado is within sound range. A
 * disconnect listener clears the maps and main flags, and static send helpers wrap
 * ClientPlayNetworking.send for each client-to-server payload.
 */
package net.jaltevia.networking.client;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1106;
import net.minecraft.class_1113;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.jaltevia.WeatherClassic;
import net.jaltevia.WeatherClassicClient;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Wind;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.global.client.config.ClientCustomTornadoConfig;
import net.jaltevia.help.Utils;
import net.jaltevia.networking.packet.C2SGlobalCommunicationPayload;
import net.jaltevia.networking.packet.ClusterStatusPayload;
import net.jaltevia.networking.packet.CustomItemStatusPayload;
import net.jaltevia.networking.packet.DebrisParticlePayload;
import net.jaltevia.networking.packet.DebugMenuPayload;
import net.jaltevia.networking.packet.ItemEntityVelocityPayload;
import net.jaltevia.networking.packet.PlayerVelocityPayload;
import net.jaltevia.networking.packet.StormIntensityPayload;
import net.jaltevia.networking.packet.TornadoDirectionalWindSoundPayload;
import net.jaltevia.networking.packet.TornadoStatusPayload;
import net.jaltevia.networking.packet.WeatherStatusPayload;
import net.jaltevia.networking.packet.WindStatusPayload;
import net.jaltevia.networking.packet.assembler.AssemblerUpdatePayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoAIPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoExtrasPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoParticlesPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoShapePayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoSpawningPayload;
import net.jaltevia.networking.packet.custom_tornado.CustomTornadoSwitchPayload;
import net.jaltevia.networking.packet.debris.DebrisVelocityPayload;
import net.jaltevia.networking.packet.turbine.TurbineSoundPayload;
import net.jaltevia.networking.packet.turbine.TurbineStatePayload;
import net.jaltevia.networking.packet.wind_core.WindCorePayload;
import net.jaltevia.particle.block.DebrisParticle;
import net.jaltevia.registry.WCParticles;
import net.jaltevia.sound.TurbineSoundInstance;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.TornadoStats;
import net.jaltevia.storm.sound.StormSoundInfo;
import net.jaltevia.storm.source.ClientClusterParticleSource;
import net.jaltevia.storm.source.ClientTornadoParticleSource;
import net.jaltevia.storm.source.TornadoParticleSource;
import net.jaltevia.wind_core.ClientWindCoreParticleSource;

import org.joml.Vector3f;

/**
 * All members are static; the three fields below are shared between the packet receivers, the tick
 * listener and the disconnect reset.
 */
@Environment(EnvType.CLIENT)
public class WCNetworkClient {

    /**
     * Tick countdown set to 800 by every tornado or cluster death packet. It only decreases on
     * ticks when no tornado source remains, and while it is above zero the periodic reset leaves
     * DebrisParticle.activeRotParticles alone.
     */
    private static int recentTornadoDeathTime = 0;
    /**
     * Cached nearest cluster, refreshed at most once every 20 ticks. It is set to null when it
     * reports itself removed and on disconnect.
     */
    public static TornadoParticleSource closestCluster = null;
    /**
     * Sampled from the player every 20 ticks, so it can trail the real effect state by up to 19
     * ticks.
     */
    public static boolean hasNightVision = false;

    /**
     * Each call registers the disconnect and tick listeners again, so this must run only once
     * during client setup.
     */
    public static void setupClientNetworking() {
        // Clears the previous server's sources and flags so they are not carried into the next
        // session.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> resetWeatherOnClient());
        ClientPlayNetworking.registerGlobalReceiver(TornadoStatusPayload.ID, (packet, context) -> {
            // Death packets carry the target in id2, while live packets use id. killAll empties
            // the whole map instead of removing a single entry.
            if(!packet.living()) {
                boolean killAll = packet.killAll();
                UUID id = packet.id2();
                if(!killAll) {
                    // A null id or an id that is not in the map leaves the map unchanged.
                    if(id != null && ClientGlobal.activeTornadoSources.containsKey(id)) {
                        ClientGlobal.activeTornadoSources.remove(id);
                    }
                } else {
                    ClientGlobal.activeTornadoSources.clear();
                }
                // Restarts the grace period that delays resetting the rot-particle counter; see
                // the countdown in the tick listener.
                recentTornadoDeathTime = 800;
            } else {
                UUID id = packet.id();
                double x = packet.x();
                double y = packet.y();
                double z = packet.z();
                class_243 vec = new class_243(x, y, z);
                byte type = packet.type();
                float strength = packet.strength();
                int cloudY = packet.height();
                boolean demon = packet.demon();
                // Both branches store a newly built source. Each live update therefore replaces
                // the whole object, and any state held in the old instance is dropped.
                if(!ClientGlobal.activeTornadoSources.containsKey(id)) {
                    ClientGlobal.activeTornadoSources.put(id, new ClientTornadoParticleSource(id, vec, cloudY, type, strength, demon));
                } else {
                    ClientGlobal.activeTornadoSources.replace(id, new ClientTornadoParticleSource(id, vec, cloudY, type, strength, demon));
                }
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(WindStatusPayload.ID, (packet, context) -> {
            class_310 client = context.client();
            // world false marks a one-off sound cue. world true carries the global wind state.
            if(!packet.world()) {
                // Returns before the sound string is parsed when there is no local player.
                if(client.field_1724 == null) {
                    return;
                }

                class_5819 random = class_5819.method_43047();
                float vol = packet.vol();
                float pitch = packet.pitch();
                String info = packet.soundData();
                // Expects the form key:entityId; for example "name:42" gives data "name" and id
                // 42. A string with no colon, or a part after the colon that is not numeric,
                // throws at the next lines.
                String[] parts = info.split(":");
                String data = parts[0];
                int id = Integer.parseInt(parts[1]);
                class_1297 entity = client.field_1687.method_8469(id);

                // The sound is attached to the entity found for the id. It falls back to the local
                // player when no entity is found, so a stale id still plays the sound.
                StormSoundInfo ssi = StormSoundInfo.getExisting(data);
                class_1113 instance = new class_1106(ssi.getSoundEvent(), class_3419.field_15252, vol, pitch, entity != null ? entity : client.field_1724, random.method_43055());

                // Starts the sound only when this check returns false. The turbine receiver uses
                // the same guard.
                if(!context.client().method_1483().method_4877(instance)) {
                    context.client().method_1483().method_4873(instance);
                }
            } else {
                float angle = packet.angle();
                float strength = packet.strength();
                boolean windy = packet.windy();
                boolean gusty = packet.gusty();
                boolean gale = packet.gale();
                short galeTicks = packet.galeTicks();
                boolean ghastly = packet.ghastly();
                int gustTime = packet.windGust();
                // Values are copied as they arrive, with no smoothing. windGustTime is then
                // counted down by one each tick in the tick listener until the next packet
                // overwrites it.
                ClientGlobal.windAngle = angle;
                ClientGlobal.windStrength = strength;
                ClientGlobal.windy = windy;
                ClientGlobal.gusty = gusty;
                ClientGlobal.gale = gale;
                ClientGlobal.galeTransitionTicks = galeTicks;
                ClientGlobal.ghastlyGale = ghastly;
                ClientGlobal.windGustTime = gustTime;
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(WeatherStatusPayload.ID, (packet, context) -> {
            boolean downpour = packet.downpour();
            boolean severe = packet.severeStorm();
            short stormTransitionTicks = packet.stormTransitionTicks();
            short downpourTransitionTicks = packet.downpourTransitionTicks();
            byte stormStage = packet.stormStage();
            // Plain copy of the packet. Of these fields, only downpour, severeStorm and the two
            // transition counts are reset on disconnect.
            ClientGlobal.stormStage = stormStage;
            ClientGlobal.downpour = downpour;
            ClientGlobal.severeStorm = severe;
            ClientGlobal.severeStormTransitionTicks = stormTransitionTicks;
            ClientGlobal.downpourTransitionTicks = downpourTransitionTicks;
        });
        ClientPlayNetworking.registerGlobalReceiver(StormIntensityPayload.ID, (packet, context) -> {
            boolean dying = packet.stormDying();
            float intensity = packet.stormIntensity();
            int time = packet.stormTime();
            ClientGlobal.stormDying = dying;
            ClientGlobal.stormIntensity = intensity;
            // The packet's stormTime is stored as rainTime.
            ClientGlobal.rainTime = time;
        });
        ClientPlayNetworking.registerGlobalReceiver(TornadoDirectionalWindSoundPayload.ID, (packet, context) -> {
            boolean tear = packet.tear();
            float vol = packet.vol();
            float pitch = packet.pitch();
            int id = packet.id();
            class_310 client = context.client();
            boolean tooClose = packet.tooClose();
            // When tooClose is set, tear sounds are dropped entirely and wind sounds play at half volume.
            if(tooClose) {
                if(tear) {
                    return;
                }
                vol /= 2.0F;
            }
            // Nothing plays if the id finds no entity or the entity is not a TornadoEntity.
            class_1297 ent = client.field_1687.method_8469(id);
            if(ent == null) {
                return;
            }
            if(ent instanceof TornadoEntity torn) {
                // Types above STAGE3 play from the entity's coordinates at this instant. Lower
                // types pass the entity itself to method_55116.
                if(torn.getTornadoType() > TornadoStats.Type.STAGE3.getByte()) {
                    client.field_1687.method_8486(ent.method_23317(), ent.method_23318(), ent.method_23321(), tear ? WeatherClassic.TORNADO_TEAR_DIRECTIONAL : WeatherClassic.TORNADO_WIND_DIRECTIONAL, class_3419.field_15252, vol, pitch, false);
                } else {
                    client.field_1687.method_55116(ent, tear ? WeatherClassic.TORNADO_TEAR_DIRECTIONAL : WeatherClassic.TORNADO_WIND_DIRECTIONAL, class_3419.field_15252, vol, pitch);
                }
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(TurbineSoundPayload.ID, (packet, context) -> {
            class_2338 pos = packet.pos();
            // A new instance is built from pos for each packet. off sends it to the stop call;
            // otherwise it starts unless the check reports it as already running.
            TurbineSoundInstance instance = new TurbineSoundInstance(pos);
            boolean forceOff = packet.off();
            if(forceOff) {
                context.client().method_1483().method_4870(instance);
            } else if(!context.client().method_1483().method_4877(instance)) {
                context.client().method_1483().method_4873(instance);
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(ItemEntityVelocityPayload.ID, (packet, context) -> {
            class_310 client = context.client();
            class_1297 ent = client.field_1687.method_8469(packet.id());
            if(ent != null) {
                // The vertical component is always 0 here, unlike the debris velocity receiver
                // below, which passes all three packet values.
                ent.method_5762(packet.velX(), 0.00D, packet.velZ());
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(WindCorePayload.ID, (packet, context) -> {
            UUID id = packet.playerID();
            class_243 pos = packet.pos();
            byte info = packet.info();
            // A negative info byte means removal. Any value of 0 or more creates or replaces the
            // source. The tick listener also empties this map every 200 ticks, so a core
            // disappears unless packets keep re-adding it.
            if(info < 0) {
                ClientGlobal.activeCoreTornadoSources.remove(id);
                return;
            }
            if(!ClientGlobal.activeCoreTornadoSources.containsKey(id)) {
                ClientGlobal.activeCoreTornadoSources.put(id, new ClientWindCoreParticleSource(id, pos, info));
            } else {
                ClientGlobal.activeCoreTornadoSources.replace(id, new ClientWindCoreParticleSource(id, pos, info));
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(DebrisVelocityPayload.ID, (packet, context) -> {
            class_310 client = context.client();
            class_1297 ent = client.field_1687.method_8469(packet.id());
            if(ent != null) {
                // Unknown ids are ignored; a found entity receives all three velocity components
                // as sent.
                ent.method_18800(packet.velX(), packet.velY(), packet.velZ());
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(DebrisParticlePayload.ID, (packet, context) -> {
            // Drops spawns while the live count is above the configured maximum. The tick listener
            // resets this counter every 800 ticks once no tornado source remains.
            if(DebrisParticle.activeDebrisParticles > ModConfig.getMaxDebrisParticles()) {
                return;
            }
            class_310 client = context.client();
            class_1937 world = client.field_1687;
            // The block position travels as a packed long. The +0.5 offsets put the particle at
            // the block centre, and packet.id() goes in the last parameter slot.
            class_2338 pos = class_2338.method_10092(packet.pos());
            world.method_8466(WCParticles.DEBRIS_PARTICLE, true, true, pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, 0.00D, 0.00D, packet.id());
        });
        ClientPlayNetworking.registerGlobalReceiver(ClusterStatusPayload.ID, (packet, context) -> {
            // Same structure as the tornado status receiver, but with a null-id guard on the live
            // branch as well. A cluster death also restarts the shared 800-tick timer.
            if(!packet.living()) {
                boolean killAll = packet.killAll();
                UUID id = packet.id2();
                if(!killAll) {
                    if(id != null && ClientGlobal.activeClusterSources.containsKey(id)) {
                        ClientGlobal.activeClusterSources.remove(id);
                    }
                } else {
                    ClientGlobal.activeClusterSources.clear();
                }
                recentTornadoDeathTime = 800;
            } else {
                UUID id = packet.id();
                if(id == null) { //failsafe
                    return;
                }
                double x = packet.x();
                double y = packet.y();
                double z = packet.z();
                class_243 vec = new class_243(x, y, z);
                float strength = packet.strength();
                if(!ClientGlobal.activeClusterSources.containsKey(id)) {
                    ClientGlobal.activeClusterSources.put(id, new ClientClusterParticleSource(id, vec, strength));
                } else {
                    ClientGlobal.activeClusterSources.replace(id, new ClientClusterParticleSource(id, vec, strength));
                }
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(CustomItemStatusPayload.ID, (packet, context) -> {
            class_2487 nbt = packet.compound();
            if(nbt.method_10545("umid") && nbt.method_10571("umid").isPresent()) {
                byte value = nbt.method_10571("umid").get();
                switch(value) {
                    default:
                        break;
                }
            }
        });
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Runs after every client tick. Nothing here runs until both a world and a local
            // player exist.
            if(client.field_1687 == null || client.field_1724 == null) {
                return;
            }
            class_638 world = client.field_1687;
            // Keeps ClientGlobal.CURRENT_WORLD_KEY in step with the world the client is currently
            // in.
            if(world.method_27983() != ClientGlobal.CURRENT_WORLD_KEY) {
                ClientGlobal.CURRENT_WORLD_KEY = world.method_27983();
            }
            // Cheap checks that do not need to run every tick are done once every 20 ticks.
            if(world.method_8510() % 20 == 0) {
                hasNightVision = client.field_1724.method_6059(class_1294.field_5925);
                // A removed cluster is cleared on this pass without a new search, so a replacement
                // is picked up 20 ticks later. While the map is empty, a cached cluster that has
                // not been removed is kept.
                if(closestCluster != null && closestCluster.isRemoved()) {
                    closestCluster = null;
                } else if(!ClientGlobal.activeClusterSources.isEmpty()) {
                    TornadoParticleSource cluster = ClientGlobal.getClosestCluster(client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(), 1024);
                    if(closestCluster != cluster) {
                        closestCluster = cluster;
                    }
                }
            }
            // Needs debug mode and the world key class_1937.field_25179. The loop repeats while
            // either binding's check returns true. A defaultDebugPage of 0 or more opens the
            // custom tornado screen; a negative value opens the debug menu.
            if(ModConfig.getDebug() && client.field_1687.method_27983() == class_1937.field_25179) {
                while(WeatherClassicClient.DEBUG_MENU_BINDING.method_1436() || WeatherClassicClient.DEBUG_MENU_BINDING_ALT.method_1436()) {
                    if(WeatherClassicClient.defaultDebugPage >= 0) {
                        client.method_1507(WeatherClassicClient.CUSTOM_TORNADO_SCREEN);
                    } else {
                        client.method_1507(WeatherClassicClient.DEBUG_MENU_SCREEN);
                    }
                }
            }
            // When method_1493 returns true, the rest of the listener is skipped, including
            // weather FX, countdowns and the velocity report.
            if(client.method_1493()) {
                return;
            }
            ClientGlobal.tickWeatherFX(); //tick all FX before any early returns
            // Stops at zero; only a new WindStatus packet raises it again.
            if(ClientGlobal.windGustTime > 0) {
                ClientGlobal.windGustTime--;
            }
            // Wind particles need gusty wind, the field_25179 world, the outdoors flag and a
            // random roll. Example: under a gale, every 20 ticks there is a 0.6 chance of 10
            // particles; otherwise every 40 ticks there is a 0.2 chance of 5.
            if(ClientGlobal.gusty && world.method_8510() % (ClientGlobal.gale ? 20 : 40) == 0 && client.field_1687.method_27983() == class_1937.field_25179 && ClientGlobal.clientOutdoors && world.method_8409().method_43057() < (ClientGlobal.gale ? 0.6f : 0.2f)) {
                for(int windCount = 0; windCount < (ClientGlobal.gale ? 10 : 5); windCount++) { //particle emissions for clients
                    // Each horizontal offset is 5 plus a draw, and a coin flip sets its sign. The
                    // player's coordinate is then added, which keeps particles at least 5 blocks
                    // off each horizontal axis from the player.
                    double tryX = 5 + world.field_9229.method_43048(15);
                    double tryZ = 5 + world.field_9229.method_43048(15);
                    tryX *= world.field_9229.method_43056() ? -1 : 1;
                    tryZ *= world.field_9229.method_43056() ? -1 : 1;
                    tryX += client.field_1724.method_23317();
                    tryZ += client.field_1724.method_23321();
                    // The height offset is an integer draw scaled by a float draw plus 0.5. It is
                    // negated when another float draw falls below 0.25, placing particles below
                    // the player.
                    double tryY = world.field_9229.method_43048(10) * world.field_9229.method_43057() + 0.5D;
                    tryY *= world.field_9229.method_43057() < 0.25D ? -1D : 1D;
                    tryY += client.field_1724.method_23318();
                    client.field_1687.method_8406(WCParticles.WIND_PARTICLE, tryX, tryY, tryZ, 0.00D, 0.00D, 0.00D);
                }
            }
            if(world.method_8510() % 200 == 0) {
                ClientGlobal.activeCoreTornadoSources.clear(); //every 10 seconds clear these so that any that weren't cleaned up are removed
                // clientOutdoors is refreshed only here, so the wind-particle gate above can use a
                // value up to 199 ticks old.
                ClientGlobal.clientOutdoors = Wind.isOutsideInWindAreaClient(client.field_1724.method_33571(), world, true);
            }
            if(ClientGlobal.activeTornadoSources.isEmpty()) { //no tornadoes left: count down and periodically reset the particle counters
                // Example: a death packet sets 800. After 800 tornado-free ticks the timer reaches
                // 0, and the next tick that is a multiple of 800 resets the rot counter as well as
                // the debris counter. Until then, only the debris counter is reset. The return
                // below means the velocity report needs at least one tornado source.
                if(recentTornadoDeathTime > 0) {
                    recentTornadoDeathTime--;
                }
                if(world.method_8510() % 800 == 0) {
                    DebrisParticle.activeDebrisParticles = 0;
                    if(recentTornadoDeathTime <= 0) {
                        DebrisParticle.activeRotParticles = 0;
                    }
                }
                return;
            }
            // In the modes reported by Utils.inInvalidMode, the player sends no velocity report.
            if(Utils.inInvalidMode(client.field_1724)) {
                return;
            }
            // Uses the position from method_33571. The map is non-empty at this point because of
            // the return above.
            TornadoParticleSource closest = ClientGlobal.getClosestTornado(client.field_1724.method_33571());
            byte typeForSound = closest.getTornadoType();
            if(typeForSound >= 5) { //custom tornadoes use the configured pull type
                typeForSound = ClientCustomTornadoConfig.getPullType(false);
            }
            // While in range, the report is sent on every tick. It carries the player's UUID, two
            // fields from the player's input and the UUID of the tornado being approached.
            if(closest != null && Utils.withinTornadoSoundRange(client.field_1724.method_33571(), closest.getEmitter(), typeForSound)) {
                ClientPlayNetworking.send(new PlayerVelocityPayload(client.field_1724.method_5667(), client.field_1724.field_3913.method_3128().field_1343, client.field_1724.field_3913.method_3128().field_1342, closest.getUuid()));
            }
        });
        // Registers the custom tornado receivers after the core ones, all within the same setup
        // call.
        registerCustomTornadoRecievers();
    }

    public static void sendCustomItemStatusPayload(class_2487 nbt, UUID uuid) {
        // One-line wrappers follow; each builds one payload and sends it to the server
        // immediately.
        ClientPlayNetworking.send(new CustomItemStatusPayload(nbt, uuid));
    }

    public static void sendTurbineStatePayload(class_2338 pos, byte range) {
        // The payload constructor takes range first and pos second, the reverse of this method's
        // parameters.
        ClientPlayNetworking.send(new TurbineStatePayload(range, pos));
    }

    public static void sendDebugMenuPayload(byte menu, class_310 client) {
        // Reads the UUID from client.field_1724, so it must be called only while a local player
        // exists.
        ClientPlayNetworking.send(new DebugMenuPayload(menu, client.field_1724.method_5667()));
    }

    public static void sendCustomTornadoSpawnPayload() {
        // Reads the current config and passes true for getRipType and getPullType, where the tick
        // listener passes false. The trailing true is the only flag separating this call from
        // sendCustomTornadoAIPayload, which passes false.
        ClientPlayNetworking.send(new CustomTornadoAIPayload(
                ClientCustomTornadoConfig.getSpeed(),
                ClientCustomTornadoConfig.getRipType(true),
                ClientCustomTornadoConfig.getTime(),
                ClientCustomTornadoConfig.getPullType(true),
                ClientCustomTornadoConfig.getScaling(),
                ClientCustomTornadoConfig.getDestructionLvlOverride(),
                ClientCustomTornadoConfig.getChasePlayers(),
                true));
    }

    public static void sendCustomTornadoAIPayload(short speed, byte ripType, short time, byte pullType, float dispellerResistance, byte destructionOverride, boolean chase) {
        ClientPlayNetworking.send(new CustomTornadoAIPayload(speed, ripType, time, pullType, dispellerResistance, destructionOverride, chase, false));
    }

    public static void sendCustomTornadoExtrasPayload(short particleInterval, byte particleDistance, boolean clouds, boolean color, boolean cloudColor, Vector3f colors, boolean takeColor, int sound, byte passiveSound) {
        ClientPlayNetworking.send(new CustomTornadoExtrasPayload(particleInterval, particleDistance, clouds, color, cloudColor, colors, takeColor, sound, passiveSound));
    }

    public static void sendCustomTornadoParticlesPayload(byte particleCount, float baseInc, float bottomInc, float midInc, float topInc) {
        ClientPlayNetworking.send(new CustomTornadoParticlesPayload(particleCount, baseInc, bottomInc, midInc, topInc));
    }

    public static void sendCustomTornadoShapePayload(byte particleRadius, short funnelWidth, byte pointedness, float tightening, float scaling) {
        ClientPlayNetworking.send(new CustomTornadoShapePayload(particleRadius, funnelWidth, pointedness, tightening, scaling));
    }

    public static void sendCustomTornadoSpawningPayload(byte weatherEvent, float spawningPercent, byte biomeLock, byte switchType) {
        ClientPlayNetworking.send(new CustomTornadoSpawningPayload(weatherEvent, spawningPercent, biomeLock, switchType));
    }

    public static void sendC2SGlobalComsPayload(byte type, String message) {
        ClientPlayNetworking.send(new C2SGlobalCommunicationPayload(type, message));
    }

    public static void sendAssemblerUpdatePayload(class_2338 pos, boolean activate, byte oX, byte oY, byte oZ) {
        // Sends the position as the single long from method_10063, alongside the flag and three
        // byte offsets.
        ClientPlayNetworking.send(new AssemblerUpdatePayload(pos.method_10063(), activate, oX, oY, oZ));
    }

    /**
     * Clears all three source maps and the main wind and storm flags. Fields not set here, such as
     * gale, stormStage, stormIntensity and windGustTime, keep their values until the next packet
     * sets them.
     */
    private static void resetWeatherOnClient() {
        closestCluster = null;
        ClientGlobal.activeTornadoSources.clear();
        ClientGlobal.gusty = false;
        ClientGlobal.windy = false;
        ClientGlobal.windAngle = 0.0F;
        ClientGlobal.windStrength = 0.0F;
        ClientGlobal.downpour = false;
        ClientGlobal.severeStorm = false;
        ClientGlobal.severeStormTransitionTicks = 0;
        ClientGlobal.downpourTransitionTicks = 0;
        ClientGlobal.activeCoreTornadoSources.clear();
        ClientGlobal.activeClusterSources.clear();
        hasNightVision = false;
    }

    /**
     * Each receiver copies its packet fields into ClientCustomTornadoConfig, with no range checks
     * at this point.
     */
    private static void registerCustomTornadoRecievers() {
        ClientPlayNetworking.registerGlobalReceiver(CustomTornadoAIPayload.ID, (packet, context) -> {
            short speed = packet.speed();
            byte pullType = packet.pullType();
            byte ripType = packet.ripType();
            // dispellerResistance is read and stored here; sendCustomTornadoSpawnPayload fills it
            // with the scaling.
            float dResistance = packet.dispellerResistance();
            short time = packet.time();
            byte override = packet.destructionOverride();
            boolean chase = packet.chase();

            // All seven AI values are applied from a single packet, so a partial update is not
            // possible through this receiver.
            ClientCustomTornadoConfig.setChasePlayers(chase);
            ClientCustomTornadoConfig.setDestructionLvlOverride(override);
            ClientCustomTornadoConfig.setSpeed(speed);
            ClientCustomTornadoConfig.setTime(time);
            ClientCustomTornadoConfig.setPullType(pullType);
            ClientCustomTornadoConfig.setRipType(ripType);
            ClientCustomTornadoConfig.setDispellerResistance(dResistance);
        });
        ClientPlayNetworking.registerGlobalReceiver(CustomTornadoShapePayload.ID, (packet, context) -> {
            short width = packet.funnelWidth();
            byte particleRadius = packet.particleRadius();
            byte pointedness = packet.pointedness();
            float tightening = packet.tightening();
            float scaling = packet.scaling();

            // Shape values are stored as they are sent; any limits on them must be enforced by the
            // sender or the config.
            ClientCustomTornadoConfig.setScaling(scaling);
            ClientCustomTornadoConfig.setFunnelWidth(width);
            ClientCustomTornadoConfig.setParticleRadiusLvl(particleRadius);
            ClientCustomTornadoConfig.setFunnelPointedness(pointedness);
            ClientCustomTornadoConfig.setFunnelTightening(tightening);
        });
        ClientPlayNetworking.registerGlobalReceiver(CustomTornadoExtrasPayload.ID, (packet, context) -> {
            byte extraParticleDist = packet.particleDistance();
            short extraParticleInterval = packet.particleInterval();
            boolean cloudColor = packet.cloudColor();
            boolean colorOverride = packet.color();
            Vector3f colors = packet.colors();
            boolean spawnClouds = packet.clouds();
            boolean surroundingColor = packet.getColorsAround();
            int soundDist = packet.soundDist();
            byte soundType = packet.passiveSound();

            // Nine fields, several of them colour-related, are applied from one packet.
            ClientCustomTornadoConfig.setPassiveSoundType(soundType);
            ClientCustomTornadoConfig.setSoundDist(soundDist);
            ClientCustomTornadoConfig.setTakeSurroundingColor(surroundingColor);
            ClientCustomTornadoConfig.setExtraParticleDistance(extraParticleDist);
            ClientCustomTornadoConfig.setExtraParticleInterval(extraParticleInterval);
            ClientCustomTornadoConfig.setCloudColorOverride(cloudColor);
            ClientCustomTornadoConfig.setColorOverride(colorOverride);
            ClientCustomTornadoConfig.setCreateClouds(spawnClouds);
            // The vector's x, y and z components are the red, green and blue values.
            ClientCustomTornadoConfig.setRed(colors.x);
            ClientCustomTornadoConfig.setGreen(colors.y);
            ClientCustomTornadoConfig.setBlue(colors.z);
        });
        ClientPlayNetworking.registerGlobalReceiver(CustomTornadoParticlesPayload.ID, (packet, context) -> {
            float baseInc = packet.baseInc();
            byte particleCount = packet.particleCount();
            float bottomInc = packet.bottomInc();
            float midInc = packet.midInc();
            float topInc = packet.topInc();

            ClientCustomTornadoConfig.setBaseParticleSizeIncrease(baseInc);
            ClientCustomTornadoConfig.setParticleCount(particleCount);
            ClientCustomTornadoConfig.setBottomParticleSizeIncrease(bottomInc);
            ClientCustomTornadoConfig.setMidParticleSizeIncrease(midInc);
            ClientCustomTornadoConfig.setTopParticleSizeIncrease(topInc);
        });
        ClientPlayNetworking.registerGlobalReceiver(CustomTornadoSpawningPayload.ID, (packet, context) -> {
            byte weatherEventType = packet.weatherEventType();
            byte biomeLockType = packet.biomeLock();
            float spawnPercent = packet.spawnPercent();
            byte switchType = packet.switchType();
            // switchType is written to ClientGlobal rather than the config, unlike the other three
            // spawning values.
            ClientGlobal.customTornadoSwitchType = switchType;

            ClientCustomTornadoConfig.setWeatherEventType(weatherEventType);
            ClientCustomTornadoConfig.setBiomeLockType(biomeLockType);
            ClientCustomTornadoConfig.setSpawnPercent(spawnPercent);
        });
        ClientPlayNetworking.registerGlobalReceiver(CustomTornadoSwitchPayload.ID, (packet, context) -> {
            boolean usingAlt = packet.alt();
            // Stores the alt flag in the static USING_ALT field, where it stays until the next
            // switch packet.
            ClientCustomTornadoConfig.USING_ALT = usingAlt;
        });
    }
}

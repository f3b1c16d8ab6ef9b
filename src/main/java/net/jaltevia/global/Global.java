/*
 * Keeps the server-wide storm state in static fields: the active tornadoes and storm clusters, the
 * set of force-loaded chunks, and the wind, weather and sound managers, all bound to one world.
 * incrementTimeFactors is the per-tick clock that advances the sound millisecond counter, returns
 * forecast-message credits, counts down the forecast cooldown and fires the outdated-config
 * warning once the join timer reaches 300. setupGlobals must run before anything reads wind,
 * weather or serverSoundManager, and invalidGlobals reports when it has to run again. Registering
 * tornadoes and clusters feeds normalizeTornadoChunks, which un-forces each chunk that no longer
 * has a tornado or cluster within one chunk of it.
 */
package net.jaltevia.global;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5838;
import net.minecraft.class_6017;
import net.minecraft.server.MinecraftServer;
import net.jaltevia.config.ModConfig;
import net.jaltevia.entity.breezling.WindManipulator;
import net.jaltevia.global.tools.WeatherEventProbabilityCalculator;
import net.jaltevia.help.Utils;
import net.jaltevia.item.WindCore;
import net.jaltevia.mixin.ServerWorldAccessor;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.clusters.StormClusterPE;
import net.jaltevia.storm.debris.DebrisEntity;

import org.joml.Vector3f;

public class Global
{
    /**
     * Registry of live tornadoes; addTornado refuses duplicates, and normalizeTornadoChunks and
     * the closest-tornado lookups read it.
     */
    public static List<TornadoEntity> activeTornadoes = new ArrayList<>();
    /**
     * Chunks this class has marked forced; normalizeTornadoChunks swaps in a new set, so a
     * reference held from an earlier call goes stale.
     */
    public static Set<class_1923> forcedTornadoChunks = new HashSet<>();
    public static GlobalSoundManager serverSoundManager = null;
    public static Wind wind = null;
    public static Weather weather = null;

    /**
     * Counts ticks up from 0 to 300 and then stops; playerRecentlyJoined is true while it is under
     * 300.
     */
    private static int timeSinceLastPlayerJoined = 0;
    /**
     * Starts at 0 in setupGlobals and grows in steps of 1000 from incrementTimeFactors, not every
     * tick, so it is a coarse clock.
     */
    private static long systemMilisecondsForSounds = 0;
    /**
     * While above zero, retrieveGlobalForecast reuses the cached globalForecast instead of
     * computing a new one.
     */
    private static int globalForecastCooldown = 0;
    private static byte globalForecast = 0;
    /**
     * Forecast messages sent recently; canSendForecastMessage allows sending only while this is
     * under 7.
     */
    private static short forecastMessages = 0;
    private static byte customTornadoSwitchType = 0;

    public static List<StormClusterPE> activeClusters = new ArrayList<>();
    public static Set<DebrisEntity> movingBlocks = new HashSet<>();

    public static void incrementTimeFactors(MinecraftServer server, int ticks)
    {
        // The int remainder widens to float for the compare; if the divisor were 20, ticks 20, 40,
        // 60 would each add 1000.
        if(ticks % server.method_54833().method_54748() == 0F)
        {
            systemMilisecondsForSounds += 1000;
        }

        // Uses server.method_3780() rather than the ticks argument, so one credit comes back
        // whenever that value is a multiple of 300; after 7 sends, all credits return only after 7
        // such points.
        if(forecastMessages > 0 && server.method_3780() % 300 == 0){ forecastMessages--; }

        if(timeSinceLastPlayerJoined < 300)
        {
            timeSinceLastPlayerJoined++;
            // Checked only right after the increment, so the warning fires once, on the step from
            // 299 to 300, and again only after markPlayerJoined resets the counter.
            if(timeSinceLastPlayerJoined >= 300)
            {
                tryWarnAboutOutdatedConfig(server);
            }
        }
        if(globalForecastCooldown > 0){ globalForecastCooldown--; }
    }


    public static void tryWarnAboutOutdatedConfig(MinecraftServer server)
    {
        if(ModConfig.WARN_DUE_TO_OUTDATED_VERSION)
        {
            server.method_3760().method_14571()
                    .forEach(p -> p.method_64398(class_2561.method_43470("\u00a7cOutdated config file detected for Tornado Mod Classic. Please delete the existing file or rename it to allow a new config file to generate!")));
        }
    }

    public static void sendForecastMessage(List<class_1657> players, String translatable)
    {
        // Counts once per call, not once per player, and does not check canSendForecastMessage
        // itself.
        forecastMessages++;

        for(class_1657 player : players)
        {
            // The key is the fixed prefix plus the argument, so "tornado" would look up
            // "forecast.jaltevia.tornado".
            player.method_7353(class_2561.method_43471("forecast.jaltevia." + translatable), false);
        }
    }

    public static boolean canSendForecastMessage(){ return forecastMessages < 7; }


    public static long getCurrentMilisecondsInMod(){ return systemMilisecondsForSounds; }
    public static boolean playerRecentlyJoined(){ return timeSinceLastPlayerJoined < 300; }
    public static void markPlayerJoined(){ timeSinceLastPlayerJoined = 0; }
    public static int getPlayerJoinTime(){ return timeSinceLastPlayerJoined; }

    public static boolean invalidGlobals(class_3218 world)
    {
        // Each manager's world is compared by reference, so a manager built for another world
        // instance counts as invalid just as a missing one does.
        if(serverSoundManager == null || wind == null || weather == null
                    || wind.getWorld() != world
                    || serverSoundManager.getWorld() != world
                    || weather.getWorld() != world){ return true; }

        return false;
    }

    public static void setupGlobals(class_3218 world)
    {
        // Resetting the join timer here means the outdated-config warning fires again 300 ticks
        // after setup.
        markPlayerJoined();

        wind = new Wind(world);
        serverSoundManager = new GlobalSoundManager(world);
        weather = new Weather(world);
        forecastMessages = 0;
        globalForecast = 0;
        globalForecastCooldown = 0;
        systemMilisecondsForSounds = 0;
        customTornadoSwitchType = 0;
        // Only clusters are cleared; activeTornadoes, forcedTornadoChunks and movingBlocks keep
        // whatever they held.
        activeClusters.clear();
    }

    public static void setGlobalForecastCooldown(int time){ globalForecastCooldown = time; }
    public static int getGlobalForecastCooldown(){ return globalForecastCooldown; }
    public static byte getGlobalForecast(){ return globalForecast; }
    public static void setGlobalForecast(byte value){ globalForecast = value; }

    /**
     * Yields a negative local forecast at once, an event forecast above -2 next, and otherwise the
     * cached forecast, with 1 and 2 adjusted to the precipitation at pos.
     */
    public static byte retrieveGlobalForecast(class_1937 world, class_2338 pos)
    {
        if(globalForecastCooldown <= 0)
        {
            byte localForecast = WeatherEventProbabilityCalculator.getLocalForecastAsByte(world, pos);
            // A negative result is neither cached nor followed by a cooldown, so the next call
            // asks again.
            if(localForecast < 0){ return localForecast; }
            globalForecast = localForecast;
            // The cached forecast then holds for a random 4286 to 10357 calls of
            // incrementTimeFactors.
            int cooldown = world.method_8409().method_39332(4286, 10357);
            setGlobalForecastCooldown(cooldown);
        }

        byte current = WeatherEventProbabilityCalculator.getForecastForCurrentEvent(world, pos);
        // Any current-event value above -2 takes precedence over the cached global forecast.
        if(current > -2) return current;

        // Values other than 1 and 2 do not depend on precipitation and are returned unchanged.
        if(globalForecast != 2 && globalForecast != 1){ return globalForecast; }
        // Swap between forecasts 1 (rain) and 2 (snow) by whether precipitation at pos is snow
        boolean rain = world.method_23753(pos).comp_349().method_48162(pos, world.method_8615()) != class_1959.class_1963.field_9383;
        // Forecast 2 stands only where precipitation at pos is snow, and 1 only where it is not;
        // the other cases are swapped below.
        if(globalForecast == 2 && !rain) return globalForecast;
        if(globalForecast == 1 && rain) return globalForecast;
        // After the two early returns, only 2 with rain (giving 1) and 1 with snow (giving 2)
        // reach here; the trailing 1 matches no remaining case.
        return (byte) (globalForecast == 2 && rain ? 1 : (globalForecast == 1 && !rain ? 2 : 1));
    }


    /**
     * The tornado is registered before normalizing so it counts there; pos survives if the
     * entity's chunk is within one chunk of it.
     */
    public static void forceChunksForTornadoSpawn(class_3218 world, TornadoEntity entity, class_1923 pos)
    {
        forcedTornadoChunks.add(pos);
        addTornado(entity);
        world.method_17988(pos.field_9181, pos.field_9180, true);
        normalizeTornadoChunks(world);
    }

    /**
     * Returns false and changes nothing when removed is true or cpos is already forced; otherwise
     * forces cpos and, with useLarge, any of its eight neighbours not already forced.
     */
    public static boolean forceChunksForTornado(class_3218 world, class_1923 cpos, boolean removed, boolean useLarge)
    {
        if(!removed && canSetForced(cpos))
        {
            forcedTornadoChunks.add(cpos);
            world.method_17988(cpos.field_9181, cpos.field_9180, true);

            if(useLarge)
            {
                for (int xx = -1; xx <= 1; xx++)
                {
                    for (int zz = -1; zz <= 1; zz++)
                    {
                        if (xx == 0 && zz == 0) continue;
                        class_1923 neighbour = new class_1923(cpos.field_9181 + xx, cpos.field_9180 + zz);
                        if (forcedTornadoChunks.contains(neighbour)) continue;
                        forcedTornadoChunks.add(neighbour);
                        world.method_17988(cpos.field_9181 + xx, cpos.field_9180 + zz, true);
                    }
                }
            }
            // Normalizing right away can drop chunks just added: a neighbour stays only if some
            // tornado or cluster lies within one chunk of that neighbour.
            normalizeTornadoChunks(world);
            return true;
        }
        return false;
    }

    /**
     * Uses Chebyshev distance in chunks: with a tornado in chunk (5,5), chunk (6,4) stays forced
     * and chunk (7,5) is released.
     */
    public static void normalizeTornadoChunks(class_3218 world)
    {
        Set<class_1923> keptChunks = new HashSet<>();
        forcedTornadoChunks.stream().forEach(cpos ->
        {
            boolean stormWithin = activeTornadoes.stream().anyMatch(p ->
            {
                class_1923 cc = p.method_31476();
                if(Math.abs(cc.field_9181 - cpos.field_9181) <= 1 && Math.abs(cc.field_9180 - cpos.field_9180) <= 1){ return true; }
                return false;
            });


            boolean clusterWithin = activeClusters.stream().anyMatch(p ->
            {
                class_1923 cc = p.getChunkPos();
                if(Math.abs(cc.field_9181 - cpos.field_9181) <= 1 && Math.abs(cc.field_9180 - cpos.field_9180) <= 1){ return true; }
                return false;
            });

            if(!stormWithin && !clusterWithin)
            {
                world.method_17988(cpos.field_9181, cpos.field_9180, false);
            }
            else
            {
                keptChunks.add(cpos);
            }
        });

        // The old set object is dropped, not edited, which is why references to
        // forcedTornadoChunks must be re-read after this call.
        forcedTornadoChunks = keptChunks;
    }

    private static boolean canSetForced(class_1923 chunkPos)
    {
        return !forcedTornadoChunks.contains(chunkPos);
    }

    public static void removeTornado(TornadoEntity entity)
    {
        if(activeTornadoes.contains(entity))
            activeTornadoes.remove(entity);
    }

    public static void addTornado(TornadoEntity entity)
    {
        if(!activeTornadoes.contains(entity))
            activeTornadoes.add(entity);
    }

    public static void removeCluster(StormClusterPE entity)
    {
        if(activeClusters.contains(entity))
            activeClusters.remove(entity);
    }

    public static void addCluster(StormClusterPE entity)
    {
        if(!activeClusters.contains(entity))
            activeClusters.add(entity);
    }

    /**
     * Strictly greater, unlike maxTornadoesReached: with a maximum of 3 and 3 tornadoes this is
     * false and that one is true.
     */
    public static boolean overMaxTornadoes()
    {
        return activeTornadoes.size() > ModConfig.getMaxTornadoes();
    }

    public static boolean maxTornadoesReached()
    {
        return activeTornadoes.size() >= ModConfig.getMaxTornadoes();
    }

    public static boolean tornadoActive()
    {
        return activeTornadoes.size() > 0;
    }

    /**
     * Only tornadoes that are not dying and whose world gives false for method_8608 get
     * method_5768; the result says whether the list is non-empty, not whether any tornado was
     * acted on.
     */
    public static boolean dispelAllTornadoes()
    {
        for(TornadoEntity t : activeTornadoes)
        {
            if(!t.getDying() && !t.method_37908().method_8608())
            {
                t.method_5768((class_3218) t.method_37908());
            }
        }

        return !activeTornadoes.isEmpty();
    }

    public static boolean killAllStorms()
    {
        for(TornadoEntity t : activeTornadoes){ t.killStorm(); }
        for(StormClusterPE t : activeClusters){ t.killStorm(); }

        // Reports whether either list is non-empty after the killStorm calls.
        return !activeTornadoes.isEmpty() || !activeClusters.isEmpty();
    }

    /**
     * Distances are truncated to int, and on a tie the earlier list entry wins; returns null when
     * no clusters are active.
     */
    public static StormClusterPE getClosestCluster(class_2338 pos)
    {
        int closest = Integer.MAX_VALUE;
        StormClusterPE cluster = null;

        for(StormClusterPE t : activeClusters)
        {
            int dist = (int) Utils.distanceXYZ(pos, t.getBlockPos());
            if(dist < closest)
            {
                closest = dist;
                cluster = t;
            }
        }

        return cluster;
    }

    /**
     * Clusters already bound to a tornado are skipped, so this returns null when every cluster has
     * one.
     */
    public static StormClusterPE getClosestClusterNoTornado(class_2338 pos)
    {
        int closest = Integer.MAX_VALUE;
        StormClusterPE cluster = null;

        for(StormClusterPE t : activeClusters)
        {
            if(doesClusterHaveTornado(t)){ continue;}
            int dist = (int) Utils.distanceXYZ(pos, t.getBlockPos());
            if(dist < closest)
            {
                closest = dist;
                cluster = t;
            }
        }

        return cluster;
    }

    public static boolean doesClusterHaveTornado(StormClusterPE cluster)
    {
        // Binding is matched by equal getId values, not by object identity.
        if(activeTornadoes.stream().anyMatch(p ->
                p.getBoundCluster() != null && p.getBoundCluster().getId().equals(cluster.getId())))
        {
            return true;
        }
        return false;
    }

    public static TornadoEntity getClosestTornado(class_243 vec)
    {
        int closest = Integer.MAX_VALUE;
        TornadoEntity tornado = null;

        for(TornadoEntity t : activeTornadoes)
        {
            int dist = (int) Utils.distanceXYZ(vec, t.method_19538());
            if(dist < closest)
            {
                closest = dist;
                tornado = t;
            }
        }

        return tornado;
    }

    public static TornadoEntity getClosestTornado(class_2338 pos)
    {
        int closest = Integer.MAX_VALUE;
        TornadoEntity tornado = null;

        for(TornadoEntity t : activeTornadoes)
        {
            int dist = (int) Utils.distanceXYZ(pos, t.method_24515());
            if(dist < closest)
            {
                closest = dist;
                tornado = t;
            }
        }

        return tornado;
    }

    /**
     * The given tornado is skipped by identity; returns null when it is the only one registered.
     */
    public static TornadoEntity getClosestOtherTornado(TornadoEntity ent)
    {
        int closest = Integer.MAX_VALUE;
        TornadoEntity tornado = null;

        for(TornadoEntity t : activeTornadoes)
        {
            if(t == ent){ continue; }
            int dist = (int) Utils.distanceXYZ(ent.method_19538(), t.method_19538());
            if(dist < closest)
            {
                closest = dist;
                tornado = t;
            }
        }

        return tornado;
    }

    public static void messageServer(String message, class_3218 world)
    {
        // Reaches only the players in the given world, whereas getGlobalPlayers returns every
        // player on the server.
        for(class_1657 player : world.method_18456())
        {
            player.method_7353(class_2561.method_43470(message), false);
        }
    }

    public static List<class_3222> getGlobalPlayers(class_3218 world)
    {
        return world.method_8503().method_3760().method_14571();
    }


    /**
     * Each setter samples its length from a duration provider on the world class with the world's
     * random source, so repeated calls give different lengths.
     */
    public static void setRaining(class_3218 globalWorld){ globalWorld.method_27910(0, processDuration(globalWorld, class_3218.field_41750), true, false); }
    public static void setThundering(class_3218 globalWorld){ globalWorld.method_27910(0, processDuration(globalWorld, class_3218.field_41751), true, true); }
    public static void setClear(class_3218 globalWorld){ globalWorld.method_27910(processDuration(globalWorld, class_3218.field_41749), 0, false, false); }
    private static int processDuration(class_3218 world, class_6017 provider){ return provider.method_35008(world.method_8409()); }


    public static boolean playersSkippingNight(class_3218 world)
    {
        // Returns false at once when the game rule method_8355 checks is off; otherwise the sleep
        // manager, reached through the mixin accessor, decides with the percentage rule.
        if(!world.method_64395().method_8355(class_1928.field_19396)) { return false; }
        int sleepPercentage = world.method_64395().method_8356(class_1928.field_28357);
        class_5838 manager = ((ServerWorldAccessor) world).getSleepManager();
        if(manager.method_33812(sleepPercentage) && manager.method_33813(sleepPercentage, world.method_18456()))
            return true;
        return false;
    }

    public static Vector3f getGlobalWindVector()
    {
        // The angle is shifted by 90 degrees: angle 0 with strength 1 gives radians π/2, so x = 0
        // and z = 1; wind must be set, as by setupGlobals.
        double radians = Math.toRadians(wind.getWindAngle() + 90);
        double moveX = wind.getWindStrength() * Math.cos(radians);
        double moveZ = wind.getWindStrength() * Math.sin(radians);

        return new Vector3f((float) moveX, 0F, (float) moveZ);
    }

    public static class_243 getGlobalWindVectorForPosition(class_243 ref)
    {
        // When any tornado exists the global wind is ignored and the vector points towards the
        // nearest tornado instead.
        if(!activeTornadoes.isEmpty())
        {
            TornadoEntity ent = getClosestTornado(ref);
            if(ent != null)
            {
                // Horizontal pull towards the nearest tornado
                return ent.method_33571().method_1020(ref).method_1029().method_18805(0.05700000002980232, 0.0, 0.05700000002980232);
            }
        }

        // Same formula as getGlobalWindVector, cast through float into a class_243.
        double radians = Math.toRadians(wind.getWindAngle() + 90);
        double moveX = wind.getWindStrength() * Math.cos(radians);
        double moveZ = wind.getWindStrength() * Math.sin(radians);

        return new class_243((float) moveX, 0F, (float) moveZ);
    }

    public static WindManipulator getBreezeForManipulation(class_1937 world, class_2338 pos)
    {
        // The box is pos's block grown by 2 on every side; entities for which method_31747 is true
        // are left out.
        List<class_1297> entities = world.method_8333(null, new class_238(pos).method_1009(2, 2, 2),
                p ->
                    p instanceof WindManipulator
                            && !p.method_31747());

        // The first match in the order the world returns it is used; returns null when none is
        // found.
        if(!entities.isEmpty()) return (WindManipulator) entities.get(0);

        return null;
    }

    public static WindManipulator getPlayerForManipulation(class_1937 world, class_243 particle)
    {
        // Only the single nearest player within 16 who can see the point is checked, so if that
        // player fails the tests below, null is returned even when a farther player would pass.
        class_1657 player = world.method_8604(particle.field_1352, particle.field_1351, particle.field_1350, 16,
                p -> (Utils.canSeeVec(world, particle, p.method_33571())));

        // The player must be using a WindCore item (method_6115) and have a method_23320 value
        // within 5 of the point's y.
        if(player != null && player.method_6030().method_7909() instanceof WindCore
                    && player.method_6115() && Math.abs(player.method_23320() - particle.field_1351) < 5)
        {
            return (WindManipulator) player;
        }

        return null;
    }

    public static WindManipulator getPlayerForManipulation(class_1937 world, class_2338 pos)
    {
        // Same rules as the vector overload, but the line-of-sight check runs from the player's
        // point to the block position.
        class_1657 player = world.method_8604(pos.method_10263(), pos.method_10264(), pos.method_10260(), 16,
                p -> (Utils.canSeePos(world, p.method_33571(), pos)));

        if(player != null && player.method_6030().method_7909() instanceof WindCore
                    && player.method_6115() && Math.abs(player.method_23320() - pos.method_10264()) < 5)
        {
            return (WindManipulator) player;
        }

        return null;
    }

    /**
     * Reset to 0 by setupGlobals.
     */
    public static byte getCustomTornadoSwitchType(){ return customTornadoSwitchType; }
    public static void setCustomTornadoSwitchType(byte b){ customTornadoSwitchType = b; }

    public static List<TornadoEntity> getAllActiveCustomTornadoes()
    {
        if(activeTornadoes.isEmpty()){ return List.of(); }
        // Keeps tornadoes whose getTornadoType() is 5; both this and the empty case return
        // unmodifiable lists.
        return activeTornadoes.stream().filter(p -> p.getTornadoType() == 5).toList();
    }

}

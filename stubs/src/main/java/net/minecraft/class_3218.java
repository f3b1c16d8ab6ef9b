// Stand-in for Minecraft 1.21.8's ServerWorld (class_3218): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's world. Its tick (method_18765) runs: weather (tickWeather), time, scheduled block
 * ticks, chunk ticks (tickChunk with random ticks) around the players, block-entity tickers, entity
 * ticks. Particles sent to players are recorded in {@link #particlesSent} for the client side.
 */
public class class_3218 extends class_1937 implements class_5281 {
    public net.minecraft.server.MinecraftServer field_13959; // server
    public class_5268 field_24456; // worldProperties
    private class_5838 field_28859; // sleepManager
    public static class_6017 field_41749 = class_6019.method_35017(12000, 180000); // CLEAR_WEATHER_DURATION_PROVIDER
    public static class_6017 field_41750 = class_6019.method_35017(12000, 24000); // RAIN_WEATHER_DURATION_PROVIDER
    public static class_6017 field_41751 = class_6019.method_35017(3600, 15600); // THUNDER_WEATHER_DURATION_PROVIDER

    /** Chunks within this many chunks of a player are ticked (random ticks, tickChunk). */
    public static final int TICKED_CHUNK_RADIUS = 2;

    /** A particle spawn sent to players (spawnParticles): count 0 means one particle moving by delta * speed. */
    public record ParticleSpawn(class_3222 viewer, class_2394 effect, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { }

    public final List<ParticleSpawn> particlesSent = new ArrayList<>();
    private int particlesSentTotal;
    /** How many particle spawns were sent so far (the list keeps the latest 100000). */
    public int particlesSentTotal() { return this.particlesSentTotal; }
    private final class_3215 chunkManager = new class_3215(this);
    private final it.unimi.dsi.fastutil.longs.LongSet forcedChunks = new it.unimi.dsi.fastutil.longs.LongOpenHashSet();
    private final class_6756.Scheduler<class_2248> blockTicks = new class_6756.Scheduler<>();
    private final class_3485 structureTemplateManager = new class_3485();

    public class_3218(net.minecraft.server.MinecraftServer server, class_5268 properties, class_5321<class_1937> key, long seed) {
        super(properties, key, null, null, false, false, seed, 512);
        this.field_13959 = server;
        this.field_24456 = properties;
        this.field_28859 = new class_5838();
    }

    // ---- the tick ----

    /** One server tick of this world. */
    public void method_18765(java.util.function.BooleanSupplier shouldKeepTicking) { // tick
        this.method_39501(); // tickWeather
        this.tickTime();
        this.field_28859.method_33811(this.method_18456()); // update sleep manager
        int percentage = this.method_64395().method_8356(class_1928.field_28357);
        if (this.field_28859.method_33812(percentage) && this.field_28859.method_33813(percentage, this.method_18456())) {
            if (this.method_64395().method_8355(class_1928.field_19396)) {
                long t = this.field_24456.method_217() + 24000L;
                ((HostProperties) this.field_24456).timeOfDay = t - t % 24000L;
            }
            // The game also resets the weather here when the weather cycle rule is on and it is
            // raining; this stub only skips the night and wakes the players.
            this.method_23660(); // wakeSleepingPlayers
        }
        this.blockTicks.run(this.time, (pos, block) -> {
            class_2680 state = this.method_8320(pos);
            if (state.method_27852(block)) block.method_9588(state, this, pos, this.field_9229);
        });
        int randomTickSpeed = this.method_64395().method_8356(class_1928.field_19399);
        for (class_2818 chunk : this.tickedChunks()) {
            this.method_18203(chunk, randomTickSpeed); // tickChunk
        }
        this.tickBlockEntities();
        for (class_1297 entity : this.entityList()) {
            if (entity.method_31481()) continue;
            entity.method_5982(); // checkDespawn
            if (entity.method_31481()) continue;
            entity.resetPosition(); // as the game's tickEntity: previous position, age, then tick
            entity.field_6012++;
            entity.method_5773(); // tick
        }
        this.purgeRemoved();
    }

    private void tickTime() {
        this.time++;
        if (this.method_64395().method_8355(class_1928.field_19396) && this.field_24456 instanceof HostProperties props) {
            props.timeOfDay++;
        }
    }

    /** The chunks around the players plus the forced chunks. */
    public List<class_2818> tickedChunks() {
        java.util.LinkedHashSet<Long> keys = new java.util.LinkedHashSet<>();
        for (class_3222 player : this.method_18456()) {
            int cx = class_3532.method_15357(player.method_23317()) >> 4;
            int cz = class_3532.method_15357(player.method_23321()) >> 4;
            // Only a fixed five-by-five square of chunks around each player is ticked (plus the
            // forced chunks), unlike the game, which ticks chunks within the simulation distance.
            for (int i = -TICKED_CHUNK_RADIUS; i <= TICKED_CHUNK_RADIUS; i++)
                for (int j = -TICKED_CHUNK_RADIUS; j <= TICKED_CHUNK_RADIUS; j++)
                    keys.add(class_1923.method_8331(cx + i, cz + j));
        }
        for (long key : this.forcedChunks) keys.add(key);
        List<class_2818> list = new ArrayList<>();
        for (long key : keys) list.add(this.chunkAt(class_1923.method_8325(key), class_1923.method_8332(key)));
        return list;
    }

    private void tickBlockEntities() {
        for (class_2586 be : new ArrayList<>(this.blockEntities.values())) {
            class_2338 pos = be.method_11016();
            if (this.blockEntities.get(pos.method_10063()) != be) continue;
            class_2680 state = this.method_8320(pos);
            if (!(state.method_26204() instanceof class_2343 provider)) continue;
            @SuppressWarnings({"unchecked", "rawtypes"})
            class_5558 ticker = provider.method_31645(this, state, (class_2591) be.getType());
            if (ticker != null) ticker.tick(this, pos, state, be);
        }
    }

    /** Random ticks: randomTickSpeed random positions per 16-high section of the chunk. */
    public void method_18203(class_2818 chunk, int randomTickSpeed) { // tickChunk
        class_1923 pos = chunk.method_12004();
        int x0 = pos.method_8326(), z0 = pos.method_8328();
        if (randomTickSpeed <= 0) return;
        // This stub gives only the random block ticks, unlike the game's tickChunk, which also
        // strikes lightning during thunderstorms and forms ice and snow.
        for (int sectionY = method_31607(); sectionY < method_31607() + HEIGHT; sectionY += 16) {
            for (int n = 0; n < randomTickSpeed; n++) {
                class_2338 p = this.method_8536(x0, sectionY, z0, 15);
                class_2680 state = this.method_8320(p);
                if (state.method_26229()) { // hasRandomTicks
                    state.method_26204().method_9514(state, this, p, this.field_9229); // randomTick
                }
            }
        }
    }

    /** Plain vanilla weather cycle (the mod's ServerWorldMixin replaces it). */
    public void method_39501() { // tickWeather
        boolean wasRaining = this.method_8419();
        if (this.method_8597().comp_642()) {
            if (this.method_64395().method_8355(class_1928.field_19406)) {
                class_5268 p = this.field_24456;
                int clear = p.method_155();
                if (clear > 0) {
                    p.method_167(clear - 1);
                    p.method_157(false);
                    p.method_147(false);
                } else {
                    int thunder = p.method_145();
                    if (thunder > 0) { if (--thunder == 0) p.method_147(!p.method_203()); }
                    else thunder = (p.method_203() ? field_41751 : field_41749).method_35008(this.field_9229);
                    p.method_173(thunder);
                    int rain = p.method_190();
                    if (rain > 0) { if (--rain == 0) p.method_157(!p.method_156()); }
                    else rain = (p.method_156() ? field_41750 : field_41749).method_35008(this.field_9229);
                    p.method_164(rain);
                }
            }
            this.field_9251 = this.field_9234;
            this.field_9234 = class_3532.method_15363(this.field_9234 + (this.field_9232.method_203() ? 0.01F : -0.01F), 0.0F, 1.0F);
            this.field_9253 = this.field_9235;
            this.field_9235 = class_3532.method_15363(this.field_9235 + (this.field_9232.method_156() ? 0.01F : -0.01F), 0.0F, 1.0F);
        }
        class_3324 players = this.field_13959.method_3760();
        if (this.field_9253 != this.field_9235) players.method_14589(new class_2668(class_2668.field_25652, this.field_9235), this.method_27983());
        if (this.field_9251 != this.field_9234) players.method_14589(new class_2668(class_2668.field_25653, this.field_9234), this.method_27983());
        if (wasRaining != this.method_8419()) {
            players.method_14581(new class_2668(wasRaining ? class_2668.field_25647 : class_2668.field_25646, 0.0F));
        }
    }

    // ---- players ----

    @Override
    public java.util.List<class_3222> method_18456() { // getPlayers
        List<class_3222> list = new ArrayList<>();
        for (class_1297 e : this.entityList()) if (e instanceof class_3222 p) list.add(p);
        return list;
    }

    public void method_23660() { // wakeSleepingPlayers
        for (class_3222 p : this.method_18456()) p.hostSleeping = false;
    }

    public class_2338 method_18210(class_2338 pos) { // getLightningPos
        // Lightning rods are never searched here, unlike the game, which sends the strike to a
        // nearby rod before it looks for living entities.
        class_2338 top = this.method_8598(class_2902.class_2903.field_13197, pos);
        class_238 box = new class_238(top.method_10263() - 3, top.method_10264() - 3, top.method_10260() - 3, top.method_10263() + 4, this.method_31607() + HEIGHT + 3, top.method_10260() + 4);
        List<class_1309> living = this.method_8390(class_1309.class, box, e -> e.method_5805() && this.method_8311(e.method_24515()));
        if (!living.isEmpty()) return living.get(this.field_9229.method_43048(living.size())).method_24515();
        return top;
    }

    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) { // setWeather
        this.field_24456.method_167(clearDuration);
        this.field_24456.method_164(rainDuration);
        this.field_24456.method_173(rainDuration);
        this.field_24456.method_157(raining);
        this.field_24456.method_147(thundering);
    }

    // ---- particles ----

    public <T extends class_2394> boolean method_14166(class_3222 viewer, T particle, boolean force, boolean important, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // spawnParticles for one viewer
        if (viewer == null || viewer.method_37908() != this) return false;
        // Every player in this world is recorded whatever its distance, unlike the game, which
        // sends only to players within 32 blocks, or 512 when forced.
        this.particlesSent.add(new ParticleSpawn(viewer, particle, force || important, x, y, z, count, dx, dy, dz, speed));
        this.particlesSentTotal++;
        if (this.particlesSent.size() > 100000) this.particlesSent.remove(0);
        return true;
    }

    public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // spawnParticles
        int sent = 0;
        for (class_3222 player : this.method_18456()) {
            if (this.method_14166(player, particle, false, false, x, y, z, count, dx, dy, dz, speed)) sent++;
        }
        return sent;
    }

    // ---- chunks, ticks, rules ----

    public class_3215 method_14178() { return this.chunkManager; } // getChunkManager

    @Override
    public class_2802 method_8398() { return this.chunkManager; } // getChunkManager

    public class_3485 method_14183() { return this.structureTemplateManager; } // getStructureTemplateManager

    @Override
    public class_3218 method_8410() { return this; } // toServerWorld

    public it.unimi.dsi.fastutil.longs.LongSet method_17984() { return it.unimi.dsi.fastutil.longs.LongSets.unmodifiable(this.forcedChunks); } // getForcedChunks

    public boolean method_17988(int x, int z, boolean forced) { // setChunkForced
        long key = class_1923.method_8331(x, z);
        return forced ? this.forcedChunks.add(key) : this.forcedChunks.remove(key);
    }

    @Override
    public class_6756 method_8397() { return this.blockTicks; } // getBlockTickScheduler

    @Override
    public void method_64310(class_2338 pos, class_2248 block, int delay) { // scheduleBlockTick
        this.blockTicks.schedule(pos.method_10062(), block, this.time + Math.max(delay, 0));
    }

    public class_1928 method_64395() { return this.field_13959.method_3767(); } // getGameRules

    @Override
    public net.minecraft.server.MinecraftServer method_8503() { return this.field_13959; } // getServer
}

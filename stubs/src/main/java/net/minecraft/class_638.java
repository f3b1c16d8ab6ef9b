// Stand-in for Minecraft 1.21.8's ClientWorld (class_638): the client's mirror of the server world.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Blocks, fluids, biomes, heights and light are read through from the server world it mirrors
 * (so they are always in step). Entities and block entities are the client's own objects, made
 * and kept in step by {@link #syncFromServer}; time and weather are copied each tick. Particles
 * go to the client's particle manager and sounds to its sound manager.
 */
public class class_638 extends class_1937 {
    private final class_310 client;
    private final class_3218 serverWorld;
    private final Map<Integer, class_1297> entitiesById = new LinkedHashMap<>();
    private long timeOfDay;
    private boolean raining;
    private boolean thundering;

    public class_638(class_310 client, class_3218 serverWorld) {
        super();
        this.client = client;
        this.serverWorld = serverWorld;
        this.field_9236 = true;
        this.field_9232 = serverWorld.field_9232;
        // what happened before the client joined is not replayed
        this.lastStatus = last(serverWorld.entityStatuses);
        this.lastSound = last(serverWorld.sounds);
        this.lastBreak = last(serverWorld.blockBreaks);
    }

    private static <T> T last(List<T> list) { return list.isEmpty() ? null : list.get(list.size() - 1); }

    /** Host side: the server world this one mirrors. */
    public class_3218 getServerWorld() { return this.serverWorld; }

    @Override public boolean method_8608() { return true; } // isClient
    @Override public class_5321 method_27983() { return this.serverWorld.method_27983(); } // getRegistryKey
    @Override public class_5819 method_8409() { return this.field_9229; } // getRandom
    @Override public long method_8510() { return this.time; } // getTime
    @Override public long method_8532() { return this.timeOfDay; } // getTimeOfDay
    @Override public boolean method_8419() { return this.raining; } // isRaining
    @Override public boolean method_8546() { return this.thundering; } // isThundering
    @Override public float method_8430(float arg0) { return this.field_9253 + (this.field_9235 - this.field_9253) * arg0; } // getRainGradient
    @Override public float method_8478(float arg0) { return (this.field_9251 + (this.field_9234 - this.field_9251) * arg0) * this.method_8430(arg0); } // getThunderGradient
    @Override public void method_8519(float arg0) { this.field_9253 = arg0; this.field_9235 = arg0; } // setRainGradient
    @Override public void method_8496(float arg0) { this.field_9251 = arg0; this.field_9234 = arg0; } // setThunderGradient

    // Blocks and the rest of the terrain read through from the server world.
    @Override public class_2680 method_8320(class_2338 arg0) { return this.serverWorld.method_8320(arg0); } // getBlockState
    @Override public class_3610 method_8316(class_2338 arg0) { return this.serverWorld.method_8316(arg0); } // getFluidState
    @Override public int method_8624(class_2902.class_2903 arg0, int arg1, int arg2) { return this.serverWorld.method_8624(arg0, arg1, arg2); } // getTopY
    @Override public class_2338 method_8598(class_2902.class_2903 arg0, class_2338 arg1) { return this.serverWorld.method_8598(arg0, arg1); } // getTopPosition
    @Override public boolean method_8311(class_2338 arg0) { return this.serverWorld.method_8311(arg0); } // isSkyVisible
    @Override public int method_8314(class_1944 arg0, class_2338 arg1) { return this.serverWorld.method_8314(arg0, arg1); } // getLightLevel
    @Override public class_6880<class_1959> method_23753(class_2338 arg0) { return this.serverWorld.method_23753(arg0); } // getBiome
    @Override public int method_31607() { return this.serverWorld.method_31607(); } // getBottomY
    @Override public int method_8615() { return this.serverWorld.method_8615(); } // getSeaLevel
    @Override public class_2874 method_8597() { return this.serverWorld.method_8597(); } // getDimension
    @Override public class_5455 method_30349() { return this.serverWorld.method_30349(); } // getRegistryManager

    // Entities and block entities are the client's own copies, in this world's own lists
    // (so its entity queries and getBlockEntity see them); entities are also indexed by id.
    @Override public class_1297 method_8469(int arg0) { return this.entitiesById.get(arg0); } // getEntityById
    public Collection<class_1297> getEntities() { return this.entitiesById.values(); }

    // Particles go to the particle manager.
    @Override public void method_8406(class_2394 arg0, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6) { // addParticle
        this.client.field_1713.method_3056(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
    }
    @Override public void method_8466(class_2394 arg0, boolean arg1, boolean arg2, double arg3, double arg4, double arg5, double arg6, double arg7, double arg8) { // addParticle
        this.client.field_1713.method_3056(arg0, arg3, arg4, arg5, arg6, arg7, arg8);
    }

    // Sounds go to the sound manager.
    @Override public void method_8486(double arg0, double arg1, double arg2, class_3414 arg3, class_3419 arg4, float arg5, float arg6, boolean arg7) { // playSound
        this.client.method_1483().method_4873(new class_1109(arg3, arg4, arg5, arg6, arg0, arg1, arg2));
    }
    @Override public void method_45446(class_2338 arg0, class_3414 arg1, class_3419 arg2, float arg3, float arg4, boolean arg5) { // playSoundAtBlockCenter
        this.method_8486(arg0.method_10263() + 0.5, arg0.method_10264() + 0.5, arg0.method_10260() + 0.5, arg1, arg2, arg3, arg4, arg5);
    }
    @Override public void method_55116(class_1297 arg0, class_3414 arg1, class_3419 arg2, float arg3, float arg4) { // playSoundFromEntity
        this.client.method_1483().method_4873(new class_1106(arg1, arg2, arg3, arg4, arg0, this.field_9229.method_43055()));
    }
    @Override public void method_43128(class_1297 arg0, double arg1, double arg2, double arg3, class_3414 arg4, class_3419 arg5, float arg6, float arg7) { // playSound
        // On the client only the local player's own sounds play here; the rest come from the server.
        if (arg0 == this.client.field_1724) this.method_8486(arg1, arg2, arg3, arg4, arg5, arg6, arg7, false);
    }

    /**
     * Host side: one client tick of mirroring. Time and weather are copied, entities are created,
     * moved and removed by id, block entities are created and loaded from their update data, and
     * the status bytes and sounds the server sent since the last sync reach the client.
     */
    public void syncFromServer(class_3222 serverPlayer) {
        class_3218 server = this.serverWorld;
        this.time = server.method_8510();
        this.timeOfDay = server.method_8532();
        this.raining = server.method_8419();
        this.thundering = server.method_8546();
        this.field_9253 = server.field_9253;
        this.field_9235 = server.field_9235;
        this.field_9251 = server.field_9251;
        this.field_9234 = server.field_9234;

        // Entities by id.
        Set<Integer> seen = new HashSet<>();
        for (class_1297 source : server.entityList()) {
            int id = source.method_5628();
            class_1297 mirror = this.entitiesById.get(id);
            if (mirror == null || mirror.method_5864() != source.method_5864()) {
                if (mirror != null) this.dropEntity(mirror);
                mirror = source == serverPlayer ? this.client.field_1724 : this.createMirror(source);
                if (mirror == null) continue;
                this.entitiesById.put(id, mirror);
                this.entities.add(mirror);
            }
            seen.add(id);
            copyState(source, mirror);
        }
        for (class_1297 mirror : new ArrayList<>(this.entitiesById.values())) {
            if (!seen.contains(mirror.method_5628())) this.dropEntity(mirror);
        }
        List<class_1937.EntityStatus> statuses = server.entityStatuses;
        for (int i = firstNew(statuses, this.lastStatus); i < statuses.size(); i++) {
            class_1937.EntityStatus status = statuses.get(i);
            this.lastStatus = status;
            class_1297 entity = status.entity() == serverPlayer ? this.client.field_1724 : this.entitiesById.get(status.entity().method_5628());
            if (entity != null) entity.method_5711(status.status());
        }

        // Sounds the server played reach the player (not the ones it played itself, which the client plays).
        List<class_1937.PlayedSound> sounds = server.sounds;
        for (int i = firstNew(sounds, this.lastSound); i < sounds.size(); i++) {
            class_1937.PlayedSound sound = sounds.get(i);
            this.lastSound = sound;
            if (sound.id() == null || (serverPlayer != null && sound.source() == serverPlayer)) continue;
            this.client.method_1483().method_4873(new class_1109(class_3414.method_47908(sound.id()), sound.category(), sound.volume(), sound.pitch(), sound.x(), sound.y(), sound.z()));
        }

        // Broken blocks fall apart into block dust, a 4 x 4 x 4 grid spreading from the centre.
        List<class_1937.BlockBreak> breaks = server.blockBreaks;
        for (int i = firstNew(breaks, this.lastBreak); i < breaks.size(); i++) {
            class_1937.BlockBreak broken = breaks.get(i);
            this.lastBreak = broken;
            class_2338 pos = broken.pos();
            for (int dx = 0; dx < 4; dx++) for (int dy = 0; dy < 4; dy++) for (int dz = 0; dz < 4; dz++) {
                double ox = (dx + 0.5) / 4.0, oy = (dy + 0.5) / 4.0, oz = (dz + 0.5) / 4.0;
                this.client.field_1713.addParticle(new class_727(this, pos.method_10263() + ox, pos.method_10264() + oy, pos.method_10260() + oz, ox - 0.5, oy - 0.5, oz - 0.5, broken.state()));
            }
        }

        // Block entities by position, loaded from their update data.
        Set<Long> present = new HashSet<>();
        for (class_2586 source : server.blockEntities()) {
            class_2338 pos = source.method_11016();
            present.add(pos.method_10063());
            class_2586 mirror = this.blockEntities.get(pos.method_10063());
            if (mirror == null || mirror.method_11010().method_26204() != source.method_11010().method_26204()) {
                class_2680 state = source.method_11010();
                if (!(state.method_26204() instanceof class_2343 provider)) continue;
                mirror = provider.method_10123(pos, state);
                if (mirror == null) continue;
                this.addBlockEntity(mirror);
                // as the chunk data brings it
                class_2487 initial = source.method_16887(null);
                if (initial != null) mirror.readUpdateNbt(initial);
            }
            mirror.setCachedState(source.method_11010());
            if (source.method_38235() instanceof class_2622 update && update.getNbt() != null) mirror.readUpdateNbt(update.getNbt());
        }
        for (class_2586 mirror : new ArrayList<>(this.blockEntities.values())) {
            if (!present.contains(mirror.method_11016().method_10063())) this.removeBlockEntity(mirror.method_11016());
        }
    }

    private class_1937.EntityStatus lastStatus;
    private class_1937.PlayedSound lastSound;
    private class_1937.BlockBreak lastBreak;

    // The index after the last one handled (the lists drop their oldest entries).
    private static <T> int firstNew(List<T> list, T last) {
        if (last == null) return 0;
        for (int i = list.size() - 1; i >= 0; i--) if (list.get(i) == last) return i + 1;
        return 0;
    }

    private void dropEntity(class_1297 mirror) {
        this.entitiesById.remove(mirror.method_5628());
        this.entities.remove(mirror);
        if (mirror != this.client.field_1724) mirror.method_5650(class_1297.class_5529.field_26999);
    }

    private static final class_238 ALL = new class_238(-3.0E7, -2048, -3.0E7, 3.0E7, 4096, 3.0E7);

    private class_1297 createMirror(class_1297 source) {
        class_1297 mirror = source.method_5864().method_5883(this, class_3730.field_16459);
        if (mirror == null) return null;
        mirror.hostSetId(source.method_5628());
        mirror.hostSetUuid(source.method_5667());
        return mirror;
    }

    private static void copyState(class_1297 source, class_1297 mirror) {
        mirror.method_5814(source.method_23317(), source.method_23318(), source.method_23321());
        class_243 velocity = source.method_18798();
        if (velocity != null) mirror.method_18799(velocity);
        mirror.method_36456(source.method_36454());
        mirror.method_36457(source.method_36455());
        if (source.field_6011 != null && mirror.field_6011 != null) mirror.field_6011.hostCopyFrom(source.field_6011);
    }

    /** Host side: ticks the client's entities (not the local player, which the client ticks) and the block entities' client tickers. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickEntities() {
        for (class_1297 entity : new ArrayList<>(this.entitiesById.values())) {
            if (entity == this.client.field_1724 || entity.method_31481()) continue;
            // as the world does before each tick
            entity.resetPosition();
            entity.field_6012++;
            entity.method_5773();
        }
        for (class_2586 blockEntity : new ArrayList<>(this.blockEntities.values())) {
            class_2680 state = blockEntity.method_11010();
            if (!(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, (class_2591) blockEntity.getType());
            if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
        }
    }
}

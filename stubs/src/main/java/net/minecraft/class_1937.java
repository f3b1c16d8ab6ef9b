// Stand-in for Minecraft 1.21.8's World (class_1937): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The host's world: blocks per position over a flat default (stone below y=63, a grass block at
 * y=63, air above, air below the bottom), block entities made by their block, entities in a list,
 * weather gradients, time, and what was played or shown (sounds, entity statuses).
 */
public abstract class class_1937 implements class_1936,class_10598 {
    public class_5819 field_9229; // random
    public class_5269 field_9232; // properties
    public float field_9234; // thunderGradient
    public float field_9235; // rainGradient
    public boolean field_9236; // isClient
    public float field_9251; // thunderGradientPrev
    public float field_9253; // rainGradientPrev
    public static class_5321 field_25179 = class_5321.method_29179(null, class_2960.method_60656("overworld")); // OVERWORLD
    private class_5321<class_1937> registryKey;

    /** The flat rule: ground is stone up to GROUND_Y - 1, a grass block at GROUND_Y, air above. */
    public static final int GROUND_Y = 63;
    public static final int BOTTOM_Y = -64;
    public static final int HEIGHT = 384;
    public static final int SEA_LEVEL = 63;

    /** A sound played in this world: a run can read them. */
    public record PlayedSound(class_2960 id, double x, double y, double z, class_3419 category, float volume, float pitch, class_1297 source) { }
    /** An entity status sent (sendEntityStatus): the client mirror may replay them. */
    public record EntityStatus(class_1297 entity, byte status) { }
    /** A block broken (breakBlock): the client mirror shows its break particles. */
    public record BlockBreak(class_2338 pos, class_2680 state) { }

    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<EntityStatus> entityStatuses = new ArrayList<>();
    public final List<BlockBreak> blockBreaks = new ArrayList<>();
    /** Blocks that differ from the flat rule, by BlockPos.asLong. */
    protected final Map<Long, class_2680> blocks = new HashMap<>();
    protected final Map<Long, class_2586> blockEntities = new LinkedHashMap<>();
    /** Per column (x, z packed like a ChunkPos), the highest Y ever set: nothing differs from the flat rule above it. */
    protected final Map<Long, Integer> columnTop = new HashMap<>();
    protected final Map<Long, class_2818> chunks = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    protected final class_2874 dimension = new class_2874();
    protected final class_2784 worldBorder = new class_2784();
    @SuppressWarnings("unchecked")
    protected class_6880<class_1959> biome = new class_6880.class_6883<>(null, (class_5321<class_1959>) class_1972.field_9451, class_1959.PLAINS); // plains, with its key
    protected long time;
    private int neighbourDepth;

    // The host's own worlds start from this one.
    protected class_1937() {
        this(new HostProperties(), null, null, null, false, false, 0L, 512);
    }
    /**
     * The registry manager, dimension entry, debug flag and maxChainedNeighborUpdates are not read
     * in this stub, unlike Minecraft's World. Neighbour chains stop at a fixed depth of 512
     * instead.
     */
    protected class_1937(class_5269 properties, class_5321<class_1937> registryRef, class_5455 registryManager, class_6880<class_2874> dimensionEntry,
                         boolean isClient, boolean debugWorld, long seed, int maxChainedNeighborUpdates) {
        this.field_9232 = properties == null ? new HostProperties() : properties;
        this.registryKey = registryRef == null ? (class_5321<class_1937>) field_25179 : registryRef;
        this.field_9236 = isClient;
        this.field_9229 = HostRandom.of(seed ^ class_5819.Local.nextSeed());
        this.dimension.comp_642 = true;
    }

    // ---- blocks ----

    /** The flat rule's state at a position. */
    public static class_2680 defaultStateAt(int y) {
        if (y < BOTTOM_Y || y >= BOTTOM_Y + HEIGHT) return class_2246.field_10124.method_9564();
        if (y < GROUND_Y) return class_2246.field_10340.method_9564();
        if (y == GROUND_Y) return class_2246.field_10219.method_9564();
        return class_2246.field_10124.method_9564();
    }

    public static boolean isAirState(class_2680 state) {
        return state == null || state.method_26204() == class_2246.field_10124 || state.method_26215();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) { // getBlockState
        class_2680 state = this.blocks.get(pos.method_10063());
        // Outside the build height this gives plain air in this stub, unlike Minecraft, which
        // gives void air there.
        return state != null ? state : defaultStateAt(pos.method_10264());
    }

    @Override
    public class_3610 method_8316(class_2338 pos) { // getFluidState
        return this.method_8320(pos).method_26227();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) { // getBlockEntity
        return this.blockEntities.get(pos.method_10063());
    }

    public java.util.Collection<class_2586> blockEntities() {
        return this.blockEntities.values();
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { // setBlockState
        return this.method_8652(pos, state, 3);
    }

    /**
     * Flags: 1 notify neighbours (neighborUpdate), 2 notify listeners (client), 16 no shape
     * updates (getStateForNeighborUpdate of the neighbours), 64 moved.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { // setBlockState
        if (state == null) return false;
        int y = pos.method_10264();
        if (y < BOTTOM_Y || y >= BOTTOM_Y + HEIGHT) return false;
        class_2338 at = pos.method_10062();
        long key = at.method_10063();
        class_2680 old = this.method_8320(at);
        if (old == state) return false;
        if (state == defaultStateAt(y)) this.blocks.remove(key); else this.blocks.put(key, state);
        this.columnTop.merge(class_1923.method_8331(at.method_10263(), at.method_10260()), y, Math::max);
        class_2248 oldBlock = old.method_26204();
        class_2248 newBlock = state.method_26204();
        // the old block is told it is replaced (onStateReplaced), before its block entity goes
        if (oldBlock != newBlock && this instanceof class_3218 serverWorld && (flags & 512) == 0) {
            oldBlock.method_66388(old, serverWorld, at, (flags & 64) != 0);
        }
        // block entity: removed with its block, made by the new block's provider
        class_2586 be = this.blockEntities.get(key);
        if (be != null && (oldBlock != newBlock || !(newBlock instanceof class_2343))) {
            this.blockEntities.remove(key);
            be = null;
        }
        if (be != null) {
            be.setCachedState(state);
        }
        if (!this.field_9236 && (flags & 512) == 0) {
            newBlock.method_9615(state, this, at, old, (flags & 64) != 0); // onBlockAdded
        }
        if (newBlock instanceof class_2343 provider && this.blockEntities.get(key) == null && this.method_8320(at) == state) {
            class_2586 created = provider.method_10123(at, state);
            if (created != null) this.addBlockEntity(created);
        }
        this.chunkAt(at.method_10263() >> 4, at.method_10260() >> 4).needsSaving = true;
        // In this stub only flags 1, 16, 64 and 512 change anything. Minecraft also sends the
        // change to listeners and clients under flag 2.
        if ((flags & 1) != 0) {
            this.updateNeighbors(at, newBlock);
        }
        if ((flags & 16) == 0 && this.neighbourDepth < 512) {
            this.neighbourDepth++;
            try {
                for (class_2350 dir : class_2350.values()) {
                    class_2338 other = at.method_10093(dir);
                    class_2680 otherState = this.method_8320(other);
                    class_2680 updated = otherState.method_26204().method_9559(otherState, this, this, other, dir.method_10153(), at, state, this.field_9229);
                    if (updated != null && updated != otherState) {
                        this.method_8652(other, updated, flags & ~1 & ~32);
                    }
                }
            } finally {
                this.neighbourDepth--;
            }
        }
        return true;
    }

    /** Adds a block entity at its position (replacing one there) and binds it to this world. */
    public void addBlockEntity(class_2586 be) {
        be.field_11863 = this;
        this.blockEntities.put(be.method_11016().method_10063(), be);
    }

    public void removeBlockEntity(class_2338 pos) {
        this.blockEntities.remove(pos.method_10063());
    }

    /** Calls neighborUpdate on the six neighbours of pos. */
    public void updateNeighbors(class_2338 pos, class_2248 source) {
        if (this.neighbourDepth >= 512) return;
        this.neighbourDepth++;
        try {
            for (class_2350 dir : class_2350.values()) {
                class_2338 other = pos.method_10093(dir);
                this.method_41410(this.method_8320(other), other, source, null, false);
            }
        } finally {
            this.neighbourDepth--;
        }
    }

    public void method_41410(class_2680 state, class_2338 pos, class_2248 source, class_9904 orientation, boolean notify) { // updateNeighbor
        if (state == null) return;
        state.method_26204().method_9612(state, this, pos, source, orientation, notify);
    }

    @Override
    public boolean method_22352(class_2338 pos, boolean drop) { // breakBlock
        class_2680 state = this.method_8320(pos);
        if (isAirState(state)) return false;
        // Drops are made from the state alone, unlike Minecraft, which also passes the block
        // entity and the breaking entity to dropStacks.
        if (drop && !this.field_9236) class_2248.method_9497(state, this, pos);
        this.blockBreaks.add(new BlockBreak(pos.method_10062(), state));
        if (this.blockBreaks.size() > 10000) this.blockBreaks.remove(0);
        // This always leaves plain air. Minecraft leaves the block state of the fluid there, such
        // as water for a waterlogged block.
        return this.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    // ---- raycasts ----

    /** Walks the blocks from start to end (start block included); the first one the test accepts is hit. */
    public static class_3965 raycastBlocks(class_243 start, class_243 end, Predicate<class_2338> hits) {
        double dx = end.field_1352 - start.field_1352, dy = end.field_1351 - start.field_1351, dz = end.field_1350 - start.field_1350;
        int x = class_3532.method_15357(start.field_1352), y = class_3532.method_15357(start.field_1351), z = class_3532.method_15357(start.field_1350);
        int ex = class_3532.method_15357(end.field_1352), ey = class_3532.method_15357(end.field_1351), ez = class_3532.method_15357(end.field_1350);
        int sx = dx > 0 ? 1 : dx < 0 ? -1 : 0, sy = dy > 0 ? 1 : dy < 0 ? -1 : 0, sz = dz > 0 ? 1 : dz < 0 ? -1 : 0;
        double tdx = sx == 0 ? Double.MAX_VALUE : sx / dx, tdy = sy == 0 ? Double.MAX_VALUE : sy / dy, tdz = sz == 0 ? Double.MAX_VALUE : sz / dz;
        double tx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? 1 - (start.field_1352 - x) : start.field_1352 - x);
        double ty = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? 1 - (start.field_1351 - y) : start.field_1351 - y);
        double tz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? 1 - (start.field_1350 - z) : start.field_1350 - z);
        class_2350 side = class_2350.method_10147((float) -dx, (float) -dy, (float) -dz);
        double t = 0;
        for (int steps = 0; steps < 4096; steps++) {
            class_2338 pos = new class_2338(x, y, z);
            if (hits.test(pos)) {
                return new class_3965(new class_243(start.field_1352 + dx * t, start.field_1351 + dy * t, start.field_1350 + dz * t), side, pos, false);
            }
            if (x == ex && y == ey && z == ez) break;
            if (tx <= ty && tx <= tz) { if (tx > 1) break; t = tx; x += sx; tx += tdx; side = sx > 0 ? class_2350.field_11039 : class_2350.field_11034; }
            else if (ty <= tz) { if (ty > 1) break; t = ty; y += sy; ty += tdy; side = sy > 0 ? class_2350.field_11033 : class_2350.field_11036; }
            else { if (tz > 1) break; t = tz; z += sz; tz += tdz; side = sz > 0 ? class_2350.field_11043 : class_2350.field_11035; }
        }
        // The miss side faces along the ray, from start to end. Minecraft's raycast gives the side
        // facing back toward the start.
        class_2350 missSide = class_2350.method_10147((float) dx, (float) dy, (float) dz);
        return class_3965.method_17778(end, missSide, class_2338.method_49638(end));
    }

    @Override
    public class_3965 method_17742(class_3959 context) { // raycast: non-air blocks stop the ray
        // Every non-air block counts as a full cube here, and the context's shape and fluid modes
        // are not read. Minecraft tests the blocks' outline or collision shapes and the fluids.
        return raycastBlocks(context.getStart(), context.getEnd(), p -> !isAirState(this.method_8320(p)));
    }

    @Override
    public class_3965 method_32880(class_5702 context) { // raycast by block state predicate
        return raycastBlocks(context.start, context.end, p -> context.statePredicate.test(this.method_8320(p)));
    }

    // ---- redstone ----

    /** Power that the block at pos emits toward the given direction (its weak power). */
    public int getEmittedRedstonePower(class_2338 pos, class_2350 direction) {
        class_2680 state = this.method_8320(pos);
        // Only the weak power is read. Minecraft also takes the strong power a solid block
        // receives from its neighbours and keeps the larger of the two.
        return state.method_26204().method_9524(state, this, pos, direction);
    }

    public int getReceivedRedstonePower(class_2338 pos) {
        int max = 0;
        for (class_2350 dir : class_2350.values()) {
            max = Math.max(max, this.getEmittedRedstonePower(pos.method_10093(dir), dir));
            if (max >= 15) return 15;
        }
        return max;
    }

    @Override
    public boolean method_49803(class_2338 pos) { // isReceivingRedstonePower
        return this.getReceivedRedstonePower(pos) > 0;
    }

    // ---- heights, sky, chunks, biome ----

    @Override
    public int method_31607() { return BOTTOM_Y; } // getBottomY

    @Override
    public int method_8615() { return SEA_LEVEL; } // getSeaLevel

    /** One above the highest block of the column that counts for the heightmap type. */
    @Override
    public int method_8624(class_2902.class_2903 type, int x, int z) { // getTopY
        int top = Math.max(GROUND_Y, this.columnTop.getOrDefault(class_1923.method_8331(x, z), GROUND_Y));
        for (int y = top; y >= BOTTOM_Y; y--) {
            class_2680 state = this.method_8320(new class_2338(x, y, z));
            if (class_2902.counts(type, state)) return y + 1;
        }
        return BOTTOM_Y;
    }

    @Override
    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) { // getTopPosition
        return new class_2338(pos.method_10263(), this.method_8624(type, pos.method_10263(), pos.method_10260()), pos.method_10260());
    }

    @Override
    public boolean method_8311(class_2338 pos) { // isSkyVisible: no non-air block above
        // Any non-air block above counts as cover here, glass included. Minecraft decides from the
        // sky light level, which transparent blocks let through.
        int x = pos.method_10263(), z = pos.method_10260();
        int top = this.columnTop.getOrDefault(class_1923.method_8331(x, z), GROUND_Y);
        for (int y = Math.max(pos.method_10264() + 1, GROUND_Y + 1); y <= top; y++) {
            class_2680 state = this.blocks.get(new class_2338(x, y, z).method_10063());
            if (state != null && !isAirState(state)) return false;
        }
        if (pos.method_10264() >= GROUND_Y) return true;
        // below the ground: only when every block up to the ground was taken out
        for (int y = pos.method_10264() + 1; y <= GROUND_Y; y++) {
            if (!isAirState(this.method_8320(new class_2338(x, y, z)))) return false;
        }
        return true;
    }

    @Override
    public int method_8314(class_1944 type, class_2338 pos) { // getLightLevel
        // The light type is not read: the result is 15 under open sky and 0 otherwise. Minecraft
        // also counts block light, such as from torches.
        return this.method_8311(pos) ? 15 : 0;
    }

    @Override
    public class_2874 method_8597() { return this.dimension; } // getDimension

    @Override
    public class_2784 method_8621() { return this.worldBorder; } // getWorldBorder

    /**
     * In this stub every position has the one world biome, unlike Minecraft, where the biome
     * varies by position.
     */
    @Override
    public class_6880<class_1959> method_23753(class_2338 pos) { return this.biome; } // getBiome
    /** Host: the world's one biome becomes the given one (e.g. a cold biome). */
    public void hostSetBiome(class_6880<class_1959> biome) { this.biome = biome; }

    public class_2818 chunkAt(int cx, int cz) {
        return this.chunks.computeIfAbsent(class_1923.method_8331(cx, cz), k -> new class_2818(this, new class_1923(cx, cz)));
    }

    public class_2818 method_8497(int cx, int cz) { return this.chunkAt(cx, cz); } // getChunk

    @Override
    public class_2791 method_8392(int cx, int cz) { return this.chunkAt(cx, cz); } // getChunk

    @Override
    public class_2791 method_22350(class_2338 pos) { return this.chunkAt(pos.method_10263() >> 4, pos.method_10260() >> 4); } // getChunk

    /**
     * Every chunk counts as loaded in this stub. Minecraft asks its chunk manager.
     */
    @Override
    public boolean method_8393(int cx, int cz) { return true; } // isChunkLoaded

    @Override
    public boolean method_22340(class_2338 pos) { return true; } // isChunkLoaded

    public class_2338 method_8536(int x, int y, int z, int mask) { // getRandomPosInChunk
        int r = this.field_9229.method_43054();
        return new class_2338(x + (r & mask), y + (r >> 16 & mask), z + (r >> 8 & mask));
    }

    @Override
    public class_5819 method_8409() { return this.field_9229; } // getRandom

    @Override
    public boolean method_8608() { return this.field_9236; } // isClient

    @Override
    public boolean method_8587(class_1297 entity, class_238 box) { // isSpaceEmpty
        // Any non-air block blocks the box here, and entities and the world border are not
        // checked. Minecraft tests collision shapes, entity collisions and the border.
        for (class_2338 p : class_2338.method_10097(class_2338.method_49637(box.field_1323, box.field_1322, box.field_1321), class_2338.method_49637(box.field_1320 - 1.0E-7, box.field_1325 - 1.0E-7, box.field_1324 - 1.0E-7))) {
            if (!isAirState(this.method_8320(p))) return false;
        }
        return true;
    }

    public boolean method_8505(class_1297 entity, class_2338 pos) { return this.worldBorder.method_11952(pos); } // canPlayerModifyAt

    public class_5321 method_27983() { return this.registryKey; } // getRegistryKey

    // ---- time and weather ----

    public long method_8510() { return this.time; } // getTime

    public long method_8532() { return this.field_9232.method_217(); } // getTimeOfDay

    public boolean method_8530() { return !this.method_23886(); } // isDay

    public boolean method_23886() { // isNight
        // Night is from 13000 up to 23000 ticks into the day. For example, a time of day of 25000
        // gives 1000, which is day. Minecraft decides day from the world's ambient darkness.
        long t = this.method_8532() % 24000L;
        return t >= 13000L && t < 23000L;
    }

    public float method_8442(float delta) { // getSkyAngleRadians
        // The angle is linear in the time of day here. For example, 1000 gives 1000/24000 - 0.25 =
        // -0.2083, wrapped to 0.7917, which is about 4.97 radians. Minecraft bends this fraction
        // with a cosine term.
        double frac = ((this.method_8532() % 24000L) / 24000.0 - 0.25);
        frac = frac - Math.floor(frac);
        return (float) (frac * Math.PI * 2.0);
    }

    public float method_8430(float delta) { return class_3532.method_16439(delta, this.field_9253, this.field_9235); } // getRainGradient

    public void method_8519(float gradient) { // setRainGradient
        float f = class_3532.method_15363(gradient, 0.0F, 1.0F);
        this.field_9253 = f;
        this.field_9235 = f;
    }

    public float method_8478(float delta) { return class_3532.method_16439(delta, this.field_9251, this.field_9234) * this.method_8430(delta); } // getThunderGradient

    public void method_8496(float gradient) { // setThunderGradient
        float f = class_3532.method_15363(gradient, 0.0F, 1.0F);
        this.field_9251 = f;
        this.field_9234 = f;
    }

    public boolean method_8419() { return this.method_8430(1.0F) > 0.2; } // isRaining

    public boolean method_8546() { return this.method_8597().comp_642() && this.method_8478(1.0F) > 0.9; } // isThundering

    public boolean method_8520(class_2338 pos) { // hasRain
        if (!this.method_8419()) return false;
        if (!this.method_8311(pos)) return false;
        if (this.method_8598(class_2902.class_2903.field_13197, pos).method_10264() > pos.method_10264()) return false;
        return this.method_23753(pos).comp_349().method_48162(pos, this.method_8615()) == class_1959.class_1963.field_9382;
    }

    // ---- entities ----

    /** The live entities of this world (a copy). */
    public List<class_1297> entityList() {
        List<class_1297> list = new ArrayList<>();
        for (class_1297 e : this.entities) if (!e.method_31481()) list.add(e);
        return list;
    }

    @Override
    public boolean method_8649(class_1297 entity) { // spawnEntity
        if (entity == null || entity.method_31481()) return false;
        if (!this.entities.contains(entity)) this.entities.add(entity);
        return true;
    }

    public void method_30771(class_1297 entity) { this.method_8649(entity); } // spawnEntityAndPassengers

    /** Takes an entity out of the world's list (the entity itself marks itself removed). */
    public void removeEntity(class_1297 entity) {
        this.entities.remove(entity);
    }

    /** Drops the entities that are removed. */
    public void purgeRemoved() {
        this.entities.removeIf(class_1297::method_31481);
    }

    public class_1297 method_8469(int id) { // getEntityById
        for (class_1297 e : this.entities) if (e.method_5628() == id && !e.method_31481()) return e;
        return null;
    }

    public class_1297 method_66347(java.util.UUID uuid) { // getEntity by uuid
        if (uuid == null) return null;
        for (class_1297 e : this.entities) if (uuid.equals(e.method_5667()) && !e.method_31481()) return e;
        return null;
    }

    public static class_238 boxOf(class_1297 e) {
        class_238 box = e.method_5829();
        if (box != null) return box;
        return new class_238(e.method_23317(), e.method_23318(), e.method_23321(), e.method_23317(), e.method_23318(), e.method_23321());
    }

    /**
     * Boxes that only touch count as intersecting here, for example one ending at x=1 and one
     * starting at x=1. Minecraft's Box.intersects uses strict comparisons and says no.
     */
    public static boolean intersects(class_238 a, class_238 b) {
        return a.field_1323 <= b.field_1320 && a.field_1320 >= b.field_1323
                && a.field_1322 <= b.field_1325 && a.field_1325 >= b.field_1322
                && a.field_1321 <= b.field_1324 && a.field_1324 >= b.field_1321;
    }

    @Override
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) { // getOtherEntities
        List<class_1297> list = new ArrayList<>();
        for (class_1297 e : this.entityList()) {
            if (e != except && intersects(boxOf(e), box) && (predicate == null || predicate.test(e))) list.add(e);
        }
        return list;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) { // getEntitiesByClass
        List<T> list = new ArrayList<>();
        for (class_1297 e : this.entityList()) {
            if (type.isInstance(e) && intersects(boxOf(e), box)) {
                T t = type.cast(e);
                if (predicate == null || predicate.test(t)) list.add(t);
            }
        }
        return list;
    }

    @Override
    public <T extends class_1309> List<T> method_18467(Class<T> type, class_238 box) { // getNonSpectatingEntities
        return this.method_8390(type, box, e -> !e.method_7325());
    }

    /** Entities of the given type in the box that pass the predicate. */
    public <T extends class_1297> List<T> entitiesOfType(class_1299<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (class_1297 e : this.entityList()) {
            if (e.method_5864() == type && (box == null || intersects(boxOf(e), box))) {
                @SuppressWarnings("unchecked") T t = (T) e;
                if (predicate == null || predicate.test(t)) list.add(t);
            }
        }
        return list;
    }

    @Override
    public List<? extends class_1657> method_18456() { // getPlayers
        List<class_1657> list = new ArrayList<>();
        for (class_1297 e : this.entityList()) if (e instanceof class_1657 p) list.add(p);
        return list;
    }

    @Override
    public class_1657 method_8604(double x, double y, double z, double maxDistance, Predicate<class_1297> predicate) { // getClosestPlayer
        class_1657 best = null;
        double bestSq = -1;
        for (class_1657 p : this.method_18456()) {
            if (predicate != null && !predicate.test(p)) continue;
            double dx = p.method_23317() - x, dy = p.method_23318() - y, dz = p.method_23321() - z;
            double sq = dx * dx + dy * dy + dz * dz;
            if ((maxDistance < 0 || sq < maxDistance * maxDistance) && (bestSq < 0 || sq < bestSq)) {
                best = p;
                bestSq = sq;
            }
        }
        return best;
    }

    @Override
    public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) { // getClosestPlayer
        // ignoreCreative is not read, so only spectators are left out. Minecraft also skips
        // creative players when it is true.
        return this.method_8604(x, y, z, maxDistance, e -> !e.method_7325());
    }

    @Override
    public class_1657 method_18460(class_1297 entity, double maxDistance) { // getClosestPlayer
        return this.method_8604(entity.method_23317(), entity.method_23318(), entity.method_23321(), maxDistance, e -> !e.method_7325());
    }

    @Override
    public class_1657 method_18470(java.util.UUID uuid) { // getPlayerByUuid
        for (class_1657 p : this.method_18456()) if (uuid != null && uuid.equals(p.method_5667())) return p;
        return null;
    }

    public void method_8421(class_1297 entity, byte status) { // sendEntityStatus
        // The status is only recorded, with the oldest entry dropped past 10000. Minecraft sends
        // it to the clients tracking the entity.
        this.entityStatuses.add(new EntityStatus(entity, status));
        if (this.entityStatuses.size() > 10000) this.entityStatuses.remove(0);
    }

    // ---- explosions ----

    /** A plain explosion: damages and pushes entities within twice the power, breaks blocks within the power (not for TRIGGER). */
    public void method_8454(class_1297 source, class_1282 damageSource, class_5362 behavior, double x, double y, double z, float power, boolean createFire, class_1937.class_7867 type, class_2394 particle, class_2394 emitterParticle, class_6880 sound) { // createExplosion
        if (this.field_9236) return;
        // createFire and both particles are not read, so no fire is set and no particles appear.
        class_5362 b = behavior == null ? new class_5362() : behavior;
        class_1927 explosion = new HostExplosion(this, source, x, y, z, power);
        class_1282 dmg = damageSource != null ? damageSource : class_1927.method_55108(this, source);
        // The damage here uses the full impact with nothing shielding the entity. With power 4,
        // reach is 8, and an entity 4 blocks away gives impact 0.5 and damage (0.25+0.5)/2*7*8+1 =
        // 22. Minecraft scales the impact by how exposed the entity is along rays.
        double reach = power * 2.0;
        class_238 area = new class_238(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        if (this instanceof class_3218 serverWorld) {
            for (class_1297 e : this.method_8333(null, area, e -> true)) {
                double dx = e.method_23317() - x, dy = e.method_23320() - y, dz = e.method_23321() - z;
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                double q = dist / reach;
                if (q > 1.0) continue;
                double impact = 1.0 - q;
                if (b.hostDamagesEntities()) {
                    e.method_64397(serverWorld, dmg, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
                }
                if (dist > 1.0E-4) {
                    double k = impact * b.hostKnockbackModifier();
                    e.method_5762(dx / dist * k, dy / dist * k, dz / dist * k);
                    e.field_6037 = true;
                }
            }
            if (b.hostDestroysBlocks()) {
                // a trigger explosion (the wind charge's) breaks nothing but works the blocks it reaches
                boolean trigger = type == class_1937.class_7867.field_51779;
                int r = (int) Math.ceil(power);
                class_2338 center = class_2338.method_49637(x, y, z);
                for (int i = -r; i <= r; i++) for (int j = -r; j <= r; j++) for (int k = -r; k <= r; k++) {
                    // Blocks here are taken in a sphere of radius power. Minecraft casts rays
                    // whose strength falls with each block's blast resistance.
                    if (i * i + j * j + k * k > power * power) continue;
                    class_2338 p = center.method_10069(i, j, k);
                    class_2680 state = this.method_8320(p);
                    if (trigger) {
                        state.method_26204().hostOnTriggeredByExplosion(serverWorld, p, state);
                        continue;
                    }
                    // Any block with hardness of zero or more is removed whatever its blast
                    // resistance, and no loot is dropped.
                    if (isAirState(state) || state.method_26204().method_36555() < 0) continue;
                    this.method_8652(p, class_2246.field_10124.method_9564(), 3);
                    state.method_26204().method_9586(serverWorld, p, explosion);
                }
            }
        }
        if (sound != null && sound.comp_349() instanceof class_3414 s) {
            this.method_43128(null, x, y, z, s, class_3419.field_15245, 4.0F, 1.0F);
        }
    }

    public void method_55117(class_1297 source, class_1282 damageSource, class_5362 behavior, double x, double y, double z, float power, boolean createFire, class_1937.class_7867 type) { // createExplosion
        this.method_8454(source, damageSource, behavior, x, y, z, power, createFire, type, null, null, null);
    }

    /** The explosion handed to onDestroyedByExplosion. */
    public static final class HostExplosion implements class_1927 {
        public final class_1937 world;
        public final class_1297 source;
        public final double x, y, z;
        public final float power;
        HostExplosion(class_1937 world, class_1297 source, double x, double y, double z, float power) {
            this.world = world; this.source = source; this.x = x; this.y = y; this.z = z; this.power = power;
        }
    }

    // ---- sounds and particles ----

    private void recordSound(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Sounds are only recorded, with the oldest entry dropped past 10000. Nothing is sent to
        // players.
        this.sounds.add(new PlayedSound(sound == null ? null : sound.method_14833(), x, y, z, category, volume, pitch, source));
        if (this.sounds.size() > 10000) this.sounds.remove(0);
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) { // playSound
        this.recordSound(null, x, y, z, sound, category, volume, pitch);
    }

    public void method_43128(class_1297 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        this.recordSound(except, x, y, z, sound, category, volume, pitch);
    }

    public void method_45446(class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) { // playSoundAtBlockCenter
        this.recordSound(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_55116(class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) { // playSoundFromEntity
        this.recordSound(entity, entity.method_23317(), entity.method_23318(), entity.method_23321(), sound, category, volume, pitch);
    }

    public void method_8466(class_2394 effect, boolean force, boolean canSpawnOnMinimal, double x, double y, double z, double vx, double vy, double vz) { // addParticle
        // force and canSpawnOnMinimal are not read.
        this.method_8406(effect, x, y, z, vx, vy, vz);
    }

    // ---- misc ----

    /** The host's difficulty (NORMAL unless a run changes it). */
    public class_1267 difficulty = class_1267.field_5802;

    @Override
    public class_1267 method_8407() { return this.difficulty; } // getDifficulty

    /**
     * pos is not read. Minecraft builds the local difficulty from the difficulty, the time, the
     * moon size and how long the chunk was inhabited.
     */
    @Override
    public class_1266 method_8404(class_2338 pos) { return new class_1266(); } // getLocalDifficulty

    /** Darkness from the time of day, rain and thunder (0 at noon in clear weather, 11 at night). */
    @Override
    public int method_8594() { // getAmbientDarkness
        double d = 1.0 - (Math.cos(this.method_8442(1.0F)) * 2.0 + 0.5);
        d = 1.0 - Math.max(0.0, Math.min(1.0, d));
        d *= 1.0 - this.method_8430(1.0F) * 5.0 / 16.0;
        d *= 1.0 - this.method_8478(1.0F) * 5.0 / 16.0;
        return (int) ((1.0 - d) * 11.0);
    }

    private final class_8109 damageSources = new class_8109(); // one per world, so its sources compare by identity
    public class_8109 method_48963() { return this.damageSources; } // getDamageSources

    public static enum class_7867 {
        field_40891, field_51779;
    }

    /** Plain world properties: weather flags and timers, time of day. */
    public static class HostProperties implements class_5268 {
        public boolean raining, thundering;
        public int rainTime, thunderTime, clearWeatherTime;
        public long timeOfDay = 1000L;
        @Override public boolean method_156() { return this.raining; } // isRaining
        @Override public void method_157(boolean v) { this.raining = v; } // setRaining
        @Override public boolean method_203() { return this.thundering; } // isThundering
        @Override public void method_147(boolean v) { this.thundering = v; } // setThundering
        @Override public long method_217() { return this.timeOfDay; } // getTimeOfDay
        @Override public int method_145() { return this.thunderTime; } // getThunderTime
        @Override public int method_155() { return this.clearWeatherTime; } // getClearWeatherTime
        @Override public void method_164(int v) { this.rainTime = v; } // setRainTime
        @Override public void method_167(int v) { this.clearWeatherTime = v; } // setClearWeatherTime
        @Override public void method_173(int v) { this.thunderTime = v; } // setThunderTime
        @Override public int method_190() { return this.rainTime; } // getRainTime
    }

    /** A java.util.Random behind Minecraft's Random interface, for the host's own worlds. */
    public static final class HostRandom implements class_5819 {
        private final java.util.Random random;
        private HostRandom(long seed) { this.random = new java.util.Random(seed); }
        public static class_5819 of(long seed) {
            class_5819 made = class_5819.method_43049(seed);
            return made != null ? made : new HostRandom(seed);
        }
        @Override public int method_39332(int min, int max) { return min + this.random.nextInt(max - min + 1); }
        @Override public int method_43048(int bound) { return this.random.nextInt(bound); }
        @Override public int method_43054() { return this.random.nextInt(); }
        @Override public long method_43055() { return this.random.nextLong(); }
        @Override public boolean method_43056() { return this.random.nextBoolean(); }
        @Override public float method_43057() { return this.random.nextFloat(); }
        @Override public double method_43058() { return this.random.nextDouble(); }
        @Override public double method_43059() { return this.random.nextGaussian(); }
    }
}

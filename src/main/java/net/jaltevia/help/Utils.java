package net.jaltevia.help;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import com.mojang.serialization.Codec;

import net.minecraft.class_11368;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_5702;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8949;
import net.minecraft.class_9749;
import net.jaltevia.entity.breezling.BreezlingEntity;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.TornadoStats;

import org.jetbrains.annotations.Nullable;

/**
 * Static helpers shared by the whole mod: distances, sight tests, block and entity checks,
 * sounds, particles and small conversions.
 */
public class Utils {

    /**
     * Stands for "no position" where null cannot be stored (packed longs, tracked data, saved
     * properties). It lies below every world's build limit.
     */
    public static final class_2338 effectivelyNull = new class_2338(0, -2048, 0);

    private static final class_2350[] HORIZONTALS = {class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034};

    /**
     * The six directions in the order of the wind particle direction codes 100 to 105.
     */
    private static final class_2350[] WIND_PARTICLE_DIRECTIONS = {class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034};

    /**
     * Speed of a wind particle with a forced direction, per tick.
     */
    private static final double FORCED_WIND_PARTICLE_SPEED = 0.4D;

    // DISTANCES

    public static double distanceXYZ(class_2338 a, class_2338 b) {
        return Math.sqrt(squaredDistanceTo(a, b));
    }

    public static double distanceXYZ(class_243 a, class_243 b) {
        return Math.sqrt(squaredDistanceTo(a, b));
    }

    public static double distanceXZ(class_2338 a, class_2338 b) {
        return Math.sqrt(squaredDistanceXZ(a, b));
    }

    public static double distanceXZ(int x1, int z1, int x2, int z2) {
        double dx = x1 - x2;
        double dz = z1 - z2;
        return Math.sqrt(dx * dx + dz * dz);
    }

    public static double squaredDistanceTo(class_2338 a, class_2338 b) {
        double dx = a.method_10263() - b.method_10263();
        double dy = a.method_10264() - b.method_10264();
        double dz = a.method_10260() - b.method_10260();
        return dx * dx + dy * dy + dz * dz;
    }

    public static double squaredDistanceTo(class_243 a, class_243 b) {
        return squaredDistanceTo(a.field_1352, a.field_1351, a.field_1350, b);
    }

    public static double squaredDistanceTo(double x, double y, double z, class_243 b) {
        double dx = x - b.field_1352;
        double dy = y - b.field_1351;
        double dz = z - b.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public static double squaredDistanceXZ(class_2338 a, class_2338 b) {
        double dx = a.method_10263() - b.method_10263();
        double dz = a.method_10260() - b.method_10260();
        return dx * dx + dz * dz;
    }

    public static double squaredDistanceXZ(class_243 a, class_243 b) {
        return squaredDistanceXZ(a.field_1352, a.field_1350, b);
    }

    public static double squaredDistanceXZ(double x, double z, class_243 b) {
        double dx = x - b.field_1352;
        double dz = z - b.field_1350;
        return dx * dx + dz * dz;
    }

    /**
     * The tornado sound range of a type is its stats' soundDist.
     */
    public static boolean withinTornadoSoundRange(class_243 listener, class_243 tornado, byte type) {
        int range = TornadoStats.get(TornadoEntity.getTornadoTypeFrom(type)).soundDist;
        return squaredDistanceTo(listener, tornado) < range * range;
    }

    // CONVERSIONS

    /**
     * The centre of the block.
     */
    public static class_243 convertBlockPosToVec(class_2338 pos) {
        return new class_243(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D);
    }

    /**
     * Reads a position written as three ints named prefix + X, Y and Z; null when any is absent.
     */
    @Nullable
    public static class_2338 readBlockPos(class_11368 nbt, String prefix) {
        Optional<Integer> x = nbt.method_71426(prefix + "X", Codec.INT);
        Optional<Integer> y = nbt.method_71426(prefix + "Y", Codec.INT);
        Optional<Integer> z = nbt.method_71426(prefix + "Z", Codec.INT);
        if (x.isEmpty() || y.isEmpty() || z.isEmpty()) return null;
        return new class_2338(x.get(), y.get(), z.get());
    }

    /**
     * The code (100 to 105) a wind particle reads as a forced direction.
     */
    public static double getWindParticleDirectionForManual(class_2350 dir) {
        for (int i = 0; i < WIND_PARTICLE_DIRECTIONS.length; i++) {
            if (WIND_PARTICLE_DIRECTIONS[i] == dir) return 100 + i;
        }
        return 0;
    }

    /**
     * The velocity of a wind particle for a direction code from getWindParticleDirectionForManual.
     */
    public static class_243 getWindParticleVectorFromByte(byte code) {
        class_2350 dir = WIND_PARTICLE_DIRECTIONS[code - 100];
        return new class_243(dir.method_62675().method_10263() * FORCED_WIND_PARTICLE_SPEED,
                dir.method_62675().method_10264() * FORCED_WIND_PARTICLE_SPEED,
                dir.method_62675().method_10260() * FORCED_WIND_PARTICLE_SPEED);
    }

    // COLOURS

    /**
     * Blends two RGB colours channel by channel; ticks of maxTicks gives the share of end.
     */
    public static int interpolateColor(int start, int end, int ticks, int maxTicks) {
        return interpolateColorT(start, end, (float) ticks / (float) maxTicks);
    }

    /**
     * Blends two RGB colours channel by channel; t (clamped to 0..1) is the share of end.
     */
    public static int interpolateColorT(int start, int end, float t) {
        t = Math.max(0.0F, Math.min(1.0F, t));
        int r = (int) (((start >> 16) & 0xFF) + (((end >> 16) & 0xFF) - ((start >> 16) & 0xFF)) * t);
        int g = (int) (((start >> 8) & 0xFF) + (((end >> 8) & 0xFF) - ((start >> 8) & 0xFF)) * t);
        int b = (int) ((start & 0xFF) + ((end & 0xFF) - (start & 0xFF)) * t);
        return (r << 16) | (g << 8) | b;
    }

    // RANDOM

    /**
     * A random float from 0 up to max.
     */
    public static float getVerySmallFloat(class_5819 random, float max) {
        return random.method_43057() * max;
    }

    public static class_2350 randomHorizontal(class_5819 random) {
        return HORIZONTALS[random.method_43048(HORIZONTALS.length)];
    }

    // ANGLES

    /**
     * Moves angle by whole turns so it lies within 180 degrees of around, for smooth lerping.
     */
    public static float wrapAngleAround(float angle, float around) {
        while (angle - around < -180.0F) angle += 360.0F;
        while (angle - around >= 180.0F) angle -= 360.0F;
        return angle;
    }

    public static void lookAtVec(class_1297 entity, class_243 target, float maxYawChange, float maxPitchChange) {
        lookAtVec(entity, target, maxYawChange, maxPitchChange, false);
    }

    /**
     * Turns yaw (and head yaw) and pitch towards target by at most the given degrees, measured
     * from the eyes or from the feet.
     */
    public static void lookAtVec(class_1297 entity, class_243 target, float maxYawChange, float maxPitchChange, boolean fromEyes) {
        double dx = target.field_1352 - entity.method_23317();
        double dy = target.field_1351 - (fromEyes ? entity.method_23320() : entity.method_23318());
        double dz = target.field_1350 - entity.method_23321();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float targetYaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float targetPitch = (float) (-(Math.atan2(dy, horizontal) * 180.0D / Math.PI));
        float yaw = changeAngle(entity.method_36454(), targetYaw, maxYawChange);
        entity.method_36456(yaw);
        entity.method_5847(yaw);
        entity.method_36457(changeAngle(entity.method_36455(), targetPitch, maxPitchChange));
    }

    private static float changeAngle(float from, float to, float max) {
        float delta = wrapAngleAround(to, from) - from;
        return from + Math.max(-max, Math.min(max, delta));
    }

    /**
     * A point relative to the entity's facing: x to its left, y up, z forward. The head yaw is
     * used instead of the yaw when useHeadYaw is set.
     */
    public static class_243 getOffsetVecForRotation(class_1297 entity, float x, float y, float z, boolean useHeadYaw) {
        double rad = Math.toRadians(useHeadYaw ? entity.method_5791() : entity.method_36454());
        double sin = Math.sin(rad);
        double cos = Math.cos(rad);
        double offX = -sin * z + cos * x;
        double offZ = cos * z + sin * x;
        return new class_243(entity.method_23317() + offX, entity.method_23318() + y, entity.method_23321() + offZ);
    }

    // ENTITIES

    /**
     * Creative and spectator players, and spectating entities, are left alone by storms and mobs.
     */
    public static boolean inInvalidMode(class_1297 entity) {
        return entity.method_7325() || entity instanceof class_1657 player && player.method_68878();
    }

    /**
     * Wind creatures and tornadoes are not moved by wind.
     */
    public static boolean isWindImmuneMob(class_1297 entity) {
        return entity instanceof TornadoEntity || entity instanceof BreezlingEntity || entity instanceof class_8949;
    }

    /**
     * True when the horizontal velocity is below what vanilla rounds to 0 (0.003).
     */
    public static boolean isVelocityZero(class_1297 entity) {
        class_243 v = entity.method_18798();
        return v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350 < 0.003D * 0.003D;
    }

    public static void setVelocityY(class_1297 entity, double y) {
        class_243 v = entity.method_18798();
        entity.method_18800(v.field_1352, y, v.field_1350);
    }

    public static List<class_1657> getPlayersIn(class_1937 world, class_238 box) {
        return world.method_8390(class_1657.class, box, p -> true);
    }

    public static boolean isPlayerWithin(class_1937 world, class_238 box) {
        return !getPlayersIn(world, box).isEmpty();
    }

    // BLOCKS

    /**
     * Blocks that are neither solid nor liquid (air, plants, torches...) can be passed through.
     */
    public static boolean canPassThrough(class_2248 block) {
        return block.method_9538(block.method_9564());
    }

    public static boolean canPassThrough(class_1936 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return state.method_26204().method_9538(state);
    }

    /**
     * True when no block below pos, within height blocks, stops a fall.
     */
    public static boolean isTooHighFromGround(class_1937 world, class_2338 pos, int height) {
        for (int i = 1; i <= height; i++) {
            if (!canPassThrough(world, pos.method_10087(i))) return false;
        }
        return true;
    }

    /**
     * True when it snows rather than rains at pos.
     */
    public static boolean hasSnow(class_1937 world, class_2338 pos) {
        return world.method_23753(pos).comp_349().method_48162(pos, world.method_8615()) == class_1959.class_1963.field_9383;
    }

    public static boolean isBiomeForest(class_6880<class_1959> biome) {
        return biome.method_40230().isPresent() && biome.method_40230().get().method_29177().method_12832().contains("forest");
    }

    /**
     * Warm and lukewarm oceans (deep ones included).
     */
    public static boolean isTropicalOcean(class_5321<class_1959> biome) {
        String path = biome.method_29177().method_12832();
        return path.contains("warm") && path.contains("ocean");
    }

    /**
     * True when the chunk holds references to a structure, i.e. a structure reaches into it.
     */
    public static boolean isStructureNearby(class_2791 chunk) {
        return !chunk.method_12179().isEmpty();
    }

    /**
     * Acts on the block as a wind charge would: a wind charge burst centred on it that triggers
     * doors, gates, buttons, levers and candles, without damage or knockback.
     */
    public static void windChargeInteract(class_3218 world, class_2338 pos, class_2680 state) {
        class_9749 behavior = new class_9749(true, false, Optional.of(0.0F), class_7923.field_41175.method_46733(class_3481.field_49051).map(Function.identity()));
        world.method_8454(null, null, behavior, pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, 1.2F, false, class_1937.class_7867.field_51779, class_2398.field_49139, class_2398.field_49140, class_3417.field_49044);
    }

    // SIGHT

    private static boolean rayMisses(class_1937 world, class_243 from, class_243 to, @Nullable class_1297 entity) {
        return world.method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, entity)).method_17783() == class_239.class_240.field_1333;
    }

    /**
     * Nothing with a collision shape lies between from and the centre of pos.
     */
    public static boolean canSeePos(class_1937 world, class_243 from, class_2338 pos) {
        return rayMisses(world, from, convertBlockPosToVec(pos), null);
    }

    public static boolean canSeeVec(class_1937 world, class_243 from, class_243 to) {
        return rayMisses(world, from, to, null);
    }

    /**
     * As canSeePos, but leaves do not block the view.
     */
    public static boolean canSeePosWithLeaves(class_1937 world, class_243 from, class_2338 pos) {
        return world.method_32880(new class_5702(from, convertBlockPosToVec(pos), s -> !s.method_26204().method_9538(s) && !Materials.isLeaves(s))).method_17783() == class_239.class_240.field_1333;
    }

    /**
     * From the entity's eyes to the centre of pos, nothing in between.
     */
    public static boolean canSeePosDirect(class_1297 entity, class_2338 pos) {
        return rayMisses(entity.method_37908(), entity.method_33571(), convertBlockPosToVec(pos), entity);
    }

    /**
     * From the entity's eyes to the centre of pos through air only.
     */
    public static boolean canSeePosDirectOnlyAir(class_1297 entity, class_2338 pos) {
        return entity.method_37908().method_32880(new class_5702(entity.method_33571(), convertBlockPosToVec(pos), s -> !s.method_26215())).method_17783() == class_239.class_240.field_1333;
    }

    /**
     * From the entity's eyes to pos; the block at pos itself does not hide it.
     */
    public static boolean canSeeFair(class_1297 entity, class_2338 pos) {
        class_3965 hit = entity.method_37908().method_17742(new class_3959(entity.method_33571(), convertBlockPosToVec(pos), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, entity));
        return hit.method_17783() == class_239.class_240.field_1333 || hit.method_17777().equals(pos);
    }

    /**
     * As canSeeFair, also counting pos as seen when the block above it is seen.
     */
    public static boolean canSeeGenerous(class_1297 entity, class_2338 pos) {
        return canSeeFair(entity, pos) || canSeeFair(entity, pos.method_10084());
    }

    /**
     * Whether a (possibly solid) block at from is in view of pos: the ray from pos reaches from,
     * or hits from itself.
     */
    public static boolean canSolidPositionSee(class_1937 world, class_2338 from, class_2338 pos) {
        class_3965 hit = world.method_17742(new class_3959(convertBlockPosToVec(pos), convertBlockPosToVec(from), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, null));
        return hit.method_17783() == class_239.class_240.field_1333 || hit.method_17777().equals(from);
    }

    // SOUNDS AND PARTICLES

    /**
     * Plays at the centre of pos. A player as source does not hear it from the server (its own
     * client plays it).
     */
    public static void playSound(@Nullable class_1297 source, class_1937 world, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        world.method_43128(source, pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, sound, category, volume, pitch);
    }

    /**
     * Sends the particles to every player of the world, forced (far range) and important. As
     * with spawnParticles, count 0 makes one particle whose velocity is the delta times speed.
     */
    public static void forceImportantParticles(class_3218 world, class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        for (class_3222 player : world.method_18456()) {
            world.method_14166(player, particle, true, true, x, y, z, count, dx, dy, dz, speed);
        }
    }
}

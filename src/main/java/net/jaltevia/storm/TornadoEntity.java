/*
 * Simulates a tornado as an entity that registers itself in Global's tornado list, steers toward
 * block targets, and drives the TornadoRipper and TornadoRotator built in its constructor. On the
 * side where world.field_9236 is false, each update initializes the storm once by lifting it 72
 * blocks above the surface. It then runs targeting and movement, the ripper, the rotator's grab,
 * the strength lifecycle, particles and wind sound, and finally several removal checks. Strength,
 * the spawning and dying flags and the cloud height live in four tracked entries. The lifecycle is
 * a spawning descent, a steady phase, then a dying rise to cloud height, where a one-time revival
 * can restart it. Removal goes through killStorm, and some exits leave a TornadoReviver behind.
 */
package net.jaltevia.storm;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_6880;
import net.jaltevia.WeatherClassic;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.global.tools.TornadoReviver;
import net.jaltevia.help.BP;
import net.jaltevia.help.Direction2D;
import net.jaltevia.help.Materials;
import net.jaltevia.help.Utils;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.registry.WCParticles;
import net.jaltevia.storm.clusters.StormClusterPE;
import net.jaltevia.storm.debris.DebrisEntity;
import net.jaltevia.storm.source.TornadoParticleSource;

import org.joml.Vector3f;

/**
 * Implements TornadoParticleSource by exposing position, type, stats, strength, cloud height and
 * pull radius; those overrides forward to the entity's own state or to the rotator.
 */
public class TornadoEntity extends class_1314 implements TornadoParticleSource {

    private final class_1937 world;
    /**
     * False until initTornado registers the entity. Clearing it during an update makes that same
     * update kill the storm and, unless it is unloading or dying, leave a reviver.
     */
    private boolean initialized = false;
    /**
     * Smoothed yaw that sets the movement direction; updateAngles moves it 60% of the way toward
     * method_5791 on each call.
     */
    private float realYaw, prevRealYaw;
    /**
     * Block the tornado steers toward. Null means there is no goal, and handleTargetting then
     * zeroes velocity until it picks a new one.
     */
    private class_2338 currentTarget;
    private TornadoStats stats;
    private final TornadoRotator rotator;
    private final TornadoRipper ripper;
    /**
     * Random value in 0..14, rerolled with a 50% chance every 300 updates and exposed through
     * getRandomStrengthVariationFallOff.
     */
    private int pullStrengthVariation = 0;
    /**
     * Set when loaded data carries the unload flag. It blocks registration in initTornado and
     * suppresses the reviver when the storm is then killed.
     */
    private boolean worldUnload = false;
    /**
     * Updates spent chasing a bias target; every 20 updates it is compared with biasTraversalMax
     * to decide whether to give up on that target.
     */
    private int timeTraversingBias = 0;
    private boolean  biasing = false;
    /**
     * Adds 0..7199 updates of lifetime, cut to a third for stats whose time is under 1000.
     */
    private final int timeRandomness;
    private class_1923 prevChunkPos;
    /**
     * Fixed from the entity type in the constructor; any entity type that is not recognised
     * becomes STAGE2.
     */
    private final TornadoStats.Type tornadoType;
    /**
     * Remaining updates during which currentColor stays locked for the funnel particles.
     */
    private int colorChangeTicks = 0;
    private TornadoColor currentColor = null;
    /**
     * Maps each natural color to an RGB vector filled in by the static block; UNIQUE_FLARE has no
     * entry.
     */
    public static final Map<TornadoColor, Vector3f> tornadoColors = new HashMap<>();
    /**
     * Scales the lifetime to 0.6, or 0.4 for spouts, and blocks a second revival at the end of
     * dying.
     */
    private boolean shortenedLife = false;
    private int biasTraversalMax = 500;
    /**
     * Set when the tornado is buried under more than 8 non-passable blocks;
     * getAppropriateYVelocity then climbs until it is above the field_13203 heightmap.
     */
    private boolean ascendToGroundLevel = false;
    private boolean demon;
    /**
     * Value in 0..3 added to the stats speed; it is zero for spouts.
     */
    private final byte speedVary;
    /**
     * Number of dispel calls. Any nonzero count also prevents revival at the end of dying.
     */
    private short dispels = 0;
    private boolean closeToPlayer = false;
    /**
     * Meaning of the values: 0 is unbound, 1 is STAGEX under the alternate custom config, and 2 is
     * set by bindToAlt and kept by initTornado.
     */
    private byte boundToAlt = 0;
    private boolean firenado;
    /**
     * Cached result of tooDeepInGround, refreshed every 60 updates; while it is set, the tornado
     * rises 0.2 per update.
     */
    private boolean modifyGroundLevel = false;
    /**
     * Set on spout revival so that getAppropriateYVelocity returns zero and the spout holds its
     * height.
     */
    private boolean freezeYPos = false;
    /**
     * When set, movement snaps to the cluster's X and Z instead of following currentTarget.
     */
    private StormClusterPE clusterBound = null;
    /**
     * Set after one failed merge roll so that killDueToInvalidPosition does not roll again for
     * this tornado.
     */
    private boolean triedCombine = false;

    /**
     * Stats are looked up once from the type, and the random draws come from the world's random
     * source. Example: a passive firenado chance of 25 in ModConfig gives a probability of 0.25,
     * and entities of type WCEntities.SPOUT are never firenados.
     */
    public TornadoEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
        this.tornadoType = getTornadoTypeFromEntity(entityType);
        this.field_5960 = true;
        this.method_5875(true);
        this.stats = TornadoStats.get(this.tornadoType);
        this.rotator = new TornadoRotator(this);
        this.ripper = new TornadoRipper(this);
        this.world = world;
        this.timeRandomness = world.method_8409().method_43048(7200);
        this.prevChunkPos = null;
        this.speedVary = this.isSpout() ? 0 : (byte)world.method_8409().method_43048(4);
        this.firenado = entityType != WCEntities.SPOUT && world.method_8409().method_43057() < (float)ModConfig.getPassiveFirenadoChance() / 100.0f;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(DYING, false);
        builder.method_56912(SPAWNING, false);
        builder.method_56912(STRENGTH, 0.0f);
        builder.method_56912(STORM_CLOUD_Y, 128);
        super.method_5693(builder);
    }

    /**
     * Vertical offset used by method_23320, which reports Y plus 20.
     */
    public static int getMidCalculation() {
        return 20;
    }

    /**
     * Returns this for chaining. initTornado clears the demon flag again if the type's stats have
     * no demons.
     */
    public TornadoEntity asDemon() {
        this.demon = true;
        this.firenado = false;
        return this;
    }

    /**
     * Returns this for chaining. The lifetime multiplier drops to 0.6 (0.4 for spouts), and the
     * later dying phase cannot revive the storm.
     */
    public TornadoEntity getWithShorterLifespan() {
        this.shortenedLife = true;
        return this;
    }

    public boolean isPassiveFirenado() {
        return this.firenado;
    }

    public boolean boundToAlt() {
        return this.boundToAlt > 0;
    }

    public void bindToAlt() {
        // Only type byte 5 can be bound. initTornado leaves the value 2 untouched while it
        // recomputes the other values.
        if (this.getTornadoType() != 5) return;
        this.boundToAlt = 2;
    }

    public void bindToCluster(StormClusterPE cluster) {
        // STAGEX tornadoes ignore cluster binding.
        if (this.tornadoType == TornadoStats.Type.STAGEX) return;
        this.clusterBound = cluster;
    }

    public boolean isBoundToCluster() {
        return this.clusterBound != null;
    }

    public StormClusterPE getBoundCluster() {
        return this.clusterBound;
    }

    @Override
    public void method_5711(byte status) {
        // Status 35 is broadcast by handleStrength when a dying tornado revives. This branch
        // mirrors that revival's counter reset, shortened life and spout height freeze, and other
        // statuses go to the superclass.
        if (status == 35) {
            this.field_6012 = 0;
            this.shortenedLife = true;
            if (this.isSpout()) {
                this.freezeYPos = true;
            }
        } else {
            super.method_5711(status);
        }
    }

    private void initTornado() {
        // Registration needs an entity that is not unloading, in the field_25179 dimension, with
        // room under Global's tornado cap. Otherwise initialized stays false and the calling
        // update kills the storm.
        if (!this.worldUnload && this.world.method_27983() == class_1937.field_25179 && !Global.overMaxTornadoes()) {
            Global.addTornado(this);
            this.initialized = true;
            if (!this.getStats().hasDemons && this.demon) {
                this.demon = false;
            }
        }
        // Recomputed on every initialization except when bindToAlt has set 2.
        if (this.boundToAlt != 2) {
            this.boundToAlt = (byte)(this.tornadoType == TornadoStats.Type.STAGEX && CustomTornadoConfig.USING_ALT ? 1 : 0);
        }
        class_2791 chunk = this.world.method_22350(this.method_24515());
        int surfaceY = chunk.method_12005(class_2902.class_2903.field_13197, 8, 8);
        // Surface plus 72, capped at 256. Example: a surface of 150 gives 222, and a surface of
        // 200 gives 256. The same height becomes the cloud Y, and the spawning flag makes
        // handleStrength lower the entity from there.
        int height = Math.min(surfaceY + 72, 256);
        this.method_5725(new class_2338(this.method_31477(), height, this.method_31479()), 0.0f, 0.0f);
        this.setCloudY(height);
        this.setSpawning(true);
        this.updateDisabledReviver();
        if (!this.isSpout()) {
            // The wind sound plays 20 blocks above the current position; spouts skip it.
            Utils.playSound(this, this.world, this.method_24515().method_10086(20), WeatherClassic.TORNADO_WIND_DIRECTIONAL, this.method_5634(), 4.0f, 1.0f);
        }
    }

    @Override
    public class_3419 method_5634() {
        return class_3419.field_15252;
    }

    @Override
    public boolean isDestructiveStorm() {
        // Destructive means the stats give the ripper a rip type other than NONE; this also gates
        // the tearing sound.
        return this.getStats().ripType != TornadoRipper.RipType.NONE;
    }

    @Override
    public boolean isSpout() {
        return this.tornadoType == TornadoStats.Type.SPOUT;
    }

    @Override
    public byte getTornadoType() {
        return this.tornadoType.getByte();
    }

    @Override
    public byte getTornadoTypeForRotator() {
        // STAGEX takes its pull behavior from the custom config instead of from its own type byte.
        if (this.tornadoType == TornadoStats.Type.STAGEX) {
            return CustomTornadoConfig.getPullType(false);
        }
        return this.getTornadoType();
    }

    private void handleDirectionalWindSound() {
        // The method only continues on every 10th update where world.method_8608 is false. Because
        // of this gate, each period below fires only when the counter is a multiple of both 10 and
        // that period.
        if ((this.field_6012 % 10 != 0 && this.field_6012 != 20) || this.world.method_8608()) return;
        byte type = this.getTornadoType();
        // Type bytes 5 and above borrow a sound profile from CustomTornadoConfig; type 1 and any
        // unmatched value use the default case.
        if (type >= 5) {
            type = CustomTornadoConfig.getPassiveSoundType();
        }
        float pitch;
        short time;
        float vol;
        switch (type) {
            default: {
                pitch = 0.95f;
                time = 150;
                vol = 8.0f;
                break;
            }
            case 0: {
                pitch = 1.0f;
                time = 140;
                vol = 6.0f;
                break;
            }
            case 2: {
                pitch = 0.9f;
                time = 160;
                vol = 10.0f;
                break;
            }
            case 3: {
                pitch = 0.6f;
                time = 200;
                vol = 12.0f;
                break;
            }
            case 4: {
                pitch = 0.4f;
                time = 210;
                vol = 16.0f;
            }
        }
        // The base gust is sent 0.5 quieter than its table value; the tear volume is not reduced.
        vol -= 0.5f;
        // Example: type 3 sends a gust at volume 11.5 and pitch 0.6 whenever the counter is a
        // multiple of 200.
        if (this.field_6012 % time == 0) {
            WCNetworkServer.sendDirectionalWindPayload((class_3218)this.world, this, vol, pitch, false);
        }
        // On destructive storms, half of the eligible calls also consider a tearing sound, which
        // has its own shorter period.
        boolean tear = this.isDestructiveStorm() && this.world.method_8409().method_43048(2) == 0;
        if (tear) {
            switch (type) {
                default: {
                    pitch = 0.88f;
                    time = 50;
                    vol = 6.0f;
                    break;
                }
                case 0: {
                    pitch = 0.9f;
                    time = 50;
                    vol = 4.0f;
                    break;
                }
                case 2: {
                    pitch = 0.85f;
                    time = 50;
                    vol = 8.0f;
                    break;
                }
                case 3: {
                    pitch = 0.83f;
                    time = 50;
                    vol = 10.0f;
                    break;
                }
                case 4: {
                    pitch = 0.8f;
                    // Combined with the 10-update gate, a period of 55 fires only on multiples of
                    // 110.
                    time = 55;
                    vol = 12.0f;
                }
            }
            if (this.field_6012 % time == 0) {
                WCNetworkServer.sendDirectionalWindPayload((class_3218)this.world, this, vol, pitch, true);
            }
        }
    }

    @Override
    public void method_5773() {
        // Captured before the superclass update so that getPrevChunkPos reflects the chunk held
        // before that call.
        this.prevChunkPos = this.method_31476();
        super.method_5773();
        if (!this.world.field_9236) {
            if (!this.initialized) {
                this.initTornado();
            } else if (!this.method_31481()) {
                Global.addTornado(this);
            }
            // Type 5 storms die when custom tornadoes are disabled. A mismatch between the alt
            // config and the binding kills the storm, or only skips this update while a big
            // network update is pending.
            if (this.getTornadoType() == 5) {
                if (!ModConfig.getEnableCustomTornadoes()) {
                    this.killStorm();
                    Global.messageServer("\u00a7cCustom Tornadoes are Currently Disabled", (class_3218)this.world);
                    return;
                }
                if (CustomTornadoConfig.USING_ALT != this.boundToAlt > 0) {
                    if (!WCNetworkServer.awaitingBigUpdate()) {
                        this.killStorm();
                    }
                    return;
                }
            }
            if (this.field_6012 % 300 == 0 && this.field_5974.method_43048(2) == 0) {
                this.pullStrengthVariation = this.field_5974.method_43048(15);
            }
            this.handleTargetting();
            this.ripper.tick();
            this.rotator.grabEntities();
            this.handleStrength();
            this.tickFX();
            if (!this.demon) {
                this.handleDirectionalWindSound();
            }
            // When Global is over its cap, only the tornado at index 0 of the active list removes
            // itself on its own update.
            if (Global.overMaxTornadoes() && Global.activeTornadoes.get(0) == this) {
                this.killStorm();
                return;
            }
            if (this.killDueToPlayersUnavailable()) {
                // Clearing initialized here sends the storm into the kill-and-revive branch at the
                // end of this update.
                this.initialized = false;
            }
            // Uses world.method_8510 rather than the entity's own counter, so every tornado runs
            // these checks on the same updates.
            if (this.world.method_8510() % 60L == 0L) {
                this.updateDisabledReviver();
                if (this.killDueToInvalidPosition()) {
                    this.killStorm();
                }
            }
            // Reached when initialization failed or players are unavailable. The reviver stores
            // position, type, demon flag, target and alt binding, and it is skipped for storms
            // that are unloading or dying.
            if (!this.initialized) {
                this.killStorm();
                if (!this.worldUnload && !this.getDying()) {
                    Global.weather.addTornadoReviver(new TornadoReviver((class_3218)this.world, this.method_24515(), this.getTornadoType(), this.demon).with(this.currentTarget).binded(this.boundToAlt()));
                }
            }
        }
    }

    /**
     * Registers a TornadoReviver built with off(entity id, dying flag); killStorm later drops
     * revivers whose isOn() is false and whose ID matches this entity.
     */
    private void updateDisabledReviver() {
        Global.weather.addTornadoReviver(new TornadoReviver((class_3218)this.world, this.method_24515(), this.getTornadoType(), this.demon).off(this.method_5628(), this.getDying()).binded(this.boundToAlt()));
    }

    public int getRandomStrengthVariationFallOff() {
        return this.pullStrengthVariation;
    }

    @Override
    public TornadoStats getStats() {
        return this.stats;
    }

    public int getLifetime() {
        // Example: stats time 800 (under 1000) and timeRandomness 3000 add 1000, giving an end of
        // 1800. With shortenedLife, a non-spout gets 1080 and a spout gets 720.
        int tr = this.stats.time < 1000 ? this.timeRandomness / 3 : this.timeRandomness;
        int end = this.getStats().time + tr;
        return (int)((double)end * (this.shortenedLife ? (this.isSpout() ? 0.4 : 0.6) : 1.0));
    }

    public class_1923 getPrevChunkPos() {
        return this.prevChunkPos;
    }

    /**
     * Horizontal distance at which a target counts as reached. Players closer than this plus 5 are
     * not used as bias targets.
     */
    private byte minDistanceFromTarget() {
        return 20;
    }

    public boolean shouldPursuePlayers() {
        // Demons pursue players; STAGEX pursues only when the custom config enables chasing.
        return this.demon || this.tornadoType == TornadoStats.Type.STAGEX && CustomTornadoConfig.getChasePlayers();
    }

    public void handleTargetting() {
        // With a target, the bias time is counted and the tornado moves; every 20 updates the
        // target is dropped if it is within 20 blocks horizontally or the bias has run past
        // biasTraversalMax. Dropping also resets the bias state, so the next update chooses
        // afresh.
        if (this.currentTarget != null) {
            if (this.biasing) {
                ++this.timeTraversingBias;
            }
            this.handleMovement();
            if (this.field_6012 % 20 == 0 && (Utils.distanceXZ(this.currentTarget, this.method_24515()) < (double)this.minDistanceFromTarget() || this.biasing && this.timeTraversingBias > this.biasTraversalMax)) {
                this.currentTarget = null;
                this.biasing = false;
                this.timeTraversingBias = 0;
            }
        } else {
            this.method_18800(0.0, 0.0, 0.0);
            // Without a target, the tornado biases toward the nearest player within 256 blocks if
            // it is spawning with the config option on or it pursues players. That player must be
            // more than 25 blocks away horizontally; otherwise a wander target is picked.
            if (this.getSpawning() && ModConfig.getTornadoesBiasTowardsPlayers() || this.shouldPursuePlayers()) {
                class_1657 player = this.world.method_18460(this, 256.0);
                if (player != null && !(Utils.distanceXZ(player.method_24515(), this.method_24515()) <= (double)(this.minDistanceFromTarget() + 5))) {
                    this.bias(BP.of(player.method_23317(), player.method_23318(), player.method_23321()));
                    // Demons also apply curseWithStormFury to the chosen player each time they
                    // bias toward them.
                    if (this.demon) {
                        WeatherClassic.curseWithStormFury(player, false);
                    }
                    return;
                }
            }
            this.currentTarget = this.getNewTarget();
        }
    }

    /**
     * Combines up to two axis moves. Each distance is 40 for pursuers; otherwise it is 80 with
     * chance 1/4, or 120 or 200 with 3/8 each, then plus 0..39. A direction equal to the opposite
     * of method_5755 is skipped, so the result can be null, and the next update then retries.
     */
    private class_2338 getNewTarget() {
        Direction2D dir = this.getTornadoDirections();
        class_2338 pos = null;
        boolean shortPath = this.shouldPursuePlayers();
        int dist1 = shortPath ? 40 : (this.field_5974.method_43048(4) == 0 ? 80 : (this.field_5974.method_43056() ? 120 : 200));
        int dist2 = shortPath ? 40 : (this.field_5974.method_43048(4) == 0 ? 80 : (this.field_5974.method_43056() ? 120 : 200));
        dist1 += this.field_5974.method_43048(40);
        dist2 += this.field_5974.method_43048(40);
        if (dir.getDirection1() != null && dir.getDirection1() != this.method_5755().method_10153()) {
            pos = this.method_24515().method_10079(dir.getDirection1(), dist1);
        }
        if (dir.getDirection2() != null && dir.getDirection2() != this.method_5755().method_10153()) {
            pos = pos == null ? this.method_24515().method_10079(dir.getDirection2(), dist2) : pos.method_10079(dir.getDirection2(), dist2);
        }
        return pos;
    }

    public void bias(class_2338 pos) {
        // Intensity level 0, forced for shortened-life storms, level 2, and any other level set
        // how long the bias lasts and how far the target is scattered. Example: level 2 allows
        // 1500..2499 updates, with a scatter of 1..18 blocks and then 1..9 blocks in random
        // horizontal directions.
        byte lvl = this.shortenedLife ? (byte)0 : ModConfig.getTornadoBiasIntensityLvl();
        int range;
        switch (lvl) {
            case 0: {
                this.biasTraversalMax = 500 + this.field_5974.method_43048(800);
                range = 50;
                break;
            }
            case 2: {
                this.biasTraversalMax = 1500 + this.field_5974.method_43048(1000);
                range = 18;
                break;
            }
            default: {
                this.biasTraversalMax = 1000 + this.field_5974.method_43048(1500);
                range = 30;
            }
        }
        // Pursuers that have finished spawning get only 200..399 updates. All pursuers aim at the
        // exact position with no scatter.
        if (this.shouldPursuePlayers() && !this.getSpawning()) {
            this.biasTraversalMax = 200 + this.field_5974.method_43048(200);
        }
        this.timeTraversingBias = 0;
        this.currentTarget = this.shouldPursuePlayers() ? pos : pos.method_10079(Utils.randomHorizontal(this.field_5974), 1 + this.field_5974.method_43048(range)).method_10079(Utils.randomHorizontal(this.field_5974), 1 + this.field_5974.method_43048(range / 2));
        this.biasing = true;
    }

    private Direction2D getTornadoDirections() {
        // Rolls 0..7 give two-axis pairs, and rolls 8..15 give single axes with two rolls each.
        // Rolls 16 and 17 fall through to the same single direction as rolls 10 and 11, so that
        // direction gets 4 chances in 18.
        int roll = this.field_5974.method_43048(18);
        switch (roll) {
            case 0: {
                return new Direction2D(class_2350.field_11043, class_2350.field_11034);
            }
            case 1: {
                return new Direction2D(class_2350.field_11035, class_2350.field_11034);
            }
            case 2: {
                return new Direction2D(class_2350.field_11043, class_2350.field_11039);
            }
            case 3: {
                return new Direction2D(class_2350.field_11035, class_2350.field_11039);
            }
            case 4: {
                return new Direction2D(class_2350.field_11034, class_2350.field_11043);
            }
            case 5: {
                return new Direction2D(class_2350.field_11034, class_2350.field_11035);
            }
            case 6: {
                return new Direction2D(class_2350.field_11039, class_2350.field_11043);
            }
            case 7: {
                return new Direction2D(class_2350.field_11039, class_2350.field_11035);
            }
            case 8: {
                return new Direction2D(class_2350.field_11035, null);
            }
            case 9: {
                return new Direction2D(class_2350.field_11035, null);
            }
            case 10: {
                return new Direction2D(class_2350.field_11043, null);
            }
            case 11: {
                return new Direction2D(class_2350.field_11043, null);
            }
            case 12: {
                return new Direction2D(class_2350.field_11034, null);
            }
            case 13: {
                return new Direction2D(class_2350.field_11034, null);
            }
            case 14: {
                return new Direction2D(class_2350.field_11039, null);
            }
            case 15: {
                return new Direction2D(class_2350.field_11039, null);
            }
        }
        return new Direction2D(class_2350.field_11043, null);
    }

    private void handleMovement() {
        // Every 100 updates for demons, or 200 otherwise, scans players in a box extended 128
        // horizontally and 64 vertically, skipping those where method_7325 is true. closeToPlayer
        // is set if any player is within 60 blocks (squared 3600). Spouts fire OCEAN_BREEZE and
        // other non-demons fire TWISTER for each scanned player.
        if (this.field_6012 % (this.demon ? 100 : 200) == 0) {
            this.closeToPlayer = false;
            for (class_1657 player : Utils.getPlayersIn(this.world, this.method_5829().method_1009(128.0, 64.0, 128.0))) {
                if (player.method_7325()) continue;
                if (!this.closeToPlayer && this.method_5858(player) < 3600.0) {
                    this.closeToPlayer = true;
                    // Only the first close player can cause the demon's rage sound, with a 55%
                    // chance per scan.
                    if (this.demon && this.field_5974.method_43057() < 0.55) {
                        Utils.playSound(this, this.world, this.method_24515(), WeatherClassic.GALE_WIGHT_RAGE, this.method_5634(), 5.0f, 0.2f + this.field_5974.method_43057() * 0.1f);
                    }
                }
                if (this.isSpout()) {
                    WeatherClassic.OCEAN_BREEZE.trigger((class_3222)player, this.method_24515(), this.getTornadoType());
                    continue;
                }
                if (this.demon) continue;
                WeatherClassic.TWISTER.trigger((class_3222)player, this.method_24515(), this.getTornadoType());
            }
        }
        this.updateAngles();
        // Cluster-bound tornadoes are placed at the cluster's X and Z on every update and receive
        // only vertical velocity.
        if (this.isBoundToCluster()) {
            class_243 vec = new class_243(this.clusterBound.getPos().method_10216(), this.method_23318(), this.clusterBound.getPos().method_10215());
            this.method_60949(vec, this.method_36454(), this.method_36455());
            Utils.lookAtVec(this, vec, 15.0f, 0.0f);
            this.method_18800(0.0, this.getAppropriateYVelocity(), 0.0);
        } else {
            class_243 vec = Utils.convertBlockPosToVec(this.currentTarget);
            // Turn rate is 90 during the first 20 updates, 0.1 while wandering, and 2.0 while
            // biasing or pursuing, so wandering paths curve slowly.
            Utils.lookAtVec(this, vec, this.field_6012 < 20 ? 90.0f : (!this.biasing && !this.shouldPursuePlayers() ? 0.1f : 2.0f), 0.0f);
            double rads = Math.toRadians(this.realYaw + 90.0f);
            // Demons use a fixed 15, and a stats speed of 0 forces 0. Example: speed 10 with
            // speedVary 2 gives 12 × 0.015 = 0.18 blocks per update along realYaw plus 90 degrees.
            short speed = (short)(!this.demon ? (int)this.getStats().speed + this.speedVary : 15);
            if (this.getStats().speed == 0) {
                speed = 0;
            }
            double vx = Math.cos(rads) * (double)speed * 0.015;
            double vz = Math.sin(rads) * (double)speed * 0.015;
            double vy = this.getAppropriateYVelocity();
            this.method_18800(vx, vy, vz);
        }
    }

    public double getAppropriateYVelocity() {
        // Checked in order: frozen spouts hold still. Demons step 0.2 toward the target Y, going
        // down unless within 1 of the bottom Y, and going up only when the block above is not air.
        // All other storms climb out when buried, sink in air, and rise when too deep in the
        // ground.
        if (this.freezeYPos) return 0.0;
        if (this.demon) {
            if (this.currentTarget != null) {
                if (this.method_23318() > (double)this.currentTarget.method_10264()) {
                    if (this.method_23318() < (double)(this.world.method_31607() + 1)) {
                        return 0.0;
                    }
                    return -0.2;
                }
                if (this.method_23318() < (double)(this.currentTarget.method_10264() - 1) && !this.world.method_8320(this.method_24515().method_10084()).method_26215()) {
                    return 0.2;
                }
            }
            return 0.0;
        }
        int generousness = 3;
        // Every 100 updates, if the tornado is more than 3 below the field_13203 heightmap, it
        // counts non-passable blocks upward until it reaches that height or passes 65 layers. A
        // count above 8 turns the climb on.
        if (this.field_6012 % 100 == 0 && !this.ascendToGroundLevel) {
            int y = this.world.method_8598(class_2902.class_2903.field_13203, this.method_24515()).method_10264();
            int thicknessThreshold = 8;
            if (this.method_23318() < (double)(y - generousness)) {
                int thickness = 0;
                for (int i = 0; i < Math.abs(y - this.method_31478()) && i <= 64; ++i) {
                    class_2248 block = this.world.method_8320(this.method_24515().method_10086(i)).method_26204();
                    if (!Utils.canPassThrough(block)) {
                        ++thickness;
                    }
                    if (thickness > thicknessThreshold) {
                        this.ascendToGroundLevel = true;
                        break;
                    }
                }
            }
        }
        // Climbs 0.2 per update until it is more than 1 above the heightmap, then clears the flag.
        if (this.ascendToGroundLevel) {
            int y = this.world.method_8598(class_2902.class_2903.field_13203, this.method_24515()).method_10264();
            if (this.method_23318() <= (double)(y + 1)) {
                return 0.2;
            }
            this.ascendToGroundLevel = false;
        }
        // In an air block the tornado sinks 0.2 per update, but it holds within 1 of the world's
        // bottom Y.
        if (this.world.method_8320(this.method_24515()).method_26215()) {
            if (this.method_23318() < (double)(this.world.method_31607() + 1)) {
                return 0.0;
            }
            return -0.2;
        }
        if (this.field_6012 % 60 == 0) {
            this.modifyGroundLevel = this.tooDeepInGround();
        }
        if (this.modifyGroundLevel) {
            if (this.world.method_8320(this.method_24515().method_10084()).method_26215()) {
                this.modifyGroundLevel = false;
            }
            return 0.2;
        }
        return 0.0;
    }

    private boolean tooDeepInGround() {
        // When the destruction level is above 1, globally or through the type 5 override, the
        // tornado is too deep only if all four blocks 1..4 above it are non-air. Otherwise a
        // single non-air block directly above is enough.
        if (ModConfig.getTornadoDestructionLvl() > 1 || this.getTornadoType() == 5 && CustomTornadoConfig.getDestructionLvlOverride() > 1) {
            class_2338.class_2339 pos = this.method_24515().method_25503();
            for (int i = 1; i < 5; ++i) {
                pos.method_33098(this.method_31478() + i);
                if (!this.world.method_8320(pos).method_26215()) continue;
                return false;
            }
            return true;
        }
        return !this.world.method_8320(this.method_24515().method_10084()).method_26215();
    }

    private void updateAngles() {
        // Wraps realYaw relative to method_5791 before easing 60% toward it. Example: realYaw 0
        // with method_5791 at 100 gives 60, then 84 on the next call if the target stays.
        this.realYaw = Utils.wrapAngleAround(this.realYaw, this.method_5791());
        this.prevRealYaw = this.realYaw;
        this.prevRealYaw = Utils.wrapAngleAround(this.prevRealYaw, this.realYaw);
        this.realYaw += (this.method_5791() - this.realYaw) * 0.6f;
    }

    public void killStorm() {
        // Detaches each debris entity linked to this storm, either by host or by a TornadoEntity
        // in method_24921. It then drops matching inactive revivers and discards the entity,
        // skipping method_31472 once method_31481 reports removal.
        for (DebrisEntity debris : this.rotator.getDebris()) {
            if (debris.getTornadoHost() == null && !(debris.method_24921() instanceof TornadoEntity)) continue;
            debris.setTornadoHost(null);
            debris.method_7432(null);
        }
        // Matches are collected first so that the reviver collection is not changed while it is
        // being iterated.
        ArrayList<TornadoReviver> blackList = new ArrayList<TornadoReviver>();
        for (TornadoReviver reviver : Global.weather.getRevivers()) {
            if (reviver.isOn() || reviver.getID() != this.method_5628()) continue;
            blackList.add(reviver);
        }
        blackList.forEach(r -> Global.weather.getRevivers().remove(r));
        if (!this.method_31481()) {
            this.method_31472();
        }
        if (this.getTornadoType() == 5) {
            WCNetworkServer.forceBigUpdate();
        }
    }

    private void handleStrength() {
        // Spawning phase: strength is clamped into 40..100 and then raised 0.05 per update while
        // the tornado drops through air. Touching a block ends spawning.
        if (this.getSpawning()) {
            if (this.getStrength() < 40.0f) {
                this.setStrength(40.0f);
            } else if (this.getStrength() >= 100.0f) {
                this.setStrength(100.0f);
            }
            this.setStrength(this.getStrength() + 0.05f);
            if (this.method_55667().method_26215() && this.world.method_8320(this.method_24515().method_10074()).method_26215()) {
                double yPos = this.method_23318();
                // The net step is 0.2 down plus Gaussian noise scaled by 2, so a single update can
                // move up. A step that would fall below bottom Y plus 2 is cancelled.
                yPos -= (double)0.2f - this.field_5974.method_43059() * 2.0;
                if (yPos < (double)(this.world.method_31607() + 2)) {
                    yPos = this.method_23318();
                }
                this.method_5808(this.method_23317(), yPos, this.method_23321(), this.method_36454(), 0.0f);
            } else {
                this.setSpawning(false);
            }
        } else if (this.getDying()) {
            if (this.getStrength() < 40.0f) {
                this.setStrength(40.0f);
            } else if (this.getStrength() >= 100.0f) {
                this.setStrength(100.0f);
            }
            this.setStrength(this.getStrength() - 0.01f);
            if (this.method_23318() < (double)this.getCloudY()) {
                double yPos = this.method_23318();
                // The rise is 0.3 plus Gaussian noise times 2. The step is cancelled if it is not
                // upward while the block two below is non-air, or if it would drop under bottom Y
                // plus 2.
                yPos += (double)0.3f + this.field_5974.method_43059() * 2.0;
                if (!this.world.method_8320(this.method_24515().method_10087(2)).method_26215() && yPos <= this.method_23318() || yPos < (double)(this.world.method_31607() + 2)) {
                    yPos = this.method_23318();
                }
                this.method_5808(this.method_23317(), yPos, this.method_23321(), this.method_36454(), 0.0f);
            } else {
                // Revival chance at cloud height is 0.1, or 0.2 during a severe storm that is not
                // dying, and only undispelled storms without shortened life qualify. Reviving
                // resets the counter, clears the target and broadcasts status 35. Spouts sink 0..4
                // blocks and freeze their height instead of respawning.
                float persistProb = 0.1f;
                if (Global.weather.isSevereStorm() && !Global.weather.isStormDying()) {
                    persistProb = 0.2f;
                }
                if (this.field_5974.method_43057() < persistProb && !this.shortenedLife && this.dispels <= 0) {
                    this.setDying(false);
                    this.field_6012 = 0;
                    this.shortenedLife = true;
                    this.currentTarget = null;
                    if (this.isSpout()) {
                        this.freezeYPos = true;
                        this.method_5725(BP.of(this.field_6014, this.method_23318() - (double)this.field_5974.method_43048(5), this.field_5969), this.method_36454(), this.method_36455());
                    } else {
                        this.setSpawning(true);
                    }
                    this.world.method_8421(this, (byte)35);
                } else {
                    this.killStorm();
                }
            }
        } else if (this.field_6012 % 20 == 0) {
            // Steady phase, every 20 updates: strength rerolls to 100..129 and cloud Y follows 72
            // above. Passing the lifetime, or a spout standing in a block that isInvalidForSpout
            // rejects, starts dissipation.
            this.setStrength(this.field_5974.method_43048(30) + 100.0f);
            this.setCloudY(this.method_31478() + 72);
            if (this.field_6012 > this.getLifetime() || this.isSpout() && TornadoEntity.isInvalidForSpout(this.method_55667())) {
                this.startDissipate();
            }
        }
    }

    public void dispel() {
        // Each call counts one dispel. Once the count exceeds the threshold, every further call
        // restarts dissipation and triggers DISPEL for players within 86 blocks horizontally and
        // 64 vertically. Example: a resistance of 0.35 gives a threshold of 3, so the fourth call
        // dissipates.
        ++this.dispels;
        if (this.dispels > this.getDispellerCountForResistance()) {
            this.startDissipate();
            for (class_1657 player : Utils.getPlayersIn(this.world, this.method_5829().method_1009(86.0, 64.0, 86.0))) {
                WeatherClassic.DISPEL.trigger((class_3222)player, this.getTornadoType());
            }
        }
    }

    public void startDissipate() {
        // Hands control to the dying branch of handleStrength from the next update on.
        this.setDying(true);
        this.setSpawning(false);
    }

    private void tickFX() {
        // Skipped for the first 5 updates. Non-spouts may lock a ground-sampled color for 20..139
        // updates, with a 1/8 chance on each 50th update when coloring is allowed. Spouts resample
        // every 50 updates or whenever they have no color.
        if (this.field_6012 < 5) {
            return;
        }
        class_3218 sworld = (class_3218)this.world;
        boolean allowColor = this.tornadoType != TornadoStats.Type.STAGEX && !this.demon || this.tornadoType == TornadoStats.Type.STAGEX && CustomTornadoConfig.getTakeSurroundingColor();
        if (!this.isSpout()) {
            if (this.colorChangeTicks <= 0) {
                if (this.currentColor != null) {
                    this.currentColor = null;
                }
                if (this.field_6012 % 50 == 0 && this.field_5974.method_43048(8) == 0 && allowColor) {
                    this.colorChangeTicks = 20 + this.field_5974.method_43048(120);
                }
            } else {
                if (this.currentColor == null) {
                    this.currentColor = this.getTornadoColorFromAround();
                    if (this.currentColor == null) {
                        this.colorChangeTicks = 0;
                        return;
                    }
                }
                --this.colorChangeTicks;
            }
        } else if (this.getCurrentTornadoColor() == null || this.field_6012 % 50 == 0) {
            this.currentColor = this.getTornadoColorFromAround();
        }
        // The particle argument is the color's float code, or −1 when there is no color.
        float cval = this.currentColor != null ? this.currentColor.asFloat() : -1.0f;
        int totalTornadoes = Global.activeTornadoes.size();
        int totalClusters = Global.activeClusters.size();
        int totalStorms = totalClusters + totalTornadoes;
        // Culls effects by active counts. Example: two tornadoes and no clusters keep the full
        // funnel unless the ripper reports far out, but emit one cloud. A third tornado also culls
        // clouds greatly, and a fourth cuts the funnel to 2 particles.
        boolean beyondRange = this.getRipper().isFarOut() && (totalTornadoes > 1 || totalClusters > 1);
        boolean cullFunnel = beyondRange || totalTornadoes > 3 || totalClusters > 3 || totalStorms > 4;
        boolean cullClouds = cullFunnel || totalTornadoes > 1 || totalClusters > 2 || totalStorms > 3;
        boolean cullCloudsGreatly = cullFunnel || totalTornadoes > 2;
        int count = cullFunnel ? 2 : (this.isDemonic() ? (int)((double)this.getStats().particleCount * 0.5) : (int)this.getStats().particleCount);
        float add = this.demon ? 0.5f : 0.0f;
        // A successful extra roll widens the spread to extraParticleDistance times the radius. It
        // also lets about a fifth of funnel particles pick a fresh ground color, or fire half the
        // time for firenados.
        boolean extra = this.field_5974.method_43057() < this.getStats().extraParticleChance && !this.getDying();
        int multiple = extra ? (int)this.stats.extraParticleDistance : 2;
        for (int funnelCount = 0; funnelCount < count; ++funnelCount) {
            if (this.field_5974.method_43048(5) == 0 && extra && this.colorChangeTicks <= 0) {
                if (allowColor) {
                    TornadoColor color = this.getTornadoColorFromAround();
                    if (color != null) {
                        cval = color.asFloat();
                        if (this.firenado && this.field_5974.method_43057() < 0.5f) {
                            cval = TornadoColor.FIRE.asFloat();
                        }
                    }
                } else if (CustomTornadoConfig.getColorOverride() && !this.demon) {
                    cval = TornadoColor.UNIQUE_FLARE.asFloat();
                }
            }
            if (this.demon && this.isCloseToPlayer()) {
                cval = TornadoColor.FIRE.asFloat();
            }
            // The difference of two uniform samples gives a triangular spread within ±(radius +
            // add) × multiple, densest at the center.
            double tryX = this.method_23317() + this.field_5974.method_43057() * ((double)this.getStats().particleSpawnRadius + (double)add) * (double)multiple - this.field_5974.method_43057() * ((double)this.getStats().particleSpawnRadius + (double)add) * (double)multiple;
            double tryZ = this.method_23321() + this.field_5974.method_43057() * ((double)this.getStats().particleSpawnRadius + (double)add) * (double)multiple - this.field_5974.method_43057() * ((double)this.getStats().particleSpawnRadius + (double)add) * (double)multiple;
            Utils.forceImportantParticles(sworld, WCParticles.TORNADO_PARTICLE, tryX, this.method_23318() + 0.01, tryZ, 0, 0.0, 1.0, 0.0, (double)cval);
        }
        // On one update in three, and for demons only near players, emits wind particles. Each
        // horizontal offset is at least 10 in magnitude with a random sign, and each particle sits
        // 0..19 blocks above the base.
        if (this.method_59922().method_43048(3) == 0 && (!this.demon || this.isCloseToPlayer())) {
            for (int windCount = 0; windCount < (this.demon ? 10 : 5); ++windCount) {
                double tryX = 10 + this.field_5974.method_43048(this.getStats().particleGetRange);
                double tryZ = 10 + this.field_5974.method_43048(this.getStats().particleGetRange);
                tryX *= (double)(this.field_5974.method_43056() ? -1 : 1);
                tryZ *= (double)(this.field_5974.method_43056() ? -1 : 1);
                tryX += this.method_23317();
                tryZ += this.method_23321();
                double tryY = this.method_23318() + (double)this.field_5974.method_43048(20);
                if (!this.demon) {
                    // Non-demon wind passes an opacity-derived value between 6 and 9, which is
                    // 0.6..0.9 times 10.
                    float randOpacity = 0.9f - this.field_5974.method_43057() * 0.3f;
                    Utils.forceImportantParticles(sworld, WCParticles.TORNADO_WIND_PARTICLE, tryX, tryY, tryZ, 0, 0.0, 1.0, 0.0, (double)(randOpacity * 10.0f));
                    continue;
                }
                Utils.forceImportantParticles(sworld, class_2398.field_11240, tryX, tryY, tryZ, 0, 0.0, 0.0, 0.0, 0.0);
            }
        }
        // Cluster-bound tornadoes emit no clouds. While clouds are culled greatly, a cloud is
        // emitted only when the draw is below 0.8.
        if (this.getStats().createClouds && !this.isBoundToCluster() && (!cullCloudsGreatly || !(this.field_5974.method_43057() >= 0.8f))) {
            int num = 2;
            if (cullClouds || this.getTornadoType() == 5 && CustomTornadoConfig.getScaling() < 0.75f) {
                num = 1;
            }
            for (int cloudCount = 0; cloudCount < num; ++cloudCount) {
                Utils.forceImportantParticles(sworld, WCParticles.STORM_CLOUD_PARTICLE, this.method_23317(), (double)this.getCloudY(), this.method_23321(), 0, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }

    private TornadoColor getTornadoColorFromAround() {
        class_2338 pos = this.method_24515();
        class_2338 down = pos.method_10074();
        // Any spout, or water at or under the tornado, gives AQUA_BLUE in tropical-ocean biomes
        // and BLUE otherwise.
        if (this.isSpout() || Materials.isWater(this.method_55667()) || Materials.isWater(this.world.method_8320(down))) {
            return Utils.isTropicalOcean(this.world.method_23753(pos).method_40230().get()) ? TornadoColor.AQUA_BLUE : TornadoColor.BLUE;
        }
        int dirt = 0;
        int snow = 0;
        int sand = 0;
        int red = 0;
        int leaves = 0;
        class_2338.class_2339 test = pos.method_25503();
        int range = 4;
        // Samples a 4×4×5 grid: 80 blocks in steps of 2, from Y−1 to Y+7. It counts leaves
        // (stopping at 4), red sand, other sand, dirt and snow, ignoring air.
        for (int xx = pos.method_10263() - range; xx < pos.method_10263() + range; xx += 2) {
            for (int zz = pos.method_10260() - range; zz < pos.method_10260() + range; zz += 2) {
                for (int yy = pos.method_10264() - 1; yy < pos.method_10264() + 8; yy += 2) {
                    test.method_10103(xx, yy, zz);
                    class_2680 state = this.world.method_8320(test);
                    if (state.method_26215()) continue;
                    if (leaves < 4 && Materials.isLeaves(state)) {
                        ++leaves;
                        continue;
                    }
                    if (Materials.isSand(state)) {
                        if (Materials.isRedSand(state)) {
                            ++red;
                            continue;
                        }
                        ++sand;
                        continue;
                    }
                    if (Materials.isDirt(state)) {
                        ++dirt;
                        continue;
                    }
                    if (!Materials.isSnow(state)) continue;
                    ++snow;
                }
            }
        }
        boolean dirtG = dirt > 4;
        class_6880<class_1959> biome = this.world.method_23753(pos);
        // Green wins with a 30% chance when leaves reach 4 or the biome is a forest. After that
        // come red, sandy, whitish and brown, each needing more than 4 hits; null means no color.
        boolean leavesG = (leaves > 3 || Utils.isBiomeForest(biome)) && this.field_5974.method_43057() < 0.3f;
        boolean snowG = snow > 4;
        boolean sandG = sand > 4;
        boolean redG = red > 4;
        if (leavesG) {
            return TornadoColor.GREEN;
        }
        return redG ? TornadoColor.RED : (sandG ? TornadoColor.SANDY : (snowG ? TornadoColor.WHITISH : (dirtG ? TornadoColor.BROWN : null)));
    }

    public TornadoColor getCurrentTornadoColor() {
        return this.currentColor;
    }

    @Override
    protected boolean method_5876() {
        return false;
    }

    protected class_3414 method_5737() {
        return null;
    }

    public TornadoRipper getRipper() {
        return this.ripper;
    }

    public TornadoRotator getRotator() {
        return this.rotator;
    }

    public boolean isCloseToPlayer() {
        return this.closeToPlayer;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Returns false for every source. One specific source starts dissipation, another removes
        // the storm outright, and all others are ignored.
        if (source == world.method_48963().method_51847()) {
            this.startDissipate();
        } else if (source == world.method_48963().method_48829()) {
            this.killStorm();
        }
        return false;
    }

    public int getMaxRangeForTracking(boolean inChunks) {
        // Reads the tracking value from the entity type; in blocks it is that value times 16.
        return this.method_5864().method_18387() * (inChunks ? 1 : 16);
    }

    @Override
    public boolean method_5974(double distanceSquared) {
        // True when the squared distance exceeds the configured load distance squared. Example: a
        // distance of 128 gives a threshold of 16384.
        int dist = ModConfig.getMaxTornadoLoadDist();
        return distanceSquared > (double)(dist * dist);
    }

    public void method_5982() {
        // When method_8407 equals class_1267.field_5801 and method_23734 is true, the storm is
        // removed. Otherwise the nearest player decides: the storm is removed beyond both the
        // method_27919 width and the load distance.
        if (this.method_37908().method_8407() == class_1267.field_5801 && this.method_23734()) {
            this.killStorm();
        } else if (!this.method_5947() && !this.method_17326()) {
            class_1297 entity = this.method_37908().method_18460(this, -1.0);
            if (entity != null) {
                double distSq = entity.method_5858(this);
                int width = this.method_5864().method_5891().method_27919();
                int widthSq = width * width;
                if (distSq > (double)widthSq && this.method_5974(distSq)) {
                    this.killStorm();
                }
                int height = this.method_5864().method_5891().method_27920();
                int heightSq = height * height;
                // After field_6278 passes 600, a 1-in-800 roll removes the storm beyond the
                // method_27920 height and the load distance. A player within that height resets
                // field_6278 instead.
                if (this.field_6278 > 600 && this.field_5974.method_43048(800) == 0 && distSq > (double)heightSq && this.method_5974(distSq)) {
                    this.killStorm();
                } else if (distSq < (double)heightSq) {
                    this.field_6278 = 0;
                }
            }
        } else {
            this.field_6278 = 0;
        }
    }

    @Override
    public boolean method_17326() {
        return false;
    }

    @Override
    public boolean method_5947() {
        return this.method_17326();
    }

    @Override
    public float getStrength() {
        return this.method_5841().method_12789(STRENGTH);
    }

    public void setStrength(float strength) {
        this.method_5841().method_12778(STRENGTH, strength);
    }

    public void setSpawning(boolean spawning) {
        this.method_5841().method_12778(SPAWNING, spawning);
    }

    public boolean getSpawning() {
        return this.method_5841().method_12789(SPAWNING);
    }

    public void setDying(boolean dying) {
        this.method_5841().method_12778(DYING, dying);
    }

    public boolean getDying() {
        return this.method_5841().method_12789(DYING);
    }

    public void setCloudY(int cloudY) {
        this.method_5841().method_12778(STORM_CLOUD_Y, cloudY);
    }

    @Override
    public int getCloudY() {
        return this.method_5841().method_12789(STORM_CLOUD_Y);
    }

    public void setCurrentTarget(class_2338 pos) {
        this.currentTarget = pos;
    }

    public boolean method_5732() {
        return false;
    }

    public boolean method_5873(class_1297 entity, boolean force) {
        return false;
    }

    public boolean method_5931() {
        return false;
    }

    @Override
    public void method_5749(class_11368 nbt) {
        // Reads the unload flag written by method_5652. When it is true, worldUnload is set and
        // the target is restored from the "targ" data, so initTornado will not register the
        // entity.
        if (!this.world.field_9236 && nbt.method_71426("unload", Codec.BOOL).isPresent()) {
            nbt.method_71426("unload", Codec.BOOL).ifPresent(unload -> {
                if (unload.booleanValue()) {
                    this.worldUnload = true;
                    this.currentTarget = Utils.readBlockPos(nbt, "targ");
                }
            });
        }
        super.method_5749(nbt);
    }

    @Override
    public void method_5652(class_11372 nbt) {
        // Only when the world has no players: marks the save as an unload, stores the target
        // coordinates, and takes the entity out of Global's list before the superclass writes the
        // rest.
        if (!this.world.field_9236 && this.world.method_18456().isEmpty()) {
            nbt.method_71472("unload", true);
            if (this.currentTarget != null) {
                nbt.method_71465("targX", this.currentTarget.method_10263());
                nbt.method_71465("targY", this.currentTarget.method_10264());
                nbt.method_71465("targZ", this.currentTarget.method_10260());
            }
            Global.removeTornado(this);
        }
        super.method_5652(nbt);
    }

    public static boolean isInvalidForSpout(class_2680 state) {
        // A spout is valid only in ocean or air blocks.
        return !Materials.isOcean(state) && !state.method_26215();
    }

    @Override
    public class_243 getEmitter() {
        return this.method_19538();
    }

    @Override
    public UUID getUuid() { return this.method_5667(); }

    @Override
    public boolean isRemoved() { return this.method_31481(); }

    public boolean isDemon() { return this.demon; }

    public boolean killDueToPlayersUnavailable() {
        // True only when this world is empty, some world other than field_25179 has players, and
        // the server player list is not empty. method_5773 then clears initialized, so the storm
        // is turned into a reviver.
        if (!this.world.method_18456().isEmpty()) {
            return false;
        }
        boolean fullOther = false;
        for (class_3218 otherWorld : this.world.method_8503().method_3738()) {
            if (otherWorld.method_27983() == class_1937.field_25179 || otherWorld.method_18456().isEmpty()) continue;
            fullOther = true;
            break;
        }
        return !this.world.method_8503().method_3760().method_14571().isEmpty() && fullOther;
    }

    public boolean killDueToInvalidPosition() {
        // Returns true outside the method_8621 check, below bottom Y minus 1, or outside
        // field_25179. Inside those bounds, removal follows a nearest player (method_7325 false)
        // beyond the load distance minus 16, a removed cluster, or an invalid demon time.
        if (this.world.method_8621().method_11952(this.method_24515()) && this.method_31478() >= this.world.method_31607() - 1 && this.world.method_27983() == class_1937.field_25179) {
            class_1657 player = this.world.method_8604(this.method_23317(), this.method_23318(), this.method_23321(), -1.0, p -> !p.method_7325());
            if (player != null) {
                int distLimit = ModConfig.getMaxTornadoLoadDist() - 16;
                if (this.method_5707(player.method_33571()) > (double)(distLimit * distLimit)) {
                    return true;
                }
            }
            if (this.isBoundToCluster() && this.clusterBound.isRemoved()) {
                return true;
            }
            if (this.demon && TornadoEntity.invalidForDemon(this.world)) {
                return true;
            }
            if (this.triedCombine) {
                return false;
            }
            // A nearby tornado may merge with this one into a stronger stage
            TornadoEntity tornado = Global.getClosestOtherTornado(this);
            if (tornado == null) {
                return false;
            }
            // 784 is 28 squared, so only tornadoes within 28 blocks horizontally may merge.
            if (Utils.squaredDistanceXZ(this.method_19538(), tornado.method_19538()) >= 784.0) {
                return false;
            }
            byte hisType = tornado.getTornadoType();
            byte myType = this.getTornadoType();
            byte higher = (byte) Math.max(hisType, myType);
            TornadoEntity better = null;
            // Ties favor the other tornado, so the merged storm spawns at its position.
            if (higher == hisType) {
                better = tornado;
            } else {
                better = this;
            }
            // Below the STAGE5 byte, each check has a 10% chance to spawn a storm one type higher,
            // kill the other tornado, and return true to remove this one. Example: types 2 and 3
            // merge into getEntityTypeFrom(4). A failed roll sets triedCombine, while at STAGE5 or
            // above the flag stays clear.
            if (higher < TornadoStats.Type.STAGE5.getByte()) {
                if (this.field_5974.method_43057() < 0.1) {
                    byte level = (byte)(higher + 1);
                    TornadoEntity combined = new TornadoEntity(TornadoEntity.getEntityTypeFrom(level), this.world);
                    combined.method_5725(better.method_24515(), 0.0f, 0.0f);
                    Global.forceChunksForTornadoSpawn((class_3218)this.world, combined, better.method_31476());
                    this.world.method_8649(combined);
                    tornado.killStorm();
                    return true;
                }
                this.triedCombine = true;
            }
            return false;
        }
        return true;
    }

    public static boolean invalidForDemon(class_1937 world) {
        // Valid only when the time of day, modulo 24000, is strictly between 12000 and 22000 and
        // method_8546 is true. Example: a time of 30000 gives 6000, which is invalid.
        long time = world.method_8532() % 24000L;
        return time <= 12000L || time >= 22000L || !world.method_8546();
    }

    @Override
    public int getPullRadius() {
        return this.rotator.getPullRadius();
    }

    @Override
    public double method_23320() {
        return this.method_23318() + (double) TornadoEntity.getMidCalculation();
    }

    @Override
    public boolean isDemonic() {
        // A demon, or cluster-bound for any type but STAGE2; in tickFX this halves the funnel
        // particle count.
        return this.demon || this.isBoundToCluster() && this.tornadoType != TornadoStats.Type.STAGE2;
    }

    public short getDispellerCountForResistance() {
        // Resistance times 10, floored and clamped to 0..10. Example: 0.35 gives 3, and 1.5 gives
        // 10.
        float res = this.getStats().dispellerResistance;
        short rounded = (short) class_3532.method_15375(res * 10.0f);
        return (short) class_3532.method_15340(rounded, 0, 10);
    }

    public static TornadoStats.Type getTornadoTypeFrom(byte typeId) {
        // Bytes 0..4 map to SPOUT and STAGE2..STAGE5, and 5 maps to STAGEX; any other value
        // becomes STAGE2.
        switch (typeId) {
            default: {
                return TornadoStats.Type.STAGE2;
            }
            case 0: {
                return TornadoStats.Type.SPOUT;
            }
            case 1: {
                return TornadoStats.Type.STAGE2;
            }
            case 2: {
                return TornadoStats.Type.STAGE3;
            }
            case 3: {
                return TornadoStats.Type.STAGE4;
            }
            case 4: {
                return TornadoStats.Type.STAGE5;
            }
            case 5: 
        }
        return TornadoStats.Type.STAGEX;
    }

    public static class_1299<? extends class_1314> getEntityTypeFrom(byte typeId) {
        // Same mapping as getTornadoTypeFrom, but returning entity types; the merge uses it to
        // build a storm one type higher.
        switch (typeId) {
            default: {
                return WeatherClassic.STAGE2;
            }
            case 0: {
                return WeatherClassic.SPOUT;
            }
            case 1: {
                return WeatherClassic.STAGE2;
            }
            case 2: {
                return WeatherClassic.STAGE3;
            }
            case 3: {
                return WeatherClassic.STAGE4;
            }
            case 4: {
                return WeatherClassic.STAGE5;
            }
            case 5: 
        }
        return WeatherClassic.STAGEX;
    }

    public static TornadoStats.Type getTornadoTypeFromEntity(class_1299<? extends class_1314> type) {
        // Any entity type not listed, including WeatherClassic.STAGE2 itself, yields STAGE2.
        return type == WeatherClassic.SPOUT ? TornadoStats.Type.SPOUT : (type == WeatherClassic.STAGE3 ? TornadoStats.Type.STAGE3 : (type == WeatherClassic.STAGE4 ? TornadoStats.Type.STAGE4 : (type == WeatherClassic.STAGE5 ? TornadoStats.Type.STAGE5 : (type == WeatherClassic.STAGEX ? TornadoStats.Type.STAGEX : TornadoStats.Type.STAGE2))));
    }

    static {
        TornadoEntity.tornadoColors.put(TornadoColor.SANDY, new Vector3f(0.83f, 0.8f, 0.59f));
        TornadoEntity.tornadoColors.put(TornadoColor.RED, new Vector3f(0.92f, 0.57f, 0.33f));
        TornadoEntity.tornadoColors.put(TornadoColor.WHITISH, new Vector3f(0.93f, 1.0f, 1.0f));
        TornadoEntity.tornadoColors.put(TornadoColor.BLUE, new Vector3f(0.0f, 0.26f, 0.86f));
        TornadoEntity.tornadoColors.put(TornadoColor.AQUA_BLUE, new Vector3f(0.0f, 0.55f, 0.84f));
        TornadoEntity.tornadoColors.put(TornadoColor.BROWN, new Vector3f(0.76f, 0.51f, 0.3f));
        TornadoEntity.tornadoColors.put(TornadoColor.GREEN, new Vector3f(0.18f, 0.92f, 0.0f));
        TornadoEntity.tornadoColors.put(TornadoColor.FIRE, new Vector3f(0.9f, 0.3f, 0.0f));
    }

    /**
     * Tracked entries registered on TornadoEntity. Their defaults come from method_5693, and
     * initTornado and handleStrength write them while the game runs.
     */
    public static final class_2940<Boolean> DYING = class_2945.method_12791(TornadoEntity.class, class_2943.field_13323);
    public static final class_2940<Boolean> SPAWNING = class_2945.method_12791(TornadoEntity.class, class_2943.field_13323);
    public static final class_2940<Float> STRENGTH = class_2945.method_12791(TornadoEntity.class, class_2943.field_13320);
    public static final class_2940<Integer> STORM_CLOUD_Y = class_2945.method_12791(TornadoEntity.class, class_2943.field_13327);

    /**
     * Each color carries a float code that travels as the last particle argument; get turns a code
     * back into a color.
     */
    public static enum TornadoColor {
        BROWN(0.0f),
        GREEN(1.0f),
        SANDY(2.0f),
        RED(3.0f),
        WHITISH(4.0f),
        BLUE(5.0f),
        AQUA_BLUE(6.0f),
        UNIQUE_FLARE(7.0f),
        FIRE(10.0f);

        final float colorFloat;

        private TornadoColor(float colorFloat) {
            this.colorFloat = colorFloat;
        }

        public float asFloat() {
            return this.colorFloat;
        }

        public static TornadoColor get(float value) {
            // Truncates toward zero, so 2.7 gives SANDY and −0.5 gives BROWN. The no-color code −1
            // from tickFX, 8, 9 and values of 11 or more give null, while 10.x gives FIRE.
            int colorIndex = (int)value;
            switch (colorIndex) {
                default: {
                    return null;
                }
                case 0: {
                    return BROWN;
                }
                case 1: {
                    return GREEN;
                }
                case 2: {
                    return SANDY;
                }
                case 3: {
                    return RED;
                }
                case 4: {
                    return WHITISH;
                }
                case 5: {
                    return BLUE;
                }
                case 6: {
                    return AQUA_BLUE;
                }
                case 7: {
                    return UNIQUE_FLARE;
                }
                case 10: 
            }
            return FIRE;
        }
    }
}

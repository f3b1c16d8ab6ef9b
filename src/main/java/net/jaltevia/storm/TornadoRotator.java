/*
 * Drives a tornado's pull on nearby entities. grabEntities scans a box around the storm every 35
 * ticks and sorts what it finds into three tracked lists: mobs, vehicles and debris. On every tick
 * it then passes each tracked entry through spinEntity, dropping entries that are missing from the
 * last scan or no longer qualify. spinEntity builds a capped velocity from a swirl, a lift and any
 * player input, with distance bands from getPullingType choosing the multipliers. The band radii
 * change only when updatePullVals runs, and an 80-tick scan in pullEntitiesAboveTemporarily spins
 * entities higher in the column.
 */
package net.jaltevia.storm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_10255;
import net.minecraft.class_11187;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1420;
import net.minecraft.class_1571;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_8836;
import net.jaltevia.block.PuddleBlock;
import net.jaltevia.block.TornadoDispellerBlock;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.help.BP;
import net.jaltevia.help.MutableTriplet;
import net.jaltevia.help.Utils;
import net.jaltevia.item.core_related.DebrisManipulator;
import net.jaltevia.misc.EntityVelocityDemander;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.storm.debris.DebrisEntity;
import net.jaltevia.storm.player.PlayerInputAccount;

public class TornadoRotator {
    private final TornadoEntity storm;
    /**
     * Debris this storm has claimed; an entry is dropped as soon as its method_24921 no longer
     * returns this storm.
     */
    private List<DebrisEntity> debris = new ArrayList<>();
    /**
     * Living entities claimed by the 35-tick scan; an entry stays only while it is also in
     * prevList.
     */
    private List<class_1309> mobs = new ArrayList<>();
    /**
     * Vehicles claimed by the scan within a reduced XZ radius, capped at the configured mob limit
     * without the per-type bonus.
     */
    private List<class_8836> vehicles = new ArrayList<>();
    /**
     * Result of the most recent 35-tick scan; tracked mobs and vehicles not in it are released. It
     * starts empty, so nothing in mobs or vehicles is spun before the first scan.
     */
    private List<class_1297> prevList;

    /**
     * Spout band radii: A and B are fixed at 10 and 15. C records the pull radius at construction,
     * and getPullingType never reads it.
     */
    private final MutableTriplet<Integer, Integer, Integer> spoutPullVals;
    /**
     * Non-spout band radii, rebuilt by updatePullVals; getPullingType reads only A (inner) and B
     * (outer).
     */
    private MutableTriplet<Integer, Integer, Integer> tornadoPullVals;

    /**
     * Living entities high in the column, gathered every 80 ticks and spun every tick by
     * pullEntitiesAboveTemporarily.
     */
    private List<class_1309> tempList = new ArrayList<>();
    /**
     * Players sent debris velocity packets; it is null when that config option is off and is
     * refreshed only on the 80-tick gather.
     */
    private List<class_1657> playersForDebrisUpdates = null;

    /**
     * storm must be assigned first, because getPullRadius and updatePullVals both read the storm's
     * stats.
     */
    public TornadoRotator(TornadoEntity tornado) {
        this.storm = tornado;
        this.spoutPullVals = MutableTriplet.of(10, 15, getPullRadius());
        this.updatePullVals(tornado);
        this.prevList = List.of();
    }

    public void updatePullVals(TornadoEntity tornado) {
        // The inner and outer radii come from method_15357 applied to 37% and 73% of the grab
        // distance. With grabDistance 40 those inputs are 14.8 and 29.2, and C is 40.
        tornadoPullVals = MutableTriplet.of(class_3532.method_15357(getPullRadius() * 0.37), class_3532.method_15357(getPullRadius() * 0.73), getPullRadius());
        byte tornadoType = tornado.getTornadoTypeForRotator();
        // Types 2, 3 and 4 replace the inner radius with fixed values of 36, 56 and 86, whatever
        // the grab distance. If that value reaches or passes B, band 1 becomes empty and distances
        // go straight from band 0 to band 2.
        switch (tornadoType) {
            case 2:
                tornadoPullVals.updateA(36);
                break;
            case 3:
                tornadoPullVals.updateA(56);
                break;
            case 4:
                tornadoPullVals.updateA(86);
                break;
        }
    }

    public List<DebrisEntity> getDebris() {
        return this.debris;
    }

    public List<class_1309> getRotatingMobs() {
        return this.mobs;
    }

    /**
     * The cap grows by 2 per type value. For example, a configured 10 with type 3 allows 16 mobs
     * before the cap is reached.
     */
    public boolean maxMobsReached() {
        return this.mobs.size() >= ModConfig.getMaxMobsPerTornado() + (this.storm.getTornadoTypeForRotator() * 2);
    }

    /**
     * The debris cap adds 5, 10 or 15 for STAGE3 to STAGE5 and 20 more for demons. A configured 30
     * on a STAGE4 demon gives 30 + 10 + 20 = 60, and other rip types add nothing.
     */
    public boolean maxDebrisReached() {
        int num = ModConfig.getMaxDebrisPerTornado();
        switch (this.storm.getStats().ripType) {
            case STAGE3:
                num += 5;
                break;
            case STAGE4:
                num += 10;
                break;
            case STAGE5:
                num += 15;
                break;
        }
        return this.debris.size() >= num + (this.storm.isDemon() ? 20 : 0);
    }

    public int getPullRadius() {
        return this.storm.getStats().grabDistance;
    }

    /**
     * Both boxes share the horizontal extent set by the pull radius and differ only in their
     * vertical pair. The temporary box spans Y + idealLiftHeight to Y + 70. The normal box spans Y
     * - 8 to Y + idealLiftHeight + 6, so the two overlap by the 6-block bobbing band above the
     * lift height.
     */
    private class_238 getGrabBox(boolean tempBox) {
        final byte downwardOffset = 8;
        final byte bobbingRegion = 6;

        class_238 box = new class_238(this.storm.method_24515().method_10086(32)).method_1009(getPullRadius(), 64, getPullRadius());

        if (tempBox) {
            box = box.method_35575(this.storm.method_31478() + this.storm.getStats().idealLiftHeight).method_35578(this.storm.method_31478() + 64 + bobbingRegion);
        } else {
            box = box.method_35575(this.storm.method_31478() - downwardOffset).method_35578(this.storm.method_31478() + this.storm.getStats().idealLiftHeight + bobbingRegion);
        }
        return box;
    }

    /**
     * Runs once per tick. It claims entities on scan ticks, then spins the temporary list,
     * vehicles, mobs and debris in that order, pruning each list while it iterates.
     */
    public void grabEntities() {
        // Release everything while the tornado is beyond the loaded range
        if (this.storm.getRipper() != null && this.storm.getRipper().isBeyondLoadedRange()) {
            // Mobs and vehicles are released at once. Debris still owned by this storm gets
            // method_31472 and method_5773 calls, while unowned debris is just dropped. The early
            // return skips all scanning and spinning in this state.
            if (!this.mobs.isEmpty()) this.mobs.clear();
            if (!this.vehicles.isEmpty()) this.vehicles.clear();
            if (!this.debris.isEmpty()) {
                Iterator<DebrisEntity> debrisIterator = this.debris.iterator();
                while (debrisIterator.hasNext()) {
                    DebrisEntity ent = debrisIterator.next();
                    if (ent.method_5869() || Utils.inInvalidMode(ent) || ent.method_24921() != this.storm) {
                        debrisIterator.remove();
                    } else {
                        ent.method_31472();
                        ent.method_5773();
                    }
                }
            }
            return;
        }
        // Passive firenados particle effects
        if (((this.storm.isDemon() && this.storm.isCloseToPlayer()) || this.storm.isPassiveFirenado() || this.storm.getTornadoType() == 5 && CustomTornadoConfig.getRipType(true) == 6) && this.storm.field_6012 % 2 == 0) {
            // A random height from 10 up, taken from method_43048(30), above the storm's block
            // position.
            class_2338 spoutPos = this.storm.method_24515().method_10086(10 + this.storm.method_59922().method_43048(30));
            // Every 10 ticks, if the block at spoutPos passes method_26215 and the debris cap is
            // free, it spawns a class_2246.field_10036 debris entity owned by the storm and adds
            // it to debris directly, bypassing the scan.
            if (this.storm.field_6012 % 10 == 0 && this.storm.method_37908().method_8320(spoutPos).method_26215() && !maxDebrisReached()) {
                DebrisEntity debrisEnt = DebrisEntity.createDebris(WCEntities.DEBRIS, this.storm, spoutPos, class_2246.field_10036.method_9564(), true);
                debrisEnt.method_5725(this.storm.method_24515().method_10086(20), 0F, 0F);
                debrisEnt.method_37908().method_8649(debrisEnt);
                this.getDebris().add(debrisEnt);
            }
            int totalTornadoes = Global.activeTornadoes.size();
            // The chance shrinks as more tornadoes are active: 0.4 with one, 0.2 with two, 0.1
            // with three and 0.05 with four or more.
            if (this.storm.method_59922().method_43057() < (totalTornadoes > 3 ? 0.05F : (totalTornadoes > 2 ? 0.1F : (totalTornadoes > 1 ? 0.2F : 0.4F)))) {
                WCNetworkServer.forceDebrisParticlesWithin((class_3218) this.storm.method_37908(), 212, spoutPos, class_2248.method_9507(class_2246.field_10036.method_9564()));
            }
        }
        // The claiming scan runs only on ticks divisible by 35.
        if (this.storm.field_6012 % 35 == 0) {
            List<class_1297> list = this.storm.method_37908().method_8390(class_1297.class, getGrabBox(false), candidate -> !candidate.method_5869() && !Utils.inInvalidMode(candidate) && !Utils.isWindImmuneMob(candidate));
            for (class_1297 entity : list) {
                // class_1420 entities are never claimed into any list.
                if (entity instanceof class_1420) continue;
                if (entity instanceof class_8836 vehicleEnt) {
                    double distXZ = Utils.distanceXZ(vehicleEnt.method_24515(), this.storm.method_24515());
                    // The vehicle radius is the pull radius divided by 2.0 for type 0 or below,
                    // else by 1.2. A pull radius of 40 gives 20 or about 33.3 blocks.
                    float limit = (float) (this.storm.getTornadoTypeForRotator() <= 0 ? 2.0 : 1.2);
                    if (distXZ < getPullRadius() / limit && !this.vehicles.contains(vehicleEnt) && this.vehicles.size() < ModConfig.getMaxMobsPerTornado()) {
                        this.vehicles.add(vehicleEnt);
                    }
                }
                // Vehicles also fall through here, so a vehicle for which method_5709 is true can
                // sit in both vehicles and mobs.
                boolean normal = entity.method_5709();
                boolean isDebris = entity.method_5864() == WCEntities.DEBRIS;
                // Skips entities that are already tracked. The mob cap blocks normal entities
                // unless method_31747 is true, and the debris cap blocks all others. Entities that
                // are not normal and not DEBRIS pass this check but are never stored.
                if (!this.mobs.contains(entity) && !this.debris.contains(entity) && !(normal && this.maxMobsReached() && !entity.method_31747()) && !(!normal && this.maxDebrisReached())) {
                    if (normal) {
                        if (!this.mobs.contains(entity)) {
                            this.mobs.add((class_1309) entity);
                            // Removing it from tempList stops pullEntitiesAboveTemporarily from
                            // spinning the same entity a second time in one tick.
                            if (this.tempList.contains(entity)) {
                                this.tempList.remove(entity);
                            }
                        }
                    } else if (isDebris) {
                        if (!this.debris.contains(entity)) {
                            DebrisEntity debrisEnt = (DebrisEntity) entity;
                            // Debris owned by a player is left alone while that player manipulates
                            // it. Worm segments are detached before claiming, and worms are never
                            // claimed, with method_31472 called on them once they are over 60
                            // ticks old.
                            if (debrisEnt.method_24921() instanceof class_1657 player) {
                                // The cast assumes every class_1657 implements DebrisManipulator;
                                // otherwise it throws ClassCastException.
                                DebrisManipulator manipulator = (DebrisManipulator) player;
                                if (manipulator.getManipulatingDebris() == entity) continue;
                                if (debrisEnt.isSegmentOfWorm()) {
                                    debrisEnt.disconnectFromHead();
                                }
                                if (debrisEnt.isWorm()) {
                                    if (debrisEnt.field_6012 > 60) {
                                        debrisEnt.method_31472();
                                    }
                                    continue;
                                }
                            }
                            // Claiming sets the storm and its UUID on the debris; later loops keep
                            // debris only while method_24921 returns this storm.
                            debrisEnt.method_7432(this.storm);
                            debrisEnt.setTornadoHost(this.storm.method_5667());
                            this.debris.add(debrisEnt);
                            entity.method_5660(true);
                        }
                    }
                }
            }
            // Replaced only on scan ticks, so membership checks between scans use a list up to 35
            // ticks old.
            this.prevList = list;
        }
        // Spins the high-column entities every tick, before the tracked lists.
        this.pullEntitiesAboveTemporarily();
        if (!this.vehicles.isEmpty()) {
            float limit = (float) (this.storm.getTornadoTypeForRotator() <= 0 ? 2.0 : 1.2);
            Iterator<class_8836> vehicleIterator = this.vehicles.iterator();
            while (vehicleIterator.hasNext()) {
                class_8836 vehicleEnt = vehicleIterator.next();
                // A vehicle is released if method_5869 or inInvalidMode holds, or if the last scan
                // did not see it.
                if (!vehicleEnt.method_5869() && !Utils.inInvalidMode(vehicleEnt) && this.prevList.contains(vehicleEnt)) {
                    // Spinning needs a line of sight to the storm column and a height below the
                    // ideal lift height; removal by distance below still applies either way.
                    if (this.canEntitySeeTornado(vehicleEnt) && vehicleEnt.method_31478() < this.storm.method_31478() + this.storm.getStats().idealLiftHeight) {
                        // Under a spout, boats are drawn straight toward the storm in XZ instead
                        // of swirled, keeping their own vertical velocity. The pull step is 0.35,
                        // 0.2 or 0.1 for bands 0, 1 and 2, and method_64397 runs with 0.4 every
                        // fourth tick.
                        if (this.storm.isSpout() && vehicleEnt instanceof class_10255 boat) {
                            if (this.storm.field_6012 % 4 == 0) {
                                vehicleEnt.method_64397((class_3218) this.storm.method_37908(), this.storm.method_37908().method_48963().method_48830(), 0.4F);
                            }
                            double distXZSq = Utils.squaredDistanceXZ(this.storm.method_19538(), vehicleEnt.method_19538());
                            byte pullType = this.getPullingType(true, distXZSq);
                            class_243 dirToTornado = vehicleEnt.method_19538().method_1020(this.storm.method_19538()).method_1029().method_1021(pullType == 0 ? -0.35 : (pullType == 1 ? -0.2 : -0.1));
                            ((EntityVelocityDemander) boat).forceVelocity(dirToTornado.field_1352, vehicleEnt.method_18798().field_1351, dirToTornado.field_1350);
                        } else {
                            this.spinEntity(vehicleEnt, true);
                        }
                    }
                    double distXZ = Utils.distanceXZ(vehicleEnt.method_24515(), this.storm.method_24515());
                    // A vehicle is dropped once it leaves the same reduced radius used when
                    // claiming it.
                    if (distXZ > getPullRadius() / limit) {
                        vehicleIterator.remove();
                    }
                } else {
                    // Resets the method_5669 counter to method_5748, so spinEntity's air-limit
                    // thresholds start over the next time the entity is caught.
                    vehicleEnt.method_5855(vehicleEnt.method_5748());
                    vehicleIterator.remove();
                }
            }
        }
        Iterator<class_1309> mobsIterator = this.mobs.iterator();
        while (mobsIterator.hasNext()) {
            class_1309 ent = mobsIterator.next();
            if (!ent.method_5869() && !Utils.inInvalidMode(ent) && this.prevList.contains(ent)) {
                if (this.canEntitySeeTornado(ent) && ent.method_31478() < this.storm.method_31478() + this.storm.getStats().idealLiftHeight) {
                    this.spinEntity(ent, false);
                }
                // Near a player, a demon calls method_5639(6F) on each spun mob once every 100
                // ticks of that mob's own age.
                if (this.storm.isDemon() && ent.field_6012 % 100 == 0 && this.storm.isCloseToPlayer()) {
                    ent.method_5639(6F);
                }
            } else {
                // Same reset and release as for vehicles.
                ent.method_5855(ent.method_5748());
                mobsIterator.remove();
            }
        }
        Iterator<DebrisEntity> debrisIterator = this.debris.iterator();
        while (debrisIterator.hasNext()) {
            DebrisEntity ent = debrisIterator.next();
            // Debris is dropped for method_31481, method_5869, inInvalidMode or a change of owner;
            // it does not need to be in prevList.
            if (ent.method_31481() || ent.method_5869() || Utils.inInvalidMode(ent) || ent.method_24921() != this.storm) {
                debrisIterator.remove();
            } else {
                // Debris is spun only below the lift height, but tickM runs every tick regardless
                // of height.
                if (ent.method_31478() < this.storm.method_31478() + this.storm.getStats().idealLiftHeight) this.spinEntity(ent, false);
                ent.tickM();
                // A dispeller piece calls dispel at its position on every tick once its counter
                // passes 350, and forceCollide is added once the counter passes 400.
                if (ent.isDispeller() && ent.method_5669() > 350) {
                    TornadoDispellerBlock.dispel((class_3218) this.storm.method_37908(), ent.method_24515(), true);
                    if (ent.method_5669() > 400) {
                        ent.forceCollide();
                    }
                }
            }
        }
    }

    /**
     * Probes 12 points up the storm axis, 0 to 55 blocks above it in steps of 5, and returns true
     * at the first one visible. For type 4 and up, when method_24828 holds, iterations 0, 4 and 8
     * also test four points 16 blocks out from the axis, using a direct ray check limited to the
     * pull radius plus 72.
     */
    public boolean canEntitySeeTornado(class_1297 ent) {
        // First, let's quickly check deeper into the tornado
        class_2338.class_2339 simple = this.storm.method_24515().method_25503();
        for (int i = 0; i < 12; i++) {
            if (this.storm.getTornadoTypeForRotator() >= 4 && i % 4 == 0 && ent.method_24828()) {
                for (class_2350 dir : class_2350.values()) {
                    // Only the four directions whose axis is not field_11052 are tried.
                    if (dir.method_10166() != class_2350.class_2351.field_11052) {
                        class_2338 pos = this.storm.method_24515().method_10086(5 * i).method_10079(dir, 16);
                        if (canSeePosDirectFar(ent, pos, this.getPullRadius() + 72)) {
                            return true;
                        }
                    }
                }
            }
            simple.method_33098(this.storm.method_31478() + 5 * i);
            if (Utils.canSeeFair(ent, simple)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares squared distances to avoid a square root; a dist of 112 allows up to 12544. It then
     * casts a ray from the entity's method_23320 height to the block centre and returns true only
     * when the hit type is field_1333.
     */
    private static boolean canSeePosDirectFar(class_1297 ent, class_2338 pos, int dist) {
        class_243 entityPos = new class_243(ent.method_23317(), ent.method_23320(), ent.method_23321());
        class_243 targetPos = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
        if (targetPos.method_1025(entityPos) > dist * dist) {
            return false;
        }
        return ent.method_37908().method_17742(new class_3959(entityPos, targetPos, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, ent)).method_17783() == class_239.class_240.field_1333;
    }

    /**
     * Adds one tick of tornado motion to the entity. It takes a swirl direction rotated from the
     * bearing to the storm, scales it by band, stats and air time, adds lift and any player
     * steering, and caps the result. It then writes velocity in a way that depends on whether the
     * entity is a boat, another vehicle, debris or a mob.
     */
    public void spinEntity(class_1297 entity, boolean vehicle) {
        double distXZSq = Utils.squaredDistanceXZ(this.storm.method_19538(), entity.method_19538());
        // Entities for which method_5854 is non-null are left untouched.
        if (entity.method_5854() != null) return;

        boolean custom = this.storm.getTornadoType() == 5;
        boolean spout = this.storm.isSpout();
        boolean terrain = entity instanceof DebrisEntity;

        byte pullType = this.getPullingType(spout, distXZSq);

        // The counter from method_5669 sets two stages: reaching past 500 and reached past 600,
        // each 100 lower for debris. A debris counter of 450 is reaching but not reached.
        boolean airLimitReached = entity.method_5669() > 600 - (terrain ? 100 : 0);
        boolean airLimitReaching = entity.method_5669() > 500 - (terrain ? 100 : 0);

        boolean inWater = entity.method_5799();
        // Non-spout storms use their scaling less 0.2 in the yaw offset below.
        double scale = this.storm.getStats().scaling - (!this.storm.isSpout() ? 0.2F : 0.0F);
        double dx = this.storm.method_23317() - entity.method_23317();
        double dz = this.storm.method_23321() - entity.method_23321();
        // Angle in degrees from the entity toward the storm, shifted by -90 and wrapped into
        // [-180, 180). Example: storm due +X of the entity gives atan2(0, dx) = 0, so yaw = -90.
        float yawDegrees = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90F;
        float yaw = yawDegrees % 360F;
        if (yaw >= 180F) yaw -= 360F;
        else if (yaw < -180F) yaw += 360F;

        float lift = this.getLift(spout, this.storm.getStats().liftSpeed, inWater, pullType, terrain);
        // Debris younger than 10 ticks that lies outside pathSize in XZ gets double lift under
        // wide destruction; both sides of the test are squared.
        if (terrain && this.storm.getStats().ripType.shouldUseWideDestruction() && entity.field_6012 < 10 && Utils.squaredDistanceXZ(entity.method_24515(), this.storm.method_24515()) > this.storm.getStats().pathSize * this.storm.getStats().pathSize) {
            lift *= 2F;
        }

        // The offset is -16 for tornadoes and -1 for spouts. For debris it is multiplied by 2, or
        // by 4 while reaching, so reaching tornado debris gets -64.
        double radius = (!this.storm.isSpout() ? -16 : -1) * (terrain ? (airLimitReaching ? 4F : 2F) : 1F);
        // Example: a tornado mob with scaling 1.2 has a scale of 1.0, so yaw turns by 75 - 16 - 10
        // = 49 degrees before method_15393 wraps it.
        yaw = class_3532.method_15393((float) (yaw + (75D + radius - 10D * scale)));

        // 0.01745329 converts degrees to radians; the extra minus pi flips the unit vector used
        // for the swirl.
        float xSpin = (float) Math.cos(-yaw * 0.01745329F - (float) Math.PI);
        float zSpin = (float) Math.sin(-yaw * 0.01745329F - (float) Math.PI);
        // While reaching, speed rises by 3.2 times for players and 2.5 times for others.
        float speed = this.storm.getStats().grabSpeed * (airLimitReaching ? (entity instanceof class_1657 ? 3.2F : 2.5F) : 1F);
        speed *= this.storm.getStats().grabMultiplierForMobs;

        float moveX = xSpin * speed;
        float moveZ = zSpin * speed;

        float grabMult = this.getGrabSpeed(inWater, spout, entity.method_24828() && entity.method_31747(), terrain, pullType);
        moveX *= grabMult;
        moveZ *= grabMult;

        // Once reached, strength is 3 on the ground or 70 minus method_43048(20) in the air;
        // otherwise it is 100 minus the storm's falloff. Lift is scaled by strength/100, so a
        // strength of 3 keeps 3% of it.
        float strength = airLimitReached ? (entity.method_24828() ? 3 : (70 - this.storm.method_59922().method_43048(20))) : 100 - this.storm.getRandomStrengthVariationFallOff();
        lift *= (strength / 100F);

        class_243 motion = new class_243(0, 0, 0);

        // Players with an input account either get puddle boosts or may steer against the pull.
        if (entity.method_31747()) {
            PlayerInputAccount account = Global.wind.getInputAccount(entity.method_5667(), this.storm.method_5667());
            if (account != null) {
                // On a PuddleBlock, swirl is doubled in bands 0 and 1 and tripled in band 2. Lift
                // rises 1.5 or 3 times, with a sound every 10 ticks.
                if (entity.method_55667().method_26204() instanceof PuddleBlock) {
                    moveX *= (pullType < 2 ? 2F : 3F);
                    moveZ *= (pullType < 2 ? 2F : 3F);
                    lift *= (pullType < 2 ? 1.5F : 3F);
                    if (entity.field_6012 % 10 == 0) {
                        Utils.playSound(null, this.storm.method_37908(), entity.method_24515(), class_3417.field_14756, class_3419.field_15245, 1F, 1.5F + (entity.method_59922().method_43057() * 0.5F));
                    }
                } else {
                    float sideways = account.getSidewaysInput();
                    float forward = account.getForwardInput();

                    class_243 lookingDir = entity.method_5720();
                    // A horizontal vector perpendicular to the look direction, (z, 0, -x), used
                    // for sideways input.
                    class_243 rightDir = new class_243(lookingDir.field_1350, 0D, -lookingDir.field_1352).method_1029();

                    motion = lookingDir.method_1021(forward).method_1019(rightDir.method_1021(sideways));
                    // Normalizing only a nonzero vector avoids dividing by zero when there is no
                    // input.
                    if (motion.method_1027() > 0) motion = motion.method_1029();

                    float mult = 0F;

                    // Steering is zero in the core band. Otherwise it is 0.03 on the ground (0.05
                    // when method_5624 holds) and 0.01 in the air.
                    if (pullType != 0) {
                        mult = 0.03F;
                        if (!entity.method_24828()) {
                            mult = 0.01F;
                        } else {
                            if (entity.method_5624()) {
                                mult = 0.05F;
                            }
                        }
                    }

                    // With custom pull type 5, a grounded player for whom method_5715 holds gets
                    // 0.15 steering and no lift at all.
                    if (custom && CustomTornadoConfig.getPullType(true) == 5 && entity.method_24828() && entity.method_5715()) {
                        mult = 0.15F;
                        lift = 0F;
                    }

                    motion = motion.method_1021(mult);
                }
            }
        }

        if (pullType != 0) { // Cap horizontal pull outside the core
            float maxAnnoyance = this.storm.getStats().maxGrabAnnoyance;
            // Band 2 is capped at maxGrabAnnoyance, and band 1 at 0.05 more.
            float maxSpeed = (pullType == 2 ? maxAnnoyance : maxAnnoyance + 0.05F);
            moveX = class_3532.method_15363(moveX, -maxSpeed, maxSpeed);
            moveZ = class_3532.method_15363(moveZ, -maxSpeed, maxSpeed);
        }

        // X subtracts the swirl while Z adds it, matching the flipped direction from the cos/sin
        // step.
        double xVel = entity.method_18798().field_1352 + motion.field_1352;
        double yVel = entity.method_18798().field_1351;
        double zVel = entity.method_18798().field_1350 + motion.field_1350;
        xVel += -moveX;
        yVel += lift;
        zVel += moveZ;

        class_243 newVelocity = new class_243(xVel, yVel, zVel);
        // Any total speed above 5.21 is scaled down to 5.21 while keeping its direction.
        double maxAllowedVelocity = 5.21;
        if (newVelocity.method_1033() > maxAllowedVelocity) {
            newVelocity = newVelocity.method_1029().method_1021(maxAllowedVelocity);
        }

        xVel = newVelocity.field_1352;
        yVel = newVelocity.field_1351;
        // After the cap, storms of type above 2 take 0.05 off Y outside the core while reaching.
        if (pullType != 0 && airLimitReaching && this.storm.getTornadoTypeForRotator() > 2) yVel -= 0.05F;
        zVel = newVelocity.field_1350;

        // Only class_1309, debris and vehicles receive velocity; other entities passed in are left
        // unchanged.
        if (entity instanceof class_1309 || terrain || vehicle) {
            // Before the limit, the counter rises by one on each call except while method_5799
            // holds. Once it is reached, grounded entities are reset, and vehicles also get a
            // method_64397 call unless the counter already equals method_5748. Airborne non-debris
            // resets with a 1 in 4 chance on ticks divisible by 50.
            if (airLimitReached) {
                if (entity.method_24828()) {
                    if (vehicle && entity.method_5669() != entity.method_5748()) {
                        entity.method_64397((class_3218) entity.method_37908(), entity.method_37908().method_48963().method_48830(), 2.0F + entity.method_59922().method_43048(8));
                    }
                    entity.method_5855(entity.method_5748());
                } else if (this.storm.method_59922().method_43048(4) == 0 && this.storm.field_6012 % 50 == 0 && !terrain) {
                    entity.method_5855(entity.method_5748());
                }
            } else {
                if (!entity.method_5799()) {
                    entity.method_5855(entity.method_5669() + 1);
                }
            }
            if (vehicle) {
                if (entity instanceof class_10255 boat) {

                    // A boat's counter is reset while method_5799 holds.
                    if (entity.method_5799()) {
                        entity.method_5855(entity.method_5748());
                    }

                    // Direction toward a point 32 above the storm, scaled to 0.5, supplies the
                    // boat's Y unless it is in water outside the core, when it keeps its own Y, or
                    // is reaching, when it gets -0.5.
                    class_243 dirToTornado = boat.method_19538().method_1020(this.storm.method_19538().method_1031(0, 32, 0)).method_1029().method_1021(-0.5);
                    double boatY = (pullType != 0 && boat.method_5799() ? entity.method_18798().method_10214() : (airLimitReaching ? -0.5 : dirToTornado.field_1351));
                    class_243 boatVel = new class_243(xVel, 0, zVel);
                    // The horizontal cap is 0.5 in water outside the core or 1 elsewhere, times
                    // grabMultiplierForMobs. When the speed is over the cap while reaching, it is
                    // rescaled to the cap plus 0.5.
                    double magnitude = Math.sqrt(boatVel.field_1352 * boatVel.field_1352 + boatVel.field_1351 * boatVel.field_1351 + boatVel.field_1350 * boatVel.field_1350);
                    double maxMag = (pullType != 0 && boat.method_5799() ? 0.5 : 1);
                    maxMag *= this.storm.getStats().grabMultiplierForMobs;
                    if (magnitude > maxMag) {
                        boatVel = boatVel.method_1029().method_1021(airLimitReaching ? maxMag + 0.5 : maxMag);
                    }
                    ((EntityVelocityDemander) boat).forceVelocity(boatVel.field_1352, boatY, boatVel.field_1350);
                } else {
                    // For other vehicles of type above 1, Y is kept outside the core; in the core
                    // it is forced to -0.5 once the counter passes 450. Types 1 and below always
                    // keep their own Y.
                    xVel *= this.storm.getStats().grabMultiplierForMobs;
                    zVel *= this.storm.getStats().grabMultiplierForMobs;

                    if (this.storm.getTornadoTypeForRotator() > 1) {
                        if (pullType != 0) yVel = entity.method_18798().method_10214();
                        else {
                            if (entity.method_5669() > 450) yVel = -0.5;
                        }
                        entity.method_18800(xVel, yVel, zVel);
                    } else {
                        entity.method_18800(xVel, entity.method_18798().method_10214(), zVel);
                    }
                }
            } else {
                entity.method_18800(xVel, yVel, zVel);

                // class_11187 also gets the velocity forced. Both it and class_1571 are then
                // pushed down: -0.4 while reaching, or -0.2 within 6 blocks of the lift height.
                boolean forcesVelocity = entity instanceof class_11187;
                if (forcesVelocity || entity instanceof class_1571) {
                    if (forcesVelocity) {
                        ((EntityVelocityDemander) entity).forceVelocity(xVel, yVel, zVel);
                    }
                    if (airLimitReaching) {
                        Utils.setVelocityY(entity, -0.4);
                    } else if (entity.method_23318() > this.storm.method_23318() + this.storm.getStats().idealLiftHeight - 6D) {
                        Utils.setVelocityY(entity, -0.2);
                    }
                }
            }
            // Uses the player list from the last 80-tick gather, which stays null until a gather
            // runs with the option on.
            if (ModConfig.forceDebrisVelocityUpdates() && terrain) {
                WCNetworkServer.sendDebrisVelocityPacket((DebrisEntity) entity, xVel, yVel, zVel, this.playersForDebrisUpdates);
            }

            // Mark the velocity as changed so it gets synced
            if (entity.method_31747() || entity.method_5817()) {
                entity.field_6037 = true;
            }

            // Custom pull type 5 resets field_6017 to zero on entities for which method_5709
            // holds.
            if (custom && entity.method_5709() && CustomTornadoConfig.getPullType(true) == 5) {
                entity.field_6017 = 0F;
            }
        }
    }

    /**
     * Sorts squared XZ distance into band 0 (core), 1 or 2 against inner and outer radii. With
     * A=14 and B=29, distances of 10, 20 and 35 give bands 0, 1 and 2; spouts use 10 and 15
     * instead.
     */
    private byte getPullingType(boolean spout, double distSq) {
        int innerRadius = this.tornadoPullVals.getA();
        int outerRadius = this.tornadoPullVals.getB();
        if (spout) {
            innerRadius = this.spoutPullVals.getA();
            outerRadius = this.spoutPullVals.getB();

            if (distSq <= innerRadius * innerRadius) {
                return 0;
            } else if (distSq <= outerRadius * outerRadius) {
                return 1;
            } else {
                return 2;
            }
        }
        if (distSq <= innerRadius * innerRadius) {
            return 0;
        } else if (distSq <= outerRadius * outerRadius) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Scales the lift speed by band: 2 in the core, 1.4 in band 1 (1 in water) and 0.7 in band 2
     * (0.6 in water). Debris on type 1 gets 1.2 times more. For example, liftSpeed 0.1 gives 0.1 ×
     * 1.4 × 1.2 = 0.168 for dry band 1 debris on type 1.
     */
    private float getLift(boolean spout, float input, boolean inWater, byte pullType, boolean isDebris) {
        float debrisMult = this.storm.getTornadoTypeForRotator() == 1 ? 1.2F : 1F;
        switch (pullType) {
            case 0:
                return input * 2F * (isDebris ? debrisMult : 1F);
            case 1:
                return (inWater ? input * 1F : input * 1.4F) * (isDebris ? debrisMult : 1F);
            default:
                return (inWater ? (input * 0.6F) : (input * 0.7F)) * (isDebris ? debrisMult : 1F);
        }
    }

    /**
     * Returns the swirl multiplier by type and band. Only the core adds the 0.4 debris base, and
     * in bands 1 and 2 water is checked before grounded players. Types other than 2, 3 and 4 use
     * the default table. Example: a dry grounded player in band 1 of type 3 gets 5.9.
     */
    private float getGrabSpeed(boolean inWater, boolean spout, boolean playerOnGround, boolean isDebris, byte pullType) {
        final float mult = 0.4F;
        float base = (isDebris ? mult : 0F);
        switch (this.storm.getTornadoTypeForRotator()) {
            case 2:
                switch (pullType) {
                    case 0:
                        return base + (playerOnGround ? 3.5F : 1F);
                    case 1:
                        return inWater ? (0.65F) : playerOnGround ? 5F : 1.2F;
                    default:
                        return inWater ? (0.4F) : playerOnGround ? 1.7F : 1F;
                }
            case 3:
                switch (pullType) {
                    case 0:
                        return base + (playerOnGround ? 3.5F : 1F);
                    case 1:
                        return inWater ? (0.7F) : playerOnGround ? 5.9F : 1.3F;
                    default:
                        return inWater ? (0.45F) : playerOnGround ? 1.8F : 1F;
                }
            case 4:
                switch (pullType) {
                    case 0:
                        return base + (playerOnGround ? 3.5F : 1F);
                    case 1:
                        return inWater ? (0.75F) : playerOnGround ? 6.5F : 1.5F;
                    default:
                        return inWater ? (0.5F) : playerOnGround ? 1.8F : 1F;
                }
            default:
                switch (pullType) {
                    case 0:
                        return base + (playerOnGround ? 3.5F : 1F);
                    case 1:
                        return inWater ? (0.6F) : playerOnGround ? 3F : 0.9F;
                    default:
                        return inWater ? (0.4F) : playerOnGround ? 1.4F : 0.8F;
                }
        }
    }

    /**
     * Every 80 ticks it refreshes the debris-packet players within 128 of method_33571 and
     * rebuilds tempList from the upper box, leaving out tracked mobs; it spins the list on every
     * tick.
     */
    private void pullEntitiesAboveTemporarily() {
        // Gather temporary list every 80 ticks
        if (this.storm.field_6012 % 80 == 0) {

            if (ModConfig.forceDebrisVelocityUpdates()) {
                this.playersForDebrisUpdates = Utils.getPlayersIn(this.storm.method_37908(), new class_238(BP.of(this.storm.method_33571())).method_1014(128D));
            } else if (this.playersForDebrisUpdates != null) {
                this.playersForDebrisUpdates = null;
            }

            class_238 grabBox = this.getGrabBox(true);

            this.tempList = this.storm.method_37908().method_8390(class_1309.class, grabBox, candidate -> !this.mobs.contains(candidate) && !candidate.method_5869() && !Utils.inInvalidMode(candidate) && !Utils.isWindImmuneMob(candidate));
        }

        // Small custom tornadoes, with scaling at or below 0.55, still gather the list but spin
        // none of it.
        boolean customSmall = this.storm.getTornadoType() == 5 && CustomTornadoConfig.getScaling() <= 0.55F;
        if (customSmall) return;

        // List is gathered, now to use it
        byte num = 0;
        for (class_1309 entity : this.tempList) {
            if (!entity.method_5869() && !Utils.inInvalidMode(entity) && (entity.method_31747() || num <= ModConfig.getMaxMobsPerTornado() / 2)) {
                // The height limit here is 64 above the storm rather than the lift height used for
                // tracked mobs.
                if (this.canEntitySeeTornado(entity) && entity.method_31478() < this.storm.method_31478() + 64) {
                    this.spinEntity(entity, false);
                }
                num++;
            }
        }
    }
}

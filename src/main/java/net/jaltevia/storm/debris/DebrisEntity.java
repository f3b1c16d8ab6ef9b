/*
 * Models a block carried as a projectile whose block state lives in the synced BLOCK tracker
 * entry. Plain debris flies, spins, damages or knocks back entities it reaches, and turns back
 * into a block on collision or near a target position. A worm head instead owns a chain of
 * DebrisEntity segments that trail behind it. method_5773 runs tickM only when world.method_8608()
 * holds, when the debris has neither a TornadoEntity owner nor a tornadoHost, or once field_6012
 * exceeds 700. tickM then chooses between the plain, worm-head and segment paths, and afterwards
 * runs travel, the method_5869 handling, entity hits and block collision. Status bytes sent with
 * method_8421 and read in method_5711 copy the worm, segment and knockback flags to receivers.
 */
package net.jaltevia.storm.debris;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2358;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3966;
import net.jaltevia.block.TornadoDispellerBlock;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.global.tools.TornadoDestructionInfo;
import net.jaltevia.help.BP;
import net.jaltevia.help.Materials;
import net.jaltevia.help.Utils;
import net.jaltevia.item.core_related.DebrisManipulator;
import net.jaltevia.moving_block.IMovingBlockState;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.storm.TornadoEntity;

public class DebrisEntity extends class_1676 implements IMovingBlockState {

    public final class_1937 world;
    /**
     * UUID of the spawning TornadoEntity. It is used to find that tornado in
     * Global.activeTornadoes for dispelling and saving, and it gates when tickM runs.
     */
    private UUID tornadoHost = null;
    /**
     * Set by both factories when the carried block is WCBlocks.TORNADO_DISPELLER; such debris
     * dispels instead of placing itself.
     */
    private boolean isDispeller;
    /**
     * Lets handleCollision proceed without field_5976 or field_5992 being set; only forceCollide
     * sets it.
     */
    private boolean forceCollide = false;
    /**
     * Scales the 8-point hit damage and the knockback velocity. Values above 1.0 pass force to
     * checkCollideWithEntities, and the value drops back to 1.0 when method_5869 holds.
     */
    private double damageMultiplier = 1.0;
    /**
     * Refreshed every 20 ticks while spinning. While true, entity hits are checked even when
     * method_5715 holds.
     */
    private boolean doDebrisImpact = false;
    /**
     * Advanced by half the rotationSpeed on spinning ticks and interpolated by getLerpedRoll.
     */
    private float roll = 0;
    private float lastRoll = 0;
    private boolean doKnockbackInsteadOfDamage = false;

    /**
     * The worm head has worm set and owns segments. Each segment has segment set and refers back
     * through wormHead. The fake angles are spin angles that tickM advances only when
     * world.method_8608() holds.
     */
    private boolean worm = false;
    public DebrisEntity[] segments = null;
    private boolean segment  = false;
    private float fakeYaw = 0;
    private float fakePitch = 0;
    private float prevFakeYaw = 0;
    private float prevFakePitch = 0;
    private DebrisEntity wormHead  = null;
    private class_2338 targetPosition = null;
    /**
     * Segment count, 0 until setAsWorm runs; doWormAI makes the head call method_31472 when it is
     * not positive.
     */
    private byte wormLength = 0;

    /**
     * Added to yaw on every spinning tick; it is fixed per entity at 14 plus a draw from
     * method_43048(8).
     */
    private final float rotationSpeed;

    /**
     * Every instance, including those the factories build, draws its rotationSpeed here.
     */
    public DebrisEntity(class_1299<? extends class_1676> entityType, class_1937 world){
        super(entityType, world);
        this.world = world;
        this.method_5803(true);
        this.rotationSpeed = 14f + world.field_9229.method_43048(8);
    }

    /* Initialization */
    public static final class_2940<Integer> BLOCK = class_2945.method_12791(DebrisEntity.class, class_2943.field_13327);
    /**
     * Debris owned by any living entity gets no tornadoHost, so method_5773 runs tickM from its
     * first tick.
     */
    public static DebrisEntity createDebris(class_1299<? extends class_1676> entityType, class_1309 owner, class_2680 block, boolean spinning, class_1937 world){
        DebrisEntity debris = new DebrisEntity(entityType, world);
        debris.setBlockState(block);
        debris.method_5660(spinning);
        debris.method_7432(owner);
        debris.isDispeller = block.method_27852(WCBlocks.TORNADO_DISPELLER);

        return debris;
    }

    /**
     * Binds the debris to the tornado through tornadoHost and the owner. method_5773 then skips
     * tickM until field_6012 exceeds 700.
     */
    public static DebrisEntity createDebris(class_1299<? extends class_1676> entityType, TornadoEntity tornado, class_2338 pos, class_2680 block, boolean spinning){
        DebrisEntity debris = new DebrisEntity(entityType, tornado.method_37908());
        debris.setBlockState(block);
        debris.method_5660(spinning);

        if(tornado != null){
            debris.setTornadoHost(tornado.method_5667());
            debris.method_7432(tornado);
        }

        debris.isDispeller = block.method_27852(WCBlocks.TORNADO_DISPELLER);

        return debris;
    }

    /**
     * Marks this entity as a worm head and sends status 0x33 so receivers set worm too. wormLength
     * is 4 to 15, and on one draw in 20 it gets up to 11 more, so a worm has at most 26 segments.
     */
    public void setAsWorm(){
        this.worm = true;
        this.world.method_8421(this, (byte)0x33);
        this.method_5875(true);
        this.wormLength = (byte) (4 + this.field_5974.method_43048(12));
        if(this.field_5974.method_43048(20) == 0) this.wormLength += this.field_5974.method_43048(12);
    }

    /**
     * Clearing wormHead makes this segment take the break-away branch on its next tickM.
     */
    public void disconnectFromHead(){
        this.wormHead = null;
    }

    /**
     * Moves the segments in order, putting segment i two blocks from its leader (the head for i =
     * 0, otherwise segment i-1). The order matters because each segment reads its leader's
     * position as already updated this tick. A removed segment, or a null leader in front of a
     * live segment, stops the loop and makes the head call method_31472.
     */
    private void tickSegments() {
        // Declared outside the loop, so the pitch lift shrinks down the body: the first segments
        // get 1/2.7, 1/4.4 and 1/6.1 of pitchLift.
        float diminishY = 1;
        boolean failedToLoadSegments = false;
        for(int i = 0; i < this.wormLength; i++){
            if(this.segments[i] != null){
                if(this.segments[i].method_31481()){
                    failedToLoadSegments = true;
                    break;
                }
                DebrisEntity leader = i == 0 ? this : this.segments[i - 1];
                if(leader == null){
                    failedToLoadSegments = true;
                    break;
                }

                double followX = leader.method_23317();
                double followY = leader.method_23318();
                double followZ = leader.method_23321();

                final float pitchThreshold = 10.0f;
                // While the head pitches past ±10, diminishY grows by 1.7 per segment, so the
                // vertical pull fades along the body. At pitch 45, pitchLift is 0.9 and the first
                // segment is raised by 0.9 / 2.7 ≈ 0.33.
                if(this.method_36455() > pitchThreshold || this.method_36455() < -pitchThreshold){
                    diminishY += 1.7;
                    float pitchLift = this.method_36455() / 50.0f;
                    pitchLift = class_3532.method_15363(pitchLift, -1.8f, 1.8f);
                    followY += pitchLift / diminishY;
                }

                // The leader's yaw is turned by 180 degrees before conversion to radians, so the
                // bias vector below points behind the leader rather than ahead of it.
                float angle = (leader.method_36454() + 180) * (float) Math.PI / 180.0f;
                // The pull toward the leader's heading is strongest near the head: 0.55 for i = 0,
                // 0.30 for i = 1, 0.15 for i = 4, and it tends toward 0.05 further back.
                double facingBias = 0.05 + (1.0 / (float) (i + 1) * 0.5);

                float pitchRad = (float) Math.toRadians(leader.method_36455());
                double straightX = -Math.cos(pitchRad) * class_3532.method_15374(angle) * facingBias;
                double straightZ = Math.cos(pitchRad) * class_3532.method_15362(angle) * facingBias;
                double forwardY = Math.sin(pitchRad) * facingBias;

                // Takes the leader-to-segment direction and blends it with the heading bias. It is
                // normalized again afterwards, so the segment ends exactly distanceForSeg from the
                // leader whatever the bias size.
                class_243 dif = new class_243(
                        this.segments[i].method_23317() - followX,
                        this.segments[i].method_23318() - followY,
                        this.segments[i].method_23321() - followZ);

                dif = dif.method_1029();
                dif = dif.method_1031(straightX, forwardY, straightZ);
                dif = dif.method_1029();

                final double s = distanceForSeg();
                double destX = followX + s * dif.field_1352;
                double destY = followY + s * dif.field_1351;
                double destZ = followZ + s * dif.field_1350;

                this.segments[i].method_5808(destX, destY, destZ,
                        this.segments[i].method_36454(), this.segments[i].method_36455());
                this.segments[i].field_6007 = true;
                Utils.lookAtVec(this.segments[i], leader.method_19538(), 90, 90);
            }
        }
        if(failedToLoadSegments) this.method_31472();
    }

    /**
     * Fixed spacing between consecutive worm parts.
     */
    private float distanceForSeg(){
        return 2f;
    }

    public boolean isWorm() {
        return this.worm;
    }

    public boolean isSegmentOfWorm() {
        return this.segment;
    }

    /**
     * Receiver side of the status bytes sent by setKnockbackInstead (0x37), setAsWorm (0x33) and
     * doWormAI (0x31).
     */
    @Override
    public void method_5711(byte status) {
        super.method_5711(status);
        if(status == 0x37) this.doKnockbackInsteadOfDamage = true;
        else if(status == 0x33) this.worm = true;
        else if(status == 0x31) this.segment = true;
    }

    /**
     * Worm head only. The first call just allocates segments, so tickSegments starts on the next
     * tick. On every 40th tick the first empty slot gets a new segment, so a worm of length n
     * needs about 40 times n ticks to grow fully.
     */
    public void doWormAI(){
        if(wormLength <= 0){
            this.method_31472();
            return;
        }

        if(this.segments != null){
            this.tickSegments();
        } else {
            this.segments = new DebrisEntity[this.wormLength];
        }

        if(this.field_6012 % 40 == 0){
            int noBody = -1;

            for(int i = 0; i < this.wormLength; i++){
                if(this.segments[i] == null){
                    noBody = i;
                    break;
                }
            }

            if(noBody > -1) {
                // The new segment copies the head's block state and owner (when that owner is a
                // class_1309). It starts at the previous segment's position, or the head's, and is
                // flagged as a segment both locally and through status 0x31.
                this.segments[noBody] = DebrisEntity.createDebris(WCEntities.DEBRIS, this.method_24921() instanceof class_1309 owner ? owner : null,
                        this.getBlockState(), false, this.world);
                this.segments[noBody].method_5725(noBody == 0 || this.segments[noBody - 1] == null ?
                        this.method_24515() : this.segments[noBody - 1].method_24515(), 0, 0);
                this.segments[noBody].method_5875(true);
                this.segments[noBody].segment = true;
                this.segments[noBody].method_5728(this.field_5974.method_43056());
                this.segments[noBody].wormHead = this;
                // Segments hit for 8.8 instead of 8, and because 1.1 exceeds 1.0 their entity
                // checks run with force set.
                this.segments[noBody].setDamageMultiplier(1.1);

                this.world.method_8649(this.segments[noBody]);
                this.world.method_8421(this.segments[noBody], (byte) 0x31);
            }

            // The limit is redrawn on each check as 1200 to 3199, and the check runs only on
            // 40-tick boundaries, so the head calls method_31472 no earlier than tick 1240.
            if(this.field_6012 > 1200 + this.field_5974.method_43048(2000)){
                this.method_31472();
            }
        }
    }

    /**
     * Tries 20 random points, offset by up to range-1 on x and z and up to range/2-1 on y, each
     * with a random sign. With range 15 that is up to 14 sideways and 6 vertically. It returns the
     * first point passing all three Utils checks, or null, which makes the caller call
     * method_31472.
     */
    private class_2338 getRandomTargetPos(class_2338 center, int range){
        for(int i = 0; i < 20; i++){
            int x = center.method_10263() + this.field_5974.method_43048(range) * (this.field_5974.method_43056() ? -1 : 1);
            int y = center.method_10264() + this.field_5974.method_43048(range / 2) * (this.field_5974.method_43056() ? -1 : 1);
            int z = center.method_10260() + this.field_5974.method_43048(range) * (this.field_5974.method_43056() ? -1 : 1);
            class_2338 pos = BP.of(x, y, z);
            if(Utils.isTooHighFromGround(this.world, pos, 2) && Utils.canSeePosDirectOnlyAir(this,
                    pos) && Utils.canPassThrough(this.world, pos)) return pos;
        }
        return null;
    }

    /**
     * Tornado-bound debris skips tickM until field_6012 exceeds 700; on that first run the check
     * near the end of tickM calls method_31472.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (world.method_8608() || (!(this.method_24921() instanceof TornadoEntity) && tornadoHost == null) ||
                this.field_6012 > 700) this.tickM();
    }

    public void tickM() {
        this.lastRoll = this.roll;
        if(!this.worm && !this.segment ){
            // 4.84 is 2.2 squared. Plain debris that comes within 2.2 blocks of the target's
            // center becomes a block there and skips the rest of the tick.
            if (this.targetPosition != null && Utils.squaredDistanceTo(this.targetPosition.method_46558(),
                    this.method_33571()) < 4.840000000000001) {
                this.blockifyAt(this.targetPosition);
                return;
            }
        } else {
            if(this.worm){
                if(!world.method_8608()){
                    // Steering for the head: velocity is set to length 0.15, pointing from the
                    // entity toward the target's center, and the head faces the target. Within 2
                    // blocks (squared distance 4) the target is cleared, and a new one is picked
                    // on the next tick.
                    this.doWormAI();
                    if(targetPosition == null){
                        this.targetPosition = this.getRandomTargetPos(this.method_24515(), 15);
                        if(targetPosition == null) this.method_31472();
                    } else {

                        class_243 vec = this.targetPosition.method_46558();

                        this.method_18799(this.method_33571().method_1020(vec).method_1029().method_1021(-0.15));
                        this.method_5702(class_2183.class_2184.field_9851, vec);

                        if(Utils.squaredDistanceTo(this.method_19538(),
                                vec) < 4) targetPosition = null;

                    }
                }
            } else if(!world.method_8608() && (this.wormHead == null || this.wormHead.method_31481() || (this.field_6012 % 10 == 0
                    && !this.method_55667().method_26215()))){
                this.method_5875(false);
                this.segment = false;
                this.method_18800(
                        this.field_5974.method_43057() * (this.field_5974.method_43056() ? -1 : 1),
                        this.field_5974.method_43057() * (this.field_5974.method_43056() ? -1 : 1),
                        this.field_5974.method_43057() * (this.field_5974.method_43056() ? -1 : 1));
            }

            // After 352 the angles go to 0, since 368 exceeds 360; the prev values let the lerp
            // getters interpolate between ticks.
            if(world.method_8608()){
                this.prevFakePitch = this.fakePitch;
                this.prevFakeYaw = this.fakeYaw;

                this.fakePitch += 16f;
                if(this.fakePitch > 360){
                    this.fakePitch  = 0;
                }
                this.fakeYaw += 16f;
                if(this.fakeYaw > 360){
                    this.fakeYaw = 0;
                }
            }
        }

        // Runs for every mode. For worm parts, travel only moves by the velocity set above, with
        // no gravity or friction.
        this.travel(this.method_18798());
        // While method_5869 holds, boosted damage drops to 1.0 and vertical speed is fixed at -0.4
        // for protective blocks or -0.3 otherwise. Dispeller debris instead dispels at its
        // position and is removed.
        if(this.method_5869()){
            if(this.damageMultiplier > 1.0) this.setDamageMultiplier(1.0);
            Utils.setVelocityY(this, TornadoDestructionInfo.isProtectiveBlock(
                    this.getBlockState()) ? -0.4000000059604645 : -0.3);
            if(this.isDispeller() && !world.field_9236) {
                TornadoDispellerBlock.dispel((class_3218) world, this.method_24515(),false);
                this.method_5650(class_1297.class_5529.field_26999);
                return;
            }
        }
        // Entity hits are skipped while method_5715 holds, unless a nearby entity was found while
        // spinning or knockback mode is on; force is passed for boosted damage or knockback.
        if(!this.method_5715() || this.doDebrisImpact || this.doKnockbackInsteadOfDamage) checkCollideWithEntities(this.damageMultiplier > 1.0 || this.doKnockbackInsteadOfDamage);
        // field_5960 suppresses block collision and is cleared once field_6012 exceeds 5, so
        // collision handling resumes from then on.
        if(!this.field_5960) handleCollision();
        else if(this.field_6012 > 5) this.field_5960 = false;
        // The cast assumes every class_1657 owner implements DebrisManipulator. Debris that owner
        // is not manipulating gets method_5875(false) when method_5740 holds.
        if(this.method_24921() instanceof class_1657 player && !world.field_9236){
            DebrisManipulator manipulator = (DebrisManipulator) player;
            if(manipulator.getManipulatingDebris() != this && this.method_5740()) this.method_5875(false);
        }
        if(this.shouldSpin()) {
            // The nearby-entity scan runs every 20 ticks rather than every tick.
            if (field_6012 % 20 == 0) {
                doDebrisImpact = world.method_18460(this, 24) != null;
            }
            this.method_36456(this.method_36454() + rotationSpeed);
            this.roll += rotationSpeed / 2f;
            // Only entities whose method_5628() is divisible by 3 also turn in pitch, which gives
            // roughly a third of the debris a second tumble axis.
            if(this.method_5628() % 3 == 0) this.method_36457(this.method_36455() + rotationSpeed / 2f);
        }

        if (!world.method_8608()) {
            if(this.field_6012 > 700 && (this.tornadoHost != null || this.method_24921() instanceof TornadoEntity)){
                this.method_31472();
            }
            if(this.isWorm() || this.isSegmentOfWorm()) this.field_6007 = true;
        }
    }

    /**
     * All three lerp getters interpolate between the previous and current tick's values by delta.
     */
    public float getLerpedFakeYaw(float delta){
        return class_3532.method_17821(delta, this.prevFakeYaw, this.fakeYaw);
    }

    public float getLerpedFakePitch(float delta){
        return class_3532.method_17821(delta, this.prevFakePitch, this.fakePitch);
    }

    public float getLerpedRoll(float delta){
        return class_3532.method_17821(delta, this.lastRoll, this.roll);
    }

    public float method_61415(float f) {
        return class_3532.method_17821(f, this.field_5982, this.method_36454());
    }

    public float method_61414(float f) {
        return class_3532.method_17821(f, this.field_6004, this.method_36455());
    }

    /**
     * Turns on knockback mode locally and through status 0x37. The first grounded entity hit then
     * gets this debris's velocity times damageMultiplier, and the mode is cleared.
     */
    public void setKnockbackInstead(){
        this.doKnockbackInsteadOfDamage = true;
        this.world.method_8421(this, (byte) 0x37);
        this.method_5728(this.field_5974.method_43056());
    }

    public void setDamageMultiplier(double multiplier){
        this.damageMultiplier = multiplier;
    }

    public void checkCollideWithEntities(boolean force){
        // Without force, tornado-hosted debris counts as fast whenever its velocity is nonzero.
        // Other debris counts as fast only when the method_60478 vector is longer than 1.0.
        boolean movingFast = (force || (getTornadoHost() != null ? !Utils.isVelocityZero(this) :
                this.method_60478().method_1033() > 1.0));
        if (movingFast) {
            List<class_1297> entities = this.world.method_8333(this, this.method_5829().method_1014(1.0), (p) -> p.method_5709());
            if(!entities.isEmpty()) entities.forEach(ent -> {
                // With force set, the owner is spared unless knockback mode is on.
                if((!force || ent != this.method_24921() || doKnockbackInsteadOfDamage) && !this.world.field_9236){
                    if(doKnockbackInsteadOfDamage){
                        if(ent.method_24828()){
                            ent.method_18800(method_18798().field_1352 * damageMultiplier,
                                    method_18798().field_1351 * damageMultiplier,
                                    method_18798().field_1350 * damageMultiplier);
                            if(ent.method_31747()) ent.field_6037 = true;

                            // Knockback applies to one grounded target only. doDebrisImpact,
                            // however, is cleared for every entity reached in this mode, and no
                            // damage is dealt.
                            this.doKnockbackInsteadOfDamage = false;
                        }
                        this.doDebrisImpact = false;
                        return;
                    }

                    // Damage is 8 times damageMultiplier, credited to the owner when there is one
                    // and otherwise to this debris. Debris carrying a class_2358 block also calls
                    // method_5639(10) on the target.
                    ent.method_64397((class_3218) this.world, this.world.method_48963().method_48798(this.method_24921() != null ?
                                    this.method_24921() : this),
                            8.0f * (float) damageMultiplier);
                    if(this.getBlockState().method_26204() instanceof class_2358){
                        ent.method_5639(10.0f);
                    }
                }
            });
        }
    }

    /**
     * Without a blocking neighbour in any of the six directions and without forceCollide, resting
     * debris is only recentred. Otherwise TNT explodes, dispellers dispel, and other blocks are
     * placed, and in every one of these cases the entity then calls method_31472. There is a grace
     * period of 40 ticks while spinning or 10 otherwise.
     */
    private void handleCollision(){
        if(this.world.field_9236 || this.field_6012 <= (shouldSpin() ? 40 : 10) || !(this.field_5976 || this.field_5992 || this.forceCollide)) return;

        class_2350 validDir = null;
        for(class_2350 dir : class_2350.values()){
            if(!Utils.canPassThrough(this.world, this.method_24515().method_10093(dir))){
                validDir = dir;
                break;
            }
        }

        if(validDir == null && !forceCollide){
            if(Utils.isVelocityZero(this) && this.method_24828()){
                // Snaps x and z to the block center so that stopped debris sits aligned with its
                // column.
                this.method_5814(this.method_31477() + 0.5, this.method_23318(), this.method_31479() + 0.5);
            }
            return;
        }
        if(this.getBlockState() != null){
            if(this.getBlockState().method_27852(class_2246.field_10375)){
                this.createTntExplosion();
            } else if(!this.isDispeller()) {
                // When the current cell is occupied, a 25% draw breaks it. Otherwise the cell
                // above is broken if it is blocked, or the placement moves up one. The second
                // argument comes from shouldBreakBlockOnImpact.
                class_2338 placePos = this.method_24515();
                if(!Utils.canPassThrough(world, placePos)) {
                    if(this.method_59922().method_43057() < 0.25F) {
                        world.method_22352(placePos, this.shouldBreakBlockOnImpact(placePos));
                    } else if (!Utils.canPassThrough(world, placePos.method_10084())) {
                        world.method_22352(placePos.method_10084(), this.shouldBreakBlockOnImpact(placePos.method_10084()));
                    } else {
                        placePos = placePos.method_10084();
                    }
                }
                if(placePos != null){
                    // A non-air block that canPassThrough accepts is broken before placement so
                    // the carried block replaces it.
                    if(!world.method_8320(placePos).method_26215() && Utils.canPassThrough(world, placePos)){
                        world.method_22352(placePos, this.shouldBreakBlockOnImpact(placePos));
                    }
                    world.method_8501(placePos, this.getBlockState());
                    Utils.playSound(null, world, placePos, getBlockState().method_26231().method_10598(),
                            this.method_5634(), 1.0f, 1.0f);
                }
            } else {
                // Bound debris dispels its own tornado and spawns five particles near itself.
                // Unbound debris dispels around its own position.
                if(this.tornadoHost != null) Global.activeTornadoes.forEach( p -> {
                    if(p.method_5667().equals(this.tornadoHost)){
                        p.dispel();
                        for (int i = 0; i < 5; ++i) {
                            ((class_3218)world).method_65096(class_2398.field_11221, this.method_31477() + field_5974.method_43057(),
                                    this.method_23318() + 0.5f,
                                    this.method_31479() + field_5974.method_43057(),
                                    0, 0.0, 0.0,0.0, 0.0);
                        }
                    }
                });
                else TornadoDispellerBlock.dispel((class_3218) world, this.method_24515(), false);
            }

            this.method_31472();
        }
    }

    /**
     * Only plain debris blockifies at this target; for a worm head, tickM overwrites it with its
     * own random targets.
     */
    public void setBiasedBlockifyPosition(class_2338 p){
        this.targetPosition = p;
    }

    public void blockifyAt(class_2338 pos){
        world.method_8501(pos, this.getBlockState());
        Utils.playSound(null, world, pos, getBlockState().method_26231().method_10598(),
                this.method_5634(), 1.0f, 1.0f);
        this.method_31472();
    }

    /**
     * Returns false for aggregate and stone blocks, and true for everything else.
     */
    private boolean shouldBreakBlockOnImpact(class_2338 pos){
        return !Materials.isAggregate(world.method_8320(pos)) && !Materials.isStone(world.method_8320(pos));
    }

    public boolean shouldSpin(){
        return this.method_5715() && !this.method_5799() && !Utils.isVelocityZero(this);
    }

    /**
     * Strength 4.0 explosion at this entity's position.
     */
    private void createTntExplosion(){
        method_37908().method_55117(this, class_1927.method_55108(this.method_37908(), this),
                null, this.method_23317(), this.method_23323(0.0625), this.method_23321(),
                4.0f, false, class_1937.class_7867.field_40891);
    }

    protected void method_7454(class_3966 entityHitResult) {}

    public boolean method_26958(class_1297 entity) {
        return super.method_5863() && !entity.field_5960;
    }

    public void method_5697(class_1297 entity) {}

    /**
     * Never collides with tornadoes or with any other IMovingBlockState entity.
     */
    public boolean method_30949(class_1297 other) {
        if(other instanceof TornadoEntity || other instanceof IMovingBlockState) return false;
        return other.method_30948(this) && !this.method_5794(other);
    }

    /**
     * Calls method_31472 unless method_8604 finds a player within 256 blocks.
     */
    public void method_5982() {
        class_1657 player = this.method_37908().method_8604(this.method_23317(), this.method_23318(), this.method_23321(), 256.0, null);
        if(player != null) return;
        this.method_31472();
    }

    public void setBlockState(class_2680 state){
        this.method_5841().method_12778(DebrisEntity.BLOCK, class_2248.method_9507(state));
    }

    public class_2680 getBlockState(){
        return class_2248.method_9531(this.method_5841().method_12789(DebrisEntity.BLOCK));
    }

    public void setTornadoHost(UUID tornado){
        this.tornadoHost = tornado;
    }

    public UUID getTornadoHost(){
        return this.tornadoHost;
    }

    /**
     * The distance arrives squared, so the limit is compared as 3600 with culling on (60 blocks)
     * or 16384 with it off (128 blocks).
     */
    public boolean method_5640(double distance) {
        int dist = ModConfig.getCullDebrisRendering() ? 60 : 128;
        return distance < dist * dist;
    }

    /**
     * Only the sources from method_48829 and method_51847 reach super; any other source is ignored
     * and returns false.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return source == world.method_48963().method_48829() || source == world.method_48963().method_51847() ?
                super.method_64397(world, source, amount) : false;
    }

    protected void method_5693(class_2945.class_9222 builder) {
        // BLOCK's default value until setBlockState runs.
        builder.method_56912(BLOCK, class_2248.method_9507(class_2246.field_10566.method_9564()));
    }

    public class_3419 method_5634() {
        return class_3419.field_15245;
    }

    /**
     * Restores the block id. A saved tornadoBound flag makes the loaded entity call method_31472.
     */
    @Override
    public void method_5749(class_11368 nbt) {
        super.method_5749(nbt);

        if(!world.field_9236){
            nbt.method_71426("blockID", Codec.INT).ifPresent(i -> setBlockState(class_2248.method_9531(i)));
            nbt.method_71426("tornadoBound", Codec.BOOL).ifPresent(i -> method_31472());
        }
    }

    /**
     * tornadoBound is written only while the host tornado is still in Global.activeTornadoes.
     */
    @Override
    public void method_5652(class_11372 nbt) {
        if(!world.field_9236){
            nbt.method_71465("blockID", this.field_6011.method_12789(BLOCK));
            if(this.tornadoHost != null && Global.activeTornadoes.stream().anyMatch(p -> p.method_5667().equals(this.tornadoHost)))
                nbt.method_71472("tornadoBound", true);
        }
        super.method_5652(nbt);
    }

    @Override
    public void method_18800(double x, double y, double z) {
        this.method_18799(new class_243(x, y, z));
    }

    /**
     * Plain debris only. Unless method_5740 holds, y gets gravity 0.08 and a 0.96 multiplier, so y
     * = 0 becomes -0.0768. Horizontal friction is slipperiness times 0.91 on the ground, and 0.91
     * in the air, or 0.95 in knockback mode. A horizontal speed of 1.0 in the air keeps 0.91 after
     * one tick, and method_5740 raises friction to 1.
     */
    public void travel(class_243 vel) {
        if(!this.worm && !this.segment){

            class_2338 blockPos = this.method_23314();

            float slipperiness = this.method_37908().method_8320(blockPos).method_26204().method_9499();
            float friction = this.method_24828() ? slipperiness * 0.91F : (doKnockbackInsteadOfDamage ? 0.95f : 0.91f);

            if(this.method_5740()) friction = 1;

            if (!this.method_5740()) {
                vel = new class_243(vel.field_1352, (vel.field_1351 - 0.08) * 0.96, vel.field_1350);
            }

            // only horizontal motion is damped by friction
            this.method_18800(vel.field_1352 * (double)friction, vel.field_1351, vel.field_1350 * (double)friction);
        }
        this.method_5784(class_1313.field_6308, this.method_18798());
    }

    public boolean isDispeller() {
        return this.isDispeller;
    }

    /**
     * Setting field_6012 to 50 clears both grace periods in handleCollision immediately.
     */
    public void forceCollide() {
        this.forceCollide = true;
        this.field_6012 = 50;
    }
}

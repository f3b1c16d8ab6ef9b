// Stand-in for Minecraft 1.21.8's Entity (class_1297): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import com.mojang.serialization.Codec;

public abstract class class_1297 implements class_1275,class_5568,class_10599,class_9473 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    /** Host: a new game numbers its entities from 1 again (Main.boot()). */
    public static void restartIds() { NEXT_ID.set(0); }
    private static final Codec<List<Double>> DOUBLES = Codec.of(l -> new ArrayList<Object>(l), tree -> {
        List<Double> out = new ArrayList<>();
        for (Object o : (List<?>) tree) out.add(((Number) o).doubleValue());
        return out;
    });

    private final class_1299<?> type;
    private class_1937 world;
    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch, headYaw;
    private class_238 boundingBox = new class_238(0, 0, 0, 0, 0, 0);
    private boolean onGround;
    private class_1297.class_5529 removalReason;
    private boolean noGravity, silent, sneaking, sprinting;
    private class_2561 customName;
    private int air = 300;
    private int fireTicks;
    private int frozenTicks;
    private boolean touchingWater, submergedInWater;
    private final Map<class_6862<?>, Double> fluidHeight = new java.util.HashMap<>();
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;
    // status bytes this entity received through handleStatus (host: what a run can read)
    public final List<Byte> receivedStatuses = new ArrayList<>();

    public class_1297(class_1299<?> arg0, class_1937 arg1) {
        this.type = arg0;
        this.world = arg1;
        this.field_5974 = class_5819.method_43047();
        class_2945.class_9222 builder = new class_2945.class_9222();
        this.method_5693(builder);
        this.field_6011 = new class_2945(builder);
        this.method_5814(0.0, 0.0, 0.0);
    }

    public boolean field_5960; // noClip
    public double field_5969; // prevZ
    public class_5819 field_5974; // random
    public boolean field_5976; // horizontalCollision
    public float field_5982; // prevYaw
    public boolean field_5992; // verticalCollision
    public float field_6004; // prevPitch
    public boolean field_6007; // velocityDirty
    public int field_6008; // timeUntilRegen
    public class_2945 field_6011; // dataTracker
    public int field_6012; // age
    public double field_6014; // prevX
    public double field_6017; // fallDistance
    public double field_6036; // prevY
    public boolean field_6037; // velocityModified
    public boolean field_27857; // inPowderSnow

    // ---- host plumbing (plain names: not called by the mod) ----
    public void hostSetId(int id) { this.id = id; }
    public void hostSetUuid(UUID uuid) { this.uuid = uuid; }
    // what the world does before each tick (the world also counts field_6012 up)
    public void resetPosition() {
        this.field_6014 = this.x; this.field_6036 = this.y; this.field_5969 = this.z;
        this.field_5982 = this.yaw; this.field_6004 = this.pitch;
    }
    public void setWorld(class_1937 world) { this.world = world; }
    public class_1297.class_5529 getRemovalReason() { return this.removalReason; }
    public int getFireTicks() { return this.fireTicks; }
    public void setFireTicks(int ticks) { this.fireTicks = ticks; }
    public boolean isOnFire() { return this.fireTicks > 0; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public List<class_1297> getPassengerList() { return this.passengers; }
    public class_1297 getFirstPassenger() { return this.passengers.isEmpty() ? null : this.passengers.get(0); }
    public void stopRiding() {
        if (this.vehicle != null) { this.vehicle.passengers.remove(this); this.vehicle = null; }
    }
    public float getWidth() { return this.type != null ? this.type.getWidth() : 0.6F; }
    public float getStandingEyeHeight() { return this.method_17682() * 0.85F; }
    // gravity per tick; the subclasses that fall say how fast
    public double getGravity() { return 0.0; }
    // damage source helpers: the world's sources, or a plain one when the world has none
    protected class_8109 hostDamageSources() {
        class_8109 s = this.world != null ? this.world.method_48963() : null;
        return s != null ? s : class_8109.PLAIN;
    }

    // baseTick: riding, water, fire, freezing, the void
    public void baseTick() {
        if (this.vehicle != null && this.vehicle.method_31481()) this.stopRiding();
        this.method_5876();
        this.submergedInWater = this.isEyeInWater();
        // Burning here only counts down. Minecraft's Entity also deals fire damage every twentieth
        // tick and counts a fire-immune entity down four ticks at a time, and neither happens in
        // this stub.
        if (this.fireTicks > 0) {
            if (this.touchingWater) this.fireTicks = 0;
            else this.fireTicks--;
        }
        if (!this.field_27857 && this.frozenTicks > 0) this.frozenTicks = Math.max(0, this.frozenTicks - 2);
        this.field_27857 = false;
        // The void limit is fixed at -128 here. Minecraft discards at 64 below the world's bottom,
        // which is -128 only in a world whose bottom is -64.
        if (this.y < -128.0 && this.world != null && !this.world.field_9236) this.method_5650(class_1297.class_5529.field_26999);
    }

    // Entity save: UUID, position, velocity, rotation and the subclass's custom data
    public void method_5647(class_11372 view) { // writeData
        // Only these keys and the subclass's data are saved. Minecraft's Entity also writes keys
        // such as Air, CustomName, Silent, Tags and Passengers, so in this stub those are lost
        // after a save and load.
        view.method_71468("UUID", Codec.STRING, this.uuid.toString());
        view.method_71468("Pos", DOUBLES, List.of(this.x, this.y, this.z));
        view.method_71468("Motion", DOUBLES, List.of(this.velocity.field_1352, this.velocity.field_1351, this.velocity.field_1350));
        view.method_71468("Rotation", DOUBLES, List.of((double) this.yaw, (double) this.pitch));
        view.method_71468("FallDistance", Codec.DOUBLE, this.field_6017);
        view.method_71465("Fire", this.fireTicks);
        view.method_71472("OnGround", this.onGround);
        view.method_71472("NoGravity", this.noGravity);
        this.method_5652(view);
    }

    public void method_5651(class_11368 view) { // readData
        java.util.Optional<String> u = view.method_71426("UUID", Codec.STRING);
        if (u != null) u.ifPresent(s -> this.uuid = UUID.fromString(s));
        java.util.Optional<List<Double>> p = view.method_71426("Pos", DOUBLES);
        if (p != null) p.ifPresent(l -> this.method_5814(l.get(0), l.get(1), l.get(2)));
        java.util.Optional<List<Double>> m = view.method_71426("Motion", DOUBLES);
        if (m != null) m.ifPresent(l -> this.method_18800(l.get(0), l.get(1), l.get(2)));
        java.util.Optional<List<Double>> r = view.method_71426("Rotation", DOUBLES);
        if (r != null) r.ifPresent(l -> { this.method_36456(l.get(0).floatValue()); this.method_36457(l.get(1).floatValue()); });
        java.util.Optional<Double> f = view.method_71426("FallDistance", Codec.DOUBLE);
        if (f != null) f.ifPresent(d -> this.field_6017 = d);
        java.util.Optional<Integer> fire = view.method_71426("Fire", Codec.INT);
        if (fire != null) fire.ifPresent(i -> this.fireTicks = i);
        this.onGround = view.method_71433("OnGround", false);
        this.noGravity = view.method_71433("NoGravity", false);
        this.method_5749(view);
    }

    // ---- the game's members ----
    protected void method_5623(double arg0, boolean arg1, class_2680 arg2, class_2338 arg3) { // fall
        if (arg1) {
            // A landing here calls handleFallDamage directly, with a multiplier of 1 and the fall
            // damage source. Minecraft passes the landing to the block landed on through
            // onLandedUpon, so a block that changes fall damage, such as a hay bale or slime
            // block, has no effect in this stub.
            if (this.field_6017 > 0.0) this.method_5747(this.field_6017, 1.0F, this.hostDamageSources().method_48827());
            this.field_6017 = 0.0;
        } else if (arg0 < 0.0) {
            this.field_6017 -= arg0;
        }
    }
    public boolean method_5624() { return this.sprinting; } // isSprinting
    /**
     * This returns null here, and so does getSwimSound. Minecraft's Entity returns the generic
     * splash and swim sounds.
     */
    protected class_3414 method_5625() { return null; } // getSplashSound
    public void method_5632(double arg0, double arg1, double arg2) { // pushOutOfBlocks
        class_2338 pos = class_2338.method_49637(arg0, arg1, arg2);
        if (!collides(this.world, pos)) return;
        // out through the nearest free side among up, the four sides
        class_2350[] dirs = {class_2350.field_11036, class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034};
        // The first free side in this fixed order wins. Minecraft picks the side nearest to the
        // entity's point inside the block, so this stub can push an entity a different way.
        for (class_2350 d : dirs) {
            if (!collides(this.world, pos.method_10093(d))) {
                class_2382 v = d.method_62675();
                this.method_18800(this.velocity.field_1352 * 0.75 + v.method_10263() * 0.1, v.method_10264() != 0 ? 0.1 : this.velocity.field_1351, this.velocity.field_1350 * 0.75 + v.method_10260() * 0.1);
                return;
            }
        }
    }
    public class_3419 method_5634() { return class_3419.field_15254; } // getSoundCategory
    public void method_5639(float arg0) { this.fireTicks = Math.max(this.fireTicks, (int) (arg0 * 20.0F)); } // setOnFireFor
    public boolean method_5640(double arg0) { // shouldRender
        double d = this.boundingBox.method_17939() + this.boundingBox.method_17940() + this.boundingBox.method_17941();
        d = d / 3.0 * 64.0;
        return arg0 < d * d;
    }
    public void method_5650(class_1297.class_5529 arg0) { // remove
        if (this.removalReason == null) this.removalReason = arg0;
        for (class_1297 p : new ArrayList<>(this.passengers)) p.stopRiding();
        this.stopRiding();
    }
    public void method_5652(class_11372 arg0) { } // writeCustomDataToNbt
    public void method_5660(boolean arg0) { this.sneaking = arg0; } // setSneaking
    public void method_5665(class_2561 arg0) { this.customName = arg0; } // setCustomName
    public int method_5669() { return this.air; } // getAir
    protected void method_5693(class_2945.class_9222 arg0) { } // initDataTracker
    public void method_5697(class_1297 arg0) { // pushAwayFrom
        if (this.method_5794(arg0) || arg0.field_5960 || this.field_5960) return;
        double dx = arg0.x - this.x, dz = arg0.z - this.z;
        double max = Math.max(Math.abs(dx), Math.abs(dz));
        if (max < 0.01) return;
        double len = Math.sqrt(max);
        dx /= len; dz /= len;
        double f = Math.min(1.0, 1.0 / len);
        dx *= f * 0.05; dz *= f * 0.05;
        if (this.passengers.isEmpty()) this.method_5762(-dx, 0.0, -dz);
        if (arg0.passengers.isEmpty()) arg0.method_5762(dx, 0.0, dz);
    }
    public void method_5702(class_2183.class_2184 arg0, class_243 arg1) { // lookAt
        boolean eyes = arg0 == null || arg0.name().equals("field_9851");
        double fromY = eyes ? this.method_23320() : this.y;
        double dx = arg1.field_1352 - this.x, dy = arg1.field_1351 - fromY, dz = arg1.field_1350 - this.z;
        double h = Math.sqrt(dx * dx + dz * dz);
        this.method_36457(class_3532.method_15393((float) (-(Math.atan2(dy, h) * 180.0 / Math.PI))));
        this.method_36456(class_3532.method_15393((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F));
        this.method_5847(this.yaw);
        this.field_6004 = this.pitch;
        this.field_5982 = this.yaw;
    }
    public boolean method_5703(java.util.function.Predicate<class_1297> arg0) { // hasPassenger
        for (class_1297 p : this.passengers) if (arg0.test(p)) return true;
        return false;
    }
    public double method_5707(class_243 arg0) { double dx = this.x - arg0.field_1352, dy = this.y - arg0.field_1351, dz = this.z - arg0.field_1350; return dx * dx + dy * dy + dz * dz; } // squaredDistanceTo
    public boolean method_5709() { return false; } // isLiving
    public void method_5711(byte arg0) { this.receivedStatuses.add(arg0); } // handleStatus
    /**
     * Nothing is played here. Minecraft's Entity plays the step sound of the block.
     */
    protected void method_5712(class_2338 arg0, class_2680 arg1) { } // playStepSound
    public boolean method_5715() { return this.sneaking; } // isSneaking
    public class_243 method_5720() { return rotationVector(this.pitch, this.yaw); } // getRotationVector
    public void method_5724(float arg0, class_243 arg1) { // updateVelocity
        this.method_18799(this.velocity.method_1019(movementInputToVelocity(arg1, arg0, this.yaw)));
    }
    public void method_5725(class_2338 arg0, float arg1, float arg2) { this.method_5808(arg0.method_10263() + 0.5, arg0.method_10264(), arg0.method_10260() + 0.5, arg1, arg2); } // refreshPositionAndAngles
    public void method_5728(boolean arg0) { this.sprinting = arg0; } // setSprinting
    public boolean method_5732() { return true; } // isAttackable
    protected class_3414 method_5737() { return null; } // getSwimSound
    public boolean method_5740() { return this.noGravity; } // hasNoGravity
    public boolean method_5747(double arg0, float arg1, class_1282 arg2) { return false; } // handleFallDamage
    public int method_5748() { return 300; } // getMaxAir
    public void method_5749(class_11368 arg0) { } // readCustomDataFromNbt
    public class_2350 method_5755() { // getMovementDirection
        int i = class_3532.method_15357(this.yaw / 90.0 + 0.5) & 3;
        return switch (i) { case 0 -> class_2350.field_11035; case 1 -> class_2350.field_11039; case 2 -> class_2350.field_11043; default -> class_2350.field_11034; };
    }
    public void method_5762(double arg0, double arg1, double arg2) { this.method_18799(this.velocity.method_1031(arg0, arg1, arg2)); this.field_6007 = true; } // addVelocity
    public void method_5768(class_3218 arg0) { this.method_5650(class_1297.class_5529.field_26998); } // kill
    public boolean method_5771() { return this.fluidHeight.getOrDefault(class_3486.field_15518, 0.0) > 0.0; } // isInLava
    public void method_5773() { this.baseTick(); } // tick
    private static final class_10774 BLOCK_COLLISIONS = new class_10774() { };
    public void method_5783(class_3414 arg0, float arg1, float arg2) { // playSound
        if (!this.silent && this.world != null) this.world.method_43128(null, this.x, this.y, this.z, arg0, this.method_5634(), arg1, arg2);
    }
    public void method_5784(class_1313 arg0, class_243 arg1) { // move
        if (this.field_5960) {
            this.method_5814(this.x + arg1.field_1352, this.y + arg1.field_1351, this.z + arg1.field_1350);
            this.field_5976 = false; this.field_5992 = false;
            return;
        }
        class_243 moved = this.method_17835(arg1);
        if (moved.method_1027() > 1.0E-7) this.method_5814(this.x + moved.field_1352, this.y + moved.field_1351, this.z + moved.field_1350);
        boolean xCut = !approx(arg1.field_1352, moved.field_1352);
        boolean zCut = !approx(arg1.field_1350, moved.field_1350);
        this.field_5976 = xCut || zCut;
        this.field_5992 = arg1.field_1351 != moved.field_1351;
        this.onGround = this.field_5992 && arg1.field_1351 < 0.0;
        class_2338 landing = this.method_23314();
        class_2680 landingState = this.world != null ? this.world.method_8320(landing) : null;
        this.method_5623(moved.field_1351, this.onGround, landingState, landing);
        if (this.method_31481()) return;
        if (this.field_5976 || this.field_5992) {
            // A vertical hit always zeroes the y speed here. Minecraft hands that to the landed
            // block's onEntityLand, so a slime block or bed bounces there but never in this stub.
            this.method_18800(xCut ? 0.0 : this.velocity.field_1352, this.field_5992 ? 0.0 : this.velocity.field_1351, zCut ? 0.0 : this.velocity.field_1350);
        }
        // the block stood on (onSteppedOn), then every block the box is inside (onEntityCollision)
        if (this.world == null) return;
        if (this.onGround && landingState != null) landingState.method_26204().method_9591(this.world, landing, landingState, this);
        class_238 box = class_1937.boxOf(this);
        for (int bx = class_3532.method_15357(box.field_1323 + 1.0E-5); bx <= class_3532.method_15357(box.field_1320 - 1.0E-5); bx++)
            for (int by = class_3532.method_15357(box.field_1322 + 1.0E-5); by <= class_3532.method_15357(box.field_1325 - 1.0E-5); by++)
                for (int bz = class_3532.method_15357(box.field_1321 + 1.0E-5); bz <= class_3532.method_15357(box.field_1324 - 1.0E-5); bz++) {
                    class_2338 at = new class_2338(bx, by, bz);
                    class_2680 inside = this.world.method_8320(at);
                    if (!class_1937.isAirState(inside)) inside.method_26204().method_9548(inside, this.world, at, this, BLOCK_COLLISIONS);
                }
    }
    public float method_5791() { return this.headYaw; } // getHeadYaw
    public void method_5847(float arg0) { this.headYaw = arg0; } // setHeadYaw
    public boolean method_5794(class_1297 arg0) { // isConnectedThroughVehicle
        return this.getRoot() == arg0.getRoot();
    }
    private class_1297 getRoot() { class_1297 e = this; while (e.vehicle != null) e = e.vehicle; return e; }
    public boolean method_5799() { return this.touchingWater; } // isTouchingWater
    public void method_5803(boolean arg0) { this.silent = arg0; } // setSilent
    public boolean method_5804(class_1297 arg0) { return this.method_5873(arg0, false); } // startRiding
    public boolean method_5805() { return !this.method_31481(); } // isAlive
    public void method_5808(double arg0, double arg1, double arg2, float arg3, float arg4) { // refreshPositionAndAngles
        this.method_5814(arg0, arg1, arg2);
        this.method_36456(arg3); this.method_36457(arg4);
        this.field_6014 = arg0; this.field_6036 = arg1; this.field_5969 = arg2;
        this.field_5982 = this.yaw; this.field_6004 = this.pitch;
    }
    public void method_5814(double arg0, double arg1, double arg2) { // setPosition
        this.x = arg0; this.y = arg1; this.z = arg2;
        double w = this.getWidth() / 2.0;
        this.boundingBox = new class_238(arg0 - w, arg1, arg2 - w, arg0 + w, arg1 + this.method_17682(), arg2 + w);
        // Passengers move along at once, to three quarters of this entity's height. Minecraft's
        // setPosition moves only this entity and places riders in its own riding tick through
        // their attachment points.
        for (class_1297 p : this.passengers) p.method_5814(arg0, arg1 + this.method_17682() * 0.75, arg2);
    }
    public boolean method_5817() { for (class_1297 p : this.passengers) if (p instanceof class_1657) return true; return false; } // hasPlayerRider
    public class_243 method_5828(float arg0) { return rotationVector(this.method_61414(arg0), this.method_61415(arg0)); } // getRotationVec
    public class_243 method_5836(float arg0) { // getCameraPosVec
        double px = this.field_6014 + (this.x - this.field_6014) * arg0;
        double py = this.field_6036 + (this.y - this.field_6036) * arg0 + this.getStandingEyeHeight();
        double pz = this.field_5969 + (this.z - this.field_5969) * arg0;
        return new class_243(px, py, pz);
    }
    public class_2945 method_5841() { return this.field_6011; } // getDataTracker
    public class_1297 method_5854() { return this.vehicle; } // getVehicle
    public void method_5855(int arg0) { this.air = arg0; } // setAir
    public double method_5858(class_1297 arg0) { return this.method_5707(arg0.method_19538()); } // squaredDistanceTo
    public double method_5861(class_6862 arg0) { return this.fluidHeight.getOrDefault(arg0, 0.0); } // getFluidHeight
    public boolean method_5863() { return false; } // canHit
    public class_1299<?> method_5864() { return this.type; } // getType
    public boolean method_5869() { return this.submergedInWater; } // isSubmergedInWater
    public boolean method_5873(class_1297 arg0, boolean arg1) { // startRiding
        // The force argument is ignored. Minecraft skips its canStartRiding and canAddPassenger
        // checks only when force is true, and this stub has neither check, so a mount fails only
        // on the conditions shown here.
        if (arg0 == this || arg0 == null || this.vehicle == arg0 || arg0.method_31481()) return false;
        for (class_1297 e = arg0; e != null; e = e.vehicle) if (e == this) return false;
        this.stopRiding();
        this.vehicle = arg0;
        arg0.passengers.add(this);
        this.method_5814(arg0.x, arg0.y + arg0.method_17682() * 0.75, arg0.z);
        return true;
    }
    public void method_5875(boolean arg0) { this.noGravity = arg0; } // setNoGravity
    /**
     * Only the water result is returned. Minecraft returns true when lava is touched as well, and
     * its fluid check also pushes the entity along a flowing current, which this stub does not do.
     */
    protected boolean method_5876() { // updateWaterState
        this.fluidHeight.clear();
        boolean water = this.updateFluid(class_3486.field_15517);
        this.updateFluid(class_3486.field_15518);
        this.touchingWater = water;
        if (water) { this.field_6017 = 0.0; this.fireTicks = 0; }
        return water;
    }
    // the deepest fluid of the tag inside the box (its height over the box's bottom)
    private boolean updateFluid(class_6862<?> tag) {
        if (this.world == null || tag == null) return false;
        class_238 box = this.boundingBox.method_1011(0.001);
        double max = 0.0;
        boolean found = false;
        for (int bx = class_3532.method_15357(box.field_1323); bx <= class_3532.method_15357(box.field_1320); bx++)
            for (int by = class_3532.method_15357(box.field_1322); by <= class_3532.method_15357(box.field_1325); by++)
                for (int bz = class_3532.method_15357(box.field_1321); bz <= class_3532.method_15357(box.field_1324); bz++) {
                    class_2338 pos = new class_2338(bx, by, bz);
                    class_3610 fs = this.world.method_8316(pos);
                    if (fs == null || fs.method_15769() || !fs.method_15767(tag)) continue;
                    double top = by + fs.method_15763(this.world, pos);
                    if (top >= box.field_1322) { found = true; max = Math.max(max, top - box.field_1322); }
                }
        if (found) this.fluidHeight.put(tag, max);
        return found;
    }
    private boolean isEyeInWater() {
        if (this.world == null || class_3486.field_15517 == null) return false;
        double eyeY = this.method_23320() - 0.111;
        class_2338 pos = class_2338.method_49637(this.x, eyeY, this.z);
        class_3610 fs = this.world.method_8316(pos);
        return fs != null && !fs.method_15769() && fs.method_15767(class_3486.field_15517) && eyeY < pos.method_10264() + fs.method_15763(this.world, pos);
    }
    public void method_5982() { } // checkDespawn
    public boolean method_7325() { return false; } // isSpectator
    public float method_17682() { return this.type != null ? this.type.getHeight() : 1.8F; } // getHeight
    public class_243 method_17835(class_243 arg0) { // adjustMovementForCollisions
        class_238 box = this.method_5829();
        class_243 moved = arg0.method_1027() == 0.0 ? arg0 : method_20736(this, arg0, box, this.world, List.of());
        boolean cutX = arg0.field_1352 != moved.field_1352, cutZ = arg0.field_1350 != moved.field_1350;
        boolean landing = arg0.field_1351 != moved.field_1351 && arg0.field_1351 < 0.0;
        float step = this.method_49476();
        if (step > 0.0F && (landing || this.onGround) && (cutX || cutZ)) {
            class_238 lowered = landing ? box.method_989(0.0, moved.field_1351, 0.0) : box;
            class_238 reach = lowered.method_1012(arg0.field_1352, step, arg0.field_1350);
            List<class_265> shapes = method_59920(this, this.world, List.of(), reach);
            for (float h : method_59921(lowered, shapes, step, (float) moved.field_1351)) {
                class_243 stepped = method_20737(new class_243(arg0.field_1352, h, arg0.field_1350), lowered, shapes);
                if (stepped.method_37268() > moved.method_37268()) return stepped.method_1031(0.0, -(box.field_1322 - lowered.field_1322), 0.0);
            }
        }
        return moved;
    }
    public class_243 method_18798() { return this.velocity; } // getVelocity
    public void method_18799(class_243 arg0) { this.velocity = arg0; } // setVelocity
    public void method_18800(double arg0, double arg1, double arg2) { this.method_18799(new class_243(arg0, arg1, arg2)); } // setVelocity
    public class_243 method_19538() { return new class_243(this.x, this.y, this.z); } // getPos
    public static class_243 method_20736(class_1297 arg0, class_243 arg1, class_238 arg2, class_1937 arg3, java.util.List arg4) { // adjustMovementForCollisions
        @SuppressWarnings("unchecked")
        List<class_265> shapes = method_59920(arg0, arg3, (List<class_265>) arg4, arg2.method_1012(arg1.field_1352, arg1.field_1351, arg1.field_1350));
        return method_20737(arg1, arg2, shapes);
    }
    public static class_243 method_20737(class_243 arg0, class_238 arg1, java.util.List<class_265> arg2) { // adjustMovementForCollisions
        if (arg2.isEmpty()) return arg0;
        List<class_238> boxes = new ArrayList<>();
        for (class_265 s : arg2) if (s instanceof class_1297.HostBoxShape b) boxes.add(b.box);
        double dy = clipY(boxes, arg1, arg0.field_1351);
        class_238 box = arg1.method_989(0.0, dy, 0.0);
        double dx, dz;
        if (Math.abs(arg0.field_1352) < Math.abs(arg0.field_1350)) {
            dz = clipZ(boxes, box, arg0.field_1350); box = box.method_989(0.0, 0.0, dz);
            dx = clipX(boxes, box, arg0.field_1352);
        } else {
            dx = clipX(boxes, box, arg0.field_1352); box = box.method_989(dx, 0.0, 0.0);
            dz = clipZ(boxes, box, arg0.field_1350);
        }
        return new class_243(dx, dy, dz);
    }
    private static final double EPS = 1.0E-7;
    private static double clipY(List<class_238> boxes, class_238 m, double d) {
        for (class_238 b : boxes) {
            if (b.field_1320 <= m.field_1323 + EPS || b.field_1323 >= m.field_1320 - EPS || b.field_1324 <= m.field_1321 + EPS || b.field_1321 >= m.field_1324 - EPS) continue;
            if (d > 0 && b.field_1322 >= m.field_1325 - EPS) d = Math.min(d, b.field_1322 - m.field_1325);
            else if (d < 0 && b.field_1325 <= m.field_1322 + EPS) d = Math.max(d, b.field_1325 - m.field_1322);
        }
        return d;
    }
    private static double clipX(List<class_238> boxes, class_238 m, double d) {
        for (class_238 b : boxes) {
            if (b.field_1325 <= m.field_1322 + EPS || b.field_1322 >= m.field_1325 - EPS || b.field_1324 <= m.field_1321 + EPS || b.field_1321 >= m.field_1324 - EPS) continue;
            if (d > 0 && b.field_1323 >= m.field_1320 - EPS) d = Math.min(d, b.field_1323 - m.field_1320);
            else if (d < 0 && b.field_1320 <= m.field_1323 + EPS) d = Math.max(d, b.field_1320 - m.field_1323);
        }
        return d;
    }
    private static double clipZ(List<class_238> boxes, class_238 m, double d) {
        for (class_238 b : boxes) {
            if (b.field_1325 <= m.field_1322 + EPS || b.field_1322 >= m.field_1325 - EPS || b.field_1320 <= m.field_1323 + EPS || b.field_1323 >= m.field_1320 - EPS) continue;
            if (d > 0 && b.field_1321 >= m.field_1324 - EPS) d = Math.min(d, b.field_1321 - m.field_1324);
            else if (d < 0 && b.field_1324 <= m.field_1321 + EPS) d = Math.max(d, b.field_1324 - m.field_1321);
        }
        return d;
    }
    public boolean method_21749() { return this.method_5715(); } // bypassesSteppingEffects
    public class_2338 method_23314() { return class_2338.method_49637(this.x, this.y - 0.5000001, this.z); } // getVelocityAffectingPos
    public double method_23317() { return this.x; } // getX
    public double method_23318() { return this.y; } // getY
    public double method_23320() { return this.y + this.getStandingEyeHeight(); } // getEyeY
    public double method_23321() { return this.z; } // getZ
    public double method_23322(double arg0) { return this.x + this.getWidth() * (2.0 * nextDouble() - 1.0) * arg0; } // getParticleX
    public double method_23323(double arg0) { return this.y + this.method_17682() * arg0; } // getBodyY
    public double method_23325(double arg0) { return this.z + this.getWidth() * (2.0 * nextDouble() - 1.0) * arg0; } // getParticleZ
    private double nextDouble() { return this.field_5974 != null ? this.field_5974.method_43058() : java.util.concurrent.ThreadLocalRandom.current().nextDouble(); }
    public boolean method_24828() { return this.onGround; } // isOnGround
    public void method_29495(class_243 arg0) { this.method_5814(arg0.field_1352, arg0.field_1351, arg0.field_1350); } // refreshPositionAfterTeleport
    public boolean method_30948(class_1297 arg0) { return false; } // isCollidable
    public boolean method_30949(class_1297 arg0) { return arg0.method_30948(this) && !this.method_5794(arg0); } // collidesWith
    public void method_31472() { this.method_5650(class_1297.class_5529.field_26999); } // discard
    public class_1923 method_31476() { return new class_1923(this.method_31477() >> 4, this.method_31479() >> 4); } // getChunkPos
    public int method_31477() { return class_3532.method_15357(this.x); } // getBlockX
    public int method_31478() { return class_3532.method_15357(this.y); } // getBlockY
    public int method_31479() { return class_3532.method_15357(this.z); } // getBlockZ
    public int method_32312() { return this.frozenTicks; } // getFrozenTicks
    public int method_32315() { return 140; } // getMinFreezeDamageTicks
    /**
     * This is always true here. Minecraft returns false for entity types in its freeze-immune tag.
     */
    public boolean method_32316() { return true; } // canFreeze
    public void method_32317(int arg0) { this.frozenTicks = arg0; } // setFrozenTicks
    public void method_32319(boolean arg0) { this.field_27857 = arg0; } // setInPowderSnow
    public class_243 method_33571() { return new class_243(this.x, this.method_23320(), this.z); } // getEyePos
    public float method_36454() { return this.yaw; } // getYaw
    public float method_36455() { return this.pitch; } // getPitch
    public void method_36456(float arg0) { if (Float.isFinite(arg0)) this.yaw = arg0; } // setYaw
    public void method_36457(float arg0) { if (Float.isFinite(arg0)) this.pitch = Math.clamp(arg0 % 360.0F, -90.0F, 90.0F); } // setPitch
    public class_1937 method_37908() { return this.world; } // getWorld
    public float method_49476() { return 0f; } // getStepHeight
    public class_2680 method_55667() { return this.world != null ? this.world.method_8320(this.method_24515()) : null; } // getBlockStateAtPos
    public void method_56990() { // applyGravity
        double g = this.getGravity();
        if (g != 0.0 && !this.noGravity) this.method_18799(this.velocity.method_1031(0.0, -g, 0.0));
    }
    public static java.util.List<class_265> method_59920(class_1297 arg0, class_1937 arg1, java.util.List<class_265> arg2, class_238 arg3) { // findCollisionsForMovement
        List<class_265> out = new ArrayList<>(arg2 == null ? List.of() : arg2);
        // Every block that collides counts as one full cube, so slabs, stairs and fences block as
        // whole blocks. Minecraft uses each block state's own collision shape and also adds the
        // world border and other entities' collision shapes, none of which appear in this stub.
        if (arg1 == null) return out;
        for (int bx = class_3532.method_15357(arg3.field_1323 - EPS); bx <= class_3532.method_15357(arg3.field_1320 + EPS); bx++)
            for (int by = class_3532.method_15357(arg3.field_1322 - EPS) - 1; by <= class_3532.method_15357(arg3.field_1325 + EPS); by++)
                for (int bz = class_3532.method_15357(arg3.field_1321 - EPS); bz <= class_3532.method_15357(arg3.field_1324 + EPS); bz++) {
                    class_2338 pos = new class_2338(bx, by, bz);
                    if (collides(arg1, pos)) out.add(new HostBoxShape(new class_238(pos)));
                }
        return out;
    }
    public static float[] method_59921(class_238 arg0, java.util.List<class_265> arg1, float arg2, float arg3) { // collectStepHeights
        java.util.TreeSet<Float> heights = new java.util.TreeSet<>();
        for (class_265 s : arg1) {
            if (!(s instanceof HostBoxShape b)) continue;
            float h = (float) (b.box.field_1325 - arg0.field_1322);
            if (h > 0.0F && h <= arg2 && h != arg3) heights.add(h);
        }
        float[] out = new float[heights.size()];
        int i = 0;
        for (float h : heights) out[i++] = h;
        return out;
    }
    public class_5819 method_59922() { return this.field_5974; } // getRandom
    public class_243 method_60478() { return this.velocity; } // getMovement
    public void method_60949(class_243 arg0, float arg1, float arg2) { this.method_5808(arg0.field_1352, arg0.field_1351, arg0.field_1350, arg1, arg2); } // refreshPositionAndAngles
    public float method_61414(float arg0) { return arg0 == 1.0F ? this.pitch : class_3532.method_16439(arg0, this.field_6004, this.pitch); } // getLerpedPitch
    public float method_61415(float arg0) { return arg0 == 1.0F ? this.yaw : class_3532.method_17821(arg0, this.field_5982, this.yaw); } // getLerpedYaw
    public boolean method_64397(class_3218 arg0, class_1282 arg1, float arg2) { return false; } // damage
    // whether this side moves the entity (the server; a player's own client)
    public boolean method_66247() { return this.world != null && !this.world.field_9236; }

    // ---- EntityLike / Nameable / UniquelyIdentifiable ----
    @Override public int method_5628() { return this.id; } // getId
    @Override public class_238 method_5829() { return this.boundingBox; } // getBoundingBox
    @Override public class_2338 method_24515() { return class_2338.method_49637(this.x, this.y, this.z); } // getBlockPos
    @Override public boolean method_31747() { return false; } // isPlayer
    @Override public UUID method_5667() { return this.uuid; } // getUuid
    @Override public boolean method_31481() { return this.removalReason != null; } // isRemoved
    @Override public class_2561 method_5797() { return this.customName; } // getCustomName
    @Override public boolean method_16914() { return this.customName != null; } // hasCustomName
    @Override public class_2561 method_5477() { // getName
        if (this.customName != null) return this.customName;
        // The fallback is a literal text of the type's registry key or of the class name.
        // Minecraft gives the entity type's translated name instead.
        return class_2561.method_43470(this.type != null && this.type.getKey() != null ? String.valueOf(this.type.getKey()) : getClass().getSimpleName());
    }
    /**
     * Minecraft also decorates the name with the scoreboard team, a hover event and the UUID as
     * insertion. Here it is the bare name.
     */
    @Override public class_2561 method_5476() { return this.method_5477(); } // getDisplayName

    // ---- plain helpers ----
    private static boolean approx(double a, double b) { return Math.abs(a - b) < 1.0E-9; }
    static class_243 rotationVector(float pitch, float yaw) {
        float p = pitch * ((float) Math.PI / 180F), w = -yaw * ((float) Math.PI / 180F);
        float h = (float) Math.cos(w), i = (float) Math.sin(w), j = (float) Math.cos(p), k = (float) Math.sin(p);
        return new class_243(i * j, -k, h * j);
    }
    static class_243 movementInputToVelocity(class_243 input, float speed, float yaw) {
        double len = input.method_1027();
        if (len < 1.0E-7) return class_243.field_1353;
        class_243 v = (len > 1.0 ? input.method_1029() : input).method_1021(speed);
        float s = (float) Math.sin(yaw * ((float) Math.PI / 180F)), c = (float) Math.cos(yaw * ((float) Math.PI / 180F));
        return new class_243(v.field_1352 * c - v.field_1350 * s, v.field_1351, v.field_1350 * c + v.field_1352 * s);
    }
    // a block an entity runs into: not air, its block collidable
    public static boolean collides(class_1937 world, class_2338 pos) {
        if (world == null) return false;
        class_2680 st = world.method_8320(pos);
        if (st == null || st.method_26215()) return false;
        class_2248 b = st.method_26204();
        if (b == null || b == class_2246.field_10124) return false;
        return b.settings == null || b.settings.collidable;
    }

    // a full-cube collision box (the stand-in's only collision shape)
    public static final class HostBoxShape extends class_265 {
        public final class_238 box;
        public HostBoxShape(class_238 box) { this.box = box; }
        @Override
        public java.util.List<class_238> boxes() { return java.util.List.of(this.box); }
    }

    public static enum class_5529 {
        field_26998, // KILLED
        field_26999, // DISCARDED
        field_27000, // UNLOADED_TO_CHUNK
        field_27001, // UNLOADED_WITH_PLAYER
        field_27002; // CHANGED_DIMENSION
    }
}

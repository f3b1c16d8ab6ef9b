// Stand-in for Minecraft 1.21.8's Entity (class_1297): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1297 implements class_1275,class_5568,class_10599,class_9473 {
    private final class_1299<?> type;
    private final class_1937 world;

    public class_1297(class_1299<?> arg0, class_1937 arg1) {
        this.type = arg0;
        this.world = arg1;
        this.field_5974 = class_5819.method_43047();
        class_2945.class_9222 builder = new class_2945.class_9222();
        this.method_5693(builder);
        this.field_6011 = new class_2945(builder);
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
    protected void method_5623(double arg0, boolean arg1, class_2680 arg2, class_2338 arg3) { } // fall
    public boolean method_5624() { return false; } // isSprinting
    protected class_3414 method_5625() { return null; } // getSplashSound
    public void method_5632(double arg0, double arg1, double arg2) { } // pushOutOfBlocks
    public class_3419 method_5634() { return null; } // getSoundCategory
    public void method_5639(float arg0) { } // setOnFireFor
    public boolean method_5640(double arg0) { return false; } // shouldRender
    public void method_5650(class_1297.class_5529 arg0) { } // remove
    public void method_5652(class_11372 arg0) { } // writeCustomDataToNbt
    public void method_5660(boolean arg0) { } // setSneaking
    public void method_5665(class_2561 arg0) { } // setCustomName
    public int method_5669() { return 0; } // getAir
    protected void method_5693(class_2945.class_9222 arg0) { } // initDataTracker
    public void method_5697(class_1297 arg0) { } // pushAwayFrom
    public void method_5702(class_2183.class_2184 arg0, class_243 arg1) { } // lookAt
    public boolean method_5703(java.util.function.Predicate<class_1297> arg0) { return false; } // hasPassenger
    public double method_5707(class_243 arg0) { return 0.0; } // squaredDistanceTo
    public boolean method_5709() { return false; } // isLiving
    public void method_5711(byte arg0) { } // handleStatus
    protected void method_5712(class_2338 arg0, class_2680 arg1) { } // playStepSound
    public boolean method_5715() { return false; } // isSneaking
    public class_243 method_5720() { return null; } // getRotationVector
    public void method_5724(float arg0, class_243 arg1) { } // updateVelocity
    public void method_5725(class_2338 arg0, float arg1, float arg2) { } // refreshPositionAndAngles
    public void method_5728(boolean arg0) { } // setSprinting
    public boolean method_5732() { return false; } // isAttackable
    protected class_3414 method_5737() { return null; } // getSwimSound
    public boolean method_5740() { return false; } // hasNoGravity
    public boolean method_5747(double arg0, float arg1, class_1282 arg2) { return false; } // handleFallDamage
    public int method_5748() { return 0; } // getMaxAir
    public void method_5749(class_11368 arg0) { } // readCustomDataFromNbt
    public class_2350 method_5755() { return null; } // getMovementDirection
    public void method_5762(double arg0, double arg1, double arg2) { } // addVelocity
    public void method_5768(class_3218 arg0) { } // kill
    public boolean method_5771() { return false; } // isInLava
    public void method_5773() { } // tick
    public void method_5783(class_3414 arg0, float arg1, float arg2) { } // playSound
    public void method_5784(class_1313 arg0, class_243 arg1) { } // move
    public float method_5791() { return 0f; } // getHeadYaw
    public void method_5847(float arg0) { } // setHeadYaw
    public boolean method_5794(class_1297 arg0) { return false; } // isConnectedThroughVehicle
    public boolean method_5799() { return false; } // isTouchingWater
    public void method_5803(boolean arg0) { } // setSilent
    public boolean method_5804(class_1297 arg0) { return false; } // startRiding
    public boolean method_5805() { return false; } // isAlive
    public void method_5808(double arg0, double arg1, double arg2, float arg3, float arg4) { } // refreshPositionAndAngles
    public void method_5814(double arg0, double arg1, double arg2) { } // setPosition
    public boolean method_5817() { return false; } // hasPlayerRider
    public class_243 method_5828(float arg0) { return null; } // getRotationVec
    public class_243 method_5836(float arg0) { return null; } // getCameraPosVec
    public class_2945 method_5841() { return this.field_6011; } // getDataTracker
    public class_1297 method_5854() { return null; } // getVehicle
    public void method_5855(int arg0) { } // setAir
    public double method_5858(class_1297 arg0) { return 0.0; } // squaredDistanceTo
    public double method_5861(class_6862 arg0) { return 0.0; } // getFluidHeight
    public boolean method_5863() { return false; } // canHit
    public class_1299<?> method_5864() { return this.type; } // getType
    public boolean method_5869() { return false; } // isSubmergedInWater
    public boolean method_5873(class_1297 arg0, boolean arg1) { return false; } // startRiding
    public void method_5875(boolean arg0) { } // setNoGravity
    protected boolean method_5876() { return false; } // updateWaterState
    public void method_5982() { } // checkDespawn
    public boolean method_7325() { return false; } // isSpectator
    public float method_17682() { return 0f; } // getHeight
    public class_243 method_17835(class_243 arg0) { return null; } // adjustMovementForCollisions
    public class_243 method_18798() { return null; } // getVelocity
    public void method_18799(class_243 arg0) { } // setVelocity
    public void method_18800(double arg0, double arg1, double arg2) { } // setVelocity
    public class_243 method_19538() { return null; } // getPos
    public static class_243 method_20736(class_1297 arg0, class_243 arg1, class_238 arg2, class_1937 arg3, java.util.List arg4) { return null; } // adjustMovementForCollisions
    public static class_243 method_20737(class_243 arg0, class_238 arg1, java.util.List<class_265> arg2) { return null; } // adjustMovementForCollisions
    public boolean method_21749() { return false; } // bypassesSteppingEffects
    public class_2338 method_23314() { return null; } // getVelocityAffectingPos
    public double method_23317() { return 0.0; } // getX
    public double method_23318() { return 0.0; } // getY
    public double method_23320() { return 0.0; } // getEyeY
    public double method_23321() { return 0.0; } // getZ
    public double method_23322(double arg0) { return 0.0; } // getParticleX
    public double method_23323(double arg0) { return 0.0; } // getBodyY
    public double method_23325(double arg0) { return 0.0; } // getParticleZ
    public boolean method_24828() { return false; } // isOnGround
    public void method_29495(class_243 arg0) { } // refreshPositionAfterTeleport
    public boolean method_30948(class_1297 arg0) { return false; } // isCollidable
    public boolean method_30949(class_1297 arg0) { return false; } // collidesWith
    public void method_31472() { } // discard
    public class_1923 method_31476() { return null; } // getChunkPos
    public int method_31477() { return 0; } // getBlockX
    public int method_31478() { return 0; } // getBlockY
    public int method_31479() { return 0; } // getBlockZ
    public int method_32312() { return 0; } // getFrozenTicks
    public int method_32315() { return 0; } // getMinFreezeDamageTicks
    public boolean method_32316() { return false; } // canFreeze
    public void method_32317(int arg0) { } // setFrozenTicks
    public void method_32319(boolean arg0) { } // setInPowderSnow
    public class_243 method_33571() { return null; } // getEyePos
    public float method_36454() { return 0f; } // getYaw
    public float method_36455() { return 0f; } // getPitch
    public void method_36456(float arg0) { } // setYaw
    public void method_36457(float arg0) { } // setPitch
    public class_1937 method_37908() { return this.world; } // getWorld
    public float method_49476() { return 0f; } // getStepHeight
    public class_2680 method_55667() { return null; } // getBlockStateAtPos
    public void method_56990() { } // applyGravity
    public static java.util.List<class_265> method_59920(class_1297 arg0, class_1937 arg1, java.util.List<class_265> arg2, class_238 arg3) { return null; } // findCollisionsForMovement
    public static float[] method_59921(class_238 arg0, java.util.List<class_265> arg1, float arg2, float arg3) { return null; } // collectStepHeights
    public class_5819 method_59922() { return this.field_5974; } // getRandom
    public class_243 method_60478() { return null; } // getMovement
    public void method_60949(class_243 arg0, float arg1, float arg2) { } // refreshPositionAndAngles
    public float method_61414(float arg0) { return 0f; } // getLerpedPitch
    public float method_61415(float arg0) { return 0f; } // getLerpedYaw
    public boolean method_64397(class_3218 arg0, class_1282 arg1, float arg2) { return false; } // damage
    public boolean method_66247() { return false; }

    public static enum class_5529 {
        field_26999;
    }
}

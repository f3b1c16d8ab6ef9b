/*
 * Defines a hostile mob that claims a block position as its territory, guards it, and rallies
 * nearby piglins and hoglins. The territory is held in the synced TERRITORY value, where
 * Utils.effectivelyNull marks that there is none. On the server, each call to method_5773 first
 * claims a spot once the mob is grounded. It then counts the ticks spent away and forgets the
 * territory after about 800 of them. The target filter and invalidTarget both measure against the
 * territory. movementCooldownTicks is set by attacks and by status byte 4, counted down in
 * method_6007, and exposed through method_24657 to the renderer.
 */
package net.jaltevia.entity.random;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1569;
import net.minecraft.class_1588;
import net.minecraft.class_1590;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3481;
import net.minecraft.class_3730;
import net.minecraft.class_4051;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.minecraft.class_4538;
import net.minecraft.class_4760;
import net.minecraft.class_5136;
import net.minecraft.class_5137;
import net.minecraft.class_5418;
import net.minecraft.class_5819;
import net.minecraft.class_7;
import net.jaltevia.WeatherClassic;
import net.jaltevia.entity.random.goal.EatCrimsonFungusGoal;
import net.jaltevia.entity.random.goal.GreaterHoglinWanderAroundTerritoryGoal;
import net.jaltevia.help.BP;
import net.jaltevia.help.Materials;
import net.jaltevia.help.Utils;

public class GreaterHoglinEntity extends class_1588 implements class_5137, class_1569 {

    /**
     * Ticks left before another attack can land. method_6121 sets it to 20 or 40, status byte 4
     * sets it to 10, and method_6007 lowers it by one per call until it reaches zero.
     */
    private int movementCooldownTicks = 0;
    /**
     * World passed to the constructor. The tick and save/load code check its field_9236 flag and
     * run their logic only when that flag is false.
     */
    private final class_1937 world;
    /**
     * Consecutive ticks spent outside the territory. It resets to 0 on return or when the
     * territory is dropped, and is saved under the key "taft".
     */
    private int timeAwayFromTerritory = 0;
    /**
     * Synced anger flag read by isAngry. The tick loop sets it through markAngry and markUnangry.
     */
    public static final class_2940<Boolean> HAS_TARGET = class_2945.method_12791(GreaterHoglinEntity.class, class_2943.field_13323);
    /**
     * Synced territory position. setTerritoryPos writes Utils.effectivelyNull in place of null.
     */
    public static final class_2940<class_2338> TERRITORY = class_2945.method_12791(GreaterHoglinEntity.class, class_2943.field_13324);

    public GreaterHoglinEntity(class_1299<? extends class_1588> entityType, class_1937 world){
        super(entityType, world);
        this.world = world;
        // A cost of -1 tells pathfinding not to walk through these three node types.
        method_5941(class_7.field_14, -1);
        method_5941(class_7.field_9, -1);
        method_5941(class_7.field_3, -1);
        field_6194 = 15;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(HAS_TARGET, false);
        // Starts as effectivelyNull, which the tick loop reads as no territory yet, so the first
        // grounded tick claims one.
        builder.method_56912(TERRITORY, Utils.effectivelyNull);
    }

    protected void method_5959() {
        // Lower numbers take precedence: melee at 2, looking at players at 5, territory wandering
        // at 7 and fungus eating at 8.
        field_6201.method_6277(2, new class_1366(this, 1.0D, false));
        field_6201.method_6277(5, new class_1361(this, class_1657.class, 10.0F));
        field_6201.method_6277(7, new GreaterHoglinWanderAroundTerritoryGoal(this, .75D));
        field_6201.method_6277(8, new EatCrimsonFungusGoal(this, .75F));
        // The retaliation goal at priority 1 outranks the three target goals registered below.
        field_6185.method_6277(1, new class_1399(this, class_4760.class).method_6318(class_5136.class));

        // Shared filter for the target goals: anything invalidTarget rejects is never chosen, so a
        // target must be near the territory and within 4 blocks vertically.
        class_4051.class_10254 predicate = new class_4051.class_10254() {
            @Override
            public boolean method_18303(class_1309 target, class_3218 world) {
                return !GreaterHoglinEntity.this.invalidTarget(target);
            }
        };
        // Players come first, then class_5418, then class_1590. Only the player goal passes false
        // as its boolean.
        field_6185.method_6277(3, new class_1400<>(this, class_1657.class, false, predicate));
        field_6185.method_6277(4, new class_1400<>(this, class_5418.class, true, predicate));
        field_6185.method_6277(5, new class_1400<>(this, class_1590.class, true, predicate));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below runs only when field_9236 is false.
        if(!world.field_9236){
            if(field_6012 % 40 == 0){
                // Every 40 ticks, without the field_5911 effect and where method_44220 is false,
                // applies field_5909 with no end (-1) at amplifier 2. It is removed whenever either
                // condition fails.
                if(!method_37908().method_8597().method_44220() && !method_6059(class_1294.field_5911))
                    method_6092(new class_1293(class_1294.field_5909, -1, 2, false, true, false));
                else
                    method_6016(class_1294.field_5909);
            }
            // Claims the spot it first lands on as its territory
            if(getTerritoryPos() == Utils.effectivelyNull || getTerritoryPos() == null){
                // Waits for method_24828, then claims the current block position and shows 15
                // particles at random heights from 0 up to just under 3 blocks above its feet.
                if(method_24828()){
                    setTerritoryPos(method_24515());
                    for(int i=0;i<15;i++){
                        ((class_3218)world).method_65096(class_2398.field_11211, method_31477() + .5, method_23318() + field_5974.method_43048(3) + field_5974.method_43057(), method_31479() + .5, 0, 0d, 0d, 0d, 0d);
                    }
                }
                // Returns even after claiming, so the away check and targeting start on the next
                // tick.
                return;
            }
            // The mob counts as away when it is more than 36 from the territory by
            // Utils.distanceXYZ, or more than 24 blocks above or below the territory's Y.
            if(Utils.distanceXYZ(method_24515(), getTerritoryPos()) > getTerritorySize() || Math.abs(method_31478() - getTerritoryPos().method_10264()) > 24){
                // About one away tick in ten shows a particle.
                if(field_5974.method_43048(10) == 0)
                    ((class_3218)world).method_65096(class_2398.field_11231, this.method_23322(1d), method_23318() + world.method_8409().method_43048(3), this.method_23325(1d), 0, 0d, 0d, 0d, 0d);
                // Forgets its territory after staying away too long
                if(timeAwayFromTerritory++ > maxTimeAwayFromTerritory()){
                    // The post-increment compares the old count. The first 801 away ticks pass the
                    // check, and the 802nd clears the territory, so a new spot is claimed on a
                    // later grounded tick.
                    timeAwayFromTerritory = 0;
                    setTerritoryPos(null);
                    return;
                }
            }else if(timeAwayFromTerritory > 0)
                timeAwayFromTerritory = 0;
            // Horizontal radius for the ally search. The box grows by 8 vertically.
            int range = 12;
            if(method_5968() != null) {
                // Clears an invalid target, stops any running class_1399 goal, and ends the tick,
                // so the anger, ally and fence steps wait for a later tick.
                if (invalidTarget(method_5968())) {
                    method_5980(null);
                    field_6185.method_35115().forEach(p -> {
                        if (p.method_19058() instanceof class_1399 && p.method_19056()) {
                            p.method_6270();
                        }
                    });
                    return;
                } else if (!isAngry()) {
                    method_5783(class_3417.field_23673, 1f, 0.5f + field_5974.method_43057() * .4f);
                    markAngry();
                }
                // Every 40 ticks, it alerts class_5418 and class_4760 within 12 blocks
                // horizontally and 8 vertically that Utils.canSeeGenerous links to this mob's
                // position.
                if(field_6012 % 40 == 0){
                    List<class_1297> others = world.method_8333(null, this.method_5829().method_1009(range, 8, range), p -> (p instanceof class_5418 || p instanceof class_4760) && Utils.canSeeGenerous(p, method_24515()));
                    for(class_1297 ent : others){
                        if(ent instanceof class_5418 piglin){
                            // A piglin with no field_22357 memory gets this mob stored there. A
                            // hoglin with no field_22355 memory gets this mob's current target.
                            // Existing entries are left as they are.
                            if(!piglin.method_18868().method_18896(class_4140.field_22357)) {
                                piglin.method_18868().method_18878(class_4140.field_22357, this);
                                piglin.method_5783(class_3417.field_22270, .8f, .9f + field_5974.method_43057() / 3f);
                            }
                        }else{
                            class_4760 hoglin = (class_4760) ent;
                            if(!hoglin.method_18868().method_18896(class_4140.field_22355))
                                hoglin.method_18868().method_18878(class_4140.field_22355, method_5968());
                        }
                    }
                }
            }else {
                // Losing the target clears the anger flag, which also switches method_5994 back to
                // the calm sound.
                if (isAngry()) markUnangry();
                // Calls nearby adult hoglins back towards the territory
                if(field_6012 % 120 == 0){
                    // The search box doubles to 24 blocks horizontally, and canSeeGenerous is
                    // checked against the territory instead of this mob.
                    List<class_1297> hoglins = world.method_8333(null, this.method_5829().method_1009(range*2, 8, range*2), p -> p instanceof class_4760 && Utils.canSeeGenerous(p, getTerritoryPos()));
                    int num = 0;
                    for(class_1297 ent : hoglins){
                        class_4760 hoglin = (class_4760) ent;
                        // Hoglins where method_6109 is true are skipped and do not count toward
                        // the limit.
                        if(hoglin.method_6109())
                            continue;
                        // At most 5 hoglins are handled: the pre-increment makes the sixth
                        // qualifying hoglin end the loop.
                        if(++num > 5)
                            break;
                        // Uses the hoglin's own random source, so particles appear about half the
                        // time.
                        if(ent.method_59922().method_43057() < 0.5)
                            for(int i=0;i<5;i++)
                                ((class_3218)world).method_65096(class_2398.field_11211, hoglin.method_23322(1d), hoglin.method_23318() + world.method_8409().method_43048(3), hoglin.method_23325(1d), 0, 0d, 0d, 0d, 0d);
                        boolean noTarget = !hoglin.method_18868().method_18896(class_4140.field_22355);
                        boolean farEnough = Utils.distanceXYZ(getTerritoryPos(), hoglin.method_24515()) > 10;
                        // Sends a hoglin home with 65% chance when it is more than 10 blocks from
                        // the territory and has no field_22355 memory. It gets a walk target at
                        // speed 0.75 with a completion range of 2 to 6 blocks.
                        if (field_5974.method_43057() < .65f && farEnough && noTarget) {
                            int distance = 2 + field_5974.method_43048(5);
                            // Any earlier field_18445 entry is removed before the new one is
                            // stored.
                            if (hoglin.method_18868().method_18896(class_4140.field_18445)) hoglin.method_18868().method_18875(class_4140.field_18445);
                            hoglin.method_18868().method_18878(class_4140.field_18445, new class_4142(getTerritoryPos(), .75f, distance));
                        }
                    }
                }
            }
            if(field_6012 % 40 == 0){
                // Breaks surrounding fences while angry, if mob griefing is enabled
                if(world.method_8503().method_3767().method_20746(class_1928.field_19388).method_20753() && isAngry()){
                    // Scans every block from one block outside the bounding box horizontally, from
                    // its feet up to one block above its height.
                    for(var positions = class_2338.method_10097(BP.of(method_5829().field_1323 - 1D, method_23318(), method_5829().field_1321 - 1D), BP.of(method_5829().field_1320 + 1D, method_23318() + method_17682() + 1D, method_5829().field_1324 + 1D)).iterator(); positions.hasNext();){
                        class_2338 next = positions.next();
                        if(Materials.isFence(world.method_8320(next)) || world.method_8320(next).method_26164(class_3481.field_21954)){
                            // Fences always drop items when broken, while blocks in the
                            // field_21954 tag drop them only 30% of the time.
                            world.method_22352(next, Materials.isFence(world.method_8320(next)) || field_5974.method_43057() < .3f);
                            // Each broken block sends status 4, which method_5711 turns into a
                            // 10-tick cooldown.
                            method_37908().method_8421(this, (byte) 4);
                            if(field_5974.method_43057() < .2f) method_5783(WeatherClassic.GREATER_HOGLIN_ANGRY, 1f, 0.5f + field_5974.method_43057() * .4f);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void method_6007() {
        // Counts the cooldown down before the parent movement step runs, by one per call.
        if(movementCooldownTicks > 0)
            movementCooldownTicks--;
        super.method_6007();
    }

    @Override
    public void method_5711(byte status) {
        // Status 4 starts the attack cooldown
        if(status == 4)
            movementCooldownTicks = 10;
        else
            super.method_5711(status);
    }

    /**
     * Distance limit of 36 shared by the away check and tooFarFromTerritory.
     */
    public int getTerritorySize(){
        return 36;
    }

    /**
     * Away-tick limit checked with a post-increment in method_5773.
     */
    private int maxTimeAwayFromTerritory(){
        return 800;
    }

    /**
     * Rejects an entity that Utils.inInvalidMode flags, that stands too far from the territory, or
     * whose block Y differs by more than 4. For example, a player 5 blocks higher is rejected even
     * inside the territory.
     */
    public boolean invalidTarget(class_1309 entity){
        return Utils.inInvalidMode(entity) || tooFarFromTerritory(entity.method_24515()) || Math.abs(entity.method_31478() - this.method_31478()) > 4;
    }

    public boolean tooFarFromTerritory(class_2338 pos){
        // With no territory, nothing counts as too far, so targets are not limited by position
        // until a spot is claimed.
        if(getTerritoryPos() == null || getTerritoryPos() == Utils.effectivelyNull)
            return false;
        return Utils.distanceXYZ(pos, getTerritoryPos()) > getTerritorySize();
    }

    public boolean method_6121(class_3218 world, class_1297 target) {
        // Hits only living targets, and only once the cooldown has reached zero. Otherwise it
        // reports failure without hitting.
        if(target instanceof class_1309 && movementCooldownTicks <= 0){
            method_37908().method_8421(this, (byte) 4);
            method_5783(field_5974.method_43057() > .7 ? WeatherClassic.GREATER_HOGLIN_ANGRY : class_3417.field_23674, 1f, method_6017() - .3f);
            // class_5137.method_26950 performs the hit, and its result is returned after the
            // cooldown is set.
            boolean result = class_5137.method_26950(world, this, (class_1309) target);
            boolean blocked = false;
            // A non-null method_62821 result on the target doubles the cooldown from 20 ticks to
            // 40.
            if(target instanceof class_1309 living){
                class_1799 blocking = living.method_62821();
                if(blocking != null)
                    blocked = true;
            }
            movementCooldownTicks = blocked ? 40 : 20;
            return result;
        }
        return false;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Damage from the method_48827 source of 6 or less is ignored with a sound. Larger amounts
        // are halved, so 10 becomes 5.
        if(source == world.method_48963().method_48827()){
            if(amount <= 6){
                method_5783(WeatherClassic.BLOCK_LAUNCHER, 2f, 0.1f);
                return false;
            }
            amount /= 2f;
        }
        if(source.method_5529() != null){
            // Attacks from above its head are shrugged off
            if(source.method_5529().method_23320() > method_23318() + (method_17682() + .5)){
                method_5783(class_3417.field_24068, 1f, 1.5f);
                return false;
            }
            // When method_44220 is false and on the server, any hit that has an attacker calls
            // method_5639(8.0f) before the damage is passed on.
            if(!method_37908().method_8597().method_44220() && !world.field_9236)
                method_5639(8.0f);
        }
        // Passes the amount on to the parent, halved if the branch above applied.
        return super.method_64397(world, source, amount);
    }

    protected class_3414 method_5994() {
        return isAngry() ? WeatherClassic.GREATER_HOGLIN_ANGRY : WeatherClassic.GREATER_HOGLIN_LIVE;
    }

    protected class_3414 method_6011(class_1282 source) {
        // Plays the sound itself on every call and returns null instead of a sound.
        method_5783(class_3417.field_22260, 1f, 0.5f + field_5974.method_43057() * .2f);
        return null;
    }

    protected class_3414 method_6002() {
        return class_3417.field_23675;
    }

    protected class_3414 method_5737() {
        return class_3417.field_14630;
    }

    protected class_3414 method_5625() {
        return class_3417.field_14836;
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
        method_5783(class_3417.field_22262, 0.7F, 0.4f + field_5974.method_43057() * .2f);
    }

    protected void method_6060(class_1309 target) {
        if (!method_6109()) {
            class_5137.method_26951(this, target);
        }
    }

    /**
     * The renderer copies this into its state each time it updates that state.
     */
    public boolean canConvert() {
        return !method_37908().method_8597().method_44220() && !method_5987();
    }

    @Override
    public int method_24657() {
        return movementCooldownTicks;
    }

    public void markAngry(){
        field_6011.method_12778(HAS_TARGET, true);
    }

    public void markUnangry(){
        field_6011.method_12778(HAS_TARGET, false);
    }

    public boolean isAngry(){
        return method_5841().method_12789(HAS_TARGET);
    }

    public int method_5945() {
        return 1;
    }

    @Override
    public boolean method_5947() {
        return true;
    }

    /**
     * Null becomes Utils.effectivelyNull, so a cleared territory and an unset one look the same to
     * the tick loop.
     */
    public void setTerritoryPos(class_2338 pos){
        if(pos == null)
            pos = Utils.effectivelyNull;
        method_5841().method_12778(TERRITORY, pos);
    }

    public class_2338 getTerritoryPos(){
        return method_5841().method_12789(TERRITORY);
    }

    @Override
    public void method_5652(class_11372 nbt) {
        super.method_5652(nbt);
        // Territory and away count are written only when field_9236 is false.
        if(!world.field_9236){
            writeTerritory(nbt);
            nbt.method_71465("taft", timeAwayFromTerritory);
        }
    }

    @Override
    public void method_5749(class_11368 nbt) {
        super.method_5749(nbt);
        if(!world.field_9236){
            readTerritoryNBT(nbt);
            // A missing "taft" key leaves the counter at its current value.
            nbt.method_71426("taft", Codec.INT).ifPresent(p -> timeAwayFromTerritory = p);
        }
    }

    /**
     * Splits the position into terX, terY and terZ. readTerritoryNBT passes the matching "ter"
     * prefix to Utils.readBlockPos.
     */
    private void writeTerritory(class_11372 nbt){
        nbt.method_71465("terX", getTerritoryPos().method_10263());
        nbt.method_71465("terY", getTerritoryPos().method_10264());
        nbt.method_71465("terZ", getTerritoryPos().method_10260());
    }

    private void readTerritoryNBT(class_11368 nbt){
        setTerritoryPos(Utils.readBlockPos(nbt, "ter"));
    }

    @Override
    public boolean method_5957(class_4538 world) {
        // Rejects a spot whose block below is in the field_21954 tag or is field_10266, then
        // defers to the parent check.
        class_2680 downState = world.method_8320(method_24515().method_10074());
        return !downState.method_26164(class_3481.field_21954) && !downState.method_27852(class_2246.field_10266) && super.method_5957(world);
    }

    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        // Only for spawn reason field_16459, spawning needs no other GreaterHoglinEntity in a box
        // grown by 64 horizontally and 36 vertically. Every other reason passes.
        return spawnReason != class_3730.field_16459 || world.method_18467(GreaterHoglinEntity.class, method_5829().method_1009(64, 36, 64)).isEmpty();
    }

    public boolean method_5969(int count) {
        // True whenever count is above 1.
        return count > 1;
    }

    /**
     * Only the block below pos is checked, and it must not carry the field_21954 tag.
     */
    public static boolean canSpawn(class_1299<GreaterHoglinEntity> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random){
        return !world.method_8320(pos.method_10074()).method_26164(class_3481.field_21954);
    }
}

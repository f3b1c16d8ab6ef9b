/*
 * Runs a block that, while its state has both ACTIVE and POWERED set, pushes entities in a box
 * ahead of its facing, burns fuel items from a three-slot inventory, and probes the blocks ahead
 * to align wind channels, blow ventilated cells or trigger class_2269 blocks. Weathered variants
 * take power from aligned weathered channels above or below instead of from items, keeping a link
 * number that expires after a countdown. The static tick drives it all each tick on both sides: it
 * refreshes power when flagged, counts down the link, sends sound packets (server), spawns
 * particles (client), pushes entities and runs a throttled scan of blocks ahead. Flags such as
 * updatePowerStatus, windDisturbed and absorbtionIndicator are shared between tick, the inventory
 * listener and the save and sync methods. A reduced sync payload carries only the indicator and
 * the disturbance flag.
 */
package net.jaltevia.block.entity;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.class_10376;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1265;
import net.minecraft.class_1275;
import net.minecraft.class_1297;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5702;
import net.minecraft.class_7225;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.block.VentilatedCellBlock;
import net.jaltevia.block.WindChannelBlock;
import net.jaltevia.config.ModConfig;
import net.jaltevia.entity.breezling.WindManipulator;
import net.jaltevia.global.Global;
import net.jaltevia.global.Wind;
import net.jaltevia.help.Materials;
import net.jaltevia.help.Utils;
import net.jaltevia.misc.ItemEntityWindStateAccess;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCItems;
import net.jaltevia.registry.WCParticles;

public class TurbineBlockEntity extends class_2586 implements class_1275 {

    /**
     * Range that pushBox was last built for; tick compares it with the state's RANGE and rebuilds
     * on mismatch. It is not saved, so after loading the box starts at range 0 until the first
     * active tick.
     */
    private int savedRange = 0;
    private class_238 pushBox;
    private final TurbineInventory inventory;

    /**
     * Set while a WindManipulator or tornado wind sits in front of the turbine; it stops entity
     * pushing and the block scan, and zeroes the particle direction.
     */
    private boolean windDisturbed = false;
    /**
     * Starts true so the first tick computes POWERED; set again by inventory changes,
     * markUpdatePowerStatus, and every 60 ticks for weathered turbines.
     */
    private boolean updatePowerStatus = true;

    private int age;

    /**
     * Result of the last block scan, which picks the scan interval in tick: -1 nothing (200), 0
     * channel aligned (10), 1 cell blown (1), 2 class_2269 block or newly powered (100).
     */
    private byte foundSignificantBlockType = -1;

    /**
     * Fuel countdown, refilled to 3600 or 4800 by absorbPower and drained by tick.
     */
    private short powerAbsorbtionTicks = 0;

    /**
     * True only after a refill that found a non-empty inventory, so the next time the countdown
     * runs out one item is consumed.
     */
    private boolean absorbNextSource = false;
    /**
     * 3 right after a refill, 2 below 2412 ticks, 1 below 1224, 0 when a refill found the
     * inventory empty.
     */
    private byte absorbtionIndicator = 0;

    private boolean receivingRedstonePower = false;

    /**
     * Cached push targets, refreshed every 5 ticks; null until the first refresh, which makes tick
     * return early.
     */
    private List<class_1297> entities;

    private final class_238 soundBox;
    /**
     * While positive, every fourth tick sends sound packets, so a value of 20 gives five bursts
     * (at 20, 16, 12, 8 and 4).
     */
    private byte soundUpdateTicks = 0;

    /**
     * First value is the refill after a FILLED_WIND_VESSEL or an empty start, second the refill
     * after consuming a class_1802.field_49098 item.
     */
    private static final Pair<Short, Short> POWER_VALUES = Pair.of((short) 3600, (short) 4800);

    /**
     * Link state for weathered turbines; see the explanation above hasPowerFromChannel. -10 means
     * unlinked.
     */
    private class_2338 intakePos = null;
    private int linkNum = -10;
    private int rememberLinkTicks = 0;

    public TurbineBlockEntity(class_2338 pos, class_2680 state) {

        super(WCBlocks.TURBINE_BLOCK_ENTITY, pos, state);
        // Built from the position alone, so it never changes; the block grown by 12 in each
        // direction.
        this.soundBox = new class_238(pos).method_1014(12.0D);

        // Reads the facing from the current state; the box is rebuilt later if the state's range
        // differs from 0.
        updatePushBox(this.savedRange);

        this.inventory = new TurbineInventory(3, this);

        // Any inventory change saves the entity and forces a power recompute on the next tick.
        this.inventory.method_5489(new class_1265() {
            public void method_5453(class_1263 sender) {
                TurbineBlockEntity.this.method_5431();
                TurbineBlockEntity.this.updatePowerStatus = true;
            }
        });

    }

    /**
     * Builds the entity push region ahead of the facing. Ranges 0, 1 and anything higher map to
     * box lengths 2, 5 and 9. The front block is grown by that length along the facing axis and
     * shifted by the same length toward the facing side, so it reaches from the front block
     * forward; with range 1 it spans 11 blocks along the axis. The later block scan uses this
     * extent.
     */
    private void updatePushBox(int range) {

        this.savedRange = range;

        class_2350 dir = this.method_11010().method_11654(TurbineBlock.field_10927);
        class_238 box = new class_238(this.field_11867.method_10093(dir));

        int boxLength;

        switch(this.savedRange) {
            case 0:
                boxLength = 2;
                break;
            case 1:
                boxLength = 5;
                break;
            default:
                boxLength = 9;
                break;
        }

        switch(dir.method_10166()) {
            case field_11048:
                if(dir == class_2350.field_11039) {
                    box = box.method_1009(boxLength, 0, 0).method_989(-boxLength, 0, 0);
                }
                else {
                    box = box.method_1009(boxLength, 0, 0).method_989(boxLength, 0, 0);
                }
                break;
            case field_11051:
                if(dir == class_2350.field_11043) {
                    box = box.method_1009(0, 0, boxLength).method_989(0, 0, -boxLength);
                }
                else {
                    box = box.method_1009(0, 0, boxLength).method_989(0, 0, boxLength);
                }
                break;
            case field_11052:
                if(dir == class_2350.field_11033) {
                    box = box.method_1009(0, boxLength, 0).method_989(0, -boxLength, 0);
                }
                else {
                    box = box.method_1009(0, boxLength, 0).method_989(0, boxLength, 0);
                }
                break;
        }

        this.pushBox = box;

    }

    /**
     * Requests five extra sound packet bursts over the next 20 ticks; they are sent only while the
     * turbine is active and powered on the server.
     */
    public void sendSoundUpdates() {
        this.soundUpdateTicks = 20;
    }

    public boolean isReceivingRedstonePower() {
        return this.receivingRedstonePower;
    }

    /**
     * Stored and saved under "redstonePowered".
     */
    public void setReceivingRedstonePower(boolean powered) {
        this.receivingRedstonePower = powered;
        this.method_5431();
    }

    public class_2350 getDirection() {
        return this.method_11010().method_11654(TurbineBlock.field_10927);
    }

    public TurbineInventory getInventory() {
        return this.inventory;
    }

    public boolean isWeathered() {
        return this.method_11010().method_26204() == WCBlocks.WEATHERED_TURBINE;
    }

    /*
     * Some explanation about channel linking
     *
     * Initially a turbine has a linkNum of -10.
     * A weathered turbine looks for an aligned weathered channel directly above or below it.
     * An intake channel, or a channel whose power source has an intake position, can power the turbine
     * if its linkNum is smaller than the turbine's, or the turbine's linkNum is -10 or lower.
     * The turbine's linkNum is then set to the channel's linkNum +1 and its rememberLinkTicks to 320.
     * When rememberLinkTicks is 0, linkNum will be reset to -10.
     */
    private boolean hasPowerFromChannel() {

        //Channel above
        class_2680 up = this.field_11863.method_8320(this.field_11867.method_10084());
        // Only the two weathered channel blocks count. The channel above is checked first; if it
        // grants power, the one below is never looked at.
        if (up.method_26204() instanceof WindChannelBlock && (up.method_27852(WCBlocks.WEATHERED_WIND_CHANNEL) || up.method_27852(WCBlocks.INTAKE_WEATHERED_WIND_CHANNEL))) {
            class_2586 be = this.field_11863.method_8321(this.field_11867.method_10084());
            if (be instanceof WindChannelBlockEntity wc && wc.isWindAligned()) {
                if(up.method_27852(WCBlocks.INTAKE_WEATHERED_WIND_CHANNEL)) {
                    // Example: a turbine at -10 next to an intake with linkNum 3 becomes 4. Later
                    // checks keep passing because 3 < 4, and each one refreshes the 320-tick
                    // memory.
                    if(wc.linkNum() < this.linkNum || this.linkNum <= -10) {
                        this.linkNum = wc.linkNum() + 1;
                        this.rememberLinkTicks = 320;
                        this.intakePos = this.field_11867.method_10084();
                        this.method_5431();
                        return true;
                    }

                }
                else if (wc.getTurbinePowerSource() !=  null && wc.getTurbinePowerSource().getSecond() != null && (wc.linkNum() < this.linkNum || this.linkNum <= -10)) {
                    this.linkNum = wc.linkNum() + 1;
                    this.rememberLinkTicks = 320;
                    this.intakePos = wc.getTurbinePowerSource().getSecond();
                    this.method_5431();
                    return true;
                }
            }
        }
        //Channel below
        class_2680 down = this.field_11863.method_8320(this.field_11867.method_10074());
        if (down.method_26204() instanceof WindChannelBlock && (down.method_27852(WCBlocks.WEATHERED_WIND_CHANNEL) || down.method_27852(WCBlocks.INTAKE_WEATHERED_WIND_CHANNEL))) {
            class_2586 be = this.field_11863.method_8321(this.field_11867.method_10074());
            if (be instanceof WindChannelBlockEntity wc && wc.isWindAligned()) {
                if (down.method_27852(WCBlocks.INTAKE_WEATHERED_WIND_CHANNEL)) {
                    if(wc.linkNum() < this.linkNum || this.linkNum <= -10) {
                        this.linkNum = wc.linkNum() + 1;
                        this.rememberLinkTicks = 320;
                        this.intakePos = this.field_11867.method_10074();
                        this.method_5431();
                        return true;
                    }
                }
                else if (wc.getTurbinePowerSource() != null && wc.getTurbinePowerSource().getSecond() != null && (wc.linkNum() < this.linkNum || this.linkNum <= -10)) {
                    this.linkNum = wc.linkNum() + 1;
                    this.rememberLinkTicks = 320;
                    this.intakePos = wc.getTurbinePowerSource().getSecond();
                    this.method_5431();
                    return true;
                }
            }
        }
        // Neither neighbour qualified, so the intake is forgotten; linkNum itself is left to
        // expire in tick.
        this.intakePos = null;
        return false;
    }

    /**
     * Server-only power check. Weathered turbines ask the channels; others are powered while the
     * inventory holds either fuel item. The block state is written only when POWERED actually
     * changes.
     */
    private void getNewPowerStatus() {
        if (!this.field_11863.field_9236) {
            boolean powerState = this.isWeathered() ? hasPowerFromChannel() : this.getInventory().method_43256(p -> p.method_31574(class_1802.field_49098) || p.method_31574(WCItems.FILLED_WIND_VESSEL));

            if (this.method_11010().method_11654(TurbineBlock.POWERED) != powerState) {
                this.field_11863.method_8501(this.field_11867, this.method_11010().method_11657(TurbineBlock.POWERED, powerState));
                // Becoming powered while ACTIVE sets the 100-tick scan interval so the first scan
                // comes sooner than the idle 200.
                if(powerState && this.method_11010().method_11654(TurbineBlock.ACTIVE)){
                    this.foundSignificantBlockType = 2;
                }
            }
        }

        // Cleared on both sides so the client does not retry each tick.
        this.updatePowerStatus = false;
    }

    public void markUpdatePowerStatus() {
        this.updatePowerStatus = true;
    }

    /**
     * Starts a new fuel period on the server: 4800 ticks if a field_49098 item was just used, else
     * 3600. An empty inventory leaves absorbNextSource false and the indicator at 0, so no item is
     * taken next time.
     */
    private void absorbPower(boolean charge) {
        if (!this.field_11863.field_9236) {

            this.absorbNextSource = false;
            if (!this.getInventory().method_5442()) {
                this.powerAbsorbtionTicks = charge ? POWER_VALUES.getSecond() : POWER_VALUES.getFirst();
                this.absorbNextSource = true;

                // The indicator change is pushed through method_14128 for this position, as tick
                // does on every indicator change.
                this.absorbtionIndicator = 3;
                ((class_3218) this.field_11863).method_14178().method_14128(this.field_11867);
            } else {
                this.absorbtionIndicator = 0;
            }
            this.method_5431();
        }
    }

    public byte getAbsorbtionIndicator() {
        return this.absorbtionIndicator;
    }

    public boolean isWindDisturbed() {
        return this.windDisturbed;
    }

    /**
     * Decides whether this turbine should sound. It always sounds when culling is off or no
     * powered, active turbine is adjacent. Otherwise the first such neighbour's axis picks a
     * coordinate, and only even values sound: with turbines at x=4 and x=5, only x=4 plays.
     * Because of Java's %, negative odd coordinates give -1 and also stay silent.
     */
    private boolean canPlaySound() {

        if (!ModConfig.getCullTurbineSound())
            return true;

        class_2350[] dirs = { class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039, class_2350.field_11036, class_2350.field_11033 };
        for (class_2350 dir : dirs) {
            class_2338 offset = this.field_11867.method_10093(dir);
            class_2680 offsetState = this.field_11863.method_8320(offset);

            if (offsetState.method_26204() instanceof TurbineBlock && offsetState.method_11654(TurbineBlock.POWERED) && offsetState.method_11654(TurbineBlock.ACTIVE)) {
                return dir.method_10166() == class_2350.class_2351.field_11048 ? (this.field_11867.method_10263() % 2) == 0 : dir.method_10166() == class_2350.class_2351.field_11051 ? (this.field_11867.method_10260() % 2) == 0 : (this.field_11867.method_10264() % 2) == 0;
            }
        }
        return true;
    }

    /**
     * Runs every tick on client and server.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, TurbineBlockEntity block) {
        block.age++;

        if(block.updatePowerStatus)
            block.getNewPowerStatus();

        // A link lasts 320 ticks after its last refresh; then linkNum returns to -10 so any
        // aligned channel can relink.
        if(block.rememberLinkTicks > 0)
            --block.rememberLinkTicks;
        else if(block.linkNum > -10)
            block.linkNum = -10;

        // Weathered turbines recheck every 60 ticks, so channel changes are picked up without any
        // inventory change.
        if(block.isWeathered() && block.age % 60 == 0)
            block.updatePowerStatus = true;

        // Everything below needs both ACTIVE and POWERED.
        if (state.method_11654(TurbineBlock.ACTIVE) && state.method_11654(TurbineBlock.POWERED)) {
            if (!world.field_9236) {

                // Every 40 ticks each player in soundBox is told whether this turbine should stay
                // silent; the cast expects server player objects.
                if (block.age % 40 == 0) {

                    boolean sound = block.canPlaySound();

                    //sound updates
                    for (class_1657 player : Utils.getPlayersIn(world, block.soundBox)) {
                        WCNetworkServer.sendTurbineSoundPacket(pos, (class_3222) player,  !sound);
                    }
                }

                if (block.soundUpdateTicks > 0) {
                    if (block.soundUpdateTicks % 4 == 0) {

                        boolean sound = block.canPlaySound();

                        for (class_1657 player : Utils.getPlayersIn(world, block.soundBox)) {
                            WCNetworkServer.sendTurbineSoundPacket(pos, (class_3222) player, !sound);
                        }
                    }
                    --block.soundUpdateTicks;
                }
            }

            int range = state.method_11654(TurbineBlock.RANGE);

            // When fuel runs out, one item is consumed only if the previous refill saw a non-empty
            // inventory, preferring field_49098 (which gives the longer refill) over a wind
            // vessel, which also plays a sound. absorbPower then starts the next period or marks
            // it empty.
            if (block.powerAbsorbtionTicks <= 0) {
                boolean charge = false;

                if (block.absorbNextSource) {

                    if(block.getInventory().method_43256(s -> s.method_31574(class_1802.field_49098))) {
                        block.getInventory().method_20631(class_1802.field_49098, 1);
                        charge = true;
                    }
                    else {
                        block.getInventory().method_20631(WCItems.FILLED_WIND_VESSEL, 1);

                        Utils.playSound(null, world, pos, class_3417.field_15081, class_3419.field_15254, 0.5F, 1.5F);
                    }
                }

                block.absorbPower(charge);
            }
            else {
                --block.powerAbsorbtionTicks;

                // Longer range drains faster: every 30 world ticks it takes 5 extra at range 1 and
                // 10 at range 2. At range 2 a 3600 refill lasts 3600 / 40 × 30 = 2700 ticks.
                if (range > 0) {
                    if (world.method_8510() % 30 == 0) {
                        block.powerAbsorbtionTicks -= range > 1 ? 10 : 5;
                    }
                }

                if (!world.field_9236) {
                    // Thresholds come from the 3600 value even after a 4800 refill, so the
                    // indicator then stays at 3 longer. The casts give 1224 and 2412, and clients
                    // are only notified when the value changes.
                    if (block.powerAbsorbtionTicks < (short) (POWER_VALUES.getFirst() * 0.34d)) {
                        if (block.absorbtionIndicator != 1) {
                            block.absorbtionIndicator = 1;
                            ((class_3218) world).method_14178().method_14128(pos);
                        }
                    } else if (block.powerAbsorbtionTicks < (short) (POWER_VALUES.getFirst() * 0.67d)) {
                        if (block.absorbtionIndicator != 2) {
                            block.absorbtionIndicator = 2;
                            ((class_3218) world).method_14178().method_14128(pos);
                        }
                    }
                }
            }

            if (block.savedRange != range)
                block.updatePushBox(range);

            class_2350 dir = state.method_11654(TurbineBlock.field_10927);
            class_2382 dirOffset = dir.method_62675();

            // Per-tick push: the unit facing offset scaled to 0.1357.
            class_243 vector = new class_243(dirOffset.method_10263(), dirOffset.method_10264(), dirOffset.method_10260()).method_1021(0.1357f);
            // Client particles start 0.1 beyond the face, 0.6 from the block centre along the
            // facing, at random spots across the other two axes. The direction argument is zeroed
            // while disturbed.
            if (world.field_9236) {

                boolean varyX = dir.method_10166() != class_2350.class_2351.field_11048;
                boolean varyZ = dir.method_10166() != class_2350.class_2351.field_11051;
                boolean varyY = dir.method_10166() != class_2350.class_2351.field_11052;

                world.method_8406(WCParticles.WIND_PARTICLE,
                        pos.method_10263() + (varyX ? world.field_9229.method_43057() : 0.5d) + dirOffset.method_10263() * 0.6d,
                        pos.method_10264() + (varyY ? world.field_9229.method_43057() : 0.5d) + dirOffset.method_10264() * 0.6d,
                        pos.method_10260() + (varyZ ? world.field_9229.method_43057() : 0.5d) + dirOffset.method_10260() * 0.6d,
                        100 + range, 0.0D,
                        block.windDisturbed ? 0.0d : Utils.getWindParticleDirectionForManual(dir));
            }

            // Targets exclude whatever Utils.inInvalidMode or Utils.isWindImmuneMob rejects.
            if (block.age % 5 == 0)
                block.entities = world.method_8333(null, block.pushBox, p -> !Utils.inInvalidMode(p) && !Utils.isWindImmuneMob(p));

            if (block.entities == null)
                return;

            // Server check every 40 ticks, run only when a tornado is active, targets are present
            // or the turbine is already disturbed. A manipulator at the front block, or tornado
            // wind there outside, disturbs the turbine; the tick returns right after the flag is
            // first set.
            if (!world.field_9236 && (Global.tornadoActive() || !block.entities.isEmpty() || block.windDisturbed) && block.age % 40 == 0) {

                WindManipulator wind = Global.getPlayerForManipulation(world, pos.method_10093(dir));
                if (wind != null || (Global.tornadoActive() && Wind.isOutsideInWindArea(Utils.convertBlockPosToVec(pos.method_10093(dir)), world))) {
                    if (!block.windDisturbed) {
                        block.windDisturbed = true;
                        block.method_5431();
                        ((class_3218) world).method_14178().method_14128(pos);

                        return;
                    }
                }
                else if (block.windDisturbed) {
                    block.windDisturbed = false;
                    block.method_5431();
                    ((class_3218) world).method_14178().method_14128(pos);
                }
            }

            // Disturbed turbines neither push entities nor scan blocks; clients learn the flag
            // through the sync payload.
            if(block.windDisturbed)
                return;

            for (class_1297 ent : block.entities) {
                if (canTurbineSeeEntity(world, pos, dir, ent)) {
                    // Entities that pass method_24828 get the full push; others get 0.7 of it
                    // (about 0.095 per tick).
                    class_243 motion = ent.method_24828() ? vector : vector.method_1021(0.7);

                    // Upward-facing turbines reset field_6017 for entities passing method_5709.
                    if (ent.method_5709() && dir == class_2350.field_11036)
                        ent.field_6017 = 0.0;

                    // Entities failing method_31747 are moved on the server, except item entities,
                    // which go through their wind state on both sides. Entities passing
                    // method_31747 are moved on both sides.
                    if(!ent.method_31747()) {
                        if (ent instanceof ItemEntityWindStateAccess item) {
                            block.handleItemEntityVelocity(world, item, motion, 0.4f, dir);
                        }
                        else if (!world.field_9236) {
                            block.handleNormalEntityVelocity(ent, motion, 0.4f, dir);
                        }
                    }
                    else {
                        block.handleNormalEntityVelocity(ent, motion, 0.4f, dir);
                    }
                }
            }

            short waitingTime;

            // Length of the push box along the facing axis; the scan covers one block past it, 12
            // blocks at range 1.
            int length = (int)(dir.method_10166() == class_2350.class_2351.field_11048 ? block.pushBox.method_17939() : dir.method_10166() == class_2350.class_2351.field_11051 ? block.pushBox.method_17941() : block.pushBox.method_17940());

            switch (block.foundSignificantBlockType) {
                case -1:
                    waitingTime = 200;
                    break;
                case 2:
                    waitingTime = 100;
                    break;
                case 1:
                    waitingTime = 1;
                    break;
                default:
                    waitingTime = 10;
                    break;
            }

            // Scans run only on world ticks divisible by the interval chosen by the last scan's
            // result.
            if(world.method_8510() % waitingTime != 0)
                return;

            // Reset first, so a scan that finds nothing falls back to the 200-tick interval.
            block.foundSignificantBlockType = -1;
            for (int i = 1; i < length + 2; i++) {
                class_2338 offset = pos.method_10079(dir, i);
                class_2680 offsetState = world.method_8320(offset);

                // Blocks passing method_26215 are stepped over; the first other block ends the
                // scan in every branch.
                if (!offsetState.method_26215()) {
                    if (offsetState.method_26204() instanceof WindChannelBlock) {

                        // A channel takes wind only if its field_11177 property faces back at the
                        // turbine. A misaligned channel, or one without its block entity, ends the
                        // whole tick through the return below.
                        if(offsetState.method_11654(WindChannelBlock.field_11177) == dir.method_10153()){

                            class_2586 be = world.method_8321(offset);
                            if(be instanceof WindChannelBlockEntity) {
                                WindChannelBlockEntity windChannelBlockEntity = (WindChannelBlockEntity)be;

                                // Weathered turbines feed only weathered non-intake channels,
                                // passing their position, intakePos and linkNum. Others feed
                                // intake or unweathered channels with no intake and link -2, which
                                // sets the 10-tick interval.
                                if (block.isWeathered()) {
                                    if (windChannelBlockEntity.isWeathered() && !windChannelBlockEntity.isIntake() && !world.field_9236)
                                        windChannelBlockEntity.setWindAligned(true, Pair.of(pos, block.intakePos), block.linkNum);
                                } else {
                                    if ((windChannelBlockEntity.isIntake() || !windChannelBlockEntity.isWeathered()) && !world.field_9236) {
                                        windChannelBlockEntity.setWindAligned(true, Pair.of(pos, null), -2);
                                        block.foundSignificantBlockType = 0;
                                    }
                                }
                                break;
                            }
                        }
                        return;

                    } else if (offsetState.method_26204() instanceof VentilatedCellBlock) {
                        class_2586 be = world.method_8321(offset);
                        if (be instanceof VentilatedCellBlockEntity) {
                            // Non-lenient cells block unweathered turbines. An empty cell also
                            // ends the scan; a loaded one is blown and sets the interval to 1, so
                            // scanning repeats every tick.
                            if (!offsetState.method_11654(VentilatedCellBlock.LENIENT) && !block.isWeathered()) {
                                break;
                            }
                            VentilatedCellBlockEntity windCell = (VentilatedCellBlockEntity) be;
                            if (windCell.getStack().method_7960()) {
                                break;
                            }

                            windCell.blowItem(dir);
                            block.foundSignificantBlockType = 1;
                        }
                        break;
                    } else if (offsetState.method_26204() instanceof class_2269) {
                        // Calls method_21845 only while field_10729 is false, passing null as the
                        // last argument; the 100-tick interval applies either way.
                        if (!offsetState.method_11654(class_2269.field_10729)) {
                            ((class_2269)offsetState.method_26204()).method_21845(offsetState, world, offset, null);
                        }
                        block.foundSignificantBlockType = 2;
                        break;
                    }

                    // Any other block ends the scan.
                    if (!world.method_8320(offset).method_26215()) {
                        break;
                    }
                }
            }

        }
    }

    /**
     * Item push: the server enables turbine motion on the item, and the impulse applies only once
     * the item reports itself affected. The extra 0.7 factor means an airborne item gets 0.1357 ×
     * 0.7 × 0.7 ≈ 0.066 per tick. Horizontal speed is clamped to ±max on both axes; vertical speed
     * is capped at max only when facing field_11036 and is otherwise left unbounded.
     */
    private void handleItemEntityVelocity(class_1937 world, ItemEntityWindStateAccess item, class_243 vector, float max, class_2350 dir) {
        if(!world.field_9236 && !item.isTurbineAffected())
            item.enableTurbineMotion();

        if(item.isTurbineAffected()) {
            class_1297 ent = (class_1297)item;
            class_243 impulse = vector.method_1021(0.7);

            ent.method_5762(impulse.field_1352, impulse.field_1351, impulse.field_1350);

            class_243 velocity = ent.method_18798();
            double clampedX = class_3532.method_15350(velocity.field_1352, (-max), max);
            double clampedY = class_3532.method_15350(velocity.field_1351, Integer.MIN_VALUE, (dir == class_2350.field_11036) ? max : (double) Integer.MAX_VALUE);
            double clampedZ = class_3532.method_15350(velocity.field_1350, (-max), max);

            ent.method_18800(clampedX, clampedY, clampedZ);
        }
    }


    /**
     * Same clamping as for items but without the extra 0.7 factor, so a grounded entity reaches
     * the 0.4 cap after a few ticks of push.
     */
    private void handleNormalEntityVelocity(class_1297 entity, class_243 motion, float max, class_2350 dir) {
        entity.method_5762(motion.field_1352, motion.field_1351, motion.field_1350);

        class_243 velocity = entity.method_18798();
        double clampedX = class_3532.method_15350(velocity.field_1352, (-max), max);
        double clampedY = class_3532.method_15350(velocity.field_1351, Integer.MIN_VALUE, (dir == class_2350.field_11036) ? max : (double) Integer.MAX_VALUE);
        double clampedZ = class_3532.method_15350(velocity.field_1350, (-max), max);

        entity.method_18800(clampedX, clampedY, clampedZ);
    }

    /**
     * Line-of-sight test from the block in front of the turbine. An entity in the turbine's X/Z
     * column is tested at its own block; otherwise its block is moved by the Y difference to the
     * turbine's level, so an entity two blocks above a turbine at y=64 is tested at y=64.
     */
    public static boolean canTurbineSeeEntity(class_1937 world, class_2338 turbine, class_2350 facing, class_1297 ent) {
        class_243 vec = Utils.convertBlockPosToVec(turbine.method_10093(facing));
        class_2338 intersectPos = ent.method_24515();

        if(ent.method_31477() == turbine.method_10263() && ent.method_31479() == turbine.method_10260())
            return canSeePos(world, vec, intersectPos);
        else {
            int dist = turbine.method_10264() - ent.method_31478();

            if(dist > 0) {
                intersectPos = intersectPos.method_10086(dist);
            } else if(dist < 0) {
                intersectPos = intersectPos.method_10087(-dist);
            }

            return canSeePos(world, vec, intersectPos);
        }
    }

    /**
     * Casts a ray from vec to the centre of pos, refusing anything beyond 128 blocks. Blocks wind
     * cannot pass count as obstacles, and the position is seen only when the result type is
     * field_1333.
     */
    public static boolean canSeePos(class_1937 world, class_243 vec, class_2338 pos) {

        class_243 start = new class_243(vec.field_1352, vec.field_1351, vec.field_1350);
        class_243 end = new class_243(pos.method_10263() + 0.5d, pos.method_10264() + 0.5d, pos.method_10260() + 0.5d);

        if (end.method_1022(start) > 128d)
            return false;

        return world.method_32880(new class_5702(start, end, p -> !canWindPassThrough(p.method_26204()))).method_17783() == class_239.class_240.field_1333;
    }

    /**
     * Wind passes when the block's default state passes method_9538, when the block is a
     * class_10376, or when Materials marks it ventilated.
     */
    public static boolean canWindPassThrough(class_2248 block) {
        return block.method_9538(block.method_9564()) || (Object) block instanceof class_10376 || Materials.isVentilated(block.method_9564());
    }

    public class_2561 method_5477() {
        return class_2561.method_43470("Turbine");
    }

    @Override
    protected void method_11014(class_11368 nbt) {

        //Sync Client Data
        if (nbt.method_71433("updatingIndicatorOnClient", false)) {
            nbt.method_71426("indicator", Codec.BYTE).ifPresent(b -> this.absorbtionIndicator = b);
            nbt.method_71426("windDisturbed", Codec.BOOL).ifPresent(p -> this.windDisturbed = p);
        } else {
            super.method_11014(nbt);

            // Loads into a fresh three-slot list filled with field_8037, then copies each slot
            // into the live inventory. Keys missing from nbt leave their fields unchanged.
            class_2371<class_1799> stacks = class_2371.method_10213(3, class_1799.field_8037);
            class_1262.method_5429(nbt, stacks);
            for (int i = 0; i < stacks.size(); i++) {
                this.inventory.method_5447(i, stacks.get(i));
            }

            nbt.method_71426("absorbtionIndicator", Codec.BYTE).ifPresent(p -> this.absorbtionIndicator = p);
            nbt.method_71426("redstonePowered", Codec.BOOL).ifPresent(p -> this.receivingRedstonePower = p);
            nbt.method_71426("powerTicks", Codec.SHORT).ifPresent(p -> this.powerAbsorbtionTicks = p);

            nbt.method_71426("linkNum", Codec.INT).ifPresent(p -> this.linkNum = p);
            nbt.method_71426("rememberLinkTicks", Codec.INT).ifPresent(p -> this.rememberLinkTicks = p);

            // "iPos" is the prefix of the three coordinate keys that method_11007 writes.
            this.intakePos = Utils.readBlockPos(nbt, "iPos");
        }
    }

    @Override
    protected void method_11007(class_11372 nbt) {
        super.method_11007(nbt);

        // The copy assumes the inventory has at most three slots, as created in the constructor.
        // windDisturbed and savedRange are not saved.
        class_2371<class_1799> stacks = class_2371.method_10213(3, class_1799.field_8037);
        for (int i = 0; i < this.getInventory().method_5439(); i++) {
            stacks.set(i, this.getInventory().method_5438(i));
        }
        class_1262.method_5426(nbt, stacks);

        nbt.method_71462("absorbtionIndicator", this.absorbtionIndicator);
        nbt.method_71472("redstonePowered", this.receivingRedstonePower);
        nbt.method_71471("powerTicks", this.powerAbsorbtionTicks);

        nbt.method_71465("linkNum", this.linkNum);
        nbt.method_71465("rememberLinkTicks", this.rememberLinkTicks);

        class_2338 intake = this.intakePos;
        // Coordinates are written only for a known intake.
        if(intake != null) {
            nbt.method_71465("iPosX", intake.method_10263());
            nbt.method_71465("iPosY", intake.method_10264());
            nbt.method_71465("iPosZ", intake.method_10260());
        }
    }

    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    /**
     * Small client payload: the flag routes method_11014 to its sync branch, and "indicator"
     * differs from the saved key "absorbtionIndicator".
     */
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return class_156.method_654(new class_2487(), nbt -> {
            nbt.method_10556("updatingIndicatorOnClient", true);
            nbt.method_10567("indicator", this.absorbtionIndicator);
            nbt.method_10556("windDisturbed",this.windDisturbed);
        });
    }


}

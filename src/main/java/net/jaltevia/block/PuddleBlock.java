/*
 * A thin water puddle that slows entities walking through it and gives off splash particles and
 * sounds at a per-entity interval. Using a bottle item on it swaps the bottle for a filled item
 * and removes the puddle. It can stay only on an air or puddle spot above a floor accepted by
 * validBelow, and it turns to air when a neighbour update finds that no longer holds. Random ticks
 * may convert the floor beneath it, and they remove puddles that no longer get rain, also clearing
 * nearby puddles once the world stops raining. Puddles with a nonzero FLOOD_DIST spread sideways
 * through scheduled ticks, each step one distance higher, until the limit stops them.
 */
package net.jaltevia.block;

import com.mojang.serialization.MapCodec;

import java.util.HashSet;
import java.util.Iterator;

import net.minecraft.class_10225;
import net.minecraft.class_10774;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2373;
import net.minecraft.class_2398;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5328;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.jaltevia.WeatherClassic;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.global.Global;
import net.jaltevia.help.Materials;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCBlocks;

public class PuddleBlock extends class_2373{
    public static final MapCodec<PuddleBlock> CODEC = method_54094(PuddleBlock::new);
    /**
     * One pixel tall across the full footprint, so the outline is a flat slab at the bottom of the
     * block.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);
    /**
     * Public and mutable, so other code can add to it; scheduledTick treats any block in this set
     * like a plant, dropping it and overwriting it with a flood puddle.
     */
    public static final HashSet<class_2248> replaceableBlocks = new HashSet<>();

    static { // Just to make sure the flooding works on normal vanilla things
        replaceableBlocks.add(class_2246.field_10091);
        replaceableBlocks.add(class_2246.field_10363);
        replaceableBlocks.add(class_2246.field_10377);
        replaceableBlocks.add(class_2246.field_10450);
        replaceableBlocks.add(class_2246.field_28411);
        replaceableBlocks.add(class_2246.field_10523);
        replaceableBlocks.add(class_2246.field_10336);
    }

    /**
     * 0 marks an ordinary puddle that never spreads; 1 to 3 spread to neighbours one higher; 4 is
     * the farthest a flood reaches and spreads no further.
     */
    public static final class_2758 FLOOD_DIST = class_2758.method_11867("flood_dist", 0, 4);

    public PuddleBlock(class_4970.class_2251 settings){
        super(settings);
        // New puddles start at distance 0, which scheduledTick refuses to spread from.
        this.method_9590(this.method_9564().method_11657(FLOOD_DIST, 0));
    }

    @Override
    public MapCodec<? extends PuddleBlock> method_53969(){
        return CODEC;
    }
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context){
        return SHAPE;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder){
        super.method_9515(builder);
        // Registering FLOOD_DIST here is what lets the default state and the flood copies carry
        // it.
        builder.method_11667(FLOOD_DIST);
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit){
        if(stack.method_31574(class_1802.field_8469)){
            // With more than one bottle, the exchange helper hands over the filled item and keeps
            // the rest; a single bottle is decremented only when method_68878 is false, and the
            // filled item is inserted into the inventory.
            if(stack.method_7947() > 1) {
                class_5328.method_30012(stack, player, class_1844.method_57400(class_1802.field_8574, class_1847.field_8991));
            }else{
                if(!player.method_68878()) {
                    stack.method_7934(1);
                }
                player.method_31548().method_7394(class_1844.method_57400(class_1802.field_8574, class_1847.field_8991));
            }
            // Both paths play the fill sound and emit a game event, then remove the puddle, so one
            // puddle yields one filled item.
            world.method_43128(player, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14779, class_3419.field_15254, 1.0F, 1.0F);
            world.method_33596(player, class_5712.field_28167, pos);
            world.method_8501(pos, class_2246.field_10124.method_9564());
            return class_1269.field_5812;
        }
        // Any other held item falls through to the default handling.
        return class_1269.field_52423;
    }

    /**
     * Records the use statistic for the bottle's item, then swaps it for outputStack through the
     * same exchange helper.
     */
    protected class_1799 fill(class_1799 bottleStack, class_1657 player, class_1799 outputStack) {
        player.method_7259(class_3468.field_15372.method_14956(bottleStack.method_7909()));
        return class_5328.method_30012(bottleStack, player, outputStack);
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity, class_10774 handler){
        // Horizontal velocity is scaled to 80 percent on every collision tick and vertical is left
        // alone; entities for which method_21749 is true, and players with field_6037 set, skip
        // the slowdown.
        if (!entity.method_21749() && (!entity.method_31747() || !entity.field_6037)) {
            entity.method_18799(entity.method_18798().method_18805(0.8D, 1.0D, 0.8D));
        }
        // Everything below only makes effects, which the server spawns and sends out, so the
        // client stops here.
        if (world.field_9236) {
            return;
        }
        // Players moving less than 0.05 per tick and other entities with zero velocity make no
        // splashes.
        if (entity.method_31747() && entity.method_60478().method_1033() < 0.05) {
            return;
        }
        if(!entity.method_31747() && Utils.isVelocityZero(entity)) {
            return;
        }
        // The interval in ticks grows with speed: movement length 0.05 gives 10 + 10 = 20, plus 2
        // in a downpour, and the sprint interval is 2 shorter. Both are clamped to 6..30, so
        // anything at 0.1 per tick or faster sits at the 30 cap.
        int baseInterval = (int) (entity.method_60478().method_1033() * 200);
        baseInterval += 10;
        baseInterval += Global.weather.isDownpour() ? 2 : 0;
        int sprintInterval = baseInterval - 2;
        baseInterval = class_3532.method_15340(baseInterval, 6, 30);
        sprintInterval = class_3532.method_15340(sprintInterval, 6, 30);
        // Players ignore the speed-based value and use a fixed 10 ticks (12 in a downpour), or 8
        // and 10 when sprinting; these skip the clamp but already lie inside it.
        if(entity.method_31747()){
            baseInterval = 10;
            baseInterval += Global.weather.isDownpour() ? 2 : 0;
            sprintInterval = baseInterval - 2;
        }
        // The entity's age modulo the interval lets the effect fire once per interval; sneaking
        // entities stay silent.
        if (!world.field_9236 && (entity.field_6012 % (entity.method_5624() ? sprintInterval : baseInterval) == 0) && !entity.method_5715()) {
            // Only splashes while the entity's feet are within half a block of the puddle's base
            // height.
            if (Math.abs(entity.method_23318() - pos.method_10264()) < 0.5) {
                // Each offset is a random value in [0, 0.5) with a random sign, scattering the
                // particle up to half a block around the entity in x and z.
                double x = world.field_9229.method_43057() / 2 * (world.field_9229.method_43056() ? -1 : 1);
                double z = world.field_9229.method_43057() / 2 * (world.field_9229.method_43056() ? -1 : 1);
                ((class_3218) world).method_65096(class_2398.field_11202, entity.method_23317() + x, entity.method_23318() + 0.3, entity.method_23321() + z, 0, 0, 0, 0, 0.1);
                // Non-players splash at volume 0.1, players at 0.2, or 0.3 in a downpour; pitch
                // runs from 1.0 to just under 1.5.
                Utils.playSound(null, world, pos, WeatherClassic.SPLASH, class_3419.field_15245, !entity.method_31747() ? 0.1f : (Global.weather.isDownpour() ? 0.3f : 0.2f), 1.0F + world.field_9229.method_43057() / 2);
            }
        }
    }

    /*** Code for large flooding ***/

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random){
        // Re-checking placement on every neighbour update turns the puddle to air once the floor
        // below stops qualifying.
        if(!state.method_26184(world, pos)){
            return class_2246.field_10124.method_9564();
        }else{
            return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
        }
    }

    /**
     * Helper to determine if a puddle can be at a position
     *
     * @param state state
     * @param world world
     * @param pos position
     * @return if the position is free and the block below can hold a puddle
     */
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos){
        // Reads the block at pos rather than using state, so an existing puddle passes and the
        // same check works for empty neighbour spots in scheduledTick.
        class_2680 current = world.method_8320(pos);
        class_2248 block = current.method_26204();
        return (current.method_26215() || block == WCBlocks.PUDDLE) && validBelow(world, world.method_8320(pos.method_10074()), pos.method_10074());
    }

    public static boolean validBelow(class_4538 world, final class_2680 state, final class_2338 pos){
        // Farmland always qualifies; any other floor needs a solid full top face and must not be
        // leaves, shallow water or a block Utils reports as passable.
        return state.method_27852(class_2246.field_10362) || (!Materials.isLeaves(state) && (state.method_26206(world, pos, class_2350.field_11036) && !Materials.isShallowWater(state) && !Utils.canPassThrough(state.method_26204())));
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // At most one floor change per random tick: the first check converts the floor below half
        // the time and removes the puddle; the second always converts and keeps it; the third
        // converts 1 percent of the time and removes it.
        if (world.method_8320(pos.method_10074()).method_27852(class_2246.field_10566) && random.method_43057() < 0.5) {
            world.method_8501(pos.method_10074(), class_2246.field_37576.method_9564());
            world.method_8501(pos, class_2246.field_10124.method_9564());
        } else if (world.method_8320(pos.method_10074()).method_27852(class_2246.field_10253)) {
            world.method_8501(pos.method_10074(), class_2246.field_10566.method_9564());
        } else if (random.method_43057() < 0.01 && world.method_8320(pos.method_10074()).method_27852(class_2246.field_10219)) {
            world.method_8501(pos.method_10074(), class_2246.field_10566.method_9564());
            world.method_8501(pos, class_2246.field_10124.method_9564());
        }
        // Uses the original state even if the branch above already cleared the block; a puddle out
        // of the rain is removed unless it is a flood puddle while a custom tornado is active and
        // the rip type is 6.
        if (!world.method_8520(pos)) {
            int value = state.method_11654(FLOOD_DIST);
            boolean flood = value > 0;
            if (!flood || Global.getAllActiveCustomTornadoes().isEmpty() || CustomTornadoConfig.getRipType(true) != 6) {
                world.method_8501(pos, class_2246.field_10124.method_9564());
                if (!world.method_8419()) { // Clear nearby puddles once the rain has stopped
                    // The sweep covers 4 blocks horizontally and 2 vertically around pos and
                    // clears every puddle found, flood puddles included.
                    Iterator<class_2338> bps = class_2338.method_25996(pos, 4, 2, 4).iterator();

                    while(bps.hasNext()) {
                        class_2338 next = bps.next();
                        if (world.method_8320(next).method_27852(WCBlocks.PUDDLE)) {
                            world.method_8501(next, class_2246.field_10124.method_9564());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 rand) {
        // flood is the distance that new neighbour puddles receive: stored 0 gives 1 and stored 4
        // gives 5, both rejected, so only distances 1 to 3 spread, and then only when the 75
        // percent roll passes.
        int flood = (state.method_11654(FLOOD_DIST) + 1);
        boolean floodable;
        if (flood > 4 || flood == 1 || rand.method_43057() < 0.25) { // Only flooded puddles within range spread, and only some of the time
            return;
        }
        for(class_2350 direction : class_2350.values()){
            // Only the four horizontal directions are tried.
            if(direction.method_10166() == class_2350.class_2351.field_11052){
                continue;
            }
            class_2338 neighborPos = pos.method_10093(direction);
            boolean farm = false;
            class_2680 neighborState = world.method_8320(neighborPos);
            // An empty spot that can hold a puddle gets a copy of this state with the higher
            // distance, and a tick 5 ticks later keeps the flood moving.
            if(state.method_26184(world, neighborPos) && !neighborState.method_27852(WCBlocks.PUDDLE)){
                world.method_8501(neighborPos, state.method_11657(FLOOD_DIST, flood));
                world.method_64310(neighborPos, state.method_26204(), 5);
            }else{
                // An occupied spot can still flood when its floor passes validBelow or is
                // farmland; farmland below is replaced before the puddle is placed.
                if(world.method_8320(neighborPos.method_10074()).method_26204() == class_2246.field_10362){
                    farm = true;
                }
                floodable = validBelow(world, world.method_8320(neighborPos.method_10074()), neighborPos.method_10074()) || farm;
                if (floodable) {
                    boolean plant = neighborState.method_26204() instanceof class_2261;
                    boolean replaceable = replaceableBlocks.contains(neighborState.method_26204());
                    // Only farmland floors, plant blocks and members of replaceableBlocks are
                    // overwritten; other occupied spots, including existing puddles on ordinary
                    // floors, are left as they are.
                    if (farm || plant || replaceable){
                        if (farm){
                            world.method_8501(neighborPos.method_10074(), class_2246.field_37576.method_9564());
                        }
                        if(!neighborState.method_26215()) {
                            // Non-air blocks drop their items before being overwritten.
                            method_9497(neighborState, world, neighborPos);
                        }
                        world.method_8501(neighborPos, state.method_11657(FLOOD_DIST, flood));
                        world.method_64310(neighborPos, state.method_26204(), 5);
                    }
                }
            }
        }
    }
}

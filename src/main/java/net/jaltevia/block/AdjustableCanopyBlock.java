/*
 * Thin ceiling block laid along one horizontal axis that switches between a full two-pixel cover
 * (closed) and a narrow middle strip (open). STATUS carries the command: method_9612 sets it when
 * an end block gains or loses power, method_9559 copies it into the next canopy in the row and
 * schedules a tick, and method_9588 then turns STATUS into OPEN, whose change notifies the
 * following canopy. method_9558 demands a supporting block reached through a chain of canopies;
 * without one the block is ticked and broken.
 */
package net.jaltevia.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_10;
import net.minecraft.class_10225;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_8177;
import net.minecraft.class_9904;
import net.jaltevia.WeatherClassic;
import net.jaltevia.help.Utils;

import org.jetbrains.annotations.Nullable;

public class AdjustableCanopyBlock extends class_2248 implements class_3737 {

    public static final MapCodec<AdjustableCanopyBlock> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                            class_8177.field_46534.fieldOf("block_set_type").forGetter(block -> block.blockSetType),
                            method_54096()
                    )
                    .apply(instance, AdjustableCanopyBlock::new));

    // Block States
    public static final class_2746 OPEN = class_2741.field_12537;
    /**
     * Axis the canopy runs along; it picks the open shape and the two directions scanned for
     * support and linked neighbours.
     */
    public static final class_2746 ZAXIS = class_2746.method_11825("zaxis");
    /**
     * Set when placement or rotation lands on field_11039 or field_11043; within this class only
     * method_9598 reads it.
     */
    public static final class_2746 INVERTED = class_2741.field_12501;
    /**
     * 0 means set by power at an end, 1 means pulled (the next scheduled tick opens it), 2 means
     * loosed (the next scheduled tick closes it).
     */
    public static final class_2758 STATUS = class_2758.method_11867("link_status", 0, 2);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    // Shapes
    protected static final class_265 CLOSED_SHAPE = class_2248.method_9541(0.0, 14.0, 0.0, 16.0, 16.0, 16.0);
    /**
     * Pixel boxes: closed covers the whole top two-pixel layer, while each open shape is a
     * two-pixel strip through the middle (7 to 9) spanning the full length of its axis.
     */
    protected static final class_265 PULLED_SHAPE_X = class_2248.method_9541(0.0, 14.0, 7.0, 16.0, 16.0, 9.0);
    protected static final class_265 PULLED_SHAPE_Z = class_2248.method_9541(7.0, 14.0, 0.0, 9.0, 16.0, 16.0);

    private final class_8177 blockSetType;

    public AdjustableCanopyBlock(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.blockSetType = type;

        // New blocks start open, along Z, with STATUS 1, so a scheduled tick leaves them open.
        this.method_9590(this.method_9564()
                .method_11657(OPEN, true)
                .method_11657(ZAXIS, true)
                .method_11657(STATUS, 1)
                .method_11657(INVERTED, true)
        );
    }

    @Override
    public MapCodec<? extends AdjustableCanopyBlock> method_53969() {
        return CODEC;
    }

    protected float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return state.method_11654(OPEN) ? 1.0F : 0.3F;
    }

    protected boolean method_9579(class_2680 state) {
        return state.method_11654(OPEN);
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return (!state.method_11654(OPEN)) ? CLOSED_SHAPE : state.method_11654(ZAXIS) ? PULLED_SHAPE_Z : PULLED_SHAPE_X;
    }

    protected boolean method_37403(class_2680 state, class_1922 world, class_2338 pos) {
        return (!state.method_11654(OPEN)) || class_2248.method_9614(state.method_26220(world, pos));
    }

    /**
     * Only open canopies are passable: field_51 needs just OPEN, field_48 also needs WATERLOGGED,
     * and every other type returns false.
     */
    protected boolean method_9516(class_2680 state, class_10 type) {
        return switch (type) {
            case field_48 -> state.method_11654(WATERLOGGED) && state.method_11654(OPEN);
            case field_51 -> state.method_11654(OPEN);
            default -> false;
        };
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Server side only, on ticks where method_8510 is a multiple of 10, a 20% roll breaks the
        // block with drops; the sound pitch ranges from 1.0 to 1.3.
        if (!world.field_9236 && world.method_8510() % 10 == 0 && world.method_8409().method_43057() < 0.2) {
            world.method_22352(pos, true);
            Utils.playSound(null, world, pos, WeatherClassic.WOOD_CANOPY_SWITCH, class_3419.field_15245, 0.6f, 1.0f + world.method_8409().method_43057() * 0.3f);
        }
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // ZAXIS follows the axis of the clicked side, and INVERTED uses the same two-direction
        // test as method_9598, so placed and rotated blocks encode direction alike.
        class_2680 placed = this.method_9564().method_11657(ZAXIS, ctx.method_8038().method_10166() == class_2350.class_2351.field_11051);
        if (ctx.method_8038() == class_2350.field_11039 || ctx.method_8038() == class_2350.field_11043)
        {
            placed = placed.method_11657(INVERTED, true);
        }
        else
        {
            placed = placed.method_11657(INVERTED, false);
        }

        return placed;
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // This is the tick method_9559 schedules two ticks after support is lost; an unsupported
        // canopy is broken with drops here.
        if (!method_9558(state, world, pos)) {
            if (!world.field_9236) {
                world.method_22352(pos, true);
            }
            return;
        }
        int s = state.method_11654(STATUS);
        // Only STATUS 1 opens; both 0 and 2 close. Setting OPEN with flag 3 notifies neighbours,
        // which carries the change one block further along the row.
        world.method_8652(pos, state.method_11657(OPEN, (s == 1)), 3);
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        boolean zaxis = state.method_11654(ZAXIS);
        class_2350[] ZD = {class_2350.field_11043, class_2350.field_11035};
        class_2350[] XD = {class_2350.field_11034, class_2350.field_11039};
        class_2350[] DIRS = zaxis ? ZD : XD;

        boolean support = false;
        for (class_2350 dir : DIRS) {
            if (support) {
                break;
            }
            // Offsets run from 1 to 23. A block that neither passes method_26234 nor is a canopy
            // ends this direction, and one passing method_26234 gives support. Example: canopies
            // at offsets 1 to 4 and a qualifying block at 5 support it, but air at 2 ends that
            // direction. Canopies of either axis count as links.
            for (int i = 1; i < 24; i++) { //max 24 long
                class_2338 offset = pos.method_10079(dir, i);
                class_2680 cstate = world.method_8320(offset);
                if (!cstate.method_26234(world, offset) && !(cstate.method_26204() instanceof AdjustableCanopyBlock)) {
                    break;
                }
                if (cstate.method_26234(world, offset)) {
                    support = true;
                    break;
                }
            }
        }
        return support;
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // The quieter switch sound plays only when the block stays a canopy and OPEN flips, not
        // when it is removed or replaced.
        if (newState.method_27852(state.method_26204())) {
            if (newState.method_11654(OPEN) != state.method_11654(OPEN)) {
                Utils.playSound(null, world, pos, WeatherClassic.WOOD_CANOPY_SWITCH, class_3419.field_15245, 0.2f, 0.8f + world.method_8409().method_43057() * 0.3f);
            }
        }

        super.method_9615(state, world, pos, newState, moved);
    }

    @Override
    public class_2680 method_9559(
            class_2680 state,
            class_4538 world,
            class_10225 tickView,
            class_2338 pos,
            class_2350 direction,
            class_2338 sourcePos,
            class_2680 neighborState,
            class_5819 random
    ) {
        // Losing support does not break the block here; a tick two ticks later lets method_9588 do
        // it.
        if (!method_9558(state, world, pos)) {
            tickView.method_64310(pos, state.method_26204(), 2);
            return state;
        }

        if (!world.method_8608()) {
            boolean zaxis = state.method_11654(ZAXIS);
            int s = state.method_11654(STATUS);
            class_2680 sourceState = world.method_8320(sourcePos);
            int update;

            // Only a non-zero canopy reacts, and only to a canopy directly in its row (same y,
            // same cross-axis coordinate, same ZAXIS) whose OPEN differs from its own.
            if (s != 0 && sourceState.method_26204() instanceof AdjustableCanopyBlock &&
                    ((zaxis && sourcePos.method_10263() == pos.method_10263()) || (!zaxis && sourcePos.method_10260() == pos.method_10260())) &&
                    sourcePos.method_10264() == pos.method_10264() && sourceState.method_11654(ZAXIS) == zaxis &&
                    sourceState.method_11654(OPEN) != state.method_11654(OPEN)
            ) {
                // Copies the neighbour's command: a pulled neighbour gives 1, any other gives 2.
                // Example: an end powered to STATUS 0 and closed makes an open STATUS 1 neighbour
                // take 2; that neighbour's tick three ticks later closes it, passing 2 on down the
                // row.
                update = isPulled(sourceState) ? 1 : 2;

                if (update != s) {
                    // Schedules only when method_8674 does not already report a tick for this
                    // position and block.
                    if (!tickView.method_8397().method_8674(pos, state.method_26204())) {
                        tickView.method_64310(pos, state.method_26204(), 3);
                    }

                    return state.method_11657(STATUS, update);
                }
            }
        }

        return state;
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation, boolean notify) {
        int s = state.method_11654(STATUS);
        boolean zaxis = state.method_11654(ZAXIS);
        class_2350[] ZD = {class_2350.field_11043, class_2350.field_11035};
        class_2350[] XD = {class_2350.field_11034, class_2350.field_11039};
        class_2350[] DIRS = zaxis ? ZD : XD;

        boolean isEnd = false;
        // An end is a canopy whose immediate neighbour along its axis passes method_26234; only
        // ends, or canopies already at STATUS 0, react to power.
        for (class_2350 dir : DIRS) {
            class_2338 offset = pos.method_10093(dir);
            if (world.method_8320(offset).method_26234(world, offset)) {
                isEnd = true;
                break;
            }
        }

        if (isEnd || s == 0) {
            // Power sets STATUS 0 and closes, while losing power restores STATUS 1 and opens; any
            // resulting OPEN change starts the neighbour chain in method_9559.
            boolean redstone = world.method_49803(pos);
            if (redstone) {
                if (s != 0) {
                    world.method_8501(pos, state.method_11657(STATUS, 0).method_11657(OPEN, false));
                }
            } else {
                if (s == 0) {
                    world.method_8501(pos, state.method_11657(STATUS, 1).method_11657(OPEN, true));
                }
            }
        }
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
    }

    /**
     * STATUS helpers: isLoosed is true for 2, isPulled for 1, and isBase for both 1 and 2.
     */
    public static boolean isLoosed(class_2680 state) {
        return state.method_11654(STATUS) == 2;
    }

    public static boolean isPulled(class_2680 state) {
        return state.method_11654(STATUS) == 1;
    }

    public static boolean isBase(class_2680 state) {
        return state.method_11654(STATUS) > 0;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property given a value through method_11657, including those in the constructor's
        // default state, must be appended here, since setting a property the state lacks throws.
        super.method_9515(builder);
        builder.method_11667(OPEN);
        builder.method_11667(ZAXIS);
        builder.method_11667(STATUS);
        builder.method_11667(WATERLOGGED);
        builder.method_11667(INVERTED);
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // The axis and sign become a direction, the rotation turns it, and ZAXIS and INVERTED are
        // read back from the result. Example: ZAXIS false, INVERTED true gives field_11039; with
        // the default rotation it stays field_11039, so both flags are unchanged.
        class_2350 dir = adjustDirectionProperties(state.method_11654(ZAXIS), state.method_11654(INVERTED), rotation);

        class_2680 rotated = dir.method_10166() == class_2350.class_2351.field_11051
                ? state.method_11657(ZAXIS, true)
                : state.method_11657(ZAXIS, false);

        if (dir == class_2350.field_11039 || dir == class_2350.field_11043)
        {
            rotated = rotated.method_11657(INVERTED, true);
        } else {
            rotated = rotated.method_11657(INVERTED, false);
        }

        return rotated;
    }

    private class_2350 adjustDirectionProperties(boolean zaxis, boolean negative, class_2470 structureRotation) {
        // Inverted Z maps to field_11043 and inverted X to field_11039, otherwise field_11035 or
        // field_11034; a rotation not listed leaves the direction as is.
        class_2350 dir = negative ? (zaxis ? class_2350.field_11043 : class_2350.field_11039) :
                (zaxis ? class_2350.field_11035 : class_2350.field_11034);

        return switch (structureRotation) {
            case field_11463 -> dir.method_10170();
            case field_11464 -> dir.method_10153();
            case field_11465 -> dir.method_10160();
            default -> dir;
        };
    }
}

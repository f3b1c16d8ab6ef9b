/*
 * Turns wind into stored energy for a wind channel block. A periodic tick rechecks whether the
 * channel faces against the global wind or is fed by a linked turbine. While aligned, it emits
 * occasional wind particles and fills a tick counter, and each time the counter passes its limit
 * the WIND_STORED blockstate value rises by one, up to 4. Turbine links arrive through
 * setWindAligned and are dropped by updateWindAlignmentState when the turbine no longer qualifies.
 * The counter, flags, link number and turbine pair are saved, while the stored level itself lives
 * only in the blockstate.
 */
package net.jaltevia.block.entity;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1267;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_5362;
import net.minecraft.class_7923;
import net.minecraft.class_9749;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.block.WindChannelBlock;
import net.jaltevia.entity.breezling.BreezlingEntity;
import net.jaltevia.global.Global;
import net.jaltevia.global.Wind;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.registry.WCParticles;

import org.joml.Vector3f;

/**
 * Tracks whether the wind channel is aligned with the wind or a turbine, shows wind particles
 * and stores collected wind energy inside the blockstate.
 */
public class WindChannelBlockEntity extends class_2586 {

    /**
     * Ticks of wind gathered toward the next stored level. It is reset to 0 whenever
     * incrementWindStorage runs, even when the level cannot rise.
     */
    private int windAmount = 0;
    /**
     * Counts ticks for the 80-tick recheck and for the every-fifth-tick rate of turbine-fed
     * channels. It is not saved.
     */
    private int age = 0;
    private boolean windAligned = false;
    private boolean receivingRedstonePower = false;
    /**
     * Holds the turbine position first and a second position, saved under iPos, second; the second
     * may be null after loading. Null means the channel relies on natural wind.
     */
    private Pair<class_2338, class_2338> turbinePowerSource = null;
    /**
     * Is -1 when the channel has no turbine link; otherwise it is one more than the link number
     * passed to setWindAligned.
     */
    private int linkNum = -1;
    /**
     * Explosion rules for the overload blast, built once and shared by every channel.
     */
    private static final class_5362 EXPLOSION_BEHAVIOR = new class_9749(true, true, Optional.of(1.22F), class_7923.field_41175.method_46733(class_3481.field_49051).map(Function.identity()));

    public WindChannelBlockEntity(class_2338 pos, class_2680 state) {
        super(WCBlocks.WIND_CHANNEL_BLOCK_ENTITY, pos, state);
    }

    public boolean isReceivingRedstonePower() {
        return receivingRedstonePower;
    }

    public void setReceivingRedstonePower(boolean powered) {
        this.receivingRedstonePower = powered;
    }

    /**
     * Raises the stored level by one and clears windAmount. At level 4 the channel is full and the
     * gathered wind is discarded. During a gale there is also a one-in-four chance that the block
     * breaks without drops, an explosion of power 2 goes off at its centre, sounds play and,
     * unless difficulty is peaceful, a BreezlingEntity spawns at its position.
     */
    public void incrementWindStorage() {
        int next = this.getWindStored() + 1;

        if (next < 0)
            return;

        if(next > 4) {
            if(Global.wind.isGale() && this.field_11863.method_8409().method_43057() < 0.25) {
                this.field_11863.method_22352(this.field_11867, false);
                this.field_11863.method_8454(null, null, EXPLOSION_BEHAVIOR, this.field_11867.method_10263() + 0.5d,
                        this.field_11867.method_10264() + 0.5d, this.field_11867.method_10260() + 0.5d, 2.0f, false, class_1937.class_7867.field_51779, class_2398.field_49139,
                        class_2398.field_49140, class_3417.field_49044);
                Utils.playSound(null, this.field_11863, this.field_11867, class_3417.field_15081, class_3419.field_15245, 2f, 1f);
                Utils.playSound(null, this.field_11863, this.field_11867, class_3417.field_47193, class_3419.field_15245, 1f, 0.9f + this.field_11863.method_8409().method_43057() / 3f);
                if(this.field_11863.method_8407() != class_1267.field_5801) {
                    BreezlingEntity breezling = new BreezlingEntity(WCEntities.BREEZLING, this.field_11863);
                    breezling.method_5725(this.field_11867, 0, 0);
                    this.field_11863.method_8649(breezling);
                }
            }
            this.windAmount = 0;
            return;
        }

        // Writing the new blockstate is the only place the stored level grows.
        this.field_11863.method_8501(this.field_11867, this.method_11010().method_11657(WindChannelBlock.WIND_STORED, next));
        this.windAmount = 0;
    }

    /**
     * Lowers the level by one. At 0 it does nothing, so the level never goes negative.
     */
    public void decrementWindStorage() {
        int prev = this.getWindStored() - 1;

        if (prev > 4 || prev < 0)
            return;

        this.field_11863.method_8501(this.field_11867, this.method_11010().method_11657(WindChannelBlock.WIND_STORED, prev));
    }

    public int getWindStored() {
        return this.method_11010().method_11654(WindChannelBlock.WIND_STORED);
    }

    /**
     * Starts by sending a neighbour update from this block to the block below. A valid turbine
     * link wins over everything else: the link needs a TurbineBlockEntity at the stored position
     * that faces opposite to this channel, is POWERED and ACTIVE, and is not wind disturbed.
     * Otherwise the link and linkNum are cleared and natural wind is checked.
     */
    public void updateWindAlignmentState() {
        class_2680 belowState = this.field_11863.method_8320(this.field_11867.method_10074());
        this.field_11863.method_41410(belowState, this.field_11867.method_10074(), this.method_11010().method_26204(), null, false);

        if(this.turbinePowerSource != null) {
            class_2586 ent = this.field_11863.method_8321(this.turbinePowerSource.getFirst());
            if (!(ent instanceof TurbineBlockEntity turbine)
                    ||
                    !(turbine.method_11010().method_11654(TurbineBlock.field_10927) == this.method_11010().method_11654(WindChannelBlock.field_11177).method_10153()
                            && turbine.method_11010().method_11654(TurbineBlock.POWERED) && turbine.method_11010().method_11654(TurbineBlock.ACTIVE) && !turbine.isWindDisturbed())) {
                this.turbinePowerSource = null;
                this.linkNum = -1;
            } else {
                this.windAligned = true;
                return;
            }
        }

        // Weathered channels catch natural wind only when they are the intake kind and the wind is
        // gusty.
        if(this.isWeathered()) {
            if(!this.isIntake()) {
                this.windAligned = false;
                return;
            } else if(!Global.wind.gusty()) {
                this.windAligned = false;
                return;
            }
        }

        // On a windy day the wind vector is rounded to the nearest facing. The channel counts as
        // aligned when it faces the opposite way and the block in front is outside in the wind
        // area; for example, a vector pointing east aligns a west-facing channel. linkNum is reset
        // only on this path.
        if(!Global.wind.isWindyDay())
            this.windAligned = false;
        else {
            class_2350 dir = this.method_11010().method_11654(WindChannelBlock.field_11177);
            Vector3f windVec = Global.getGlobalWindVector();
            class_2350 windDir = class_2350.method_10147(windVec.x, windVec.y, windVec.z);

            this.windAligned = dir == windDir.method_10153();

            if(this.windAligned)
                this.windAligned = Wind.isOutsideInWindArea(Utils.convertBlockPosToVec(this.field_11867.method_10093(dir)), this.field_11863);
            this.linkNum = -1;
        }
    }

    public boolean isWindAligned() {
        return this.windAligned;
    }

    public Pair<class_2338, class_2338> getTurbinePowerSource() {
        return this.turbinePowerSource;
    }

    /**
     * Links this channel to a turbine. The stored pair is replaced only when it differs from the
     * new one, so an equal pair keeps the existing object.
     */
    public void setWindAligned(boolean aligned, Pair<class_2338, class_2338> turbinePos, int linkNum) {
        this.windAligned = aligned;
        this.linkNum = linkNum + 1;
        if(this.turbinePowerSource == null || !this.turbinePowerSource.equals(turbinePos))
            this.turbinePowerSource = turbinePos;
    }

    public int linkNum() {
        return this.linkNum;
    }

    public boolean isWeathered() {
        return this.method_11010().method_26204() == WCBlocks.WEATHERED_WIND_CHANNEL || this.method_11010().method_26204() == WCBlocks.INTAKE_WEATHERED_WIND_CHANNEL;
    }

    public boolean isIntake() {
        return this.method_11010().method_26204() == WCBlocks.INTAKE_WEATHERED_WIND_CHANNEL;
    }

    /**
     * Every 80th tick only rechecks alignment and gathers nothing, so natural channels add wind on
     * 79 of every 80 ticks.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, WindChannelBlockEntity block) {
        block.age++;

        if(block.age % 80 == 0) {
            block.updateWindAlignmentState();
            return;
        }

        if(block.windAligned) {
            class_2350 dir = state.method_11654(WindChannelBlock.field_11177);
            class_2382 offset = dir.method_62675();

            // Particles show only for natural wind. A 1 in 10 roll is followed by 1 in 2 when
            // gusty or 1 in 12 otherwise, giving 1 in 20 or 1 in 120 per tick.
            if(world.method_8409().method_43048(10) == 0 && block.turbinePowerSource == null) {
                boolean gust = Global.wind.gusty();
                if(world.method_8409().method_43048(gust ? 2 : 12) == 0) {
                    // Jitter is applied across the facing. A channel facing along X varies Z and
                    // Y, one facing along Z varies X and Y, and a vertical one gets no jitter. The
                    // particle starts 1 to 4 blocks out from the centre along the facing.
                    boolean varyX = dir.method_10166() == class_2350.class_2351.field_11051;
                    boolean varyZ = dir.method_10166() == class_2350.class_2351.field_11048;
                    boolean varyY = dir.method_10166() != class_2350.class_2351.field_11052;
                    float mult = 1.0F + world.field_9229.method_43057() * 3.0F;

                    ((class_3218)world).method_65096(WCParticles.WIND_PARTICLE,
                            pos.method_10263() +
                                    (0.5d + (varyX ? Utils.getVerySmallFloat(world.field_9229, 0.2f) * (world.method_8409().method_43056() ? -1 : 1) : 0.0f)) +
                                    ((double)offset.method_10263() * mult),
                            pos.method_10264() +
                                    (0.5d + (varyY ? Utils.getVerySmallFloat(world.field_9229, 0.2f) * (world.method_8409().method_43056() ? -1 : 1) : 0.0f)) +
                                    ((double)offset.method_10264() * mult),
                            pos.method_10260() +
                                    (0.5d + (varyZ ? Utils.getVerySmallFloat(world.field_9229, 0.2f) * (world.method_8409().method_43056() ? -1 : 1) : 0.0f)) +
                                    ((double)offset.method_10260() * mult),
                            0, 0, 0.0d, 1, Utils.getWindParticleDirectionForManual(dir.method_10153()));
                }
            }

            // Only non-weathered channels collect wind energy
            if(block.isWeathered())
                return;

            // Turbine-fed channels gather only when age is a multiple of 5. Multiples of 80
            // already returned above, so this is 15 of every 80 ticks.
            if(block.turbinePowerSource != null && block.age % 5 != 0)
                return;

            // With gusts the limit is 2400, otherwise 3200, and a gale adds 2 per tick instead of
            // 1. A gusty gale therefore needs 1201 counting ticks per level, while a non-gusty,
            // non-gale wind needs 3201.
            short limit = (short)(Global.wind.gusty() ? 2400 : 3200);
            block.windAmount += Global.wind.isGale() ? 2 : 1;

            if(block.windAmount > limit)
                block.incrementWindStorage();
        }
    }

    @Override
    protected void method_11014(class_11368 nbt) {
        super.method_11014(nbt);
        nbt.method_71426("windAmount", Codec.INT).ifPresent(value -> this.windAmount = value);
        nbt.method_71426("redstonePowered", Codec.BOOL).ifPresent(value -> this.receivingRedstonePower = value);
        nbt.method_71426("windAligned", Codec.BOOL).ifPresent(value -> this.windAligned = value);
        nbt.method_71426("linkNum", Codec.INT).ifPresent(value -> this.linkNum = value);
        class_2338 turbinePos, inputPos;
        // The turbine pair is restored only when Utils.readBlockPos finds tPos; otherwise any
        // existing pair is left as it is.
        if((turbinePos = Utils.readBlockPos(nbt, "tPos")) != null) {
            inputPos = Utils.readBlockPos(nbt,"iPos");
            this.turbinePowerSource = Pair.of(turbinePos, inputPos);
        }
    }

    @Override
    protected void method_11007(class_11372 nbt) {
        super.method_11007(nbt);
        nbt.method_71465("windAmount", this.windAmount);
        nbt.method_71472("redstonePowered", this.receivingRedstonePower);
        nbt.method_71472("windAligned", this.windAligned);
        nbt.method_71465("linkNum", this.linkNum);
        // Each position is split into separate X, Y and Z int keys under the tPos and iPos
        // prefixes, and a null half writes nothing.
        if(this.getTurbinePowerSource() != null) {
            class_2338 pos;
            if ((pos = this.getTurbinePowerSource().getFirst()) != null) {
                nbt.method_71465("tPosX", pos.method_10263());
                nbt.method_71465("tPosY", pos.method_10264());
                nbt.method_71465("tPosZ", pos.method_10260());
            }
            if ((pos = this.getTurbinePowerSource().getSecond()) != null) {
                nbt.method_71465("iPosX", pos.method_10263());
                nbt.method_71465("iPosY", pos.method_10264());
                nbt.method_71465("iPosZ", pos.method_10260());
            }
        }
    }


}

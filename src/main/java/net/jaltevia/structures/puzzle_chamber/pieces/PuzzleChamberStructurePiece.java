/*
 * Builds one puzzle chamber piece from a template, always with a light tuff-weathering processor
 * and, if requested, an extra processor that skips air blocks. The difficulty and the air flag are
 * saved as two booleans in NBT, and the NBT constructor uses them to rebuild the same state and
 * processor list. During generation, handlers are registered by block entity type. Wind channels
 * get new facings and turbines get random range settings. Empty ventilated cells are stocked with
 * either a random item or weather devices, and two container types receive the chamber loot table
 * with a random seed.
 */
package net.jaltevia.structures.puzzle_chamber.pieces;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2595;
import net.minecraft.class_3341;
import net.minecraft.class_3491;
import net.minecraft.class_3719;
import net.minecraft.class_3793;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.block.VentilatedCellBlock;
import net.jaltevia.block.WindChannelBlock;
import net.jaltevia.block.entity.TurbineBlockEntity;
import net.jaltevia.block.entity.VentilatedCellBlockEntity;
import net.jaltevia.block.entity.WindChannelBlockEntity;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCItems;
import net.jaltevia.structures.WCStructures;
import net.jaltevia.structures.api.StructureBlockEntityData;
import net.jaltevia.structures.base.CustomSimpleStructurePiece;
import net.jaltevia.structures.processor.TuffWeatheringStructureProcessor;

import org.jetbrains.annotations.Nullable;

public class PuzzleChamberStructurePiece extends CustomSimpleStructurePiece {

    /**
     * Both constructors add the weathering processor first, and ignoreAir appends after it, so a
     * fresh piece and a reloaded one end up with processors in the same order. getProcessors
     * returns this live list.
     */
    private List<class_3491> processors = new ArrayList<>();
    private boolean ignoreAir = false;
    /**
     * Only HARD versus EASY is stored, as the boolean "hard", so the enum must stay two-valued for
     * saving to round-trip.
     */
    private final DifficultyLevel lvl;

    public PuzzleChamberStructurePiece(class_2338 pos, int xSize, int ySize, int zSize, class_2470 rotation, String nbtName, DifficultyLevel lvl) {
        super(WCStructures.PUZZLE_CHAMBER_PIECE_TYPE, pos, xSize, ySize, zSize, rotation, nbtName);
        this.lvl = lvl;
        processors.add(new TuffWeatheringStructureProcessor(0.05f));
    }

    public PuzzleChamberStructurePiece(class_2487 nbt) {
        super(WCStructures.PUZZLE_CHAMBER_PIECE_TYPE, nbt);
        // The key must exist and hold true to give HARD. A missing, absent or false value falls
        // back to EASY.
        this.lvl = nbt.method_10545("hard") && nbt.method_10577("hard").isPresent() && nbt.method_10577("hard").get() ? DifficultyLevel.HARD : DifficultyLevel.EASY;
        processors.add(new TuffWeatheringStructureProcessor(0.05f));
        // The flag is re-applied through ignoreAir() rather than set directly, because the
        // air-skipping processor is only added there.
        if (nbt.method_10545("ignoreAir") && nbt.method_10577("ignoreAir").isPresent() && nbt.method_10577("ignoreAir").get()) ignoreAir();
    }

    /**
     * Each call appends another air processor, so calling it twice leaves a duplicate in the list.
     * It returns this so it can be chained after the constructor.
     */
    public PuzzleChamberStructurePiece ignoreAir() {
        processors.add(new class_3793(List.of(class_2246.field_10124)));
        ignoreAir = true;
        return this;
    }

    @Override
    @Nullable
    public class_2248 getDownwardFillBlock() {
        return null;
    }

    @Override
    public List<class_3491> getProcessors() {
        return processors;
    }

    @Override
    protected void writeCustomNbt(class_2487 nbt) {
        // Only these two flags are written. readCustomNbt is empty because the NBT constructor
        // reads both of them itself.
        nbt.method_10556("hard", lvl == DifficultyLevel.HARD);
        nbt.method_10556("ignoreAir", ignoreAir);
    }

    @Override
    protected void readCustomNbt(class_2487 nbt) {
    }

    @Override
    protected void onGeneration(class_5281 world, class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 placement) {
        setupBlockEntityData(StructureBlockEntityData.with(
                blockEntity -> blockEntity instanceof WindChannelBlockEntity,
                (blockEntity, worldAccess) -> {
                    // A random horizontal direction equals the current facing one time in four.
                    // Such a match is kept only 20% of the time and otherwise turned to the
                    // opposite side, so the original facing survives about 0.25 × 0.2 = 5% of the
                    // time.
                    class_2350 dir = Utils.randomHorizontal(random);
                    // keeping the original facing is unlikely; usually it gets flipped
                    if (dir == blockEntity.method_11010().method_11654(WindChannelBlock.field_11177)) dir = random.method_43057() < 0.2f ? dir : dir.method_10153();
                    world.method_8652(blockEntity.method_11016(), blockEntity.method_11010().method_11657(WindChannelBlock.field_11177, dir), 16);
                }),
                StructureBlockEntityData.with(
                blockEntity -> blockEntity instanceof TurbineBlockEntity,
                (blockEntity, worldAccess) -> {
                    // In 5% of cases, range is set to 0 and the turbine is made inactive.
                    // Otherwise the ACTIVE state is left as the template had it.
                    boolean reset = random.method_43057() < 0.05;
                    if (reset) world.method_8652(blockEntity.method_11016(), blockEntity.method_11010().method_11657(TurbineBlock.RANGE, 0).method_11657(TurbineBlock.ACTIVE, false), 16);
                    else {
                        // A 60% roll forces range 0; otherwise nextInt(3) gives 0–2. Range is
                        // therefore 0 about 0.6 + 0.4/3 ≈ 73% of the time.
                        int range = random.method_43057() < 0.6f ? 0 : random.method_43048(3);
                        world.method_8652(blockEntity.method_11016(), blockEntity.method_11010().method_11657(TurbineBlock.RANGE, range), 16);
                    }
                }),
                StructureBlockEntityData.with(
                        blockEntity -> blockEntity instanceof VentilatedCellBlockEntity,
                        (blockEntity, worldAccess) -> {
                            // LENIENT is cleared on every cell, including ones that already hold
                            // an item.
                            if (blockEntity.method_11010().method_11654(VentilatedCellBlock.LENIENT)) world.method_8652(blockEntity.method_11016(), blockEntity.method_11010().method_11657(VentilatedCellBlock.LENIENT, false), 16);
                            // A cell whose template already holds a non-empty stack keeps it, and
                            // no random numbers are drawn for it.
                            if (((VentilatedCellBlockEntity)blockEntity).getStack() != null && !((VentilatedCellBlockEntity)blockEntity).getStack().method_7960()) return;
                            // The random item is always rolled, even when the next check replaces
                            // it, so the number of draws from random does not depend on the
                            // outcome.
                            class_1799 stack = getStackForCell(random);
                            if (random.method_43057() <= 0.47) {
                                // On HARD, nextInt(3) adds 0–2, giving 1–3 devices. EASY always
                                // gives exactly 1.
                                int add = lvl == DifficultyLevel.HARD ? random.method_43048(3) : 0;
                                stack = new class_1799(WCItems.WEATHER_DEVICE, 1 + add);
                            }
                            ((VentilatedCellBlockEntity)blockEntity).setStack(stack);
                        }),
                StructureBlockEntityData.with(
                        blockEntity -> blockEntity instanceof class_2595,
                        (blockEntity, worldAccess) -> ((class_2595)blockEntity).method_54867(WeatherClassic.PUZZLE_CHAMBER_LOOT, random.method_43055())
                ),
                StructureBlockEntityData.with(
                        blockEntity -> blockEntity instanceof class_3719,
                        (blockEntity, worldAccess) -> ((class_3719)blockEntity).method_54867(WeatherClassic.PUZZLE_CHAMBER_LOOT, random.method_43055())
                )
        );
    }

    /**
     * nextInt(10) yields 0–9. Cases 1–7 each map to one item with its own count range; for
     * example, case 3 gives 1 + nextInt(20), which is 1–20. Values 0, 8 and 9 fall through to the
     * default, so that item comes up 3 times in 10.
     */
    private class_1799 getStackForCell(class_5819 random) {
        switch (random.method_43048(10)) {
            case 1 -> {
                return new class_1799(class_1802.field_8802, 1);
            }
            case 2 -> {
                return new class_1799(class_1802.field_8477, 1 + random.method_43048(5));
            }
            case 3 -> {
                return new class_1799(class_1802.field_8687, 1 + random.method_43048(20));
            }
            case 4 -> {
                return new class_1799(class_1802.field_49821, 1 + random.method_43048(3));
            }
            case 5 -> {
                return new class_1799(class_1802.field_8367, 1 + random.method_43048(7));
            }
            case 6 -> {
                return new class_1799(class_1802.field_50139, 1);
            }
            case 7 -> {
                return new class_1799(class_1802.field_8494, 1 + random.method_43048(4));
            }
            default -> {
                return new class_1799(WCItems.TORNADO_GUN, 1);
            }
        }
    }

    /**
     * Saved as a single boolean, where true means HARD.
     */
    public enum DifficultyLevel {
        EASY,
        HARD
    }
}

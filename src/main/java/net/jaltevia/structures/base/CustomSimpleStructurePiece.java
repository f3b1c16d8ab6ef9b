package net.jaltevia.structures.base;

import java.util.List;

import net.minecraft.class_1923;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3773;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_6625;
import net.jaltevia.WeatherClassic;
import net.jaltevia.structures.api.StructureBlockEntityData;

import org.jetbrains.annotations.Nullable;

/**
 * A piece that places the template data/jaltevia/structure/&lt;nbtName&gt;.nbt with its corner at pos,
 * turned by rotation around that corner and run through the subclass's processors. Afterwards
 * the columns under the piece may be filled down to the ground, and onGeneration runs, where the
 * subclass sets up the placed block entities through setupBlockEntityData.
 */
public abstract class CustomSimpleStructurePiece extends class_3443 {
    protected final class_2338 pos;
    protected final int xSize, ySize, zSize;
    protected final class_2470 rotation;
    protected final String nbtName;

    // Only set while generate runs, for setupBlockEntityData
    @Nullable
    private class_5281 generatingWorld;
    @Nullable
    private class_3341 generatingChunkBox;

    public CustomSimpleStructurePiece(class_3773 type, class_2338 pos, int xSize, int ySize, int zSize, class_2470 rotation, String nbtName) {
        super(type, 0, createBox(pos, xSize, ySize, zSize, rotation));
        this.pos = pos;
        this.xSize = xSize;
        this.ySize = ySize;
        this.zSize = zSize;
        this.rotation = rotation;
        this.nbtName = nbtName;
    }

    public CustomSimpleStructurePiece(class_3773 type, class_2487 nbt) {
        super(type, nbt);
        this.pos = new class_2338(nbt.method_68083("TPX", 0), nbt.method_68083("TPY", 0), nbt.method_68083("TPZ", 0));
        this.xSize = nbt.method_68083("XSize", 0);
        this.ySize = nbt.method_68083("YSize", 0);
        this.zSize = nbt.method_68083("ZSize", 0);
        this.rotation = class_2470.values()[nbt.method_68083("Rot", 0)];
        this.nbtName = nbt.method_10558("Template").orElse("");
        this.readCustomNbt(nbt);
    }

    /**
     * The block that fills the columns below the piece's floor down to the first non-air block,
     * or null for no fill.
     */
    @Nullable
    public abstract class_2248 getDownwardFillBlock();

    public abstract List<class_3491> getProcessors();

    protected abstract void writeCustomNbt(class_2487 nbt);

    /**
     * Called at the end of the base NBT constructor, before the subclass's fields are set.
     */
    protected abstract void readCustomNbt(class_2487 nbt);

    protected abstract void onGeneration(class_5281 world, class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 placement);

    @Override
    protected void method_14943(class_6625 context, class_2487 nbt) {
        nbt.method_10569("TPX", this.pos.method_10263());
        nbt.method_10569("TPY", this.pos.method_10264());
        nbt.method_10569("TPZ", this.pos.method_10260());
        nbt.method_10569("XSize", this.xSize);
        nbt.method_10569("YSize", this.ySize);
        nbt.method_10569("ZSize", this.zSize);
        nbt.method_10569("Rot", this.rotation.ordinal());
        nbt.method_10582("Template", this.nbtName);
        this.writeCustomNbt(nbt);
    }

    @Override
    public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {
        class_3499 template = world.method_8410().method_14183().method_15091(WeatherClassic.id(this.nbtName));
        class_3492 data = new class_3492().method_15123(this.rotation).method_15126(chunkBox);
        for (class_3491 processor : this.getProcessors()) data.method_16184(processor);
        template.method_15172(world, this.pos, pivot, data, random, 2);

        class_3341 box = createBox(this.pos, this.xSize, this.ySize, this.zSize, this.rotation);
        class_2248 fill = this.getDownwardFillBlock();
        if (fill != null) {
            for (int x = Math.max(box.method_35415(), chunkBox.method_35415()); x <= Math.min(box.method_35418(), chunkBox.method_35418()); x++) {
                for (int z = Math.max(box.method_35417(), chunkBox.method_35417()); z <= Math.min(box.method_35420(), chunkBox.method_35420()); z++) {
                    for (int y = box.method_35416() - 1; y > world.method_31607() && world.method_8320(new class_2338(x, y, z)).method_26215(); y--) {
                        world.method_8652(new class_2338(x, y, z), fill.method_9564(), 2);
                    }
                }
            }
        }

        this.generatingWorld = world;
        this.generatingChunkBox = chunkBox;
        this.onGeneration(world, random, chunkBox, chunkPos, this.pos);
        this.generatingWorld = null;
        this.generatingChunkBox = null;
    }

    /**
     * Runs each matching setup on every block entity of the piece inside the chunk being
     * generated. Only valid from onGeneration.
     */
    protected void setupBlockEntityData(StructureBlockEntityData... data) {
        class_5281 world = this.generatingWorld;
        class_3341 chunkBox = this.generatingChunkBox;
        if (world == null || chunkBox == null) return;
        class_3341 box = createBox(this.pos, this.xSize, this.ySize, this.zSize, this.rotation);
        class_2338 min = new class_2338(Math.max(box.method_35415(), chunkBox.method_35415()), Math.max(box.method_35416(), chunkBox.method_35416()), Math.max(box.method_35417(), chunkBox.method_35417()));
        class_2338 max = new class_2338(Math.min(box.method_35418(), chunkBox.method_35418()), Math.min(box.method_35419(), chunkBox.method_35419()), Math.min(box.method_35420(), chunkBox.method_35420()));
        if (min.method_10263() > max.method_10263() || min.method_10264() > max.method_10264() || min.method_10260() > max.method_10260()) return;

        for (class_2338 at : class_2338.method_10097(min, max)) {
            class_2586 blockEntity = world.method_8321(at);
            if (blockEntity == null) continue;
            for (StructureBlockEntityData entry : data) {
                if (entry.predicate().test(blockEntity)) entry.setup().accept(blockEntity, world);
            }
        }
    }

    /**
     * The box the template covers: its far corner (xSize-1, ySize-1, zSize-1) turned around the
     * corner at pos. For example CLOCKWISE_90 sends x to +z and z to -x.
     */
    protected static class_3341 createBox(class_2338 pos, int xSize, int ySize, int zSize, class_2470 rotation) {
        int dx = xSize - 1, dz = zSize - 1;
        int farX, farZ;
        switch (rotation) {
            case field_11463 -> { farX = -dz; farZ = dx; }
            case field_11464 -> { farX = -dx; farZ = -dz; }
            case field_11465 -> { farX = dz; farZ = -dx; }
            default -> { farX = dx; farZ = dz; }
        }
        return new class_3341(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + farX, pos.method_10264() + ySize - 1, pos.method_10260() + farZ);
    }
}

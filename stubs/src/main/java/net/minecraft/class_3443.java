// Stand-in for Minecraft 1.21.8's StructurePiece (class_3443): plain host state for the mod's code.
package net.minecraft;

public abstract class class_3443 {
    protected final class_3773 type;
    protected class_3341 boundingBox;

    protected class_3443(class_3773 type, int length, class_3341 boundingBox) {
        this.type = type;
        this.boundingBox = boundingBox;
    }

    // The game reads the box from the "BB" entry; the stand-in's NBT holds none yet.
    public class_3443(class_3773 type, class_2487 nbt) {
        this.type = type;
    }

    public class_3341 method_14935() { return this.boundingBox; } // getBoundingBox

    protected abstract void method_14943(class_6625 context, class_2487 nbt); // writeNbt

    // not the game's name: toNbt as a structure start saves its pieces (the type's id, then writeNbt)
    public class_2487 toNbtForHost() {
        class_2487 nbt = new class_2487();
        class_2960 id = class_7923.field_41146.method_10221(this.type);
        if (id != null) nbt.method_10582("id", id.toString());
        this.method_14943(null, nbt);
        return nbt;
    }

    public abstract void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot); // generate
}

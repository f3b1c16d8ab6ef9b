// Stand-in for Minecraft 1.21.8's BlockEntity (class_2586): plain host state for the mod's code.
package net.minecraft;

public abstract class class_2586 {
    public class_1937 field_11863; // world
    public class_2338 field_11867; // pos
    private final class_2591<?> type;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    public void method_5431() { } // markDirty
    public class_1937 method_10997() { return this.field_11863; } // getWorld
    protected void method_11007(class_11372 arg0) { } // writeNbt
    public class_2680 method_11010() { return this.cachedState; } // getCachedState
    protected void method_11014(class_11368 arg0) { } // readNbt
    public class_2338 method_11016() { return this.field_11867; } // getPos
    public class_2487 method_16887(class_7225.class_7874 arg0) { return null; } // toInitialChunkDataNbt
    public class_2596 method_38235() { return null; } // toUpdatePacket

    // ---- host plumbing (plain names: not called by the mod) ----
    public class_2591<?> getType() { return this.type; }
    public void setCachedState(class_2680 state) { this.cachedState = state; }
    /** The client's copy loads the data of an update packet (toInitialChunkDataNbt), as the client does. */
    public void readUpdateNbt(class_2487 nbt) { this.method_11014(class_11368.of(nbt)); }
}

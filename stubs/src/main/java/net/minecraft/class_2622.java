// Stand-in for Minecraft 1.21.8's BlockEntityUpdateS2CPacket (class_2622): a block entity's position, type and update data, for the client.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    private final class_2338 pos;
    private final class_2591<?> type;
    private final class_2487 nbt;

    private class_2622(class_2338 pos, class_2591<?> type, class_2487 nbt) {
        this.pos = pos;
        this.type = type;
        this.nbt = nbt;
    }

    public static class_2622 method_38585(class_2586 arg0) { // create
        return new class_2622(arg0.method_11016(), arg0.getType(), arg0.method_16887(null));
    }

    public class_2338 getPos() { return this.pos; }
    public class_2591<?> getBlockEntityType() { return this.type; }
    public class_2487 getNbt() { return this.nbt; }
}

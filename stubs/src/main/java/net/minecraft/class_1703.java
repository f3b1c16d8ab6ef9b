// Stand-in for Minecraft 1.21.8's ScreenHandler (class_1703): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211(); // slots
    private final class_3917<?> type;
    public final int field_7763; // syncId

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() { return this.type; } // getType

    protected class_1735 method_7621(class_1735 slot) { // addSlot
        slot.field_7874 = this.field_7761.size();
        this.field_7761.add(slot);
        return slot;
    }

    public abstract boolean method_7597(class_1657 player); // canUse

    public abstract class_1799 method_7601(class_1657 player, int slot); // quickMove

    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) { return false; } // insertItem
}

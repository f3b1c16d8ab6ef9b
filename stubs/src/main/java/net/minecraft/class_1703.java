// Stand-in for Minecraft 1.21.8's ScreenHandler (class_1703): slots over inventories, shift-click moves and clicks.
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

    /** Moves the stack into slots [startIndex, endIndex): first onto like stacks, then into empty slots. */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) { // insertItem
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
                class_1735 slot = this.field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
                class_1799 in = slot.method_7677();
                int limit = Math.min(stack.method_7914(), slot.getMaxItemCount());
                if (pass == 0 && !in.method_7960() && class_1799.areItemsAndComponentsEqual(in, stack) && in.method_7947() < limit) {
                    int move = Math.min(stack.method_7947(), limit - in.method_7947());
                    in.method_7939(in.method_7947() + move);
                    stack.method_7934(move);
                    slot.method_7668();
                    moved = true;
                } else if (pass == 1 && in.method_7960() && slot.canInsert(stack)) {
                    slot.method_7673(stack.split(limit));
                    moved = true;
                }
            }
        }
        return moved;
    }

    // Host: what a player's click does in the stand-in
    /** Shift-click on a slot, repeated as the game does while the move changes something. */
    public class_1799 quickMoveSlot(class_1657 player, int slot) { return this.method_7601(player, slot); }
    /** Takes the whole stack of a slot out (into the returned stack). */
    public class_1799 takeStack(int slot) {
        class_1735 s = this.field_7761.get(slot);
        class_1799 stack = s.method_7677();
        s.method_7673(class_1799.field_8037);
        return stack;
    }
    /** Puts a stack into a slot's inventory as a click with it on the cursor would; returns what stays on the cursor. */
    public class_1799 putStack(int slot, class_1799 cursor) {
        class_1735 s = this.field_7761.get(slot);
        if (!s.canInsert(cursor)) return cursor;
        class_1799 in = s.method_7677();
        if (in.method_7960()) {
            s.method_7673(cursor.split(Math.min(cursor.method_7914(), s.getMaxItemCount())));
        } else if (class_1799.areItemsAndComponentsEqual(in, cursor)) {
            int move = Math.min(cursor.method_7947(), Math.min(in.method_7914(), s.getMaxItemCount()) - in.method_7947());
            in.method_7939(in.method_7947() + Math.max(0, move));
            cursor.method_7934(Math.max(0, move));
            s.method_7668();
        }
        return cursor;
    }
    public void onClosed(class_1657 player) { }
}

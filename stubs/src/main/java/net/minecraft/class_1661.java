// Stand-in for Minecraft 1.21.8's PlayerInventory (class_1661): 36 main slots (0-8 the hotbar), the selected slot and the off hand.
package net.minecraft;

public class class_1661 implements class_1263, class_1275 {
    public static final int MAIN_SIZE = 36;
    public static final int OFF_HAND_SLOT = 40;
    public final class_1657 player;
    public final class_2371<class_1799> main = class_2371.method_10213(MAIN_SIZE, class_1799.field_8037);
    public final class_2371<class_1799> armor = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> offHand = class_2371.method_10213(1, class_1799.field_8037);
    public int selectedSlot;

    public class_1661(class_1657 player) { this.player = player; }

    /** Puts the stack into matching stacks, then empty main slots; false when nothing fitted. */
    public boolean method_7394(class_1799 arg0) { // insertStack
        if (arg0.method_7960()) return false;
        int before = arg0.method_7947();
        // Matching stacks are tried here in plain slot order from 0, unlike Minecraft's inventory,
        // which tries the selected hotbar stack and then the off hand stack before the other main
        // slots.
        for (int i = 0; i < MAIN_SIZE && !arg0.method_7960(); i++) {
            class_1799 s = this.main.get(i);
            if (!s.method_7960() && class_1799.areItemsAndComponentsEqual(s, arg0) && s.method_7947() < s.method_7914()) {
                int move = Math.min(arg0.method_7947(), s.method_7914() - s.method_7947());
                s.method_7939(s.method_7947() + move);
                arg0.method_7934(move);
            }
        }
        for (int i = 0; i < MAIN_SIZE && !arg0.method_7960(); i++) {
            if (this.main.get(i).method_7960()) {
                this.main.set(i, arg0.split(arg0.method_7914()));
            }
        }
        // A creative-mode player gets no special case here, unlike Minecraft, where a creative
        // player's stack that fits nowhere is emptied and true is returned.
        return arg0.method_7947() < before || arg0.method_7960();
    }

    // Host: each stack's item ticks in the inventory on the server (the selected one as main hand, the off hand's as off hand)
    public void updateItems() {
        if (!(this.player.method_37908() instanceof class_3218 world)) return;
        for (int i = 0; i < this.method_5439(); i++) {
            class_1799 stack = this.method_5438(i);
            if (stack.method_7960()) continue;
            class_1304 slot = i == this.selectedSlot ? class_1304.field_6173 : i == OFF_HAND_SLOT ? class_1304.field_6171 : null;
            stack.method_7909().method_7888(stack, world, this.player, slot);
        }
    }

    // Host helpers
    public class_1799 getSelectedStack() { return orEmpty(this.main.get(this.selectedSlot)); }
    public void setSelectedStack(class_1799 stack) { this.main.set(this.selectedSlot, orEmpty(stack)); }
    public class_1799 getMainHandStack() { return this.getSelectedStack(); }
    public void setMainHandStack(class_1799 stack) { this.setSelectedStack(stack); }
    public class_1799 getOffHandStack() { return orEmpty(this.offHand.get(0)); }
    public void setOffHandStack(class_1799 stack) { this.offHand.set(0, orEmpty(stack)); }
    private static class_1799 orEmpty(class_1799 s) { return s != null ? s : class_1799.field_8037; }
    public int count(class_1792 item) {
        int n = 0;
        for (int i = 0; i < this.method_5439(); i++) if (this.method_5438(i).method_31574(item)) n += this.method_5438(i).method_7947();
        return n;
    }

    @Override
    public int method_5439() { return MAIN_SIZE + 4 + 1; } // size
    @Override
    public class_1799 method_5438(int slot) { // getStack
        if (slot < 0) return class_1799.field_8037;
        if (slot < MAIN_SIZE) return this.main.get(slot);
        if (slot < OFF_HAND_SLOT) return this.armor.get(slot - MAIN_SIZE);
        return slot == OFF_HAND_SLOT ? this.offHand.get(0) : class_1799.field_8037;
    }
    @Override
    public void method_5447(int slot, class_1799 stack) { // setStack
        stack = orEmpty(stack);
        if (slot >= 0 && slot < MAIN_SIZE) this.main.set(slot, stack);
        else if (slot >= MAIN_SIZE && slot < OFF_HAND_SLOT) this.armor.set(slot - MAIN_SIZE, stack);
        else if (slot == OFF_HAND_SLOT) this.offHand.set(0, stack);
    }
    @Override
    public boolean method_5442() { // isEmpty
        for (int i = 0; i < this.method_5439(); i++) if (!this.method_5438(i).method_7960()) return false;
        return true;
    }
    @Override
    public boolean method_5443(class_1657 arg0) { return arg0 == this.player; } // canPlayerUse
    @Override
    public class_2561 method_5477() { return class_2561.method_43471("container.inventory"); } // getName
}

// Stand-in for Minecraft 1.21.8's Slot (class_1735): one index of an inventory at a screen position.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871; // inventory
    private final int index;
    public final int field_7873; // x
    public final int field_7872; // y
    public int field_7874; // id

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() { return this.field_7871.method_5438(this.index); } // getStack
    public boolean method_7681() { return !this.method_7677().method_7960(); } // hasStack
    public void method_7673(class_1799 stack) { this.field_7871.method_5447(this.index, stack); this.method_7668(); } // setStack
    public void method_7668() { this.field_7871.method_5431(); } // markDirty

    // Host
    public int getIndex() { return this.index; }
    public boolean canInsert(class_1799 stack) { return true; }
    public int getMaxItemCount() { return 99; }
}

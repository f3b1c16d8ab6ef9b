// Stand-in for Minecraft 1.21.8's HandledScreen (class_465): plain host state for the mod's code.
package net.minecraft;

public abstract class class_465<T> extends class_437 implements class_3936<T> {
    protected final T handler;
    protected final class_1661 playerInventory;
    public int field_2779 = 166; // backgroundHeight
    public int field_2792 = 176; // backgroundWidth
    public int field_25270; // playerInventoryTitleY

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.handler = handler;
        this.playerInventory = inventory;
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    public T getScreenHandler() { return this.handler; }

    @Override
    public void method_25394(class_332 arg0, int arg1, int arg2, float arg3) { // render
        this.method_2389(arg0, arg3, arg1, arg2);
        super.method_25394(arg0, arg1, arg2, arg3);
    }

    @Override
    public void method_25393() { this.method_37432(); } // tick

    /**
     * Empty in this stub; the game's version draws the tooltip of the item in the slot under the
     * mouse.
     */
    public void method_2380(class_332 arg0, int arg1, int arg2) { } // drawMouseoverTooltip
    protected void method_2389(class_332 arg0, float arg1, int arg2, int arg3) { } // drawBackground
    protected void method_37432() { } // handledScreenTick
}

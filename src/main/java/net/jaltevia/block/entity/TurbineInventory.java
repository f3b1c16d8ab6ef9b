package net.jaltevia.block.entity;

import net.minecraft.class_1264;
import net.minecraft.class_1277;
import net.minecraft.class_1278;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2350;
import net.jaltevia.registry.WCItems;

import org.jetbrains.annotations.Nullable;

/**
 * The turbine's fuel slots. Hoppers and droppers may only put wind fuel in (filled wind vessels
 * and field_49098); the screen takes any item. The client's screen handler builds one without a
 * turbine.
 */
public class TurbineInventory extends class_1277 implements class_1278 {
    private final TurbineBlockEntity turbine;
    private final int[] slots;

    public TurbineInventory(int size, @Nullable TurbineBlockEntity turbine) {
        super(size);
        this.turbine = turbine;
        this.slots = new int[size];
        for (int i = 0; i < size; i++) this.slots[i] = i;
    }

    @Override
    public int[] method_5494(class_2350 side) {
        return this.slots;
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        return stack.method_31574(WCItems.FILLED_WIND_VESSEL) || stack.method_31574(class_1802.field_49098);
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        return true;
    }

    /**
     * Drops every stack at the turbine; does nothing without a turbine in a world.
     */
    public void dropStacks() {
        if (this.turbine == null || this.turbine.method_10997() == null) return;
        class_1264.method_5451(this.turbine.method_10997(), this.turbine.method_11016(), this);
    }
}

package net.jaltevia.block.screenhandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.entity.TurbineInventory;

/**
 * Screen handler for the turbine: its three fuel slots in one centred row, laid out over three
 * rows of the generic container texture, with the player's inventory below.
 */
public class TurbineScreenHandler extends class_1703 {
    private static final int ROWS = 3;
    private static final int SIZE = 3;

    private final TurbineInventory inventory;
    private final int rows;

    /**
     * Client side: the slots mirror an empty inventory until the server syncs them.
     */
    public TurbineScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new TurbineInventory(SIZE, null), ROWS);
    }

    private TurbineScreenHandler(int syncId, class_1661 playerInventory, TurbineInventory inventory, int rows) {
        super(WeatherClassic.TURBINE_HANDLER, syncId);
        this.inventory = inventory;
        this.rows = rows;

        // Fuel slots in the middle row
        for (int i = 0; i < inventory.method_5439(); i++) {
            this.method_7621(new class_1735(inventory, i, 62 + i * 18, 18 + (rows / 2) * 18));
        }

        // Player inventory and hotbar, as in a generic container of this many rows
        int offset = (rows - 4) * 18;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + offset));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 161 + offset));
        }
    }

    public static TurbineScreenHandler create(int syncId, class_1661 playerInventory, TurbineInventory inventory) {
        return new TurbineScreenHandler(syncId, playerInventory, inventory, ROWS);
    }

    public int getRows() {
        return this.rows;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    /**
     * Shift-click moves a stack between the turbine's slots and the player's inventory.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;

        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        int size = this.inventory.method_5439();
        if (index < size) {
            if (!this.method_7616(stack, size, this.field_7761.size(), true)) return class_1799.field_8037;
        } else if (!this.method_7616(stack, 0, size, false)) {
            return class_1799.field_8037;
        }

        if (stack.method_7960()) slot.method_7673(class_1799.field_8037);
        else slot.method_7668();
        return original;
    }
}

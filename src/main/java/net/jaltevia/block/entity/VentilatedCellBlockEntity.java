/*
 * Holds one item stack inside a ventilated cell and tracks how far it has been pushed from its
 * resting point. Each blowItem call nudges a stored offset toward the given direction. Once the
 * server sees the offset pass 0.6, the item drops into the world, and for non-lenient cells nearby
 * players get the PUZZLED trigger. setStack and removeStack both queue a client resend, and the
 * sync data carries a flag so reading can tell a client update from saved data. The ticker only
 * spins the display angle.
 */
package net.jaltevia.block.entity;

import com.mojang.serialization.Codec;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_7225;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.VentilatedCellBlock;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCBlocks;

public class VentilatedCellBlockEntity extends class_2586 {

    private float displayRotation;
    private float prevDisplayRotation;
    /**
     * Offset of the held item from its resting point, in blocks. It is reset to zero whenever the
     * stack changes and is grown only by blowItem.
     */
    private class_243 itemPosition;
    /**
     * Never null. An empty stack stands for an empty cell, and saving and syncing both treat it as
     * nothing to write.
     */
    private class_1799 stack = class_1799.field_8037;

    public VentilatedCellBlockEntity(class_2338 pos, class_2680 state) {
        super(WCBlocks.VENTILATED_CELL_BLOCK_ENTITY, pos, state);
        this.itemPosition = class_243.field_1353;
    }

    public class_243 getItemPositionOffset() {
        return this.itemPosition;
    }

    /**
     * displayRotation and previousDisplayRotation alter values every tick:
     * current rotation angle and previous rotation angle are mixed together to give a partial tick effect.
     */
    public float getDisplayRotation() {
        return this.displayRotation;
    }

    /**
     * displayRotation and previousDisplayRotation alter values every tick:
     * previous rotation angle and current rotation angle are mixed together to give a partial tick effect.
     */
    public float getPreviousDisplayRotation() {
        return this.prevDisplayRotation;
    }

    /** Adds 10 to the displayRotation angle, wrapped to -180..180 degrees, and saves the old value of the rotation angle in previousDisplayRotation**/
    private void rotateDisplay() {
        this.prevDisplayRotation = this.displayRotation;
        this.displayRotation = class_3532.method_15393(this.displayRotation + 10.0F);
    }

    public void setStack(class_1799 stack) {
        this.stack = stack;
        this.updateForClient();
        this.method_5431();
        // The offset is cleared here, so any newly inserted item starts back at the resting point.
        this.itemPosition = class_243.field_1353;
    }

    public void removeStack() {
        this.stack = class_1799.field_8037;
        this.updateForClient();
        this.method_5431();
        this.itemPosition = class_243.field_1353;
    }

    public class_1799 getStack() {
        return this.stack;
    }

    /**
     * Only acts when the world has a chunk manager, and then asks the server chunk manager to
     * resend this block's data to watching clients.
     */
    private void updateForClient() {
        if (this.field_11863 != null && this.field_11863.method_8398() != null) {
            ((class_3218)this.field_11863).method_14178().method_14128(this.method_11016());
        }
    }

    /**
     * Each call moves the offset 0.002 blocks per unit of the direction vector, so 50 calls in one
     * direction shift it 0.1 along that axis. Nothing moves when the cell is empty or the
     * neighbouring block fails Utils.canPassThrough.
     */
    public void blowItem(class_2350 dir) {
        if (this.stack.method_7960())
            return;

        if(!Utils.canPassThrough(this.field_11863, this.field_11867.method_10093(dir)))
            return;

        class_2382 offset = dir.method_62675();
        class_243 scaledOffset = new class_243(offset.method_10263(), offset.method_10264(), offset.method_10260()).method_1021(0.002);
        this.itemPosition = this.itemPosition.method_1031(scaledOffset.field_1352, scaledOffset.field_1351, scaledOffset.field_1350);

        // The pop-out runs only on the server, so clients see only the drift and learn of the
        // removal through the sync.
        if (!this.field_11863.field_9236 && Utils.distanceXYZ(this.itemPosition, class_243.field_1353) > 0.6) {
            this.popItemOut();

            if(!this.method_11010().method_11654(VentilatedCellBlock.LENIENT)) {
                // Each player within the cell's box grown by 36 blocks each way is cast to a
                // server player, which fits because this branch runs only on the server.
                for (class_1657 player : Utils.getPlayersIn(this.field_11863, (new class_238(this.field_11867)).method_1014(36.0D))) {
                    WeatherClassic.PUZZLED.trigger((class_3222) player, this.method_11010());
                }
            }
        }
    }

    /**
     * Spawns the item half a block below the block position, pushed out by 1.37 times the current
     * offset. An offset of 0.6 therefore places it about 0.82 blocks along that direction.
     * removeStack runs only after the entity holds the stack.
     */
    public void popItemOut() {
        class_1542 item = new class_1542(class_1299.field_6052, this.field_11863);
        item.method_6979(this.stack);
        item.method_60949(Utils.convertBlockPosToVec(this.field_11867).method_1023(0.0d, 0.5d, 0.0d)
                .method_1019(this.itemPosition.method_1021(1.37d)), 0.0f, 0.0f);
        this.field_11863.method_8649(item);
        this.removeStack();
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    protected void method_11007(class_11372 nbt) {
        super.method_11007(nbt);
        // An empty stack writes no key, and a later load then leaves the field at its empty
        // default.
        if (!this.stack.method_7960()) {
            nbt.method_71468("stack", class_1799.field_24671, this.stack);
        }
    }

    @Override
    protected void method_11014(class_11368 nbt) {
        super.method_11014(nbt);
        // Client-sync path. The stack is cleared first, so a payload without update_stack empties
        // the cell, and the offset resets when the cell ends up empty.
        if (nbt.method_71426("updatingStackOnClient", Codec.BOOL).isPresent()) {
            this.stack = class_1799.field_8037;
            nbt.method_71426("update_stack", class_1799.field_24671).ifPresent(stack -> this.stack = stack);
            if (this.stack.method_7960())
                this.itemPosition = class_243.field_1353;
        } else {
            // Save-data path. The held stack is replaced only when the loaded one differs from it.
            nbt.method_71426("stack", class_1799.field_24671).ifPresent((newStack) -> {
                if (!class_1799.method_7973(newStack, this.stack)) {
                    this.stack = newStack;
                }
            });
        }
    }

    /**
     * Always sets the flag and adds update_stack only for a non-empty stack, so an empty cell
     * still reaches clients as cleared.
     */
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return class_156.method_654(new class_2487(), (nbt) -> {
            nbt.method_10556("updatingStackOnClient", true);
            if(!this.stack.method_7960())
                nbt.method_67494("update_stack", class_1799.field_24671, this.stack);
        });
    }

    /**
     * Runs every tick and only advances the spin angle by 10 degrees.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, VentilatedCellBlockEntity block) {
        block.rotateDisplay();
    }
}

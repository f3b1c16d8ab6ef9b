/*
 * Client-side container screen for a turbine: init raycasts up to 64 blocks from the player's eyes
 * to find the turbine being looked at and caches its position, block state and block entity, which
 * render, background and tick all read. The single button sends the position and a mode byte to
 * the server. Tick then re-reads the block state from the client world a few ticks later, and
 * again every 10 world ticks, so the OFF/LOW/MED/FAR label and the absorption strip follow
 * server-side changes.
 */
package net.jaltevia.gui.handled;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_3936;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_465;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.block.entity.TurbineBlockEntity;
import net.jaltevia.block.screenhandler.TurbineScreenHandler;
import net.jaltevia.gui.ButtonWidgetBuilder;
import net.jaltevia.networking.client.WCNetworkClient;
import net.jaltevia.registry.WCBlocks;

@Environment(EnvType.CLIENT)
public class TurbineScreen extends class_465<TurbineScreenHandler> implements class_3936<TurbineScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("jaltevia", "textures/gui/turbine_screen.png");
    private static final class_2960 INVENTORY = class_2960.method_60656("textures/gui/container/generic_54.png");
    private static final class_2960 ABSORBTION_LVL = class_2960.method_60655("jaltevia", "textures/gui/turbine_absorbtion_lvl.png");

    private final int rows;

    private class_2338 turbinePos = null;
    private class_2680 turbine = null;
    private TurbineBlockEntity turbineEnt = null;
    private byte updateDataTicks = 0;

    public TurbineScreen(TurbineScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.rows = handler.getRows();
        // One 18-pixel row per handler row: 3 rows give 114 + 54 = 168, which puts the inventory
        // label at 168 - 94 = 74.
        this.field_2779 = 114 + this.rows * 18;
        this.field_25270 = this.field_2779 - 94;
    }

    protected void method_25426() {
        this.method_37067();
        super.method_25426();
        final int fixedX = field_22789 / 2;
        final int fixedY = field_22790 / 2;
        this.method_37063(ButtonWidgetBuilder.makeWidget(fixedX - 25,fixedY - 48, 24, 16, class_2561.method_43470(""), button -> {
            if (turbinePos != null && turbine != null) {
                // Inactive sends 0, RANGE 0 or 1 sends RANGE + 1, and RANGE 2 or more sends -1;
                // setting updateDataTicks to 1 schedules a re-read of the state three ticks later.
                WCNetworkClient.sendTurbineStatePayload(turbinePos, (byte)(turbine.method_11654(TurbineBlock.ACTIVE) ? turbine.method_11654(TurbineBlock.RANGE) >= 2 ? -1 : turbine.method_11654(TurbineBlock.RANGE) + 1 : 0));
                updateDataTicks = 1;
            }
        }));
        final class_746 player = this.field_22787.field_1724;
        final class_638 world = this.field_22787.field_1687;
        final class_243 rotationVector = player.method_5828(1.0F);
        final class_243 eyePosition = player.method_5836(1.0F);
        final class_243 targetPosition = eyePosition.method_1019(rotationVector.method_1021(64.0));
        // A miss leaves the cached fields null, so tick closes the screen; a hit on any other
        // block closes it immediately.
        final class_239 hitResult = world.method_17742(new class_3959(eyePosition, targetPosition, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player));
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            final class_3965 blockHit = (class_3965)hitResult;
            final class_2680 state = world.method_8320(blockHit.method_17777());
            if (state.method_27852(WCBlocks.TURBINE)) {
                turbinePos = blockHit.method_17777();
                turbine = state;

                final class_2586 be = world.method_8321(turbinePos);
                // Without a TurbineBlockEntity the whole background drawing is skipped.
                if (be instanceof TurbineBlockEntity tbe) turbineEnt = tbe;

            } else method_25419();
        }
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        if (turbine == null) return;

        final int fixedX = field_22789 / 2;
        final int fixedY = field_22790 / 2;
        final boolean active = turbine.method_11654(TurbineBlock.ACTIVE);
        final byte mode = (byte)(active ? turbine.method_11654(TurbineBlock.RANGE) + 1 : 0);
        final boolean hasPower = turbine.method_11654(TurbineBlock.POWERED);

        // Mode is 0 when inactive, else RANGE + 1, so RANGE 0 to 2 reads LOW, MED, FAR. The prefix
        // is none when powered and active, §7 when powered but inactive, and §8 when unpowered.
        // The label is drawn 3,4 pixels inside the button.
        context.method_25303(
                this.field_22793,
                (hasPower ? active ? "" : "§7" : "§8") + (mode == 1 ? "LOW" : mode == 2 ? "MED" : mode == 3 ? "FAR" : "OFF"), fixedX - 22, fixedY - 44, -1
        );

        this.method_2380(context, mouseX, mouseY);
    }

    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        if (turbineEnt == null || turbine == null) return;

        int i = (this.field_22789 - this.field_2792) / 2;
        int j = (this.field_22790 - this.field_2779) / 2;

        final int imageSize = 256;
        context.method_25290(
                class_10799.field_56883,
                TEXTURE,
                i, j - 1,
                0, 0,
                this.field_2792,
                this.rows * 18 + 20,
                imageSize, imageSize
        );
        // The inventory section starts 2 pixels above the bottom of the top section, which is
        // drawn from j - 1 and is rows * 18 + 20 tall; with 3 rows the top ends at j + 73 and this
        // starts at j + 71.
        context.method_25290(
                class_10799.field_56883,
                INVENTORY,
                i, j + this.rows * 18 + 17,
                0, 126,
                this.field_2792,
                96,
                imageSize, imageSize
        );

        // The magnitude is capped at 3, at 8 pixels per step from v = 10: an indicator of -2 or 2
        // selects v = 26, anything beyond 3 selects 34, and an unpowered turbine always gets 10.
        final byte indicator = (byte) (turbine.method_11654(TurbineBlock.POWERED) ? turbineEnt.getAbsorbtionIndicator() : 0);
        byte val = 10;
        byte max = (byte) Math.min(Math.abs(indicator), 3);
        for (byte b = 0; b < max; b++) val += 8;

        context.method_25290(
                class_10799.field_56883,
                ABSORBTION_LVL,
                i, j + 9,
                0, val,
                this.field_2792,
                7, imageSize, imageSize
        );
    }

    /**
     * Keeps the new state and resets the counter only while the block is still a TurbineBlock;
     * otherwise closes the screen.
     */
    private void updateTurbineData() {
        final class_638 world = field_22787.field_1687;
        if (turbinePos == null || turbine == null || turbineEnt == null) method_25419();
        if (world.method_8320(turbinePos).method_26204() instanceof TurbineBlock) {
            turbine = world.method_8320(turbinePos);
            updateDataTicks = 0;
        }
        else method_25419();
    }

    protected void method_37432() {
        if (turbinePos == null || turbine == null) method_25419();
        // Post-increment: a counter set to 1 compares 1, 2, 3 on successive ticks and refreshes on
        // the third, since 3 > 2.
        if (updateDataTicks > 0) if (updateDataTicks++ > 2) updateTurbineData();
        if (field_22787.field_1687.method_8510() % 10 == 0 && updateDataTicks <= 0) updateDataTicks = 1;
    }

    public static void registerAsHandled() {
        // Registers this constructor for the turbine handler type so that opening that handler
        // shows this screen.
        class_3929.method_17542(WeatherClassic.TURBINE_HANDLER, TurbineScreen::new);
    }
}

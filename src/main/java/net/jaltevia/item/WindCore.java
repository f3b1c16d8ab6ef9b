package net.jaltevia.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.jaltevia.help.BP;
import net.jaltevia.help.Utils;
import net.jaltevia.item.core_related.DebrisManipulator;
import net.jaltevia.item.core_related.TornadoSummoner;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCItems;
import net.jaltevia.registry.WCParticles;
import net.jaltevia.storm.debris.DebrisEntity;

/**
 * A wind core of one level. While a player uses it, that player counts as a wind manipulator
 * (Global.getPlayerForManipulation). The storm infuser charges a core to a higher level.
 */
public class WindCore extends class_1792 {
    private final WindCoreLevel lvl;

    public WindCore(class_1792.class_1793 settings, WindCoreLevel lvl) {
        super(settings);
        this.lvl = lvl;
    }

    public WindCoreLevel getLevel() {
        return this.lvl;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 72000;
    }

    /**
     * Each tick of use the small tornado sits 3 blocks ahead of the eyes; it takes hold of the
     * nearest debris within 3 blocks and carries it. Clients get the source (info 1 at stage 5,
     * 2 while sneaking to repel, 3 both) and its particles.
     */
    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!(world instanceof class_3218 sworld) || !(user instanceof class_1657 player)) return;
        class_243 pos = player.method_33571().method_1019(player.method_5720().method_1021(3));
        ((TornadoSummoner) player).setTornadoPosition(pos);
        DebrisManipulator manipulator = (DebrisManipulator) player;
        if (manipulator.getManipulatingDebris() == null) {
            List<DebrisEntity> near = world.method_8390(DebrisEntity.class, new class_238(BP.of(pos)).method_1014(3), d -> !d.method_31481());
            if (!near.isEmpty()) {
                near.get(0).method_7432(player);
                near.get(0).method_5875(true);
                manipulator.setManipulatingDebris(near.get(0));
            }
        } else manipulator.getManipulatingDebris().method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        WCNetworkServer.sendWindCorePacket(sworld, player.method_5667(), pos, (byte) ((this.lvl == WindCoreLevel.STAGE5 ? 1 : 0) | (player.method_5715() ? 2 : 0)));
        Utils.forceImportantParticles(sworld, WCParticles.WIND_CORE_TORNADO_PARTICLE, pos.field_1352, pos.field_1351, pos.field_1350, 0, 0.0, 0.0, 0.0, 0.0);
    }

    /**
     * Letting go ends the tornado, drops the debris (it regains gravity in its own tick) and
     * removes the source on the clients.
     */
    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (world instanceof class_3218 sworld && user instanceof class_1657 player) {
            ((TornadoSummoner) player).dissipateTornado();
            ((DebrisManipulator) player).setManipulatingDebris(null);
            WCNetworkServer.sendWindCorePacket(sworld, player.method_5667(), player.method_19538(), (byte) -1);
        }
        return true;
    }

    /**
     * Core levels, byte 0 to 4. BASE is an uncharged core; STAGE2 to STAGE5 follow the tornado
     * stage that charged it.
     */
    public enum WindCoreLevel {
        BASE((byte) 0),
        STAGE2((byte) 1),
        STAGE3((byte) 2),
        STAGE4((byte) 3),
        STAGE5((byte) 4);

        final byte b;

        WindCoreLevel(byte b) {
            this.b = b;
        }

        public byte getByte() {
            return this.b;
        }

        /**
         * Bytes outside 0 to 4 give BASE.
         */
        public static WindCoreLevel getFromByte(byte b) {
            for (WindCoreLevel lvl : values()) {
                if (lvl.b == b) return lvl;
            }
            return BASE;
        }

        /**
         * The level of a wind core stack; BASE for anything else.
         */
        public static WindCoreLevel fromStack(class_1799 stack) {
            for (WindCoreLevel lvl : values()) {
                if (stack.method_31574(lvl.getCoreItem())) return lvl;
            }
            return BASE;
        }

        /**
         * The level of a shockwave stack; BASE for anything else.
         */
        public static WindCoreLevel fromShockwaveStack(class_1799 stack) {
            for (WindCoreLevel lvl : values()) {
                if (stack.method_31574(lvl.getShockwaveItem())) return lvl;
            }
            return BASE;
        }

        public class_1799 asStack() {
            return new class_1799(getCoreItem(), 1);
        }

        public class_1799 asShockwaveStack() {
            return new class_1799(getShockwaveItem(), 1);
        }

        private class_1792 getCoreItem() {
            return switch (this) {
                case BASE -> WCItems.WIND_CORE;
                case STAGE2 -> WCItems.STAGE2_WIND_CORE;
                case STAGE3 -> WCItems.STAGE3_WIND_CORE;
                case STAGE4 -> WCItems.STAGE4_WIND_CORE;
                case STAGE5 -> WCItems.STAGE5_WIND_CORE;
            };
        }

        private class_1792 getShockwaveItem() {
            return switch (this) {
                case BASE -> WCItems.SHOCKWAVE;
                case STAGE2 -> WCItems.STAGE2_SHOCKWAVE;
                case STAGE3 -> WCItems.STAGE3_SHOCKWAVE;
                case STAGE4 -> WCItems.STAGE4_SHOCKWAVE;
                case STAGE5 -> WCItems.STAGE5_SHOCKWAVE;
            };
        }
    }
}

package net.jaltevia.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.jaltevia.registry.WCItems;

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

/*
 * A harmful status effect with a dark color. When it is applied to an entity that is not outside
 * in the wind area, it plays the cursed storm rumble. Its per-tick check always returns false.
 */
package net.jaltevia.misc;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_4081;
import net.jaltevia.WeatherClassic;
import net.jaltevia.global.Wind;
import net.jaltevia.help.Utils;

public class StormFuryStatusEffect extends class_1291 {
    public StormFuryStatusEffect() {
        super(class_4081.field_18273, 0x1C1D1F);
    }

    @Override
    public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
        return true;
    }

    @Override
    public boolean method_5552(int duration, int amplifier) { return false; }

    @Override
    public void method_52520(class_1309 entity, int amplifier) {
        if (!Wind.isOutsideInWindArea(entity, entity.method_37908())) {
            // Played at volume 0.6, with a pitch between 0.8 and 1.1 set by a random float.
            Utils.playSound(entity, entity.method_37908(), entity.method_24515(), WeatherClassic.CURSED_STORM_RUMBLE, class_3419.field_15252, 0.6f, 0.8f + entity.method_37908().method_8409().method_43057() * 0.3f);
        }
    }
}

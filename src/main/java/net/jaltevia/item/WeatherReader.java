/*
 * A forecasting tool with two modes, both kept as on/off marker components on the stack. In the
 * default mode, using it in the air stores one forecast marker from Global.retrieveGlobalForecast
 * and starts a 300 cooldown; once that cooldown ends, FORECASTING and the markers are cleared.
 * Using it on a TORNADO_SENSOR block toggles sensor mode. In that mode, every 80 world ticks
 * FORECASTING tracks whether a destructive tornado lies within 256 blocks horizontally, and an
 * alert sounds while one does.
 */
package net.jaltevia.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9331;
import net.jaltevia.WeatherClassic;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCItems;
import net.jaltevia.storm.TornadoEntity;

public class WeatherReader extends class_1792 {
    /**
     * One shared empty compound marks a component as present; only whether the component is
     * present or absent is ever checked.
     */
    private static final class_9279 PRESENT = class_9279.method_57456(new class_2487());

    public WeatherReader(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        if(entity instanceof class_1657 user) {
            if (this.isSensor(stack)) {
                if (world.method_8510() % 80 == 0) {
                    TornadoEntity ent = Global.getClosestTornado(entity.method_24515());
                    // 256 * 256 = 65536 is compared against the squared XZ distance, so a storm
                    // exactly 256 blocks away counts as out of range.
                    if (ent == null || !ent.isDestructiveStorm() || Utils.squaredDistanceXZ(ent.method_24515(), entity.method_24515()) >= 256 * 256) {
                        if (this.isForecasting(stack)) this.setForecasting(stack, false);
                    } else {
                        if (!this.isForecasting(stack)) this.setForecasting(stack, true);
                        Utils.playSound(entity, world, entity.method_24515(), WeatherClassic.WEATHER_READER_ALERT, class_3419.field_15254, 0.8f, 1.0f);
                    }
                }
            } else {
                // The cooldown started by method_7836 is what keeps a forecast shown; once
                // method_7904 stops reporting it, the forecast is wiped.
                if (!user.method_7357().method_7904(stack) && this.isForecasting(stack)) {
                    this.setForecasting(stack, false);
                    this.negateStatus(stack);
                }
            }
        }
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Returns field_21466 without doing anything when world.field_9236 is true; field_6012
        // below 10 refuses the use.
        if (world.field_9236) return class_1269.field_21466;
        if (user.field_6012 < 10) return class_1269.field_5814;
        class_1799 stack = user.method_5998(hand);
        if (isSensor(stack)) return class_1269.field_5814;
        // FORECASTING is set first. Forecast values 0 to 4 each add one marker; any other value
        // adds none and drops the click pitch to 0.1.
        this.setStatus(stack, WCItems.FORECASTING);
        float pitch = 1.0f;
        byte forecast = Global.retrieveGlobalForecast(world, user.method_24515());
        switch (forecast) {
            case 0 -> this.setStatus(stack, WCItems.CLEAR_FORECASTED);
            case 1 -> this.setStatus(stack, WCItems.RAIN_FORECASTED);
            case 2 -> this.setStatus(stack, WCItems.SNOW_FORECASTED);
            case 3 -> this.setStatus(stack, WCItems.GALE_FORECASTED);
            case 4 -> this.setStatus(stack, WCItems.STORM_FORECASTED);
            default -> pitch = 0.1f;
        }
        this.cooldown(stack, user);
        Utils.playSound(user, world, user.method_24515(), WeatherClassic.WEATHER_READER_CLICK, class_3419.field_15248, 1f, pitch);
        return class_1269.field_21466;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2338 pos = context.method_8037();
        class_2680 state = context.method_8045().method_8320(pos);
        // The sensor toggle happens only when field_9236 is false, and it sets a 20 cooldown. Any
        // other block returns field_5811.
        if (state.method_27852(WCBlocks.TORNADO_SENSOR) && !context.method_8045().field_9236) {
            this.setSensor(context.method_8041(), !this.isSensor(context.method_8041()));
            context.method_8036().method_7357().method_62835(context.method_8041(), 20);
            Utils.playSound(context.method_8036(), context.method_8045(), context.method_8036().method_24515(), WeatherClassic.WEATHER_READER_CLICK, class_3419.field_15248, 1f, 0.2f);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    private void cooldown(class_1799 stack, class_1657 user) {
        if (!user.method_37908().method_8608()) {
            user.method_7357().method_62835(stack, 300);
        }
    }

    /**
     * Clears every forecast marker but leaves FORECASTING, which callers reset separately.
     */
    public void negateStatus(class_1799 stack) {
        stack.method_57379(WCItems.RAIN_FORECASTED, null);
        stack.method_57379(WCItems.CLEAR_FORECASTED, null);
        stack.method_57379(WCItems.STORM_FORECASTED, null);
        stack.method_57379(WCItems.SNOW_FORECASTED, null);
        stack.method_57379(WCItems.GALE_FORECASTED, null);
        stack.method_57379(WCItems.STORM_FORECASTED, null);
    }

    public void setStatus(class_1799 stack, class_9331<class_9279> forecast) {
        stack.method_57379(forecast, PRESENT);
    }

    public void setForecasting(class_1799 stack, boolean active) {
        stack.method_57379(WCItems.FORECASTING, active ? PRESENT : null);
    }

    public boolean isForecasting(class_1799 stack) {
        return stack.method_58694(WCItems.FORECASTING) != null;
    }

    public void setSensor(class_1799 stack, boolean active) {
        stack.method_57379(WCItems.SENSOR, active ? PRESENT : null);
    }

    public boolean isSensor(class_1799 stack) {
        return stack.method_58694(WCItems.SENSOR) != null;
    }
}

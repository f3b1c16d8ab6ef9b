/*
 * Rolls the daily chances for rain, downpour, storms, wind and gales from day counters and
 * ModConfig settings, and builds one-byte forecasts. The forecast codes here are 0 to 4. -1 means
 * outside the field_25179 dimension, and -2 comes from the current-event query when nothing
 * applies. getLocalForecastAsByte adds noise through randomizeForecast, so a forecast can be
 * wrong.
 */
package net.jaltevia.global.tools;

import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_5819;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;

public class WeatherEventProbabilityCalculator {
    /**
     * Past the configured cap a downpour is certain. Otherwise zero days never gives one, one to
     * three days give 1%, 3% and 5%, and four or more give 10%.
     */
    public static boolean shouldDownpour(class_5819 random, int rainEventDays) {
        if (rainEventDays > ModConfig.getMaxRainDaysNoDownpour()) {
            return true;
        }
        switch (rainEventDays) {
            case 0: {
                return false;
            }
            case 1: {
                return random.method_43057() < 0.01;
            }
            case 2: {
                return random.method_43057() < 0.03;
            }
            case 3: {
                return random.method_43057() < 0.05;
            }
        }
        return random.method_43057() < 0.1;
    }

    /**
     * The base chance is the config percent. Days above half the cap add 0.05, and days above
     * cap/1.3 add another 0.05, so with a cap of 10 a base of 0.2 becomes 0.25 on day 6 and 0.3 on
     * day 8. Days 0 and 1 never storm unless the cap is already passed or the base is at least
     * 100%.
     */
    public static boolean shouldStorm(class_1937 world, class_5819 random, int days, boolean test) {
        if (days > ModConfig.getMaxDaysNoStorm()) {
            return true;
        }
        float base = ModConfig.getStormChanceBase() / 100.0f;
        if (base >= 1.0f) {
            return true;
        }
        if (days > ModConfig.getMaxDaysNoStorm() / 2) {
            base = (float)(base + 0.05);
            if (days > ModConfig.getMaxDaysNoStorm() / 1.3) {
                base = (float)(base + 0.05);
            }
        }
        return days <= 1 ? false : random.method_43057() < base;
    }

    /**
     * Same shape as shouldStorm, using the rain settings.
     */
    public static boolean shouldRain(class_5819 random, int days) {
        if (days > ModConfig.getMaxDaysNoRain()) {
            return true;
        }
        float base = ModConfig.getRainChanceBase() / 100.0f;
        if (base >= 1.0f) {
            return true;
        }
        if (days > ModConfig.getMaxDaysNoRain() / 2) {
            base = (float)(base + 0.05);
            if (days > ModConfig.getMaxDaysNoRain() / 1.3) {
                base = (float)(base + 0.05);
            }
        }
        return days <= 1 ? false : random.method_43057() < base;
    }

    /**
     * Under three days 25%, three or four days 75%, five or more always.
     */
    public static boolean shouldWind(class_5819 random, int daysSinceWind) {
        return daysSinceWind < 3 ? random.method_43057() < 0.25 : (daysSinceWind < 5 ? random.method_43057() < 0.75 : true);
    }

    /**
     * Past the configured cap a gale is certain; otherwise 15% under three windy days and 25%
     * after that.
     */
    public static boolean shouldGale(class_5819 random, int windSinceGale) {
        if (windSinceGale > ModConfig.getMaxWindNoGale()) {
            return true;
        }
        return windSinceGale < 3 ? random.method_43057() < 0.15 : random.method_43057() < 0.25;
    }

    public static byte getLocalForecastAsByte(class_1937 world, class_2338 pos) {
        if (world.method_27983() != class_1937.field_25179) {
            return -1;
        }
        // True when the biome's precipitation at pos is anything other than field_9383; it picks
        // forecast 1 over 2.
        boolean rainyBiome = world.method_23753(pos).comp_349().method_48162(pos, world.method_8615()) != class_1959.class_1963.field_9383;
        class_5819 random = world.method_8409();
        WeatherExecutor.WeatherToExecute exec = Global.weather.getWeatherExecutor();
        // A pending executor wins: thunder maps to 4 at 65% confidence and rain to 1 or 2 at 75%.
        // Without an executor, a pending gale or an 8% roll while gusty gives 3 at 70%, and
        // anything else gives 0 at 80%.
        if (exec != null) {
            if (exec == WeatherExecutor.WeatherToExecute.THUNDER) {
                return WeatherEventProbabilityCalculator.randomizeForecast(random, (byte)4, 0.65f);
            }
            byte forecast = (byte)(rainyBiome ? 1 : 2);
            return WeatherEventProbabilityCalculator.randomizeForecast(random, forecast, 0.75f);
        }
        if (Global.wind.getGaleStartTimer() > 0 || world.method_8409().method_43057() < 0.08f && Global.wind.gusty()) {
            return WeatherEventProbabilityCalculator.randomizeForecast(random, (byte)3, 0.7f);
        }
        return WeatherEventProbabilityCalculator.randomizeForecast(random, (byte)0, 0.8f);
    }

    /**
     * Reports what is happening now rather than what is scheduled: thunder 4, rain 1 or 2 by
     * biome, gale 3, otherwise -2.
     */
    public static byte getForecastForCurrentEvent(class_1937 world, class_2338 pos) {
        if (world.method_27983() != class_1937.field_25179) {
            return -1;
        }
        class_1959.class_1963 precip = world.method_23753(pos).comp_349().method_48162(pos, world.method_8615());
        boolean rainyBiome = precip != class_1959.class_1963.field_9383;
        if (world.method_8419()) {
            return (byte)(world.method_8546() ? 4 : (rainyBiome ? 1 : 2));
        }
        if (Global.wind.isGale()) {
            return 3;
        }
        return -2;
    }

    /**
     * On a miss the result is uniform over -1 to 4, which can still equal forecast, so the true
     * hit rate is a bit above chance; for example, chance 0.8 gives 0.8 + 0.2/6 ≈ 0.83.
     */
    private static byte randomizeForecast(class_5819 random, byte forecast, float chance) {
        if (random.method_43057() < chance) {
            return forecast;
        }
        return (byte)(random.method_43048(6) - 1);
    }
}

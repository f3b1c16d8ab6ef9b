/*
 * Schedules one rain or thunder start on a world. The constructor fixes a random delay from the
 * current world time, and each update call checks whether that delay has passed, then calls
 * Global.setRaining or setThundering and sets the done flag. worsen is recorded only for rain, and
 * callers read it through shouldWorsen.
 */
package net.jaltevia.global.tools;

import java.util.Optional;

import net.minecraft.class_3218;
import net.jaltevia.global.Global;

public class WeatherExecutor {
    private final int timeToWait;
    private final long startTime;
    private class_3218 world;
    private final WeatherToExecute exec;
    private boolean finished = false;
    private boolean worsen = false;

    public WeatherExecutor(class_3218 world, WeatherToExecute weather, Optional<Integer> waiting) {
        this.world = world;
        // The delay is 1200 ticks plus a random value below waiting, or below 22000 when waiting
        // is absent, so 1200 to 23199 ticks by default.
        this.timeToWait = 1200 + world.method_8409().method_43048(waiting.isPresent() ? waiting.get() : 22000);
        this.startTime = world.method_8510();
        this.exec = weather;
    }

    public WeatherExecutor worsen() {
        if (this.exec == WeatherToExecute.RAIN) {
            this.worsen = true;
        }
        return this;
    }

    public void update() {
        // Compared against world.method_8510 as sampled at construction.
        if (this.world.method_8510() >= this.startTime + this.timeToWait) {
            if (this.exec == WeatherToExecute.RAIN) {
                Global.setRaining(this.world);
            } else if (this.exec == WeatherToExecute.THUNDER) {
                Global.setThundering(this.world);
            }
            this.finished = true;
        }
    }

    public boolean isDone() {
        return this.finished;
    }

    public WeatherToExecute getWeather() {
        return this.exec;
    }

    public boolean shouldWorsen() {
        return this.worsen;
    }

    public static enum WeatherToExecute {
        RAIN,
        THUNDER;

    }
}

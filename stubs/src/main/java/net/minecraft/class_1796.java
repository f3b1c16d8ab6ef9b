// Stand-in for Minecraft 1.21.8's ItemCooldownManager (class_1796): cooldowns by item, counted in the owner's ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> endTicks = new HashMap<>();
    private int tick;

    public boolean method_7904(class_1799 arg0) { return this.getRemaining(arg0.method_7909()) > 0; } // isCoolingDown
    public void method_62835(class_1799 arg0, int arg1) { // set
        if (arg1 <= 0) this.endTicks.remove(arg0.method_7909());
        else this.endTicks.put(arg0.method_7909(), this.tick + arg1);
    }

    // Host: one tick passes (the player's tick calls it); the ticks left for an item
    public void update() {
        this.tick++;
        this.endTicks.values().removeIf(end -> end <= this.tick);
    }
    public int getRemaining(class_1792 item) {
        Integer end = this.endTicks.get(item);
        return end == null ? 0 : Math.max(0, end - this.tick);
    }
}

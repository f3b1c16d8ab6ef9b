// Stand-in for Minecraft 1.21.8's SleepManager (class_5838): plain host state for the mod's code.
package net.minecraft;

public class class_5838 {
    private int total;
    private int sleeping;
    /** Counts the players and those asleep (host: a player is asleep when hostSleeping is set). */
    public boolean method_33811(java.util.List<class_3222> players) { // update
        int oldTotal = this.total, oldSleeping = this.sleeping;
        this.total = 0;
        this.sleeping = 0;
        for (class_3222 p : players) {
            if (p.method_7325()) continue;
            this.total++;
            if (p.hostSleeping) this.sleeping++;
        }
        return (oldSleeping > 0 || this.sleeping > 0) && (oldTotal != this.total || oldSleeping != this.sleeping);
    }
    public boolean method_33812(int percentage) { // canSkipNight
        return this.sleeping > 0 && this.sleeping >= this.required(percentage);
    }
    /** Enough players have slept 100 ticks. */
    public boolean method_33813(int percentage, java.util.List<class_3222> arg1) { // canResetTime
        int rested = 0;
        for (class_3222 p : arg1) if (p.hostSleeping && p.hostSleepTimer >= 100) rested++;
        return rested >= this.required(percentage);
    }
    private int required(int percentage) { return Math.max(1, (this.total * percentage + 99) / 100); }
}

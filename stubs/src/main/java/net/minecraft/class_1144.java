// Stand-in for Minecraft 1.21.8's SoundManager (class_1144): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    private final List<class_1113> playing = new ArrayList<>();
    /** Every sound instance played so far, in order. */
    public final List<class_1113> played = new ArrayList<>();

    public void method_4870(class_1113 arg0) { this.playing.remove(arg0); } // stop
    public class_1140.class_11518 method_4873(class_1113 arg0) { // play
        if (!arg0.method_26273()) return null;
        this.playing.add(arg0);
        this.played.add(arg0);
        return null;
    }
    public boolean method_4877(class_1113 arg0) { return this.playing.contains(arg0); } // isPlaying

    /** Host side: ticks the tickable sounds and drops the ones that are done. */
    public void tick() {
        for (class_1113 sound : new ArrayList<>(this.playing)) {
            if (sound instanceof class_1117 tickable) {
                if (!tickable.method_4793()) tickable.method_16896();
                if (tickable.method_4793()) this.playing.remove(sound);
            }
        }
    }

    public List<class_1113> getPlaying() { return this.playing; }
}

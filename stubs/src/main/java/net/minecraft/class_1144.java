// Stand-in for Minecraft 1.21.8's SoundManager (class_1144): plays, ticks and stops sound instances and keeps what was played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1144 {
    /** A sound that does not tick stops after this many ticks (no sound engine measures it). */
    public static final int PLAIN_SOUND_TICKS = 40;

    private final List<class_1113> playing = new ArrayList<>();
    private final Map<class_1113, Integer> ages = new HashMap<>();
    /** Every sound instance played so far, in order. */
    public final List<class_1113> played = new ArrayList<>();
    /** Every sound instance stopped so far, in order. */
    public final List<class_1113> stopped = new ArrayList<>();

    public void method_4870(class_1113 arg0) { // stop
        int index = this.playing.indexOf(arg0);
        if (index < 0) return;
        class_1113 sound = this.playing.remove(index);
        this.ages.remove(sound);
        this.stopped.add(sound);
    }
    public class_1140.class_11518 method_4873(class_1113 arg0) { // play
        if (!arg0.method_26273()) return class_1140.class_11518.NOT_STARTED;
        this.playing.add(arg0);
        this.ages.put(arg0, 0);
        this.played.add(arg0);
        return class_1140.class_11518.STARTED;
    }
    public boolean method_4877(class_1113 arg0) { return this.playing.contains(arg0); } // isPlaying

    /** Host side: ticks the tickable sounds, drops the ones that are done and the plain ones that have run out. */
    public void tick() {
        for (class_1113 sound : new ArrayList<>(this.playing)) {
            if (sound instanceof class_1117 tickable) {
                if (!tickable.method_4793()) tickable.method_16896();
                if (tickable.method_4793()) this.remove(sound);
            } else {
                int age = this.ages.merge(sound, 1, Integer::sum);
                if (age >= PLAIN_SOUND_TICKS && !(sound instanceof class_1102 s && s.isRepeatable())) this.remove(sound);
            }
        }
    }

    private void remove(class_1113 sound) {
        this.playing.remove(sound);
        this.ages.remove(sound);
    }

    /** Host side: stops every sound (the client leaving the world). */
    public void stopAll() {
        for (class_1113 sound : new ArrayList<>(this.playing)) this.method_4870(sound);
    }

    public List<class_1113> getPlaying() { return this.playing; }
}

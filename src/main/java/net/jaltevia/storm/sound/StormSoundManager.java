package net.jaltevia.storm.sound;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_5819;
import net.jaltevia.global.Global;

/**
 * Keeps one player's storm sounds from overlapping themselves. A storm sound may start again
 * once its last clip has ended and the pause given to begin has passed; a spout's sound waits
 * only for the clip to end.
 */
public class StormSoundManager {
    private final class_5819 random = class_5819.method_43047();
    // Mod time (ms) when the last clip of each sound ends
    private final Map<StormSound, Long> clipEnds = new HashMap<>();
    // Mod time (ms) when each sound may start again after its pause
    private final Map<StormSound, Long> pauseEnds = new HashMap<>();

    public boolean isSoundPlayable(StormSound sound, boolean spout) {
        final long now = Global.getCurrentMilisecondsInMod();
        final Long end = spout ? this.clipEnds.get(sound) : this.pauseEnds.get(sound);
        return end == null || now >= end;
    }

    /**
     * Picks a variant of the sound and marks it playing. The pause is in ticks (50 ms each) and
     * follows the end of the clip. Returns null while the sound is not playable.
     */
    public StormSoundInfo begin(StormSound sound, int pauseTicks, boolean spout) {
        if (!isSoundPlayable(sound, spout)) {
            return null;
        }
        final StormSoundInfo info = sound.getSound(this.random);
        final long clipEnd = Global.getCurrentMilisecondsInMod() + info.getLength();
        this.clipEnds.put(sound, clipEnd);
        this.pauseEnds.put(sound, clipEnd + pauseTicks * 50L);
        return info;
    }
}

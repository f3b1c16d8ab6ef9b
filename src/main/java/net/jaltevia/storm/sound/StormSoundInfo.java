package net.jaltevia.storm.sound;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3414;

/**
 * One recorded variant of a storm sound: its sound event and clip length. The name is what the
 * wind sound packet carries, so the client finds the same variant with getExisting.
 */
public class StormSoundInfo {
    private static final Map<String, StormSoundInfo> EXISTING = new HashMap<>();

    private final String name;
    private final class_3414 soundEvent;
    private final long length;

    public StormSoundInfo(String name, class_3414 soundEvent, long lengthMs) {
        this.name = name;
        this.soundEvent = soundEvent;
        this.length = lengthMs;
        EXISTING.put(name, this);
    }

    /**
     * Null for a name no variant was created with.
     */
    public static StormSoundInfo getExisting(String name) {
        return EXISTING.get(name);
    }

    public String getName() {
        return this.name;
    }

    public class_3414 getSoundEvent() {
        return this.soundEvent;
    }

    /**
     * Clip length in milliseconds, on the same clock as Global.getCurrentMilisecondsInMod.
     */
    public long getLength() {
        return this.length;
    }
}

package net.jaltevia.storm.sound;

import java.util.List;

import net.minecraft.class_5819;

/**
 * A storm sound with one or more recorded variants. Each play picks one variant at random.
 */
public class StormSound {
    private final List<StormSoundInfo> soundInfos;

    public StormSound(StormSoundInfo... infos) {
        this.soundInfos = List.of(infos);
    }

    public List<StormSoundInfo> getSoundInfos() {
        return this.soundInfos;
    }

    public StormSoundInfo getSound(class_5819 random) {
        return this.soundInfos.get(random.method_43048(this.soundInfos.size()));
    }
}

// Stand-in for Minecraft 1.21.8's BlockSoundGroup (class_2498): the sounds a block makes, with volume and pitch.
package net.minecraft;

public class class_2498 {
    private final float volume;
    private final float pitch;
    private final class_3414 breakSound;
    private final class_3414 stepSound;
    private final class_3414 placeSound;

    // Host plumbing: the groups the stand-in's vanilla blocks use
    public static final class_2498 STONE = new class_2498("stone");
    public static final class_2498 WOOD = new class_2498("wood");
    public static final class_2498 GRASS = new class_2498("grass");
    public static final class_2498 GRAVEL = new class_2498("gravel");
    public static final class_2498 SAND = new class_2498("sand");
    public static final class_2498 GLASS = new class_2498("glass");
    public static final class_2498 WOOL = new class_2498("wool");
    public static final class_2498 SNOW = new class_2498("snow");
    public static final class_2498 METAL = new class_2498("metal");
    public static final class_2498 EMPTY = new class_2498("empty");

    /**
     * Takes no hit or fall sound, unlike Minecraft's BlockSoundGroup, whose constructor also takes
     * those two sounds.
     */
    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
    }

    private class_2498(String name) {
        this(1.0f, 1.0f, class_3414.method_47908(class_2960.method_60656("block." + name + ".break")),
                class_3414.method_47908(class_2960.method_60656("block." + name + ".step")),
                class_3414.method_47908(class_2960.method_60656("block." + name + ".place")));
    }

    public class_3414 method_10598() { return this.placeSound; } // getPlaceSound

    // Host plumbing
    public class_3414 getBreakSound() { return this.breakSound; }
    public class_3414 getStepSound() { return this.stepSound; }
    public float getVolume() { return this.volume; }
    public float getPitch() { return this.pitch; }
}

// Stand-in for Minecraft 1.21.8's SoundSystem (class_1140): only the result of playing a sound.
package net.minecraft;

public class class_1140 {

    public static enum class_11518 {
        STARTED, // host plumbing: plain names
        NOT_STARTED;
    }
}

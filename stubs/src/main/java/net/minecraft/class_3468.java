// Stand-in for Minecraft 1.21.8's Stats (class_3468): the stat types the mod counts.
package net.minecraft;

public class class_3468 {
    public static class_3448<class_1792> field_15372 = new class_3448<>("minecraft:used"); // USED
}

// Stand-in for Minecraft 1.21.8's ScheduledTickView (class_10225): plain host state for the mod's code.
package net.minecraft;

public interface class_10225 {
    default class_6756 method_8397() { return null; } // getBlockTickScheduler
    default void method_64310(class_2338 arg0, class_2248 arg1, int arg2) { } // scheduleBlockTick
}

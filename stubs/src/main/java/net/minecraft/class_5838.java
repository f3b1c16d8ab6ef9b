// Stand-in for Minecraft 1.21.8's SleepManager (class_5838): plain host state for the mod's code.
package net.minecraft;

public class class_5838 {
    public boolean method_33812(int arg0) { return false; } // canSkipNight
    public boolean method_33813(int arg0, java.util.List arg1) { return false; } // canResetTime
}

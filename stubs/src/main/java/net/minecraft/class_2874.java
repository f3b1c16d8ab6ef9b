// Stand-in for Minecraft 1.21.8's DimensionType (class_2874): plain host state for the mod's code.
package net.minecraft;

public class class_2874 {
    public boolean comp_642() { return this.comp_642; } // hasSkyLight
    public boolean comp_642;
    public boolean method_44220() { return false; } // piglinSafe
    /** Host: whether beds can be slept in here (true in the overworld). */
    public boolean hostBedWorks = true;
}

// Stand-in for Minecraft 1.21.8's class_10042 (class_10042): plain host state for the mod's code.
package net.minecraft;

public class class_10042 extends class_10017 {
    public float field_53450; // limbFrequency
    public float field_53451; // limbAmplitudeMultiplier
}

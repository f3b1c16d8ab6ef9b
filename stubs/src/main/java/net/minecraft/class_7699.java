// Stand-in for Minecraft 1.21.8's FeatureSet (class_7699): plain host state for the mod's code.
package net.minecraft;

public class class_7699 {
}

// Stand-in for Minecraft 1.21.8's CriterionConditions (class_184): plain host state for the mod's code.
package net.minecraft;

public interface class_184 {
}

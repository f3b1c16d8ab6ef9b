// Stand-in for Minecraft 1.21.8's SpawnGroup (class_1311): plain host state for the mod's code.
package net.minecraft;

public enum class_1311 {
    field_6300, field_6302, field_17715;
    public int method_27919() { return 0; } // getImmediateDespawnRange
    public int method_27920() { return 0; } // getDespawnStartRange
}

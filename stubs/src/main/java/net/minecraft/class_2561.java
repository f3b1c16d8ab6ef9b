// Stand-in for Minecraft 1.21.8's Text (class_2561): plain host state for the mod's code.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String arg0) { return null; } // literal
    static class_5250 method_43471(String arg0) { return null; } // translatable
    default String method_54160() { return null; } // getLiteralString
}

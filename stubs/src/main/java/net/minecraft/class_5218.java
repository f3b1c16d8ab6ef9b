// Stand-in for Minecraft 1.21.8's WorldSavePath (class_5218): plain host state for the mod's code.
package net.minecraft;

public class class_5218 {
    public static class_5218 field_24188 = new class_5218("."); // ROOT
    private final String relativePath;
    public class_5218(String relativePath) { this.relativePath = relativePath; }
    public String method_27423() { return this.relativePath; } // getRelativePath
}

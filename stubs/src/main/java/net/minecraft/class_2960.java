// Stand-in for Minecraft 1.21.8's Identifier (class_2960): plain host state for the mod's code.
package net.minecraft;

public class class_2960 {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String method_12832() { return path; } // getPath
    public static class_2960 method_60655(String arg0, String arg1) { return new class_2960(arg0, arg1); } // of
    public static class_2960 method_60656(String arg0) { return new class_2960("minecraft", arg0); } // ofVanilla

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

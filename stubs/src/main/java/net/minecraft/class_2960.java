// Stand-in for Minecraft 1.21.8's Identifier (class_2960): plain host state for the mod's code.
package net.minecraft;

public class class_2960 implements Comparable<class_2960> {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String method_12832() { return path; } // getPath
    public static class_2960 method_60655(String arg0, String arg1) { return new class_2960(arg0, arg1); } // of
    public static class_2960 method_60656(String arg0) { return new class_2960("minecraft", arg0); } // ofVanilla

    // Host: the namespace, and "ns:path" (or "path" for minecraft) parsed into an identifier.
    public String getNamespace() { return namespace; }
    public static class_2960 parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? method_60656(id) : method_60655(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(class_2960 o) {
        int c = this.path.compareTo(o.path);
        return c != 0 ? c : this.namespace.compareTo(o.namespace);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

// Stand-in for Minecraft 1.21.8's BlockSetType (class_8177): a named set type, written by its name.
package net.minecraft;

public class class_8177 {
    private static final java.util.Map<String, class_8177> BY_NAME = new java.util.LinkedHashMap<>();
    public static final class_8177 field_42823 = new class_8177("oak"); // OAK
    public static com.mojang.serialization.Codec<class_8177> field_46534 = com.mojang.serialization.Codec.of( // CODEC
            type -> type.name,
            tree -> {
                class_8177 type = tree instanceof String name ? BY_NAME.get(name) : null;
                if (type == null) throw new IllegalArgumentException("unknown block set type: " + tree);
                return type;
            });

    private final String name;

    // Host plumbing: a set type known by its name
    public class_8177(String name) {
        this.name = name;
        BY_NAME.put(name, this);
    }

    public String name() { return this.name; }
}

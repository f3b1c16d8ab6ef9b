// Stand-in for Minecraft 1.21.8's ComponentType (class_9331): plain host state for the mod's code.
package net.minecraft;

public interface class_9331<T> {
    static <T> class_9331.class_9332<T> method_57873() { return new class_9331.class_9332<>(); } // builder

    public static class class_9332<T> {
        private com.mojang.serialization.Codec<T> codec;
        private Object packetCodec;

        public class_9331.class_9332<T> method_57881(com.mojang.serialization.Codec<T> codec) { this.codec = codec; return this; } // codec
        public class_9331.class_9332<T> method_57882(Object packetCodec) { this.packetCodec = packetCodec; return this; } // packetCodec
        public class_9331<T> method_57880() { return new Built<>(this.codec, this.packetCodec); } // build

        /** Host: a built component type; named by its id in the data component registry. */
        public record Built<T>(com.mojang.serialization.Codec<T> codec, Object packetCodec) implements class_9331<T> {
            @Override
            public boolean equals(Object o) { return this == o; }
            @Override
            public int hashCode() { return System.identityHashCode(this); }
            @Override
            public String toString() { return String.valueOf(class_7923.field_49658.method_10221(this)); }
        }
    }
}

// Stand-in for Minecraft 1.21.8's ReadView (class_11368): reads named values of a save through codecs.
package net.minecraft;

public interface class_11368 {
    default <T> java.util.Optional<T> method_71426(String arg0, com.mojang.serialization.Codec<T> arg1) { return java.util.Optional.empty(); } // read
    default boolean method_71433(String arg0, boolean arg1) { return this.method_71426(arg0, com.mojang.serialization.Codec.BOOL).orElse(arg1); } // getBoolean

    /** Host: a view over a compound; the same object writes (class_11372) and reads. */
    static class_11368.Nbt of(class_2487 nbt) { return new class_11368.Nbt(nbt); }

    public static class Nbt implements class_11368, class_11372 {
        private final class_2487 nbt;

        public Nbt(class_2487 nbt) { this.nbt = nbt; }
        public Nbt() { this(new class_2487()); }

        public class_2487 getNbt() { return this.nbt; }

        @Override
        public <T> java.util.Optional<T> method_71426(String arg0, com.mojang.serialization.Codec<T> arg1) { return this.nbt.get(arg0, arg1); } // read
        @Override
        public void method_71462(String arg0, byte arg1) { this.nbt.method_10567(arg0, arg1); } // putByte
        @Override
        public void method_71465(String arg0, int arg1) { this.nbt.method_10569(arg0, arg1); } // putInt
        @Override
        public <T> void method_71468(String arg0, com.mojang.serialization.Codec<T> arg1, T arg2) { if (arg2 != null) this.nbt.method_67494(arg0, arg1, arg2); } // put
        @Override
        public void method_71471(String arg0, short arg1) { this.nbt.put(arg0, arg1); } // putShort
        @Override
        public void method_71472(String arg0, boolean arg1) { this.nbt.method_10556(arg0, arg1); } // putBoolean

        @Override
        public String toString() { return "View" + this.nbt; }
    }
}

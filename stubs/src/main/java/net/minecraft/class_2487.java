// Stand-in for Minecraft 1.21.8's NbtCompound (class_2487): plain host state for the mod's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public class_2487() { }

    public void method_10544(String arg0, long arg1) { this.entries.put(arg0, arg1); } // putLong
    public boolean method_10545(String arg0) { return this.entries.containsKey(arg0); } // contains
    public void method_10548(String arg0, float arg1) { this.entries.put(arg0, arg1); } // putFloat
    public void method_10556(String arg0, boolean arg1) { this.entries.put(arg0, (byte) (arg1 ? 1 : 0)); } // putBoolean
    public void method_10567(String arg0, byte arg1) { this.entries.put(arg0, arg1); } // putByte
    public void method_10569(String arg0, int arg1) { this.entries.put(arg0, arg1); } // putInt
    public void method_10582(String arg0, String arg1) { this.entries.put(arg0, arg1); } // putString
    public Optional<String> method_10558(String arg0) { return this.entries.get(arg0) instanceof String s ? Optional.of(s) : Optional.empty(); } // getString
    public Optional<Byte> method_10571(String arg0) { return this.entries.get(arg0) instanceof Number n ? Optional.of(n.byteValue()) : Optional.empty(); } // getByte
    public Optional<Boolean> method_10577(String arg0) { return this.method_10571(arg0).map(b -> b != 0); } // getBoolean
    public float method_66563(String arg0, float arg1) { return this.entries.get(arg0) instanceof Number n ? n.floatValue() : arg1; } // getFloat
    public <T> void method_67494(String arg0, com.mojang.serialization.Codec<T> arg1, T arg2) { this.entries.put(arg0, arg2); } // put
    public long method_68080(String arg0, long arg1) { return this.entries.get(arg0) instanceof Number n ? n.longValue() : arg1; } // getLong
    public int method_68083(String arg0, int arg1) { return this.entries.get(arg0) instanceof Number n ? n.intValue() : arg1; } // getInt

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(this.entries); }

    @Override
    public int hashCode() { return this.entries.hashCode(); }

    @Override
    public String toString() { return this.entries.toString(); }
}

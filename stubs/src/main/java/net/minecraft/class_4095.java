// Stand-in for Minecraft 1.21.8's Brain (class_4095): memories by module, and the activity it runs.
package net.minecraft;

public class class_4095<E> {
    private final java.util.Map<class_4140<?>, Object> memories = new java.util.LinkedHashMap<>();
    private class_4168 activity;

    public void method_18875(class_4140 arg0) { this.memories.remove(arg0); } // forget
    public void method_18878(class_4140 arg0, Object arg1) { if (arg1 == null) this.memories.remove(arg0); else this.memories.put(arg0, arg1); } // remember
    public boolean method_18896(class_4140 arg0) { return this.memories.containsKey(arg0); } // hasMemoryModule
    public void method_24526(class_4168 arg0) { this.activity = arg0; } // doExclusively
    // Host-side reads (plain names: not called by the mod)
    @SuppressWarnings("unchecked")
    public <U> java.util.Optional<U> getOptionalMemory(class_4140<U> module) { return java.util.Optional.ofNullable((U) this.memories.get(module)); }
    public class_4168 getActivity() { return this.activity; }
}

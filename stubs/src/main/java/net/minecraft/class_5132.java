// Stand-in for Minecraft 1.21.8's DefaultAttributeContainer (class_5132): plain host state for the mod's code.
package net.minecraft;

public class class_5132 {
    private final java.util.Map<class_6880<?>, Double> baseValues;

    public class_5132(java.util.Map<class_6880<?>, Double> baseValues) { this.baseValues = java.util.Map.copyOf(baseValues); }

    // Host-side reads (plain names: not called by the mod)
    public boolean has(class_6880<?> attribute) { return this.baseValues.containsKey(attribute); }
    public double getBaseValue(class_6880<?> attribute) { return this.baseValues.getOrDefault(attribute, 0.0); }
    public java.util.Map<class_6880<?>, Double> getBaseValues() { return this.baseValues; }

    public static class class_5133 {
        private final java.util.Map<class_6880<?>, Double> baseValues = new java.util.LinkedHashMap<>();

        public class_5132.class_5133 method_26868(class_6880<?> arg0, double arg1) { if (arg0 != null) this.baseValues.put(arg0, arg1); return this; } // add
        public class_5132 build() { return new class_5132(this.baseValues); }
    }
}

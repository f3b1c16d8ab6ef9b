// Stand-in for Minecraft 1.21.8's EntityAttributeInstance (class_1324): plain host state for the mod's code.
package net.minecraft;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    private double baseValue;
    // host: modifiers by id, each adding its amount (ADD_VALUE), in the order added
    private final java.util.Map<Object, Double> modifiers = new java.util.LinkedHashMap<>();

    public class_1324(class_6880<class_1320> attribute, double baseValue) { this.attribute = attribute; this.baseValue = baseValue; }

    public void method_6192(double arg0) { this.baseValue = arg0; } // setBaseValue
    public double method_6201() { return this.baseValue; } // getBaseValue
    public class_6880<class_1320> method_6198() { return this.attribute; } // getAttribute
    public double method_6194() { // getValue
        double v = this.baseValue;
        for (double d : this.modifiers.values()) v += d;
        class_1320 a = this.attribute != null ? this.attribute.comp_349() : null;
        if (a instanceof class_1329 c) v = Math.clamp(v, c.method_35062(), c.method_35063());
        return v;
    }
    // Host-side modifiers (plain names: not called by the mod)
    public void addModifier(Object id, double amount) { this.modifiers.put(id, amount); }
    public void removeModifier(Object id) { this.modifiers.remove(id); }
    public boolean hasModifier(Object id) { return this.modifiers.containsKey(id); }
}

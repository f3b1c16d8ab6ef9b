// Stand-in for Minecraft 1.21.8's IntProperty (class_2758): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2758 extends class_2769<Integer> {
    private final List<Integer> values = new ArrayList<>();

    protected class_2758(String name, int min, int max) {
        super(name, Integer.class);
        if (max <= min) throw new IllegalArgumentException("Max value of " + name + " must be greater than min (" + min + ")");
        for (int i = min; i <= max; i++) this.values.add(i);
    }

    public static class_2758 method_11867(String arg0, int arg1, int arg2) { return new class_2758(arg0, arg1, arg2); } // of

    @Override
    List<Integer> values() { return this.values; }
}

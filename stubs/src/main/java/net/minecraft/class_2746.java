// Stand-in for Minecraft 1.21.8's BooleanProperty (class_2746): plain host state for the mod's code.
package net.minecraft;

import java.util.List;

public class class_2746 extends class_2769<Boolean> {
    protected class_2746(String name) { super(name, Boolean.class); }

    public static class_2746 method_11825(String arg0) { return new class_2746(arg0); } // of

    @Override
    List<Boolean> values() { return List.of(true, false); }
}

// Stand-in for Minecraft 1.21.8's GameRules (class_1928): plain host state for the mod's code.
package net.minecraft;

public class class_1928 {
    public static class_1928.class_4313 field_19388; // DO_MOB_GRIEFING
    public static class_1928.class_4313 field_19390; // DO_MOB_SPAWNING
    public static class_1928.class_4313 field_19396;
    public static class_1928.class_4313 field_19406;
    public static class_1928.class_4313 field_28357;
    public boolean method_8355(class_1928.class_4313 arg0) { return false; } // getBoolean
    public int method_8356(class_1928.class_4313 arg0) { return 0; } // getInt
    public class_1928.class_4315 method_20746(class_1928.class_4313 arg0) { return null; } // get

    public static class class_4310 extends class_1928.class_4315<class_1928.class_4310> {
        public boolean method_20753() { return false; } // get
    }

    public static class class_4313<T extends class_1928.class_4315<T>> {
    }

    public static abstract class class_4315<T extends class_1928.class_4315<T>> {
    }
}

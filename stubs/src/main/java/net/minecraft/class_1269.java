// Stand-in for Minecraft 1.21.8's ActionResult (class_1269): plain host state for the mod's code.
package net.minecraft;

public interface class_1269 {
    class_1269.class_9859 field_5811 = null; // PASS
    class_1269.class_9860 field_5812 = null; // SUCCESS
    class_1269.class_9857 field_5814 = null; // FAIL
    class_1269.class_9860 field_21466 = null; // CONSUME
    class_1269.class_9860 field_52422 = null; // SUCCESS_SERVER
    class_1269.class_9862 field_52423 = null; // PASS_TO_DEFAULT_BLOCK_ACTION

    public static class class_9857 implements class_1269 {
    }

    public static class class_9859 implements class_1269 {
    }

    public static class class_9860 implements class_1269 {
        public class_1269.class_9860 method_61393(class_1799 arg0) { return null; } // withNewHandStack
    }

    public static class class_9862 implements class_1269 {
    }
}

// Stand-in for Minecraft 1.21.8's ActionResult (class_1269): plain host state for the mod's code.
package net.minecraft;

public interface class_1269 {
    class_1269.class_9859 field_5811 = new class_1269.class_9859(); // PASS
    class_1269.class_9860 field_5812 = new class_1269.class_9860("SUCCESS", null); // SUCCESS
    class_1269.class_9857 field_5814 = new class_1269.class_9857(); // FAIL
    class_1269.class_9860 field_21466 = new class_1269.class_9860("CONSUME", null); // CONSUME
    class_1269.class_9860 field_52422 = new class_1269.class_9860("SUCCESS_SERVER", null); // SUCCESS_SERVER
    class_1269.class_9862 field_52423 = new class_1269.class_9862(); // PASS_TO_DEFAULT_BLOCK_ACTION

    /** Host: whether the action went through (a success of any kind). */
    default boolean isAccepted() { return false; }

    public static class class_9857 implements class_1269 { // Fail
        @Override
        public String toString() { return "FAIL"; }
    }

    public static class class_9859 implements class_1269 { // Pass
        @Override
        public String toString() { return "PASS"; }
    }

    public static class class_9860 implements class_1269 { // Success
        private final String name;
        private final class_1799 newHandStack;

        class_9860(String name, class_1799 newHandStack) {
            this.name = name;
            this.newHandStack = newHandStack;
        }

        public class_1269.class_9860 method_61393(class_1799 arg0) { return new class_1269.class_9860(this.name, arg0); } // withNewHandStack

        // Host: the stack that replaces the one in hand, or null
        public class_1799 getNewHandStack() { return this.newHandStack; }
        @Override
        public boolean isAccepted() { return true; }
        @Override
        public String toString() { return this.name; }
    }

    public static class class_9862 implements class_1269 { // PassToDefaultBlockAction
        @Override
        public String toString() { return "PASS_TO_DEFAULT_BLOCK_ACTION"; }
    }
}

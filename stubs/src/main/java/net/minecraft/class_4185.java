// Stand-in for Minecraft 1.21.8's ButtonWidget (class_4185): plain host state for the mod's code.
package net.minecraft;

public class class_4185 extends class_339 {
    protected final class_4185.class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_4185.class_7840 method_46430(class_2561 arg0, class_4185.class_4241 arg1) { return new class_4185.class_7840(arg0, arg1); } // builder

    /** Runs the press action, as a click on the button does. */
    public void press() { this.onPress.method_25306(this); }

    @Override
    public void onClick(double mouseX, double mouseY) { this.press(); }

    public static interface class_4241 {
        void method_25306(class_4185 button); // onPress
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4185.class_4241 onPress;
        private int x, y, width = 150, height = 20;

        public class_7840(class_2561 message, class_4185.class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_4185 method_46431() { return new class_4185(this.x, this.y, this.width, this.height, this.message, this.onPress); } // build
        public class_4185.class_7840 method_46434(int arg0, int arg1, int arg2, int arg3) { // dimensions
            this.x = arg0;
            this.y = arg1;
            this.width = arg2;
            this.height = arg3;
            return this;
        }
    }
}

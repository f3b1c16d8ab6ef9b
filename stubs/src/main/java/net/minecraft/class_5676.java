// Stand-in for Minecraft 1.21.8's CyclingButtonWidget (class_5676): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_339 {
    private final List<T> values;
    private final Function<T, class_2561> valueToText;
    private final class_5676.class_5678<T> callback;
    private final class_2561 optionText;
    private int index;
    private T value;

    class_5676(int x, int y, int width, int height, class_2561 optionText, List<T> values, T value, Function<T, class_2561> valueToText, class_5676.class_5678<T> callback) {
        super(x, y, width, height, optionText);
        this.optionText = optionText;
        this.values = values;
        this.value = value;
        this.index = Math.max(0, values.indexOf(value));
        this.valueToText = valueToText;
        this.callback = callback;
    }

    public static <T> class_5676.class_5677<T> method_32606(Function<T, class_2561> arg0) { return new class_5676.class_5677<>(arg0); } // builder

    public T getValue() { return this.value; }

    @Override
    public void onClick(double mouseX, double mouseY) {
        if (this.values.isEmpty()) return;
        this.index = (this.index + 1) % this.values.size();
        this.value = this.values.get(this.index);
        // Each click steps forward only and the message becomes the value's text alone, unlike
        // Minecraft's widget, which steps back on shift-click and by default shows the option text
        // with the value.
        this.message = this.valueToText.apply(this.value);
        if (this.callback != null) this.callback.onValueChange(this, this.value);
    }

    public static class class_5677<T> {
        private final Function<T, class_2561> valueToText;
        private final List<T> values = new ArrayList<>();
        private T initial;

        public class_5677(Function<T, class_2561> valueToText) { this.valueToText = valueToText; }

        public class_5676<T> method_32617(int arg0, int arg1, int arg2, int arg3, class_2561 arg4, class_5676.class_5678<T> arg5) { // build
            T value = this.initial != null ? this.initial : (this.values.isEmpty() ? null : this.values.get(0));
            return new class_5676<>(arg0, arg1, arg2, arg3, arg4, this.values, value, this.valueToText, arg5);
        }
        public class_5676.class_5677<T> method_32619(T arg0) { this.initial = arg0; return this; } // initially
        public class_5676.class_5677<T> method_32620(Collection<T> arg0) { this.values.clear(); this.values.addAll(arg0); return this; } // values
    }

    @FunctionalInterface
    public static interface class_5678<T> {
        void onValueChange(class_5676<T> button, T value);
    }
}

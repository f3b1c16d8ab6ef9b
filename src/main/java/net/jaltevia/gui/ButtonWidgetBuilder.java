/*
 * Static helpers that build configured widget objects from a position, size and caption; they keep
 * no state, and callers such as DebugMenuScreen hand the returned widget to their own screen.
 */
package net.jaltevia.gui;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_342;
import net.minecraft.class_361;
import net.minecraft.class_4185;
import net.minecraft.class_5676;

@Environment(EnvType.CLIENT)
public class ButtonWidgetBuilder {
	/**
	 * The builder chain is order-bound: method_46430 takes the caption and callback, method_46434
	 * sets x, y, width and height, and method_46431 produces the widget.
	 */
	public static class_4185 makeWidget(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 action) {
		return class_4185.method_46430(message, action)
				.method_46434(x, y, width, height)
				.method_46431();
	}
	public static class_361 makeToggleWidget(int x, int y, int width, int height, boolean defaultOn) {
		return new class_361(x, y, width, height, defaultOn);
	}
	/**
	 * Cycles through the values in bytes starting at initial; valueToText turns each value into its label
	 * and optionName is the shown caption.
	 */
	public static class_5676<Byte> makeCyclingWidget(int x, int y, int width, int height, String optionName, Function<Byte, class_2561> valueToText, List<Byte> bytes, class_5676.class_5678<Byte> action, byte initial) {
		// The list passed to method_32620 fixes the order of the values, method_32619 selects
		// initial as the starting value, and method_32617 builds the widget at the given bounds
		// with optionName as its caption.
		return class_5676.method_32606(valueToText)
				.method_32620(bytes)
				.method_32619(initial)
				.method_32617(x, y, width, height,
						class_2561.method_43470(optionName), action);
	}
	public static class_342 makeTypeableWidget(class_327 textRenderer, int x, int y, int width, int height, String baseText) {
		return new class_342(textRenderer, x, y, width, height, class_2561.method_43470(baseText));
	}
}

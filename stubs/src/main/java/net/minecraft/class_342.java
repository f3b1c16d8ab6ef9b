// Stand-in for Minecraft 1.21.8's TextFieldWidget (class_342): plain host state for the mod's code.
package net.minecraft;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }

    public String getText() { return this.text; }
    public void setText(String text) { this.text = text; }
}

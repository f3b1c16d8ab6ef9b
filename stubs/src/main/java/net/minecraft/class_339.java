// Stand-in for Minecraft 1.21.8's ClickableWidget (class_339): plain host state for the mod's code.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364 {
    private class_9110 field_41095 = new class_9110(); // tooltip (TooltipState)
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected class_2561 message;
    public boolean active = true;
    public boolean visible = true;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_47400(class_7919 arg0) { this.field_41095.tooltip = arg0; } // setTooltip
    public class_7919 getTooltip() { return this.field_41095.tooltip; }
    public class_2561 getMessage() { return this.message; }
    public void setMessage(class_2561 message) { this.message = message; }
    public int getX() { return this.x; }
    public int getY() { return this.y; }
    public int getWidth() { return this.width; }
    public int getHeight() { return this.height; }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return this.active && this.visible && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    /** Draws the widget: its label is the text it puts on the screen. */
    @Override
    public void method_25394(class_332 arg0, int arg1, int arg2, float arg3) { // render
        if (!this.visible || this.message == null) return;
        String label = this.message.getString();
        if (label != null && !label.isEmpty()) arg0.drawnText.add(label);
    }

    /** Called when a left click lands on the widget. */
    public void onClick(double mouseX, double mouseY) { }

    @Override
    public boolean method_25402(double arg0, double arg1, int arg2) { // mouseClicked
        if (arg2 == 0 && this.isMouseOver(arg0, arg1)) {
            this.onClick(arg0, arg1);
            return true;
        }
        return false;
    }
}

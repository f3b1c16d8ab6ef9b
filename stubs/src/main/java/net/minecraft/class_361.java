// Stand-in for Minecraft 1.21.8's ToggleButtonWidget (class_361): plain host state for the mod's code.
package net.minecraft;

public class class_361 extends class_339 {
    protected boolean toggled;

    public class_361(int x, int y, int width, int height, boolean toggled) {
        super(x, y, width, height, class_2561.method_43470(""));
        this.toggled = toggled;
    }

    public boolean isToggled() { return this.toggled; }
    public void setToggled(boolean toggled) { this.toggled = toggled; }
}

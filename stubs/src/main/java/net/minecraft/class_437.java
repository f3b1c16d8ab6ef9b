// Stand-in for Minecraft 1.21.8's Screen (class_437): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4068, class_364 {
    public class_310 field_22787; // client
    public int field_22789; // width
    public int field_22790; // height
    public class_327 field_22793; // textRenderer
    protected final class_2561 title;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 getTitle() { return this.title; }
    public List<class_364> children() { return this.children; }

    /** Host side: the client opens the screen with its size; clears the widgets and runs init. */
    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        // Minecraft takes the client's text renderer here; this stub builds its own when none is
        // set.
        if (this.field_22793 == null) this.field_22793 = new class_327();
        this.method_37067();
        this.method_25426();
    }

    public void method_25393() { } // tick
    public void method_25419() { if (this.field_22787 != null) this.field_22787.method_1507(null); } // close
    public void method_25420(class_332 arg0, int arg1, int arg2, float arg3) { } // renderBackground
    public boolean method_25421() { return true; } // shouldPause
    public boolean method_25422() { return true; } // shouldCloseOnEsc
    protected void method_25426() { } // init
    public <T extends class_364> T method_37063(T arg0) { // addDrawableChild
        if (arg0 instanceof class_4068 drawable) this.drawables.add(drawable);
        this.children.add(arg0);
        return arg0;
    }
    public void method_37067() { this.children.clear(); this.drawables.clear(); } // clearChildren
    public void method_49589() { } // onDisplayed

    @Override
    public void method_25394(class_332 arg0, int arg1, int arg2, float arg3) { // render
        this.method_25420(arg0, arg1, arg2, arg3);
        for (class_4068 drawable : new ArrayList<>(this.drawables)) drawable.method_25394(arg0, arg1, arg2, arg3);
    }

    /**
     * Minecraft also focuses the child that takes the click and starts dragging on button 0; this
     * stub does neither.
     */
    @Override
    public boolean method_25402(double arg0, double arg1, int arg2) { // mouseClicked
        for (class_364 child : new ArrayList<>(this.children)) {
            if (child.method_25402(arg0, arg1, arg2)) return true;
        }
        return false;
    }
}

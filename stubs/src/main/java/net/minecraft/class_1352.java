// Stand-in for Minecraft 1.21.8's Goal (class_1352): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1352 {
    public boolean method_6264() { return false; } // canStart
    private final java.util.EnumSet<class_1352.class_4134> controls = java.util.EnumSet.noneOf(class_1352.class_4134.class);
    public void method_6265(java.util.EnumSet<class_1352.class_4134> arg0) { this.controls.clear(); this.controls.addAll(arg0); } // setControls
    public java.util.EnumSet<class_1352.class_4134> getControls() { return this.controls; }
    public boolean method_6266() { return this.method_6264(); } // shouldContinue
    public boolean method_6267() { return true; } // canStop
    public void method_6268() { } // tick
    public void method_6269() { } // start
    public void method_6270() { } // stop
    public boolean method_38846() { return false; } // shouldRunEveryTick
    public int method_38848(int arg0) { return this.method_38846() ? arg0 : Math.ceilDiv(arg0, 2); } // getTickCount

    public static enum class_4134 {
        field_18405, // MOVE
        field_18406, // LOOK
        field_18407, // JUMP
        field_18408; // TARGET
    }
}

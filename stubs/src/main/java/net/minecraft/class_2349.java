// Stand-in for Minecraft 1.21.8's FenceGateBlock (class_2349): plain host state for the mod's code.
package net.minecraft;

public class class_2349 extends class_2383 {
    public class_2349(class_4970.class_2251 settings) { super(settings); this.method_9590(this.method_9564().method_11657(class_2741.field_12537, false)); }
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_11177, class_2741.field_12537); } // appendProperties: facing, open
    /** Host: a wind charge opens or closes it. */
    @Override
    public void hostOnTriggeredByExplosion(class_3218 world, class_2338 pos, class_2680 state) { hostToggle(world, pos, state, class_2741.field_12537); }
}

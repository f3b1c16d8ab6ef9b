// Stand-in for Minecraft 1.21.8's CandleBlock (class_5544): plain host state for the mod's code.
package net.minecraft;

public class class_5544 extends class_2248 {
    public static final class_2746 LIT = class_2746.method_11825("lit"); // Host plumbing (plain name): the candle's lit property

    public class_5544(class_4970.class_2251 settings) { super(settings); this.method_9590(this.method_9564().method_11657(LIT, false)); }
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(LIT); } // appendProperties: lit
    /** Host: a wind charge puts a lit candle out. */
    @Override
    public void hostOnTriggeredByExplosion(class_3218 world, class_2338 pos, class_2680 state) {
        if (state.method_11654(LIT)) world.method_8652(pos, state.method_11657(LIT, false), 3);
    }
}

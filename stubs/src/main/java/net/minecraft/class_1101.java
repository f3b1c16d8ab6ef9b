// Stand-in for Minecraft 1.21.8's MovingSoundInstance (class_1101): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1101 extends class_1102 implements class_1117 {
    private boolean done;

    protected class_1101(class_3414 sound, class_3419 category, class_5819 random) {
        super(sound, category, random);
    }

    @Override
    public boolean method_4793() { return this.done; } // isDone
    protected final void method_24876() { this.done = true; } // setDone
}

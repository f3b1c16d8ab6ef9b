// Stand-in for Minecraft 1.21.8's RenderTickCounter (class_9779): the partial tick of the frame.
package net.minecraft;

public interface class_9779 {
    default float method_60637(boolean arg0) { return 0f; } // getTickDelta

    /** Host side: a counter whose frames fall at the given point between two ticks. */
    public static class Fixed implements class_9779 {
        public float tickDelta;

        public Fixed(float tickDelta) { this.tickDelta = tickDelta; }

        @Override
        public float method_60637(boolean arg0) { return this.tickDelta; }
    }
}

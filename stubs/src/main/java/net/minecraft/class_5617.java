// Stand-in for Minecraft 1.21.8's EntityRendererFactory (class_5617): plain host state for the mod's code.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5617.class_5618 ctx); // EntityRendererFactory.create

    public static class class_5618 {
        private final java.util.function.Function<class_5601, class_630> partGetter;

        // The host hands in how a registered model layer is baked into its part tree.
        public class_5618(java.util.function.Function<class_5601, class_630> partGetter) { this.partGetter = partGetter; }

        public class_630 method_32167(class_5601 arg0) { return this.partGetter.apply(arg0); } // getPart
    }
}

// Stand-in for Minecraft 1.21.8's BlockEntityRendererFactory (class_5614): plain host state for the mod's code.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5614.class_5615 ctx);

    public static class class_5615 {
        private final class_10442 itemModelManager;

        public class_5615(class_10442 itemModelManager) {
            this.itemModelManager = itemModelManager;
        }

        public class_10442 method_65558() { return this.itemModelManager; } // getItemModelManager
    }
}

// Stand-in for Minecraft 1.21.8's VertexConsumerProvider (class_4597): plain host state for the mod's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

@FunctionalInterface
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Stand-in: hands out consumers that count the vertices they receive, per render layer. */
    public static class class_4598 implements class_4597 {
        private final Map<class_1921, int[]> vertices = new LinkedHashMap<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            int[] count = this.vertices.computeIfAbsent(layer, l -> new int[1]);
            return new class_4588() {
                @Override
                public class_4588 method_22912(float x, float y, float z) {
                    count[0]++;
                    return this;
                }
            };
        }

        /** Vertices received so far, over all layers. */
        public int getVertexCount() {
            int total = 0;
            for (int[] count : this.vertices.values()) total += count[0];
            return total;
        }
    }
}

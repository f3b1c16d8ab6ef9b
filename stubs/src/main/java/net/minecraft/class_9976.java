// Stand-in for Minecraft 1.21.8's WeatherRendering (class_9976): plain host state for the mod's code.
package net.minecraft;

import java.util.List;

public class class_9976 {
    private int field_53154; // soundChance
    private final float[] field_53155 = new float[1024]; // NORMAL_LINE_DX
    private final float[] field_53156 = new float[1024]; // NORMAL_LINE_DZ

    public class_9976() {
        // For each cell of a 32x32 grid around the camera, the unit normal of the line to its centre.
        for (int i = 0; i < 32; ++i) {
            for (int j = 0; j < 32; ++j) {
                float dx = j - 16;
                float dz = i - 16;
                float len = (float) Math.sqrt(dx * dx + dz * dz);
                this.field_53155[i * 32 + j] = len == 0 ? 0 : -dz / len;
                this.field_53156[i * 32 + j] = len == 0 ? 0 : dx / len;
            }
        }
    }

    public class_1959.class_1963 method_62317(class_1937 arg0, class_2338 arg1) { // getPrecipitationAt
        class_6880<class_1959> biome = arg0.method_23753(arg1);
        if (biome == null || biome.comp_349() == null) return null;
        return biome.comp_349().method_48162(arg1, arg0.method_8615());
    }

    /**
     * Unlike the game, which spreads each piece across its column as a textured quad using the
     * normal tables, this stub puts all four vertices on one vertical line at the column centre
     * with no texture coordinates. It also ignores the intensity, range and gradient arguments.
     */
    public void method_62318(class_4588 arg0, List<class_9976.class_9977> arg1, class_243 arg2, float arg3, int arg4, float arg5) { // renderPieces
        for (class_9976.class_9977 piece : arg1) {
            float x = (float) (piece.comp_3042() + 0.5 - arg2.field_1352);
            float z = (float) (piece.comp_3043() + 0.5 - arg2.field_1350);
            float y1 = (float) (piece.comp_3044() - arg2.field_1351);
            float y2 = (float) (piece.comp_3045() - arg2.field_1351);
            arg0.method_22912(x, y2, z).method_60803(piece.comp_3048());
            arg0.method_22912(x, y2, z).method_60803(piece.comp_3048());
            arg0.method_22912(x, y1, z).method_60803(piece.comp_3048());
            arg0.method_22912(x, y1, z).method_60803(piece.comp_3048());
        }
    }

    /**
     * The body is empty here, while the game spawns rain splash particles and plays rain sounds
     * from this method.
     */
    public void method_62319(class_638 arg0, class_4184 arg1, int arg2, class_4066 arg3) { } // addParticlesAndSound

    public void method_62320(class_4597 arg0, class_243 arg1, int arg2, float arg3, List<class_9976.class_9977> arg4, List<class_9976.class_9977> arg5) { // renderPrecipitation
        if (!arg4.isEmpty()) {
            this.method_62318(arg0.getBuffer(class_1921.method_23581()), arg4, arg1, 1.0f, arg2, arg3);
        }
        if (!arg5.isEmpty()) {
            // Snow goes to the same layer as rain here, whereas the game draws snow with its own
            // texture.
            this.method_62318(arg0.getBuffer(class_1921.method_23581()), arg5, arg1, 0.8f, arg2, arg3);
        }
    }

    public class_9976.class_9977 method_62321(class_5819 arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, float arg7) { // createSnowPiece
        // The snow texture scrolls down once every 512 ticks.
        float v = -((float) (arg1 & 511) + arg7) / 512.0f;
        float u = (float) arg0.method_43058();
        return new class_9976.class_9977(arg2, arg5, arg3, arg4, u, v, arg6);
    }

    /**
     * Host side: the frame's precipitation. While it rains, each column within 10 blocks of the
     * camera whose top lies below the camera + 10 gets a rain or snow piece by its biome, and
     * renderPrecipitation draws them.
     */
    public void render(class_638 world, class_4597 vertices, int ticks, float tickDelta, class_243 cameraPos) {
        float gradient = world.method_8430(tickDelta);
        if (gradient <= 0.0F) return;
        List<class_9976.class_9977> rain = new java.util.ArrayList<>();
        List<class_9976.class_9977> snow = new java.util.ArrayList<>();
        int range = 10;
        int cx = class_3532.method_15357(cameraPos.field_1352), cy = class_3532.method_15357(cameraPos.field_1351), cz = class_3532.method_15357(cameraPos.field_1350);
        class_5819 random = class_5819.method_43047();
        for (int z = cz - range; z <= cz + range; z++) {
            for (int x = cx - range; x <= cx + range; x++) {
                class_2338 top = world.method_8598(class_2902.class_2903.field_13197, new class_2338(x, cy, z));
                int bottom = Math.max(cy - range, top.method_10264());
                int height = Math.max(cy + range, top.method_10264());
                if (bottom == height) continue;
                class_1959.class_1963 precipitation = this.method_62317(world, new class_2338(x, cy, z));
                if (precipitation == class_1959.class_1963.field_9382) {
                    rain.add(new class_9976.class_9977(x, z, bottom, height, (float) random.method_43058(), -((ticks & 131071) + tickDelta) / 32.0F * (3.0F + random.method_43057()), 0xF000F0));
                } else if (precipitation == class_1959.class_1963.field_9383) {
                    snow.add(this.method_62321(random, ticks, x, bottom, height, z, 0xF000F0, tickDelta));
                }
            }
        }
        this.method_62320(vertices, cameraPos, range, gradient, rain, snow);
    }

    public static record class_9977(int comp_3042, int comp_3043, int comp_3044, int comp_3045, float comp_3046, float comp_3047, int comp_3048) {
    }
}

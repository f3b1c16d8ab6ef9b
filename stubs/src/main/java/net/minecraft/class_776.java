// Stand-in for Minecraft 1.21.8's BlockRenderManager (class_776): draws a block as a plain cube.
package net.minecraft;

public class class_776 {
    public class_1087 method_3349(class_2680 arg0) { return null; } // getModel
    public void method_3353(class_2680 arg0, class_4587 arg1, class_4597 arg2, int arg3, int arg4) { // renderBlockAsEntity
        // Plain stand-in: a full cube, six faces of four corners.
        class_4588 consumer = arg2.getBuffer(class_1921.method_23581());
        for (int face = 0; face < 6; face++) {
            for (int corner = 0; corner < 4; corner++) {
                consumer.method_22912(corner & 1, (corner >> 1) & 1, face / 6f).method_60803(arg3);
            }
        }
    }
}

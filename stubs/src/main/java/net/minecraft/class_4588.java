// Stand-in for Minecraft 1.21.8's VertexConsumer (class_4588): plain host state for the mod's code.
package net.minecraft;

public interface class_4588 {
    default class_4588 method_22912(float arg0, float arg1, float arg2) { return this; } // vertex
    default class_4588 method_22913(float arg0, float arg1) { return this; } // texture
    default class_4588 method_22915(float arg0, float arg1, float arg2, float arg3) { return this; } // color
    default class_4588 method_39415(int arg0) { return this; } // color
    default class_4588 method_60803(int arg0) { return this; } // light
}

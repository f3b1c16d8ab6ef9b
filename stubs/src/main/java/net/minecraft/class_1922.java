// Stand-in for Minecraft 1.21.8's BlockView (class_1922): plain host state for the mod's code.
package net.minecraft;

public interface class_1922 extends class_5539 {
    default class_3610 method_8316(class_2338 arg0) { return null; } // getFluidState
    default class_2680 method_8320(class_2338 arg0) { return null; } // getBlockState
    default class_2586 method_8321(class_2338 arg0) { return null; } // getBlockEntity
    default class_3965 method_17742(class_3959 arg0) { return null; } // raycast
    default class_3965 method_32880(class_5702 arg0) { return null; } // raycast
}

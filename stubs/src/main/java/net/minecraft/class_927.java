// Stand-in for Minecraft 1.21.8's MobEntityRenderer (class_927): plain host state for the mod's code.
package net.minecraft;

public abstract class class_927<T extends class_1308, S extends class_10042, M extends class_583<? super S>> extends class_922<T, S, M> {
    public class_927(class_5617.class_5618 arg0, M arg1, float arg2) { super(arg0, arg1, arg2); }
}

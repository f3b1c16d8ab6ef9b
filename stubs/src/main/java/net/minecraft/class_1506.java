// Stand-in for Minecraft 1.21.8's SkeletonHorseEntity (class_1506): plain host state for the mod's code.
package net.minecraft;

public class class_1506 extends class_1496 {
    public class_1506(class_1299<? extends class_1506> arg0, class_1937 arg1) { super(arg0, arg1); }
    // an undead horse: less health than the 20 that LivingEntityMixin marks its own horses with
    @Override
    protected class_5132.class_5133 hostAttributeBuilder() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 15.0).method_26868(class_5134.field_23719, 0.2);
    }
}

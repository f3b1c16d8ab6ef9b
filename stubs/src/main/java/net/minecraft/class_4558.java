// Stand-in for Minecraft 1.21.8's AbstractCriterion (class_4558): plain host state for the mod's code.
package net.minecraft;

public abstract class class_4558<T extends class_4558.class_8788> implements class_179<T> {
    protected void method_22510(class_3222 arg0, java.util.function.Predicate<T> arg1) { } // trigger

    public static interface class_8788 extends class_184 {
        java.util.Optional<class_5258> comp_2029(); // player
    }
}

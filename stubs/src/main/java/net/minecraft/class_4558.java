// Stand-in for Minecraft 1.21.8's AbstractCriterion (class_4558): triggers the player's matching advancement criteria.
package net.minecraft;

public abstract class class_4558<T extends class_4558.class_8788> implements class_179<T> {
    /** Every criterion of a loaded advancement on this trigger whose conditions pass the predicate is met for the player. */
    protected void method_22510(class_3222 arg0, java.util.function.Predicate<T> arg1) { // trigger
        net.minecraft.server.HostAdvancements.trigger(arg0, this, arg1);
    }

    public static interface class_8788 extends class_184 {
        java.util.Optional<class_5258> comp_2029(); // player
    }
}

// Stand-in for Minecraft 1.21.8's AdvancementCriterion (class_175): a trigger with its conditions.
package net.minecraft;

public class class_175<T extends class_184> {
    private final class_179<T> trigger;
    private final T conditions;

    public class_175(class_179<T> trigger, T conditions) { this.trigger = trigger; this.conditions = conditions; }

    // Host
    public class_179<T> trigger() { return this.trigger; }
    public T conditions() { return this.conditions; }
}

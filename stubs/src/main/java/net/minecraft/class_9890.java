// Stand-in for Minecraft 1.21.8's RepairableComponent (class_9890): the items that repair a stack.
package net.minecraft;

public class class_9890 {
    private final class_6885<class_1792> items;

    public class_9890(class_6885<class_1792> items) { this.items = items; }

    // Host: whether the stack repairs one with this component
    public boolean matches(class_1799 ingredient) { return this.items.containsValue(ingredient.method_7909()); }
    public class_6885<class_1792> items() { return this.items; }
}

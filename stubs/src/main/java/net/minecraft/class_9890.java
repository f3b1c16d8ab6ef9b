// Stand-in for Minecraft 1.21.8's RepairableComponent (class_9890): plain host state for the mod's code.
package net.minecraft;

public class class_9890 {
    private final class_6885<class_1792> items;

    public class_9890(class_6885<class_1792> items) { this.items = items; }
}

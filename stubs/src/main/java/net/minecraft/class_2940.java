// Stand-in for Minecraft 1.21.8's TrackedData (class_2940): plain host state for the mod's code.
package net.minecraft;

public class class_2940<T> {
    private final int id;
    private final class_2941<T> handler;

    public class_2940(int id, class_2941<T> handler) { this.id = id; this.handler = handler; }

    @Override
    public String toString() { return "<entity data: " + this.id + ">"; }
}

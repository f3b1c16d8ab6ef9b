// Stand-in for Minecraft 1.21.8's Path (class_11): a straight line from a start to its end node (no pathfinding).
package net.minecraft;

public class class_11 {
    private final class_2338 start;
    private final class_9 end;
    private final int reachDistance;

    public class_11(class_2338 start, class_2338 target, int reachDistance) {
        this.start = start;
        this.end = new class_9(target);
        this.reachDistance = reachDistance;
    }

    public class_9 method_45() { return this.end; } // getEnd
    // Host-side reads (plain names: not called by the mod)
    public class_2338 getStart() { return this.start; }
    public int getReachDistance() { return this.reachDistance; }
}

// Stand-in for Minecraft 1.21.8's BlockBox (class_3341): plain host state for the mod's code.
package net.minecraft;

public class class_3341 {
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = Math.min(minX, maxX);
        this.minY = Math.min(minY, maxY);
        this.minZ = Math.min(minZ, maxZ);
        this.maxX = Math.max(minX, maxX);
        this.maxY = Math.max(minY, maxY);
        this.maxZ = Math.max(minZ, maxZ);
    }

    public int method_35415() { return this.minX; } // getMinX
    public int method_35416() { return this.minY; } // getMinY
    public int method_35417() { return this.minZ; } // getMinZ
    public int method_35418() { return this.maxX; } // getMaxX
    public int method_35419() { return this.maxY; } // getMaxY
    public int method_35420() { return this.maxZ; } // getMaxZ

    // not the game's name
    public boolean containsForHost(class_2382 pos) {
        return pos.method_10263() >= this.minX && pos.method_10263() <= this.maxX && pos.method_10264() >= this.minY && pos.method_10264() <= this.maxY && pos.method_10260() >= this.minZ && pos.method_10260() <= this.maxZ;
    }
}

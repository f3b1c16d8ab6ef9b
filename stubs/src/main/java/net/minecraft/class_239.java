// Stand-in for Minecraft 1.21.8's HitResult (class_239): plain host state for the mod's code.
package net.minecraft;

public abstract class class_239 {
    protected final class_243 field_1329; // pos
    protected class_239(class_243 pos) { this.field_1329 = pos; }
    public class_243 method_17784() { return this.field_1329; } // getPos
    public class_239.class_240 method_17783() { return null; } // getType

    public static enum class_240 {
        // BLOCK, MISS, ENTITY
        field_1332, field_1333, field_1331;
    }
}

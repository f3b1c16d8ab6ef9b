// Stand-in for Minecraft 1.21.8's RaycastContext (class_3959): plain host state for the mod's code.
package net.minecraft;

public class class_3959 {
    private final class_243 start;
    private final class_243 end;
    private final class_3959.class_3960 shapeType;
    private final class_3959.class_242 fluidHandling;
    private final class_1297 entity;

    public class_3959(class_243 start, class_243 end, class_3959.class_3960 shapeType, class_3959.class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
        this.entity = entity;
    }

    public class_243 getStart() { return this.start; }
    public class_243 getEnd() { return this.end; }
    public class_3959.class_3960 getShapeType() { return this.shapeType; }
    public class_3959.class_242 getFluidHandling() { return this.fluidHandling; }
    public class_1297 getEntity() { return this.entity; }

    /**
     * This stub declares only two fluid-handling constants; Minecraft's enum has four.
     */
    public static enum class_242 {
        field_1347, field_1348;
    }

    /**
     * This stub declares only two shape types; Minecraft's enum has four.
     */
    public static enum class_3960 {
        field_17558, field_17559;
    }
}

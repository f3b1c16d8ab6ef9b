// Stand-in for Minecraft 1.21.8's StructurePlacementData (class_3492): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3492 {
    private class_2470 rotation = class_2470.field_11467;
    private class_3341 boundingBox;
    private final List<class_3491> processors = new ArrayList<>();

    public class_3492 method_15123(class_2470 rotation) { this.rotation = rotation; return this; } // setRotation
    public class_3492 method_15126(class_3341 box) { this.boundingBox = box; return this; } // setBoundingBox
    public class_3492 method_16184(class_3491 processor) { this.processors.add(processor); return this; } // addProcessor
    // getRandom: seeded from the position, as the game does when no random is set
    public class_5819 method_15115(class_2338 pos) { return class_5819.method_43049(pos.method_10063()); }

    // not the game's names: what the stand-in's template reads
    public class_2470 getRotationForHost() { return this.rotation; }
    public List<class_3491> getProcessorsForHost() { return this.processors; }
    public boolean isInsideForHost(class_2338 pos) {
        return this.boundingBox == null || this.boundingBox.containsForHost(pos);
    }
}

// Stand-in for Minecraft 1.21.8's StructureTemplateManager (class_3485): plain host state for the mod's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3485 {
    // not the game's field: templates by id; the host fills it from data/<ns>/structure/<path>.nbt
    public final Map<class_2960, class_3499> templates = new HashMap<>();

    public class_3499 method_15091(class_2960 id) { return this.templates.computeIfAbsent(id, i -> new class_3499()); } // getTemplateOrBlank
}

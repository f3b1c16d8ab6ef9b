// Stand-in for Minecraft 1.21.8's ModelPartData (class_5610): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
    private final List<float[]> cuboids;
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(List<float[]> cuboids, class_5603 transform) {
        this.cuboids = cuboids;
        this.transform = transform;
    }

    public class_5610 method_32117(String arg0, class_5606 arg1, class_5603 arg2) { // addChild
        class_5610 child = new class_5610(new ArrayList<>(arg1.cuboids), arg2);
        this.children.put(arg0, child);
        return child;
    }

    // Bakes this part and its children into a part tree (host side).
    public class_630 createPart() {
        Map<String, class_630> parts = new LinkedHashMap<>();
        this.children.forEach((name, data) -> parts.put(name, data.createPart()));
        class_630 part = new class_630(this.cuboids, parts);
        part.field_3657 = this.transform.pivotX;
        part.field_3656 = this.transform.pivotY;
        part.field_3655 = this.transform.pivotZ;
        part.field_3654 = this.transform.pitch;
        part.field_3675 = this.transform.yaw;
        part.field_3674 = this.transform.roll;
        return part;
    }
}

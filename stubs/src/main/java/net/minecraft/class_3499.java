// Stand-in for Minecraft 1.21.8's StructureTemplate (class_3499): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_3499 {
    // not the game's fields: the template's blocks (positions from its corner) and its size; a
    // template read from no file is blank
    public final List<class_3499.class_3501> blocks = new ArrayList<>();
    public class_2382 size = new class_2382(0, 0, 0);

    public class_2382 method_15160() { return this.size; } // getSize

    /**
     * place: each block is turned by the placement's rotation around the template's corner (the
     * placement's position is the origin in the stand-in), moved by pos, handed with pivot to
     * the processors in order (null drops it), kept inside the placement's box, and set with the
     * flags. Block states are not rotated by the stand-in.
     */
    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 data, class_5819 random, int flags) {
        for (class_3499.class_3501 info : this.blocks) {
            class_2338 at = rotate(info.comp_1341(), data.getRotationForHost()).method_10069(pos.method_10263(), pos.method_10264(), pos.method_10260());
            class_3499.class_3501 raw = new class_3499.class_3501(at, info.comp_1342(), info.comp_1343());
            class_3499.class_3501 current = raw;
            for (class_3491 processor : data.getProcessorsForHost()) {
                current = processor.method_15110(world, pos, pivot, raw, current, data);
                if (current == null) break;
            }
            if (current == null || !data.isInsideForHost(current.comp_1341())) continue;
            world.method_8652(current.comp_1341(), current.comp_1342(), flags);
        }
        return true;
    }

    private static class_2338 rotate(class_2338 p, class_2470 rotation) {
        int x = p.method_10263(), y = p.method_10264(), z = p.method_10260();
        return switch (rotation) {
            case field_11465 -> new class_2338(z, y, -x);
            case field_11463 -> new class_2338(-z, y, x);
            case field_11464 -> new class_2338(-x, y, -z);
            default -> p;
        };
    }

    // StructureBlockInfo
    public record class_3501(class_2338 comp_1341, class_2680 comp_1342, @Nullable class_2487 comp_1343) { }
}

// Stand-in for Minecraft 1.21.8's BlockStateRaycastContext (class_5702): plain host state for the mod's code.
package net.minecraft;

public class class_5702 {
    public final class_243 start;
    public final class_243 end;
    public final java.util.function.Predicate<class_2680> statePredicate;

    public class_5702(class_243 start, class_243 end, java.util.function.Predicate<class_2680> statePredicate) {
        this.start = start;
        this.end = end;
        this.statePredicate = statePredicate;
    }
}

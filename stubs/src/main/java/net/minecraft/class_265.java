// Stand-in for Minecraft 1.21.8's VoxelShape (class_265): a plain list of boxes in block coordinates (0..1).
package net.minecraft;

public abstract class class_265 {
    private static final class_265 EMPTY = new Boxes(java.util.List.of());
    private static final class_265 FULL_CUBE = new Boxes(java.util.List.of(new class_238(0, 0, 0, 1, 1, 1)));

    // The largest coordinate along the axis among the boxes that hold the point (from, to) on the other two axes
    public double method_1102(class_2350.class_2351 arg0, double arg1, double arg2) { // getEndingCoord
        double max = Double.NEGATIVE_INFINITY;
        for (class_238 b : this.boxes()) {
            boolean inside;
            double end;
            switch (arg0) {
                case field_11048 -> { inside = arg1 >= b.field_1322 && arg1 <= b.field_1325 && arg2 >= b.field_1321 && arg2 <= b.field_1324; end = b.field_1320; }
                case field_11052 -> { inside = arg1 >= b.field_1323 && arg1 <= b.field_1320 && arg2 >= b.field_1321 && arg2 <= b.field_1324; end = b.field_1325; }
                default -> { inside = arg1 >= b.field_1323 && arg1 <= b.field_1320 && arg2 >= b.field_1322 && arg2 <= b.field_1325; end = b.field_1324; }
            }
            if (inside) max = Math.max(max, end);
        }
        return max;
    }

    // Host plumbing: the boxes, emptiness, full cube test, and the shared shapes
    public java.util.List<class_238> boxes() { return java.util.List.of(); }
    public boolean isEmpty() { return this.boxes().isEmpty(); }
    /**
     * True only when a single box spans the whole unit cube; two half boxes that together fill it
     * give false.
     */
    public boolean isFullCube() {
        for (class_238 b : this.boxes()) {
            if (b.field_1323 <= 0 && b.field_1322 <= 0 && b.field_1321 <= 0 && b.field_1320 >= 1 && b.field_1325 >= 1 && b.field_1324 >= 1) return true;
        }
        return false;
    }
    public static class_265 empty() { return EMPTY; }
    public static class_265 fullCube() { return FULL_CUBE; }
    public static class_265 of(class_238... boxes) { return new Boxes(java.util.List.of(boxes)); }
    /**
     * Boxes are only appended, never merged, so overlapping or touching boxes all stay in the
     * list; the game's union combines the shapes into one voxel set.
     */
    public static class_265 union(class_265 a, class_265 b) {
        java.util.List<class_238> all = new java.util.ArrayList<>(a.boxes());
        all.addAll(b.boxes());
        return new Boxes(all);
    }

    @Override
    public String toString() { return "VoxelShape" + this.boxes(); }

    private static final class Boxes extends class_265 {
        private final java.util.List<class_238> boxes;
        Boxes(java.util.List<class_238> boxes) { this.boxes = java.util.List.copyOf(boxes); }
        @Override
        public java.util.List<class_238> boxes() { return this.boxes; }
    }
}

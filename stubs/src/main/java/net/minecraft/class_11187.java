// Stand-in for Minecraft 1.21.8's HappyGhastEntity (class_11187): plain host state for the mod's code.
package net.minecraft;

public class class_11187 extends class_1296 {
    public class_11187(class_1299<? extends class_11187> arg0, class_1937 arg1) { super(arg0, arg1); }
    // a player stands on its top: it holds still so they can climb on
    public boolean method_71616() {
        class_1937 w = this.method_37908();
        if (w == null) return false;
        class_238 box = this.method_5829();
        class_238 top = new class_238(box.field_1323, box.field_1325 - 0.1, box.field_1321, box.field_1320, box.field_1325 + 0.6, box.field_1324);
        java.util.List<class_1657> on = w.method_8390(class_1657.class, top, p -> !p.method_7325() && p.method_5854() != this);
        return on != null && !on.isEmpty();
    }
    @Override public double getGravity() { return 0.0; } // it floats
    @Override
    public void method_6091(class_243 arg0) { // travel: flies by its input, still while a player is on top
        if (this.method_71616()) {
            this.method_18799(class_243.field_1353);
            return;
        }
        this.method_5724(0.02F, arg0);
        this.method_5784(class_1313.field_6308, this.method_18798());
        this.method_18799(this.method_18798().method_1021(0.91));
    }
}

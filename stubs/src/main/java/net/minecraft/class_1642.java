// Stand-in for Minecraft 1.21.8's ZombieEntity (class_1642): plain host state for the mod's code.
package net.minecraft;

public class class_1642 extends class_1588 {
    public class_1642(class_1299<? extends class_1642> arg0, class_1937 arg1) { super(arg0, arg1); }
    @Override
    protected void method_5959() { // initGoals
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0F));
        this.method_7208();
    }
    public void method_7208() { // initCustomGoals
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(7, new class_1394(this, 1.0));
        this.field_6185.method_6277(1, new class_1399(this));
    }
}

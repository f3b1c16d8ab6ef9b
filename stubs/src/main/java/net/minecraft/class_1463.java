// Stand-in for Minecraft 1.21.8's RabbitEntity (class_1463): plain host state for the mod's code.
package net.minecraft;

public class class_1463 extends class_1296 {
    public class_1463(class_1299<? extends class_1463> arg0, class_1937 arg1) { super(arg0, arg1); }
    public class_1463.class_7990 method_47855() { return null; }

    public static enum class_7990 {
        field_41565;
    }
}

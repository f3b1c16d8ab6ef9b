// Stand-in for Minecraft 1.21.8's class_10758 (class_10758): plain host state for the mod's code.
package net.minecraft;

public class class_10758 {
    public static class_5321 field_56548 = class_5321.method_29179(null, class_2960.method_60656("chicken_variant/field_56548"));
    /** Host: the variant a new chicken has when nothing sets one. */
    public static final class_5321 HOST_DEFAULT = class_5321.method_29179(null, class_2960.method_60656("chicken_variant/host_default"));
}

// Stand-in for Minecraft 1.21.8's class_10733 (class_10733): plain host state for the mod's code.
package net.minecraft;

public class class_10733 {
    public static class_5321 field_56436 = class_5321.method_29179(null, class_2960.method_60656("cow_variant/field_56436"));
    /** Host: the variant a new cow has when nothing sets one. */
    public static final class_5321 HOST_DEFAULT = class_5321.method_29179(null, class_2960.method_60656("cow_variant/host_default"));
}

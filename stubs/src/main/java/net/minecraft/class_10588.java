// Stand-in for Minecraft 1.21.8's class_10588 (class_10588): plain host state for the mod's code.
package net.minecraft;

public class class_10588 {
    public static class_5321 field_55697 = class_5321.method_29179(null, class_2960.method_60656("pig_variant/field_55697"));
    /** Host: the variant a new pig has when nothing sets one. */
    public static final class_5321 HOST_DEFAULT = class_5321.method_29179(null, class_2960.method_60656("pig_variant/host_default"));
}

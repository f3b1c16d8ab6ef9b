// Stand-in for Minecraft 1.21.8's EntityRenderState (class_10017): plain host state for the mod's code.
package net.minecraft;

public class class_10017 {
    public float field_53328; // age
    public class_10933 field_58169;
    public class_10934 field_58170;
}

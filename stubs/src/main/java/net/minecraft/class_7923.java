// Stand-in for Minecraft 1.21.8's Registries (class_7923): plain host state for the mod's code.
package net.minecraft;

public class class_7923 {
    public static class_7922<class_2248> field_41175 = new class_7922<>(); // BLOCK
    public static class_7922<class_1792> field_41178 = new class_7922<>(); // ITEM
    public static class_2378<class_3414> field_41172 = new class_7922<>(); // SOUND_EVENT
    public static class_2378<class_1291> field_41174 = new class_7922<>(); // STATUS_EFFECT
    public static class_2378<class_2591<?>> field_41181 = new class_7922<>(); // BLOCK_ENTITY_TYPE
    public static class_2378<class_3917<?>> field_41187 = new class_7922<>(); // SCREEN_HANDLER
    public static class_2378<class_1320> field_41190 = new class_7922<>(); // ATTRIBUTE
    public static class_2378<class_179<?>> field_47496 = new class_7922<>(); // CRITERION
    public static class_2378<class_9331<?>> field_49658 = new class_7922<>(); // DATA_COMPONENT_TYPE
    public static class_7922 field_41177; // ENTITY_TYPE
    public static class_2378<class_3773> field_41146 = new class_7922<>(); // STRUCTURE_PIECE
    public static class_2378<class_7151<?>> field_41147 = new class_7922<>(); // STRUCTURE_TYPE
    public static class_2378<class_3828<?>> field_41161 = new class_7922<>(); // STRUCTURE_PROCESSOR
    public static class_2378<class_2396<?>> field_41180 = new class_7922<>(); // PARTICLE_TYPE
}

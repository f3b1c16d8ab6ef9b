// Stand-in for Minecraft 1.21.8's Registries (class_7923): the host's static registries.
package net.minecraft;

public class class_7923 {
    /**
     * These registries start empty and are plain mutable fields, whereas vanilla's are final and
     * hold the vanilla content after bootstrap.
     */
    public static class_7922<class_2248> field_41175 = new class_7922<>(class_7924.field_41254); // BLOCK
    public static class_7922<class_1792> field_41178 = new class_7922<>(class_7924.field_41197); // ITEM
    public static class_2378<class_3414> field_41172 = new class_7922<>("sound_event"); // SOUND_EVENT
    public static class_2378<class_1291> field_41174 = new class_7922<>("mob_effect"); // STATUS_EFFECT
    public static class_2378<class_2591<?>> field_41181 = new class_7922<>("block_entity_type"); // BLOCK_ENTITY_TYPE
    public static class_2378<class_3917<?>> field_41187 = new class_7922<>("menu"); // SCREEN_HANDLER
    public static class_2378<class_1320> field_41190 = new class_7922<>("attribute"); // ATTRIBUTE
    public static class_2378<class_179<?>> field_47496 = new class_7922<>("trigger_type"); // CRITERION
    public static class_2378<class_9331<?>> field_49658 = new class_7922<>("data_component_type"); // DATA_COMPONENT_TYPE
    public static class_7922 field_41177 = new class_7922<class_1299<?>>(class_7924.field_41266); // ENTITY_TYPE
    public static class_2378<class_3773> field_41146 = new class_7922<>("worldgen/structure_piece"); // STRUCTURE_PIECE
    public static class_2378<class_7151<?>> field_41147 = new class_7922<>("worldgen/structure_type"); // STRUCTURE_TYPE
    public static class_2378<class_3828<?>> field_41161 = new class_7922<>("worldgen/structure_processor"); // STRUCTURE_PROCESSOR
    public static class_2378<class_2396<?>> field_41180 = new class_7922<>("particle_type"); // PARTICLE_TYPE
    // Host: registries the mod reaches only through entries
    public static class_7922<class_3448<?>> STAT_TYPE = new class_7922<>("stat_type");
}

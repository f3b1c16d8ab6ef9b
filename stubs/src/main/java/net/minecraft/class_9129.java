// Stand-in for Minecraft 1.21.8's RegistryByteBuf (class_9129): the payload buffer; no registries needed here.
package net.minecraft;

public class class_9129 extends class_2540 {
    public class_9129() {
    }
}

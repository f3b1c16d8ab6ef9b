// Stand-in for Minecraft 1.21.8's CustomPayload (class_8710): a payload names its Id; its PacketCodec lives beside it.
package net.minecraft;

public interface class_8710 {
    class_8710.class_9154<? extends class_8710> method_56479(); // getId

    // Id: the payload's identifier, equal by identifier
    record class_9154<T extends class_8710>(class_2960 comp_2242) { // comp_2242 = id
    }
}

// Stand-in for Minecraft 1.21.8's concrete boat (BoatEntity, an AbstractBoatEntity): the plainest boat the host can spawn.
package net.minecraft;

public class HostBoatEntity extends class_10255 {
    public HostBoatEntity(class_1299<? extends HostBoatEntity> type, class_1937 world) { super(type, world); }
}

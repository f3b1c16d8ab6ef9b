// Stand-in for Minecraft 1.21.8's PacketByteBuf (class_2540): an in-memory buffer, read back in the order written.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.joml.Vector3f;

public class class_2540 {
    private byte[] bytes = new byte[64];
    private int writerIndex;
    private int readerIndex;
    // The stand-in's NBT has no byte form: compounds are kept as written, in order.
    private final List<class_2520> compounds = new ArrayList<>();
    private int compoundIndex;

    /**
     * Wraps no Netty ByteBuf, unlike Minecraft's PacketByteBuf, whose constructor takes the
     * ByteBuf it delegates to.
     */
    public class_2540() {
    }

    private void put(long value, int size) {
        if (writerIndex + size > bytes.length) {
            bytes = java.util.Arrays.copyOf(bytes, Math.max(bytes.length * 2, writerIndex + size));
        }
        for (int i = size - 1; i >= 0; i--) {
            bytes[writerIndex++] = (byte) (value >>> (8 * i));
        }
    }

    private long take(int size) {
        if (readerIndex + size > writerIndex) {
            throw new IndexOutOfBoundsException("read past the written bytes: " + (readerIndex + size) + " > " + writerIndex);
        }
        long value = 0;
        for (int i = 0; i < size; i++) {
            value = (value << 8) | (bytes[readerIndex++] & 0xFF);
        }
        return value;
    }

    public class_2540 writeBoolean(boolean value) {
        put(value ? 1 : 0, 1);
        return this;
    }

    public boolean readBoolean() {
        return take(1) != 0;
    }

    public class_2540 writeByte(int value) {
        put(value, 1);
        return this;
    }

    public byte readByte() {
        return (byte) take(1);
    }

    public class_2540 writeShort(int value) {
        put(value, 2);
        return this;
    }

    public short readShort() {
        return (short) take(2);
    }

    public class_2540 writeInt(int value) {
        put(value, 4);
        return this;
    }

    public int readInt() {
        return (int) take(4);
    }

    public class_2540 writeLong(long value) {
        put(value, 8);
        return this;
    }

    public long readLong() {
        return take(8);
    }

    public class_2540 writeFloat(float value) {
        return writeInt(Float.floatToIntBits(value));
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public class_2540 writeDouble(double value) {
        return writeLong(Double.doubleToLongBits(value));
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    // UTF-8 bytes after their count
    public class_2540 method_10814(String value) { // writeString
        byte[] utf = value.getBytes(StandardCharsets.UTF_8);
        writeInt(utf.length);
        for (byte b : utf) {
            put(b, 1);
        }
        return this;
    }

    public String method_19772() { // readString
        int length = readInt();
        byte[] utf = new byte[length];
        for (int i = 0; i < length; i++) {
            utf[i] = (byte) take(1);
        }
        return new String(utf, StandardCharsets.UTF_8);
    }

    public class_2540 method_10797(UUID value) { // writeUuid
        writeLong(value.getMostSignificantBits());
        return writeLong(value.getLeastSignificantBits());
    }

    public UUID method_10790() { // readUuid
        return new UUID(readLong(), readLong());
    }

    // packed with asLong, unpacked with fromLong
    public class_2540 method_10807(class_2338 pos) { // writeBlockPos
        return writeLong(pos.method_10063());
    }

    public class_2338 method_10811() { // readBlockPos
        return class_2338.method_10092(readLong());
    }

    public void method_52955(class_243 vec) { // writeVec3d
        writeDouble(vec.field_1352);
        writeDouble(vec.field_1351);
        writeDouble(vec.field_1350);
    }

    public class_243 method_52996() { // readVec3d
        return new class_243(readDouble(), readDouble(), readDouble());
    }

    public void method_49068(Vector3f vec) { // writeVector3f
        writeFloat(vec.x);
        writeFloat(vec.y);
        writeFloat(vec.z);
    }

    public Vector3f method_49069() { // readVector3f
        return new Vector3f(readFloat(), readFloat(), readFloat());
    }

    public class_2540 method_10794(class_2520 nbt) { // writeNbt
        compounds.add(nbt);
        return this;
    }

    public class_2487 method_10798() { // readNbt
        return (class_2487) compounds.get(compoundIndex++);
    }
}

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
    private final List<class_2487> compounds = new ArrayList<>();
    private int compoundIndex;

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
    public class_2540 writeString(String value) {
        byte[] utf = value.getBytes(StandardCharsets.UTF_8);
        writeInt(utf.length);
        for (byte b : utf) {
            put(b, 1);
        }
        return this;
    }

    public String readString() {
        int length = readInt();
        byte[] utf = new byte[length];
        for (int i = 0; i < length; i++) {
            utf[i] = (byte) take(1);
        }
        return new String(utf, StandardCharsets.UTF_8);
    }

    public class_2540 writeUuid(UUID value) {
        writeLong(value.getMostSignificantBits());
        return writeLong(value.getLeastSignificantBits());
    }

    public UUID readUuid() {
        return new UUID(readLong(), readLong());
    }

    // packed with asLong, unpacked with fromLong
    public class_2540 writeBlockPos(class_2338 pos) {
        return writeLong(pos.method_10063());
    }

    public class_2338 readBlockPos() {
        return class_2338.method_10092(readLong());
    }

    public class_2540 writeVec3d(class_243 vec) {
        writeDouble(vec.field_1352);
        writeDouble(vec.field_1351);
        return writeDouble(vec.field_1350);
    }

    public class_243 readVec3d() {
        return new class_243(readDouble(), readDouble(), readDouble());
    }

    public class_2540 writeVector3f(Vector3f vec) {
        writeFloat(vec.x);
        writeFloat(vec.y);
        return writeFloat(vec.z);
    }

    public Vector3f readVector3f() {
        return new Vector3f(readFloat(), readFloat(), readFloat());
    }

    public class_2540 writeNbt(class_2487 nbt) {
        compounds.add(nbt);
        return this;
    }

    public class_2487 readNbt() {
        return compounds.get(compoundIndex++);
    }
}

// Stand-in for Minecraft 1.21.8's Stat (class_3445): one counted thing of a stat type.
package net.minecraft;

public class class_3445<T> {
    private final class_3448<T> type;
    private final T value;

    class_3445(class_3448<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    // Host
    public class_3448<T> getType() { return this.type; }
    public T getValue() { return this.value; }

    @Override
    public String toString() { return this.type + ":" + this.value; }
}

// Stand-in for Minecraft 1.21.8's SoundEvent (class_3414): plain host state for the mod's code.
package net.minecraft;

public class class_3414 {
    private class_2960 id;
    public static class_3414 method_47908(class_2960 arg0) { class_3414 event = new class_3414(); event.id = arg0; return event; } // of
    public class_2960 method_14833() { return this.id; } // id
}

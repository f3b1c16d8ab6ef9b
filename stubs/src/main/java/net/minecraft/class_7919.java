// Stand-in for Minecraft 1.21.8's Tooltip (class_7919): the text shown over a widget.
package net.minecraft;

public class class_7919 {
    private final class_2561 message;

    private class_7919(class_2561 message) { this.message = message; }

    public static class_7919 method_47407(class_2561 arg0) { return new class_7919(arg0); } // of

    public class_2561 getMessage() { return this.message; }
}

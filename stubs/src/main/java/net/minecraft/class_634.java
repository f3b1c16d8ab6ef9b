// Stand-in for Minecraft 1.21.8's ClientPlayNetworkHandler (class_634): the client's connection, passed to Fabric's client connection events.
package net.minecraft;

public class class_634 {
    private final class_310 client;

    public class_634(class_310 client) { this.client = client; }

    public class_310 getClient() { return this.client; }
}

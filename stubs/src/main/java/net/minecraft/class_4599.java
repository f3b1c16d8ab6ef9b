// Stand-in for Minecraft 1.21.8's BufferBuilderStorage (class_4599): hands out the frame's counting vertex consumers.
package net.minecraft;

public class class_4599 {
    private final class_310 client;

    public class_4599(class_310 client) { this.client = client; }

    public class_4597.class_4598 method_23000() { // getEntityVertexConsumers
        if (this.client.lastFrameVertices == null) this.client.lastFrameVertices = new class_4597.class_4598();
        return this.client.lastFrameVertices;
    }
}

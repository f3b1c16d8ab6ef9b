// Stand-in for Minecraft 1.21.8's MatrixStack (class_4587): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class class_4587 {
    private final Deque<class_4587.class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        this.stack.add(new class_4587.class_4665(new Matrix4f(), new Matrix3f()));
    }

    public void method_22903() { // push
        class_4587.class_4665 top = this.stack.getLast();
        this.stack.addLast(new class_4587.class_4665(new Matrix4f(top.positionMatrix), new Matrix3f(top.normalMatrix)));
    }
    public void method_22904(double arg0, double arg1, double arg2) { this.method_46416((float) arg0, (float) arg1, (float) arg2); } // translate
    /**
     * Minecraft scales the normal matrix by the inverse factors, or only by their signs for a
     * uniform scale; this stub scales it by the same factors as the position matrix.
     */
    public void method_22905(float arg0, float arg1, float arg2) { // scale
        class_4587.class_4665 top = this.stack.getLast();
        top.positionMatrix.scale(arg0, arg1, arg2);
        top.normalMatrix.scale(arg0, arg1, arg2);
    }
    public void method_22907(org.joml.Quaternionfc arg0) { // multiply
        class_4587.class_4665 top = this.stack.getLast();
        top.positionMatrix.rotate(arg0);
        top.normalMatrix.rotate(arg0);
    }
    public void method_22909() { // pop
        if (this.stack.size() <= 1) throw new IllegalStateException("MatrixStack popped past its base entry");
        this.stack.removeLast();
    }
    public class_4587.class_4665 method_23760() { return this.stack.getLast(); } // peek
    public void method_46416(float arg0, float arg1, float arg2) { this.stack.getLast().positionMatrix.translate(arg0, arg1, arg2); } // translate

    /** Whether every push has been popped. */
    public boolean isEmpty() { return this.stack.size() == 1; }

    public static class class_4665 {
        final Matrix4f positionMatrix;
        final Matrix3f normalMatrix;

        class_4665(Matrix4f positionMatrix, Matrix3f normalMatrix) {
            this.positionMatrix = positionMatrix;
            this.normalMatrix = normalMatrix;
        }

        public Matrix4f getPositionMatrix() { return this.positionMatrix; }
        public Matrix3f getNormalMatrix() { return this.normalMatrix; }
    }
}

/*
 * The three-value form of the same holder: each slot may be null and is replaced alone by its
 * update method, storing the given reference as is.
 */
package net.jaltevia.help;

/**
 * Three values that can be replaced in place.
 */
public class MutableTriplet<A, B, C> {
    private A a;
    private B b;
    private C c;

    public MutableTriplet(A a, B b, C c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static <A, B, C> MutableTriplet<A, B, C> of(A a, B b, C c) {
        return new MutableTriplet<>(a, b, c);
    }

    public A getA() { return this.a; }

    public B getB() { return this.b; }

    public C getC() { return this.c; }

    public void updateA(A a) { this.a = a; }

    public void updateB(B b) { this.b = b; }

    public void updateC(C c) { this.c = c; }
}

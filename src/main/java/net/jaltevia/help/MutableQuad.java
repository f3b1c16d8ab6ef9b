/*
 * Holds four values, any of which may be null, and lets each be swapped in place through its
 * update method while the others stay; equality is Object identity since equals is not overridden.
 */
package net.jaltevia.help;

/**
 * Four values that can be replaced in place.
 */
public class MutableQuad<A, B, C, D> {
    private A a;
    private B b;
    private C c;
    private D d;

    public MutableQuad(A a, B b, C c, D d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static <A, B, C, D> MutableQuad<A, B, C, D> of(A a, B b, C c, D d) {
        return new MutableQuad<>(a, b, c, d);
    }

    public A getA() { return this.a; }

    public B getB() { return this.b; }

    public C getC() { return this.c; }

    public D getD() { return this.d; }

    public void updateA(A a) { this.a = a; }

    public void updateB(B b) { this.b = b; }

    public void updateC(C c) { this.c = c; }

    public void updateD(D d) { this.d = d; }
}

package net.jaltevia.help;

import net.minecraft.class_5819;

/**
 * One value, or two values of which the second is picked with a given chance; plus an
 * additional value carried along.
 */
public class OneOrBoth<T, E> {
    private final T first;
    private final T second;
    private final float secondChance;
    private final E additional;

    private OneOrBoth(T first, T second, float secondChance, E additional) {
        this.first = first;
        this.second = second;
        this.secondChance = secondChance;
        this.additional = additional;
    }

    public static <T, E> OneOrBoth<T, E> of(T first, E additional) {
        return new OneOrBoth<>(first, null, 0.0f, additional);
    }

    /**
     * second is picked with chance secondChance, else first.
     */
    public static <T, E> OneOrBoth<T, E> of(T first, T second, float secondChance, E additional) {
        return new OneOrBoth<>(first, second, secondChance, additional);
    }

    public T get(class_5819 random) {
        if (this.second != null && random.method_43057() < this.secondChance) return this.second;
        return this.first;
    }

    public E getAdditional() { return this.additional; }
}

package net.jaltevia.misc;

/**
 * A mob that hides when a siren warns of a tornado.
 */
public interface TornadoFearing {
    void scare();

    boolean isScared();
}

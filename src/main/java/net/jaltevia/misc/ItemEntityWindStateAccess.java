package net.jaltevia.misc;

/**
 * Wind and turbine flags of an item entity, kept by ItemEntityMixin.
 */
public interface ItemEntityWindStateAccess {
    void setWindAffected(boolean b);

    boolean isWindAffected();

    void setTurbineAffected(boolean b);

    boolean isTurbineAffected();

    void enableTurbineMotion();

    void disableTurbineMotion();
}

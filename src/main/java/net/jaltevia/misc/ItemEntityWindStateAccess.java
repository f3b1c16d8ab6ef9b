package net.jaltevia.misc;

/**
 * Wind and turbine flags of an item entity, kept by ItemEntityMixin.
 */
public interface ItemEntityWindStateAccess {
    void setWindAffected(boolean affected);

    boolean isWindAffected();

    void setTurbineAffected(boolean affected);

    boolean isTurbineAffected();

    void enableTurbineMotion();

    void disableTurbineMotion();
}

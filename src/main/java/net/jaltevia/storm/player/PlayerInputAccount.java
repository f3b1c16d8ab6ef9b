/*
 * Records the latest strafe and forward input of one player steering one storm, and marks the
 * account inactive once roughly a second of ticks passes without fresh input.
 */
package net.jaltevia.storm.player;

import java.util.UUID;

/**
 * Holds information about a player who is controlling a tornado and tracks their input.
 */
public class PlayerInputAccount {
    private final UUID id;
    private final UUID tornadoId;
    private float sideways = 0.0f, forward = 0.0f;
    private boolean updated = false;
    private int updateInterval = 0;
    private boolean inactive = false;

    public PlayerInputAccount(UUID player, UUID storm) {
        this.id = player;
        this.tornadoId = storm;
    }

    public PlayerInputAccount updateInput(float strafe, float forward) {
        this.sideways = strafe;
        this.forward = forward;
        updated = true;
        return this;
    }

    public void tick() {
        // Inactivity is permanent, because updateInput sets only the updated flag and never clears
        // inactive.
        if (inactive) return;
        if (!updated) {
            // The post-increment compares the old value, so the count runs 0 through 21 and the
            // account goes inactive on the 22nd consecutive tick with no input.
            if (updateInterval++ > 20) {
                inactive = true;
            }
        } else {
            updateInterval = 0;
            updated = false;
        }
    }

    public UUID getPlayer() {
        return id;
    }

    public UUID getStorm() {
        return tornadoId;
    }

    public float getSidewaysInput() {
        return sideways;
    }

    public float getForwardInput() {
        return forward;
    }

    /**
     * Returns true once the account has gone inactive, signalling that it can be dropped.
     */
    public boolean discard() {
        return inactive;
    }
}

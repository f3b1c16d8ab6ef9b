/*
 * Delays respawning a tornado at a stored block position until a player comes within load
 * distance, driven by repeated update calls. binded, with and off adjust the respawn before it
 * runs; off also stops update from doing anything while keeping an id and dying flag for callers.
 * The first update records the server tick. Later calls either spawn one TornadoEntity and mark
 * the reviver done, or give up after 2000 ticks, or when the dimension or the tornado cap rules a
 * spawn out, in which case finish calls method_17988 for the position's chunk.
 */
package net.jaltevia.global.tools;

import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.storm.TornadoEntity;

public class TornadoReviver {
    private final class_2338 pos;
    private boolean finished;
    private final class_3218 world;
    private int startTime;
    private class_2338 target = null;
    private int id;
    private boolean on;
    private boolean dying;
    private final boolean demon;
    private final byte type;
    private boolean altBinded = false;

    /**
     * startTime -1 marks that update has not yet sampled the server tick count; on starts true and
     * id starts at 0.
     */
    public TornadoReviver(class_3218 world, class_2338 pos, byte type, boolean demon) {
        this.finished = false;
        this.pos = pos;
        this.world = world;
        this.startTime = -1;
        this.type = type;
        this.on = true;
        this.id = 0;
        this.dying = false;
        this.demon = demon;
    }

    public boolean boundToAlt() {
        return this.altBinded;
    }

    public TornadoReviver binded(boolean b) {
        this.altBinded = b;
        return this;
    }

    public TornadoReviver with(class_2338 target) {
        this.target = target;
        return this;
    }

    public TornadoReviver off(int id, boolean dying) {
        this.id = id;
        this.on = false;
        this.dying = dying;
        return this;
    }

    public void update() {
        if (!this.on || this.finished) {
            return;
        }
        // The first call only records the time, so a spawn can happen from the second call onward.
        if (this.startTime < 0) {
            this.startTime = this.world.method_8503().method_3780();
        } else {
            // Outside the field_25179 dimension, or once Global reports the tornado cap reached,
            // the reviver finishes right away instead of waiting.
            if (this.world.method_27983() == class_1937.field_25179 && !Global.maxTornadoesReached()) {
                if (this.world.method_8503().method_3780() > this.startTime + 2000) {
                    this.finish();
                    return;
                }
                // The first player closer than the configured load distance triggers the spawn,
                // and the break ignores any later players. If no player is close enough, the
                // reviver waits for the next update.
                if (!this.world.method_18456().isEmpty()) {
                    for (class_1657 player : this.world.method_18456()) {
                        if (!(Utils.distanceXYZ(this.pos, player.method_24515()) < ModConfig.getMaxTornadoLoadDist())) continue;
                        TornadoEntity storm = new TornadoEntity(TornadoEntity.getEntityTypeFrom(this.type), this.world).getWithShorterLifespan();
                        storm.method_5725(this.pos, 0.0f, 0.0f);
                        if (this.target != null) {
                            storm.setCurrentTarget(this.target);
                        }
                        // Chunks are forced before the entity is added to the world.
                        Global.forceChunksForTornadoSpawn(this.world, storm, storm.method_31476());
                        // For custom type 5, the alt binding is copied to the entity, and a
                        // broadcast is sent only when the global USING_ALT flag differs from this
                        // reviver's binding.
                        if (this.type == 5) {
                            if (this.altBinded) {
                                storm.bindToAlt();
                            }
                            if (CustomTornadoConfig.USING_ALT != this.altBinded) {
                                WCNetworkServer.forceBigUpdateWithCustomTornado(this.altBinded);
                            }
                        }
                        this.world.method_8649(storm);
                        if (this.demon) {
                            storm.asDemon();
                        }
                        // A successful spawn sets finished directly without calling finish, so
                        // method_17988 is not called on this path.
                        this.finished = true;
                        break;
                    }
                    return;
                }
                return;
            }
            this.finish();
        }
    }

    /**
     * Uses the coordinates of the chunk that contains pos, passing false.
     */
    private void finish() {
        this.world.method_17988(new class_1923(this.pos).field_9181, new class_1923(this.pos).field_9180, false);
        this.finished = true;
    }

    public boolean isDone() {
        return this.finished;
    }

    public class_2338 getPos() {
        return this.pos;
    }

    public byte getType() {
        return this.type;
    }

    public int getID() {
        return this.id;
    }

    public boolean isOn() {
        return this.on;
    }

    public boolean isDying() {
        return this.dying;
    }

    public boolean isDemon() {
        return this.demon;
    }
}

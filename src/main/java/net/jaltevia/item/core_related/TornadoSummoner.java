package net.jaltevia.item.core_related;

import net.minecraft.class_243;

/**
 * A player that can summon a small tornado with a wind core; its position is null while there is
 * none.
 */
public interface TornadoSummoner {
    void setTornadoPosition(class_243 vec);

    class_243 getTornadoPosition();

    void dissipateTornado();
}

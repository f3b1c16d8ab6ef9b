// Stand-in for Minecraft 1.21.8's StatusEffectInstance (class_1293): plain host state for the mod's code.
package net.minecraft;

public class class_1293 {
    public static final int INFINITE = -1;
    private final class_6880<class_1291> type;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(type, duration, amplifier, ambient, showParticles, showParticles);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_6880<class_1291> method_5579() { return this.type; } // getEffectType
    public int method_5584() { return this.duration; } // getDuration
    public int method_5578() { return this.amplifier; } // getAmplifier
    public boolean method_5591() { return this.ambient; } // isAmbient
    public boolean method_5581() { return this.showParticles; } // shouldShowParticles
    public boolean method_5592() { return this.showIcon; } // shouldShowIcon
    public boolean method_48559() { return this.duration == INFINITE; } // isInfinite

    // Host: an instance of the same effect arrives; the stronger, or the longer at the same strength, wins
    public boolean upgrade(class_1293 other) {
        boolean changed = false;
        // Minecraft keeps a longer but weaker instance as a hidden effect that resumes when this
        // one ends. This stub has no hidden effect and drops it.
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier; this.duration = other.duration; changed = true;
        } else if (other.amplifier == this.amplifier && this.duration != INFINITE && (other.duration == INFINITE || other.duration > this.duration)) {
            this.duration = other.duration; changed = true;
        }
        // Minecraft only switches ambient off here, or copies it after an upgrade. This stub
        // copies ambient whenever it differs.
        if (other.ambient != this.ambient || other.showParticles != this.showParticles || other.showIcon != this.showIcon) {
            this.ambient = other.ambient; this.showParticles = other.showParticles; this.showIcon = other.showIcon; changed = true;
        }
        return changed;
    }

    // Host: one tick of the effect on its entity; false once it has run out
    public boolean update(class_1309 entity) {
        if (this.duration == 0) return false;
        class_1291 effect = this.type.comp_349();
        if (effect != null && effect.method_5552(this.duration, this.amplifier)
                && entity.method_37908() instanceof class_3218 world && !effect.method_5572(world, entity, this.amplifier)) {
            return false;
        }
        if (this.duration != INFINITE) this.duration--;
        return this.duration != 0;
    }

    @Override
    public String toString() { return "StatusEffect[" + this.type + " x" + (this.amplifier + 1) + ", " + this.duration + "]"; }
}

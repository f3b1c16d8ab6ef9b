// Stand-in for Minecraft 1.21.8's ParticleManager (class_702): creates particles through the registered factories and ticks them.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_702 {
    /** Live particles are capped like the game's per-sheet limit. */
    public static final int MAX_PARTICLES = 16384;

    private final class_638 world;
    private final List<class_703> particles = new ArrayList<>();
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    private final Map<class_2396<?>, FabricSpriteProvider> sprites = new HashMap<>();
    /** How many particles each type has created so far (a run can read it). */
    public final Map<class_2396<?>, Integer> created = new HashMap<>();

    public class_702(class_638 world) {
        this.world = world;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_703 method_3056(class_2394 arg0, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6) { // addParticle
        class_2396<?> type = arg0 == null ? null : arg0.method_10295();
        class_707 factory = type == null ? null : this.getFactory(type);
        class_703 particle;
        if (factory != null) {
            particle = factory.method_3090(arg0, this.world, arg1, arg2, arg3, arg4, arg5, arg6);
        } else {
            particle = this.createVanilla(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
        }
        if (particle == null) return null;
        if (type != null) this.created.merge(type, 1, Integer::sum);
        this.addParticle(particle);
        return particle;
    }

    /** Adds a particle made elsewhere; the oldest goes when the cap is reached. */
    public void addParticle(class_703 particle) {
        if (this.particles.size() >= MAX_PARTICLES) this.particles.remove(0).method_3085();
        this.particles.add(particle);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class_707<?> getFactory(class_2396<?> type) {
        if (this.factories.containsKey(type)) return this.factories.get(type);
        FabricSpriteProvider provider = this.sprites.computeIfAbsent(type, t -> new HostSpriteProvider());
        class_707<?> factory = ParticleFactoryRegistry.getInstance().createFactory((class_2396) type, provider);
        this.factories.put(type, factory);
        return factory;
    }

    /** Vanilla types have no Fabric factory here: smoke rises, the rest are plain sprite particles. */
    private class_703 createVanilla(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        if (effect == class_2398.field_11251 && effect != null) return new class_4794(this.world, x, y, z, vx, vy, vz);
        return new PlainParticle(this.world, x, y, z, vx, vy, vz, effect);
    }

    /** Host side: one client tick; each particle ticks, and the dead ones are dropped. */
    public void tick() {
        for (class_703 particle : new ArrayList<>(this.particles)) {
            particle.method_3070();
            if (!particle.method_3086()) this.particles.remove(particle);
        }
    }

    /** Host side: the particles alive now. */
    public List<class_703> getParticles() { return Collections.unmodifiableList(this.particles); }

    public int count(Class<?> kind) {
        int n = 0;
        for (class_703 particle : this.particles) if (kind.isInstance(particle)) n++;
        return n;
    }

    public void clear() { this.particles.clear(); }

    /** A vanilla particle without its own behaviour here: it moves, slows and ages out. */
    public static class PlainParticle extends class_4003 {
        public final class_2394 effect;

        public PlainParticle(class_638 world, double x, double y, double z, double vx, double vy, double vz, class_2394 effect) {
            super(world, x, y, z, vx, vy, vz);
            this.effect = effect;
        }
    }

    /** The sprites a factory gets: eight plain sprites, picked by age or at random. */
    public static class HostSpriteProvider implements FabricSpriteProvider {
        private final List<class_1058> sprites = new ArrayList<>();

        public HostSpriteProvider() {
            for (int i = 0; i < 8; i++) this.sprites.add(new class_1058());
        }

        @Override
        public class_1058 method_18138(int arg0, int arg1) { // getSprite
            int index = arg1 <= 0 ? 0 : arg0 * (this.sprites.size() - 1) / arg1;
            return this.sprites.get(Math.max(0, Math.min(this.sprites.size() - 1, index)));
        }

        @Override
        public class_1058 method_18139(class_5819 arg0) { // getSprite
            return this.sprites.get(arg0.method_43048(this.sprites.size()));
        }

        public List<class_1058> getSprites() { return this.sprites; }
    }
}

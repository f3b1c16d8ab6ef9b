/*
 * Connects, on the client, the seven particle types held in WCParticles to factory classes. init
 * reads the WCParticles fields at the moment it runs, so WCParticles.init must already have
 * assigned them, since they are null before that. Each DefaultFactory::new reference is stored by
 * the registry, which later calls it to create the factory for that type.
 */
package net.jaltevia.registry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.jaltevia.particle.LeafParticle;
import net.jaltevia.particle.TornadoParticle;
import net.jaltevia.particle.TornadoWindParticle;
import net.jaltevia.particle.WindCoreTornadoParticle;
import net.jaltevia.particle.WindParticle;
import net.jaltevia.particle.block.DebrisParticle;
import net.jaltevia.particle.clouds.StormCloudParticle;

@Environment(EnvType.CLIENT)
public class WCClientParticles {
    /**
     * Each line pairs one WCParticles field with the DefaultFactory of the particle class of the
     * matching name.
     */
    public static void init() {
        ParticleFactoryRegistry.getInstance().register(WCParticles.TORNADO_PARTICLE, TornadoParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(WCParticles.TORNADO_WIND_PARTICLE, TornadoWindParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(WCParticles.STORM_CLOUD_PARTICLE, StormCloudParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(WCParticles.LEAF_PARTICLE, LeafParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(WCParticles.WIND_PARTICLE, WindParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(WCParticles.WIND_CORE_TORNADO_PARTICLE, WindCoreTornadoParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(WCParticles.DEBRIS_PARTICLE, DebrisParticle.DefaultFactory::new);
    }
}

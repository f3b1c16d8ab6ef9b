package net.jaltevia.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/** Tornado Particle Wind/Funnel hybrid particle object. </br>
 * Does not directly handle tornado funnel shape. */
@Environment(value=EnvType.CLIENT)
public class TornadoWindParticle
extends TornadoParticle {

  /**
   * Colour and sprite handling are the same as in TornadoParticle. getParticleRotator passes true
   * to prepare for this class.
   */
  public TornadoWindParticle(class_638 clientWorld, double x, double y, double z, double vx, double vy, double vz, class_4002 spriteProvider) {
    super(clientWorld, x, y, z, vx, vy, vz, spriteProvider);
  }

  @Environment(value=EnvType.CLIENT)
  public static class DefaultFactory
  implements class_707<class_2400> {
    private final class_4002 spriteProvider;
    
    public DefaultFactory(class_4002 spriteProvider) {
      this.spriteProvider = spriteProvider;
    }
    
    public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
      return new TornadoWindParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
    }
  }
   
  //Do not emit light, we don't want funnels to denote themselves with a halo.
  @Override protected boolean emissOption() { return false; }
  
  /**
   * Returning false stops the fog sprite animation in TornadoParticle's tick and makes
   * isTornadoParticlePlain() false.
   */
  @Override public boolean isFog() { return false; }
}

/*
 * Short-lived wind core particle that moves by adding its motion straight to its position each
 * tick and lives 40 ticks. The shared StormParticle tick looks up the rotator while it is null.
 * The particle removes itself when no source or rotator is found. Once rotating, it also removes
 * itself on an even age when it is inside a block for which method_51367 holds.
 */
package net.jaltevia.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.jaltevia.item.core_related.SimpleParticleSource;
import net.jaltevia.particle.rotator.WindCoreTornadoParticleRotator;
import net.jaltevia.wind_core.ClientWindCoreParticleSource;

/** Tornado Wind Core Particle Object. Gets rotated by {@code WindCoreTornadoParticleRotator}. */
@Environment(value=EnvType.CLIENT)
public class WindCoreTornadoParticle
extends StormParticle {
  
	//PAR.
	public WindCoreTornadoParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
		// The superclass constructor counts this particle in activeRotParticles, and setDead later
		// undoes that.
		super(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
		method_18140(spriteProvider);
	    // Replaces the max age set by the superclass.
	    method_3077(40);                   //Max age.
		method_3087(1);                    //Scale.
	}

  @Environment(value=EnvType.CLIENT)
  public static class DefaultFactory
  implements class_707<class_2400> {
    private final class_4002 spriteProvider;
    
    public DefaultFactory(class_4002 spriteProvider) {
      this.spriteProvider = spriteProvider;
    }
    
    public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
      return new WindCoreTornadoParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
    }
  }
   
  //MUTATORS.
  public class_3999 method_18122 () { return class_3999.field_17829; }
   
  //ACTION.
  //[Overrides StormParticle]
  @Override public boolean manuallySetPosFromMotion ()  { return true; }
  //[OVERRIDE]
  @Override protected boolean manualKillCondition ()  { return ((field_3866 % 2 == 0) && this.field_3851.method_8320(getPos()).method_51367()); }
   
  //HELP.
  @Override protected void getParticleRotator() {
		SimpleParticleSource source = ClientWindCoreParticleSource.getFor(this);
		// Removing the particle also decrements activeRotParticles, so it is never rotated.
		if (source == null) { setDead(); return; }
		
		WindCoreTornadoParticleRotator windCoreRotator = ClientWindCoreParticleSource.getParticleRotator(source);
		if (windCoreRotator != null) {
			rotator = windCoreRotator;
			// Always prepared with false, unlike tornado particles, which pass whether they are
			// wind particles.
			rotator.prepare(this, false);
		}
		else {
			setDead();
		}
	  }
  
  @Override public float getSpecialColorValue() { return 0; }
}

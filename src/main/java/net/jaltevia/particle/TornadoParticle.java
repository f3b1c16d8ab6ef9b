package net.jaltevia.particle;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.jaltevia.particle.rotator.base.StormParticleRotator;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.source.ClientTornadoParticleSource;
import net.jaltevia.storm.source.TornadoParticleSource;

/** Tornado Particle Wind/Funnel hybrid particle object. */
@Environment(value=EnvType.CLIENT)
public class TornadoParticle
extends StormParticle {
   
   //SPE.
  protected final float colorValue;
  private final boolean glow;
  private       int     animTime = 0; /* The animation for the fog tornado particle. */
  private final class_4002 spriteProvider;

  public TornadoParticle(class_638 clientWorld, double x, double y, double z, double vx, double vy, double vz, class_4002 spriteProvider) {
    // Constructor velocities are dropped. vy carries the tornado colour value instead, cut to an
    // int, so 2.9 becomes 2.
    super(clientWorld, x, y, z, 0, 0, 0);
    if (spriteProvider != null) { method_18140(spriteProvider); } 

    method_3077(200); //Max age.
    method_3087(1);   //Scale.
    int color = (int)vy;
    
    //Create fog tornado particles based on the color derived from the tornado.
    
    this.   colorValue = color;

    // Fire-coloured particles glow. emissOption() combines this with the parent default, and
    // TornadoWindParticle overrides it entirely.
    glow = TornadoEntity.TornadoColor.get(colorValue) == TornadoEntity.TornadoColor.FIRE;
    this.spriteProvider = spriteProvider;
  }

  @Environment(value=EnvType.CLIENT)
  public static class DefaultFactory
  implements class_707<class_2400> {
    private final class_4002 spriteProvider;
    
    public DefaultFactory(class_4002 spriteProvider) {
      this.spriteProvider = spriteProvider;
    }
    
    public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
      return new TornadoParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
    }
  }
  
  /** Gets the particle source corresponding to this particle and obtains its rotator. */
   protected void getParticleRotator() {
	   TornadoParticleSource     source = ClientTornadoParticleSource.getFor(this);
	   // Without a source or a rotator the particle dies at once instead of waiting for one.
	   if (source == null) { setDead(); return; }
	   
	   Optional<StormParticleRotator> optionalRotator = ClientTornadoParticleSource.getParticleRotator(source);
	   if (optionalRotator.isPresent()) {
		   rotator = optionalRotator.get();
		   // The flag tells the rotator whether this is a TornadoWindParticle.
		   rotator.prepare(this, this instanceof TornadoWindParticle);
	   }
	   else {
		   setDead();
	   }
   }
  
  @Override public void method_3070 () {
	  super.method_3070();
	  
	  if (isFog()) {
		  animTime++;
		  // animTime wraps after 20, so it runs from 0 to 20 and restarts. Only fog particles
		  // animate.
		  if (animTime > 20) { animTime = 0; }
		  this.method_18141(spriteProvider.method_18138(animTime, 20));
	  }
  }
  
  public class_3999 method_18122 () { return class_3999.field_17829; }
  
  //ACTION.
  //[Overrides StormParticle]
  @Override protected boolean manualKillCondition ()  { return getY() > (getCastedRotator()).getSource().getCloudY() + ((getCastedRotator()).getSource().isSpout() ? 50 : 5); }
  
  //HELP.
  @Override public float getSpecialColorValue () { return colorValue; }
  
  //[Provides specific instructions]
  @Override public boolean manuallySetPosFromMotion () { return true; }
  
  @Override protected boolean emissOption() { return (glow || super.emissOption()); }
  
  //UTILITY.
  //(Attempts to cast the provided rotator, which will be a StormParticleRotator. A bit unnecessary.)
  protected StormParticleRotator getCastedRotator() { return ((StormParticleRotator)rotator); }
  
  /** @return (boolean) Whether the particle is a fog tornado particle or a wind tornado particle. Defaults to true by default. */
  public boolean isFog () { return true; }
}

package net.jaltevia.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3999;
import net.minecraft.class_638;
import net.minecraft.class_761;
import net.jaltevia.help.BP;
import net.jaltevia.particle.block.DebrisParticle;
import net.jaltevia.particle.rotator.base.ParticleRotator;

/** Base class for particles which are required to have special capabilities. More specifically:</br>
 * - Can lerp angle Y independently.</br>
 * - obtain packed light from any position.</br>
 * - Can have unconventional rotation/motion.</br>*/
@Environment(value=EnvType.CLIENT)
public abstract class StormParticle
extends IndependentAngleParticle {
   
   /** A static value that keeps track of the global amount of rotating particles that use such logic. */
   public static int activeRotParticles = 0;
   
   //ROT.
   public ParticleRotator rotator = null;
   public boolean callUpdateSuper = true;

   //MOT.
   public double motionX = 0D;
   public double motionY = 0D;
   public double motionZ = 0D;
   
   /** Whether the particle should be rotating upwards or downwards on the Z axis. */
   public final boolean rotateZ;
   
   //SPE.
   /** Value to check off of certain aspects/variables that may be set elsewhere. */
   public boolean specialStatus= false; 

   protected StormParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
      super(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
      // Chosen once per particle and never changed afterwards.
      rotateZ = field_3840.method_43056();
      // Counts every StormParticle except DebrisParticle; method_3085 lowers it again for the same
      // set.
      if (!(this instanceof DebrisParticle)) { activeRotParticles++; }
   }
   
   //MUTATORS.
   public class_3999 method_18122 () { return class_3999.field_17829; }
   
   //ACTION.
   @Override public void method_3070 () {
	   // The parent tick runs first, so the motion set by the rotator takes effect after the
	   // inherited movement step.
	   super.method_3070();
	   
	   if (manuallySetPosFromMotion()) {
		   method_3063(field_3874 + motionX, field_3854 + motionY, field_3871 + motionZ);
		   
		   //The position was moved manually, so clear the velocity.
		   field_3852 = field_3869 = field_3850 = 0;
	   }
	   
	   //Otherwise, the particle receives its motion as velocity.
	   else {
		   // Used as velocity, the motion moves the particle during the next tick's
		   // super.method_3070().
		   field_3852 = motionX;
		   field_3869 = motionY;
		   field_3850 = motionZ;
	   }
	   
	   // On the tick the rotator is fetched, neither rotator.tick nor manualKillCondition runs;
	   // both start on the following tick.
	   if (rotator == null) { getParticleRotator(); }
	   else {
		   rotator.tick(this);
		   if (manualKillCondition()) { this.setDead(); }
	   }
   }
   
   /**
    * @return (boolean) When set to {@code true}, the particle will <b>not</b> receive motion from {@code motionX/Y/Z}.
    * Instead, the method {@code tick} will manually move the particle by those three variables.
    */
   public abstract boolean manuallySetPosFromMotion();
   
   /**
    * This condition is evalutaed at the end of {@code tick()}. If it returns {@code true}, {@code setDead()} is called.
    */
   protected abstract boolean manualKillCondition();
   
   /** Retrieves the appropriate {@code ParticleRotator} for this object in the event that it's {@code null}. */
   protected abstract void getParticleRotator();
   
   /** @return (float) Any special value to check against for color caclulations. */
   public abstract float getSpecialColorValue();
   
   @Override public int method_3068(float tint) {
	   // Full brightness while emissOption() is true. Otherwise light is sampled at the block
	   // position, and 0xFFFFFF is returned when the chunk is not loaded or the sample is 0.
	   if (emissOption()) { return 0xF000F0; }
	   
	   class_2338 blockPos = class_2338.method_49637(this.field_3874, this.field_3854, this.field_3871);
	   boolean chunkLoaded = this.field_3851.method_22340(blockPos);
	   int light = chunkLoaded ? class_761.method_23794(this.field_3851, blockPos) : 0;
	   if (light > 0) {
		   return light;
	   }
	   return 0xFFFFFF;
   }

   
   public class_1937 getWorld() {
		return this.field_3851;
	}
   
   /** @return (boolean) Whether the particle renders at full brightness. True by default. */
   protected boolean emissOption() { return true; }
   
   public int getAge() {
		return this.field_3866;
	}
   
   public void setAge(int age) {
		this.field_3866 = age;
	}
   
   public int method_3082() {
		return this.field_3847;
	}
  
   public void setGravity(float gravity) {
		this.field_3844 = gravity;
	}
   
   public void setnoClip(boolean noClip) {
		// Inverted: field_3862 being true means the particle collides.
		this.field_3862 = !noClip;
	}
   
   public float getScale() {
		return this.field_17867;
	}
   
   public void setScale(float scale) {
		this.field_17867 = scale;
	}
   
   public double getX() {
		return this.field_3874;
	}
   
   public double getY() {
		return this.field_3854;
	}
   
   public void setY(double y) {
		this.method_3063(this.field_3874, y, this.field_3871);
	}
   
   public double getZ() {
		return this.field_3871;
	}
   
   public boolean isOnGround() {
		return this.field_3845;
	}
   
   public void method_3077(int maxAge){
	    this.field_3847 = maxAge;
	}
   
   public void setDead() {
	        method_3085();
	}
   
   public boolean isDead() {
		return !this.method_3086();
	}
      
   public class_2338 getPos() {
	   return BP.of(field_3874, field_3854, field_3871);
   }
   
   @Override
	  public void method_3085 () {
	    boolean wasAlive = this.method_3086();
	    super.method_3085();
	    // Must use the same DebrisParticle check as the constructor, or activeRotParticles drifts.
	    // Only the first marking counts; the > 0 guard keeps it from going negative.
	    if (wasAlive && !(this instanceof DebrisParticle)) {
	      //LOGS THE TOTAL AMOUNT OF CURRENT ACTIVE ROTATING PARTICLES.
	      if (activeRotParticles > 0) { activeRotParticles--; }
	    }
	  }
   
   /** @return (boolean) Whether the particle is a fog tornado particle. */
  public boolean isTornadoParticlePlain () { return this instanceof TornadoParticle tornadoParticle && tornadoParticle.isFog(); }
}

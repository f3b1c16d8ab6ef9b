/*
 * Client-side falling leaf that tints itself from the block it spawns in, decides once whether
 * wind moves it, then ages, fades, spins and moves each tick. Wind-moved leaves add a scaled share
 * of ClientGlobal's wind vector to their velocity and clamp it to limits picked from the weather
 * flags; other leaves fall at a fixed vertical speed. Movement goes through an overridden move
 * that runs block collision on the vertical component only, and collision stays off for the first
 * 10 ticks. A leaf is removed once faded below 0.1 alpha, or when it stops in a block that fails
 * the leaves and fluid checks.
 */
package net.jaltevia.particle;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1163;
import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.help.BP;
import net.jaltevia.help.Materials;
import net.jaltevia.help.Utils;

import org.joml.Vector3f;

/** Falling leaf particle, tinted after the block it spawns in and optionally carried by the wind. */
@Deprecated
@Environment(value=EnvType.CLIENT)
public class LeafParticle
extends class_4003 {

   private boolean windAffected;
   /**
    * Current spin rate in radians; it starts at ±30 degrees and grows by angleIncrement / 15 each
    * tick the leaf is off the ground.
    */
   private float angleBegin;
   private final float angleIncrement;

   public LeafParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
      super(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
      windAffected = true;
      
      method_18140(spriteProvider);
      colorLeaf();
      field_3862 = false; //No clipping.
      field_3847 = 100 + clientWorld.field_9229.method_43048(40); //Max age.
      method_3087(0.15f + clientWorld.field_9229.method_43057() * 0.1f); //Scale.
      
      field_3852 = field_3869 = field_3850 = 0;
      
      this.angleBegin = (float) Math.toRadians(field_3840.method_43056() ? -30 : 30);
      // Three independent draws pick the magnitude (8 or 5 degrees) and its sign. With angleBegin
      // 0.524 and an increment of 0.1396, one tick makes the rate 0.533 and turns the leaf by
      // about 0.0355 radians.
      this.angleIncrement = field_3840.method_43056() ? (float) Math.toRadians(field_3840.method_43056() ? -8 : 8) : (float) Math.toRadians(field_3840.method_43056() ? -5 : 5);
      // Decided once, after the colour and position are set; the true assigned earlier is always
      // overwritten here.
      windAffected = shouldBeBlown();
      // Starts the leaf 0.1 below its spawn point.
      method_3063(field_3874, field_3854 - 0.1, field_3871);
   }
   
   private boolean shouldBeBlown() {
     class_2680 state = this.field_3851.method_8320(getBlockPos());
		 // A leaves block whose field_11200 property is false makes the leaf wind-driven without
		 // scanning.
		 if (state.method_26204() instanceof class_2397 && !state.method_11654(class_2397.field_11200).booleanValue())
		     return true;
	   boolean skyVisible = false;
	   class_2338.class_2339 mutable = getBlockPos().method_25503();
	   // Scans offsets 0 to 5 up the column. A block that is neither in tag field_15503 nor
	   // passable ends the scan with false, and the first position where method_8311 holds returns
	   // true. Six positions with neither result also give false.
	   for (int yOffset = 0; yOffset < 6; yOffset++) {
	     mutable.method_33098(getBlockPos().method_10264() + yOffset);
       if (!this.field_3851.method_8320(mutable).method_26164(class_3481.field_15503) && !Utils.canPassThrough(this.field_3851, mutable)) return false;
       if (this.field_3851.method_8311(mutable)) {
         skyVisible = true;
         break;
       } 
     } 
     return skyVisible;
   }
   
   @Environment(EnvType.CLIENT)
   public static class DefaultFactory
   implements class_707<class_2400> {
		 private final class_4002 spriteProvider;
		
		public DefaultFactory(class_4002 spriteProvider) {
			this.spriteProvider = spriteProvider;
	  }
		
	  public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
	    return new LeafParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
	  }
   }
   
   //MUTATORS.
   public class_3999 method_18122 () { return class_3999.field_17829; }
   
   //SENSE
   public class_2338 getBlockPos() {
		return BP.of(field_3874, field_3854, field_3871);
	}
   
   public class_243 getPos() {
		return new class_243(field_3874, field_3854, field_3871);
	}
   
   //ACTION
   @Override
	  public void method_3070 () {
	    // Stores the previous position so rendering can interpolate from it to the new one.
	    field_3858 = field_3874;
	    field_3838 = field_3854;
	    field_3856 = field_3871;
	    // Compares before incrementing, so fading starts once age has passed max age. Each tick
	    // then removes 0.02 alpha; from 1.0 that takes 46 ticks to drop below 0.1.
	    if (field_3866++ > field_3847)  {
	       float alpha = field_3841 - 0.02f;
	       method_3083(alpha); //Fade out once the particle is past its max age.
	       if (alpha < 0.1) {
	          method_3085();
	          return;
	       }
	    }
	    if (field_3866 >= 10)  {
	       // Collision stays off for ticks 0 to 9, so a freshly spawned leaf can leave the block
	       // it started in.
	       if (!field_3862) field_3862 = true; //Make the particle collide with ANYTHING on the 10th tick.
	    } else {
	       method_3087(1.1f + field_3840.method_43057() * 0.15f); //Scale.
	    }

	    if (windAffected) {
	       Vector3f windVector = ClientGlobal.getWindMovementVectorForParticle(field_3851, getPos(), null, field_3866 % 2 == 0);
	       // Horizontal wind is divided by 2 when gusty and by 10 otherwise, so a wind x of 0.5
	       // adds 0.25 or 0.05. Vertical wind is always divided by 10.
	       field_3852 += windVector.x / (ClientGlobal.gusty ? 2 : 10);
	       field_3869 += windVector.y / 10;
	       field_3850 += windVector.z / (ClientGlobal.gusty ? 2 : 10);
     	} else field_3869= -0.024f;
     
     // Spin stops while the leaf is on the ground.
     if (!field_3845) {
    	 angleBegin += angleIncrement / 15; //Change the spin speed.
    	 field_3857 = field_3839;
    	 field_3839 += angleBegin / 15; //Spin the particle.
     }
     
     //Clamp wind particles' speed to fit the wind's current strength.
     //Atm this is hardcoded to whatever's currently going on in the game.
     if (windAffected) {
    	// Horizontal limit is 0.35 under a tornado or gale, 0.15 when gusty, else 0.07. The
    	// vertical limit ignores gale: 0.15, 0.113 or 0.05.
    	double maxX = (ClientGlobal.isTornadoActive() || ClientGlobal.gale) ? 0.35D : ((ClientGlobal.gusty) ? 0.15D : 0.07F);
    	double maxY = (ClientGlobal.isTornadoActive()) ? 0.15D : ((ClientGlobal.gusty) ? 0.113D : 0.05F);
    	field_3852 = class_3532.method_15350(field_3852, -maxX, maxX);
    	field_3869 = class_3532.method_15350(field_3869, -maxY, maxY);
    	field_3850 = class_3532.method_15350(field_3850, -maxX, maxX);
     }
     
     method_3069(field_3852, field_3869, field_3850);
     
     class_2680 state = this.field_3851.method_8320(getBlockPos());
     // The leaf survives while collision is off, while the block is leaves, or while the block's
     // fluid is empty and method_51367 is false.
     if (!field_3862 || Materials.isLeaves(state) || (state.method_26227().method_15769() && !state.method_51367())) return;
     
     method_3085();
   }

	@Override
	public void method_3069(double dx, double dy, double dz) {
	  
	   double preX= dx;
	   double preY= dy;
	   double preZ= dz;
	   
	   // Collision runs only when collision is on, the delta is non-zero and its squared length is
	   // below 100 squared.
	   if (field_3862 && (dx != 0.0 || dy != 0.0 || dz != 0.0) && dx * dx + dy * dy + dz * dz < class_3532.method_33723(100.0))  {
	      class_243 vec3d = class_1297.method_20736(null, new class_243(dx, dy, dz), this.method_3064(), this.field_3851, List.of());
	      // Only the vertical component of the collided vector is kept; dx and dz pass through
	      // unchanged.
	      dy = vec3d.field_1351;
	   }
	  
	   if (dx != 0.0 || dy != 0.0 || dz != 0.0) {
	      this.method_3067(this.method_3064().method_989(dx, dy, dz));
	      this.method_3072();
	   }
	  
	   // On ground when a downward move was cut short, for example a dy of -0.05 clipped to 0.
	   this.field_3845 = preY != dy && preY < 0.0;
	  
	   if (preX != dx) this.field_3852 = 0.0;
	   if (preZ != dz) this.field_3850 = 0.0;
	   
	}
   
   //HELP
   private void colorLeaf() {
	   class_2680 state = field_3851.method_8320(getBlockPos());
	   
	   //Default colour is a grey.
	          field_3861 = 0.77F;	
	          field_3842 = 0.77F;
	          field_3859 = 0.77F;
	          
	   //If the passed BlockState is a leaf, colour the leaf appropriately to its kind.
	   if (state.method_26204() instanceof class_2397) {
	       // These three leaf blocks get a fixed green and skip the tint lookup.
	       if (state.method_26204() == class_2246.field_42731
	        || state.method_26204() == class_2246.field_28673
	        || state.method_26204() == class_2246.field_28674)  {
	          field_3861 = 0.55F;
	          field_3842 = 0.75F;
	          field_3859 = 0.2F;
	          return;
	       }
	       else {
	          // Tint index 0 is packed as 0xRRGGBB, and each channel scales the 0.77 base. For
	          // example, 0x48 red gives 0.77 × 72/255 ≈ 0.217.
	          int packedColor = class_310.method_1551().method_1505().method_1697(state, field_3851, getBlockPos(), 0);
	          field_3861 *= (packedColor >> 16 & 0xff) / 255F;
	          field_3842 *= (packedColor >> 8 & 0xff) / 255F;
	          field_3859 *= (packedColor & 0xff) / 255F;
	       }
	   }
	   else  {
	
	     // Non-leaf blocks raise the base to 0.87 before the method_4966 tint is applied, so a
	     // channel of 0xFF keeps 0.87.
	     field_3861 += 0.1F;
	     field_3842 += 0.1F;
	     field_3859 += 0.1F;
	     
	     int packedColor = class_1163.method_4966(field_3851, getBlockPos());
	     field_3861 *= (packedColor >> 16 & 0xff) / 255F;
	     field_3842 *= (packedColor >> 8 & 0xff) / 255F;
	     field_3859 *= (packedColor & 0xff) / 255F;
	   }
	}
}

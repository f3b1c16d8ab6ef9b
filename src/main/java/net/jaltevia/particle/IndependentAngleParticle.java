package net.jaltevia.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_7833;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** Very barebone particle object. Only provides concept for independent x/y/z angles through Quaternions. */
@Environment(value=EnvType.CLIENT)
public abstract class IndependentAngleParticle
extends class_4003 {

   /**
    * Angles are in degrees. Only Y keeps a previous value, so X and Z jump to their new values
    * each frame while Y can be smoothed when lerpAngleY() returns true.
    */
   public float angleX, angleY, angleZ, prevAngleY;

   protected IndependentAngleParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
      super(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
      
      //Default value.
      angleX = angleY = angleZ = prevAngleY = 0f;
   }
   
   //MUTATORS.
   @Override public void method_3083 (float alpha) { field_3841 = alpha; }
   
   public void setGreen  (float green) { field_3842 = green; }
   public void setBlue   (float blue)  { field_3859 = blue;  }
   public void setRed    (float red)   { field_3861 = red;   }
   
   //SENSE
   public float getAlpha() { return field_3841; }
   
   public float getRed()   { return field_3861; }
   public float getBlue()  { return field_3859; }
   public float getGreen() { return field_3842; }
   
   /**
    * @return Whether the particle should lerp {@code angleY}.
    */
   protected boolean lerpAngleY() { return false; }
   
   //Modified rendering code.
   @Override public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
		// Nothing is drawn while field_3866 is 5 or less, so a new particle stays invisible for
		// its first six age values.
		if (this.field_3866 <= 5) { return; }
		
		class_243 vec3d = camera.method_19326();
		// Interpolating from the previous to the current position by tickDelta keeps movement
		// smooth between ticks.
		float x = (float) (class_3532.method_16436(tickDelta, field_3858, field_3874) - vec3d.method_10216()); //Position of the particle relative to the camera.
		float y = (float) (class_3532.method_16436(tickDelta, field_3838, field_3854) - vec3d.method_10214());
		float z = (float) (class_3532.method_16436(tickDelta, field_3856, field_3871) - vec3d.method_10215());
		
		float angleY = (lerpAngleY()) ? class_3532.method_17821(tickDelta, prevAngleY, this.angleY) : this.angleY; //Angle Y is independent of the others.
		Quaternionf rotationY = class_7833.field_40715.rotationDegrees(angleY); //Create quaternions that represent our angles.
		Quaternionf rotationX = class_7833.field_40714.rotationDegrees(angleX);
		Quaternionf rotationZ = class_7833.field_40718.rotationDegrees(angleZ);
		
		// Corners span -1 to 1, so the quad is 2 * size wide; size = 0.25 gives a 0.5 block quad. They
		// are built fresh each frame because the loop changes them in place.
		Vector3f[] vector3fs = new Vector3f[] { new Vector3f(-1.0F, -1.0F, 0.0F),
						                        new Vector3f(-1.0F, 1.0F ,  0.0F),
						                        new Vector3f( 1.0F, 1.0F,   0.0F),
						                        new Vector3f( 1.0F, -1.0F,  0.0F)}; //Create vectors that represent the corners.
		float size = method_18132(tickDelta);
		
		for (int i = 0; i < 4; ++i) {
			Vector3f vector3f = vector3fs[i];

			vector3f.mul(size);      //Multiply all the corners by the particles' size.
			// Order matters: Z is applied first, then X, then Y. Quaternion rotations do not
			// commute, so swapping them changes the final orientation.
			vector3f.rotate(rotationZ); //Apply rotations to all coordinates on each vector.
			vector3f.rotate(rotationX);
			vector3f.rotate(rotationY);
			
			vector3f.add(x, y, z); //Set the vectors from the original position.
		}

		float u0 = this.method_18133(); //Render the vectors.
		float u1 = this.method_18134();
		float v0 = this.method_18135();
		float v1 = this.method_18136();
		int light = this.method_3068(tickDelta);
		
		float red =  getRed();
		float green =getGreen();
		float blue = getBlue();
		float alpha =getAlpha();
		
		//Both faces of the quad, so it is visible from either side.
		vertexConsumer.method_22912(vector3fs[0].x, vector3fs[0].y, vector3fs[0].z).method_22913(u1, v1).method_22915(red, green, blue, alpha).method_60803(light);
		vertexConsumer.method_22912(vector3fs[1].x, vector3fs[1].y, vector3fs[1].z).method_22913(u1, v0).method_22915(red, green, blue, alpha).method_60803(light);
		vertexConsumer.method_22912(vector3fs[2].x, vector3fs[2].y, vector3fs[2].z).method_22913(u0, v0).method_22915(red, green, blue, alpha).method_60803(light);
		vertexConsumer.method_22912(vector3fs[3].x, vector3fs[3].y, vector3fs[3].z).method_22913(u0, v1).method_22915(red, green, blue, alpha).method_60803(light);
		// The back face repeats the corners in reverse order, which flips the winding. Its u
		// values are swapped relative to the front face's corners.
		vertexConsumer.method_22912(vector3fs[3].x, vector3fs[3].y, vector3fs[3].z).method_22913(u1, v1).method_22915(red, green, blue, alpha).method_60803(light);
		vertexConsumer.method_22912(vector3fs[2].x, vector3fs[2].y, vector3fs[2].z).method_22913(u1, v0).method_22915(red, green, blue, alpha).method_60803(light);
		vertexConsumer.method_22912(vector3fs[1].x, vector3fs[1].y, vector3fs[1].z).method_22913(u0, v0).method_22915(red, green, blue, alpha).method_60803(light);
		vertexConsumer.method_22912(vector3fs[0].x, vector3fs[0].y, vector3fs[0].z).method_22913(u0, v1).method_22915(red, green, blue, alpha).method_60803(light);
	}
}

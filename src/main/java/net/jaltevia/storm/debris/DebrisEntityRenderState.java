/*
 * Extends class_10017 with public mutable fields only: the debris block state, spin flags, angles
 * and a rotation quaternion, with no methods of its own.
 */
package net.jaltevia.storm.debris;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_2680;

import org.joml.Quaternionf;

/**
 * What DebrisRenderer reads from a DebrisEntity on a frame.
 */
@Environment(EnvType.CLIENT)
public class DebrisEntityRenderState extends class_10017 {
    public int id;
    public boolean negativeSpin;
    public boolean shouldSpin;
    public class_2680 blockState;
    public float yaw;
    public float pitch;
    public float roll;
    public boolean worm;
    public float fakePitch;
    public float fakeYaw;
    public Quaternionf rotationProfile;
}

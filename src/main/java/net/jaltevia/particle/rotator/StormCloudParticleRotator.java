/*
 * Moves cloud particles around a tornado or cluster source and sets up their lifetime and color
 * when they attach. StormCloudParticle calls prepare once when it finds this rotator, and rotate
 * picks a path with isUsingTornadoList. The tornado path adds a swirl of fixed speed. The cluster
 * path scales speed with source strength and pushes that strength into the particle, which sets
 * its alpha target. It can also turn older clouds into a frozen wall that orbits the source at a
 * constant radius.
 */
package net.jaltevia.particle.rotator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.global.client.config.ClientCustomTornadoConfig;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.particle.clouds.StormCloudParticle;
import net.jaltevia.particle.rotator.base.StormParticleRotator;
import net.jaltevia.storm.source.TornadoParticleSource;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class StormCloudParticleRotator extends StormParticleRotator {

    public StormCloudParticleRotator(TornadoParticleSource source) {
        super(source);
    }

    @Override
    protected void rotate(StormParticle particle) {
        // Dead particles are skipped, so no motion is added after setDead.
        if(!particle.isDead()) {
            if (this.isUsingTornadoList()) {
                this.spinAsCloudsForTornado(particle);
            } else {
                this.spinAsCloudsForCluster(particle);
            }
        }
    }

    private void spinAsCloudsForTornado(StormParticle particle) {
        double dx = this.getSourcePos().method_10216() - particle.getX();
        double dz = this.getSourcePos().method_10215() - particle.getZ();
        // This is the heading from the particle to the source in degrees, shifted by -90 and then
        // wrapped into [-180, 180).
        float angle = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;

        float wrappedAngle;
        for(wrappedAngle = angle; wrappedAngle < -180.0F; wrappedAngle += 360.0F) {
        }

        while(wrappedAngle >= 180.0F) {
            wrappedAngle -= 360.0F;
        }

        // grab grows with age, e.g. age 150 gives 2 + 2 = 4, so the heading is offset by 75 + 4 -
        // 0.4 = 78.6 degrees.
        double grab = 2.0D + (particle.getAge() / 75.0F);
        wrappedAngle = (float)((double)wrappedAngle + (75.0D + grab - 0.40D));

        float cosAngle = (float)Math.cos(-wrappedAngle * 0.01745329F - 3.1415927F);
        float sinAngle = (float)Math.sin(-wrappedAngle * 0.01745329F - 3.1415927F);
        float moveSpeed = 0.055F;
        float moveX = cosAngle * moveSpeed;
        float moveZ = sinAngle * moveSpeed;

        // Each call adds a horizontal push of total size 0.055 and zeroes vertical motion.
        particle.motionX += -moveX;
        particle.motionZ += moveZ;
        particle.motionY = 0.0D;
    }

    private void spinAsCloudsForCluster(StormParticle part) {
        StormCloudParticle particle = (StormCloudParticle)part;

        float strength = this.source.getStrength();
        float min = 0.003751F;
        float max = 0.05731F;
        // Strength is clamped to 0..1 and mapped linearly between min and max, e.g. 0.5 gives
        // about 0.0305.
        float str = Math.max(0.0F, Math.min(1.0F, strength));
        float speed = min + (max - min) * str;

        // The value is written only when it changes, and the particle's alpha target then follows
        // the new strength.
        if(particle.getClusterStrength() != strength) {
            particle.setClusterStrength(strength);
        }

        if(particle.freezeOutwardMotion) {
            // A wall cloud with angleX 0, which is one of the id%9 pieces, is removed once
            // strength drops to 0.7 or below.
            if(strength <= 0.7F && particle.angleX == 0.0F) {
                particle.method_3085();
                return;
            }

            double centerX = this.getSourcePos().method_10216();
            double centerZ = this.getSourcePos().method_10215();
            double dx = particle.getX() - centerX;
            double dz = particle.getZ() - centerZ;
            double radius = Math.sqrt(dx * dx + dz * dz);
            double angle = Math.atan2(dz, dx);

            float yaw = (float)(angle * 180.0D / Math.PI) - 90.0F;

            // Yaw is set along the radius, and prevAngleY is kept for the interpolation that
            // lerpAngleY turns on.
            particle.prevAngleY = particle.angleY;
            particle.angleY = yaw;

            // Wall clouds orbit at a fixed radius: the angle advances by speed/3 radians, e.g.
            // 0.01 for a speed of 0.03, and motion is set to the offset to the new point.
            double rotationSpeed = speed / 3.0F;
            angle += rotationSpeed;

            double targetX = centerX + radius * Math.cos(angle);
            double targetZ = centerZ + radius * Math.sin(angle);

            particle.motionX = targetX - particle.getX();
            particle.motionZ = targetZ - particle.getZ();
        } else {
            double dx = this.getSourcePos().method_10216() - particle.getX();
            double dz = this.getSourcePos().method_10215() - particle.getZ();
            float angle = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;

            float wrappedAngle;
            for(wrappedAngle = angle; wrappedAngle < -180.0F; wrappedAngle += 360.0F) {
            }

            while(wrappedAngle >= 180.0F) {
                wrappedAngle -= 360.0F;
            }

            double grab = 2.0D + (particle.getAge() / 75.0F);
            wrappedAngle = (float)((double)wrappedAngle + (75.0D + grab - 0.40D));

            float cosAngle = (float)Math.cos(-wrappedAngle * 0.01745329F - 3.1415927F);
            float sinAngle = (float)Math.sin(-wrappedAngle * 0.01745329F - 3.1415927F);
            float moveX = cosAngle * speed;
            float moveZ = sinAngle * speed;

            // Conversion sets freezeOutwardMotion, so from the next call this cloud takes the
            // orbit branch, though this call still adds the swirl.
            if(this.shouldConvertToWall(particle, strength)) {
                this.convertParticleToWall(particle, strength);
            }

            particle.motionX += -moveX;
            particle.motionZ += moveZ;
        }

        // Vertical motion decays toward 0 by about 0.1 per call without overshooting, e.g. -1.5
        // reaches 0 after 15 calls.
        if (particle.motionY > 0.0D) {
            particle.motionY -= 0.10000000149011612D;
            if (particle.motionY < 0.0D) {
                particle.motionY = 0.0D;
            }
        } else if (particle.motionY < 0.0D) {
            particle.motionY += 0.10000000149011612D;
            if (particle.motionY > 0.0D) {
                particle.motionY = 0.0D;
            }
        }
    }

    private void convertParticleToWall(StormCloudParticle particle, float strength) {
        // Only ids divisible by 9 become flattened, larger, darker wall pieces with 75 taken from
        // method_3077's value, but every converted cloud is frozen.
        if (particle.id % 9 == 0) {
            particle.angleX = 0.0F;
            float maxSize = 8.0F;
            float minSize = 4.0F;
            float str = Math.max(0.7F, Math.min(1.0F, strength));
            // t maps strength 0.7..1 onto 0..1, so size runs from 4 to 8, e.g. strength 0.85 adds
            // 6 to the scale.
            float t = (str - 0.7F) / 0.3F;
            float size = minSize + (maxSize - minSize) * t;
            particle.setScale(particle.getScale() + size);

            if(size > 8.0F) {
                particle.motionY = -1.0F - particle.getWorld().method_8409().method_43057();
            }

            // Very strong sources darken wall pieces by 0.2 per channel, and the rest by 0.1.
            float colorShift = strength > 0.9F ? 0.2F : 0.1F;
            particle.method_3084(particle.getRed() - colorShift, particle.getGreen() - colorShift, particle.getBlue() - colorShift);
            particle.method_3077(particle.method_3082() - 75);
        }

        particle.freezeOutwardMotion = true;
    }

    private boolean shouldConvertToWall(StormCloudParticle particle, float strength) {
        if (particle.getClusterStrength() <= 0.7F) {
            return false;
        } else {
            // The divisor rises with strength, so stronger clusters convert sooner. At strength
            // 0.7 it is 1.2 and at 1.0 it is 2.7, so with method_3082 at 600 conversion comes
            // after age 500 versus about 222.
            float maxDiv = 2.7F;
            float minDiv = 1.2F;
            float str = Math.max(0.7F, Math.min(1.0F, strength));
            float t = (str - 0.7F) / 0.3F;
            float divisor = minDiv + (maxDiv - minDiv) * t;
            return particle.getAge() > particle.method_3082() / divisor;
        }
    }

    private short getAgeForClusterStrength() {
        float strength = this.getSource().getStrength();

        short maxAge = 600;
        short minAge = 500;

        float str = Math.max(0.0F, Math.min(1.0F, strength));
        // Stronger sources give shorter base lifetimes: strength 0 gives 600, 0.5 gives 550 and 1
        // gives 500.
        float age = minAge + (maxAge - minAge) * (1.0F - str);

        return (short)age;
    }

    private float getColorSubForClusterStrength() {
        float strength = this.getSource().getStrength();

        float maxColorSub = 0.15F;
        float minColorSub = 0.05F;

        float str = Math.max(0.0F, Math.min(1.0F, strength));
        // Stronger sources darken more, subtracting 0.05 at strength 0 and 0.15 at strength 1.
        return minColorSub + (maxColorSub - minColorSub) * str;
    }

    @Override
    public void prepare(StormParticle particle, boolean cluster) {
        if(cluster) {
            short age = this.getAgeForClusterStrength();
            // The lifetime is the base plus a random extra from method_43048(75).
            particle.method_3077(age + particle.getWorld().method_8409().method_43048(75));

            Vector3f colors = ClientGlobal.getDefaultTornadoParticleColor(this.source, particle.getWorld().method_8409(), true);
            float colorSub = this.getColorSubForClusterStrength();
            particle.method_3084(colors.x - colorSub, colors.y - colorSub, colors.z - colorSub);

            ((StormCloudParticle)particle).setClusterStrength(this.source.getStrength());
        } else {
            byte type = this.source.getTornadoType();

            short age = 850;
            // Tornado type 5 with a custom scaling at or below 0.65 uses a shorter base of 400
            // instead of 850.
            if(type == 5 && ClientCustomTornadoConfig.getScaling() <= 0.65) {
                age = 400;
            }
            particle.method_3077(age + particle.getWorld().method_8409().method_43048(75));

            Vector3f colors = ClientGlobal.getDefaultTornadoParticleColor(this.source, particle.getWorld().method_8409(), true);
            particle.method_3084(colors.x, colors.y, colors.z);
        }
    }
}

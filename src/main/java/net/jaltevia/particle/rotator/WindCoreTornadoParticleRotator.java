/*
 * Steers the client-side particles of a SimpleParticleSource wind core. prepare gives each
 * particle a random orientation, a pale blue-white colour or a fire colour, and a value for
 * method_3077. rotate then grows the particle and pushes it round the source on each call. The two
 * helpers at the end read getInfo as a pair of flags: 2 or 3 means repelling and 1 or 3 means
 * stage 5.
 */
package net.jaltevia.particle.rotator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.jaltevia.help.BP;
import net.jaltevia.item.core_related.SimpleParticleSource;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.particle.rotator.base.SimpleParticleRotator;
import net.jaltevia.storm.TornadoEntity;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class WindCoreTornadoParticleRotator extends SimpleParticleRotator {

    public WindCoreTornadoParticleRotator(SimpleParticleSource source) {
        super(source);
    }

    @Override
    public void prepare(StormParticle particle, boolean wind) {
        // Orientation and gravity match tornado funnel particles, but this particle keeps
        // collisions because setnoClip is false.
        class_5819 random = particle.getWorld().method_8409();

        particle.angleY = random.method_43048(360);
        particle.angleX = -30 - random.method_43057() - random.method_43048(8);
        particle.angleZ = random.method_43048(50) - random.method_43048(50);
        particle.setGravity(0.01F);
        particle.setnoClip(false);
        particle.setScale(0.05F);
        // Alpha falls between 0.7 and just under 0.9.
        particle.method_3083(0.7F + random.method_43057() * 0.2F);
        particle.method_3084(0.87F, 0.87F, 1.0F);

        // Add proper fire color if we're above fire.
        if(particle.getWorld().method_8510() % 1 == 0) {
            class_2338 sPos = BP.of(getSourcePos()).method_10074();
            if (particle.getWorld().method_8320(sPos).method_27852(class_2246.field_10036)) {
                // Copies the shared FIRE colour so the map entry is not changed by the jitter
                // below.
                Vector3f colors = new Vector3f(TornadoEntity.tornadoColors.get(TornadoEntity.TornadoColor.FIRE));

                float red = random.method_43057() * 0.2F * (random.method_43056() ? -1 : 1);
                red += colors.x;
                red = class_3532.method_15363(red, 0.7F, 1);

                float green = random.method_43057() * 0.5F;
                colors.set(red, green, colors.z);

                particle.method_3084(colors.x, colors.y, colors.z);
            }
        }
        // Repelling is tested first, so info 3 gets 10. Stage 5 alone gets 40, and everything else
        // gets 30.
        particle.method_3077(isRepelling() ? 10 : isStage5() ? 40 : 30);
    }

    @Override
    protected void rotate(StormParticle particle) {
        spin(particle);
        if(isStage5()) {
            // Stage 5 particles grow 0.07 per call and the rest grow 0.05.
            particle.setScale(particle.getScale() + 0.07F);
        }
        else {
            particle.setScale(particle.getScale() + 0.05F);
        }
    }

    private void spin(StormParticle particle) {

        double dx = getSourcePos().method_10216() - particle.getX();
        double dz = getSourcePos().method_10215() - particle.getZ();
        float ang = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;

        particle.angleY = ang;
        spinAroundSource(particle);
    }

    private void spinAroundSource(StormParticle particle) {
        double dx = getSourcePos().method_10216() - particle.getX();
        double dz = getSourcePos().method_10215() - particle.getZ();
        float facing = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        // Uses the sum of the square roots of |dx| and |dz| as the distance.
        double distXZ = (Math.sqrt(Math.abs(dx)) + Math.sqrt(Math.abs(dz)));


        // The loops fold any heading into [-180, 180), even one several turns out.
        while (facing < -180) {
            facing += 360;
        }

        while (facing >= 180) {
            facing -= 360;
        }

        // Example: age 75 at distXZ 5 gives (2 + 1) * 10 / 5 = 6 degrees.
        double grab = 2 + particle.getAge() / 75f;
        if(distXZ > 2)
            grab *= 10 / distXZ;


        // The base offset is 75 degrees, or -150 when repelling. grab and -0.4 are added to it.
        facing = (float) (facing + ((isRepelling() ? -150 : 75) + grab - 0.4));
        float rx = (float) Math.cos(-facing * 0.01745329F - (float) Math.PI);
        float rz = (float) Math.sin(-facing * 0.01745329F - (float) Math.PI);

        float speed = isStage5() ? 0.2f : 0.1f;


        float moveX = rx * speed;
        float moveZ = rz * speed;
        particle.motionX += -moveX;
        particle.motionZ += moveZ;
        // Every call adds the same 0.01 of lift, whatever the particle's height or age.
        particle.motionY += 0.01f;
    }

    private boolean isRepelling() {
        return source.getInfo() == 2 || source.getInfo() == 3;
    }

    private boolean isStage5() {
        return source.getInfo() == 1 || source.getInfo() == 3;
    }
}

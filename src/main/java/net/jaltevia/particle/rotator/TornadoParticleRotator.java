/*
 * Steers the client-side particles of a tornado source. prepare sets up each new particle once,
 * and rotate then updates its scale, alpha and motion on each call. Ordinary and wind particles
 * are pushed along a heading offset from the direction to the source centre by spinAroundSource.
 * DebrisParticle instances go through spinDebrisAroundSource, which lifts them, holds them on a
 * ring and finally drops them, chosen by age. Tornado type 5 reads its sizes, grab speed and
 * funnel shape from ClientCustomTornadoConfig, while other types use getStats() plus fixed
 * per-type numbers. One bit of the source UUID picks between two shape variants, so every particle
 * of one tornado agrees.
 */
package net.jaltevia.particle.rotator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.global.client.config.ClientCustomTornadoConfig;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.particle.TornadoParticle;
import net.jaltevia.particle.TornadoWindParticle;
import net.jaltevia.particle.block.DebrisParticle;
import net.jaltevia.particle.rotator.base.StormParticleRotator;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.source.TornadoParticleSource;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class TornadoParticleRotator extends StormParticleRotator {

    /**
     * Counts particles given specialStatus after the source is removed. Nothing shown resets it,
     * so this rotator flags at most one particle in its lifetime.
     */
    private int fallenParticles = 0;

    public TornadoParticleRotator(TornadoParticleSource source) {
        super(source);
    }

    /**
     * Chooses settings for one of three kinds: wind particles, ordinary funnel particles, or
     * debris (a DebrisParticle passed with wind false). customSmall holds for type 5 with
     * configured scaling at or below 0.55, and it shortens the values passed to method_3077.
     */
    @Override
    public void prepare(StormParticle particle, boolean wind) {

        class_5819 random = particle.getWorld().method_8409();
        boolean customSmall = getSource().getTornadoType() == 5 && ClientCustomTornadoConfig.getScaling() <= 0.55F;
        boolean debris = !wind && particle instanceof DebrisParticle;

        if (!debris) {
            if(wind) {
                // The random float lies in [0, 1), so wind scale falls between 0.8 and just under
                // 1.2.
                particle.setScale(0.8F + 0.4F * random.method_43057());

                if(customSmall) {
                    // Small custom funnels pass 10 to 29 to method_3077. All other wind particles
                    // pass 50 to 99.
                    particle.method_3077(10 + random.method_43048(20));
                }
                else {
                    particle.method_3077(50 + random.method_43048(50));
                }

                particle.method_3084(1.0F, 1.0F, 1.0F);
            }
            else {
                // customSmall is tested before isSpout, so a small custom spout still gets 50.
                // Otherwise a spout gets 200 and any other source gets 100.
                particle.method_3077(customSmall ? 50 : (getSource().isSpout() ? 200 : 100));

                // Starts from the default colour. If getSpecialColorValue maps to no TornadoColor,
                // color is null and that default stays.
                Vector3f colors = ClientGlobal.getDefaultTornadoParticleColor(source, random, false);
                var color = TornadoEntity.TornadoColor.get(particle.getSpecialColorValue());

                if(color != null) {
                    if(color == TornadoEntity.TornadoColor.UNIQUE_FLARE) {
                        // For UNIQUE_FLARE, a default that is at least 1 in every channel is
                        // replaced by three independent random channels. Any other default has 0.2
                        // added to each channel. Both paths pass each channel through method_15363
                        // with 0.1 and 1.
                        if(colors.x >= 1 && colors.y >= 1 && colors.z >= 1) {
                            colors.set(class_3532.method_15363(random.method_43057(), 0.1F, 1), class_3532.method_15363(random.method_43057(), 0.1F, 1), class_3532.method_15363(random.method_43057(), 0.1F, 1));
                        }
                        else {
                            colors.set(class_3532.method_15363(colors.x + 0.2F, 0.1F, 1), class_3532.method_15363(colors.y + 0.2F, 0.1F, 1), class_3532.method_15363(colors.z + 0.2F, 0.1F, 1));
                        }
                    }
                    else {
                        Vector3f mappedColors = TornadoEntity.tornadoColors.get(color);
                        if(color == TornadoEntity.TornadoColor.FIRE && mappedColors != null) {
                            // A copy, so the shared FIRE colour stays as it is.
                            colors = mappedColors = new Vector3f(mappedColors);
                            // Red moves by up to 0.2 in either direction from the mapped red, then
                            // goes through method_15363 with 0.7 and 1. Green is replaced by a
                            // random value below 0.5, and blue keeps the mapped value.
                            float red = random.method_43057() * 0.2F * (random.method_43056() ? -1 : 1);
                            red += colors.x;
                            red = class_3532.method_15363(red, 0.7F, 1);

                            float green = random.method_43057() * 0.5F;
                            colors.set(red, green, colors.z);
                        }
                        colors = mappedColors != null ? mappedColors : colors;
                    }
                }

                particle.method_3084(colors.x, colors.y, colors.z);
                // Funnel particles start at 0.04. rotate then adds at least 0.1 to the scale on
                // each call, so growth comes almost entirely from rotate.
                particle.setScale(0.04F);
            }

            // angleY is a whole number from 0 to 359. angleX is -30 minus a float below 1 minus an
            // int from 0 to 7, so it lies in (-38, -30]. angleZ is the difference of two ints
            // below 50, so it ranges from -49 to 49.
            particle.angleY = random.method_43048(360);
            particle.angleX = -30 - random.method_43057() - random.method_43048(8);
            particle.angleZ = random.method_43048(50) - random.method_43048(50);
            particle.setGravity(0.01F);
        }
        else {
            // Debris restarts at age 0, gets 500 from method_3077 and has the heavier gravity
            // 0.08. Its colour, scale and angles are left as they were.
            particle.setAge(0);
            particle.method_3077(500);
            particle.setGravity(0.08F);
        }

        particle.setnoClip(true);
    }

    /**
     * Does nothing for dead particles. The cast means every particle given to this rotator must be
     * a TornadoParticle, or a ClassCastException is thrown. Non-debris particles drift, fade and,
     * unless they are wind, grow. After that, every live particle is steered, or it is flagged
     * once the source is gone.
     */
    @Override
    public void rotate(StormParticle p) {

        TornadoParticle particle = (TornadoParticle) p;
        boolean wind = particle instanceof TornadoWindParticle;
        boolean debris = particle instanceof DebrisParticle;
        if(!particle.isDead()) {

            if(!debris) {
                // rotateZ sets the direction of a 0.1 degree drift. While the source exists, spin
                // later overwrites angleY for non-debris, so the drift only lasts once the source
                // is removed.
                if(particle.rotateZ) {
                    particle.angleY = (float) (particle.angleY - 0.1D);
                }
                else {
                    particle.angleY = (float) (particle.angleY + 0.1D);
                }

                // The fade window is 2 ticks for small custom funnels and 20 for everything else.
                // The same condition sets customSmall in prepare.
                float ticksFade = (source.getTornadoType() == 5 && ClientCustomTornadoConfig.getScaling() <= 0.55F ? 2 : 20);

                if (particle.getAge() < ticksFade) {
                    // Fade-in passes age / ticksFade through method_15363 with 0 and maxA. Wind
                    // particles take maxA from their special colour value divided by 10, so a
                    // value of 7 gives 0.7. Example: age 10 with ticksFade 20 gives 0.5 before
                    // that call.
                    float maxA = (wind ? particle.getSpecialColorValue() / 10f : 0.9f);
                    particle.method_3083(class_3532.method_15363(particle.getAge() / ticksFade, 0F, maxA));
                } else if (!source.isDemonic() && particle.getAge() > particle.method_3082() - ticksFade) {
                    float count = particle.getAge()  - (particle.method_3082() - ticksFade);
                    float val = (ticksFade - count) / ticksFade;
                    particle.method_3083(val);
                }

                if (!wind) {
                    // Takes the lowest bit of the UUID's high 64 bits, so every particle of one
                    // tornado sees the same shape variant.
                    boolean isClassicShape = (source.getUuid().getMostSignificantBits() & 1) == 0;

                    // The base growth is 0.1 per call. Each type adds bonuses inside strict age
                    // bands, so the edge ages (for example exactly 30 or 53) get no bonus.
                    float inc = 0.1F;
                    switch (source.getTornadoType()) {
                        case 0 -> {
                            // Once a type 0 source is removed, the particle ages one extra tick
                            // per call. The break leaves the switch, so only the base 0.1 is
                            // added.
                            if (source.isRemoved()) {
                                p.setAge(p.getAge() + 1);
                                break;
                            }
                            if (isClassicShape) {
                                // Classic type 0 grows 0.1 + 1.2 + 0.1 = 1.4 per call at ages 66
                                // to 69 and 0.2 at the other ages from 31 to 79. The other variant
                                // grows 0.2 at ages 51 to 89.
                                if (p.getAge() > 65 && p.getAge() < 70)
                                    inc += 1.2F;

                                inc += p.getAge() > 30 && p.getAge() < 80 ? 0.1F : 0;
                            } else inc += p.getAge() > 50 && p.getAge() < 90 ? 0.1F : 0;
                        }

                        // Type 1 example: age 45 grows 0.25, age 55 grows 0.3, and age 50 grows
                        // only the base 0.1.
                        case 1 -> {
                            inc += p.getAge() > 40 && p.getAge() < 50 ? 0.15F : 0;
                            if (p.getAge() > 50 && p.getAge() < 65)
                                inc += 0.2F;
                        }

                        case 2 -> {
                            inc += p.getAge() > 30 && p.getAge() < 53 ? 0.25F : 0;
                            if (p.getAge() > 10 && p.getAge() < 30)
                                inc += 0.1F;

                        }
                        case 3 -> {
                            inc += p.getAge() > 30 && p.getAge() < 53 ? 0.3F : 0;
                            if (!isClassicShape && p.getAge() < 10)
                                inc += 0.3F;
                            if (isClassicShape && p.getAge() > 10 && p.getAge() < 30)
                                inc += 0.2F;
                        }
                        // Bands can stack. A classic type 4 particle at age 45 grows 0.1 + 0.3 +
                        // 0.3 = 0.7.
                        case 4 -> {
                            inc += p.getAge() > 30 && p.getAge() < 53 ? 0.3F : 0F;
                            if (p.getAge() < 10)
                                inc += 0.12F;
                            if (p.getAge() > 10 && p.getAge() < 30)
                                inc += 0.25F;
                            if (p.getAge() > 40 && p.getAge() < 50)
                                inc += isClassicShape ? 0.3F : 0.25F;
                        }
                        // Uses the same age bands as type 4, but the amounts come from the config.
                        // Bottom covers ages below 10, mid 11 to 29, base 31 to 52 and top 41 to
                        // 49, so base and top overlap.
                        case 5 -> {
                            float baseIncrease = ClientCustomTornadoConfig.getBaseParticleSizeIncrease();
                            float bottomIncrease = ClientCustomTornadoConfig.getBottomParticleSizeIncrease();
                            float midIncrease = ClientCustomTornadoConfig.getMidParticleSizeIncrease();
                            float topIncrease =  ClientCustomTornadoConfig.getTopParticleSizeIncrease();

                            inc += p.getAge() > 30 && p.getAge() < 53 ? baseIncrease : 0;
                            if (p.getAge() < 10)
                                inc += bottomIncrease;
                            if (p.getAge() > 10 && p.getAge() < 30)
                                inc += midIncrease;
                            if (p.getAge() > 40 && p.getAge() < 50)
                                inc += topIncrease;
                        }
                    }
                    particle.setScale(particle.getScale() + inc);
                }
            }

            // Steering continues only while the source exists. After removal no motion is added
            // here, and only the first particle to reach this branch gets specialStatus.
            if(!source.isRemoved()) {
                spin(particle, debris);
            }
            else {
                if(fallenParticles < 1) {
                    fallenParticles++;
                    particle.specialStatus = true;
                }
            }
        }
    }

    /**
     * ang is the heading from the particle to the source centre in degrees, minus 90. Only
     * non-debris particles take it as angleY, and debris keeps its own angle.
     */
    private void spin(StormParticle particle, boolean debris) {

        double dx = getSourcePos().method_10216() - particle.getX();
        double dz = getSourcePos().method_10215() - particle.getZ();
        float ang = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;

        if(!debris) {
            particle.angleY = ang;
            spinAroundSource(particle);
        }
        else {
            spinDebrisAroundSource(particle);
        }
    }

    /**
     * Adds one call's worth of motion to a non-debris particle. Without stats it leaves motion
     * unchanged.
     */
    private void spinAroundSource(StormParticle particle) {
        if(this.getStats() == null)
            return;

        double maxHeight = 60.0D;
        double radius = 10.0D;
        byte type = getSource().getTornadoType();
        // Type 5 and above use the configured scaling and type 0 or 1 uses the stats. Types 2, 3
        // and 4 are overridden with 1.7, 3.0 and 4.7, which later turn the heading by -17, -30 and
        // -47 degrees.
        double scaling = type > 4 ? ClientCustomTornadoConfig.getScaling() : this.getStats().scaling;
        if (type == 4) scaling = 4.7f;
        if (type == 3) scaling = 3.0f;
        if (type == 2) scaling = 1.7f;
        double dx = getSourcePos().method_10216() - particle.getX();
        double dz = getSourcePos().method_10215() - particle.getZ();
        // Height above the source. A particle below it counts as 1 and one above 60 counts as 60,
        // so the height factor (60 - distY) / 60 lies between 0 and 59/60.
        double distY = particle.getY() - getSourcePos().method_10214();
        if(distY < 0.0D)
            distY = 1.0D;

        if(distY > maxHeight)
            distY = maxHeight;

        float facing = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        // Folds the heading into [-180, 180). Java's % keeps the sign of the dividend, so both
        // directions need checking.
        float wrappedFacing = facing % 360.0F;

        if (wrappedFacing >= 180.0F)
            wrappedFacing -= 360.0F;
        else if (wrappedFacing < -180.0F)
            wrappedFacing += 360.0F;

        // Uses the sum of |dx| and |dz| rather than the Euclidean distance.
        double distXZS = Math.abs(dx) + Math.abs(dz);
        // Example: a non-wind particle at age 0 has resistance 5, so at distY 30 intensity is 10 /
        // 5 * 0.5 = 1.
        double intensity = (10.0F / (this.getParticleResistance(particle)) * (Math.abs(maxHeight - distY) / maxHeight));
        float liftY = 0.0F;
        liftY += this.getStats().liftSpeed / (this.getParticleResistance(particle) / 2);

        // Beyond 25, intensity is multiplied by 10 / sqrt(distance). At a distance of 100 that
        // factor is exactly 1.
        if(distXZS > 25)
            intensity *= radius / Math.sqrt(distXZS);

        float grabRate = source.getStats().grabSpeed;
        if (type > 4) grabRate = ClientCustomTornadoConfig.getGrabSpeed();

        // Spouts skip every per-type adjustment. Type 0 has no case, so it keeps the general
        // intensity and grabRate.
        if(!source.isSpout()) {
            boolean isClassicShape = (source.getUuid().getMostSignificantBits() & 1) == 0;
            switch (type) {
                case 1 -> {
                    if (!source.isDemonic()) {
                        // The negative offsets turn the heading angle down by that many degrees.
                        // For young particles grabRate is divided, which slows the sideways push.
                        intensity += isClassicShape ? -16 : -22;
                        if (particle.getAge() < 30)
                            grabRate = (float) (grabRate / (isClassicShape ? 1.8 : 2.2));
                    } else {
                        intensity += particle.getAge() < 60 ? -3 : 0;
                        if (particle.getAge() < 30)
                            grabRate *= 1.2;
                    }
                }
                case 2 -> {
                    if (!source.isDemonic()) {
                        intensity += isClassicShape ? -26 : -33;
                        if (particle.getAge() < 30)
                            grabRate = (float) (grabRate / (isClassicShape ? 1.4 : 1.8f));
                    } else {
                        intensity += particle.getAge() < 20 ? -10 : 0;
                        if (particle.getAge() > 40)
                            grabRate *= 2.5;
                    }
                }
                case 3 -> {
                    if (!source.isDemonic()) {
                        intensity += -30;
                        if (particle.getAge() < 20)
                            grabRate /= isClassicShape ? 2.0f : 1.3f;
                        else if (particle.getAge() > 20)
                            intensity += 30D;
                    } else {
                        intensity += -30;
                        if (particle.getAge() < 20)
                            grabRate /= 1.1f;
                        else if (particle.getAge() > 20)
                            intensity += 50D;
                    }
                }
                case 4 -> {
                    if (!source.isDemonic()) {
                        intensity += isClassicShape ? -30 : -45;
                        if (particle.getAge() < 20)
                            grabRate /= 2f;
                        else if (particle.getAge() > 20)
                            intensity += isClassicShape ? 30D : 45D;
                    } else {
                        intensity += -30;
                        if (particle.getAge() < 20)
                            grabRate /= 2.0f;
                        else if (particle.getAge() > 20)
                            intensity += 70D;
                    }
                }
                case 5 -> {
                    // Type 5 subtracts the configured width from the angle. Before age 30 it
                    // divides grabRate by the pointedness, and after age 30 it adds back width *
                    // tightening * 1.2. Example: width 20 and tightening 1 give -20, then +24 once
                    // the particle is past age 30.
                    short funnelWidth = ClientCustomTornadoConfig.getFunnelWidth();
                    byte funnelPointedness = ClientCustomTornadoConfig.getFunnelPointedness();
                    float funnelTightening = funnelWidth * (ClientCustomTornadoConfig.getFunnelTightening() * 1.2f);

                    intensity += -funnelWidth;
                    if (particle.getAge() < 30)
                        grabRate /= funnelPointedness;
                    else if (particle.getAge() > 30)
                        intensity += funnelTightening;
                }
            }
        }

        // The heading offset is 75 + intensity - 10 * scaling degrees. With intensity 1 and
        // scaling 3 that gives 75 + 1 - 30 = 46. The factor 0.01745329 converts degrees to
        // radians, and the -PI flips the direction.
        wrappedFacing = (float) (wrappedFacing + (75D + intensity - 10F * scaling));
        float rx = (float) Math.cos(-wrappedFacing * 0.01745329F - (float) Math.PI);
        float rz = (float) Math.sin(-wrappedFacing * 0.01745329F - (float) Math.PI);
        // grabRate is the length of the horizontal step. X takes the opposite sign of rz's factor
        // so the pair forms a rotation of the heading.
        float moveX = rx * -grabRate;
        float moveZ = rz * grabRate;

        // Strength 100 leaves lift as it is, and strength 50 halves it.
        liftY *= getSource().getStrength() / 100f;

        // Adds to the existing motion, so the pushes build up across calls.
        particle.motionX += moveX;
        particle.motionZ += moveZ;
        particle.motionY += liftY;
    }

    /**
     * Resistance starts at 1.4 for wind particles and 5 for all others, and it rises by 1 every
     * 200 ticks of age. At age 100 that gives 1.9 and 5.5, so older particles get less intensity
     * and less lift.
     */
    private float getParticleResistance(StormParticle particle) {
        boolean wind = particle instanceof TornadoWindParticle;

        if (wind) {
            return 1.4F + (particle.getAge() / 200f);
        }

        return 5.0F + (particle.getAge() / 200f);
    }


    /**
     * Leaves debris untouched when stats are null or the particle is in water. Up to age ageR,
     * debris is lifted and swirled. From ageR to 260 it is held in height and orbits if it is
     * outside the ring. After 260 it falls, and it is pulled inward while outside the ring.
     */
    private void spinDebrisAroundSource(StormParticle particle) {
        if(this.getStats() != null) {
           DebrisParticle debris = (DebrisParticle) particle;
            if (!debris.inWater) {
                double maxHeight = 60.0;
                byte type = getSource().getTornadoType();
                double scaling = type > 4 ? ClientCustomTornadoConfig.getScaling() : this.getStats().scaling;

                // Types 3 and 4 override scaling here with 2.2 and 2.7, which differ from the
                // values used for funnel particles.
                if (type == 4) scaling = 2.7f;
                if (type == 3) scaling = 2.2f;

                double dx = getSourcePos().method_10216() - particle.getX();
                double dz = getSourcePos().method_10215() - particle.getZ();
                // Squared horizontal distance, compared with ringDist squared so that no square
                // root is needed.
                double distXZS = dx * dx + dz * dz;
                double ringDist;
                float debrisMaxRotBend;
                short ageR;



                // Reads getTornadoTypeForRotator, not getTornadoType. The default branch covers
                // type 1 and any other value.
                switch (source.getTornadoTypeForRotator()) {
                    default -> {
                        debrisMaxRotBend = 0.05f;
                        ringDist = 42.0D;
                        ageR = 80;
                    }
                    case 0 -> {
                        ringDist = 32.0D;
                        debrisMaxRotBend = 0.02f;
                        ageR = 90;
                    }

                    case 2 -> {
                        debrisMaxRotBend = 0.1f;
                        ringDist = 52.0D;
                        ageR = 70;
                    }

                    case 3 -> {
                        debrisMaxRotBend = 0.2f;
                        ringDist = 58.0D;
                        ageR = 75;

                    }
                    case 4 -> {
                        debrisMaxRotBend = 0.5f;
                        ringDist = 64.0D;
                        ageR = 85;

                    }

                }

                boolean down = false;
                boolean suspend = false;
                float mult = 1;
                if (particle.getAge() > ageR) {
                    if (particle.getAge() > 260) {
                        down = true;
                    }

                    else {
                        suspend = true;
                        // Outside the ring, motion is set rather than added. It becomes the exact
                        // step to the point grabSpeed / 2 radians further round the same radius,
                        // with no vertical motion, and the method returns early. Example:
                        // grabSpeed 0.2 advances 0.1 rad, about 5.7 degrees, per call.
                        if (distXZS > ringDist * ringDist) {
                            double centerX = getSourcePos().method_10216();
                            double centerZ = getSourcePos().method_10215();

                            double dxx = particle.getX() - centerX;
                            double dzz = particle.getZ() - centerZ;
                            double rad = Math.sqrt(dxx * dxx + dzz * dzz);
                            double angle = Math.atan2(dzz, dxx);
                            float angleDeg = (float) (angle * 180.0D / Math.PI) - 90.0F;

                            particle.prevAngleY = particle.angleY;
                            particle.angleY = angleDeg;

                            double rotationSpeed = source.getStats().grabSpeed / 2F;
                            angle += rotationSpeed;

                            double targetX = centerX + rad * Math.cos(angle);
                            double targetZ = centerZ + rad * Math.sin(angle);

                            particle.motionX = targetX - particle.getX();
                            particle.motionZ = targetZ - particle.getZ();
                            particle.motionY = 0;

                            return;
                        }
                        // A suspended particle inside the ring skips the orbit and gets a
                        // horizontal push 2.5 times stronger.
                        mult = 2.5f;
                    }
                }




                double distY = particle.getY() - getSourcePos().method_10214();
                if (distY < 0.0D)
                    distY = 1.0D;

                if (distY > maxHeight)
                    distY = maxHeight;

                float facing = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
                float wrappedFacing = facing % 360.0F;

                if (wrappedFacing >= 180.0F)
                    wrappedFacing -= 360.0F;
                else if (wrappedFacing < -180.0F)
                    wrappedFacing += 360.0F;

                // Unlike funnel particles, debris intensity grows with age. Example: age 200 at
                // distY 30 gives (1 + 1) * 0.5 = 1.
                double intensity = ((1 + particle.getAge() / 200f) * (Math.abs(maxHeight - distY) / maxHeight));

                // Debris gets an extra 0.01 lift for its first 10 ticks.
                float liftY = particle.getAge() < 10 ? 0.01F : 0.0F;
                liftY += this.getStats().liftSpeed / (this.getParticleResistance(particle) / 2);

                // Stats-driven debris grabs 0.05 slower than the stats grabSpeed. Type 5 and above
                // use the configured speed with no reduction.
                float grabRate = source.getStats().grabSpeed - 0.05F;
                if (type > 4) grabRate = ClientCustomTornadoConfig.getGrabSpeed();

                wrappedFacing = (float) (wrappedFacing + (75D + intensity - 10F * scaling));
                float rx = (float) Math.cos(-wrappedFacing * 0.01745329F - (float) Math.PI);
                float rz = (float) Math.sin(-wrappedFacing * 0.01745329F - (float) Math.PI);
                float moveX = rx * -grabRate;
                float moveZ = rz * grabRate;



                liftY *= getSource().getStrength() / 100f;



                // Falling debris loses 0.08 of vertical motion per call. Suspended debris moves
                // its vertical motion 0.1 toward zero without passing it, so 0.25 becomes 0.15 and
                // 0.05 becomes 0. Other debris is lifted only while at or below the cloud height.
                if (down) {
                    particle.motionY -= 0.08f;
                } else if (suspend) {
                    if (particle.motionY > 0) {
                        particle.motionY -= 0.1f;
                        if (particle.motionY < 0) particle.motionY = 0;
                    } else if (particle.motionY < 0) {
                        particle.motionY += 0.1f;
                        if (particle.motionY > 0) particle.motionY = 0;
                    } else particle.motionY = 0;
                } else if (particle.getY() <= source.getCloudY()) {
                    particle.motionY += liftY;
                }

                // Falling debris outside the ring is pulled toward the centre along a unit vector
                // scaled by debrisMaxRotBend, for example 0.5 per call for rotator type 4, and
                // gets no swirl. Its vertical change above has already been applied.
                if (down && distXZS > ringDist * ringDist) {
                    double distXZ = Math.sqrt(distXZS);
                    double pullX = dx / distXZ;
                    double pullZ = dz / distXZ;
                    double pullStrength = debrisMaxRotBend;

                    particle.motionX += pullX * pullStrength;
                    particle.motionZ += pullZ * pullStrength;
                    return;
                }

                else {
                    moveX *= mult;
                    moveZ *= mult;

                }

                particle.motionX += moveX;
                particle.motionZ += moveZ;
            }
            }
    }


}

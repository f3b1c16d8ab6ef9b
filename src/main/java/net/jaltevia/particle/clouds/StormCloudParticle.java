/*
 * A client-side cloud particle that attaches itself to a tornado or cluster source on its first
 * tick and is then moved by that source's rotator. The constructor uses the y-velocity argument
 * only as a cluster marker and starts the particle fully transparent. After a rotator is found,
 * each tick settles angleX back to 90, grows field_17867, and fades alpha toward targetAlpha,
 * which the rotator changes through setClusterStrength. It can also kill clouds that sit inside
 * blocks. freezeOutwardMotion is public so the rotator can switch a cloud into its wall mode.
 */
package net.jaltevia.particle.clouds;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.jaltevia.config.ModConfig;
import net.jaltevia.help.Utils;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.particle.rotator.base.StormParticleRotator;
import net.jaltevia.storm.source.ClientClusterParticleSource;
import net.jaltevia.storm.source.ClientTornadoParticleSource;
import net.jaltevia.storm.source.TornadoParticleSource;

@Environment(EnvType.CLIENT)
public class StormCloudParticle extends StormParticle {

    private int animTime = 0;

    private final class_4002 spriteProvider;

    private final boolean isForCluster;

    public boolean freezeOutwardMotion = false;

    public final short id;

    public final byte frameTime;

    private float clusterStr = 1.0F;

    private float targetAlpha = 1.0F;

    protected StormCloudParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double marker, double velocityZ, class_4002 spriteProvider) {
        // super always gets a y-velocity of 0.0, so the marker value never becomes motion.
        super(clientWorld, x, y, z, velocityX, 0.0, velocityZ);

        this.method_18140(spriteProvider);
        this.field_17867 = 18.0F;
        // angleX starts at 90 tilted by the difference of two random draws, e.g. draws of 40 and
        // 12 give 118; method_3070 later eases it back to 90.
        this.angleX = 90 + this.field_3840.method_43048(60) - this.field_3840.method_43048(60);
        this.field_3847 = 20;
        this.angleZ = this.field_3840.method_43056() ? 0 : 180;
        this.angleY = this.field_3840.method_43048(360);
        this.angleZ = this.field_3840.method_43048(360);

        this.field_3862 = false;

        // Alpha starts at 0, and method_3070 raises it by 0.05 per tick toward targetAlpha, so new
        // clouds fade in.
        this.method_3083(0.0F);

        this.spriteProvider = spriteProvider;
        // a y-velocity of -100 marks a cloud that belongs to a cluster
        this.isForCluster = (int)marker == -100;
        // id is random and not guaranteed unique. It staggers the cluster distance check across
        // ticks and decides, in the rotator, which clouds become wall pieces.
        this.id = (short)this.field_3840.method_43048(32000);

        // Cluster clouds add a random amount to the frame time so their animations drift apart,
        // while tornado clouds always use 30.
        this.frameTime = (byte)(this.isForCluster ? (30 + clientWorld.field_9229.method_43048(30)) : 30);
    }

    @Environment(EnvType.CLIENT)
    public static class DefaultFactory implements class_707<class_2400> {

        private final class_4002 spriteProvider;

        public DefaultFactory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new StormCloudParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }

    public float getClusterStrength() {
        return this.clusterStr;
    }

    /**
     * Strength above 0.7 targets full alpha. Otherwise the target is strength + 0.1 clamped to
     * 0.3..1, e.g. 0.5 gives 0.6 and 0.1 gives 0.3.
     */
    public void setClusterStrength(float str) {
        this.clusterStr = str;

        if(str > 0.7) {
            this.targetAlpha = 1.0F;
        } else {
            this.targetAlpha = Math.clamp(this.clusterStr + 0.1F, 0.3F, 1.0F);
        }
    }

    @Override
    public void method_3070() {
        super.method_3070();

        if(this.rotator == null) {
            // With no rotator yet it looks one up, and that lookup kills the particle if no source
            // or rotator is found.
            this.getParticleRotator();
        } else {
            if(this.getCastedRotator().getSource().isRemoved()) {
                // Once the source is removed, field_3866 gains an extra 2 on every tick.
                this.field_3866 += 2;
            } else if(this.isForCluster && (this.field_3866 + this.id) % 20 == 0 &&
                      Utils.squaredDistanceXZ(this.field_3874, this.field_3871, this.getCastedRotator().getSource().getEmitter()) > 172.0D * 172.0D) {
                // This runs only on ticks where field_3866 + id is a multiple of 20, so clouds
                // spread the check out. A cluster cloud more than 172 units from the emitter in XZ
                // is removed, compared squared.
                this.method_3085();
            }

            if (!this.freezeOutwardMotion) {
                // The tilt settles and the size grows only once field_3866 passes
                // method_3082()/1.7, e.g. past about 588 for 1000.
                if (this.field_3866 > (double) this.method_3082() / 1.7) {
                    if (this.angleX > 90.0F || this.angleX < 90.0F) {
                        if (this.angleX > 90.0F) {
                            // A random step moves angleX toward 90, and the clamp stops it
                            // overshooting.
                            this.angleX -= (float) (1 + this.field_3840.method_43048(4));
                            if (this.angleX < 90.0F) {
                                this.angleX = 90.0F;
                            }
                        } else if (this.angleX < 90.0F) {
                            this.angleX += (float) (1 + this.field_3840.method_43048(4));
                            if (this.angleX > 90.0F) {
                                this.angleX = 90.0F;
                            }
                        }
                    }

                    // field_17867 grows by 0.1 per tick from its start of 18 until it reaches
                    // about 24.
                    if (this.field_17867 < 24.0F) {
                        this.field_17867 += 0.1F;
                    }
                }
            } else {
                // Frozen wall clouds keep growing by 0.05 per tick with no cap.
                this.field_17867 += 0.05F;
            }

            // alpha change
            if(this.field_3841 < this.targetAlpha) {
                this.method_3083(this.field_3841 + 0.05F);
                // The clamp after the 0.05 step keeps field_3841 from passing targetAlpha, e.g.
                // 0.58 with a target of 0.6 ends at 0.6, not 0.63.
                this.field_3841 = class_3532.method_15363(this.field_3841, 0.0F, this.targetAlpha);
            } else if(this.field_3841 > this.targetAlpha) {
                this.method_3083(this.field_3841 - 0.05F);
                this.field_3841 = class_3532.method_15363(this.field_3841, this.targetAlpha, 1.0F);
            }

            // On every fifth value of field_3866, if the config forbids persisting through blocks,
            // a cloud whose position fails both method_8311 and Utils.canPassThrough is killed.
            if (!ModConfig.getTornadoCloudsPersistThroughBlocks() && this.field_3866 % 5 == 0) {
                class_2338 pos = this.getPos();
                if (!this.field_3851.method_8311(pos) && !Utils.canPassThrough(this.field_3851, pos)) {
                    this.setDead();
                }
            }
        }

        ++this.animTime;
        // animTime cycles from 0 to frameTime inclusive, and the sprite is chosen from animTime
        // over frameTime.
        if (this.animTime > this.frameTime) {
            this.animTime = 0;
        }

        this.method_18141(this.spriteProvider.method_18138(this.animTime, this.frameTime));
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    protected void getParticleRotator() {
        // Cluster and tornado clouds use different source registries and tell prepare which kind
        // they are. If no source or rotator is found, the particle dies instead of staying without
        // one.
        if (this.isForCluster) {
            TornadoParticleSource source = ClientClusterParticleSource.getFor(this);
            if (source != null) {
                Optional<StormParticleRotator> optionalRotator = ClientClusterParticleSource.getCloudRotator(source);
                if(optionalRotator.isPresent()) {
                    this.rotator = optionalRotator.get();
                    this.rotator.prepare(this, true);
                    return;
                }
            }

            this.setDead();
        } else {
            TornadoParticleSource source = ClientTornadoParticleSource.getFor(this);
            if (source != null) {
                Optional<StormParticleRotator> optionalRotator = ClientTornadoParticleSource.getCloudRotator(source);
                if(optionalRotator.isPresent()) {
                    this.rotator = optionalRotator.get();
                    this.rotator.prepare(this, false);
                    return;
                }
            }

            this.setDead();
        }
    }

    @Override
    protected boolean manualKillCondition() {
        return false;
    }

    @Override
    public float getSpecialColorValue() {
        return 0.0F;
    }

    @Override
    public boolean manuallySetPosFromMotion() {
        return false;
    }

    protected StormParticleRotator getCastedRotator() {
        return (StormParticleRotator)this.rotator;
    }

    @Override
    protected boolean lerpAngleY() {
        // The Y angle is interpolated only for frozen wall clouds, whose yaw the rotator sets on
        // each call.
        return this.freezeOutwardMotion;
    }
}

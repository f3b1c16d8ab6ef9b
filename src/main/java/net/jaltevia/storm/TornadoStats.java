/*
 * Holds the tuning values for one tornado type: speed, grabbing and lifting, particles, path size,
 * duration, clouds, sound range and dispeller resistance. create builds a new instance and fills
 * it through the stage's fill method, while get and getFrom return the shared instances kept in
 * WeatherClassic, and reinit refills an existing instance in place. STAGEX values come from
 * CustomTornadoConfig and copy pull and path values out of the other shared stage instances, so
 * those must exist before STAGEX is filled. Type turns each stage into a byte code from 0 to 5,
 * and getFrom turns that byte back into the matching shared stats.
 */
package net.jaltevia.storm;

import net.minecraft.class_3218;
import net.jaltevia.WeatherClassic;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;

public class TornadoStats {

    public short speed;
    public float grabSpeed;
    public float liftSpeed;
    /**
     * Radius used for particle spawning; each fixed stage derives particleGetRange from it, so the
     * two change together.
     */
    public float particleSpawnRadius;
    public short pathSize;
    public float scaling;
    public int time;
    public float maxGrabAnnoyance;
    public short particleCount;
    //chance that, instead of only the particles from the center being shown (particleCount), the outer ring of particles will also be shown
    public float extraParticleChance;
    public boolean hasDemons;
    //multiplier to the grabbing motion for non-player, non-FlyingEntity, non-TornadoObject Entities
    public float grabMultiplierForMobs;
    public short grabDistance;
    //ideal height to go to while rotating around the tornado when grabbing an object
    public short idealLiftHeight;
    public TornadoRipper.RipType ripType;
    public short extraParticleDistance;
    public short particleGetRange;
    public boolean createClouds;
    public int soundDist;
    public float dispellerResistance;

    /**
     * Fixed at construction and used by reinit to pick which fill method to rerun.
     */
    private final Type type;

    private TornadoStats(Type t) {type = t;}

    /**
     * Returns a new, fully filled instance; it does not replace the shared one returned by get.
     */
    public static TornadoStats create(Type type) {
        TornadoStats config = new TornadoStats(type);
        switch (type) {
            case SPOUT -> config.createSpoutStats();
            case STAGE2 -> config.createStage2Stats();
            case STAGE3 -> config.createStage3Stats();
            case STAGE4 -> config.createStage4Stats();
            case STAGE5 -> config.createStage5Stats();
            case STAGEX -> config.createStageXStats();
        }
        return config;
    }

    /**
     * Returns the shared instance for the type, which reinit may refill later, so callers see
     * changes made there.
     */
    public static TornadoStats get(Type type) {
        return switch (type) {
            case SPOUT -> WeatherClassic.SPOUT_CONFIG;
            case STAGE2 -> WeatherClassic.STAGE2_CONFIG;
            case STAGE3 -> WeatherClassic.STAGE3_CONFIG;
            case STAGE4 -> WeatherClassic.STAGE4_CONFIG;
            case STAGE5 -> WeatherClassic.STAGE5_CONFIG;
            case STAGEX -> WeatherClassic.STAGEX_CONFIG;
        };
    }

    private void createSpoutStats() {
        this.speed = 5;
        this.grabSpeed = 0.03F;
        this.liftSpeed = 0.05F;
        this.particleSpawnRadius = 1.5F;
        this.pathSize = 8;
        this.scaling = 0.8F;
        // The extra-long duration setting stretches spout lifetime from 600 to 1800, while stages
        // 2 to 5 go from 1200 to 5200.
        this.time = ModConfig.getTornadoesExtraLongDuration() ? 1800 : 600;
        this.maxGrabAnnoyance = 0.12F;
        this.particleCount = 5;
        this.extraParticleChance = 0.1F;
        this.hasDemons = false;
        this.grabMultiplierForMobs = 1F;
        this.grabDistance = 64;
        this.idealLiftHeight = 35;
        this.ripType = TornadoRipper.RipType.NONE;
        this.extraParticleDistance = 8;
        // Cast to short truncates, so 1.5 + 16 gives 17.
        this.particleGetRange = (short)(this.particleSpawnRadius + 16F);
        this.createClouds = false;
        this.soundDist = 36;
        this.dispellerResistance = 0F;
    }

    private void createStage2Stats() {
        this.speed = 6;
        this.grabSpeed = 0.08F;
        this.liftSpeed = 0.05F;
        this.particleSpawnRadius = 2F;
        // Stage 2 path size 2 is the value the custom stage falls back to and offsets from.
        this.pathSize = 2;
        this.scaling = 1.2F;
        this.time = ModConfig.getTornadoesExtraLongDuration() ? 5200 : 1200;
        this.maxGrabAnnoyance = 0.15F;
        this.particleCount = 8;
        this.extraParticleChance = 0.15F;
        this.hasDemons = true;
        this.grabMultiplierForMobs = 1.1F;
        this.grabDistance = 72;
        this.idealLiftHeight = 40;
        this.ripType = TornadoRipper.RipType.STAGE2;
        this.extraParticleDistance = 5;
        this.particleGetRange = (short)(this.particleSpawnRadius + 16F);
        this.createClouds = true;
        this.soundDist = 52;
        this.dispellerResistance = 0F;
    }

    private void createStage3Stats() {
        this.speed = 7;
        this.grabSpeed = 0.0935F;
        this.liftSpeed = 0.051F;
        this.particleSpawnRadius = 4F;
        this.pathSize = 4;
        this.scaling = 1.3F;
        this.time = ModConfig.getTornadoesExtraLongDuration() ? 5200 : 1200;
        this.maxGrabAnnoyance = 0.2F;
        this.particleCount = 8;
        this.extraParticleChance = 0.1F;
        this.hasDemons = false;
        this.grabMultiplierForMobs = 1.15F;
        this.grabDistance = 86;
        this.idealLiftHeight = 43;
        this.ripType = TornadoRipper.RipType.STAGE3;
        this.extraParticleDistance = 4;
        this.particleGetRange = (short)(this.particleSpawnRadius + 16F);
        this.createClouds = true;
        this.soundDist = 64;
        this.dispellerResistance = 0.2F;
    }

    private void createStage4Stats() {
        this.speed = 5;
        this.grabSpeed = 0.1F;
        this.liftSpeed = 0.052F;
        this.particleSpawnRadius = 30F;
        this.pathSize = 13;
        this.scaling = 1.6F;
        this.time = ModConfig.getTornadoesExtraLongDuration() ? 5200 : 1200;
        this.maxGrabAnnoyance = 0.25F;
        this.particleCount = 9;
        this.extraParticleChance = 0.15F;
        this.hasDemons = false;
        this.grabMultiplierForMobs = 1.25F;
        this.grabDistance = 120;
        this.idealLiftHeight = 46;
        this.ripType = TornadoRipper.RipType.STAGE4;
        this.extraParticleDistance = 4;
        this.particleGetRange = (short)(this.particleSpawnRadius + 16F);
        this.createClouds = true;
        this.soundDist = 72;
        this.dispellerResistance = 0.4F;
    }

    private void createStage5Stats() {
        this.speed = 4;
        this.grabSpeed = 0.12F;
        this.liftSpeed = 0.053F;
        this.particleSpawnRadius = 50F;
        this.pathSize = 20;
        this.scaling = 1.8F;
        this.time = ModConfig.getTornadoesExtraLongDuration() ? 5200 : 1200;
        this.maxGrabAnnoyance = 0.3F;
        this.particleCount = 9;
        this.extraParticleChance = 0.2F;
        this.hasDemons = false;
        this.grabMultiplierForMobs = 1.3F;
        this.grabDistance = 164;
        this.idealLiftHeight = 50;
        this.ripType = TornadoRipper.RipType.STAGE5;
        this.extraParticleDistance = 4;
        // Unlike stages below it, the range scales with the radius: 50 × 2 gives 100.
        this.particleGetRange = (short)(this.particleSpawnRadius * 2F);
        this.createClouds = true;
        this.soundDist = 128;
        this.dispellerResistance = 0.6F;
    }

    /**
     * Reads the shared SPOUT, STAGE2, STAGE3, STAGE4 and STAGE5 instances, so running this before
     * they are filled would copy zeros or throw on null.
     */
    private void createStageXStats() {
        this.speed = CustomTornadoConfig.getSpeed();
        this.liftSpeed = 0.05F;
        this.hasDemons = false;
        // Pull type picks which stage to copy grab values from; 1 and any unknown value fall to
        // default and copy stage 2. Type 0 gives spout values with mob multiplier 1.05 and grab
        // distance 70.
        switch (CustomTornadoConfig.getPullType(true)) {
            case 0 -> {
                this.maxGrabAnnoyance = WeatherClassic.SPOUT_CONFIG.maxGrabAnnoyance;
                this.grabMultiplierForMobs = WeatherClassic.SPOUT_CONFIG.grabMultiplierForMobs + 0.05F;
                this.grabDistance = (short)(WeatherClassic.SPOUT_CONFIG.grabDistance + 6);
                this.idealLiftHeight = WeatherClassic.SPOUT_CONFIG.idealLiftHeight;
            }
            case 2 -> {
                this.maxGrabAnnoyance = WeatherClassic.STAGE3_CONFIG.maxGrabAnnoyance;
                this.grabMultiplierForMobs = WeatherClassic.STAGE3_CONFIG.grabMultiplierForMobs;
                this.grabDistance = WeatherClassic.STAGE3_CONFIG.grabDistance;
                this.idealLiftHeight = WeatherClassic.STAGE3_CONFIG.idealLiftHeight;
            }
            case 3 -> {
                this.maxGrabAnnoyance = WeatherClassic.STAGE4_CONFIG.maxGrabAnnoyance;
                this.grabMultiplierForMobs = WeatherClassic.STAGE4_CONFIG.grabMultiplierForMobs;
                this.grabDistance = WeatherClassic.STAGE4_CONFIG.grabDistance;
                this.idealLiftHeight = WeatherClassic.STAGE4_CONFIG.idealLiftHeight;
            }
            case 4 -> {
                this.maxGrabAnnoyance = WeatherClassic.STAGE5_CONFIG.maxGrabAnnoyance;
                this.grabMultiplierForMobs = WeatherClassic.STAGE5_CONFIG.grabMultiplierForMobs;
                this.grabDistance = WeatherClassic.STAGE5_CONFIG.grabDistance;
                this.idealLiftHeight = WeatherClassic.STAGE5_CONFIG.idealLiftHeight;
            }
            case 5 -> {
                //variation of spout
                this.maxGrabAnnoyance = WeatherClassic.SPOUT_CONFIG.maxGrabAnnoyance - 0.02F;
                this.grabMultiplierForMobs = WeatherClassic.SPOUT_CONFIG.grabMultiplierForMobs;
                this.grabDistance = (short)(WeatherClassic.SPOUT_CONFIG.grabDistance - 4);
                this.idealLiftHeight = (short)(WeatherClassic.SPOUT_CONFIG.idealLiftHeight - 10);
            }
            default -> {
                //same values as stage2
                this.maxGrabAnnoyance = WeatherClassic.STAGE2_CONFIG.maxGrabAnnoyance;
                this.grabMultiplierForMobs = WeatherClassic.STAGE2_CONFIG.grabMultiplierForMobs;
                this.grabDistance = WeatherClassic.STAGE2_CONFIG.grabDistance;
                this.idealLiftHeight = WeatherClassic.STAGE2_CONFIG.idealLiftHeight;
            }
        }
        this.scaling = CustomTornadoConfig.getScaling();
        //small tornadoes lift grabbed objects to a lower height
        if (this.scaling < 0.55F) this.idealLiftHeight = 17;
        this.grabSpeed = CustomTornadoConfig.getGrabSpeed();
        this.ripType = TornadoRipper.RipType.fromByte(CustomTornadoConfig.getRipType(false));
        this.particleSpawnRadius = CustomTornadoConfig.getTornadoParticleRadiusFromLvl();
        this.particleGetRange = CustomTornadoConfig.getTornadoParticleFindRangeFromLvl();
        this.time = CustomTornadoConfig.getTime() + (ModConfig.getTornadoesExtraLongDuration() ? 1200 : 0);
        // Path size follows the rip-type code read with true, while ripType itself comes from the
        // call with false above. Code 5 gives 20 + 8 = 28, code 7 gives 2 − 1 = 1, and 1 or any
        // unknown code gives 2.
        switch (CustomTornadoConfig.getRipType(true)) {
            case 0 -> this.pathSize = 0;
            case 2 -> this.pathSize = WeatherClassic.STAGE3_CONFIG.pathSize;
            case 3 -> this.pathSize = WeatherClassic.STAGE4_CONFIG.pathSize;
            case 4 -> this.pathSize = WeatherClassic.STAGE5_CONFIG.pathSize;
            case 5 -> this.pathSize = (short)(WeatherClassic.STAGE5_CONFIG.pathSize + 8);
            case 6 -> this.pathSize = 0; //same path size as NONE
            case 7 -> this.pathSize = (short)(WeatherClassic.STAGE2_CONFIG.pathSize - 1);
            default -> this.pathSize = WeatherClassic.STAGE2_CONFIG.pathSize;
        }
        // Interval is scaled by 0.1, so an interval of 3 gives a chance of 0.3.
        this.extraParticleChance = CustomTornadoConfig.getExtraParticleInterval() * 0.1F;
        this.extraParticleDistance = (short)CustomTornadoConfig.getExtraParticleDistance();
        this.createClouds = CustomTornadoConfig.getCreateClouds();
        this.particleCount = (short)CustomTornadoConfig.getParticleCount();
        this.soundDist = CustomTornadoConfig.getSoundDist();
        this.dispellerResistance = CustomTornadoConfig.getDispellerResistance();
        // Kept last so every field is already written when each active custom tornado's rotator
        // recomputes its pull values; it also runs on the first create for STAGEX.
        Global.getAllActiveCustomTornadoes().forEach(p -> p.getRotator().updatePullVals(p));
    }

    /**
     * Refills this instance's fields in place from its type. For STAGEX it first refreshes
     * CustomTornadoConfig from the current world when one exists, passing the negation of
     * switched, then rebuilds; with no world it rebuilds from the config values already held.
     */
    public void reinit(boolean switched) {
        switch (this.type) {
            case SPOUT -> this.createSpoutStats();
            case STAGE2 -> this.createStage2Stats();
            case STAGE3 -> this.createStage3Stats();
            case STAGE4 -> this.createStage4Stats();
            case STAGE5 -> this.createStage5Stats();
            case STAGEX -> {
                if (Global.weather != null && Global.weather.getWorld() != null) {
                    CustomTornadoConfig.updateCustomTornadoInfo((class_3218)Global.weather.getWorld(), !switched, CustomTornadoConfig.USING_ALT);
                }
                this.createStageXStats();
            }
        }
    }

    /**
     * Inverse of Type.getByte: 0 gives spout, 2 to 4 give stages 3 to 5, 5 gives the custom stage,
     * and 1 or any other byte gives stage 2.
     */
    public static TornadoStats getFrom(byte b) {
        return switch(b) {
            case 0 -> WeatherClassic.SPOUT_CONFIG;
            case 2 -> WeatherClassic.STAGE3_CONFIG;
            case 3 -> WeatherClassic.STAGE4_CONFIG;
            case 4 -> WeatherClassic.STAGE5_CONFIG;
            case 5 -> WeatherClassic.STAGEX_CONFIG;
            //STAGE2 is the default
            default -> WeatherClassic.STAGE2_CONFIG;
        };
    }

    public enum Type {
        SPOUT,
        STAGE2,
        STAGE3,
        STAGE4,
        STAGE5,
        STAGEX;

        /**
         * Codes follow declaration order, so they equal ordinal(); getFrom relies on this mapping.
         */
        public byte getByte() {
            return switch(this) {
                case SPOUT -> 0;
                case STAGE2 -> 1;
                case STAGE3 -> 2;
                case STAGE4 -> 3;
                case STAGE5 -> 4;
                case STAGEX -> 5;
                //STAGE2 is the default as well
                default -> 1;
            };
        }

        /**
         * Shifts storm stages 0 to 3 up by one onto the stage 2 to stage 5 codes 1 to 4, so a
         * storm never maps to spout or custom; stage 2 returns 3, the STAGE4 code, and any other
         * stage gives 1.
         */
        public static byte fromSevereStormStage(byte stage) {
            return switch(stage) {
                case 0 -> STAGE2.getByte();
                case 1 -> STAGE3.getByte();
                case 2 -> STAGE4.getByte();
                case 3 -> STAGE5.getByte();
                //STAGE2 is the default as well
                default -> STAGE2.getByte();
            };
        }
    }

}

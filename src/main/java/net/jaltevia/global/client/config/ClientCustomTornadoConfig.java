/*
 * Holds one static copy of every custom tornado setting on the client, grouped as behavior, shape,
 * particles, extras and spawning, with no instances ever made. Each plain field has a getter and
 * setter that store and return the value unchanged. Rip and pull types are kept in their raw
 * stored form and translated through CustomTornadoConfig only when read without bypass. Grab speed
 * and particle find range are never stored; they are derived on each call from the pull type and
 * the radius level. The three colour channels are set one by one and read together as a fresh
 * vector.
 */
package net.jaltevia.global.client.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.storm.TornadoStats;

import org.joml.Vector3f;

/**
 * Client mirror of CustomTornadoConfig, filled by the custom tornado payloads from the server.
 * Holds the server's defaults until the first payload arrives.
 */
@Environment(EnvType.CLIENT)
public class ClientCustomTornadoConfig {
    /**
     * Public and static, so it is read and written directly instead of through an accessor like
     * every other setting here.
     */
    public static boolean USING_ALT = false;

    //Behavior
    private static short speed = 6;
    private static short time = 1200;
    private static byte ripType = 2;
    private static byte pullType = 2;
    private static float dispellerResistance = 0.2F;
    private static byte destructionLvlOverride = -1;
    private static boolean chasePlayers = false;
    //Shape
    private static byte particleRadiusLvl = 2;
    private static short funnelWidth = 20;
    private static byte funnelPointedness = 2;
    private static float funnelTightening = 0.5F;
    private static float scaling = 1.3F;
    //Particles
    private static byte particleCount = 8;
    private static float baseParticleSizeIncrease = 0.0F;
    private static float bottomParticleSizeIncrease = 0.0F;
    private static float midParticleSizeIncrease = 0.0F;
    private static float topParticleSizeIncrease = 0.0F;
    //Extras
    private static short extraParticleInterval = 1;
    private static byte extraParticleDistance = 4;
    private static boolean createClouds = true;
    private static boolean colorOverride = false;
    private static boolean cloudColorOverride = false;
    /**
     * Set one channel at a time through setRed, setGreen and setBlue; they have no single getters
     * and are read only together through getColors.
     */
    private static float red = 1.0F, green = 1.0F, blue = 1.0F;
    private static boolean takeSurroundingColor = true;
    private static int soundDist = 60;
    private static byte passiveSoundType = 2;
    //Spawning
    private static byte weatherEventType = 5;
    private static float spawnPercent = 0.0F;
    private static byte biomeLockType = 0;

    /**
     * bypass: the stored 0..7 type (5 WIDE, 6 FIRE, 7 THIN). Else the stage type they rip as:
     * WIDE as stage 5, FIRE as NONE, THIN as stage 2.
     */
    public static byte getRipType(boolean bypass) {
        // Translation happens on each read rather than on write, so the field always keeps the raw
        // 0..7 value; with ripType 5, bypass true returns 5 while bypass false returns whatever
        // ripsAs maps 5 to.
        return bypass ? ripType : CustomTornadoConfig.ripsAs(ripType);
    }

    /**
     * bypass: the stored 0..5 type (5 WEAK). Else the stage type it pulls as: WEAK as the spout.
     */
    public static byte getPullType(boolean bypass) {
        // Same pattern as getRipType: the raw value stays stored, and only the non-bypass read
        // runs it through pullsAs.
        return bypass ? pullType : CustomTornadoConfig.pullsAs(pullType);
    }

    /**
     * Always reads the translated pull type, so with pullType 5 the stats looked up are those of
     * the type pullsAs gives for 5, not an entry for 5 itself.
     */
    public static float getGrabSpeed() { return TornadoStats.getFrom(getPullType(false)).grabSpeed; }
    /**
     * Recomputed from particleRadiusLvl on every call; changing that level through
     * setParticleRadiusLvl is the only way to change the range.
     */
    public static short getTornadoParticleFindRangeFromLvl() { return CustomTornadoConfig.findRangeForLvl(particleRadiusLvl); }
    /**
     * A new vector each call, so the caller may change it.
     */
    public static Vector3f getColors() { return new Vector3f(red, green, blue); }

    /**
     * From here on the accessors are plain: each setter overwrites its static field with no range
     * or sign check, and each getter returns the field as last set, or the default above.
     */
    public static short getSpeed() { return speed; }
    public static void setSpeed(short s) { speed = s; }
    public static short getTime() { return time; }
    public static void setTime(short t) { time = t; }
    public static void setRipType(byte b) { ripType = b; }
    public static void setPullType(byte b) { pullType = b; }
    public static float getDispellerResistance() { return dispellerResistance; }
    public static void setDispellerResistance(float f) { dispellerResistance = f; }
    public static byte getDestructionLvlOverride() { return destructionLvlOverride; }
    public static void setDestructionLvlOverride(byte b) { destructionLvlOverride = b; }
    public static boolean getChasePlayers() { return chasePlayers; }
    public static void setChasePlayers(boolean b) { chasePlayers = b; }

    /**
     * Shape settings; getTornadoParticleFindRangeFromLvl above follows any new radius level at
     * once.
     */
    public static byte getParticleRadiusLvl() { return particleRadiusLvl; }
    public static void setParticleRadiusLvl(byte b) { particleRadiusLvl = b; }
    public static short getFunnelWidth() { return funnelWidth; }
    public static void setFunnelWidth(short s) { funnelWidth = s; }
    public static byte getFunnelPointedness() { return funnelPointedness; }
    public static void setFunnelPointedness(byte b) { funnelPointedness = b; }
    public static float getFunnelTightening() { return funnelTightening; }
    public static void setFunnelTightening(float f) { funnelTightening = f; }
    public static float getScaling() { return scaling; }
    public static void setScaling(float f) { scaling = f; }

    public static byte getParticleCount() { return particleCount; }
    public static void setParticleCount(byte b) { particleCount = b; }
    public static float getBaseParticleSizeIncrease() { return baseParticleSizeIncrease; }
    public static void setBaseParticleSizeIncrease(float f) { baseParticleSizeIncrease = f; }
    public static float getBottomParticleSizeIncrease() { return bottomParticleSizeIncrease; }
    public static void setBottomParticleSizeIncrease(float f) { bottomParticleSizeIncrease = f; }
    public static float getMidParticleSizeIncrease() { return midParticleSizeIncrease; }
    public static void setMidParticleSizeIncrease(float f) { midParticleSizeIncrease = f; }
    public static float getTopParticleSizeIncrease() { return topParticleSizeIncrease; }
    public static void setTopParticleSizeIncrease(float f) { topParticleSizeIncrease = f; }

    public static short getExtraParticleInterval() { return extraParticleInterval; }
    public static void setExtraParticleInterval(short s) { extraParticleInterval = s; }
    public static byte getExtraParticleDistance() { return extraParticleDistance; }
    public static void setExtraParticleDistance(byte b) { extraParticleDistance = b; }
    public static boolean getCreateClouds() { return createClouds; }
    public static void setCreateClouds(boolean b) { createClouds = b; }
    public static boolean getColorOverride() { return colorOverride; }
    public static void setColorOverride(boolean b) { colorOverride = b; }
    public static boolean getCloudColorOverride() { return cloudColorOverride; }
    public static void setCloudColorOverride(boolean b) { cloudColorOverride = b; }
    /**
     * Channels change one at a time, so a caller of getColors between these calls sees a mix of
     * old and new channels.
     */
    public static void setRed(float f) { red = f; }
    public static void setGreen(float f) { green = f; }
    public static void setBlue(float f) { blue = f; }
    public static boolean getTakeSurroundingColor() { return takeSurroundingColor; }
    public static void setTakeSurroundingColor(boolean b) { takeSurroundingColor = b; }
    public static int getSoundDist() { return soundDist; }
    public static void setSoundDist(int i) { soundDist = i; }
    public static byte getPassiveSoundType() { return passiveSoundType; }
    public static void setPassiveSoundType(byte b) { passiveSoundType = b; }

    /**
     * Spawning settings, stored raw like the rest; nothing here checks a type against known
     * values.
     */
    public static byte getWeatherEventType() { return weatherEventType; }
    public static void setWeatherEventType(byte b) { weatherEventType = b; }
    public static float getSpawnPercent() { return spawnPercent; }
    public static void setSpawnPercent(float f) { spawnPercent = f; }
    public static byte getBiomeLockType() { return biomeLockType; }
    public static void setBiomeLockType(byte b) { biomeLockType = b; }
}

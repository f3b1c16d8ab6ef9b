/*
 * Keeps the custom tornado's settings in static fields and moves them to and from a per-world
 * properties file. updateCustomTornadoInfo either writes the current fields or resets them to
 * defaults and reads a file back over them, so the fields always hold only one set at a time.
 * Callers track which set that is through USING_ALT. The rip and pull types are stored with extra
 * values that ripsAs and pullsAs map onto stage types. The radius level indexes a fixed table from
 * which particle radius and find range are derived.
 */
package net.jaltevia.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import net.minecraft.class_3218;
import net.minecraft.class_5218;
import net.jaltevia.storm.TornadoStats;

import org.joml.Vector3f;

/**
 * Server-side settings of the custom (STAGEX) tornado. Each world keeps two sets in its
 * wm_data folder: the 1st tornado in custom_tornado.properties and the 2nd ("alt") tornado in
 * custom_tornado_alt.properties. USING_ALT tells which set is loaded.
 */
public class CustomTornadoConfig {
    /**
     * Nothing in this class sets it; callers have to keep it in step with the set last loaded,
     * because getWeatherEventForAlt trusts it.
     */
    public static boolean USING_ALT = false;

    /**
     * Radius per radius level 0..9. Level 0 is the spout's, 1 stage 2's, 2 stage 3's, 7 stage 4's
     * and 9 stage 5's.
     */
    private static final float[] RADIUS_BY_LVL = {1.5F, 2F, 4F, 8F, 12F, 18F, 24F, 30F, 40F, 50F};

    //Behavior
    private static short speed;
    private static short time;
    private static byte ripType;
    private static byte pullType;
    /**
     * Defaults to 0.2F; no range is enforced by the setter or when loading.
     */
    private static float dispellerResistance;
    /**
     * Defaults to -1; any byte is accepted.
     */
    private static byte destructionLvlOverride;
    private static boolean chasePlayers;
    //Shape
    private static byte particleRadiusLvl;
    private static short funnelWidth;
    private static byte funnelPointedness;
    private static float funnelTightening;
    private static float scaling;
    //Particles
    private static byte particleCount;
    private static float baseParticleSizeIncrease;
    private static float bottomParticleSizeIncrease;
    private static float midParticleSizeIncrease;
    private static float topParticleSizeIncrease;
    //Extras
    private static short extraParticleInterval;
    private static byte extraParticleDistance;
    private static boolean createClouds;
    private static boolean colorOverride;
    private static boolean cloudColorOverride;
    private static float red, green, blue;
    private static boolean takeSurroundingColor;
    /**
     * The only int field, written and read with Integer methods.
     */
    private static int soundDist;
    private static byte passiveSoundType;
    //Spawning
    private static byte weatherEventType;
    private static float spawnPercent;
    private static byte biomeLockType;

    static {
        // Filling the defaults at class load means every getter returns a value before any world
        // file has been read.
        setDefaults();
    }

    /**
     * These are the values a new file is written with and the ones that remain for keys missing
     * from a file being loaded.
     */
    private static void setDefaults() {
        speed = 6;
        time = 1200;
        ripType = 2;
        pullType = 2;
        dispellerResistance = 0.2F;
        destructionLvlOverride = -1;
        chasePlayers = false;
        particleRadiusLvl = 2;
        funnelWidth = 20;
        funnelPointedness = 2;
        funnelTightening = 0.5F;
        scaling = 1.3F;
        particleCount = 8;
        baseParticleSizeIncrease = 0.0F;
        bottomParticleSizeIncrease = 0.0F;
        midParticleSizeIncrease = 0.0F;
        topParticleSizeIncrease = 0.0F;
        extraParticleInterval = 1;
        extraParticleDistance = 4;
        createClouds = true;
        colorOverride = false;
        cloudColorOverride = false;
        red = 1.0F;
        green = 1.0F;
        blue = 1.0F;
        takeSurroundingColor = true;
        soundDist = 60;
        passiveSoundType = 2;
        weatherEventType = 5;
        spawnPercent = 0.0F;
        biomeLockType = 0;
    }

    private static File getFile(class_3218 world, boolean alt) {
        // Both sets sit in wm_data under the server's save path, so each world has its own files.
        File dir = new File(world.method_8503().method_27050(class_5218.field_24188).toFile(), "wm_data");
        return new File(dir, alt ? "custom_tornado_alt.properties" : "custom_tornado.properties");
    }

    /**
     * save: writes the current settings into the set of alt. Else the set of alt is read back
     * (a missing file starts from the defaults and is written at once).
     */
    public static void updateCustomTornadoInfo(class_3218 world, boolean save, boolean alt) {
        // A save writes exactly what is in memory; defaults are not reapplied first.
        File file = getFile(world, alt);
        if (save) {
            saveTo(file);
            return;
        }
        // Resetting first keeps values from the previously loaded set from leaking into keys that
        // this file lacks.
        setDefaults();
        if (!file.exists()) {
            // A missing file is created at once with defaults, so the next load finds it.
            saveTo(file);
            return;
        }

        Properties properties = new Properties();
        try (InputStream input = new FileInputStream(file)) {
            properties.load(input);

            // Each parse throws NumberFormatException on a bad or out-of-range value, for example
            // time=40000 for a short; that is not caught here, so the fields parsed earlier keep
            // their new values and the later ones keep their defaults.
            speed = Short.parseShort(properties.getProperty("speed", String.valueOf(speed)));
            time = Short.parseShort(properties.getProperty("time", String.valueOf(time)));
            ripType = Byte.parseByte(properties.getProperty("ripType", String.valueOf(ripType)));
            pullType = Byte.parseByte(properties.getProperty("pullType", String.valueOf(pullType)));
            dispellerResistance = Float.parseFloat(properties.getProperty("dispellerResistance", String.valueOf(dispellerResistance)));
            destructionLvlOverride = Byte.parseByte(properties.getProperty("destructionLvlOverride", String.valueOf(destructionLvlOverride)));
            // Boolean.parseBoolean never throws: anything other than "true", in any case, reads as
            // false.
            chasePlayers = Boolean.parseBoolean(properties.getProperty("chasePlayers", String.valueOf(chasePlayers)));
            particleRadiusLvl = Byte.parseByte(properties.getProperty("particleRadiusLvl", String.valueOf(particleRadiusLvl)));
            funnelWidth = Short.parseShort(properties.getProperty("funnelWidth", String.valueOf(funnelWidth)));
            funnelPointedness = Byte.parseByte(properties.getProperty("funnelPointedness", String.valueOf(funnelPointedness)));
            funnelTightening = Float.parseFloat(properties.getProperty("funnelTightening", String.valueOf(funnelTightening)));
            scaling = Float.parseFloat(properties.getProperty("scaling", String.valueOf(scaling)));
            particleCount = Byte.parseByte(properties.getProperty("particleCount", String.valueOf(particleCount)));
            baseParticleSizeIncrease = Float.parseFloat(properties.getProperty("baseParticleSizeIncrease", String.valueOf(baseParticleSizeIncrease)));
            bottomParticleSizeIncrease = Float.parseFloat(properties.getProperty("bottomParticleSizeIncrease", String.valueOf(bottomParticleSizeIncrease)));
            midParticleSizeIncrease = Float.parseFloat(properties.getProperty("midParticleSizeIncrease", String.valueOf(midParticleSizeIncrease)));
            topParticleSizeIncrease = Float.parseFloat(properties.getProperty("topParticleSizeIncrease", String.valueOf(topParticleSizeIncrease)));
            extraParticleInterval = Short.parseShort(properties.getProperty("extraParticleInterval", String.valueOf(extraParticleInterval)));
            extraParticleDistance = Byte.parseByte(properties.getProperty("extraParticleDistance", String.valueOf(extraParticleDistance)));
            createClouds = Boolean.parseBoolean(properties.getProperty("createClouds", String.valueOf(createClouds)));
            colorOverride = Boolean.parseBoolean(properties.getProperty("colorOverride", String.valueOf(colorOverride)));
            cloudColorOverride = Boolean.parseBoolean(properties.getProperty("cloudColorOverride", String.valueOf(cloudColorOverride)));
            red = Float.parseFloat(properties.getProperty("red", String.valueOf(red)));
            green = Float.parseFloat(properties.getProperty("green", String.valueOf(green)));
            blue = Float.parseFloat(properties.getProperty("blue", String.valueOf(blue)));
            takeSurroundingColor = Boolean.parseBoolean(properties.getProperty("takeSurroundingColor", String.valueOf(takeSurroundingColor)));
            soundDist = Integer.parseInt(properties.getProperty("soundDist", String.valueOf(soundDist)));
            passiveSoundType = Byte.parseByte(properties.getProperty("passiveSoundType", String.valueOf(passiveSoundType)));
            weatherEventType = Byte.parseByte(properties.getProperty("weatherEventType", String.valueOf(weatherEventType)));
            spawnPercent = Float.parseFloat(properties.getProperty("spawnPercent", String.valueOf(spawnPercent)));
            biomeLockType = Byte.parseByte(properties.getProperty("biomeLockType", String.valueOf(biomeLockType)));
        } catch (IOException e) {
            // An IOException can only come from opening or loading the file, before any
            // assignment, so the fields stay at their defaults.
            e.printStackTrace();
        }
    }

    private static void saveTo(File file) {
        //Create the folder if it doesn't exist yet
        File dir = file.getParentFile();
        // If the folder cannot be created, nothing is written and the in-memory settings stay as
        // they are.
        if (!dir.exists() && !dir.mkdirs()) {
            System.err.println("ERROR: Could not create custom tornado data for world!");
            return;
        }

        Properties properties = new Properties();
        // The keys must match the ones read in updateCustomTornadoInfo exactly, or a saved value
        // comes back as the default.
        properties.setProperty("speed", String.valueOf(speed));
        properties.setProperty("time", String.valueOf(time));
        properties.setProperty("ripType", String.valueOf(ripType));
        properties.setProperty("pullType", String.valueOf(pullType));
        properties.setProperty("dispellerResistance", String.valueOf(dispellerResistance));
        properties.setProperty("destructionLvlOverride", String.valueOf(destructionLvlOverride));
        properties.setProperty("chasePlayers", String.valueOf(chasePlayers));
        properties.setProperty("particleRadiusLvl", String.valueOf(particleRadiusLvl));
        properties.setProperty("funnelWidth", String.valueOf(funnelWidth));
        properties.setProperty("funnelPointedness", String.valueOf(funnelPointedness));
        properties.setProperty("funnelTightening", String.valueOf(funnelTightening));
        properties.setProperty("scaling", String.valueOf(scaling));
        properties.setProperty("particleCount", String.valueOf(particleCount));
        properties.setProperty("baseParticleSizeIncrease", String.valueOf(baseParticleSizeIncrease));
        properties.setProperty("bottomParticleSizeIncrease", String.valueOf(bottomParticleSizeIncrease));
        properties.setProperty("midParticleSizeIncrease", String.valueOf(midParticleSizeIncrease));
        properties.setProperty("topParticleSizeIncrease", String.valueOf(topParticleSizeIncrease));
        properties.setProperty("extraParticleInterval", String.valueOf(extraParticleInterval));
        properties.setProperty("extraParticleDistance", String.valueOf(extraParticleDistance));
        properties.setProperty("createClouds", String.valueOf(createClouds));
        properties.setProperty("colorOverride", String.valueOf(colorOverride));
        properties.setProperty("cloudColorOverride", String.valueOf(cloudColorOverride));
        properties.setProperty("red", String.valueOf(red));
        properties.setProperty("green", String.valueOf(green));
        properties.setProperty("blue", String.valueOf(blue));
        properties.setProperty("takeSurroundingColor", String.valueOf(takeSurroundingColor));
        properties.setProperty("soundDist", String.valueOf(soundDist));
        properties.setProperty("passiveSoundType", String.valueOf(passiveSoundType));
        properties.setProperty("weatherEventType", String.valueOf(weatherEventType));
        properties.setProperty("spawnPercent", String.valueOf(spawnPercent));
        properties.setProperty("biomeLockType", String.valueOf(biomeLockType));

        try (OutputStream output = new FileOutputStream(file)) {
            // No comment text is passed; the whole set is rewritten on every save.
            properties.store(output, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The weather event of the 2nd (alt) tornado, read from its file while the 1st is loaded.
     * -1 when no 2nd tornado has been saved in this world.
     */
    public static byte getWeatherEventForAlt(class_3218 world) {
        // When the alt set is the one loaded, its event type is already in memory and the file is
        // not read.
        if (USING_ALT) return weatherEventType;
        File file = getFile(world, true);
        // -1 means no alt file exists in this world.
        if (!file.exists()) return -1;

        Properties properties = new Properties();
        try (InputStream input = new FileInputStream(file)) {
            properties.load(input);
            // A missing key also gives -1; a malformed value throws NumberFormatException, which
            // is not caught here.
            return Byte.parseByte(properties.getProperty("weatherEventType", "-1"));
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * bypass: the stored 0..7 type (5 WIDE, 6 FIRE, 7 THIN). Else the stage type they rip as:
     * WIDE as stage 5, FIRE as NONE, THIN as stage 2.
     */
    public static byte getRipType(boolean bypass) {
        // For example, a stored 5 returns 5 with bypass and 4 without it; a stored 3 returns 3
        // either way.
        return bypass ? ripType : ripsAs(ripType);
    }

    /** The stage rip type a stored rip type rips as; the client mirror shares it. */
    public static byte ripsAs(byte type) {
        // Only 5, 6 and 7 are remapped; every other value, even one out of range, passes through
        // unchanged.
        return switch (type) {
            case 5 -> 4;
            case 6 -> 0;
            case 7 -> 1;
            default -> type;
        };
    }

    /**
     * bypass: the stored 0..5 type (5 WEAK). Else the stage type it pulls as: WEAK as the spout.
     */
    public static byte getPullType(boolean bypass) {
        return bypass ? pullType : pullsAs(pullType);
    }

    /** The stage pull type a stored pull type pulls as; the client mirror shares it. */
    public static byte pullsAs(byte type) {
        // Only 5 is remapped, to 0; for example, a stored 3 pulls as 3.
        return type == 5 ? 0 : type;
    }

    /**
     * Uses the mapped type, so a stored 5 reads its grab speed from the stats of type 0.
     */
    public static float getGrabSpeed() { return TornadoStats.getFrom(getPullType(false)).grabSpeed; }
    public static float getTornadoParticleRadiusFromLvl() { return radiusForLvl(particleRadiusLvl); }
    public static short getTornadoParticleFindRangeFromLvl() { return findRangeForLvl(particleRadiusLvl); }

    /**
     * Out-of-range levels are clamped, so level -3 gives 1.5F and level 12 gives 50F.
     */
    public static float radiusForLvl(byte lvl) { return RADIUS_BY_LVL[Math.clamp(lvl, 0, RADIUS_BY_LVL.length - 1)]; }
    /**
     * Same rule as the stage stats: radius + 16, and radius * 2 at stage 5's radius.
     */
    public static short findRangeForLvl(byte lvl) {
        float radius = radiusForLvl(lvl);
        // Level 2 (radius 4) gives 20, level 8 (radius 40) gives 56, and level 9 (radius 50) gives
        // 100.
        return (short)(radius >= 50F ? radius * 2F : radius + 16F);
    }
    /**
     * A new vector on each call, so callers can change it without touching the stored colour.
     */
    public static Vector3f getColors() { return new Vector3f(red, green, blue); }

    /**
     * None of the setters checks ranges, and a change only reaches the file on the next save.
     */
    public static short getSpeed() { return speed; }
    public static void setSpeed(short s) { speed = s; }
    public static short getTime() { return time; }
    public static void setTime(short t) { time = t; }
    /**
     * Stores the raw 0..7 value; getRipType decides whether it is remapped.
     */
    public static void setRipType(byte b) { ripType = b; }
    /**
     * Stores the raw 0..5 value; getPullType decides whether it is remapped.
     */
    public static void setPullType(byte b) { pullType = b; }
    public static float getDispellerResistance() { return dispellerResistance; }
    public static void setDispellerResistance(float f) { dispellerResistance = f; }
    public static byte getDestructionLvlOverride() { return destructionLvlOverride; }
    public static void setDestructionLvlOverride(byte b) { destructionLvlOverride = b; }
    public static boolean getChasePlayers() { return chasePlayers; }
    public static void setChasePlayers(boolean b) { chasePlayers = b; }

    public static byte getParticleRadiusLvl() { return particleRadiusLvl; }
    /**
     * Any byte is accepted here; the radius methods clamp it when it is used.
     */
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
     * The colour has no single getter per channel; getColors returns all three together.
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

    public static byte getWeatherEventType() { return weatherEventType; }
    public static void setWeatherEventType(byte b) { weatherEventType = b; }
    public static float getSpawnPercent() { return spawnPercent; }
    public static void setSpawnPercent(float f) { spawnPercent = f; }
    public static byte getBiomeLockType() { return biomeLockType; }
    public static void setBiomeLockType(byte b) { biomeLockType = b; }
}

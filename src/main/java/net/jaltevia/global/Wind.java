/*
 * Keeps per-world wind state and advances it once per tick call: the angle eases one step per tick
 * toward a goal angle chosen at random, strength drifts up or down on random ticks while a windy
 * spell lasts, and periodic checks start a spell, schedule its end or queue a gale. Gale state
 * reaches other members through galeTransitionTicks, which ramps between 0 and 50 and makes
 * isGale() true while above zero. While the wind is gusty, tick picks wind, gale or tornado sounds
 * per player and sends them through WCNetworkServer. changedState compares fields against their
 * prev copies so a caller can tell when status changed, and static helpers sample a square of
 * columns to judge whether a point is open to the wind.
 */
package net.jaltevia.global;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10588;
import net.minecraft.class_10730;
import net.minecraft.class_10733;
import net.minecraft.class_10758;
import net.minecraft.class_1297;
import net.minecraft.class_1428;
import net.minecraft.class_1452;
import net.minecraft.class_1463;
import net.minecraft.class_1493;
import net.minecraft.class_1590;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3854;
import net.minecraft.class_4836;
import net.minecraft.class_4985;
import net.minecraft.class_5137;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_9334;
import net.minecraft.class_9347;
import net.jaltevia.WeatherClassic;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.tools.WeatherEventProbabilityCalculator;
import net.jaltevia.help.BP;
import net.jaltevia.help.Materials;
import net.jaltevia.help.Utils;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.player.PlayerInputAccount;
import net.jaltevia.storm.sound.StormSound;
import net.jaltevia.storm.sound.StormSoundInfo;
import net.jaltevia.storm.sound.StormSoundManager;

/**
 * One instance per world, given at construction; updateWindData can overwrite all of its state at
 * once from outside values.
 */
public class Wind implements IGlobal {

    private final class_3218 world;
    private int prevWindAngle = 0;
    private int windAngle = 0;
    /**
     * Target that windAngle moves toward by one per tick; both are kept within 0..360 by
     * method_15340.
     */
    private int goalAngle = 0;
    private float prevWindStrength = 0f;
    private float windStrength = 0.0F;
    /**
     * Strength above this gates the chance to start diminishing and raises the non-gale volume
     * from 0.1 to 0.25.
     */
    private final float diminishThreshold = 0.025F;
    /**
     * gusty() needs windy and a strength of at least this; below it the per-player wind sound loop
     * is skipped.
     */
    private final float gustyThreshold = 0.01F;

    private boolean prevWindy = false;
    private boolean windy = false;
    private boolean diminishing = false;
    private int daysSinceWind = 0;
    private boolean prevGusty = false;
    /**
     * Countdown in tick calls; when it reaches zero handleWindTimers ends the windy spell. Zero
     * means no end is scheduled.
     */
    private int endWindTimer = 0;
    private int daysSinceGale = 0;
    private boolean isGale = false;
    /**
     * Ramps up by one per tick to 50 while the isGale flag holds and back down to 0 after, so
     * isGale() stays true until the ramp is back at 0.
     */
    private short galeTransitionTicks = 0;
    private short prevGaleTransitionTicks = 0;
    private boolean ghastly = false;
    private boolean prevGhastly = false;
    /**
     * Countdown until setGale(true) runs; zero means no gale is pending.
     */
    private int galeStartTimer = 0;
    /**
     * Remaining ticks of a short gust spell; while positive, setWindyDay keeps daysSinceWind and
     * endWindTimer, and the periodic check schedules no end.
     */
    private int windGustTime = 0;
    /**
     * Makes the next changedState call report a change once; that call clears it.
     */
    private boolean singleUpdate = false;
    /**
     * When set, non-storm strength steps use the larger 0.01 bound, as when method_8419 is true.
     */
    private boolean fluctuatingWind = false;
    /**
     * Input accounts keyed by player id; tickPlayerInputsForStorms ticks each one and drops those
     * whose discard() is true.
     */
    private Map<UUID, PlayerInputAccount> playerInputs = new HashMap<>();

    public Wind(class_3218 world) {
        this.world = world;
    }

    /**
     * The day check runs before the angle step and the random retarget, and the gale ramp is
     * updated before the early return for calm weather, so a gale can still fade while windy is
     * false.
     */
    public void tick() {
        tickPlayerInputsForStorms();
        updateWindStatusByDay(Global.playersSkippingNight(world));
        // One step per call, so a retarget 69 away takes 69 ticks to reach.
        if (windAngle != goalAngle) {
            incrementWindAngle(windAngle > goalAngle);
        }

        // The retarget period is 100 when gusty during a gale, 250 when gusty otherwise and 700
        // when not gusty; at each period it runs only when method_43048(3) returns 0.
        if (world.method_8510() % (gusty() ? isGale() ? (100) : 250 : 700) == 0 && world.method_8409().method_43048(3) == 0) {
            randomizeWindAngle();
            if (!windy) {
                // When calm, strength is set to 0 if method_43048(5) returns 0, otherwise to a
                // small value from getVerySmallFloat with bound 0.006.
                windStrength = world.field_9229.method_43048(5) == 0 ? 0F : Utils.getVerySmallFloat(world.field_9229, 0.006F);
                // A 0.12 chance starts a gust of 300 plus method_43048(3300) ticks at 0.2 to 0.9
                // of the max strength; for example 0.55 of 0.035 gives about 0.019, which is
                // gusty.
                if (world.method_8409().method_43057() < 0.12F) {
                    windGustTime = 300 + world.method_8409().method_43048(1500 + 1800);
                    singleUpdate = true;
                    setWindyDay(true, 0.2F + (world.method_8409().method_43057() * 0.7F) , true);
                }
            }
        }

        if (windGustTime > 0) {
            windGustTime--;
            if (windGustTime <= 0) {
                // windGustTime is set to 1 around the call so setWindyDay sees a gust still
                // running and keeps daysSinceWind and endWindTimer; it is cleared afterwards.
                windGustTime = 1;
                setWindyDay(false, Utils.getVerySmallFloat(world.field_9229, 0.006F), false);
                windGustTime = 0;
            }
        }

        if (world.method_8510() % 120 == 0) {
            // Every 120 ticks a tornado, gale or severe storm forces a full windy spell while
            // windy is false; 1.0 as a percent sets strength to the max, 0.035, or 0.04 with the
            // gale flag.
            if ((!windy || !gusty()) && (Global.tornadoActive() || isGale() || Global.weather.isSevereStorm()) && !isWindyDay()) {
                windGustTime = 0;
                setWindyDay(true, 1.0F, true);
            }
        }

        // Every 20 ticks during a tornado, each player in sound range of a destructive tornado may
        // get a tearing sound lasting 600 plus method_43048(200) ticks; this runs whether or not
        // the wind is gusty.
        if (Global.tornadoActive() && world.method_8510() % 20 == 0) {
            for (class_1657 player : world.method_18456()) {
                StormSoundManager manager = Global.serverSoundManager.get(player);
                if (manager == null) {
                    continue;
                }

                TornadoEntity tornado = Global.getClosestTornado(player.method_33571());
                if (tornado != null && tornado.isDestructiveStorm() && Utils.withinTornadoSoundRange(player.method_33571(), tornado.method_19538(), tornado.getTornadoType())) {
                    StormSound sound = WeatherClassic.TORNADO_TEAR;
                    if (manager.isSoundPlayable(sound, false)) {
                        StormSoundInfo info = manager.begin(sound, 600 + world.field_9229.method_43048(200), false);
                        if (info != null) {
                            // Base volume is 0.27 at a distance under 28 from the tornado,
                            // otherwise 0.20, plus a random share of 0.2.
                            float vol = (Utils.distanceXYZ(player.method_24515(), tornado.method_24515()) < 28 ? 0.27F : 0.20F) + (world.method_8409().method_43057() * 0.2F);
                            float pitch = 0.8F + (world.method_8409().method_43057() * 0.25F);
                            WCNetworkServer.sendWindSoundPacket(world, player, vol, pitch, info, 0);
                        }
                    }
                }
            }
        }

        // The ramp stops at 50 and 0; changedState forces a big update when it lands on either
        // end.
        if (isGale) {
            if (galeTransitionTicks < 50) {
                galeTransitionTicks++;
            }
        } else if (galeTransitionTicks > 0) {
            galeTransitionTicks--;
        }

        // Strength drift and wind sounds only run during a windy spell.
        if (!windy) {
            return;
        }

        // Every 180 ticks, on a coin flip, strength is updated; a strong spell outside storms and
        // gales then has a 0.22 chance to start diminishing, which makes later steps negative.
        if (world.method_8510() % 180 == 0 && world.method_8409().method_43048(2) == 0) {
            updateWindStrength();
            if (!diminishing && windStrength > diminishThreshold && world.method_8409().method_43057() < 0.22 && !Global.weather.isSevereStorm() && !Global.tornadoActive() && !isGale) {
                diminishing = true;
            }
        }

        // Diminishing stops once strength reaches 0, where setWindStrength holds it.
        if (diminishing && windStrength <= 0) {
            diminishing = false;
        }

        if (!gusty() || world.method_18456().isEmpty()) {
            return;
        }

        // Every 20 ticks each player may get one wind sound; every 100 ticks the encounter trigger
        // also fires for each player.
        if (world.method_8510() % 20 == 0) {
            for (class_1657 player : world.method_18456()) {
                if (world.method_8510() % 100 == 0) {
                    WeatherClassic.WEATHER_ENCOUNTERED.triggerForWind((class_3222) player);
                }

                StormSoundManager manager = Global.serverSoundManager.get(player);
                if (manager == null) {
                    continue;
                }

                TornadoEntity tornado = Global.getClosestTornado(player.method_33571());
                boolean galeSound = isGale && world.method_8409().method_43057() < 0.7;
                // Dark wind on a 0.3 roll in a severe storm, else gale wind when the 0.7 galeSound
                // roll passed during a gale, else the plain blowing sound; a nearby tornado may
                // then override the choice.
                StormSound sound = Global.weather.isSevereStorm() && world.method_8409().method_43057() < 0.3 ? WeatherClassic.DARK_WIND : galeSound ? WeatherClassic.GALE_WIND : WeatherClassic.WIND_BLOWING;
                float prob = 0.4f;
                boolean ambient = true;
                boolean spout = false;
                // Inside tornado sound range the tornado sound is used, with probability 1 for a
                // spout and 0.6 otherwise, and the outdoor check is skipped; outside that range a
                // demon tornado swaps in dark wind.
                if (tornado != null) {
                    if (Utils.withinTornadoSoundRange(player.method_33571(), tornado.method_19538(), tornado.getTornadoType())) {
                        sound = WeatherClassic.TORNADO_WIND;
                        spout = tornado.method_5864() == WCEntities.SPOUT;
                        prob = spout ? 1 : 0.6F;
                        ambient = false;
                    } else if (tornado.isDemon()) {
                        sound = WeatherClassic.DARK_WIND;
                    }
                }


                // A sound is sent only if the manager allows it and the roll is below prob, which
                // stays 0.4 for ambient wind.
                if (!manager.isSoundPlayable(sound, spout) || world.method_8409().method_43057() >= prob) {
                    continue;
                }

                // Ambient sounds also need the player to stand in an open spot by
                // isOutsideInWindArea.
                if (ambient && !Wind.isOutsideInWindArea(player, world)) {
                    continue;
                }

                StormSoundInfo info = manager.begin(sound, world.method_8409().method_43048(100), spout);
                if (info != null) {
                    // Whenever getClosestTornado returned one, even out of range, the volume is
                    // fixed at 0.27; otherwise getWindVolume decides.
                    WCNetworkServer.sendWindSoundPacket(world, player, tornado != null ? 0.27F : getWindVolume(galeSound), getWindPitch(galeSound), info, 0);
                }
            }
        }
    }

    /**
     * True for block states in any of seven tags; windInteractableStrong accepts everything this
     * does plus more tags and blocks.
     */
    public static boolean windInteractableWeak(class_2680 state) {
        return state.method_26164(class_3481.field_15494) || state.method_26164(class_3481.field_25147) || state.method_26164(class_3481.field_15491) || state.method_26164(class_3481.field_15477) || state.method_26164(class_3481.field_15499) || state.method_26164(class_3481.field_26983) || state.method_26164(class_3481.field_26984);
    }

    public static boolean windInteractableStrong(class_2680 state) {
        return windInteractableWeak(state) || state.method_26164(class_3481.field_24076) || state.method_27852(class_2246.field_10363) || state.method_26164(class_3481.field_15493) || state.method_27852(class_2246.field_16332) || state.method_27852(class_2246.field_10528) || state.method_27852(class_2246.field_28048) || state.method_27852(class_2246.field_42752);
    }

    /**
     * Each countdown fires on the call where it reaches zero; ending the spell clears the gust
     * first so setWindyDay resets daysSinceWind and endWindTimer, and it ends any gale.
     */
    private void handleWindTimers() {
        if (endWindTimer > 0) {
            endWindTimer--;
            if (endWindTimer <= 0) {
                windGustTime = 0;
                setWindyDay(false, 0, true);
            }
        }

        if (galeStartTimer > 0) {
            galeStartTimer--;
            if (galeStartTimer <= 0) {
                // setGale(true) also clears endWindTimer, so an end scheduled earlier does not cut
                // the gale short.
                setGale(true);
            }
        }
    }

    /**
     * The roll runs when method_8510 is a multiple of 12000 or when force, from
     * Global.playersSkippingNight, is true; the timers are handled on every call.
     */
    private void updateWindStatusByDay(boolean force) {
        if (world.method_8510() % 12000 == 0 || force) {
            // A windy spell outside a gust gets an end timer from method_43048(6000), or 1200 when
            // forced; a timer already set is kept, and a roll of 0 leaves none so the next check
            // rolls again.
            if (windy && windGustTime <= 0) {
                if (endWindTimer <= 0) {
                    endWindTimer = world.method_8409().method_43048(force ? 1200 : (6000));
                }
            } else {
                // The calm count rises here and is passed to shouldWind, so the start chance is
                // computed from how many checks have passed without wind.
                daysSinceWind++;
                if (!windy) {
                    class_5819 random = world.method_8409();
                    boolean startWind = WeatherEventProbabilityCalculator.shouldWind(random, daysSinceWind);
                    if (startWind) {
                        // Spells fluctuate with a 0.15 chance.
                        fluctuatingWind = random.method_43057() < 0.15F;
                        windGustTime = 0;
                        windy = true;
                        daysSinceWind = 0;
                        diminishing = false;
                        // daysSinceGale rises only when a spell starts; a passing shouldGale roll
                        // queues a gale up to method_43048(12000) ticks out, or resets the count
                        // when gales are disabled in the config.
                        daysSinceGale++;
                        if (WeatherEventProbabilityCalculator.shouldGale(random, daysSinceGale) && galeStartTimer <= 0 && !isGale()) {
                            if (!ModConfig.getEnableGale()) {
                                daysSinceGale = 0;
                            } else {
                                galeStartTimer = world.method_8409().method_43048(12000);
                            }
                        }
                    }
                }
            }
        }

        handleWindTimers();
    }

    /**
     * Turning wind off clears fluctuation, sets a small leftover strength and ends any gale;
     * turning it on takes strength as a 0..1 share of the max when asPercent, or as a raw value
     * bounded to 0..max otherwise. Each call clears diminishing and sends a status packet.
     */
    public void setWindyDay(boolean isWindy, float strength, boolean asPercent) {
        if (!isWindy) {
            fluctuatingWind = false;
            windStrength = Utils.getVerySmallFloat(world.field_9229, 0.006F);
            if (isGale) {
                setGale(false);
            }
        } else if (asPercent) {
            // A percent outside 0..1 leaves the previous strength in place.
            if (strength >= 0 && strength <= 1) {
                windStrength = getMaxWindStrength() * strength;
            }
        } else {
            setWindStrength(strength);
        }
        windy = isWindy;

        // While a gust runs these are kept, so a gust neither resets the calm count nor cancels a
        // scheduled end.
        if (windGustTime <= 0) {
            daysSinceWind = 0;
        }

        diminishing = false;

        if (windGustTime <= 0) {
            endWindTimer = 0;
        }

        WCNetworkServer.sendWindStatusPacket(world);
    }

    /**
     * setWindyDay runs first, sending a packet and possibly ending a gale, then every field is
     * overwritten; the strength is bounded by the gale flag held before the call, so 0.04 with the
     * old flag off becomes 0.035. Setting both angles means no easing follows, and the ramp moves
     * from its current value toward the new flag.
     */
    public void updateWindData(boolean windy, float str, boolean diminishing, int angle, int days, int windEndTime, boolean gale, int daysSinceGale, boolean ghastly, int galeStartTimer, int windGustTime) {
        setWindyDay(windy, str, false);
        this.diminishing = diminishing;
        this.windAngle = angle;
        this.goalAngle = angle;
        this.daysSinceWind = days;
        this.endWindTimer = windEndTime;
        this.isGale = gale;
        this.daysSinceGale = daysSinceGale;
        this.ghastly = ghastly;
        this.galeStartTimer = galeStartTimer;
        this.windGustTime = windGustTime;
    }

    public int getGaleStartTimer() {
        return galeStartTimer;
    }

    public int getWindEndingTimer() {
        return endWindTimer;
    }

    public boolean ghastly() {
        return ghastly;
    }

    /**
     * Reads the ramp, not the flag: after setGale(false) this stays true for up to 50 more ticks.
     */
    public boolean isGale() {
        return galeTransitionTicks > 0;
    }

    public short getGaleTransitionTicks() {
        return galeTransitionTicks;
    }

    /**
     * True from a ramp step until the next changedState call copies the value across.
     */
    public boolean isGaleTransitioning() {
        return prevGaleTransitionTicks != galeTransitionTicks;
    }

    public int getDaysSinceGale() {
        return daysSinceGale;
    }

    public float getWindVolume(boolean galeSound) {
        // Gale sound 0.15732; otherwise 0.3 in a greater storm stage, 0.25 when strength is above
        // 0.025, else 0.1.
        return galeSound ? 0.15732f : Global.weather.isGreaterStormStage() ? 0.3F : windStrength > diminishThreshold ? 0.25F : 0.1F;
    }

    public float getWindPitch(boolean galeSound) {
        // Gale pitch is 0.6 plus a random share of 0.1; other wind is 1.0 plus a random share of
        // 0.2.
        return galeSound ? 0.6F + world.method_8409().method_43057() * 0.1F : 1.0F + world.method_8409().method_43057() * 0.2F;
    }

    public boolean gusty() {
        return windStrength >= gustyThreshold && windy;
    }

    public int getWindAngle() {
        return windAngle;
    }

    public float getWindStrength() {
        return windStrength;
    }

    public int getDaysSinceWindy() {
        return daysSinceWind;
    }

    public boolean isStrengthDecreasing() {
        return diminishing;
    }

    public boolean isWindyDay() {
        return windy;
    }

    /**
     * Resets the gust, gale count, diminishing and end timer on every call, and a gale start also
     * clears the pending start; the ramp follows the flag over the next ticks.
     */
    public void setGale(boolean gale) {
        windGustTime = 0;
        if (isGale != gale) {
            isGale = gale;
        }
        daysSinceGale = 0;
        diminishing = false;
        endWindTimer = 0;
        if (gale) {
            galeStartTimer = 0;
        }
    }

    private void randomizeWindAngle() {
        // Moves 25 to 69 either way. The sign is forced to negative at 360 or above and positive at 0 or
        // below.
        int newAngle = getWindAngle() + (25 + world.method_8409().method_43048(45)) * (getWindAngle() >= 360 ? -1 : getWindAngle() <= 0 ? 1 :
                world.method_8409().method_43056() ? 1 : -1);
        // A move past a bound stops at it, e.g. 340 + 45 gives 360, and the next move is then
        // forced downward.
        newAngle = class_3532.method_15340(newAngle, 0, 360);
        setWindAngle(newAngle);
    }

    private void incrementWindAngle(boolean neg) {
        windAngle += neg ? -1 : 1;
        windAngle = class_3532.method_15340(windAngle, 0, 360);
    }

    /**
     * Only sets the target; tick moves windAngle toward it.
     */
    private void setWindAngle(int angle) {
        goalAngle = class_3532.method_15340(angle, 0, 360);
    }

    private void setWindStrength(float strength) {
        this.windStrength = class_3532.method_15363(strength, 0.0F, this.getMaxWindStrength());
    }

    /**
     * Reads the flag, not the ramp, so during a gale's ramp down the max is already 0.035.
     */
    private float getMaxWindStrength() {
        return isGale ? 0.04F : 0.035F;
    }

    public void setWindGustTime(int gustTime) {
        windGustTime = gustTime;
    }

    public int getWindGustTime() {
        return windGustTime;
    }

    /**
     * During a tornado, severe storm or gale, strength is set to 0.7 to 1.0 of the max (0.8 to 1.0
     * outside a gale) and held at least at gustyThreshold; a roll of 0.5 with the gale flag gives
     * 0.04 times 0.85, or 0.034.
     */
    private void updateWindStrength() {
        if (Global.tornadoActive() || Global.weather.isSevereStorm() || isGale()) {
            float minValue = isGale() ?  0.7F : 0.8F;
            setWindStrength(getMaxWindStrength() * (minValue +
                    (world.method_8409().method_43057() * 0.3F)));
            windStrength = class_3532.method_15363(windStrength, gustyThreshold, getMaxWindStrength());
        } else {
            // Otherwise a small step is added, negative while diminishing or when method_43048(6)
            // returns 0; method_8419 or fluctuatingWind widens its bound from 0.003 to 0.01.
            float small = Utils.getVerySmallFloat(world.field_9229, world.method_8419() || fluctuatingWind ? 0.01F : 0.003F);
            small *= diminishing || world.method_8409().method_43048(6) == 0 ? -1 : 1;
            setWindStrength(windStrength += small);
        }
    }

    /**
     * Reports whether any watched value differs from its prev copy or singleUpdate is set, then
     * syncs each copy, so a change is reported once and a following call returns false until
     * something moves again.
     */
    public boolean changedState() {
        boolean changed = prevGusty != gusty() || prevWindAngle != windAngle || windStrength != prevWindStrength
                || prevWindy != windy || isGaleTransitioning() || ghastly != prevGhastly || singleUpdate;

        singleUpdate = false;

        if (prevGusty != gusty()) {
            prevGusty = gusty();
        }

        if (prevWindy != windy) {
            prevWindy = windy;
        }

        if (prevWindAngle != windAngle) {
            prevWindAngle = windAngle;
        }

        if (prevWindStrength != windStrength) {
            prevWindStrength = windStrength;
        }

        if (isGaleTransitioning()) {
            prevGaleTransitionTicks = galeTransitionTicks;

            // When the ramp reaches 50 or 0, a big update is forced as well.
            if (galeTransitionTicks == 50 || galeTransitionTicks == 0) {
                WCNetworkServer.forceBigUpdate();
            }
        }

        if (prevGhastly != ghastly) {
            prevGhastly = ghastly;
        }

        return changed;
    }

    /**
     * Samples a 9 by 9 square at the height from method_23320; a point is open when
     * canSeePosDirect passes and isSkyVisibleThroughLeaves is true. More than 0.3 open, at least
     * 25 of 81, counts as outside.
     */
    public static boolean isOutsideInWindArea(class_1297 entity, class_1937 world) {
        int radius = 4;
        int y = (int) entity.method_23320();
        float total = 0.0F;
        float open = 0.0F;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                total += 1;
                class_2338 pos = BP.of(entity.method_23317() + dx, y, entity.method_23321() + dz);
                if (Utils.canSeePosDirect(entity, pos) && isSkyVisibleThroughLeaves(world, pos)) {
                    open++;
                }
            }
        }

        return open / total > 0.3;
    }

    /**
     * The same 9 by 9 test taken from a point, using canSeePos for sight.
     */
    public static boolean isOutsideInWindArea(class_243 vec, class_1937 world) {
        int radius = 4;
        int y = (int) vec.field_1351;
        float total = 0.0F;
        float open = 0.0F;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                total += 1;
                class_2338 pos = BP.of(vec.field_1352 + dx, y, vec.field_1350 + dz);
                if (Utils.canSeePos(world, vec, pos) && isSkyVisibleThroughLeaves(world, pos)) {
                    open++;
                }
            }
        }

        return open / total > 0.3;
    }

    /**
     * A 7 by 7 grid, so at least 15 of 49 points must be open; sky is tested with isSkyVisible,
     * and ignoreLeaves switches sight to canSeePosWithLeaves.
     */
    public static boolean isOutsideInWindAreaClient(class_243 vec, class_1937 world, boolean ignoreLeaves) {
        int radius = 3;
        int y = (int) vec.field_1351;

        float total = 0.0F;
        float open = 0.0F;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                total += 1;
                class_2338 pos = BP.of(vec.field_1352 + dx, y, vec.field_1350 + dz);
                boolean cantSee = ignoreLeaves ? !Utils.canSeePosWithLeaves(world, vec, pos) : !Utils.canSeePos(world, vec, pos);
                if (!cantSee && isSkyVisible(world, pos)) {
                    open++;
                }
            }
        }

        return open / total > 0.3;
    }

    /**
     * Block form of the test: y is the center block's own and sight comes from
     * canSolidPositionSee.
     */
    public static boolean isBlockOutsideInWindArea(class_2338 center, class_1937 world) {
        int radius = 4;
        int y = center.method_10264();
        float total = 0.0F;
        float open = 0.0F;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                total += 1;
                class_2338 pos = BP.of(center.method_10263() + dx, y, center.method_10260() + dz);
                if (Utils.canSolidPositionSee(world, center, pos) && isSkyVisibleThroughLeaves(world, pos)) {
                    open++;
                }
            }
        }

        return open / total > 0.3;
    }

    /**
     * Visible when the field_13197 heightmap at x, z is not above pos's y; equal counts as
     * visible.
     */
    public static boolean isSkyVisible(class_1937 world, class_2338 pos) {
        if (world.method_8624(class_2902.class_2903.field_13197, pos.method_10263(), pos.method_10260()) > pos.method_10264()) {
            return false;
        }
        return true;
    }

    /**
     * Same rule using the field_13203 heightmap.
     */
    public static boolean isSkyVisibleThroughLeaves(class_1937 world, class_2338 pos) {
        if (world.method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260()) > pos.method_10264()) {
            return false;
        }
        return true;
    }

    /**
     * Checks up to 243 positions, 9 by 9 by 3 around the point, and returns on the first one
     * Materials.isHeat accepts.
     */
    public static boolean hasNearbyHeatSource(class_243 vec, class_1937 world) {
        int radius = 4;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -1; dy <= 1; dy++) {
                    class_2338 pos = BP.of(vec.field_1352 + dx, vec.field_1351 + dy, vec.field_1350 + dz);
                    class_2680 state = world.method_8320(pos);
                    if (Materials.isHeat(state)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Strength as a share of 0.035: over 1 gives 100, over 0.7 gives 250, over 0.4 gives 400, else
     * 600; 0.02 is about 0.57 and gives 400. When method_23886 is true, 50 is taken off.
     */
    public int getTimeForBlizzardFreeze() {
        float strPerc = windStrength / 0.035F;
        int time = strPerc > 1 ? 100 : strPerc > 0.7F ? 250 : strPerc > 0.4F ? 400 : 600;
        return world.method_23886() ? time - 50 : time;
    }

    /**
     * Players are never immune; several types are immune unless their variant matches a listed
     * value, class_1463 unless its type is field_41565, and four listed types are never immune;
     * any other entity is immune.
     */
    public static boolean isBlizzardImmune(class_1297 entity) {
        if (entity instanceof class_1657) {
            return false;
        }

        if (entity instanceof class_1493 mob) {
            return !((class_6880) mob.method_58694(class_9334.field_56146)).method_40225(class_9347.field_49733) && !((class_6880) mob.method_58694(class_9334.field_56146)).method_40225(class_9347.field_49726) && !((class_6880) mob.method_58694(class_9334.field_56146)).method_40225(class_9347.field_49730);
        }

        if (entity instanceof class_1452 animal) {
            return !animal.method_66299().method_40225(class_10588.field_55697);
        }

        if (entity instanceof class_10730 creature) {
            return !creature.method_67349().method_40225(class_10733.field_56436);
        }

        if (entity instanceof class_1428 mount) {
            return !mount.method_67522().method_40225(class_10758.field_56548);
        }

        if (entity instanceof class_1463 tameable) {
            return tameable.method_47855() != class_1463.class_7990.field_41565;
        }

        // A villager whose method_7231 is null skips this check and falls through to the immune
        // default.
        if (entity instanceof class_1646 villager && villager.method_7231() != null) {
            return  !villager.method_7231().comp_3520().method_40225(class_3854.field_17071) && !villager.method_7231().comp_3520().method_40225(class_3854.field_17074) && !villager.method_7231().comp_3520().method_40225(class_3854.field_17076) && !villager.method_7231().comp_3520().method_40225(class_3854.field_17072);
        }

        if (entity instanceof class_4836 || entity instanceof class_1590 || entity instanceof class_5137 || entity instanceof class_4985) {
            return false;
        }

        return true;
    }

    @Override
    public class_1937 getWorld() {
        return world;
    }

    /**
     * Ids are collected and removed after the loop, since removing from a HashMap while iterating
     * its key set would throw.
     */
    public void tickPlayerInputsForStorms() {
        List<UUID> blackList = new ArrayList<>();
        for (UUID id : playerInputs.keySet()) {
            PlayerInputAccount account = playerInputs.get(id);
            account.tick();
            if (account.discard()) {
                blackList.add(id);
            }
        }

        blackList.forEach(playerInputs::remove);
    }

    public boolean playerHasInputAccount(UUID id) {
        return playerInputs.containsKey(id);
    }

    /**
     * The new account is stored with the result of updateInput, so it holds the input at once; an
     * existing account keeps the storm id it was created with.
     */
    public void createOrUpdatePlayerInput(UUID id, float sideways, float forward, UUID stormId) {
        if (playerInputs.containsKey(id)) {
            playerInputs.get(id).updateInput(sideways, forward);
        } else {
            playerInputs.put(id, new PlayerInputAccount(id, stormId).updateInput(sideways, forward));
        }
    }

    /**
     * Null when the player has no account or the account belongs to another storm.
     */
    public PlayerInputAccount getInputAccount(UUID playerID, UUID tornadoID) {
        PlayerInputAccount account = playerInputs.get(playerID);
        return account != null && account.getStorm().equals(tornadoID) ? account : null;
    }

    /**
     * Each call starts a spell at strength 0 when calm, then adds a small step; at max strength
     * one call turns on a gale with strength 1 bounded to the new max of 0.04, and the next call
     * at max turns wind and gale off.
     */
    public void increaseWindFromDebug() {
        windGustTime = 0;
        if (!isWindyDay()) {
            setWindyDay(true, 0, false);
        }
        if (windStrength >= getMaxWindStrength()) {
            if (!isGale) {
                setGale(true);
                setWindStrength(1);
            } else {
                setWindStrength(0);
                setWindyDay(false, 0, false);
            }
        } else {
            setWindStrength(windStrength += Utils.getVerySmallFloat(world.field_9229, 0.005F));
        }
    }

    /**
     * Returns class_243.field_1353 and pushes nothing when method_5799 is true; otherwise passes
     * the x and z of the global wind vector at the entity's position to method_5762, with y as 0,
     * and returns the full vector.
     */
    public static class_243 pushFromWind(class_1297 entity) {
        if (entity.method_5799()) {
            return class_243.field_1353;
        }
        class_243 windVec = Global.getGlobalWindVectorForPosition(entity.method_19538());
        entity.method_5762(windVec.field_1352, 0, windVec.field_1350);
        return windVec;
    }
}

/*
 * Checks that wind set on Global.wind on the server reaches the client's ClientGlobal fields and
 * sound manager, that a wind angle at 360 turns back downwards rather than wrapping to 0, and that
 * Wind.isBlizzardImmune hinges on an animal's variant.
 */
package net.jaltevia.global;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import net.jaltevia.GameTest;
import net.jaltevia.WeatherClassic;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.storm.sound.StormSound;
import net.jaltevia.storm.sound.StormSoundInfo;
import net.minecraft.class_10588;
import net.minecraft.class_10730;
import net.minecraft.class_10733;
import net.minecraft.class_10758;
import net.minecraft.class_1102;
import net.minecraft.class_1113;
import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_1452;
import net.minecraft.class_3414;

import org.junit.jupiter.api.Test;

/** J7 wind: windy days, gusts, gales, the wind angle and the wind sounds each player hears. */
class WindTest extends GameTest {
    @Test
    void aGustyDayBlowsWindSoundsToThePlayerAndTheClientMirrorsTheWind() {
        this.game.tick(1);
        Global.wind.setWindyDay(true, 1.0F, true);
        assertTrue(Global.wind.gusty());
        this.game.tick(300);
        assertTrue(ClientGlobal.windy);
        assertTrue(ClientGlobal.gusty);
        assertEquals(Global.wind.getWindStrength(), ClientGlobal.windStrength);

        // Collects every sound event of the three wind sounds, so the test passes whichever one
        // the server picked.
        Set<class_3414> windSounds = new HashSet<>();
        for (StormSound s : new StormSound[] {WeatherClassic.WIND_BLOWING, WeatherClassic.GALE_WIND, WeatherClassic.DARK_WIND}) {
            for (StormSoundInfo info : s.getSoundInfos()) windSounds.add(info.getSoundEvent());
        }
        boolean heard = false;
        for (class_1113 played : this.game.client.method_1483().played) {
            if (played instanceof class_1102 sound && windSounds.contains(sound.getSound())) heard = true;
        }
        assertTrue(heard, "the client plays the wind sound the server picked");
        assertTrue(this.game.player.hasAdvancement("jaltevia:windy_day"));
    }

    @Test
    void theWindAngleTurnsBackFromTheTopInsteadOfCollapsingToZero() {
        this.game.tick(1);
        // A windy gale at the top angle (as restored from a save): the wind turns every 100 ticks.
        Global.wind.updateWindData(true, 0.03F, false, 360, 0, 0, true, 0, false, 0, 0);
        // The one-in-three turn roll always hits.
        this.game.world.field_9229 = new Dice(null, 3);
        // guard caps the wait at 300 ticks, so a turn that never comes fails the assertion instead
        // of looping forever.
        int guard = 0;
        while (Global.wind.getWindAngle() == 360 && guard++ < 300) this.game.tick(1);
        assertTrue(Global.wind.getWindAngle() < 360, "the wind turned");
        // A turn moves 25 to 69 degrees and the angle steps one degree a tick towards it.
        this.game.tick(80);
        // 360 - 69 = 291 is the lowest target a turn can give, so an angle that had wrapped past 0
        // would fail here.
        assertTrue(Global.wind.getWindAngle() >= 291, "angle " + Global.wind.getWindAngle());
    }

    @Test
    void onlyColdPigsCowsAndChickensFeelTheBlizzard() {
        class_1452 pig = new class_1452(class_1299.field_6093, this.game.world);
        class_10730 cow = new class_10730(null, this.game.world) { };
        class_1428 chicken = new class_1428(null, this.game.world);
        // With their default variants all three are immune; after hostSetVariant the same animals
        // are not, so only the variant changes the result.
        assertTrue(Wind.isBlizzardImmune(pig));
        assertTrue(Wind.isBlizzardImmune(cow));
        assertTrue(Wind.isBlizzardImmune(chicken));
        pig.hostSetVariant(class_10588.field_55697);
        cow.hostSetVariant(class_10733.field_56436);
        chicken.hostSetVariant(class_10758.field_56548);
        assertFalse(Wind.isBlizzardImmune(pig));
        assertFalse(Wind.isBlizzardImmune(cow));
        assertFalse(Wind.isBlizzardImmune(chicken));
    }
}

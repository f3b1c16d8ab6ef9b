package net.jaltevia.storm;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.global.Global;
import net.jaltevia.item.StormGun;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.storm.debris.DebrisEntity;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1646;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** J13 debris hitting entities, J5 lightning at players, J20 the dispeller ripped by a passing tornado. */
class StormHazardsTest extends GameTest {
    private class_1646 villager(double x, double z) {
        class_1646 villager = new class_1646(class_1299.field_6077, this.game.world);
        villager.method_5814(x, 64, z);
        this.game.world.method_8649(villager);
        return villager;
    }

    private DebrisEntity thrown(double x, double y, double z, double vx, double vy) {
        DebrisEntity debris = DebrisEntity.createDebris(WCEntities.DEBRIS, this.game.player, class_2246.field_10566.method_9564(), false, this.game.world);
        debris.method_5814(x, y, z);
        this.game.world.method_8649(debris);
        debris.method_18800(vx, vy, 0);
        return debris;
    }

    // J13: fast debris hurts what it hits (8 damage); knockback debris (as the drill and the
    // shockwave make it) throws a grounded mob along its own velocity instead of hurting it.
    @Test
    void debrisHurtsOrKnocksBackWhatItHits() {
        this.game.tick(2);
        class_1646 hurt = villager(8.5, 0.5);
        class_1646 pushed = villager(-8.5, 0.5);
        this.game.tick(5);
        float health = hurt.method_6032();

        thrown(6.5, 64.5, 0.5, 1.5, 0.0);
        DebrisEntity knock = thrown(-8.5, 64.2, 0.5, 0.0, 0.6);
        knock.setKnockbackInstead();
        knock.setDamageMultiplier(1.5);
        this.game.tick(1);

        assertEquals(health - 8.0F, hurt.method_6032(), 0.01F, "the flying block hits for 8");
        assertEquals(health, pushed.method_6032(), 0.01F, "knockback debris does not hurt on its first hit");
        assertTrue(pushed.method_18798().field_1351 > 0.3, "the mob is thrown up with the debris");
    }

    // J5: in a severe storm each 100-tick check strikes at most one of the players it rolls for.
    @Test
    void aSevereStormStrikesOnePlayerPerCheck() {
        this.game.tick(1);
        Global.setThundering(this.game.world);
        this.game.tick(100);
        Global.weather.setSevereStorm(true, (byte) 5);
        class_3222 second = new class_3222(this.game.world);
        second.method_5814(40.5, 64, 0.5);
        this.game.world.method_8649(second);
        // Both players' own rolls fall under the stage's aggression.
        this.game.player.field_5974 = new Dice(0.0F);
        second.field_5974 = new Dice(0.0F);
        this.game.tick(99 - (int) (this.game.world.method_8510() % 100));
        long before = this.game.world.entityList().stream().filter(e -> e instanceof class_1538).count();
        // The server tick's weather reads the time before the world advances it.
        this.game.tick(2);
        long bolts = this.game.world.entityList().stream().filter(e -> e instanceof class_1538 && !((class_1538) e).isCosmetic()).count();
        assertEquals(before + 1, bolts, "one strike for the two players");
    }

    // J20: a dispeller in a tornado's path is ripped as dispeller debris held by that tornado; one
    // far outside the path stays.
    @Test
    void aPassingTornadoRipsTheDispeller() {
        this.game.tick(1);
        class_2338 at = new class_2338(30, 64, 0);
        StormGun.summon(this.game.world, at, (byte) 1, new class_1923(at), false);
        TornadoEntity tornado = Global.activeTornadoes.get(0);
        this.game.tick(1);
        tornado.method_5725(at, 0.0f, 0.0f);
        class_2338 near = new class_2338(33, 64, 0);
        class_2338 far = new class_2338(30, 64, 60);
        this.game.world.method_8501(near, WCBlocks.TORNADO_DISPELLER.method_9564());
        this.game.world.method_8501(far, WCBlocks.TORNADO_DISPELLER.method_9564());
        this.game.tick(45);
        assertFalse(this.game.world.method_8320(near).method_27852(WCBlocks.TORNADO_DISPELLER), "the dispeller in the path is ripped");
        assertTrue(tornado.getRotator().getDebris().stream().anyMatch(DebrisEntity::isDispeller), "the tornado holds it as dispeller debris");
        assertTrue(this.game.world.method_8320(far).method_27852(WCBlocks.TORNADO_DISPELLER), "a dispeller out of the path stays");
    }
}

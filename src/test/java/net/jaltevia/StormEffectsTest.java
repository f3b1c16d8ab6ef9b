package net.jaltevia;


import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.impl.networking.PayloadHub;

import net.jaltevia.global.Global;
import net.jaltevia.misc.ItemEntityWindStateAccess;
import net.jaltevia.networking.packet.ItemEntityVelocityPayload;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.registry.WCItems;
import net.jaltevia.storm.TornadoEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1452;
import net.minecraft.class_1506;
import net.minecraft.class_1538;
import net.minecraft.class_1613;
import net.minecraft.class_5819;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2741;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.junit.jupiter.api.Test;

/** J37: living entities, items and blocks in the mod's storms (the mixins). */
class StormEffectsTest extends GameTest {

    /** J37 (BedBlockMixin): during a severe storm a player cannot sleep and is told why; in calm weather the bed works as usual. */
    @Test
    void noSleepingInASevereStorm() {
        this.game.tick(1);
        class_3218 world = this.game.world;
        class_2338 pos = new class_2338(2, 64, 0);
        world.method_8501(pos, new class_2244(class_4970.class_2251.method_9637()).method_9564());
        class_3965 hit = new class_3965(class_243.method_24955(pos), class_2350.field_11036, pos, false);

        assertNotSame(class_1269.field_52422, this.game.player.interactBlock(class_1268.field_5808, hit), "calm weather: the bed's own use");
        assertTrue(this.game.player.messages.stream().noneMatch(m -> m.text().getString().contains("cannot sleep")));

        Global.weather.setSevereStorm(true, (byte) 2);
        for (int i = 0; i < 100 && !Global.weather.isSevereStorm(); i++) this.game.tick(1);
        assertTrue(Global.weather.isSevereStorm());
        assertSame(class_1269.field_52422, this.game.player.interactBlock(class_1268.field_5808, hit));
        // a cursed storm (rolled with the storm) answers in its own words
        java.util.List<String> told = Global.weather.isCursedStorm() ? java.util.List.of("\u00a70\u00a7oRUN", "\u00a70\u00a7oYOU CAN'T") : java.util.List.of("\u00a7cYou cannot sleep during severe thunderstorms");
        assertTrue(this.game.player.messages.stream().anyMatch(m -> m.overlay() && told.contains(m.text().getString())), "the player is told on the action bar");
    }

    /** J37 (ItemEntityMixin, EntityMixin, item velocity packets): an item lying outdoors in a gale is blown along; the client learns it through status 78 and velocity payloads. */
    @Test
    void itemsOutdoorsAreBlownByAGale() {
        this.game.tick(1);
        startGale();
        class_3218 world = this.game.world;
        class_1542 item = new class_1542(world, 0.5, 64.0, 8.5, new class_1799(WCBlocks.SIREN));
        world.method_8649(item);
        this.game.tick(100);
        assertTrue(((ItemEntityWindStateAccess) item).isWindAffected());
        double moved = Math.hypot(item.method_23317() - 0.5, item.method_23321() - 8.5);
        assertTrue(moved > 1.0, "the wind carried it, moved " + moved);
        Object mirror = this.game.client.field_1687.method_8469(item.method_5628());
        assertTrue(((ItemEntityWindStateAccess) mirror).isWindAffected(), "status 78 told the client");
        assertTrue(PayloadHub.deliveredToClient().stream().anyMatch(d -> d.payload() instanceof ItemEntityVelocityPayload p && p.id() == item.method_5628()), "velocity payloads sent");
    }

    /** J37 (LivingEntityMixin): in a downpour a mob walking outdoors covers less ground. */
    @Test
    void downpourSlowsWalkingMobs() {
        this.game.player.setGameMode("creative");
        this.game.tick(1);
        class_3218 world = this.game.world;
        class_1452 pig = (class_1452) class_1299.field_6093.method_5883(world, null);
        pig.method_5814(0.5, 64, 10.5);
        world.method_8649(pig);
        pig.method_5942().method_6337(60.5, 64, 10.5, 1.0);
        this.game.tick(40);
        double clear = pig.method_23317() - 0.5;

        Global.weather.setDownpour(true);
        for (int i = 0; i < 60 && !Global.weather.isDownpour(); i++) this.game.tick(1);
        assertTrue(Global.weather.isDownpour());
        pig.method_5814(0.5, 64, 10.5);
        pig.method_5942().method_6337(60.5, 64, 10.5, 1.0);
        this.game.tick(40);
        double downpour = pig.method_23317() - 0.5;
        assertTrue(clear > 2, "it walks, " + clear);
        assertTrue(downpour < clear * 0.9, "slower in the downpour: " + downpour + " vs " + clear);
    }

    /** J37 (ServerPlayNetworkHandlerMixin, PlayerEntityMixin): a player held by a tornado (with an input account on it) is not counted as floating, so not kicked for flying; players carry the wind attributes. */
    @Test
    void playerInATornadoIsNotKickedForFlying() {
        this.game.tick(1);
        class_3218 world = this.game.world;
        assertNotNull(this.game.player.method_5996(WCItems.WIND_MANIPULATION));
        assertNotNull(this.game.player.method_5996(WCItems.SUMMON_VORTEX));
        TornadoEntity tornado = WCEntities.STAGE2.method_5883(world, null);
        tornado.method_5814(60.5, 64, 0.5);
        world.method_8649(tornado);
        this.game.tick(2);
        assertTrue(Global.activeTornadoes.contains(tornado));
        this.game.player.method_5814(0.5, 75, 0.5);
        assertTrue(this.game.handler.method_29780(this.game.player), "high in the air: floating");
        Global.wind.createOrUpdatePlayerInput(this.game.player.method_5667(), 0, 1, tornado.method_5667());
        assertFalse(this.game.handler.method_29780(this.game.player), "caught by the tornado: not floating");
    }

    /** J37 (GaleAffectedBlocksMixin, AbstractBlockMixin/AbstractBlockStateMixin): a lever gets random ticks only in a gale, and the gale flips it like a wind charge; it opens a door facing the wind, not one turned a quarter. */
    @Test
    void galeFlipsALeverAndOpensADoorFacingIt() {
        steadyWind();
        class_3218 world = this.game.world;
        world.method_64395().method_20746(class_1928.field_19399).method_35236(2048, this.game.server);
        class_2338 pos = new class_2338(3, 64, 3);
        world.method_8501(pos, class_2246.field_10363.method_9564());
        assertFalse(world.method_8320(pos).method_26229(), "no random ticks in calm wind");
        this.game.tick(20);
        assertFalse(world.method_8320(pos).method_11654(class_2741.field_12484), "calm wind leaves it alone");
        startGale();
        assertTrue(world.method_8320(pos).method_26229());
        boolean flipped = false;
        for (int i = 0; i < 100 && !flipped; i++) {
            boolean before = world.method_8320(pos).method_11654(class_2741.field_12484);
            this.game.tick(1);
            flipped = world.method_8320(pos).method_11654(class_2741.field_12484) != before;
        }
        assertTrue(flipped, "the gale flipped the lever");
        var wind = Global.getGlobalWindVector();
        class_2350 dir = class_2350.method_10147(wind.x, wind.y, wind.z);
        class_2338 facing = new class_2338(-3, 64, 3), turned = new class_2338(-6, 64, 3);
        world.method_8501(facing, class_2246.OAK_DOOR.method_9564().method_11657(class_2383.field_11177, dir));
        world.method_8501(turned, class_2246.OAK_DOOR.method_9564().method_11657(class_2383.field_11177, dir.method_10170()));
        boolean opened = false;
        for (int i = 0; i < 100 && !opened; i++) {
            this.game.tick(1);
            opened = world.method_8320(facing).method_11654(class_2741.field_12537);
        }
        assertTrue(opened, "the gale opened the door facing it");
        assertFalse(world.method_8320(turned).method_11654(class_2741.field_12537), "the door turned a quarter stays shut");
    }

    /** J37 (LivingEntityMixin): in a severe storm a skeleton outdoors is struck (its 800th tick, its own roll) and becomes the skeleton-horse trap: a lightning bolt, a marked skeleton horse carrying a skeleton, the struck one gone. */
    @Test
    void severeStormStrikesASkeletonIntoAHorseTrap() {
        this.game.tick(1);
        Global.weather.setSevereStorm(true, (byte) 2);
        for (int i = 0; i < 200 && !(Global.weather.isSevereStorm() && this.game.world.method_8419()); i++) this.game.tick(1);
        assertTrue(Global.weather.isSevereStorm() && this.game.world.method_8419(), "a raining severe storm");
        class_3218 world = this.game.world;
        class_1613 skeleton = (class_1613) class_1299.field_6137.method_5883(world, null);
        skeleton.method_5814(8.5, 64, 8.5);
        world.method_8649(skeleton);
        this.game.tick(2);
        assertTrue(world.entityList().stream().noneMatch(e -> e instanceof class_1538), "no strike off the 800th tick");
        skeleton.field_5974 = new class_5819() { }; // its roll comes up 0: a strike
        skeleton.field_6012 = 799; // the world counts it to 800 before the tick
        this.game.tick(1);
        assertTrue(world.entityList().stream().anyMatch(e -> e instanceof class_1538 && e.method_24515().equals(new class_2338(8, 64, 8))), "a lightning bolt at the skeleton");
        assertTrue(skeleton.method_31481(), "the struck skeleton is gone");
        java.util.List<class_1506> horses = world.method_18467(class_1506.class, new net.minecraft.class_238(skeleton.method_24515()).method_1014(8));
        assertEquals(1, horses.size(), "a skeleton horse");
        class_1506 horse = horses.get(0);
        assertTrue(horse.method_5703(r -> r instanceof class_1613 && r != skeleton), "ridden by a new skeleton");
        assertEquals(20.0, horse.method_5996(net.minecraft.class_5134.field_23716).method_6201(), 1.0E-9, "marked as the trap's horse");
    }
}

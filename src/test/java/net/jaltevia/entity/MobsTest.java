package net.jaltevia.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.jaltevia.GameTest;
import net.jaltevia.entity.breezling.BreezlingEntity;
import net.jaltevia.entity.random.GreaterHoglinEntity;
import net.jaltevia.global.Global;
import net.jaltevia.registry.WCEntities;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import java.util.List;

import net.jaltevia.entity.flying_fish.FlyingFishEntity;
import net.jaltevia.entity.waddler.WaddlerEntity;
import net.jaltevia.misc.DrownedModdedWanderAroundOnSurfaceGoal;
import net.jaltevia.registry.WCBlocks;
import net.minecraft.class_1299;
import net.minecraft.class_1551;
import net.minecraft.class_1614;
import net.minecraft.class_1639;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_5134;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4140;
import net.minecraft.class_4760;
import net.minecraft.class_4836;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.class_9169;

import org.junit.jupiter.api.Test;

/** J31-J36: the mod's mobs and the vanilla mobs it changes. */
class MobsTest extends GameTest {

    private <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        entity.method_5814(x, y, z);
        this.game.world.method_8649(entity);
        return entity;
    }

    // ---- J31 breezling ----

    // A breezling 10 blocks from the player, kept there until it has found the player: it looks
    // every 40 ticks and may wander out of its follow range before that.
    private BreezlingEntity breezlingNearThePlayer() {
        BreezlingEntity breezling = spawn(new BreezlingEntity(WCEntities.BREEZLING, this.game.world), 10.5, 65, 0.5);
        for (int i = 0; i < 40 && breezling.method_5968() == null; i++) {
            this.game.tick(1);
            if (breezling.method_5968() == null) breezling.method_5814(10.5, 65, 0.5);
        }
        return breezling;
    }

    /** J31: a breezling finds the player, charges and dashes, and its wind burst pushes the player. */
    @Test
    void breezlingTargetsChargesAndBlastsThePlayer() {
        BreezlingEntity breezling = breezlingNearThePlayer();
        float health = this.game.player.method_6032();
        for (int i = 0; i < 600 && this.game.player.method_6032() >= health; i++) {
            this.game.tick(1);
        }
        assertSame(this.game.player, breezling.method_5968(), "the breezling targets the player");
        assertTrue(this.game.player.method_6032() < health, "the burst hurts the player");
        assertTrue(this.game.player.method_18798().method_1033() > 0.1, "the wind burst pushed the player");
    }

    /** #15: on the client the wind body swells while charging and shrinks back before the dash (ticks 41-55). */
    @Test
    void breezlingBodyShrinksBeforeTheDash() {
        BreezlingEntity breezling = breezlingNearThePlayer();
        BreezlingEntity mirror = null;
        for (int i = 0; i < 400 && (mirror == null || mirror.getWindBodyScale(1) <= 1.0F); i++) {
            this.game.tick(1);
            mirror = (BreezlingEntity) this.game.client.field_1687.method_8469(breezling.method_5628());
        }
        assertNotNull(mirror);
        assertTrue(mirror.getWindBodyScale(1) > 1.0F, "the charge makes the client's wind body swell");
        float peak = 0;
        for (int i = 0; i < 60 && mirror.getWindBodyScale(1) >= peak; i++) {
            peak = mirror.getWindBodyScale(1);
            this.game.tick(1);
        }
        float after = mirror.getWindBodyScale(1);
        assertEquals(1.5F, peak, 1.0E-4F, "the body peaks at 1.5");
        assertTrue(after < 1.5F && after > 1.0F, "the body shrinks gradually after the peak, got " + after);
    }

    /** J31: without a target (creative player) the breezling wanders off on its own. */
    @Test
    void breezlingWandersWithoutATarget() {
        this.game.player.setGameMode("creative");
        BreezlingEntity breezling = spawn(new BreezlingEntity(WCEntities.BREEZLING, this.game.world), 10.5, 66, 0.5);
        class_243 start = breezling.method_19538();
        this.game.tick(200);
        assertNull(breezling.method_5968(), "a creative player is never targeted");
        assertTrue(breezling.method_19538().method_1022(start) > 1.0, "the breezling flew to a wander goal");
    }

    /** J31: the spawn rule registered for breezlings lets them spawn only while the wind is gusty. */
    @Test
    void breezlingSpawnsOnlyWhileGusty() {
        class_1317.class_4306<BreezlingEntity> rule = class_1317.getPredicate(WCEntities.BREEZLING);
        class_5819 random = class_5819.method_43049(1L);
        class_2338 pos = new class_2338(5, 64, 5);
        this.game.tick(1);
        Global.wind.setWindyDay(false, 0, false);
        for (int i = 0; i < 8; i++) {
            assertFalse(rule.test(WCEntities.BREEZLING, this.game.world, class_3730.field_16459, pos, random), "no spawns in calm wind");
        }
        Global.wind.setWindyDay(true, 1.0F, true);
        assertTrue(Global.wind.gusty());
        int spawned = 0;
        for (int i = 0; i < 8; i++) {
            if (rule.test(WCEntities.BREEZLING, this.game.world, class_3730.field_16459, pos, random)) spawned++;
        }
        assertTrue(spawned > 0, "gusty wind lets breezlings spawn");
    }

    // ---- J32 greater hoglin ----

    /** J32: a greater hoglin claims the spot it lands on; taken out of its territory it walks back. */
    @Test
    void greaterHoglinWalksBackIntoItsTerritory() {
        this.game.player.setGameMode("creative");
        GreaterHoglinEntity hoglin = spawn(new GreaterHoglinEntity(WCEntities.GREATER_HOGLIN, this.game.world), 20.5, 64, 0.5);
        this.game.tick(5);
        assertEquals(new class_2338(20, 64, 0), hoglin.getTerritoryPos(), "the landing spot is its territory");
        hoglin.method_5814(60.5, 64, 0.5);
        assertTrue(hoglin.tooFarFromTerritory(hoglin.method_24515()));
        for (int i = 0; i < 1500 && hoglin.tooFarFromTerritory(hoglin.method_24515()); i++) {
            this.game.tick(1);
        }
        assertFalse(hoglin.tooFarFromTerritory(hoglin.method_24515()), "it walked back into its territory");
        assertEquals(new class_2338(20, 64, 0), hoglin.getTerritoryPos(), "and kept it");
    }

    private static <T extends class_1297> class_1299<T> vanillaType(String name, class_1299.class_4049<T> factory, float width, float height) {
        return class_1299.class_1300.method_5903(factory, class_1311.field_6302).method_17687(width, height)
                .method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60656(name)));
    }

    /** J32: the greater hoglin targets a player in its territory, turns angry, sets nearby piglins and hoglins on it, and breaks wart blocks around it. */
    @Test
    void greaterHoglinTargetsCommandsItsPackAndBreaksBlocks() {
        class_3218 world = this.game.world;
        // a wart block roof just over its head, a fence beside it
        for (int x = -2; x <= 8; x++) for (int z = 0; z <= 1; z++) world.method_8501(new class_2338(x, 67, z), class_2246.field_10541.method_9564());
        for (int x = -2; x <= 8; x++) world.method_8501(new class_2338(x, 64, 2), class_2246.OAK_FENCE.method_9564());
        // a sturdy player outlasts its hits
        this.game.player.method_5996(class_5134.field_23716).method_6192(200.0);
        this.game.player.method_6033(200.0F);
        GreaterHoglinEntity boss = spawn(new GreaterHoglinEntity(WCEntities.GREATER_HOGLIN, world), 4.5, 64, 0.5);
        for (int i = 0; i < 200 && boss.method_5968() == null; i++) this.game.tick(1);
        assertSame(this.game.player, boss.method_5968(), "the player in its territory is its target");
        class_4760 hoglin = spawn(new class_4760(vanillaType("hoglin", class_4760::new, 1.4F, 1.4F), world), 10.5, 64, -4.5);
        class_4836 piglin = spawn(new class_4836(vanillaType("piglin", class_4836::new, 0.6F, 1.95F), world), 8.5, 64, -6.5);
        this.game.tick(41);
        assertTrue(boss.isAngry());
        assertEquals(java.util.Optional.of(boss), piglin.method_18868().getOptionalMemory(class_4140.field_22357), "piglins are set on the greater hoglin's side");
        assertEquals(java.util.Optional.of(this.game.player), hoglin.method_18868().getOptionalMemory(class_4140.field_22355), "hoglins get its target");
        this.game.tick(85);
        int wart = 0;
        for (int x = -2; x <= 8; x++) for (int z = 0; z <= 1; z++) if (world.method_8320(new class_2338(x, 67, z)).method_27852(class_2246.field_10541)) wart++;
        assertTrue(wart < 22, "an angry greater hoglin breaks the wart blocks around it");
        int fence = 0;
        for (int x = -2; x <= 8; x++) if (world.method_8320(new class_2338(x, 64, 2)).method_27852(class_2246.OAK_FENCE)) fence++;
        assertTrue(fence < 11, "and the fences");
        assertTrue(world.entityList().stream().anyMatch(e -> e instanceof class_1542 item && item.method_6983().method_31574(class_1802.OAK_FENCE)), "the fences drop as items");
        assertTrue(this.game.player.method_6032() < 200.0F, "its hits hurt the player");

        // a target more than 4 blocks above it is dropped
        this.game.player.method_5814(boss.method_23317(), 72, boss.method_23321());
        this.game.tick(2);
        assertNotSame(this.game.player, boss.method_5968());
    }

    /** J32: a hurt greater hoglin walks to a crimson fungus nearby, eats it and heals. */
    @Test
    void greaterHoglinEatsCrimsonFungus() {
        this.game.player.setGameMode("creative");
        class_3218 world = this.game.world;
        // a pen keeps it within reach of the fungus
        for (int y = 64; y <= 66; y++) for (int i = -3; i <= 3; i++) {
            world.method_8501(new class_2338(17, y, i), class_2246.field_10340.method_9564());
            world.method_8501(new class_2338(23, y, i), class_2246.field_10340.method_9564());
            world.method_8501(new class_2338(20 + i, y, -3), class_2246.field_10340.method_9564());
            world.method_8501(new class_2338(20 + i, y, 3), class_2246.field_10340.method_9564());
        }
        GreaterHoglinEntity boss = spawn(new GreaterHoglinEntity(WCEntities.GREATER_HOGLIN, world), 20.5, 64, 0.5);
        class_2338 fungus = new class_2338(21, 64, 1);
        world.method_8501(fungus, class_2246.field_22121.method_9564());
        boss.method_6033(30);
        // the goal rolls 1 in 90 on each try, and it tries only while the wander goal is idle
        for (int i = 0; i < 3000 && world.method_8320(fungus).method_27852(class_2246.field_22121); i++) this.game.tick(1);
        assertTrue(world.method_8320(fungus).method_26215(), "the fungus was eaten: " + boss.method_19538() + " " + boss.method_6032() + " " + boss.field_6012);
        assertTrue(boss.method_6032() >= 69, "eating heals 40");
    }

    // ---- J33 waddler, J34 flying fish ----

    /** J33: the siren easter egg (a siren placed over structure void and bedrock, another siren two blocks north) summons a waddler and eats its altar. */
    @Test
    void sirenEasterEggSummonsAWaddler() {
        class_3218 world = this.game.world;
        class_2338 pos = new class_2338(3, 66, 3);
        world.method_8501(pos.method_10074().method_10095(), class_2246.field_10369.method_9564());
        world.method_8501(pos.method_10087(2).method_10095(), class_2246.field_9987.method_9564());
        world.method_8501(pos.method_10076(2), WCBlocks.SIREN.method_9564());
        world.method_8501(pos, WCBlocks.SIREN.method_9564());
        WCBlocks.SIREN.method_9567(world, pos, world.method_8320(pos), this.game.player, new class_1799(WCBlocks.SIREN));
        this.game.tick(20);
        List<WaddlerEntity> waddlers = world.method_18467(WaddlerEntity.class, new class_238(pos).method_1014(16));
        assertEquals(1, waddlers.size(), "a waddler walks the world");
        assertTrue(waddlers.get(0).method_5805());
        assertTrue(world.method_8320(pos.method_10076(2)).method_26215(), "the other siren is taken");
        assertTrue(world.method_8320(pos.method_10087(2).method_10095()).method_26215(), "the bedrock is taken");
        assertTrue(this.game.player.messages.stream().anyMatch(m -> m.text().getString().contains("You should not have done this.")));
        assertNotNull(this.game.client.field_1687.method_8469(waddlers.get(0).method_5628()), "the client sees it too");
    }

    /** J34: a flying fish targets a nearby player, leaps at them and bites. */
    @Test
    void flyingFishLeapsAtAndBitesThePlayer() {
        FlyingFishEntity fish = spawn(new FlyingFishEntity(WCEntities.FLYING_FISH, this.game.world), 4.5, 64, 0.5);
        float health = this.game.player.method_6032();
        boolean leapt = false;
        for (int i = 0; i < 300 && this.game.player.method_6032() >= health; i++) {
            this.game.tick(1);
            leapt |= fish.method_18798().field_1351 > 0.3;
        }
        assertSame(this.game.player, fish.method_5968());
        assertTrue(leapt, "it leaps");
        assertTrue(this.game.player.method_6032() < health, "and bites");
    }

    /** J34: flying fish are placed in water, where their ocean spawn entry sends them, and not on dry land. */
    @Test
    void flyingFishSpawnInWater() {
        class_1317.class_4306<FlyingFishEntity> rule = class_1317.getPredicate(WCEntities.FLYING_FISH);
        class_5819 random = class_5819.method_43049(1L);
        class_2338 water = new class_2338(5, 64, 5);
        this.game.world.method_8501(water, class_2246.field_10382.method_9564());
        assertSame(class_9169.field_48743, class_1317.hostLocation(WCEntities.FLYING_FISH), "placed in water");
        assertTrue(rule.test(WCEntities.FLYING_FISH, this.game.world, class_3730.field_16459, water, random), "a water spot is taken");
        assertFalse(rule.test(WCEntities.FLYING_FISH, this.game.world, class_3730.field_16459, water.method_10076(2), random), "dry land is not");
    }

    // ---- J35 shrine guardian ----

    /** J35: a wither skeleton named "Shrine Guardian" is recruited: step height, follow range, effects and a server message; near death it is announced slain and killed. */
    @Test
    void shrineGuardianWitherSkeletonIsRecruited() {
        class_3218 world = this.game.world;
        class_1639 guardian = new class_1639(vanillaType("wither_skeleton", class_1639::new, 0.7F, 2.4F), world);
        guardian.method_5665(class_2561.method_43470("Shrine Guardian"));
        spawn(guardian, 8.5, 64, 8.5);
        class_1639 plain = spawn(new class_1639(vanillaType("wither_skeleton", class_1639::new, 0.7F, 2.4F), world), -8.5, 64, 8.5);
        this.game.tick(3);
        assertEquals(3.3, guardian.method_5996(class_5134.field_47761).method_6201(), 1.0E-9);
        assertEquals(33.0, guardian.method_5996(class_5134.field_23717).method_6201(), 1.0E-9);
        assertTrue(guardian.method_6059(class_1294.field_5907) && guardian.method_6059(class_1294.field_5904) && guardian.method_6059(class_1294.field_5924)
                && guardian.method_6059(class_1294.field_5923) && guardian.method_6059(class_1294.field_5906), "the five endless effects");
        assertEquals(1, this.game.player.messages.stream().filter(m -> m.text().getString().contains("RECRUITED")).count(), "announced once");
        assertTrue(plain.method_5996(class_5134.field_47761).method_6201() < 3, "an unnamed one is left alone");

        // a player on a pillar it cannot climb: it picks them up and shoots silverfish at them
        world.method_8501(new class_2338(8, 68, 4), class_2246.field_10340.method_9564());
        this.game.player.method_5814(8.5, 69, 4.5);
        for (int i = 0; i < 300 && world.method_18467(class_1614.class, new class_238(guardian.method_24515()).method_1014(16)).isEmpty(); i++) this.game.tick(1);
        assertSame(this.game.player, guardian.method_5968());
        assertFalse(world.method_18467(class_1614.class, new class_238(guardian.method_24515()).method_1014(16)).isEmpty(), "silverfish shot");

        guardian.method_6033(guardian.method_6063() * 0.05F);
        this.game.tick(60); // its volley ends first
        assertTrue(this.game.player.messages.stream().anyMatch(m -> m.text().getString().contains("HAS BEEN SLAIN")));
        assertFalse(guardian.method_5805(), "it is killed");
    }

    // ---- J36 drowned ----

    /** J36: by day a drowned leaves a player on land alone; in a downpour it goes for them. */
    @Test
    void drownedHuntPlayersOnLandOnlyInADownpour() {
        class_3218 world = this.game.world;
        class_1551 drowned = spawn(new class_1551(vanillaType("drowned", class_1551::new, 0.6F, 1.95F), world), 5.5, 64, 0.5);
        assertTrue(drowned.field_6201.method_35115().stream().anyMatch(g -> g.method_19058() instanceof DrownedModdedWanderAroundOnSurfaceGoal), "the surface wander goal replaces the vanilla one");
        this.game.tick(100);
        assertTrue(world.method_8530());
        assertNull(drowned.method_5968(), "no target by day on land");
        Global.weather.setDownpour(true);
        drowned.method_5814(5.5, 64, 0.5); // back within its follow range after wandering by day
        for (int i = 0; i < 300 && drowned.method_5968() == null; i++) this.game.tick(1);
        assertSame(this.game.player, drowned.method_5968(), "a downpour lets it hunt on land " + drowned.method_19538() + " " + Global.weather.isDownpour() + " " + drowned.method_5805() + " " + world.method_8530());
    }

    /** J36: a drowned under water by a wall, with air two blocks up, leaps: it plays the leap sound and is pulled up out of its pit. */
    @Test
    void drownedLeapsOutOfTheWater() {
        this.game.player.setGameMode("creative");
        class_3218 world = this.game.world;
        // a one-block pit: water at y 62 and 63, stone walls at 62, air at 64
        world.method_8501(new class_2338(5, 62, 5), class_2246.field_10382.method_9564());
        world.method_8501(new class_2338(5, 63, 5), class_2246.field_10382.method_9564());
        class_1551 drowned = spawn(new class_1551(vanillaType("drowned", class_1551::new, 0.6F, 1.95F), world), 5.5, 62, 5.5);
        double top = drowned.method_23318();
        for (int i = 0; i < 60 && top < 64; i++) {
            this.game.tick(1);
            top = Math.max(top, drowned.method_23318());
        }
        assertTrue(world.sounds.stream().anyMatch(s -> s.id() != null && s.id().equals(net.minecraft.class_3417.field_14876.method_14833()) && Math.abs(s.x() - 5.5) < 2), "the leap sound");
        assertTrue(top >= 64, "pulled up out of the pit, reached " + top);
    }

    /** #13: the endless slowness goes as soon as one of its conditions fails (here: weakness). */
    @Test
    void greaterHoglinSlownessIsLiftedWhenWeakened() {
        this.game.player.setGameMode("creative");
        GreaterHoglinEntity hoglin = spawn(new GreaterHoglinEntity(WCEntities.GREATER_HOGLIN, this.game.world), 20.5, 64, 0.5);
        this.game.tick(45);
        assertTrue(hoglin.method_6059(class_1294.field_5909), "slowed outside piglin-safe worlds");
        hoglin.method_6092(new class_1293(class_1294.field_5911, -1, 0, false, true));
        this.game.tick(40);
        assertFalse(hoglin.method_6059(class_1294.field_5909), "weakness lifts the slowness");
    }
}

// Stand-in for Minecraft 1.21.8's MinecraftClient (class_310): the client of the integrated game, with its own world, player, particles, sounds and screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.impl.networking.PayloadHub;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    public class_638 field_1687; // world
    public class_702 field_1713; // particleManager
    public class_746 field_1724; // player
    public class_757 field_1773 = new class_757(); // gameRenderer
    private static class_310 instance;
    private final class_1144 soundManager = new class_1144();
    /** The open screen, or null; screens open at this scaled size. */
    public class_437 currentScreen;
    public int screenWidth = 480;
    public int screenHeight = 270;

    // ---- host state (plain names) ----
    public MinecraftServer server;
    public class_3222 serverPlayer;
    public class_634 networkHandler;
    public final class_9779.Fixed renderTickCounter = new class_9779.Fixed(1.0f);
    public final class_9976 weatherRendering = new class_9976();
    public final class_324 blockColors = new class_324();
    public final class_776 blockRenderManager = new class_776();
    private final class_4599 bufferBuilders = new class_4599(this);
    public class_4066 particlesMode = class_4066.field_18198;
    public int ticks;
    public int frames;
    /** What the last frame produced, for a run to read. */
    public class_4597.class_4598 lastFrameVertices;
    public class_332 lastDrawContext;
    public int lastSkyColor, lastFogColor, lastFoliageColor;
    public int lastEntitiesRendered, lastBlockEntitiesRendered;
    private final Map<class_1299<?>, class_897<?, ?>> entityRenderers = new HashMap<>();
    private final Map<class_2591<?>, class_827<?>> blockEntityRenderers = new HashMap<>();
    private final class_5617.class_5618 entityRendererContext = new class_5617.class_5618(layer -> {
        EntityModelLayerRegistry.TexturedModelDataProvider provider = EntityModelLayerRegistry.get(layer);
        if (provider == null) throw new IllegalArgumentException("No model for layer " + layer);
        return provider.createModelData().method_32109();
    });
    private final class_5614.class_5615 blockEntityRendererContext = new class_5614.class_5615(new class_10442());

    public class_310() {
        instance = this;
    }

    /**
     * Host side: the client joins the integrated server as the given player. It gets its own
     * world mirroring the player's world, and a local player with the server player's id, UUID
     * and position; getInstance() returns it from now on.
     */
    public static class_310 start(MinecraftServer server, class_3222 serverPlayer) {
        class_310 client = new class_310();
        client.server = server;
        client.serverPlayer = serverPlayer;
        class_3218 serverWorld = serverPlayer.method_51469() != null ? serverPlayer.method_51469() : server.method_30002();
        client.field_1687 = new class_638(client, serverWorld);
        client.field_1713 = new class_702(client.field_1687);
        client.field_1724 = new class_746(client.field_1687);
        client.field_1724.hostSetId(serverPlayer.method_5628());
        client.field_1724.hostSetUuid(serverPlayer.method_5667());
        client.networkHandler = new class_634(client);
        client.field_1687.syncFromServer(serverPlayer);
        client.copyPlayer();
        return client;
    }

    /** Host side: the client leaves the world (fires DISCONNECT); the server lets its player go. */
    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(this.networkHandler, this);
        this.server.method_3760().removePlayer(this.serverPlayer);
        this.method_1507(null);
        this.soundManager.stopAll();
        if (this.field_1713 != null) this.field_1713.clear();
    }

    /**
     * Host side: one client tick. The server's payloads reach the mod's receivers, the world
     * catches up with the server (entities, block entities, time, weather, statuses, sounds),
     * blocks near the player get their display ticks and the weather its particles and sounds,
     * the particles, sounds and screen tick, then END_CLIENT_TICK fires (where the mod reads the
     * key bindings pressed since the last tick).
     */
    public void tick() {
        this.ticks++;
        PayloadHub.deliverToClient(this, this.serverPlayer);
        if (this.currentScreen != null) this.currentScreen.method_25393();
        if (this.field_1687 != null) {
            this.field_1687.tickEntities();
            this.field_1687.syncFromServer(this.serverPlayer);
            this.copyPlayer();
            this.randomDisplayTicks();
            this.field_1773.method_19418().setPos(this.field_1724.method_33571());
            this.weatherRendering.method_62319(this.field_1687, this.field_1773.method_19418(), this.ticks, this.particlesMode);
            this.field_1713.tick();
        }
        this.soundManager.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    private void copyPlayer() {
        class_746 player = this.field_1724;
        class_3222 source = this.serverPlayer;
        player.resetPosition();
        player.method_5814(source.method_23317(), source.method_23318(), source.method_23321());
        if (source.method_18798() != null) player.method_18799(source.method_18798());
        player.method_36456(source.method_36454());
        player.method_36457(source.method_36455());
        player.field_6012 = source.field_6012;
        // as the game mode and effect packets bring them
        if (!player.getGameMode().equals(source.getGameMode())) player.setGameMode(source.getGameMode());
        if (!player.getActiveStatusEffects().equals(source.getActiveStatusEffects())) {
            player.getActiveStatusEffects().clear();
            player.getActiveStatusEffects().putAll(source.getActiveStatusEffects());
        }
        // as the slot and living-flag packets bring them: the held stacks, and the end of a use
        for (class_1268 hand : class_1268.values()) if (!class_1799.method_7973(player.method_5998(hand), source.method_5998(hand))) player.method_6122(hand, source.method_5998(hand).method_7972());
        if (!source.method_6115()) player.method_6021();
    }

    // The game gives random display ticks to blocks around the player (leaves drop their particles there).
    private void randomDisplayTicks() {
        class_5819 random = this.field_1687.method_8409();
        class_2338 center = class_2338.method_49638(this.field_1724.method_19538());
        for (int i = 0; i < 667; i++) {
            this.displayTick(center, 16, random);
            this.displayTick(center, 32, random);
        }
    }

    private void displayTick(class_2338 center, int range, class_5819 random) {
        class_2338 pos = center.method_10069(random.method_43048(range) - random.method_43048(range), random.method_43048(range) - random.method_43048(range), random.method_43048(range) - random.method_43048(range));
        class_2680 state = this.field_1687.method_8320(pos);
        if (state != null) state.method_26204().method_9496(state, this.field_1687, pos, random);
    }

    /**
     * Host side: one frame. The lightmap updates, the entity renderers draw the client world's
     * entities (render state, model angles, vertices), the block-entity renderers draw theirs,
     * the weather is drawn, the biome colours are read, and the open screen renders into a
     * DrawContext that keeps the text drawn.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderFrame() {
        this.frames++;
        float delta = this.renderTickCounter.method_60637(false);
        class_4597.class_4598 vertices = new class_4597.class_4598();
        this.lastFrameVertices = vertices;
        if (this.field_1687 != null && this.field_1724 != null) {
            class_4184 camera = this.field_1773.method_19418();
            camera.setPos(this.field_1724.method_33571());
            class_243 cameraPos = camera.method_19326();
            this.field_1773.getLightmapTextureManager().method_3313(delta);

            int entities = 0;
            for (class_1297 entity : new ArrayList<>(this.field_1687.getEntities())) {
                if (entity == this.field_1724 || entity.method_31481()) continue;
                class_897 renderer = this.entityRenderers.computeIfAbsent(entity.method_5864(), type -> {
                    class_5617<?> factory = EntityRendererRegistry.get(type);
                    return factory == null ? null : factory.create(this.entityRendererContext);
                });
                if (renderer == null) continue;
                class_10017 state = renderer.method_55269();
                renderer.method_62354(entity, state, delta);
                class_4587 matrices = new class_4587();
                matrices.method_22904(entity.method_23317() - cameraPos.field_1352, entity.method_23318() - cameraPos.field_1351, entity.method_23321() - cameraPos.field_1350);
                renderer.method_3936(state, matrices, vertices, 0xF000F0);
                entities++;
            }
            this.lastEntitiesRendered = entities;

            int blockEntities = 0;
            for (class_2586 blockEntity : new ArrayList<>(this.field_1687.blockEntities())) {
                class_827 renderer = this.blockEntityRenderers.computeIfAbsent(blockEntity.getType(), type -> {
                    class_5614 factory = class_5616.FACTORIES.get(type);
                    return factory == null ? null : factory.create(this.blockEntityRendererContext);
                });
                if (renderer == null) continue;
                class_4587 matrices = new class_4587();
                class_2338 pos = blockEntity.method_11016();
                matrices.method_22904(pos.method_10263() - cameraPos.field_1352, pos.method_10264() - cameraPos.field_1351, pos.method_10260() - cameraPos.field_1350);
                renderer.method_3569(blockEntity, delta, matrices, vertices, 0xF000F0, 0xA0000, cameraPos);
                blockEntities++;
            }
            this.lastBlockEntitiesRendered = blockEntities;

            this.weatherRendering.render(this.field_1687, vertices, this.ticks, delta, cameraPos);

            class_2338 playerPos = class_2338.method_49638(cameraPos);
            class_6880<class_1959> biome = this.field_1687.method_23753(playerPos);
            if (biome != null && biome.comp_349() != null) {
                class_4763 effects = biome.comp_349().method_24377();
                this.lastSkyColor = effects.method_30810();
                this.lastFogColor = effects.method_24387();
            }
            this.lastFoliageColor = class_1163.method_4966(this.field_1687, playerPos);
        }
        class_332 context = new class_332();
        if (this.currentScreen != null) this.currentScreen.method_25394(context, 0, 0, delta);
        this.lastDrawContext = context;
    }

    /**
     * Host side: the server's particles for this player (spawnParticles), as the client's
     * network handler spreads them: count 0 gives one particle with velocity delta × speed,
     * otherwise count particles offset by a gaussian times delta, with gaussian velocities × speed.
     */
    public void addParticle(class_2394 effect, boolean force, boolean important, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        if (this.field_1713 == null) return;
        if (count == 0) {
            this.field_1713.method_3056(effect, x, y, z, speed * dx, speed * dy, speed * dz);
            return;
        }
        class_5819 random = this.field_1687.method_8409();
        for (int i = 0; i < count; i++) {
            double ox = random.method_43059() * dx;
            double oy = random.method_43059() * dy;
            double oz = random.method_43059() * dz;
            double vx = random.method_43059() * speed;
            double vy = random.method_43059() * speed;
            double vz = random.method_43059() * speed;
            this.field_1713.method_3056(effect, x + ox, y + oy, z + oz, vx, vy, vz);
        }
    }

    /** Host side: one press of a key binding, read by the mod on the next END_CLIENT_TICK. */
    public void press(class_304 binding) { binding.press(); }

    /** Host side: a left click at a point of the open screen; true when a widget took it. */
    public boolean click(double x, double y) {
        return this.currentScreen != null && this.currentScreen.method_25402(x, y, 0);
    }

    public class_1144 method_1483() { return this.soundManager; } // getSoundManager
    public boolean method_1493() { return false; } // isPaused
    public class_324 method_1505() { return this.blockColors; } // getBlockColors
    public void method_1507(class_437 arg0) { // setScreen
        this.currentScreen = arg0;
        if (arg0 != null) {
            arg0.method_49589();
            arg0.init(this, this.screenWidth, this.screenHeight);
        }
    }
    public static boolean method_1517() { return false; } // isFancyGraphicsOrBetter
    public class_776 method_1541() { return this.blockRenderManager; } // getBlockRenderManager
    public static class_310 method_1551() { return instance; } // getInstance
    public class_1297 method_1560() { return this.field_1724; } // getCameraEntity
    public class_4599 method_22940() { return this.bufferBuilders; } // getBufferBuilders
    public class_9779 method_61966() { return this.renderTickCounter; } // getRenderTickCounter
}

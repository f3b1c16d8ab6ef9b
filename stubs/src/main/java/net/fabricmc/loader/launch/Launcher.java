// Stand-in for Fabric Loader's launcher (Knot): starts mixin, makes the class loader, runs the entrypoints and the game.
package net.fabricmc.loader.launch;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
    private static final LauncherClassLoader LOADER = new LauncherClassLoader(Launcher.class.getClassLoader());
    private static boolean started;

    private Launcher() {
    }

    /** Starts mixin with the config that fabric.mod.json names (once), sets the thread's context class loader and returns the loader. */
    public static synchronized ClassLoader init() {
        if (!started) {
            MixinBootstrap.init();
            for (JsonElement config : modJson().getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            try {
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("mixin phases", e);
            }
            LOADER.transformer = ((LauncherMixinService) MixinService.getService()).createTransformer();
            started = true;
        }
        Thread.currentThread().setContextClassLoader(LOADER);
        return LOADER;
    }

    /** Instantiates each entrypoint class of the key in fabric.mod.json through the loader and calls its initializer. */
    public static void runEntrypoints(String key) throws ReflectiveOperationException {
        ClassLoader loader = init();
        JsonObject entrypoints = modJson().getAsJsonObject("entrypoints");
        if (entrypoints == null || !entrypoints.has(key)) {
            return;
        }
        String method = key.equals("client") ? "onInitializeClient" : "onInitialize";
        for (JsonElement name : entrypoints.getAsJsonArray(key)) {
            Object entrypoint = Class.forName(name.getAsString(), true, loader).getConstructor().newInstance();
            entrypoint.getClass().getMethod(method).invoke(entrypoint);
        }
    }

    /**
     * Runs datagen the way Fabric does: the "fabric-datagen" entrypoints get a generator whose output
     * folder is out, then its providers write there. The main entrypoint must have run (runEntrypoints("main")).
     */
    public static void runDatagen(java.nio.file.Path out) throws ReflectiveOperationException {
        ClassLoader loader = init();
        JsonObject mod = modJson();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        java.util.List<String> names = new java.util.ArrayList<>();
        if (entrypoints != null && entrypoints.has("fabric-datagen")) {
            for (JsonElement name : entrypoints.getAsJsonArray("fabric-datagen")) names.add(name.getAsString());
        }
        Class.forName("net.fabricmc.fabric.impl.datagen.FabricDataGenHelper", true, loader)
                .getMethod("run", String.class, java.nio.file.Path.class, java.util.List.class)
                .invoke(null, mod.get("id").getAsString(), out, names);
    }

    /**
     * Starts the game: args[0] is the number of ticks, handed on to net.minecraft.client.main.Main.
     * With the system property fabric-api.datagen it runs datagen into fabric-api.datagen.output-dir instead.
     */
    public static void main(String[] args) throws Exception {
        ClassLoader loader = init();
        runEntrypoints("main");
        if (System.getProperty("fabric-api.datagen") != null) {
            runDatagen(java.nio.file.Path.of(System.getProperty("fabric-api.datagen.output-dir")));
            return;
        }
        runEntrypoints("client");
        Class<?> main;
        try {
            main = Class.forName("net.minecraft.client.main.Main", true, loader);
        } catch (ClassNotFoundException e) {
            System.out.println("net.minecraft.client.main.Main is not there yet: nothing to tick");
            return;
        }
        main.getMethod("main", String[].class).invoke(null, (Object) args);
    }

    static ClassLoader loader() {
        return LOADER;
    }

    private static JsonObject modJson() {
        try (Reader reader = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read fabric.mod.json", e);
        }
    }
}

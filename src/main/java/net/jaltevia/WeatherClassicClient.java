/*
 * Client-only entry point: when the loader runs onInitializeClient it initializes the client
 * block, particle and entity registries, sets up client networking, registers the two debug-menu
 * key bindings and calls TurbineScreen.registerAsHandled. The class also holds shared static
 * objects: the debug and tornado-creation screen instances, three DecimalFormat presets, and two
 * mutable fields that start at -1 and false.
 */
package net.jaltevia;

import java.text.DecimalFormat;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.jaltevia.gui.DebugMenuScreen;
import net.jaltevia.gui.TornadoCreationScreen;
import net.jaltevia.gui.handled.TurbineScreen;
import net.jaltevia.networking.client.WCNetworkClient;
import net.jaltevia.registry.WCClientBlocks;
import net.jaltevia.registry.WCClientEntities;
import net.jaltevia.registry.WCClientParticles;

@Environment(EnvType.CLIENT)
public class WeatherClassicClient implements ClientModInitializer {

    // KeyBindings
    public static final class_304 DEBUG_MENU_BINDING = new class_304("key.jaltevia.debug_menu", class_3675.class_307.field_1668, 334, "category.jaltevia.debug");
    /**
     * Shares its category string with DEBUG_MENU_BINDING and differs only in translation key and
     * key code; neither binding takes effect until onInitializeClient registers it through
     * KeyBindingHelper.
     */
    public static final class_304 DEBUG_MENU_BINDING_ALT = new class_304("key.jaltevia.debug_menu_alt", class_3675.class_307.field_1668, 61, "category.jaltevia.debug");

    // Custom Screens
    public static final class_437 DEBUG_MENU_SCREEN = new DebugMenuScreen();
    public static final TornadoCreationScreen CUSTOM_TORNADO_SCREEN = new TornadoCreationScreen();

    // Default Formats
    public static final DecimalFormat SHORT_FORMAT = new DecimalFormat("0.0");
    /**
     * Zeros in a pattern force that many decimals, so 1.5 prints as "1.500" here, "1.50" with
     * MED_FORMAT and "1.5" with SHORT_FORMAT.
     */
    public static final DecimalFormat LONG_FORMAT = new DecimalFormat("0.000");
    public static final DecimalFormat MED_FORMAT = new DecimalFormat("0.00");

    // Custom Tornado Screen Stuff
    public static byte defaultDebugPage = -1;
    public static boolean customTornadoInfoClicked = false;

    @Override
    public void onInitializeClient() {
        // Client Objects
        WCClientBlocks.init();
        WCClientParticles.init();
        WCClientEntities.init();

        // Client Networking
        WCNetworkClient.setupClientNetworking();

        // Client classes
        KeyBindingHelper.registerKeyBinding(DEBUG_MENU_BINDING);
        KeyBindingHelper.registerKeyBinding(DEBUG_MENU_BINDING_ALT);

        TurbineScreen.registerAsHandled();
    }
}

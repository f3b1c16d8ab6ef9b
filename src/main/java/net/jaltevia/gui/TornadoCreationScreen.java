/*
 * Client-side panel for editing custom tornado settings, split into six pages: behavior, shape,
 * particles, extras, spawning and tornado switch. The tick method slides the panel texture in or
 * out, and builds the widgets only once the panel settles. Those widgets are the current page's
 * buttons plus info, Close, Menu and paging buttons. A page or switch-mode change clears them and
 * schedules a rebuild on the next tick. The draw method repaints every label each frame from
 * ClientCustomTornadoConfig and ClientGlobal, while value buttons read the current settings,
 * derive a bounded new value and send the whole setting group through WCNetworkClient.
 */
package net.jaltevia.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_333;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;
import net.jaltevia.WeatherClassicClient;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.global.client.config.ClientCustomTornadoConfig;
import net.jaltevia.mixin.client.ClickableWidgetAccessor;
import net.jaltevia.networking.client.WCNetworkClient;

import org.joml.Vector3f;

/**
 * Keeps the panel's animation state, current page and switch mode between ticks. The override that
 * assigns xSize and ySize resets all of it, and the tick and draw methods read and update it.
 */
@Environment(EnvType.CLIENT)
public class TornadoCreationScreen extends class_437 {

    /**
     * Sheet for the panel background. Only its top-left 236×219 region, out of a 256×256 sheet, is
     * drawn, at the animated position.
     */
    public static final class_2960 MENU_TEXTURE = class_2960.method_60655("jaltevia", "textures/gui/tornado_creation_menu.png");

    /**
     * Panel size in pixels and its current top-left corner. xAnimate moves between -98 and -50 in
     * steps of 20. yAnimate moves between the screen height minus 30 and the centered top plus 10
     * in steps of 50.
     */
    private int ySize, xSize, xAnimate, yAnimate;
    /**
     * doneAnimating gates all text and widgets in the draw method. closing runs the animation in
     * reverse, and that run ends by switching to the debug menu screen.
     */
    private boolean doneAnimating, closing;
    /**
     * page is the shown page, 0 to 5. prevPage is the page the widgets were last built for. It
     * starts at -2, a value no page has, so the first settled tick always schedules one rebuild.
     */
    private byte page, prevPage;
    /**
     * Set when the widgets were cleared for a page or mode change. On its next pass the tick
     * rebuilds them and clears the flag.
     */
    private boolean refreshChildren = false;
    /**
     * Copy of ClientGlobal.customTornadoSwitchType as of the last rebuild: 0 edits the 1st
     * tornado, 1 the 2nd, and 2 is automatic switching, which locks the panel on page 5. Comparing
     * this copy with the live value every tick is how a mode change is detected.
     */
    private byte tornadoSwitchingRef;



    public TornadoCreationScreen() {
        super(class_333.field_18967);
    }

    /**
     * Resets animation and page state. initPageWidgets stores the shown page in
     * WeatherClassicClient.defaultDebugPage, and the Menu path resets it to -1. A non-negative
     * value therefore starts the panel already at x -50 and at its final height, so the first tick
     * builds widgets at once. Otherwise the panel starts at x -98 near the bottom edge and plays
     * the full slide-in.
     */
    @Override
    protected void method_25426() {
        xSize = 236;
        ySize = 219;
        if (WeatherClassicClient.defaultDebugPage >= 0) {
            xAnimate = -50;
            // Same value the tick uses as the target height: (height - 219) / 2 + 10. For example,
            // height 480 gives 130 + 10 = 140, so no vertical slide runs.
            yAnimate = (this.field_22790 - ySize) / 2+10;
            doneAnimating = false;
        } else {
            xAnimate = -98;
            // Starts 30 px above the bottom edge, the same place where the closing animation ends.
            yAnimate = this.field_22790 - 30;
            doneAnimating = false;
        }
        closing = false;
        // Clamped to 0..5, so the -1 stored after leaving through Menu opens page 0.
        page = (byte) class_3532.method_15340(WeatherClassicClient.defaultDebugPage, 0, 5);
        prevPage = -2;
        tornadoSwitchingRef = ClientGlobal.customTornadoSwitchType;
        // Auto mode has no editable pages, so the panel opens on the switch page and the paging
        // buttons are never added.
        if (tornadoSwitchingRef == 2) page = 5;
    }

    // Widgets are only added once the slide-in animation has finished
    @Override
    public void method_49589() {
        this.method_37067();
    }

    @Override
    public boolean method_25422() {
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // With no world loaded the panel closes before anything is drawn.
        if (this.field_22787.field_1687 == null) {this.method_25419();return;}

        int w = 256, h = 256, x = 0, y = yAnimate;
        // The texture is drawn on every frame, including during animation. x serves as both
        // texture offsets, so the region always starts at the sheet's top-left corner.
        context.method_25290(class_10799.field_56883, MENU_TEXTURE, xAnimate, y, x, x, xSize, ySize, w, h);
        // Widgets, titles and page text appear only after the slide-in settles, and they vanish as
        // soon as closing starts, even before the tick clears the widgets.
        if (doneAnimating&&!closing) {
            super.method_25394(context,mouseX,mouseY,delta);
            context.method_25300(this.field_22793, "Custom Tornado Settings", 72, y-10, -1);
            // The bobbing arrow points at the main info button at x 128. It shows until either
            // main info button is clicked, because that click sets customTornadoInfoClicked.
            if (!WeatherClassicClient.customTornadoInfoClicked) {
                long currentTime = System.currentTimeMillis();
                double speed = 0.005;
                // Sine of milliseconds times 0.005 completes one cycle about every 1257 ms (2π /
                // 0.005). Scaled by 2, the arrow drifts between -2 and +2 px, and it takes the
                // brighter §b color only near the top of the swing, above 1.2.
                double arrowMove = Math.sin(currentTime * speed) * 2;

                context.method_25300(this.field_22793,(arrowMove>1.2?"§b":"§3")+"->",(int)(120+arrowMove),y+9,-1);
            }

            // Title color follows the captured mode: 2 gives magenta §d, 1 gives yellow §e, and
            // anything else gives red §4. The tick picks the same colors for the left info button,
            // so both stay matched until the next rebuild.
            String COLOR = tornadoSwitchingRef==2?"§d":tornadoSwitchingRef==1?"§e":"§4";
            // In 2nd-tornado and auto modes a '^' bobs vertically under the left info button at x
            // 3, with the same timing as the arrow above.
            if (tornadoSwitchingRef!=0) {
                long currentTime = System.currentTimeMillis();
                double speed = 0.005;
                double arrowMove = Math.sin(currentTime * speed) * 2;

                context.method_25300(this.field_22793,COLOR+"^",9,y+(int)(22+arrowMove),-1);
            }

            renderPage(context,y,COLOR);
        }

    }

    /**
     * Draws the text for the current page at fixed offsets from y, which is yAnimate, the panel's
     * animated top. Values are read from ClientCustomTornadoConfig on each call, so a setting's
     * text changes as soon as that config does. Integer codes map to labels through switches whose
     * default branch covers every value not listed.
     */
    public void renderPage(class_332 context, int y, String COLOR) {
        // Reused on every page as the scratch label for on/off flags and code names.
        String displayAlt = "";
        switch (page) {
            case 0: //Behavior
                context.method_25300(this.field_22793, COLOR+"§l§nBehavior", 72, y+12, -1);
                context.method_25303(this.field_22793, "Speed: "+ClientCustomTornadoConfig.getSpeed(), 4, y+30, -1);
                displayAlt = ClientCustomTornadoConfig.getChasePlayers()?"on":"off";
                context.method_25303(this.field_22793, "Chase Players: "+displayAlt, 4, y+50, -1);
                context.method_25303(this.field_22793, "Base Duration: "+ClientCustomTornadoConfig.getTime(), 4, y+70, -1);

                // Codes 1..7 name a stage or variant, and 0 or any other value reads NONE. The
                // cycle button on this page wraps after 7, keeping the code in 0..7.
                switch (bypassRipType()) {
                    case 1 -> displayAlt = "STAGE 2";case 2 -> displayAlt = "STAGE 3";case 3 -> displayAlt = "STAGE 4";case 4 -> displayAlt = "STAGE 5";case 5 -> displayAlt = "WIDE";case 6 -> displayAlt = "FIRE";case 7 -> displayAlt = "THIN";default -> displayAlt = "NONE";
                }
                context.method_25300(this.field_22793, "Destruction Type: "+displayAlt, 72, y+92, -1);

                // Pull codes 1..5 have names, and 0 is shown as STAGE 1. The cycle button wraps
                // after 5.
                switch (bypassPullType()) {
                    case 1 -> displayAlt = "STAGE 2";case 2 -> displayAlt = "STAGE 3";case 3 -> displayAlt = "STAGE 4";case 4 -> displayAlt = "STAGE 5";case 5 -> displayAlt = "WEAK";default -> displayAlt = "STAGE 1";
                }
                context.method_25300(this.field_22793, "Pulling Type: "+displayAlt, 72, y+120, -1);

                // Override 0, 1 or 2 picks LOW, MED or HIGH. The value -1, which the cycle button
                // inserts after 2, falls into the default branch and shows FILE in green.
                switch (ClientCustomTornadoConfig.getDestructionLvlOverride()) {
                    case 0 -> displayAlt = "LOW";case 1 -> displayAlt = "MED";case 2 -> displayAlt = "HIGH";default -> displayAlt = "§2FILE";
                }
                context.method_25300(this.field_22793, "Destruction Lvl: "+displayAlt, 72, y+148, -1);

                context.method_25303(this.field_22793, "Dispeller Resistance: "+WeatherClassicClient.SHORT_FORMAT.format(ClientCustomTornadoConfig.getDispellerResistance()), 4, y+172, -1);
            break; case 1: //Shape
                context.method_25300(this.field_22793, COLOR+"§l§nShape", 72, y+12, -1);
                context.method_25303(this.field_22793, "Radius: "+ClientCustomTornadoConfig.getParticleRadiusLvl(), 4, y+40, -1);
                context.method_25303(this.field_22793, "Funnel Width: "+ClientCustomTornadoConfig.getFunnelWidth(), 4, y+70, -1);
                context.method_25303(this.field_22793, "Smoothing: "+ClientCustomTornadoConfig.getFunnelPointedness(), 4, y+100, -1);
                context.method_25303(this.field_22793, "Tightening: "+WeatherClassicClient.SHORT_FORMAT.format(ClientCustomTornadoConfig.getFunnelTightening()), 4, y+130, -1);
                float scaling = ClientCustomTornadoConfig.getScaling();
                // Scale is grayed near the low end of its 0.5..2 range: below 0.55 it is dark gray
                // §8, below 0.75 gray §7, and otherwise plain. For example, 0.5 gives §8, 0.7
                // gives §7 and 1.0 gives plain text.
                context.method_25303(this.field_22793, (scaling<0.55F?"§8":(scaling<0.75F?"§7":""))+"Tornado Scale: "+WeatherClassicClient.SHORT_FORMAT.format(scaling), 4, y+160, -1);
            break; case 2: //Particles
                context.method_25300(this.field_22793, COLOR+"§l§nParticles", 72, y+12, -1);
                context.method_25303(this.field_22793, "Particle Amount: "+ClientCustomTornadoConfig.getParticleCount(), 4, y+40, -1);
                context.method_25303(this.field_22793, "Base Scale Inc: "+WeatherClassicClient.MED_FORMAT.format(ClientCustomTornadoConfig.getBaseParticleSizeIncrease()), 4, y+70, -1);
                context.method_25303(this.field_22793, "Low Scale Inc: "+WeatherClassicClient.MED_FORMAT.format(ClientCustomTornadoConfig.getBottomParticleSizeIncrease()), 4, y+100, -1);
                context.method_25303(this.field_22793, "Mid Scale Inc: "+WeatherClassicClient.MED_FORMAT.format(ClientCustomTornadoConfig.getMidParticleSizeIncrease()), 4, y+130, -1);
                context.method_25303(this.field_22793, "High Scale Inc: "+WeatherClassicClient.MED_FORMAT.format(ClientCustomTornadoConfig.getTopParticleSizeIncrease()), 4, y+160, -1);
            break; case 3: //Extras
                context.method_25300(this.field_22793, COLOR+"§l§nExtras", 72, y+12, -1);
                context.method_25303(this.field_22793, "Far Particle Freq: "+ClientCustomTornadoConfig.getExtraParticleInterval(), 4, y+35, -1);
                context.method_25303(this.field_22793, "Far Particle Dist: "+ClientCustomTornadoConfig.getExtraParticleDistance(), 4, y+55, -1);
                displayAlt = ClientCustomTornadoConfig.getCreateClouds()?"on":"off";
                context.method_25303(this.field_22793, "Create Clouds: "+displayAlt, 4, y+75, -1);
                displayAlt = ClientCustomTornadoConfig.getColorOverride()?"on":"off";
                context.method_25303(this.field_22793, "Color Override: "+displayAlt, 4, y+95, -1);

                Vector3f colors = ClientCustomTornadoConfig.getColors();
                boolean colorAccess = ClientCustomTornadoConfig.getColorOverride();
                // R, G and B are drawn in black (§0) while color override is off, matching the
                // channel buttons, which do nothing in that state.
                context.method_25303(this.field_22793, (colorAccess?"§c":"§0")+"R: "+ WeatherClassicClient.SHORT_FORMAT.format(colors.x), 4, y+115, -1);
                context.method_25303(this.field_22793, (colorAccess?"§a":"§0")+"G: "+ WeatherClassicClient.SHORT_FORMAT.format(colors.y), 46, y+115, -1);
                context.method_25303(this.field_22793, (colorAccess?"§9":"§0")+"B: "+ WeatherClassicClient.SHORT_FORMAT.format(colors.z), 88, y+115, -1);

                displayAlt = ClientCustomTornadoConfig.getCloudColorOverride()?"on":"off";
                // Color Clouds dims with color override too, because its toggle returns early
                // while override is off.
                context.method_25303(this.field_22793, (colorAccess?"":"§0")+"Color Clouds: "+displayAlt, 4, y+137, -1);
                displayAlt = ClientCustomTornadoConfig.getTakeSurroundingColor()?"on":"off";
                context.method_25303(this.field_22793, "Enviornment Coloring: "+displayAlt, 4, y+157, -1);

                // Values of 90 or less get one extra space. For example, 80 gives 'Sound Dist: 80'
                // and 100 gives 'Sound Dist:100'.
                displayAlt = ClientCustomTornadoConfig.getSoundDist()>90?"":" ";
                context.method_25303(this.field_22793, "Sound Dist:"+displayAlt+""+ClientCustomTornadoConfig.getSoundDist(), 4, y+177, -1);
                context.method_25303(this.field_22793, "PSL: "+ClientCustomTornadoConfig.getPassiveSoundType(), 105, y+177, -1);
            break; case 4: //Spawning
                context.method_25300(this.field_22793, COLOR+"§l§nSpawning", 72, y+12, -1);
                switch (ClientCustomTornadoConfig.getWeatherEventType()) {
                    // Event codes 1..8 are named, and 0 or anything else shows GALE. The cycle
                    // button wraps after 6 when USING_ALT is set and after 8 otherwise, so with
                    // USING_ALT set, STAGE 5 (7) and STAGE 6 (8) are never reached by that button.
                    case 1 -> displayAlt = "RAIN";case 2 -> displayAlt = "DOWNPOUR";case 3 -> displayAlt = "STAGE 1";case 4 -> displayAlt = "STAGE 2";case 5 -> displayAlt = "STAGE 3";case 6 -> displayAlt = "STAGE 4";case 7 -> displayAlt = "STAGE 5";case 8 -> displayAlt = "STAGE 6";default -> displayAlt = "GALE";
                }
                context.method_25300(this.field_22793, "Weather Event: "+displayAlt, 72, y+44, -1);

                // Codes above 3 other than 8 read 'Replace Existing', and the rest read 'Passive
                // Spawn'. For example, 5 gives replace, while 8 and 2 give passive.
                displayAlt = ClientCustomTornadoConfig.getWeatherEventType()>3&&ClientCustomTornadoConfig.getWeatherEventType()!=8?"§cReplace Existing":"§6Passive Spawn";
                context.method_25300(this.field_22793, "Type: "+displayAlt, 72, y+75, -1);

                // The chance is stored as a fraction and shown as a 0..100 value, so 0.35 is shown
                // as 35. A zero chance is drawn dark gray with strikethrough.
                context.method_25300(this.field_22793, (ClientCustomTornadoConfig.getSpawnPercent()>0.0F?"":"§8§m")+"Chance: "+ WeatherClassicClient.SHORT_FORMAT.format(class_3532.method_15363(ClientCustomTornadoConfig.getSpawnPercent()*100.0F,0.0F,100.0F)), 72, y+95, -1);

                switch (ClientCustomTornadoConfig.getBiomeLockType()) {
                    // Codes 1..5 name a biome group, and 0 or anything else reads ANY. The cycle
                    // button wraps after 5.
                    case 1 -> displayAlt = "FORESTS";case 2 -> displayAlt = "PLAINS";case 3 -> displayAlt = "DESERTS";case 4 -> displayAlt = "MOUNTAINS";case 5 -> displayAlt = "WATER BODIES";default -> displayAlt = "ANY";
                }
                context.method_25300(this.field_22793, "Biome Lock: "+displayAlt, 72, y+126, -1);

                // A row of black dashes at y+155, above the TEST TORNADO button that
                // createSpawningScreen places at y + 16*11 = y+176.
                context.method_25303(this.field_22793, "§0-----------------------", 3, y+155, -1);
            break; case 5: //Tornado Switch
                context.method_25300(this.field_22793, COLOR+"§l§nTornado Switch", 72, y+12, -1);
                context.method_25303(this.field_22793, "This page is for switching", 4, y+35, -1);
                context.method_25303(this.field_22793, "between your tornadoes.", 4, y+50, -1);

                context.method_25303(this.field_22793, "The option below dictates", 4, y+75, -1);
                context.method_25303(this.field_22793, "which tornado can spawn.", 4, y+90, -1);

                context.method_25303(this.field_22793, "§dAuto§f will dynamically switch", 4, y+115, -1);
                context.method_25303(this.field_22793, "between both tornadoes", 4, y+130, -1);
                context.method_25303(this.field_22793, "depending on the weather.", 4, y+145, -1);

                // Reads the live ClientGlobal value, not tornadoSwitchingRef, so the label shows a
                // new mode in the frame it changes, before the tick rebuilds the panel.
                displayAlt = ClientGlobal.customTornadoSwitchType==2?"§dAuto":(ClientGlobal.customTornadoSwitchType==1?"§e2nd":"§41st");
                context.method_25300(this.field_22793, "§aCurrent Tornado: "+displayAlt, 72, y+172, -1);
            break;
        }
    }



    /**
     * Dispatches to the builder for the current page. y is the centered panel top, not yAnimate,
     * while renderPage draws relative to yAnimate, which settles at y + 10. Widget offsets are
     * therefore measured from a top 10 px above the one the text uses. Recording the page in
     * defaultDebugPage lets the setup reopen on it and skip the slide-in.
     */
    public void initPageWidgets(int y, byte s) { //Initalizes the page's widgets
        switch (page) {
            case 0 -> createBehaviorScreen(y,s); case 1 -> createShapeScreen(y,s); case 2 -> createParticlesScreen(y,s); case 3 -> createExtrasScreen(y,s); case 4 -> createSpawningScreen(y,s); case 5 -> createSwitchScreen(y,s);
        }
        WeatherClassicClient.defaultDebugPage = page;
    }

    /**
     * Clicking reads the button's tooltip state through ClickableWidgetAccessor. If no tooltip is
     * set, the click attaches one built from the given text, and otherwise it removes the tooltip,
     * so the first click shows it and the second hides it. Passing mainInfo as true marks the info
     * as seen, which stops the bobbing arrow in the draw method.
     */
    private void createInfoButton(String name, int x, int y, String tooltip, boolean mainInfo) { //info button that toggles its tooltip on click
        class_4185 w = ButtonWidgetBuilder.makeWidget(x,y, 12, 12, class_2561.method_43470(name), (button) -> {
            if (((ClickableWidgetAccessor)button).getTooltipState().method_56137() == null) button.method_47400(class_7919.method_47407(class_2561.method_43470(tooltip)));else button.method_47400(null);
            if (mainInfo) WeatherClassicClient.customTornadoInfoClicked = true;
        });
        this.method_37063(w);
    }

    /**
     * Adds a 10×10 '+' at x and a '-' 15 px to its left, both on row y. Note the parameter order:
     * subtract comes first and add second.
     */
    private void createAdditionSubtractionWidget(int x, int y, class_4185.class_4241 subtractAction, class_4185.class_4241 addAction) {
        this.method_37063(ButtonWidgetBuilder.makeWidget(x,y, 10, 10, class_2561.method_43470("+"), addAction));
        this.method_37063(ButtonWidgetBuilder.makeWidget(x-15,y, 10, 10, class_2561.method_43470("-"), subtractAction));
    }

    /**
     * Same 10×10 pair stacked instead, with '+' at y and '-' directly below it at y + 10.
     */
    private void createAdditionSubtractionWidgetVertical(int x, int y, class_4185.class_4241 subtractAction, class_4185.class_4241 addAction) {
        this.method_37063(ButtonWidgetBuilder.makeWidget(x,y, 10, 10, class_2561.method_43470("+"), addAction));
        this.method_37063(ButtonWidgetBuilder.makeWidget(x,y+10, 10, 10, class_2561.method_43470("-"), subtractAction));
    }


    /**
     * Runs the panel on each tick. It closes the panel when no world is loaded, when the world's
     * key is not class_1937.field_25179, or when ModConfig has custom tornadoes off. Otherwise it
     * steps the open or close animation, builds widgets once the panel settles, and watches for
     * page or mode changes.
     */
    @Override
    public void method_25393() {
        super.method_25393();
        if (field_22787.field_1687 == null || !((field_22787.field_1687.method_27983()==class_1937.field_25179)&&ModConfig.getEnableCustomTornadoes())) {this.method_25419();return;}
        // s is the 16 px row unit passed to every builder. The bottom buttons sit at y + 16*12 +
        // 10 = y + 202.
        byte s = 16;
        // Centered panel top. For example, height 480 gives (480 - 219) / 2 = 130, and the open
        // animation settles yAnimate at y + 10 = 140.
        int y = (this.field_22790 - ySize) / 2;

        // Closing clears the widgets on every tick. The panel then slides left by 20 until x
        // reaches -98 and drops by 50 until it sits 30 px above the bottom. Only after both steps
        // does the screen switch to WeatherClassicClient.DEBUG_MENU_SCREEN.
        if (closing) {
            method_37067();
            if (xAnimate>-98) {
                xAnimate-=20;
                xAnimate = class_3532.method_15340(xAnimate,-98,-50);
            } else if (yAnimate<this.field_22790-30) {
                yAnimate+=50;
                yAnimate = class_3532.method_15340(yAnimate,10,this.field_22790-30);
            } else {
                field_22787.method_1507(WeatherClassicClient.DEBUG_MENU_SCREEN);
                // Resetting to -1 makes the next setup start from the bottom and play the full
                // slide-in.
                WeatherClassicClient.defaultDebugPage = -1;
            }
        } else {
            // Opening runs the reverse: the panel rises by 50 per tick, clamped at y + 10, then
            // slides right by 20, clamped at -50. From the bottom of a 480-high screen, 450 → 400
            // → … → 150 → 140 takes 7 ticks, and -98 → -78 → -58 → -50 takes 3 more.
            if (yAnimate>y+10) {
                yAnimate-=50;
                yAnimate = class_3532.method_15340(yAnimate,y+10,this.field_22790-30);
            } else if (xAnimate<-50) {
                xAnimate+=20;
                xAnimate = class_3532.method_15340(xAnimate,-98,-50);
            } else if (!doneAnimating||refreshChildren) {
                doneAnimating = true;
                refreshChildren = false;
                initPageWidgets(y,s);
                // Main info button at x 128, the button the bobbing arrow points at. Its tooltip
                // explains where the settings are stored.
                createInfoButton("§3i",128,y+17,"§3Custom Tornado Creation Info:§f\n\n" +
                        "- Custom tornado settings are saved §3by world§f. Only 2 custom tornadoes per world.\n\n" +
                        "- Custom tornado settings are saved in your world folder under §3wm_data§f.\n\n" +
                        "- You must manually backup your §3wm_data§f files to save previous settings! Changes made here will update §3immediately§f in the files!\n\n" +
                        "- For more info, please visit the §6CurseForge§f page!", true);


                // The left info button's text and color follow tornadoSwitchingRef, the mode
                // captured at the last rebuild, so they stay consistent with the page titles.
                String COLOR = tornadoSwitchingRef==2?"§d":(tornadoSwitchingRef==1?"§e":"§4");
                String text = switch (tornadoSwitchingRef) {
                    case 1 -> "§eYou are Currently Editing Your 2nd Tornado:§f\n\n" +
                            "- Notice the titles are §eyellow§f.\n\n" +
                            "- Your 2nd tornado can only persist in Stage 4 storms or lower.\n\n" +
                            "- Only one of your custom tornadoes can be active at a time.\n\n" +
                            "- Currently, only your 2nd tornado will spawn naturally. (See §lTornado Switch§f page)";
                    case 2 -> "§dAutomatic Tornado Switching is Enabled:§f\n\n" +
                            "- Notice the titles are §dmagenta§f.\n\n" +
                            "- You cannot edit your settings while the §aCurrent Tornado§f is set to §dAuto§f.\n\n" +
                            "- Automatic mode allows both of your tornadoes to spawn naturally.\n\n" +
                            "- If the conditions for your §e2nd§f tornado are met, it will take priority.";
                    default -> "§4You are Currently Editing Your 1st Tornado:§f\n\n" +
                            "- Notice the titles are §4red§f.\n\n" +
                            "- Your 1st tornado can spawn in any weather event, including §cStage 6§f.\n\n" +
                            "- Only one of your custom tornadoes can be active at a time.\n\n" +
                            "- Currently, only your 1st tornado will spawn naturally. (See §lTornado Switch§f page)";
                };
                createInfoButton(COLOR+"i", 3, y+17, text, true);

                // Close calls method_25419 directly, skipping the slide-out. It leaves
                // defaultDebugPage as initPageWidgets set it, so the next setup reopens on this
                // page without the slide-in.
                this.method_37063(ButtonWidgetBuilder.makeWidget(3,y+s*12+10,32,20,class_2561.method_43470("Close"),
                        (button) -> method_25419()));

                // Menu only sets closing, so the slide-out begins on the next tick rather than at
                // once. Resetting defaultDebugPage makes the next opening animate in full.
                this.method_37063(ButtonWidgetBuilder.makeWidget(38,y+s*12+10,32,20,class_2561.method_43470("Menu"),
                        (button) -> {
                            closing = true;
                            WeatherClassicClient.defaultDebugPage = -1;
                }));

                // Paging buttons are left out in auto mode, which keeps the panel on page 5. Next
                // exists only below page 5 and Prev only above page 0, so the clamps inside are a
                // backstop. The change check on the next tick picks up the new page.
                if (tornadoSwitchingRef != 2) {
                    if (page<5) this.method_37063(ButtonWidgetBuilder.makeWidget(108,y+s*12+10,32,20,class_2561.method_43470("Next"),
                            (button) -> {
                                page++;
                                page = (byte) class_3532.method_15340(page,0,5);
                            }));
                    if (page>0) this.method_37063(ButtonWidgetBuilder.makeWidget(73,y+s*12+10,32,20,class_2561.method_43470("Prev"),
                            (button) -> {
                                page--;
                                page = (byte) class_3532.method_15340(page,0,5);
                            }));
                }
            }

            // Detects a page or mode change once widgets exist. It re-reads the mode, forces page
            // 5 for auto, records the page, clears all widgets and sets refreshChildren so the
            // branch above rebuilds them on the next tick, leaving one tick without widgets.
            // Because prevPage starts at -2, this also fires on the first settled tick, so the
            // first set of widgets is replaced one tick later.
            if (doneAnimating && (prevPage != page || tornadoSwitchingRef != ClientGlobal.customTornadoSwitchType)) {
                tornadoSwitchingRef = ClientGlobal.customTornadoSwitchType;
                if (tornadoSwitchingRef == 2) page = 5;
                prevPage = page;
                refreshChildren = true;
                method_37067();
            }
        }
    }


    /**
     * Overridden with an empty body, so this step paints nothing. The draw method supplies the
     * panel texture itself.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override
    public boolean method_25421() {
        return false;
    }








    ////// SWITCH //////
    private void createSwitchScreen(int y, int s) {
        // A single wide unlabeled button at y + 176 that cycles the switch mode 0 → 1 → 2 → 0. The
        // new mode travels in the spawning payload, with the current event, chance and biome lock
        // sent unchanged. Nothing local changes here; the tick rebuilds once
        // ClientGlobal.customTornadoSwitchType differs from the captured copy.
        this.method_37063(ButtonWidgetBuilder.makeWidget(3,y+s*11,137,20,class_2561.method_43470(""),
                (button) -> {
                    byte switchType = (byte) (ClientGlobal.customTornadoSwitchType+1);
                    if (switchType>2)switchType = 0;
                    WCNetworkClient.sendCustomTornadoSpawningPayload(ClientCustomTornadoConfig.getWeatherEventType(),ClientCustomTornadoConfig.getSpawnPercent(),ClientCustomTornadoConfig.getBiomeLockType(), switchType);
                }));
    }





    ////// SPAWNING //////
    private void createSpawningScreen(int y, int s) {
        // Raises the weather event code by one and wraps it to 0 after 6 when USING_ALT is set, or
        // after 8 otherwise. For example, with USING_ALT set, 6 goes to 7, which is above 6, so it
        // becomes 0.
        this.method_37063(ButtonWidgetBuilder.makeWidget(3,y+s*3,137,20,class_2561.method_43470(""),
                (button) -> {
                    byte eventType = (byte) (ClientCustomTornadoConfig.getWeatherEventType()+1);
                    if (eventType>(ClientCustomTornadoConfig.USING_ALT?6:8))eventType = 0;
                    WCNetworkClient.sendCustomTornadoSpawningPayload(eventType,ClientCustomTornadoConfig.getSpawnPercent(),ClientCustomTornadoConfig.getBiomeLockType(), ClientGlobal.customTornadoSwitchType);
                }));

        // The chance steps by 0.05 within 0..1. On the minus side any result below 0.01 snaps to
        // 0, so a float remainder such as 0.05 - 0.05 leaving a tiny positive value still lands on
        // exactly zero and the label turns struck through. On the plus side, after bounding,
        // anything above 0.95 becomes 1; for example, 0.93 + 0.05 = 0.98 becomes 1.
        createAdditionSubtractionWidget(124,y+s*5+24,
                (button) -> {
                    float num = (float) (ClientCustomTornadoConfig.getSpawnPercent()-0.05);
                    if (num<0.01)num = 0f;
                    num = class_3532.method_15363(num,0.0F,1.0F);

                    WCNetworkClient.sendCustomTornadoSpawningPayload(ClientCustomTornadoConfig.getWeatherEventType(),num,ClientCustomTornadoConfig.getBiomeLockType(), ClientGlobal.customTornadoSwitchType);
                }, (button) -> {
                    float num = (float) (ClientCustomTornadoConfig.getSpawnPercent()+0.05);
                    num = class_3532.method_15363(num,0.0F,1.0F);
                    if (num>0.95)num = 1f;

                    WCNetworkClient.sendCustomTornadoSpawningPayload(ClientCustomTornadoConfig.getWeatherEventType(),num,ClientCustomTornadoConfig.getBiomeLockType(),ClientGlobal.customTornadoSwitchType);
                }
        );

        // Cycles the biome lock 0..5 and wraps back to 0 (ANY) after 5. The event, chance and mode
        // are resent unchanged.
        this.method_37063(ButtonWidgetBuilder.makeWidget(3,y+s*8+2,137,20,class_2561.method_43470(""),
                (button) -> {
                    byte biomeLock = (byte) (ClientCustomTornadoConfig.getBiomeLockType()+1);
                    if (biomeLock>5)biomeLock = 0;
                    WCNetworkClient.sendCustomTornadoSpawningPayload(ClientCustomTornadoConfig.getWeatherEventType(),ClientCustomTornadoConfig.getSpawnPercent(),biomeLock, ClientGlobal.customTornadoSwitchType);
                }));

        // Sends the spawn request with no arguments, on the same row the switch page uses for its
        // cycle button.
        this.method_37063(ButtonWidgetBuilder.makeWidget(3,y+s*11,137,20,class_2561.method_43470("§aTEST TORNADO"),
                (button) -> WCNetworkClient.sendCustomTornadoSpawnPayload()));
    }






    ////// EXTRAS //////
    private void createExtrasScreen(int y, int s) {
        // The far particle interval steps by 1 within 1..10. Every extras control resends all nine
        // extras values, replacing only its own from the current config.
        createAdditionSubtractionWidget(129,y+s*2+12,
                (button) -> {
                    short num = (short) (ClientCustomTornadoConfig.getExtraParticleInterval()-1);
                    num = (short) class_3532.method_15340(num,1,10);

                    WCNetworkClient.sendCustomTornadoExtrasPayload(num, ClientCustomTornadoConfig.getExtraParticleDistance(), ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(), ClientCustomTornadoConfig.getColors(), ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), ClientCustomTornadoConfig.getPassiveSoundType());
                }, (button) -> {
                    short num = (short) (ClientCustomTornadoConfig.getExtraParticleInterval()+1);
                    num = (short) class_3532.method_15340(num,1,10);

                    WCNetworkClient.sendCustomTornadoExtrasPayload(num, ClientCustomTornadoConfig.getExtraParticleDistance(), ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(), ClientCustomTornadoConfig.getColors(), ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), ClientCustomTornadoConfig.getPassiveSoundType());
                }
        );

        // The far particle distance steps by 1 within 1..9. From 9, '+' computes 10, which is
        // bounded back to 9.
        createAdditionSubtractionWidget(117,y+s*3+16,
                (button) -> {
                    byte num = (byte) (ClientCustomTornadoConfig.getExtraParticleDistance()-1);
                    num = (byte) class_3532.method_15340(num,1,9);

                    WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), num, ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(), ClientCustomTornadoConfig.getColors(), ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), ClientCustomTornadoConfig.getPassiveSoundType());
                }, (button) -> {
                    byte num = (byte) (ClientCustomTornadoConfig.getExtraParticleDistance()+1);
                    num = (byte) class_3532.method_15340(num,1,9);

                    WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), num, ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(), ClientCustomTornadoConfig.getColors(), ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), ClientCustomTornadoConfig.getPassiveSoundType());
                }
        );

        // The unlabeled 21×14 toggles send the negated flag. This one flips Create Clouds and the
        // next one flips Color Override.
        this.method_37063(ButtonWidgetBuilder.makeWidget(78,y+s*5+2,21,14,class_2561.method_43470(""),
                (button) -> WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), ClientCustomTornadoConfig.getExtraParticleDistance(), !ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(), ClientCustomTornadoConfig.getColors(), ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), ClientCustomTornadoConfig.getPassiveSoundType()))
        );
        this.method_37063(ButtonWidgetBuilder.makeWidget(82,y+s*6+6,21,14,class_2561.method_43470(""),
                (button) -> WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), ClientCustomTornadoConfig.getExtraParticleDistance(), ClientCustomTornadoConfig.getCreateClouds(), !ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(), ClientCustomTornadoConfig.getColors(), ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), ClientCustomTornadoConfig.getPassiveSoundType()))
        );

        // Each RGB channel has a vertical +/- pair that returns early while color override is off.
        // The channel moves by 0.1 within 0.1..1.0; for example, 0.15 - 0.1 = 0.05 is raised to
        // 0.1. The vector returned by getColors() is changed in place with set before it is sent.
        createAdditionSubtractionWidgetVertical(33,y+s*7+8,
                (button) -> {
                    if (!ClientCustomTornadoConfig.getColorOverride()) return;
                    Vector3f colors = ClientCustomTornadoConfig.getColors();
                    float num = (float) (colors.x-0.1);
                    num = (float) class_3532.method_15350(num,0.1,1.0);
                    colors.set(num,colors.y,colors.z);
                    WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), ClientCustomTornadoConfig.getExtraParticleDistance(), ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(),colors, ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), ClientCustomTornadoConfig.getPassiveSoundType());
                }, (button) -> {
                    if (!ClientCustomTornadoConfig.getColorOverride()) return;
                    Vector3f colors = ClientCustomTornadoConfig.getColors();
                    float num = (float) (colors.x+0.1);
                    num = (float) class_3532.method_15350(num,0.1,1.0);
                    colors.set(num,colors.y,colors.z);
                    WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), ClientCustomTornadoConfig.getExtraParticleDistance(), ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(),colors, ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), ClientCustomTornadoConfig.getPassiveSoundType());
                }
        );
        // Green channel, with the same guard, step and bounds as red. Only the y component is
        // replaced.
        createAdditionSubtractionWidgetVertical(75,y+s*7+8,
                (button) -> {
                    if (!ClientCustomTornadoConfig.getColorOverride()) return;
                    Vector3f colors = ClientCustomTornadoConfig.getColors();
                    float num = (float) (colors.y-0.1);
                    num = (float) class_3532.method_15350(num,0.1,1.0);
                    colors.set(colors.x,num,colors.z);
                    WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), ClientCustomTornadoConfig.getExtraParticleDistance(), ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(),colors, ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), ClientCustomTornadoConfig.getPassiveSoundType());
                }, (button) -> {
                    if (!ClientCustomTornadoConfig.getColorOverride()) return;
                    Vector3f colors = ClientCustomTornadoConfig.getColors();
                    float num = (float) (colors.y+0.1);
                    num = (float) class_3532.method_15350(num,0.1,1.0);
                    colors.set(colors.x,num,colors.z);
                    WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), ClientCustomTornadoConfig.getExtraParticleDistance(), ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(),colors, ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), ClientCustomTornadoConfig.getPassiveSoundType());
                }
        );
        // Blue channel, with the same guard, step and bounds. Only the z component is replaced.
        createAdditionSubtractionWidgetVertical(117,y+s*7+8,
                (button) -> {
                    if (!ClientCustomTornadoConfig.getColorOverride()) return;
                    Vector3f colors = ClientCustomTornadoConfig.getColors();
                    float num = (float) (colors.z-0.1);
                    num = (float) class_3532.method_15350(num,0.1,1.0);
                    colors.set(colors.x,colors.y,num);
                    WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), ClientCustomTornadoConfig.getExtraParticleDistance(), ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(),colors, ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), ClientCustomTornadoConfig.getPassiveSoundType());
                }, (button) -> {
                    if (!ClientCustomTornadoConfig.getColorOverride()) return;
                    Vector3f colors = ClientCustomTornadoConfig.getColors();
                    float num = (float) (colors.z+0.1);
                    num = (float) class_3532.method_15350(num,0.1,1.0);
                    colors.set(colors.x,colors.y,num);
                    WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), ClientCustomTornadoConfig.getExtraParticleDistance(), ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(),colors, ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), ClientCustomTornadoConfig.getPassiveSoundType());
                }
        );

        // Flips Color Clouds, but only while color override is on, which is why the draw method
        // dims that row otherwise.
        this.method_37063(ButtonWidgetBuilder.makeWidget(71,y+s*8+16,21,14,class_2561.method_43470(""),
                (button) -> {
                    if (!ClientCustomTornadoConfig.getColorOverride()) return;
                    WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), ClientCustomTornadoConfig.getExtraParticleDistance(), ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), !ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(), ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), ClientCustomTornadoConfig.getPassiveSoundType());
                }));

        // Flips environment coloring. This toggle has no override guard.
        this.method_37063(ButtonWidgetBuilder.makeWidget(112,y+s*10+4,21,14,class_2561.method_43470(""),
                (button) -> WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), ClientCustomTornadoConfig.getExtraParticleDistance(), ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(), !ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), ClientCustomTornadoConfig.getPassiveSoundType())));


        // The sound distance steps by 10 within 0..150. For example, 145 + 10 = 155 is bounded to
        // 150 and 5 - 10 = -5 is raised to 0.
        createAdditionSubtractionWidget(92,y+s*11+10,
                (button) -> {
                    int num = ClientCustomTornadoConfig.getSoundDist()-10;
                    num = class_3532.method_15340(num,0,150);
                    WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), ClientCustomTornadoConfig.getExtraParticleDistance(), ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(), ClientCustomTornadoConfig.getTakeSurroundingColor(), num, ClientCustomTornadoConfig.getPassiveSoundType());
                }, (button) -> {
                    int num = ClientCustomTornadoConfig.getSoundDist()+10;
                    num = class_3532.method_15340(num,0,150);
                    WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), ClientCustomTornadoConfig.getExtraParticleDistance(), ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(), ClientCustomTornadoConfig.getTakeSurroundingColor(), num, ClientCustomTornadoConfig.getPassiveSoundType());
                }
        );
        // A narrow 11×14 button that cycles the passive sound code 0..4 and wraps to 0 after 4.
        this.method_37063(ButtonWidgetBuilder.makeWidget(126,y+s*11+8,11,14,class_2561.method_43470(""),
                (button) -> {
                    byte num = (byte) (ClientCustomTornadoConfig.getPassiveSoundType()+1);
                    if (num>4)num = 0;
                    WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(), ClientCustomTornadoConfig.getExtraParticleDistance(), ClientCustomTornadoConfig.getCreateClouds(), ClientCustomTornadoConfig.getColorOverride(), ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(), ClientCustomTornadoConfig.getTakeSurroundingColor(), ClientCustomTornadoConfig.getSoundDist(), num);
                }));
    }






    ////// PARTICLES //////
    private void createParticlesScreen(int y, int s) {
        // The particle count steps by 1 within 1..12. Every particles control resends all five
        // particle values, replacing only its own.
        createAdditionSubtractionWidget(117,y+s*2+17,(button) -> {
                    byte num = (byte) (ClientCustomTornadoConfig.getParticleCount()-1);
                    num = (byte) class_3532.method_15340(num,1,12);

                    WCNetworkClient.sendCustomTornadoParticlesPayload(num, ClientCustomTornadoConfig.getBaseParticleSizeIncrease(), ClientCustomTornadoConfig.getBottomParticleSizeIncrease(), ClientCustomTornadoConfig.getMidParticleSizeIncrease(), ClientCustomTornadoConfig.getTopParticleSizeIncrease());
                }, (button) -> {
                    byte num = (byte) (ClientCustomTornadoConfig.getParticleCount()+1);
                    num = (byte) class_3532.method_15340(num,1,12);

                    WCNetworkClient.sendCustomTornadoParticlesPayload(num, ClientCustomTornadoConfig.getBaseParticleSizeIncrease(), ClientCustomTornadoConfig.getBottomParticleSizeIncrease(), ClientCustomTornadoConfig.getMidParticleSizeIncrease(), ClientCustomTornadoConfig.getTopParticleSizeIncrease());
                }
        );

        // Each size increase steps by 0.05 within 0..0.3. For example, 0.3 + 0.05 is held at 0.3
        // and 0.02 - 0.05 is raised to 0.
        createAdditionSubtractionWidget(123,y+s*4+15,(button) -> {
                    float num = (float) (ClientCustomTornadoConfig.getBaseParticleSizeIncrease()-0.05);
                    num = (float) class_3532.method_15350(num,0.0,0.3);

                    WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(), num, ClientCustomTornadoConfig.getBottomParticleSizeIncrease(), ClientCustomTornadoConfig.getMidParticleSizeIncrease(), ClientCustomTornadoConfig.getTopParticleSizeIncrease());
                }, (button) -> {
                    float num = (float) (ClientCustomTornadoConfig.getBaseParticleSizeIncrease()+0.05);
                    num = (float) class_3532.method_15350(num,0.0,0.3);

                    WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(), num, ClientCustomTornadoConfig.getBottomParticleSizeIncrease(), ClientCustomTornadoConfig.getMidParticleSizeIncrease(), ClientCustomTornadoConfig.getTopParticleSizeIncrease());
                }
        );

        // Bottom size increase, with the same step and bounds as the base one.
        createAdditionSubtractionWidget(117,y+s*6+13,(button) -> {
                    float num = (float) (ClientCustomTornadoConfig.getBottomParticleSizeIncrease()-0.05);
                    num = (float) class_3532.method_15350(num,0.0,0.3);

                    WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(), ClientCustomTornadoConfig.getBaseParticleSizeIncrease(), num, ClientCustomTornadoConfig.getMidParticleSizeIncrease(), ClientCustomTornadoConfig.getTopParticleSizeIncrease());
                }, (button) -> {
                    float num = (float) (ClientCustomTornadoConfig.getBottomParticleSizeIncrease()+0.05);
                    num = (float) class_3532.method_15350(num,0.0,0.3);

                    WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(), ClientCustomTornadoConfig.getBaseParticleSizeIncrease(), num, ClientCustomTornadoConfig.getMidParticleSizeIncrease(), ClientCustomTornadoConfig.getTopParticleSizeIncrease());
                }
        );

        // Mid size increase, with the same step and bounds.
        createAdditionSubtractionWidget(113,y+s*8+11,(button) -> {
                    float num = (float) (ClientCustomTornadoConfig.getMidParticleSizeIncrease()-0.05);
                    num = (float) class_3532.method_15350(num,0.0,0.3);

                    WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(), ClientCustomTornadoConfig.getBaseParticleSizeIncrease(), ClientCustomTornadoConfig.getBottomParticleSizeIncrease(), num, ClientCustomTornadoConfig.getTopParticleSizeIncrease());
                }, (button) -> {
                    float num = (float) (ClientCustomTornadoConfig.getMidParticleSizeIncrease()+0.05);
                    num = (float) class_3532.method_15350(num,0.0,0.3);

                    WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(), ClientCustomTornadoConfig.getBaseParticleSizeIncrease(), ClientCustomTornadoConfig.getBottomParticleSizeIncrease(), num, ClientCustomTornadoConfig.getTopParticleSizeIncrease());
                }
        );

        // Top size increase, with the same step and bounds.
        createAdditionSubtractionWidget(119,y+s*10+9,(button) -> {
                    float num = (float) (ClientCustomTornadoConfig.getTopParticleSizeIncrease()-0.05);
                    num = (float) class_3532.method_15350(num,0.0,0.3);

                    WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(), ClientCustomTornadoConfig.getBaseParticleSizeIncrease(), ClientCustomTornadoConfig.getBottomParticleSizeIncrease(), ClientCustomTornadoConfig.getMidParticleSizeIncrease(), num);
                }, (button) -> {
                    float num = (float) (ClientCustomTornadoConfig.getTopParticleSizeIncrease()+0.05);
                    num = (float) class_3532.method_15350(num,0.0,0.3);

                    WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(), ClientCustomTornadoConfig.getBaseParticleSizeIncrease(), ClientCustomTornadoConfig.getBottomParticleSizeIncrease(), ClientCustomTornadoConfig.getMidParticleSizeIncrease(), num);
                }
        );
    }







    ////// SHAPE //////
    private void createShapeScreen(int y, int s) {
        // The radius level steps by 1 within 0..9. Every shape control resends all five shape
        // values, replacing only its own.
        createAdditionSubtractionWidget(66,y+s*2+17, (button) -> {
                    byte num = (byte) (ClientCustomTornadoConfig.getParticleRadiusLvl()-1);
                    num = (byte) class_3532.method_15340(num,0,9);
                    WCNetworkClient.sendCustomTornadoShapePayload(num, ClientCustomTornadoConfig.getFunnelWidth(), ClientCustomTornadoConfig.getFunnelPointedness(), ClientCustomTornadoConfig.getFunnelTightening(), ClientCustomTornadoConfig.getScaling());
                }, (button) -> {
                    byte num = (byte) (ClientCustomTornadoConfig.getParticleRadiusLvl()+1);
                    num = (byte) class_3532.method_15340(num,0,9);
                    WCNetworkClient.sendCustomTornadoShapePayload(num, ClientCustomTornadoConfig.getFunnelWidth(), ClientCustomTornadoConfig.getFunnelPointedness(), ClientCustomTornadoConfig.getFunnelTightening(), ClientCustomTornadoConfig.getScaling());
                }
        );

        // The funnel width steps by 1 within 0..50.
        createAdditionSubtractionWidget(101,y+s*4+15, (button) -> {
                    short num = (short) (ClientCustomTornadoConfig.getFunnelWidth()-1);
                    num = (short) class_3532.method_15340(num,0,50);
                    WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(), num, ClientCustomTornadoConfig.getFunnelPointedness(), ClientCustomTornadoConfig.getFunnelTightening(), ClientCustomTornadoConfig.getScaling());
                }, (button) -> {
                    short num = (short) (ClientCustomTornadoConfig.getFunnelWidth()+1);
                    num = (short) class_3532.method_15340(num,0,50);
                    WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(), num, ClientCustomTornadoConfig.getFunnelPointedness(), ClientCustomTornadoConfig.getFunnelTightening(), ClientCustomTornadoConfig.getScaling());
                }
        );

        // Jumps the width to an end of its range based on which half it is in. 25..49 goes to 50,
        // 50 goes to 0, 1..24 goes to 0 and 0 goes to 50. For example, 30 gives 50 and 10 gives 0.
        this.method_37063(ButtonWidgetBuilder.makeWidget(116,y+s*4+15,20,10,class_2561.method_43470("< >"),
                (button) -> {
                    short num = ClientCustomTornadoConfig.getFunnelWidth();
                    if (num>=25&&num<50)num=50;else if (num==50)num=0;else if (num<25&&num>0)num=0;else if (num==0)num=50;
                    WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(), num, ClientCustomTornadoConfig.getFunnelPointedness(), ClientCustomTornadoConfig.getFunnelTightening(), ClientCustomTornadoConfig.getScaling());
                }));


        // Pointedness, shown as Smoothing, steps by 1 within 1..4.
        createAdditionSubtractionWidget(82,y+s*6+13,(button) -> {
                    byte num = (byte) (ClientCustomTornadoConfig.getFunnelPointedness()-1);
                    num = (byte) class_3532.method_15340(num,1,4);
                    WCNetworkClient.sendCustomTornadoShapePayload( ClientCustomTornadoConfig.getParticleRadiusLvl(),ClientCustomTornadoConfig.getFunnelWidth(), num, ClientCustomTornadoConfig.getFunnelTightening(), ClientCustomTornadoConfig.getScaling());
                }, (button) -> {
                    byte num = (byte) (ClientCustomTornadoConfig.getFunnelPointedness()+1);
                    num = (byte) class_3532.method_15340(num,1,4);
                    WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(), ClientCustomTornadoConfig.getFunnelWidth(), num, ClientCustomTornadoConfig.getFunnelTightening(), ClientCustomTornadoConfig.getScaling());
                }
        );

        // Tightening steps by 0.1 within 0..1.
        createAdditionSubtractionWidget(92,y+s*8+11,(button) -> {
                    float num = ClientCustomTornadoConfig.getFunnelTightening();
                    num -= 0.1f;
                    num = class_3532.method_15363(num,0.0F,1.0F);

                    WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(), ClientCustomTornadoConfig.getFunnelWidth(), ClientCustomTornadoConfig.getFunnelPointedness(), num, ClientCustomTornadoConfig.getScaling());
                }, (button) -> {
                    float num = ClientCustomTornadoConfig.getFunnelTightening();
                    num += 0.1f;
                    num = class_3532.method_15363(num,0.0F,1.0F);

                    WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(), ClientCustomTornadoConfig.getFunnelWidth(), ClientCustomTornadoConfig.getFunnelPointedness(), num, ClientCustomTornadoConfig.getScaling());
                }
        );

        // Scale steps by 0.1 within 0.5..2. The 0.55 and 0.75 thresholds in the draw method
        // therefore gray its first one or three steps.
        createAdditionSubtractionWidget(115,y+s*10+9,(button) -> {
                    float num = ClientCustomTornadoConfig.getScaling();
                    num -= 0.1f;
                    num = class_3532.method_15363(num,0.5f,2f);

                    WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(), ClientCustomTornadoConfig.getFunnelWidth(), ClientCustomTornadoConfig.getFunnelPointedness(), ClientCustomTornadoConfig.getFunnelTightening(), num);
                }, (button) -> {
                    float num = ClientCustomTornadoConfig.getScaling();
                    num += 0.1f;
                    num = class_3532.method_15363(num,0.5f,2f);

                    WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(), ClientCustomTornadoConfig.getFunnelWidth(), ClientCustomTornadoConfig.getFunnelPointedness(), ClientCustomTornadoConfig.getFunnelTightening(), num);
                }
        );
    }







    ////// BEHAVIOR //////
    private void createBehaviorScreen(int y, int s) {
        // Speed steps by 1. The minus side allows 0, while the plus side has a floor of 1, so '+'
        // from 0 gives 1, and the top is 9 either way. Every behavior control resends all seven
        // values, with rip and pull types read through the bypass helpers.
        createAdditionSubtractionWidget(64,y+s*2+7,(button) -> {
            short num = (short) (ClientCustomTornadoConfig.getSpeed()-1);
            num = (short) class_3532.method_15340(num,0,9);

            WCNetworkClient.sendCustomTornadoAIPayload(num, bypassRipType(), ClientCustomTornadoConfig.getTime(), bypassPullType(), ClientCustomTornadoConfig.getDispellerResistance(), ClientCustomTornadoConfig.getDestructionLvlOverride(), ClientCustomTornadoConfig.getChasePlayers());
        }, (button) -> {
            short num = (short) (ClientCustomTornadoConfig.getSpeed()+1);
            num = (short) class_3532.method_15340(num,1,9);

            WCNetworkClient.sendCustomTornadoAIPayload(num, bypassRipType(), ClientCustomTornadoConfig.getTime(), bypassPullType(), ClientCustomTornadoConfig.getDispellerResistance(), ClientCustomTornadoConfig.getDestructionLvlOverride(), ClientCustomTornadoConfig.getChasePlayers());
        });
        // Speed hint button. It passes mainInfo as false, so clicking it leaves the main info
        // arrow showing.
        createInfoButton("§c!",128,y+s*2+7,"Setting the speed to 0 is recommended while customizing the tornado. This allows you to edit settings and view the tornado at the same time. The tornado can be spawned via the §lSpawning§f page.",false);


        // Flips Chase Players by sending the negated flag.
        this.method_37063(ButtonWidgetBuilder.makeWidget(80,y+s*3+9,21,14,class_2561.method_43470(""),
                        (button) -> WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(), bypassRipType(), ClientCustomTornadoConfig.getTime(), bypassPullType(), ClientCustomTornadoConfig.getDispellerResistance(), ClientCustomTornadoConfig.getDestructionLvlOverride(), !ClientCustomTornadoConfig.getChasePlayers())));

        // The base duration steps by 100 within 500..5000. For example, 550 - 100 = 450 is raised
        // to 500.
        createAdditionSubtractionWidget(122,y+s*4+15,(button) -> {
            short num = (short) (ClientCustomTornadoConfig.getTime()-100);
            num = (short) class_3532.method_15340(num,500,5000);

            WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(), bypassRipType(), num, bypassPullType(), ClientCustomTornadoConfig.getDispellerResistance(), ClientCustomTornadoConfig.getDestructionLvlOverride(), ClientCustomTornadoConfig.getChasePlayers());
        }, (button) -> {
            short num = (short) (ClientCustomTornadoConfig.getTime()+100);
            num = (short) class_3532.method_15340(num,500,5000);

            WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(), bypassRipType(), num, bypassPullType(), ClientCustomTornadoConfig.getDispellerResistance(), ClientCustomTornadoConfig.getDestructionLvlOverride(), ClientCustomTornadoConfig.getChasePlayers());
        });

        // Cycles the destruction type 0..7 and wraps to 0 (NONE) after 7.
        this.method_37063(ButtonWidgetBuilder.makeWidget(3,y+s*6,137,20,class_2561.method_43470(""),
                (button) -> {
                    byte ripType = (byte) (bypassRipType()+1);
                    if (ripType>7)ripType = 0;
                    WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(), ripType, ClientCustomTornadoConfig.getTime(), bypassPullType(), ClientCustomTornadoConfig.getDispellerResistance(), ClientCustomTornadoConfig.getDestructionLvlOverride(), ClientCustomTornadoConfig.getChasePlayers());
                }));

        // Cycles the pulling type 0..5 and wraps to 0, shown as STAGE 1, after 5.
        this.method_37063(ButtonWidgetBuilder.makeWidget(3,y+s*7+12,137,20,class_2561.method_43470(""),
                (button) -> {
                    byte pullType = (byte) (bypassPullType()+1);
                    if (pullType>5)pullType = 0;
                    WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(), bypassRipType(), ClientCustomTornadoConfig.getTime(), pullType, ClientCustomTornadoConfig.getDispellerResistance(), ClientCustomTornadoConfig.getDestructionLvlOverride(), ClientCustomTornadoConfig.getChasePlayers());
                }));


        // Cycles the destruction level override 0 → 1 → 2 → -1 → 0, where -1 is the FILE setting
        // in the draw method.
        this.method_37063(ButtonWidgetBuilder.makeWidget(3,y+s*8+24,137,20,class_2561.method_43470(""),
                (button) -> {
                    byte override = (byte) (ClientCustomTornadoConfig.getDestructionLvlOverride()+1);
                    if (override>2)override = -1;
                    WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(), bypassRipType(), ClientCustomTornadoConfig.getTime(), bypassPullType(), ClientCustomTornadoConfig.getDispellerResistance(), override, ClientCustomTornadoConfig.getChasePlayers());
                }));

        // Dispeller resistance steps by 0.1 within 0..1, using a stacked pair at x 129.
        createAdditionSubtractionWidgetVertical(129,y+s*10+17,(button) -> {
                    float num = ClientCustomTornadoConfig.getDispellerResistance();
                    num -= 0.1f;
                    num = class_3532.method_15363(num,0.0F,1.0F);

                    WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(), bypassRipType(), ClientCustomTornadoConfig.getTime(), bypassPullType(), num, ClientCustomTornadoConfig.getDestructionLvlOverride(), ClientCustomTornadoConfig.getChasePlayers());
                }, (button) -> {
                    float num = ClientCustomTornadoConfig.getDispellerResistance();
                    num += 0.1f;
                    num = class_3532.method_15363(num,0.0F,1.0F);

                    WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(), bypassRipType(), ClientCustomTornadoConfig.getTime(), bypassPullType(), num, ClientCustomTornadoConfig.getDestructionLvlOverride(), ClientCustomTornadoConfig.getChasePlayers());
                }
        );
    }

    /**
     * Every rip type read in this screen, for display and for each behavior payload, goes through
     * here with the argument true, so all of those reads see the same value.
     */
    public byte bypassRipType() {
        return ClientCustomTornadoConfig.getRipType(true);
    }

    /**
     * Same for the pull type: all display and payload reads pass true to getPullType.
     */
    public byte bypassPullType() {
        return ClientCustomTornadoConfig.getPullType(true);
    }
}

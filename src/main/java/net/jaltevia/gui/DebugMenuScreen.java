/*
 * Shows a debug panel of weather state and offers buttons that each send a numbered request. Setup
 * places a column of buttons right of the horizontal centre. Each button sends one code byte
 * through WCNetworkClient, but only when the current world's key equals class_1937.field_25179.
 * When field_1724.method_68878() holds and custom tornadoes are enabled, setup also adds a
 * shortcut to the custom tornado screen. Each draw paints the panel texture, a title and a text
 * readout built from ClientGlobal, the particle counters and the client world. The update override
 * method_25393 re-rolls a small jitter for the intensity line during strong storms and closes the
 * screen once that world check fails.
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
import net.minecraft.class_437;
import net.jaltevia.WeatherClassicClient;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.global.client.config.ClientCustomTornadoConfig;
import net.jaltevia.networking.client.WCNetworkClient;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.particle.block.DebrisParticle;

@Environment(EnvType.CLIENT)
public class DebugMenuScreen extends class_437 {
	/**
	 * The panel texture is assigned in the static block at the end of the class.
	 */
	public static final class_2960 MENU_TEXTURE;
	private int ySize;
	private int xSize;
	/**
	 * This horizontal shift is shared by setup and drawing, so the buttons and the texture stay
	 * aligned; both values are recomputed on every setup call.
	 */
	private int xOffset;
	/**
	 * These offsets are 0 to 2 pixels; method_25393 sets them and only the intensity line uses
	 * them.
	 */
	private byte shakingOffsetXZ = 0;
	private byte shakingOffsetY = 0;

	public DebugMenuScreen() {
		super(class_333.field_18967);
	}

	@Override
	protected void method_25426() {
		this.xSize = 176;
		this.ySize = 200;
		// Integer division comes before the multiply. With a width of 480, 480/4 = 120 and
		// 120*1.92 = 230.4, which truncates to 230.
		this.xOffset = (int)((this.field_22789/4)*1.92);

		this.method_37067();
		byte offsetY = -16;
		// The 6 and 23 pixel insets put the first button inside the texture. With a 480x270
		// screen, startX = 152+230+6 = 388 and startY = 35+23 = 58, so the first button sits at y
		// 42.
		int startX = ((this.field_22789-this.xSize)/2)+this.xOffset+6;
		int startY = ((this.field_22790-this.ySize)/2)+23;

		// Each row is 22 pixels apart, which leaves a 2 pixel gap under each 20 pixel button; the
		// Close button at row 7 lands at y 196 in the example above.
		int div = 22;

		this.method_37063(ButtonWidgetBuilder.makeWidget(startX, startY+offsetY, 90, 20, class_2561.method_43470("Increase Wind"), (button) -> {
			// The same world-key check guards every request button, so clicks in any other world
			// send nothing.
			if (this.field_22787.field_1687.method_27983() == class_1937.field_25179) {
				// The code byte is the only thing that tells the actions apart, so each code must
				// stay unique. Button order does not follow code order: Toggle Downfall sends 1
				// and Force Tornado sends 2.
				WCNetworkClient.sendDebugMenuPayload((byte) 0, this.field_22787);
			}
		}));
		this.method_37063(ButtonWidgetBuilder.makeWidget(startX, startY+(div*1)+offsetY, 90, 20, class_2561.method_43470("Force Tornado"), (button) -> {
			if (this.field_22787.field_1687.method_27983() == class_1937.field_25179) {
				WCNetworkClient.sendDebugMenuPayload((byte) 2, this.field_22787);
			}
		}));
		this.method_37063(ButtonWidgetBuilder.makeWidget(startX, startY+(div*2)+offsetY, 90, 20, class_2561.method_43470("Kill Storms"), (button) -> {
			if (this.field_22787.field_1687.method_27983() == class_1937.field_25179) {
				WCNetworkClient.sendDebugMenuPayload((byte) 5, this.field_22787);
			}
		}));
		this.method_37063(ButtonWidgetBuilder.makeWidget(startX, startY+(div*3)+offsetY, 90, 20, class_2561.method_43470("Prev Stage"), (button) -> {
			if (this.field_22787.field_1687.method_27983() == class_1937.field_25179) {
				WCNetworkClient.sendDebugMenuPayload((byte) 3, this.field_22787);
			}
		}));
		this.method_37063(ButtonWidgetBuilder.makeWidget(startX, startY+(div*4)+offsetY, 90, 20, class_2561.method_43470("Next Stage"), (button) -> {
			if (this.field_22787.field_1687.method_27983() == class_1937.field_25179) {
				WCNetworkClient.sendDebugMenuPayload((byte) 4, this.field_22787);
			}
		}));
		this.method_37063(ButtonWidgetBuilder.makeWidget(startX, startY+(div*5)+offsetY, 90, 20, class_2561.method_43470("Toggle Downfall"), (button) -> {
			if (this.field_22787.field_1687.method_27983() == class_1937.field_25179) {
				WCNetworkClient.sendDebugMenuPayload((byte) 1, this.field_22787);
			}
		}));
		this.method_37063(ButtonWidgetBuilder.makeWidget(startX, startY+(div*6)+offsetY, 90, 20, class_2561.method_43470("Force Cluster"), (button) -> {
			if (this.field_22787.field_1687.method_27983() == class_1937.field_25179) {
				WCNetworkClient.sendDebugMenuPayload((byte) 6, this.field_22787);
			}
		}));

		this.method_37063(ButtonWidgetBuilder.makeWidget(startX, startY+(div*7)+offsetY, 90, 20, class_2561.method_43470("Close"), (button) -> {
			// method_25419 is the same call that method_25394 and method_25393 make when they
			// leave the screen.
			this.method_25419();
		}));

		// This condition matches the one in method_25394, so the backdrop drawn there appears only
		// when this button exists.
		if (this.field_22787.field_1724.method_68878() && ModConfig.getEnableCustomTornadoes()) {
			this.method_37063(ButtonWidgetBuilder.makeWidget(2, this.field_22790-23, 90, 20,
					class_2561.method_43470((ClientCustomTornadoConfig.getSpawnPercent() > 0 ? "§a" : "")+"Custom Tornado"), (button) -> {
				this.field_22787.method_1507(WeatherClassicClient.CUSTOM_TORNADO_SCREEN);
				// The page index is reset after switching to the shared custom tornado screen.
				WeatherClassicClient.defaultDebugPage = 0;
			}));
		}
	}

	@Override
	public boolean method_25422() {
		return true;
	}

	@Override
	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		// The readout below reads field_1687 directly, so a null world closes the screen and skips
		// all drawing.
		if (this.field_22787.field_1687 == null) {this.method_25419();return;}
		int imageSize = 256;
		int x = (this.field_22789-this.xSize)/2;
		int y = (this.field_22790-this.ySize)/2;

		context.method_25290(class_10799.field_56883, MENU_TEXTURE, x+this.xOffset, y, 0, 0, this.xSize, this.ySize, imageSize, imageSize);
		context.method_25300(this.field_22793, "Weather Menu", ((this.field_22789-this.xSize)/2)+(xOffset+50), y-10, -1);

		// The readout's x of 40 minus its 12 pixel offset puts every text line at x 28, on the
		// left side, apart from the panel.
		createWeatherInfo(context, 40, y-5, delta);

		if (this.field_22787.field_1724.method_68878() && ModConfig.getEnableCustomTornadoes()) {
			// The x of -98 draws the texture partly off the left edge, so only its right part
			// shows behind the shortcut button at (2, height-23).
			context.method_25290(class_10799.field_56883, TornadoCreationScreen.MENU_TEXTURE, -98, this.field_22790-30, 0, 0,
					236, 219, imageSize, imageSize);
		}

		super.method_25394(context, mouseX, mouseY, delta);
	}

	public void createWeatherInfo(class_332 context, int x, int y, float delta) {
		byte offset = 12;
		byte stageReal = this.getStage();
		float rainGradient = this.field_22787.field_1687.method_8430(delta);
		float thunderGradient = this.field_22787.field_1687.method_8478(delta);
		short sst = ClientGlobal.severeStormTransitionTicks;
		// severeStormTransitionTicks is read three ways: 50 or more counts as severe, values from
		// 1 to 49 count as a transition, and 0 or less forces stage 1.
		boolean severe = sst >= 50;
		// Stage falls back to 0 until thunder is full, then to 1 while sst is 0 or less; otherwise
		// it is stormStage+2 from getStage.
		if (thunderGradient < 1.0f) {stageReal = 0;} else if (sst <= 0) {stageReal = 1;}
		boolean dying = ClientGlobal.stormDying;
		int rainTime = ClientGlobal.rainTime;
		// Rain can only be true at stage 0, which needs thunder below full and so keeps intensity
		// at 0. Because of that, the stage6 override below can never combine with the "0.5" label.
		boolean rain = stageReal <= 0 && rainGradient >= 1.0f;
		boolean thunder = thunderGradient >= 1f;
		boolean transition = (rainGradient > 0.0f && rainGradient < 1.0f) || (thunderGradient > 0.0f && thunderGradient < 1.0f) || (sst > 0 && sst < 50);
		float intensity = thunderGradient > 0f ? ClientGlobal.stormIntensity : 0.0f;
		boolean creative = this.field_22787.field_1724.method_68878();

		// In creative the starting row is 3, which leaves row 2 for Storm Time; otherwise
		// intensity takes row 2 and each following line moves up one row.
		byte adjustableMult = (byte)(creative ? 3 : 2);

		// Weather event type 8 with intensity above 1.1 shows stage 6 in red, whatever stage was
		// computed above.
		boolean stage6 = ClientCustomTornadoConfig.getWeatherEventType() == 8 && intensity > 1.1;
		if (stage6) {stageReal = 6;}

		context.method_25303(this.field_22793, "Storm Stage: " + (rain ? "0.5" : ((stage6 ? "§c" : "") + stageReal)) + (transition ? " < >" : ""),
				x-offset, y+offset, -1);

		if (creative) {
			context.method_25303(this.field_22793, colorIndicator(thunder,"§1") + "Storm Time: " + rainTime,
					x-offset, y+offset*2, -1);
		}

		context.method_25303(this.field_22793, colorIndicator(thunder,stage6 ? "§c" : "§1") + "Storm Intensity: " +
						WeatherClassicClient.LONG_FORMAT.format(intensity),
				(x-offset)+this.shakingOffsetXZ, (y+(offset*adjustableMult))+this.shakingOffsetY, -1);
		adjustableMult++;
		context.method_25303(this.field_22793, "Dying: " + dying,
				x-offset, y+(offset*adjustableMult), -1);
		adjustableMult++;
		context.method_25303(this.field_22793, "Severe: " + severe,
				x-offset, y+(offset*adjustableMult), -1);
		adjustableMult++;
		context.method_25303(this.field_22793, "Debris Particles: " + DebrisParticle.activeDebrisParticles,
				x-offset, y+(offset*adjustableMult), -1);
		adjustableMult++;
		context.method_25303(this.field_22793, "Rot Particles: " + StormParticle.activeRotParticles,
				x-offset, y+(offset*adjustableMult), -1);
		adjustableMult++;
		context.method_25303(this.field_22793, "Active Tornadoes: " + ClientGlobal.activeTornadoSources.size(),
				x-offset, y+(offset*adjustableMult), -1);

		boolean windy = ClientGlobal.windy;
		boolean gale = ClientGlobal.gale;

		// Wind lines start at the fixed row 10, so they do not move when Storm Time is hidden.
		int windRow = 10;
		boolean downpour = ClientGlobal.downpour;
		// Wind strength is scaled by 0.035, and any result above 1.14 is shown as 1.5.
		float strength = ClientGlobal.windStrength/0.035f;
		if (strength > 1.14) {strength = 1.5f;}
		context.method_25303(this.field_22793, colorIndicator(downpour, "§3") + "Downfall Type: " +
						(rainGradient >= 1.0f ? (downpour ? "Heavy" : "Light") : "None"),
				x-offset, y+(offset*windRow), -1);
		windRow++;
		// Each wind stage covers a 0.2 band of the scaled strength. For example, a windStrength of
		// 0.03 scales to about 0.857, which gives stage 4; any clamped value of 1.5 gives stage 5.
		int wstage = strength > 1f ? 5 : strength > 0.8 ? 4 : strength > 0.6f ? 3 : strength > 0.4f ? 2 : strength > 0.2f ? 1 : 0;
		context.method_25303(this.field_22793, "Wind Stage: " + wstage,
				x-offset, y+(offset*windRow), -1);
		windRow++;
		context.method_25303(this.field_22793, colorIndicator(windy,gale ? "§e" : "§6") + "Wind Strength: " +
						WeatherClassicClient.LONG_FORMAT.format(strength),
				x-offset, y+(offset*windRow), -1);
		windRow++;
		context.method_25303(this.field_22793, "Wind Angle: " + Math.round(ClientGlobal.windAngle),
				x-offset, y+(offset*windRow), -1);
		windRow++;
		int gustTime = ClientGlobal.windGustTime;
		context.method_25303(this.field_22793, colorIndicator(gustTime > 0,"§1") + "Wind Gust Event: " + gustTime,
				x-offset, y+(offset*windRow), -1);
		windRow++;
		context.method_25303(this.field_22793, "Gale Storm: " + gale,
				x-offset, y+(offset*windRow), -1);
	}

	private byte getStage() {
		// stormStage is shifted by 2 so that it sits above the fallback stages 0 and 1 used in
		// createWeatherInfo.
		return (byte)(ClientGlobal.stormStage+2);
	}

	/**
	 * The colour code is returned only when the condition holds; otherwise the empty prefix leaves
	 * the line in its default colour.
	 */
	private String colorIndicator(boolean condition, String color) {
		if (condition) {
			return color;
		}
		return "";
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		return super.method_25402(mouseX, mouseY, button);
	}

	@Override
	public boolean method_25421() {
		return false;
	}

	@Override
	public void method_25393() {
		super.method_25393();

		// The offsets are re-rolled on every call while all four conditions hold; the world null
		// check has to come before method_8546 is called on it.
		if (ClientGlobal.stormIntensity > 1.1 && ClientGlobal.stormStage >= 3 && this.field_22787.field_1687 != null && this.field_22787.field_1687.method_8546()) {
			this.shakingOffsetXZ = (byte) this.field_22787.field_1687.method_8409().method_43048(3);
			this.shakingOffsetY = (byte) this.field_22787.field_1687.method_8409().method_43048(3);
		} else if (this.shakingOffsetXZ > 0 || this.shakingOffsetY > 0) {
			this.shakingOffsetXZ = 0;
			this.shakingOffsetY = 0;
		}

		// The screen stays open only while the world exists and its key equals
		// class_1937.field_25179; in every other case it closes itself.
		if (this.field_22787.field_1687 != null && this.field_22787.field_1687.method_27983() == class_1937.field_25179) {return;}
		this.method_25419();
	}

	static {
		MENU_TEXTURE = class_2960.method_60655("jaltevia", "textures/gui/debug_menu.png");
	}
}

/*
 * Holds one item and charges wind cores or shockwaves from nearby tornadoes. The server tick sets
 * CHARGED when a stack is present, raises the LEVEL property when a stronger tornado passes close,
 * and clears CHARGED once the slot is empty, resetting LEVEL after a removal. The item handed back
 * is rebuilt from LEVEL by getChargedStack, while the stored stack only gains or loses a flare
 * component. Stack changes reach clients through the update packet, whose flag makes method_11014
 * replace the stack outright. The client tick only spins the display and spawns particles.
 */
package net.jaltevia.block.entity;

import com.mojang.serialization.Codec;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_7225;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.StormInfuserBlock;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.item.ShockwaveItem;
import net.jaltevia.item.WindCore;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCItems;
import net.jaltevia.storm.TornadoEntity;

import org.jetbrains.annotations.Nullable;

public class StormInfuserBlockEntity extends class_2586 {
	/**
	 * Display angle in degrees, advanced by 3 each client tick; prevDisplayRotation keeps the
	 * value from the tick before.
	 */
	private float displayRotation; 
	private float prevDisplayRotation; 
	
	private class_1799 stack = class_1799.field_8037;
	/**
	 * Set by removeStack; the next server tick that finds the slot empty while CHARGED uses it to
	 * drop LEVEL back to 1.
	 */
	private boolean markForDecharge = false;
	
	/**
	 * An empty compound used as the CORE_FLARE value, since tick only tests whether that component
	 * is present.
	 */
	private static final class_9279 FLARE_COMPONENTS = class_9279.method_57456(new class_2487());
	
	public StormInfuserBlockEntity(class_2338 pos, class_2680 state) {
		super(WCBlocks.STORM_INFUSER_BLOCK_ENTITY, pos, state);
	}

	public float getDisplayRotation() {
		return displayRotation;
	}
	
	public float getPreviousDisplayRotation() {
		return prevDisplayRotation;
	}
	
	private void rotateDisplay() {
		prevDisplayRotation = displayRotation;
		// Wrapping keeps the angle between -180 and 180 instead of letting it grow without bound.
		displayRotation = class_3532.method_15393(displayRotation + 3.0f);
	}
	
	public void setStack(class_1799 stack) {
		if (stack == null) return;
		this.stack = stack;
		updateForClient();
		method_5431();
	}
	
	/**
	 * The player gets the charged form of the stack, not the raw one, dropped at the player when
	 * the inventory is full. The flag lets the next server tick reset LEVEL to 1.
	 */
	public void removeStack(@Nullable class_1657 player) {
		if (player != null) {
			class_1799 charged = getChargedStack();
			if (!player.method_7270(charged)) player.method_7328(charged, false);
		}
		markForDecharge = true;
		stack = class_1799.field_8037;
		updateForClient();
		method_5431();
	}
	
	public void dropStack() {
		if (getStack().method_7960()) return;
		// Items spawn only on the server; on the client the method returns without clearing the
		// slot.
		if (field_11863.field_9236) return;

		class_5819 random = field_11863.method_8409();
		class_243 pos = Utils.convertBlockPosToVec(method_11016());
		class_1542 item = new class_1542(class_1299.field_6052, method_10997());
		item.method_60949(pos, 0.0F, 0.0F);
		item.method_6979(getChargedStack());
		// Each horizontal component is a random magnitude below 0.1 with a random sign, and the
		// vertical push is a fixed 0.2.
		item.method_18800(
				random.method_43057() * (random.method_43056() ? -1 : 1) * 0.1D, 0.2D, 
				random.method_43057() * (random.method_43056() ? -1 : 1) * 0.1D);
		field_11863.method_8649(item);
		// With a null player the hand-over is skipped, but the slot is still cleared and the
		// decharge flag set.
		removeStack(null);
	}
	
	/**
	 * Items that are neither cores nor shockwaves come back exactly as stored.
	 */
	private class_1799 getChargedStack() {
		if (isCoreStack()) {
			return getChargedCoreStack();
		}
		
		if (isShockwaveStack()) {
			return getChargedShockwaveStack();
		}
		
		return stack;
	}
	
	private class_1799 getChargedCoreStack() {
		// Subtracting 1 maps LEVEL onto the 0 to 4 core byte range, so LEVEL 4 gives 3.
		int level = method_11010().method_11654(StormInfuserBlock.LEVEL) - 1;
		level = class_3532.method_15340(level, 0, 4);
		
		WindCore.WindCoreLevel coreLvl = WindCore.WindCoreLevel.fromStack(stack);
		// When the infuser is weaker than the core, the stored stack itself loses its flare and is
		// returned without copying, so nothing is downgraded.
		if (level < coreLvl.getByte()) {
			stack.method_57379(WCItems.CORE_FLARE, null);
			return stack;
		}
		
		// At the same level the item is rebuilt as one copy of the matching core, taking that
		// core's max damage with damage reset to 0.
		if (level == coreLvl.getByte()) {
			class_1799 newStack = coreLvl.asStack();
			
			class_1799 finalStack = stack.method_56701(newStack.method_7909(), 1);
			finalStack.method_57379(WCItems.CORE_FLARE, null);
			finalStack.method_57379(class_9334.field_50072, newStack.method_7936());
			finalStack.method_57379(class_9334.field_49629, 0);
			return finalStack;
		}
		
		// At a higher level, LEVEL 4 with a core at byte 1 gives level 3, so the byte-3 core item
		// replaces it.
		class_1799 newStack = WindCore.WindCoreLevel.getFromByte((byte) level).asStack();
		
		class_1799 finalStack = stack.method_56701(newStack.method_7909(), 1);
		finalStack.method_57379(WCItems.CORE_FLARE, null);
		finalStack.method_57379(class_9334.field_50072, newStack.method_7936());
		finalStack.method_57379(class_9334.field_49629, 0);
		return finalStack;
	}
	
	private class_1799 getChargedShockwaveStack() {
		int level = method_11010().method_11654(StormInfuserBlock.LEVEL) - 1;
		level = class_3532.method_15340(level, 0, 4);
		
		WindCore.WindCoreLevel coreLvl = WindCore.WindCoreLevel.fromShockwaveStack(stack);
		// Unlike the core path, an under-levelled shockwave is returned with its components
		// untouched.
		if (level < coreLvl.getByte()) {
			return stack;
		}
		
		if (level == coreLvl.getByte()) {
			class_1799 newStack = coreLvl.asShockwaveStack();
			
			class_1799 finalStack = stack.method_56701(newStack.method_7909(), 1);
			finalStack.method_57379(class_9334.field_50072, newStack.method_7936());
			finalStack.method_57379(class_9334.field_49629, 0);
			return finalStack;
		}
		
		class_1799 newStack = WindCore.WindCoreLevel.getFromByte((byte) level).asShockwaveStack();
		
		class_1799 finalStack = stack.method_56701(newStack.method_7909(), 1);
		finalStack.method_57379(class_9334.field_50072, newStack.method_7936());
		finalStack.method_57379(class_9334.field_49629, 0);
		return finalStack;
	}
	
	public class_1799 getStack() {
		return stack;
	}
	
	/**
	 * The world is cast to a server world, so this must run only on the server; it asks the chunk
	 * manager to resend this block.
	 */
	public void updateForClient() {
		((class_3218) field_11863).method_14178().method_14128(method_11016());
	}
	
	@Override
	public class_2596<class_2602> method_38235() {
		// The packet takes its data from method_16887, so it carries the updatingStackOnClient
		// flag.
		return class_2622.method_38585(this);
	}
	
	@Override
	protected void method_11007(class_11372 view) {
		super.method_11007(view);
		// An empty stack writes no key, so loading an empty infuser leaves the stack at its empty
		// default.
		if (!stack.method_7960()) view.method_71468("stack", class_1799.field_24671, stack);
	}
	
	@Override
	protected void method_11014(class_11368 view) {
		super.method_11014(view);
		
		// Client sync data replaces the stack outright, even when it is empty
		if (view.method_71426("updatingStackOnClient", Codec.BOOL).isPresent()) {
			// method_16887 leaves out update_stack for an empty slot, so without this reset a
			// removed item would stay on the client.
			stack = class_1799.field_8037;
			view.method_71426("update_stack", class_1799.field_24671).ifPresent(stack -> this.stack = stack);
			return;
		}
		
		view.method_71426("stack", class_1799.field_24671).ifPresent(newStack -> {
			// Saved data replaces the stack only when it differs, keeping the current instance
			// when they are equal.
			if (!class_1799.method_7973(newStack, stack)) stack = newStack;
		});
	}
	
	@Override
	public class_2487 method_16887(class_7225.class_7874 registryLookup) {
		return class_156.method_654(new class_2487(), nbt -> {
			nbt.method_10556("updatingStackOnClient", true);
			if (!stack.method_7960()) {
				nbt.method_67494("update_stack", class_1799.field_24671, stack);
			}
		});
	}
	
	private void spawnChargedParticles(int level) {
		level = class_3532.method_15340(level, 0, 4);
		// x and z land within 1 block of the centre and y between 0.2 and 1.2 above the base,
		// coloured from LEVEL_COLORS at the clamped index.
		field_11863.method_8406(new class_2390(StormInfuserBlock.LEVEL_COLORS[level], 2.0f), 
				field_11867.method_10263() + 0.5 + field_11863.method_8409().method_43057() * (field_11863.method_8409().method_43056() ? -1 : 1), 
				field_11867.method_10264() + 0.2 + field_11863.method_8409().method_43057(), 
				field_11867.method_10260() + 0.5 + field_11863.method_8409().method_43057() * (field_11863.method_8409().method_43056() ? -1 : 1), 0.0D, 0.0D, 0.0D);
	}
	
	public boolean isShockwaveStack() {
		if (stack == null) return false;
		return stack.method_7909() instanceof ShockwaveItem;
	}
	
	public boolean isCoreStack() {
		if (stack == null) return false;
		return stack.method_7909() instanceof WindCore;
	}


	public static void tick(class_1937 world, class_2338 pos, class_2680 state, StormInfuserBlockEntity block) {
		boolean charged = state.method_11654(StormInfuserBlock.CHARGED);
		int level = state.method_11654(StormInfuserBlock.LEVEL);
		
		if (world.field_9236) {
			block.rotateDisplay();
			
			// The chance per client tick is 0.15 times LEVEL: 15% at LEVEL 1 and 75% at LEVEL 5.
			if (charged && world.method_8409().method_43057() < 1.0 * (level * 0.15)) {
				block.spawnChargedParticles(level - 1);
			}
			
			return;
		}
		
		if (!block.getStack().method_7960()) {
			// The first server tick after insertion only sets CHARGED and plays sounds; tornado
			// checks begin on a later tick.
			if (!charged) {
				world.method_8501(pos, state.method_11657(StormInfuserBlock.CHARGED, true));
				Utils.playSound(null, world, pos, WeatherClassic.STORM_INFUSER_INSERT, class_3419.field_15245, 0.7f, 0.8f + (world.method_8409().method_43057() / 3));
				Utils.playSound(null, world, pos, class_3417.field_23116, class_3419.field_15245, 0.2f, 0.8f + (world.method_8409().method_43057() / 3));
				return;
			}
			
			if (world.method_8510() % 20 != 0) return;
			
			// A core in an infuser above LEVEL 1 gains the flare once; the null check stops it
			// from being re-marked and resent every 20 ticks.
			if (level > 1 && block.getStack().method_58694(WCItems.CORE_FLARE) == null && block.isCoreStack()) {
				block.getStack().method_57379(WCItems.CORE_FLARE, FLARE_COMPONENTS);
				block.method_5431();
				block.updateForClient();
			}
			
			if (Global.activeTornadoes.isEmpty()) return;
			for (TornadoEntity tornado : Global.activeTornadoes) {
				// Only destructive, non-spout tornadoes within 8 blocks horizontally and 16 blocks
				// of their eye height count.
				if (!tornado.isDestructiveStorm() || tornado.isSpout()) continue;
				if (Utils.distanceXZ(tornado.method_24515(), pos) > 8) continue;
				if (Math.abs(pos.method_10264() - tornado.method_23320()) > 16) continue;
				// Type 2 gives level 3, which raises an infuser at LEVEL 1 to 3 but is skipped by
				// one already at 3; types above 4 use the configured pull type instead.
				int tornadoLevel = tornado.getTornadoType() + 1;
				if (tornadoLevel > 5) tornadoLevel = CustomTornadoConfig.getPullType(false) + 1;
				tornadoLevel = class_3532.method_15340(tornadoLevel, 1, 5);
				if (tornadoLevel <= level) continue;
				
				class_2680 newState = state.method_11657(StormInfuserBlock.LEVEL, tornadoLevel);
				world.method_8501(pos, newState);
				Utils.playSound(null, world, pos, (class_3414) class_3417.field_14896.comp_349(), class_3419.field_15245, 5.0f, 1.0f);
				
				class_1538 lightning = new class_1538(class_1299.field_6112, world);
				lightning.method_5725(pos.method_10084(), 0.0F, 0.0F);
				world.method_8649(lightning);
				// Reaching LEVEL 5 with a core fires STORM_INFUSE for each player in a box
				// extended 86 blocks horizontally and 64 vertically, and the cast requires them to
				// be server players.
				if (tornadoLevel >= 5 && block.isCoreStack()) {
					for (class_1657 player : Utils.getPlayersIn(world, new class_238(pos).method_1009(86.0, 64.0, 86.0))) {
						WeatherClassic.STORM_INFUSE.trigger((class_3222) player, newState);
					}
				}
				// At most one tornado raises the level in each pass.
				return;
			}
			
			return;
		}
		
		if (charged) {
			class_2680 deadState = state.method_11657(StormInfuserBlock.CHARGED, false);
			// A slot emptied without removeStack keeps its LEVEL; after removeStack, a LEVEL above
			// 1 resets to 1 with an extra sound.
			if (block.markForDecharge && level > 1) {
				deadState = deadState.method_11657(StormInfuserBlock.LEVEL, 1);
				Utils.playSound(null, world, pos, class_3417.field_23117.comp_349(), class_3419.field_15245, 1.0f, 1.2f + (world.method_8409().method_43057() / 3));
			}
			
			world.method_8501(pos, deadState);
			Utils.playSound(null, world, pos, WeatherClassic.STORM_INFUSER_INSERT, class_3419.field_15245, 0.7f, 0.3f + (world.method_8409().method_43057() / 3));
			return;
		}
	}
}

/*
 * Overwrites the class_1542 tick and merge check to add wind and turbine motion. On the server the
 * tick decides wind exposure and broadcasts flag changes as status bytes 77 to 80, which
 * EntityMixin applies on receipt. It also gets a wind push and sends it in a packet. Both sides
 * run movement, friction, merge and age steps. windAffected and turbineAffected are shared by the
 * tick, the status handler and the accessor methods.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.jaltevia.global.Global;
import net.jaltevia.global.Wind;
import net.jaltevia.help.Utils;
import net.jaltevia.misc.ItemEntityWindStateAccess;
import net.jaltevia.networking.WCNetworkServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 implements ItemEntityWindStateAccess {

    @Unique private boolean windAffected = false;
    @Unique private boolean turbineAffected = false;
    /**
     * Starts true, so packets are sent from the first wind ticks. It is re-evaluated at tick 2 and
     * every 60 ticks by whether a player is within the box grown by 16. It turns false once wind
     * or turbine conditions no longer allow a push.
     */
    @Unique private boolean smoothenVelocityForWind = true;

    @Shadow private int field_7204;
    @Shadow private int field_7202;

    public ItemEntityMixin(class_1299<?> type, class_1937 world) { super(type, world); }

    @Override
	@Overwrite
	public void method_5773() {
		class_1542 item = (class_1542) (Object) this;
		// An empty stack discards the entity and skips the rest of the tick.
		if (item.method_6983().method_7960()) {
			this.method_31472();
		} else {
			super.method_5773();
			// field_7202 counts down each tick unless it is 0 or exactly 32767, a value
			// method_20397 also refuses to merge with.
			if (this.field_7202 > 0 && this.field_7202 != 32767) {
				--this.field_7202;
			}

			this.field_6014 = this.method_23317();
			this.field_6036 = this.method_23318();
			this.field_5969 = this.method_23321();
			// Kept to compare against the final velocity near the end of the tick.
			class_243 velocityBefore = this.method_18798();
			if (this.method_5799() && this.method_5861(class_3486.field_15517) > 0.1F) {
				invokeApplyWaterBuoyancy();
			} else if (this.method_5771() && this.method_5861(class_3486.field_15518) > 0.1f) {
                invokeApplyLavaBuoyancy();
			} else {
                this.method_56990();
            }

			// Wind state, server side
			if (this.method_37908().method_8608()) {
                this.field_5960 = false;
            } else {
                // field_5960 is set when method_8587 returns false for the box shrunk by 1e-7.
                // method_5632 is then called at the box's vertical middle.
                this.field_5960 = !this.method_37908().method_8587(this, this.method_5829().method_1011(1.0E-7));
                if (this.field_5960) {
                    this.method_5632(this.method_23317(), (this.method_5829().field_1322 + this.method_5829().field_1325) / 2.0, this.method_23321());
                }
                if (Global.wind.isGale()) {
                    // During a gale, exposure is re-checked at tick 1 and every 80 ticks. Items in
                    // water never count, and a byte is broadcast only on change: 78 to set, 77 to
                    // clear.
                    if (field_6012 % 80 == 0 || field_6012 == 1) {
                        boolean prevWind = this.windAffected;
                        this.windAffected = !this.method_5799() && Wind.isOutsideInWindArea(this, this.method_37908());
                        if (prevWind != this.windAffected) this.method_37908().method_8421(item, (byte) (this.windAffected ? 78 : 77));
                    } 
                } else if (this.windAffected) {
                    this.windAffected = false;
                    this.method_37908().method_8421(item, (byte) 77);
                }

                // Turbine state ends at the next multiple of 20 ticks. The return skips movement,
                // merge, age and despawn for that tick.
                if (this.turbineAffected && this.field_6012 % 20 == 0) {
                    this.disableTurbineMotion();
                    return;
                }
            }

            // Moves every tick when wind or turbine affected, airborne, or faster than the
            // threshold. A resting item moves only every fourth tick, offset by method_5628.
            if (this.windAffected || this.turbineAffected || !this.method_24828() || this.method_18798().method_37268() > 1.0E-5F || (this.field_6012 + this.method_5628()) % 4 == 0) {
				this.method_5784(class_1313.field_6308, this.method_18798());
				float friction = 0.98F;
				if (this.method_24828()) {
					// On ground, horizontal friction is the block's method_9499 times 0.98, while
					// vertical stays 0.98. Downward grounded velocity is then reversed and halved,
					// so -0.2 becomes 0.1.
					friction = this.method_37908().method_8320(this.method_23314()).method_26204().method_9499() * 0.98F;
				}

				this.method_18799(this.method_18798().method_18805(friction, 0.98, friction));
				if (this.method_24828()) {
					class_243 groundedVelocity = this.method_18798();
					if (groundedVelocity.field_1351 < 0.0) {
						this.method_18799(groundedVelocity.method_18805(1.0, -0.5, 1.0));
					}
				}
			}

            // Wind push
            if (this.windAffected && !this.turbineAffected && !this.method_37908().method_8608()) {
                class_243 windPush = Wind.pushFromWind(item);
                if (this.smoothenVelocityForWind) WCNetworkServer.sendItemWindVelocityPacket((class_3218)this.method_37908(), this.method_5628(), windPush.field_1352, windPush.field_1350);
                if (this.field_6012 % 60 == 0 || this.field_6012 == 2) smoothenVelocityForWind = Utils.isPlayerWithin(this.method_37908(), this.method_5829().method_1014(16));
            } else if (this.smoothenVelocityForWind) {
                this.smoothenVelocityForWind = false;
            }

			boolean blockPosChanged = class_3532.method_15357(this.field_6014) != class_3532.method_15357(this.method_23317()) || class_3532.method_15357(this.field_6036) != class_3532.method_15357(this.method_23318()) || class_3532.method_15357(this.field_5969) != class_3532.method_15357(this.method_23321());
			// Merging is tried every 2 ticks after entering a new block, otherwise every 40. It
			// runs only when field_9236 is false and method_20397 allows it.
			int checkInterval = blockPosChanged ? 2 : 40;
			if (this.field_6012 % checkInterval == 0 && !this.method_37908().field_9236 && this.method_20397()) {
				invokeTryMerge();
			}

			// The age counter stays put at -32768. Otherwise it grows each tick, and the server
			// discards the item at 6000.
			if (this.field_7204 != -32768) {
				++this.field_7204;
			}

			this.field_6007 |= this.method_5876();
			if (!this.method_37908().method_8608()) {
				// A squared velocity change above 0.01 in one tick, such as a change of 0.1 along
				// one axis, sets field_6007 even if method_5876 did not.
				double velocityDelta = this.method_18798().method_1020(velocityBefore).method_1027();
				if (velocityDelta > 0.01) this.field_6007 = true;
			}

			if (!this.method_37908().method_8608() && this.field_7204 >= 6000) {
				this.method_31472();
			}
		}
	}

    @Overwrite
	private boolean method_20397() {
        class_1799 itemStack = ((class_1542)(Object)this).method_6983();
        // An item is mergeable only if method_5805 is true, both counters are off their special
        // values, age is under 6000, and the stack count is below method_7914.
        return this.method_5805() && this.field_7202 != 32767 && this.field_7204 != -32768 && this.field_7204 < 6000 && itemStack.method_7947() < itemStack.method_7914();
	}
    
    @Invoker("method_6973") protected abstract void invokeTryMerge();

    @Invoker("method_6974") protected abstract void invokeApplyWaterBuoyancy();

    @Invoker("method_24348") protected abstract void invokeApplyLavaBuoyancy();

    @Override
    public void setWindAffected(boolean b) { this.windAffected = b; }

    @Override
    public boolean isWindAffected() { return this.windAffected; }

    @Override
    public void setTurbineAffected(boolean b) { this.turbineAffected = b; }

    @Override
    public boolean isTurbineAffected() { return this.turbineAffected; }

    @Override
    public void enableTurbineMotion() {
        this.setTurbineAffected(true);
        // Broadcasts 80 so that EntityMixin's status handler sets the same flag on receipt.
        // disableTurbineMotion sends 79 to clear it.
        this.method_37908().method_8421(this, (byte) 80);
    }

    @Override
    public void disableTurbineMotion() {
        this.setTurbineAffected(false);
        this.method_37908().method_8421(this, (byte) 79);
    }
}

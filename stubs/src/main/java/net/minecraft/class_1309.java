// Stand-in for Minecraft 1.21.8's LivingEntity (class_1309): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<?>, class_1324> attributes = new LinkedHashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final class_4095<?> brain = new class_4095<>();
    private float health;
    private boolean dead;
    public int deathTime;
    public int hurtTime;
    private float lastDamageTaken;
    private class_1309 attacker;
    private int lastAttackedTime;
    private float movementSpeed;
    public float sidewaysSpeed, upwardSpeed, forwardSpeed;
    private int jumpingCooldown;
    private class_1799 activeItem;
    private class_1268 activeHand;
    private int itemUseTimeLeft;
    /** Host: the limb animator's speed and progress (limb swing), from how far the entity moved each tick. */
    public float limbSpeed, limbProgress;

    protected class_1309(class_1299<? extends class_1309> arg0, class_1937 arg1) {
        super(arg0, arg1);
        class_5132 defaults = this.hostDefaultAttributes();
        for (Map.Entry<class_6880<?>, Double> e : defaults.getBaseValues().entrySet()) {
            @SuppressWarnings("unchecked")
            class_6880<class_1320> key = (class_6880<class_1320>) e.getKey();
            this.attributes.put(key, new class_1324(key, e.getValue()));
        }
        this.health = this.method_6063();
    }
    public boolean field_6252; // handSwinging
    public int field_6278; // despawnCounter
    protected boolean field_6282; // jumping
    public void method_6100(boolean arg0) { this.field_6282 = arg0; } // setJumping

    // ---- host plumbing (plain names: not called by the mod) ----
    // the type's default attributes: Fabric's registry first, else the class's own builder
    protected class_5132 hostDefaultAttributes() {
        class_5132.class_5133 b = this.method_5864() != null ? FabricDefaultAttributeRegistry.get(this.method_5864()) : null;
        if (b == null) b = this.hostAttributeBuilder();
        return b.build();
    }
    protected class_5132.class_5133 hostAttributeBuilder() { return createLivingAttributes(); }
    public static class_5132.class_5133 createLivingAttributes() {
        return new class_5132.class_5133()
                .method_26868(class_5134.field_23716, 20.0) // max health
                .method_26868(class_5134.field_23718, 0.0) // knockback resistance
                .method_26868(class_5134.field_23719, 0.7) // movement speed
                .method_26868(class_5134.field_23724, 0.0) // armor
                .method_26868(class_5134.field_47761, 0.6); // step height
    }
    public Map<class_6880<?>, class_1324> getAttributes() { return this.attributes; }
    public Map<class_6880<class_1291>, class_1293> getActiveStatusEffects() { return this.effects; }
    public class_1293 method_6112(class_6880<class_1291> arg0) { return this.effects.get(arg0); } // getStatusEffect
    public void method_6033(float arg0) { this.health = Math.clamp(arg0, 0.0F, this.method_6063()); } // setHealth
    public boolean method_29504() { return this.health <= 0.0F; } // isDead
    public class_1309 method_6065() { return this.attacker; } // getAttacker
    public int method_6117() { return this.lastAttackedTime; } // getLastAttackedTime
    public void method_6125(float arg0) { this.movementSpeed = arg0; } // setMovementSpeed
    public float method_6029() { return this.movementSpeed; } // getMovementSpeed
    public void method_6043() { // jump
        class_243 v = this.method_18798();
        // Always lifts to at least 0.42 in this stub, unlike Minecraft, whose jump takes its
        // height from the jump strength attribute and Jump Boost and adds a forward push when
        // sprinting.
        this.method_18800(v.field_1352, Math.max(0.42, v.field_1351), v.field_1350);
    }
    public void method_6122(class_1268 arg0, class_1799 arg1) { this.method_5673(arg0 == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, arg1); } // setStackInHand
    public void method_6021() { this.activeItem = null; this.activeHand = null; } // clearActiveItem
    // Host: the ticks left of the current use; each tick of use calls the item's usageTick, and the use ends at 0
    public int getItemUseTimeLeft() { return this.activeItem != null ? this.itemUseTimeLeft : 0; }
    protected void tickActiveItem() {
        if (this.activeItem == null) return;
        if (this.method_5998(this.activeHand) != this.activeItem) { this.method_6021(); return; }
        if (this.itemUseTimeLeft <= 0) { this.method_6021(); return; }
        this.activeItem.method_7909().method_7852(this.method_37908(), this, this.activeItem, this.itemUseTimeLeft);
        // Reaching 0 only clears the use in this stub; Minecraft then finishes the use through the
        // item's finishUsing, unless the item acts on release.
        if (--this.itemUseTimeLeft <= 0) this.method_6021();
    }
    /** Host: the player lets go of the use; the item's onStoppedUsing gets the ticks left. */
    public void stopUsingItem() {
        if (this.activeItem != null) this.activeItem.method_7909().method_7840(this.activeItem, this.method_37908(), this, this.itemUseTimeLeft);
        this.method_6021();
    }
    private int swingTicks; // host: ticks into the hand swing
    public void method_6104(class_1268 arg0) { this.field_6252 = true; this.swingTicks = -1; } // swingHand
    // what the AI does each tick (MobEntity: goals, navigation, look)
    protected void hostTickAi() { }
    /**
     * A fixed 0.08 in this stub, unlike Minecraft, where living entities read it from the gravity
     * attribute.
     */
    @Override public double getGravity() { return 0.08; }

    @Override
    public void baseTick() {
        super.baseTick();
        if (this.field_6008 > 0) this.field_6008--;
        if (this.hurtTime > 0) this.hurtTime--;
        if (this.method_37908() != null && !this.method_37908().field_9236 && this.getFireTicks() > 0 && this.getFireTicks() % 20 == 0 && this.method_37908() instanceof class_3218 sw) {
            this.method_64397(sw, new class_1282("onFire"), 1.0F);
        }
        if (this.method_29504() && !this.method_31481()) this.updatePostDeath();
        this.tickStatusEffects();
    }
    protected void updatePostDeath() {
        this.deathTime++;
        if (this.deathTime >= 20 && !this.method_37908().field_9236 && !(this instanceof class_1657)) {
            this.method_37908().method_8421(this, (byte) 60);
            this.method_5650(class_1297.class_5529.field_26998);
        }
    }
    protected void tickStatusEffects() {
        if (this.method_37908() == null || this.method_37908().field_9236) return;
        for (class_1293 inst : new ArrayList<>(this.effects.values())) {
            if (!inst.update(this)) this.effects.remove(inst.method_5579());
        }
    }

    // ---- the game's members ----
    public void method_5673(class_1304 arg0, class_1799 arg1) { if (arg1 == null) this.equipment.remove(arg0); else this.equipment.put(arg0, arg1); } // equipStack
    public class_1324 method_5996(class_6880 arg0) { return this.attributes.get(arg0); } // getAttributeInstance
    public class_1799 method_5998(class_1268 arg0) { return this.method_6118(arg0 == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); } // getStackInHand
    protected class_3414 method_6002() { return null; } // getDeathSound
    public void method_6007() { // tickMovement
        // Fixed at 6 ticks in this stub, unlike Minecraft, where Haste and Mining Fatigue change
        // the swing length.
        if (this.field_6252 && ++this.swingTicks >= 6) this.field_6252 = false; // a swing lasts 6 ticks
        if (this.jumpingCooldown > 0) this.jumpingCooldown--;
        class_243 v = this.method_18798();
        this.method_18800(Math.abs(v.field_1352) < 0.003 ? 0.0 : v.field_1352, Math.abs(v.field_1351) < 0.003 ? 0.0 : v.field_1351, Math.abs(v.field_1350) < 0.003 ? 0.0 : v.field_1350);
        if (this.method_29504()) {
            this.field_6282 = false; this.sidewaysSpeed = 0; this.forwardSpeed = 0;
        } else if (this.method_37908() != null && !this.method_37908().field_9236) {
            this.hostTickAi();
        }
        if (this.field_6282 && this.jumpingCooldown == 0 && (this.method_24828() || this.method_5799())) {
            if (this.method_5799() && !this.method_24828()) this.method_5762(0.0, 0.04, 0.0);
            else { this.method_6043(); this.jumpingCooldown = 10; }
        }
        this.sidewaysSpeed *= 0.98F; this.forwardSpeed *= 0.98F;
        class_243 input = new class_243(this.sidewaysSpeed, this.upwardSpeed, this.forwardSpeed);
        if (this.getFirstPassenger() instanceof class_1657 rider && this.method_5805()) this.method_49483(rider, input);
        else if (this.method_5805()) this.method_6091(input);
        // updateLimbs: the swing follows the horizontal distance moved this tick
        this.limbSpeed += (Math.min((float) Math.hypot(this.method_23317() - this.field_6014, this.method_23321() - this.field_5969) * 4.0F, 1.0F) - this.limbSpeed) * 0.4F;
        this.limbProgress += this.limbSpeed;
        this.tickCramming();
    }
    // pushes apart from the collidable entities that overlap it
    protected void tickCramming() {
        class_1937 w = this.method_37908();
        // Only pushes in this stub; Minecraft also hurts entities when more crowd together than
        // the maxEntityCramming rule allows.
        if (w == null || w.field_9236 || this.field_5960) return;
        List<class_1297> others;
        try { others = w.method_8333(this, this.method_5829(), e -> e.method_30948(this) || e instanceof class_1309 l && l.method_5805() && !(e instanceof class_1657 p && p.method_7325())); }
        catch (RuntimeException ex) { return; }
        if (others == null) return;
        for (class_1297 e : others) if (e != this) this.method_5697(e);
    }
    protected class_3414 method_6011(class_1282 arg0) { return null; } // getHurtSound
    public boolean method_6016(class_6880 arg0) { return this.effects.remove(arg0) != null; } // removeStatusEffect
    /**
     * Ignores isBaby here, unlike Minecraft, which centres a baby's pitch on 1.5 instead of 1.0.
     */
    public float method_6017() { return 1.0F + (this.method_59922() != null ? (this.method_59922().method_43057() - this.method_59922().method_43057()) * 0.2F : 0.0F); } // getSoundPitch
    public void method_6019(class_1268 arg0) { // setCurrentHand: a use starts with the item's max use time
        class_1799 stack = this.method_5998(arg0);
        if (stack.method_7960() || this.method_6115()) return;
        this.activeHand = arg0; this.activeItem = stack;
        this.itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
    }
    public void method_6025(float arg0) { if (this.health > 0.0F) this.method_6033(this.health + arg0); } // heal
    public class_1799 method_6030() { return this.activeItem != null ? this.activeItem : class_1799.field_8037; } // getActiveItem
    public float method_6032() { return this.health; } // getHealth
    public class_1799 method_6047() { return this.method_6118(class_1304.field_6173); } // getMainHandStack
    public boolean method_6054() { return true; } // shouldDropXp
    public boolean method_6057(class_1297 arg0) { // canSee
        if (arg0.method_37908() != this.method_37908()) return false;
        class_243 from = this.method_33571(), to = arg0.method_33571();
        double dist = from.method_1022(to);
        if (dist > 128.0) return false;
        // Samples points every quarter block and tests whole block positions, where Minecraft's
        // canSee casts a ray against block collision shapes; e.g. 10 blocks apart gives 40 steps
        // and 39 tested points.
        int steps = (int) Math.ceil(dist * 4.0);
        for (int i = 1; i < steps; i++) {
            class_243 p = from.method_1019(to.method_1020(from).method_1021((double) i / steps));
            if (class_1297.collides(this.method_37908(), class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350))) return false;
        }
        return true;
    }
    public boolean method_6059(class_6880 arg0) { return this.effects.containsKey(arg0); } // hasStatusEffect
    protected void method_6060(class_1309 arg0) { // knockback
        class_243 d = arg0.method_19538().method_1020(this.method_19538());
        class_243 h = new class_243(d.field_1352, 0.0, d.field_1350).method_1029().method_1021(0.5);
        arg0.method_5762(h.field_1352, arg0.method_24828() ? 0.4 : 0.0, h.field_1350);
    }
    public float method_6063() { class_1324 a = this.attributes.get(class_5134.field_23716); return a != null ? (float) a.method_6194() : 20.0F; } // getMaxHealth
    public void method_6091(class_243 arg0) { // travel
        boolean flying = this instanceof class_1657 p && p.getAbilities().flying;
        double gravity = flying || this.method_5740() ? 0.0 : this.getGravity();
        if (this.method_5799() && !flying) {
            this.method_5724(0.02F, arg0);
            this.method_5784(class_1313.field_6308, this.method_18798());
            class_243 v = this.method_18798().method_1021(0.8);
            this.method_18800(v.field_1352, v.field_1351 - gravity / 16.0, v.field_1350);
        } else if (this.method_5771() && !flying) {
            this.method_5724(0.02F, arg0);
            this.method_5784(class_1313.field_6308, this.method_18798());
            class_243 v = this.method_18798().method_1021(0.5);
            this.method_18800(v.field_1352, v.field_1351 - gravity / 4.0, v.field_1350);
        } else {
            float slip = 1.0F;
            if (this.method_24828() && this.method_37908() != null) {
                class_2680 below = this.method_37908().method_8320(this.method_23314());
                if (below != null && below.method_26204() != null) slip = below.method_26204().method_9499();
                if (slip <= 0.0F) slip = 0.6F;
            }
            float friction = this.method_24828() ? slip * 0.91F : 0.91F;
            class_243 v = this.method_26318(arg0, slip);
            double vy = v.field_1351 - gravity;
            this.method_18800(v.field_1352 * friction, flying ? vy * 0.6 : vy * 0.98, v.field_1350 * friction);
        }
    }
    public boolean method_6092(class_1293 arg0) { // addStatusEffect
        class_1293 old = this.effects.get(arg0.method_5579());
        if (old == null) {
            this.effects.put(arg0.method_5579(), arg0);
            class_1291 effect = arg0.method_5579().comp_349();
            if (effect != null) effect.method_52520(this, arg0.method_5578());
            return true;
        }
        return old.upgrade(arg0);
    }
    public boolean method_6101() { return false; } // isClimbing
    public boolean method_6109() { return false; } // isBaby
    public boolean method_6115() { return this.activeItem != null; } // isUsingItem
    public class_1799 method_6118(class_1304 arg0) { class_1799 s = this.equipment.get(arg0); return s != null ? s : class_1799.field_8037; } // getEquippedStack
    public boolean method_6121(class_3218 arg0, class_1297 arg1) { // tryAttack
        float dmg = (float) this.method_45325(class_5134.field_23721);
        class_1282 src = this.hostDamageSources().mobAttack(this);
        boolean hit = arg1.method_64397(arg0, src, dmg);
        if (hit) {
            double kb = this.method_45325(class_5134.field_23722);
            if (kb > 0.0 && arg1 instanceof class_1309 target) {
                class_243 d = new class_243(arg1.method_23317() - this.method_23317(), 0.0, arg1.method_23321() - this.method_23321()).method_1029().method_1021(kb * 0.5);
                // Ignores the target's knockback resistance, unlike Minecraft's takeKnockback;
                // e.g. a knockback attribute of 2 pushes the target 1.0 along the flat line
                // between the two with a fixed 0.1 lift.
                target.method_5762(d.field_1352, 0.1, d.field_1350);
            }
        }
        return hit;
    }
    public class_243 method_18801(class_243 arg0) { // applyClimbingSpeed
        if (!this.method_6101()) return arg0;
        this.field_6017 = 0.0;
        return new class_243(Math.clamp(arg0.field_1352, -0.15, 0.15), Math.max(arg0.field_1351, -0.15), Math.clamp(arg0.field_1350, -0.15, 0.15));
    }
    public float method_18802(float arg0) { // getMovementSpeed
        return this.method_24828() ? this.movementSpeed * (0.21600002F / (arg0 * arg0 * arg0)) : this.method_49484();
    }
    public class_4095 method_18868() { return this.brain; } // getBrain
    /** Host: the items whose break this entity showed (sendEquipmentBreakStatus), oldest first. */
    public final List<class_1792> brokenItems = new ArrayList<>();
    public void method_20235(class_1792 arg0, class_1304 arg1) { // sendEquipmentBreakStatus: the break of that item in that slot
        this.brokenItems.add(arg0);
        // Sends 49 for every non-hand slot in this stub, while Minecraft gives each armor slot its
        // own status (49 head, 50 chest, 51 legs, 52 feet).
        this.method_37908().method_8421(this, (byte) (arg1 == class_1304.field_6173 ? 47 : arg1 == class_1304.field_6171 ? 48 : 49));
    }
    public class_243 method_26318(class_243 arg0, float arg1) { // applyMovementInput
        this.method_5724(this.method_18802(arg1), arg0);
        this.method_18799(this.method_18801(this.method_18798()));
        this.method_5784(class_1313.field_6308, this.method_18798());
        class_243 v = this.method_18798();
        if ((this.field_5976 || this.field_6282) && this.method_6101()) v = new class_243(v.field_1352, 0.2, v.field_1350);
        return v;
    }
    protected boolean method_27071() { return true; } // shouldDropLoot
    public void method_32325() { // addPowderSnowSlowIfNeeded
        class_1324 speed = this.attributes.get(class_5134.field_23719);
        if (speed == null) return;
        speed.removeModifier("powder_snow");
        int frozen = this.method_32312();
        if (frozen > 0) speed.addModifier("powder_snow", -0.05 * Math.min(1.0F, (float) frozen / this.method_32315()));
    }
    public double method_45325(class_6880 arg0) { // getAttributeValue
        class_1324 a = this.attributes.get(arg0);
        if (a != null) return a.method_6194();
        Object attr = arg0 != null ? arg0.comp_349() : null;
        return attr instanceof class_1320 e ? e.method_6169() : 0.0;
    }
    public void method_49483(class_1657 arg0, class_243 arg1) { // travelControlled
        this.method_36456(arg0.method_36454());
        this.method_5847(arg0.method_36454());
        this.method_6091(new class_243(arg0.sidewaysSpeed * 0.5, 0.0, arg0.forwardSpeed));
    }
    public float method_49484() { return 0.02F; } // getOffGroundSpeed
    public class_1799 method_62821() { return null; } // getBlockingItem
    @Override
    public void method_5773() { // tick
        super.method_5773();
        if (!this.method_31481()) this.tickActiveItem();
        if (!this.method_31481()) this.method_6007();
        if (this.method_37908() != null && !this.method_37908().field_9236 && !this.method_31481()) this.method_32325();
    }

    @Override public boolean method_5709() { return true; } // isLiving
    @Override public boolean method_5805() { return !this.method_31481() && this.health > 0.0F; } // isAlive
    @Override public boolean method_5863() { return !this.method_31481(); } // canHit
    @Override public float method_49476() { return (float) this.method_45325(class_5134.field_47761); } // getStepHeight
    @Override
    public boolean method_5747(double arg0, float arg1, class_1282 arg2) { // handleFallDamage
        // Uses a fixed safe distance of 3 in this stub, unlike Minecraft, which reads the safe
        // fall distance and fall damage multiplier attributes; e.g. a fall of 5.5 with multiplier
        // 1 gives ceil(2.5) = 3 damage.
        int dmg = (int) Math.ceil((arg0 - 3.0) * arg1);
        if (dmg <= 0) return false;
        if (this.method_37908() instanceof class_3218 sw) this.method_64397(sw, arg2, dmg);
        return true;
    }
    @Override
    public boolean method_64397(class_3218 arg0, class_1282 arg1, float arg2) { // damage
        if (this.method_31481() || this.dead || this.health <= 0.0F) return false;
        if (this instanceof class_1657 p && p.getAbilities().invulnerable && !arg1.bypassesInvulnerability()) return false;
        if (arg2 <= 0.0F) return false;
        float applied;
        if (this.field_6008 > 10 && !arg1.bypassesInvulnerability()) {
            if (arg2 <= this.lastDamageTaken) return false;
            applied = arg2 - this.lastDamageTaken;
            this.lastDamageTaken = arg2;
        } else {
            applied = arg2;
            this.lastDamageTaken = arg2;
            this.field_6008 = 20;
            this.hurtTime = 10;
        }
        if (arg1.method_5529() instanceof class_1309 a) { this.attacker = a; this.lastAttackedTime = this.field_6012; }
        // Takes off the raw amount in this stub, with none of the armor, Resistance, enchantment
        // or absorption reduction that Minecraft applies.
        this.health = Math.max(0.0F, this.health - applied);
        arg0.method_8421(this, (byte) 2);
        if (this.health <= 0.0F) this.onDeath(arg1);
        return true;
    }
    public void onDeath(class_1282 source) {
        if (this.dead) return;
        this.dead = true;
        // Only marks death and sends status 3 here, unlike Minecraft's onDeath, which also drops
        // loot and experience.
        this.method_37908().method_8421(this, (byte) 3);
    }
    @Override
    public void method_5652(class_11372 arg0) { // writeCustomData: health
        // Saves only Health here, where Minecraft also saves status effects, attributes, hurt and
        // death times and more.
        arg0.method_71468("Health", com.mojang.serialization.Codec.FLOAT, this.health);
    }
    @Override
    public void method_5749(class_11368 arg0) { // readCustomData: health
        java.util.Optional<Float> h = arg0.method_71426("Health", com.mojang.serialization.Codec.FLOAT);
        if (h != null) h.ifPresent(v -> this.health = v);
    }
    @Override
    public void method_5711(byte arg0) { // handleStatus: hurt (2) and death (3) on the client's copy
        super.method_5711(arg0);
        if (arg0 == 2) this.hurtTime = 10;
        else if (arg0 == 3) { this.health = 0.0F; this.dead = true; }
    }
    @Override
    public void method_5768(class_3218 arg0) { this.method_64397(arg0, this.hostDamageSources().method_51847(), Float.MAX_VALUE); } // kill
    @Override
    public class_243 method_60478() { return this.method_18798(); } // getMovement
}

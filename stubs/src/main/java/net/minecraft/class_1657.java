// Stand-in for Minecraft 1.21.8's PlayerEntity (class_1657): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    /** A chat or overlay message the player was sent: what a run can read. */
    public record Message(class_2561 text, boolean overlay) {
        public String string() { return String.valueOf(text); }
    }

    /** The player's abilities (host: plain names). */
    public static class Abilities {
        public boolean flying, allowFlying, invulnerable, creativeMode;
        public float flySpeed = 0.05F;
    }

    private final class_1661 inventory = new class_1661(this);
    private final class_1796 itemCooldownManager = new class_1796();
    private final Abilities abilities = new Abilities();
    public final List<Message> messages = new ArrayList<>();
    public final java.util.Map<class_3445, Integer> stats = new java.util.LinkedHashMap<>();
    private String playerName = "Player";
    private String gameMode = "survival";

    protected class_1657(class_1937 arg0) { super(class_1299.field_6097, arg0); }

    // ---- host plumbing (plain names: not called by the mod) ----
    public Abilities getAbilities() { return this.abilities; }
    public String getPlayerName() { return this.playerName; }
    public void setPlayerName(String name) { this.playerName = name; }
    public String getGameMode() { return this.gameMode; }
    /** survival, creative, adventure or spectator; sets the abilities as the game does. */
    public void setGameMode(String mode) {
        this.gameMode = mode;
        boolean creative = mode.equals("creative"), spectator = mode.equals("spectator");
        this.abilities.creativeMode = creative;
        this.abilities.allowFlying = creative || spectator;
        this.abilities.invulnerable = creative || spectator;
        if (!this.abilities.allowFlying) this.abilities.flying = false;
        if (spectator) this.abilities.flying = true;
    }
    public List<String> messageStrings() { List<String> out = new ArrayList<>(); for (Message m : this.messages) out.add(m.string()); return out; }
    @Override protected class_5132.class_5133 hostAttributeBuilder() { return method_26956(); }
    /** The player uses the stack in that hand (right click in the air): the item's use, unless the item cools down; a result carrying a new stack puts it in the hand. */
    public class_1269 useItem(class_1268 hand) {
        class_1799 stack = this.method_5998(hand);
        // as in the game, the client's player runs the use first, with the same stack in hand
        class_310 client = class_310.method_1551();
        if (client != null && client.serverPlayer == this) { client.field_1724.method_6122(hand, stack.method_7972()); client.field_1724.useItem(hand); }
        if (stack.method_7960() || this.itemCooldownManager.method_7904(stack)) return class_1269.field_5811;
        class_1269 result = stack.method_7909().method_7836(this.method_37908(), this, hand);
        if (result instanceof class_1269.class_9860 success && success.getNewHandStack() != null) this.method_6122(hand, success.getNewHandStack());
        return result;
    }
    /** The player right-clicks the side of a block with that hand: the block's onUseWithItem, then its onUse when passed on, then the item's useOnBlock. */
    public class_1269 interactBlock(class_1268 hand, class_2338 pos, class_2350 side) {
        class_1937 world = this.method_37908();
        class_2680 state = world.method_8320(pos);
        class_1799 stack = this.method_5998(hand);
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), side, pos, false);
        class_1269 result = stack.method_7960() ? class_1269.field_52423 : state.method_26204().method_55765(stack, state, world, pos, this, hand, hit);
        if (result == class_1269.field_52423 && hand == class_1268.field_5808) result = state.method_26204().method_55766(state, world, pos, this, hit);
        if ((result instanceof class_1269.class_9859 || result == class_1269.field_52423) && !stack.method_7960()) result = stack.method_7909().method_7884(new class_1838(this, hand, hit));
        if (result.isAccepted()) this.method_6104(hand); // a use that goes through swings the hand
        return result;
    }
    /** The player uses the stack in that hand on the side of a block: the item's useOnBlock; a use that goes through swings the hand. */
    public class_1269 useItemOnBlock(class_1268 hand, class_2338 pos, class_2350 side) {
        class_1799 stack = this.method_5998(hand);
        if (stack.method_7960()) return class_1269.field_5811;
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), side, pos, false);
        class_1269 result = stack.method_7909().method_7884(new class_1838(this, hand, hit));
        if (result.isAccepted()) this.method_6104(hand);
        return result;
    }

    // ---- the game's members ----
    public void method_7259(class_3445 arg0) { this.stats.merge(arg0, 1, Integer::sum); } // incrementStat
    public boolean method_7270(class_1799 arg0) { return this.inventory.method_7394(arg0); } // giveItemStack
    public class_1542 method_7328(class_1799 arg0, boolean arg1) { // dropItem: the stack as an item entity at the player's eyes
        if (arg0.method_7960()) return null;
        class_1542 item = new class_1542(this.method_37908(), this.method_23317(), this.method_23320() - 0.3, this.method_23321(), arg0);
        item.setPickupDelay(40);
        this.method_37908().method_8649(item);
        return item;
    }
    public void method_7353(class_2561 arg0, boolean arg1) { this.messages.add(new Message(arg0, arg1)); } // sendMessage
    public class_1796 method_7357() { return this.itemCooldownManager; } // getItemCooldownManager
    // Makes the handler from the factory and keeps it as the open one (class_3222 also opens the client's screen)
    public java.util.OptionalInt method_17355(class_3908 arg0) { // openHandledScreen
        if (arg0 == null) return java.util.OptionalInt.empty();
        int syncId = ++this.screenSyncId % 100 + 1;
        class_1703 handler = arg0.createMenu(syncId, this.inventory, this);
        if (handler == null) return java.util.OptionalInt.empty();
        this.currentScreenHandler = handler;
        return java.util.OptionalInt.of(syncId);
    }
    /** Host: the screen handler open now (null: the player's own inventory), and closing it. */
    public class_1703 currentScreenHandler;
    private int screenSyncId;
    public void closeHandledScreen() { if (this.currentScreenHandler != null) this.currentScreenHandler.onClosed(this); this.currentScreenHandler = null; }
    public static class_5132.class_5133 method_26956() { // createPlayerAttributes
        return class_1309.createLivingAttributes()
                .method_26868(class_5134.field_23721, 1.0) // attack damage
                .method_26868(class_5134.field_23719, 0.1); // movement speed
    }
    public class_1661 method_31548() { return this.inventory; } // getInventory
    public boolean method_68878() { return this.gameMode.equals("creative"); } // isCreative

    @Override public boolean method_7325() { return this.gameMode.equals("spectator"); } // isSpectator
    @Override public boolean method_31747() { return true; } // isPlayer
    @Override public class_2561 method_5477() { return class_2561.method_43470(this.playerName); } // getName
    @Override public class_1799 method_5998(class_1268 arg0) { return arg0 == class_1268.field_5808 ? this.inventory.getMainHandStack() : this.inventory.getOffHandStack(); } // getStackInHand
    @Override public void method_6122(class_1268 arg0, class_1799 arg1) { if (arg0 == class_1268.field_5808) this.inventory.setMainHandStack(arg1); else this.inventory.setOffHandStack(arg1); } // setStackInHand
    @Override public void method_5673(class_1304 arg0, class_1799 arg1) { // equipStack
        if (arg0 == class_1304.field_6173) this.inventory.setMainHandStack(arg1);
        else if (arg0 == class_1304.field_6171) this.inventory.setOffHandStack(arg1);
        else super.method_5673(arg0, arg1);
    }
    @Override public class_1799 method_6118(class_1304 arg0) { // getEquippedStack
        if (arg0 == class_1304.field_6173) return this.inventory.getMainHandStack();
        if (arg0 == class_1304.field_6171) return this.inventory.getOffHandStack();
        return super.method_6118(arg0);
    }
    @Override public class_243 method_60478() { // getMovement: how far the player moved this tick
        return new class_243(this.method_23317() - this.field_6014, this.method_23318() - this.field_6036, this.method_23321() - this.field_5969);
    }
    @Override public float method_49484() { return this.abilities.flying ? this.abilities.flySpeed * (this.method_5624() ? 2.0F : 1.0F) : (this.method_5624() ? 0.025999999F : 0.02F); } // getOffGroundSpeed
    @Override public void method_5773() { // tick
        this.field_5960 = this.method_7325();
        if (this.method_7325()) this.setOnGround(false);
        this.method_6125((float) this.method_45325(class_5134.field_23719));
        this.itemCooldownManager.update();
        this.inventory.updateItems();
        super.method_5773();
    }
}

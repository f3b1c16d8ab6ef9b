// Stand-in for Minecraft 1.21.8's AbstractBlock (class_4970): a block's settings and default behaviour, and its states' answers.
package net.minecraft;

public abstract class class_4970 {
    final class_4970.class_2251 settings;

    public class_4970(class_4970.class_2251 settings) { this.settings = settings; }

    /**
     * Answers true whenever the settings give a redstone power above zero; the game's default
     * answers false for every block and leaves it to subclasses.
     */
    protected boolean method_9506(class_2680 arg0) { return this.settings.redstonePower > 0; } // emitsRedstonePower
    public void method_9514(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) { } // randomTick
    /**
     * Ignores the navigation type and asks only whether the block collides; the game's version
     * checks, for land and air, that the state is not a full cube and, for water, that its fluid
     * is water.
     */
    protected boolean method_9516(class_2680 arg0, class_10 arg1) { return !this.settings.collidable; } // canPathfindThrough
    /**
     * Returns the settings' power for any side; the game's default gives 0.
     */
    protected int method_9524(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_2350 arg3) { return this.settings.redstonePower; } // getWeakRedstonePower
    /**
     * The game's default is always a full cube; here the shape comes from the settings, and air
     * gets an empty one.
     */
    protected class_265 method_9530(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_3726 arg3) { return this.settings.air ? class_265.empty() : this.settings.shape; } // getOutlineShape
    public boolean method_9542(class_2680 arg0) { return this.settings.ticksRandomly; } // hasRandomTicks
    public void method_9548(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1297 arg3, class_10774 arg4) { } // onEntityCollision
    protected boolean method_9558(class_2680 arg0, class_4538 arg1, class_2338 arg2) { return true; } // canPlaceAt
    public class_2680 method_9559(class_2680 arg0, class_4538 arg1, class_10225 arg2, class_2338 arg3, class_2350 arg4, class_2338 arg5, class_2680 arg6, class_5819 arg7) { return arg0; } // getStateForNeighborUpdate
    protected float method_9575(class_2680 arg0, class_1922 arg1, class_2338 arg2) { return this.method_37403(arg0, arg1, arg2) ? 0.2f : 1.0f; } // getAmbientOcclusionLightLevel
    protected boolean method_9579(class_2680 arg0) { return this.settings.translucent || this.settings.air || !this.settings.fluid.method_15769(); } // isTransparent
    protected void method_9588(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) { } // scheduledTick
    protected class_2680 method_9598(class_2680 arg0, class_2470 arg1) { return arg0; } // rotate
    protected class_2464 method_9604(class_2680 arg0) { return class_2464.field_11458; } // getRenderType
    protected void method_9612(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2248 arg3, class_9904 arg4, boolean arg5) { } // neighborUpdate
    protected void method_9615(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2680 arg3, boolean arg4) { } // onBlockAdded
    protected void method_66388(class_2680 arg0, class_3218 arg1, class_2338 arg2, boolean arg3) { } // onStateReplaced (the world calls it on the old state when the block changes, before its block entity goes)
    protected class_3908 method_17454(class_2680 arg0, class_1937 arg1, class_2338 arg2) { return null; } // createScreenHandlerFactory
    public float method_36555() { return this.settings.hardness; } // getHardness
    protected boolean method_37403(class_2680 arg0, class_1922 arg1, class_2338 arg2) { return class_2248.method_9614(arg0.method_26220(arg1, arg2)); } // isShapeFullCube
    // Host: the shape whose sides count as sturdy (the game's getSidesShape); the collision shape unless a block says otherwise
    protected class_265 getSidesShape(class_2680 arg0, class_1922 arg1, class_2338 arg2) { return arg0.method_26220(arg1, arg2); }
    protected com.mojang.serialization.MapCodec method_53969() { return null; } // getCodec (each block class gives its own)
    protected static <B extends class_4970> com.mojang.serialization.MapCodec<B> method_54094(java.util.function.Function<class_4970.class_2251, B> arg0) { // createCodec
        return com.mojang.serialization.codecs.RecordCodecBuilder.mapCodec(instance -> instance.group(method_54096()).apply(instance, arg0));
    }
    protected static <B extends class_4970> com.mojang.serialization.codecs.RecordCodecBuilder<B, class_4970.class_2251> method_54096() { // createSettingsCodec
        return class_2251.CODEC.fieldOf("properties").forGetter(block -> block.settings);
    }
    protected class_1269 method_55765(class_1799 arg0, class_2680 arg1, class_1937 arg2, class_2338 arg3, class_1657 arg4, class_1268 arg5, class_3965 arg6) { return class_1269.field_52423; } // onUseWithItem
    protected class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) { return class_1269.field_5811; } // onUse

    // Host plumbing: the settings the block was made with
    public class_4970.class_2251 getSettings() { return this.settings; }

    public static class class_2251 {
        boolean collidable = true;
        boolean forceSolid;
        boolean forceNotSolid;
        boolean replaceable;
        class_5321 registryKey;
        // Host plumbing: what the stand-in's vanilla blocks set (plain names; the mod sets none of these)
        float hardness;
        float resistance;
        boolean ticksRandomly;
        java.util.function.ToIntFunction<class_2680> luminance = state -> 0;
        boolean air;
        boolean translucent;
        float slipperiness = 0.6f;
        int redstonePower;
        class_3610 fluid = class_3610.EMPTY;
        class_2498 soundGroup = class_2498.STONE;
        class_265 shape = class_265.fullCube();

        // Settings keep no tree of their own here: they encode as an empty map and decode to fresh settings
        static final com.mojang.serialization.Codec<class_4970.class_2251> CODEC = com.mojang.serialization.Codec.of(
                settings -> new java.util.LinkedHashMap<String, Object>(), tree -> class_4970.class_2251.method_9637());

        public static class_4970.class_2251 method_9630(class_4970 arg0) { // copy
            class_4970.class_2251 s = new class_4970.class_2251();
            class_4970.class_2251 o = arg0.settings;
            s.collidable = o.collidable; s.forceSolid = o.forceSolid; s.forceNotSolid = o.forceNotSolid; s.replaceable = o.replaceable;
            s.hardness = o.hardness; s.resistance = o.resistance; s.ticksRandomly = o.ticksRandomly; s.luminance = o.luminance; s.air = o.air;
            s.translucent = o.translucent; s.slipperiness = o.slipperiness; s.redstonePower = o.redstonePower; s.fluid = o.fluid;
            s.soundGroup = o.soundGroup; s.shape = o.shape;
            return s;
        }
        public class_4970.class_2251 method_9634() { this.collidable = false; return this; } // noCollision
        public static class_4970.class_2251 method_9637() { return new class_4970.class_2251(); } // create
        public class_4970.class_2251 method_51369() { this.forceSolid = true; return this; } // solid
        public class_4970.class_2251 method_51370() { this.forceNotSolid = true; return this; } // notSolid
        public class_4970.class_2251 method_51371() { this.replaceable = true; return this; } // replaceable
        public class_4970.class_2251 method_9640() { this.ticksRandomly = true; return this; } // ticksRandomly
        public class_4970.class_2251 method_63500(class_5321 arg0) { this.registryKey = arg0; return this; } // registryKey

        // Host plumbing: setters the stand-in's vanilla blocks use, and reads
        public class_4970.class_2251 strength(float hardness, float resistance) { this.hardness = hardness; this.resistance = resistance; return this; }
        public class_4970.class_2251 strength(float hardness) { return this.strength(hardness, hardness); }
        public class_4970.class_2251 ticksRandomly() { this.ticksRandomly = true; return this; }
        public class_4970.class_2251 luminance(int level) { this.luminance = state -> level; return this; }
        public class_4970.class_2251 air() { this.air = true; this.collidable = false; this.replaceable = true; this.shape = class_265.empty(); return this; }
        public class_4970.class_2251 translucent() { this.translucent = true; return this; }
        public class_4970.class_2251 slipperiness(float value) { this.slipperiness = value; return this; }
        public class_4970.class_2251 redstonePower(int power) { this.redstonePower = power; return this; }
        public class_4970.class_2251 fluid(class_3610 fluid) { this.fluid = fluid; this.collidable = false; this.replaceable = true; this.shape = class_265.empty(); return this; }
        public class_4970.class_2251 sounds(class_2498 group) { this.soundGroup = group; return this; }
        public class_4970.class_2251 shape(class_265 shape) { this.shape = shape; return this; }
        public boolean isCollidable() { return this.collidable; }
        public boolean isReplaceable() { return this.replaceable; }
        public float getResistance() { return this.resistance; }
        public class_5321 getRegistryKey() { return this.registryKey; }
    }

    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

        @SuppressWarnings("unchecked")
        public boolean method_26164(class_6862 arg0) { return arg0 != null && class_7923.field_41175.isIn(this.owner, arg0); } // isIn
        public boolean method_26184(class_4538 arg0, class_2338 arg1) { return this.owner.method_9558((class_2680) this, arg0, arg1); } // canPlaceAt
        public class_3908 method_26196(class_1937 arg0, class_2338 arg1) { return this.owner.method_17454((class_2680) this, arg0, arg1); } // createScreenHandlerFactory
        public class_2248 method_26204() { return this.owner; } // getBlock
        /**
         * The direction argument is ignored: the whole sides shape must be a full cube, while the
         * game checks only the face on that side.
         */
        public boolean method_26206(class_1922 arg0, class_2338 arg1, class_2350 arg2) { return class_2248.method_9614(this.owner.getSidesShape((class_2680) this, arg0, arg1)); } // isSideSolidFullSquare
        public int method_26213() { return this.owner.settings.luminance.applyAsInt((class_2680) this); } // getLuminance
        public boolean method_26215() { return this.owner.settings.air; } // isAir
        public class_265 method_26220(class_1922 arg0, class_2338 arg1) { // getCollisionShape
            return this.owner.settings.collidable ? this.owner.method_9530((class_2680) this, arg0, arg1, null) : class_265.empty();
        }
        public class_3610 method_26227() { return this.owner.settings.fluid; } // getFluidState
        public boolean method_26229() { return this.owner.method_9542((class_2680) this); } // hasRandomTicks
        public class_2498 method_26231() { return this.owner.settings.soundGroup; } // getSoundGroup
        public boolean method_26234(class_1922 arg0, class_2338 arg1) { return this.owner.method_37403((class_2680) this, arg0, arg1); } // isFullCube
        public boolean method_27852(class_2248 arg0) { return this.owner == arg0; } // isOf
        public boolean method_51366() { return this.owner.settings.collidable && !this.owner.settings.air; } // blocksMovement
        public boolean method_51367() { // isSolid
            class_4970.class_2251 s = this.owner.settings;
            if (s.forceSolid) return true;
            if (s.forceNotSolid || s.air || !s.collidable || !s.fluid.method_15769()) return false;
            return class_2248.method_9614(s.shape);
        }

        // Host plumbing: plain answers the host asks of a state
        /** Host side: a player's right click on this block (the block's onUse, method_55766). */
        public class_1269 hostUse(class_1937 world, class_1657 player, class_3965 hit) { return this.owner.method_55766((class_2680) this, world, hit.method_17777(), player, hit); }
        public boolean isReplaceable() { return this.owner.settings.replaceable; }
        public boolean isOpaque() { return this.method_51367() && !this.owner.settings.translucent; }
        public float getHardness() { return this.owner.method_36555(); }
        public boolean emitsRedstonePower() { return this.owner.method_9506((class_2680) this); }
        public int getWeakRedstonePower(class_1922 world, class_2338 pos, class_2350 direction) { return this.owner.method_9524((class_2680) this, world, pos, direction); }
        public class_265 getOutlineShape(class_1922 world, class_2338 pos) { return this.owner.method_9530((class_2680) this, world, pos, null); }
    }
}

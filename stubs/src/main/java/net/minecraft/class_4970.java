// Stand-in for Minecraft 1.21.8's AbstractBlock (class_4970): plain host state for the mod's code.
package net.minecraft;

public abstract class class_4970 {
    final class_4970.class_2251 settings;

    public class_4970(class_4970.class_2251 settings) { this.settings = settings; }

    protected boolean method_9506(class_2680 arg0) { return false; } // emitsRedstonePower
    public void method_9514(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) { } // randomTick
    protected boolean method_9516(class_2680 arg0, class_10 arg1) { return false; } // canPathfindThrough
    protected int method_9524(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_2350 arg3) { return 0; } // getWeakRedstonePower
    protected class_265 method_9530(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_3726 arg3) { return null; } // getOutlineShape
    public boolean method_9542(class_2680 arg0) { return false; } // hasRandomTicks
    public void method_9548(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1297 arg3, class_10774 arg4) { } // onEntityCollision
    protected boolean method_9558(class_2680 arg0, class_4538 arg1, class_2338 arg2) { return false; } // canPlaceAt
    public class_2680 method_9559(class_2680 arg0, class_4538 arg1, class_10225 arg2, class_2338 arg3, class_2350 arg4, class_2338 arg5, class_2680 arg6, class_5819 arg7) { return null; } // getStateForNeighborUpdate
    protected float method_9575(class_2680 arg0, class_1922 arg1, class_2338 arg2) { return 0f; } // getAmbientOcclusionLightLevel
    protected boolean method_9579(class_2680 arg0) { return false; } // isTransparent
    protected void method_9588(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) { } // scheduledTick
    protected class_2680 method_9598(class_2680 arg0, class_2470 arg1) { return null; } // rotate
    protected class_2464 method_9604(class_2680 arg0) { return null; } // getRenderType
    protected void method_9612(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2248 arg3, class_9904 arg4, boolean arg5) { } // neighborUpdate
    protected void method_9615(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2680 arg3, boolean arg4) { } // onBlockAdded
    protected class_3908 method_17454(class_2680 arg0, class_1937 arg1, class_2338 arg2) { return null; } // createScreenHandlerFactory
    public float method_36555() { return 0f; } // getHardness
    protected boolean method_37403(class_2680 arg0, class_1922 arg1, class_2338 arg2) { return false; } // isShapeFullCube
    protected com.mojang.serialization.MapCodec method_53969() { return null; } // getCodec
    protected static <B extends class_4970> com.mojang.serialization.MapCodec<B> method_54094(java.util.function.Function<class_4970.class_2251, B> arg0) { return null; } // createCodec
    protected static <B extends class_4970> com.mojang.serialization.codecs.RecordCodecBuilder<B, class_4970.class_2251> method_54096() { return null; } // createSettingsCodec
    protected class_1269 method_55765(class_1799 arg0, class_2680 arg1, class_1937 arg2, class_2338 arg3, class_1657 arg4, class_1268 arg5, class_3965 arg6) { return null; } // onUseWithItem
    protected class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) { return null; } // onUse

    public static class class_2251 {
        boolean collidable = true;
        boolean forceSolid;
        boolean forceNotSolid;
        boolean replaceable;
        class_5321 registryKey;

        public static class_4970.class_2251 method_9630(class_4970 arg0) { // copy
            class_4970.class_2251 s = new class_4970.class_2251();
            class_4970.class_2251 o = arg0.settings;
            s.collidable = o.collidable; s.forceSolid = o.forceSolid; s.forceNotSolid = o.forceNotSolid; s.replaceable = o.replaceable;
            return s;
        }
        public class_4970.class_2251 method_9634() { this.collidable = false; return this; } // noCollision
        public static class_4970.class_2251 method_9637() { return new class_4970.class_2251(); } // create
        public class_4970.class_2251 method_51369() { this.forceSolid = true; return this; } // solid
        public class_4970.class_2251 method_51370() { this.forceNotSolid = true; return this; } // notSolid
        public class_4970.class_2251 method_51371() { this.replaceable = true; return this; } // replaceable
        public class_4970.class_2251 method_63500(class_5321 arg0) { this.registryKey = arg0; return this; } // registryKey
    }

    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

        public boolean method_26164(class_6862 arg0) { return false; } // isIn
        public boolean method_26184(class_4538 arg0, class_2338 arg1) { return false; } // canPlaceAt
        public class_3908 method_26196(class_1937 arg0, class_2338 arg1) { return null; } // createScreenHandlerFactory
        public class_2248 method_26204() { return this.owner; } // getBlock
        public boolean method_26206(class_1922 arg0, class_2338 arg1, class_2350 arg2) { return false; } // isSideSolidFullSquare
        public int method_26213() { return 0; } // getLuminance
        public boolean method_26215() { return false; } // isAir
        public class_265 method_26220(class_1922 arg0, class_2338 arg1) { return null; } // getCollisionShape
        public class_3610 method_26227() { return null; } // getFluidState
        public boolean method_26229() { return false; } // hasRandomTicks
        public class_2498 method_26231() { return null; } // getSoundGroup
        public boolean method_26234(class_1922 arg0, class_2338 arg1) { return false; } // isFullCube
        public boolean method_27852(class_2248 arg0) { return this.owner == arg0; } // isOf
        public boolean method_51366() { return false; } // blocksMovement
        public boolean method_51367() { return false; } // isSolid
    }
}

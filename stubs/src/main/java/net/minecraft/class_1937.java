// Stand-in for Minecraft 1.21.8's World (class_1937): plain host state for the mod's code.
package net.minecraft;

public abstract class class_1937 implements class_1936,class_10598 {
    public class_5819 field_9229; // random
    public class_5269 field_9232; // properties
    public float field_9234; // thunderGradient
    public float field_9235; // rainGradient
    public boolean field_9236; // isClient
    public float field_9251; // thunderGradientPrev
    public float field_9253; // rainGradientPrev
    public static class_5321 field_25179; // OVERWORLD
    private class_5321<class_1937> registryKey;

    // The host's own worlds start from this one.
    protected class_1937() { }

    protected class_1937(class_5269 properties, class_5321<class_1937> registryRef, class_5455 registryManager, class_6880<class_2874> dimensionEntry,
                         boolean isClient, boolean debugWorld, long seed, int maxChainedNeighborUpdates) {
        this.field_9232 = properties;
        this.registryKey = registryRef;
        this.field_9236 = isClient;
    }
    public boolean method_8419() { return false; } // isRaining
    public void method_8421(class_1297 arg0, byte arg1) { } // sendEntityStatus
    public float method_8430(float arg0) { return 0f; } // getRainGradient
    public float method_8442(float arg0) { return 0f; } // getSkyAngleRadians
    public void method_8454(class_1297 arg0, class_1282 arg1, class_5362 arg2, double arg3, double arg4, double arg5, float arg6, boolean arg7, class_1937.class_7867 arg8, class_2394 arg9, class_2394 arg10, class_6880 arg11) { } // createExplosion
    public void method_8466(class_2394 arg0, boolean arg1, boolean arg2, double arg3, double arg4, double arg5, double arg6, double arg7, double arg8) { } // addParticle
    public class_1297 method_8469(int arg0) { return null; } // getEntityById
    public float method_8478(float arg0) { return 0f; } // getThunderGradient
    public void method_8486(double arg0, double arg1, double arg2, class_3414 arg3, class_3419 arg4, float arg5, float arg6, boolean arg7) { } // playSound
    public void method_8496(float arg0) { } // setThunderGradient
    public class_2818 method_8497(int arg0, int arg1) { return null; }
    public boolean method_8501(class_2338 arg0, class_2680 arg1) { return false; } // setBlockState
    public boolean method_8505(class_1297 arg0, class_2338 arg1) { return false; } // canPlayerModifyAt
    public long method_8510() { return 0; } // getTime
    public void method_8519(float arg0) { } // setRainGradient
    public boolean method_8520(class_2338 arg0) { return false; } // hasRain
    public boolean method_8530() { return false; } // isDay
    public long method_8532() { return 0; } // getTimeOfDay
    public class_2338 method_8536(int arg0, int arg1, int arg2, int arg3) { return null; } // getRandomPosInChunk
    public boolean method_8546() { return false; } // isThundering
    public boolean method_23886() { return false; } // isNight
    public class_5321 method_27983() { return null; } // getRegistryKey
    public void method_41410(class_2680 arg0, class_2338 arg1, class_2248 arg2, class_9904 arg3, boolean arg4) { } // updateNeighbor
    public void method_43128(class_1297 arg0, double arg1, double arg2, double arg3, class_3414 arg4, class_3419 arg5, float arg6, float arg7) { } // playSound
    public void method_45446(class_2338 arg0, class_3414 arg1, class_3419 arg2, float arg3, float arg4, boolean arg5) { } // playSoundAtBlockCenter
    public class_8109 method_48963() { return null; } // getDamageSources
    public void method_55116(class_1297 arg0, class_3414 arg1, class_3419 arg2, float arg3, float arg4) { } // playSoundFromEntity
    public void method_55117(class_1297 arg0, class_1282 arg1, class_5362 arg2, double arg3, double arg4, double arg5, float arg6, boolean arg7, class_1937.class_7867 arg8) { } // createExplosion
    public class_1297 method_66347(java.util.UUID arg0) { return null; }

    public static enum class_7867 {
        field_40891, field_51779;
    }
}

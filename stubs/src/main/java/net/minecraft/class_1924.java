// Stand-in for Minecraft 1.21.8's class_1924 (class_1924): plain host state for the mod's code.
package net.minecraft;

/**
 * In this stub each default gives null. Minecraft's EntityView leaves some of these abstract and
 * computes the closest-player lookups by searching getPlayers.
 */
public interface class_1924 {
    default java.util.List<class_1297> method_8333(class_1297 arg0, class_238 arg1, java.util.function.Predicate<? super class_1297> arg2) { return null; } // getOtherEntities
    default <T extends class_1297> java.util.List<T> method_8390(Class<T> arg0, class_238 arg1, java.util.function.Predicate<? super T> arg2) { return null; } // getEntitiesByClass
    default class_1657 method_8604(double arg0, double arg1, double arg2, double arg3, java.util.function.Predicate<class_1297> arg4) { return null; } // getClosestPlayer
    default java.util.List<? extends class_1657> method_18456() { return null; } // getPlayers
    default class_1657 method_18459(double arg0, double arg1, double arg2, double arg3, boolean arg4) { return null; } // getClosestPlayer
    default class_1657 method_18460(class_1297 arg0, double arg1) { return null; } // getClosestPlayer
    default <T extends class_1309> java.util.List<T> method_18467(Class<T> arg0, class_238 arg1) { return null; } // getNonSpectatingEntities
    default class_1657 method_18470(java.util.UUID arg0) { return null; } // getPlayerByUuid
}

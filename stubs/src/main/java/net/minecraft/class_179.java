// Stand-in for Minecraft 1.21.8's Criterion (class_179): a trigger whose conditions decode from an advancement.
package net.minecraft;

public interface class_179<T extends class_184> {
    default class_175<T> method_53699(T arg0) { return new class_175<>(this, arg0); } // create
    com.mojang.serialization.Codec<T> method_54937(); // getConditionsCodec
}

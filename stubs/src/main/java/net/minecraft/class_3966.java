// Stand-in for Minecraft 1.21.8's EntityHitResult (class_3966): plain host state for the mod's code.
package net.minecraft;

public class class_3966 extends class_239 {
}

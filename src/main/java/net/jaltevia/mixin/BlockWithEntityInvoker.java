/*
 * Lets other code call class_2237's static method_31618, passing through its two class_2591
 * arguments and its class_5558 ticker.
 */
package net.jaltevia.mixin;

import net.minecraft.class_2237;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5558;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_2237.class)
public interface BlockWithEntityInvoker {
    // validateTicker
    @Invoker("method_31618")
    static <E extends class_2586, A extends class_2586> class_5558<A> invokeValidateTicker(class_2591<A> givenType, class_2591<E> expectedType, class_5558<? super E> ticker) {
        // Mixin replaces this body, so it only throws if the invoker was never applied.
        throw new AssertionError();
    }
}

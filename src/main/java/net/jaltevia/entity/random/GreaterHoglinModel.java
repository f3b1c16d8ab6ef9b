/*
 * Builds a hoglin-like part tree and poses it each frame from GreaterHoglinRenderState. The head
 * pitches while movementCooldownTicks counts down, and the four legs swing in diagonal pairs from
 * the walk values. Only the head and legs are kept as fields; the body, mane, ears and tusks hang
 * from their parents and move with them. The head's built pitch and its resting pose share
 * HEAD_PITCH.
 */
package net.jaltevia.entity.random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * A hoglin-shaped body: head with ears and tusks, body with a mane, four legs. Built facing +Z,
 * since GreaterHoglinRenderer turns it half around.
 */
@Environment(EnvType.CLIENT)
public class GreaterHoglinModel extends class_583<GreaterHoglinRenderState> {
    /**
     * Resting pitch of the head. It is used both when building the head and as the start of the
     * toss blend, so a hoglin with no cooldown keeps the built pose.
     */
    private static final float HEAD_PITCH = 0.87F;
    private final class_630 head;
    private final class_630 rightFrontLeg;
    private final class_630 leftFrontLeg;
    private final class_630 rightHindLeg;
    private final class_630 leftHindLeg;

    public GreaterHoglinModel(class_630 root) {
        super(root);
        this.head = root.method_32086("head");
        this.rightFrontLeg = root.method_32086("right_front_leg");
        this.leftFrontLeg = root.method_32086("left_front_leg");
        this.rightHindLeg = root.method_32086("right_hind_leg");
        this.leftHindLeg = root.method_32086("left_hind_leg");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();
        class_5610 body = root.method_32117("body", class_5606.method_32108().method_32101(1, 1).method_32097(-8.0F, -7.0F, -13.0F, 16.0F, 14.0F, 26.0F), class_5603.method_32090(0.0F, 7.0F, 0.0F));
        // The mane is zero wide: a single upright plane 10 high and 19 long.
        body.method_32117("mane", class_5606.method_32108().method_32101(90, 33).method_32097(0.0F, 0.0F, -9.0F, 0.0F, 10.0F, 19.0F), class_5603.method_32090(0.0F, -14.0F, -5.0F));
        // The head box runs from z 0 to 19 ahead of its pivot at z 12, near the body's front end,
        // and starts tilted by HEAD_PITCH. Ears and tusks are its children, so they tilt with it.
        class_5610 head = root.method_32117("head", class_5606.method_32108().method_32101(61, 1).method_32097(-7.0F, -3.0F, 0.0F, 14.0F, 6.0F, 19.0F), class_5603.method_32091(0.0F, 2.0F, 12.0F, HEAD_PITCH, 0.0F, 0.0F));
        head.method_32117("right_ear", class_5606.method_32108().method_32101(1, 1).method_32097(-6.0F, -1.0F, -2.0F, 6.0F, 1.0F, 4.0F), class_5603.method_32091(-6.0F, -2.0F, 2.0F, 0.0F, 0.0F, -0.70F));
        head.method_32117("left_ear", class_5606.method_32108().method_32101(1, 6).method_32097(0.0F, -1.0F, -2.0F, 6.0F, 1.0F, 4.0F), class_5603.method_32091(6.0F, -2.0F, 2.0F, 0.0F, 0.0F, 0.70F));
        // Each tusk stands 11 up from its pivot at x ±7, z 16, close to the snout's far end at 19.
        head.method_32117("right_tusk", class_5606.method_32108().method_32101(10, 13).method_32097(-1.0F, -11.0F, -1.0F, 2.0F, 11.0F, 2.0F), class_5603.method_32090(-7.0F, 2.0F, 16.0F));
        head.method_32117("left_tusk", class_5606.method_32108().method_32101(1, 13).method_32097(-1.0F, -11.0F, -1.0F, 2.0F, 11.0F, 2.0F), class_5603.method_32090(7.0F, 2.0F, 16.0F));
        // Front legs hang 14 from y 10 and hind legs 11 from y 13, so all four end at y 24 even
        // though the hind ones are shorter.
        root.method_32117("right_front_leg", class_5606.method_32108().method_32101(66, 42).method_32097(-3.0F, 0.0F, -3.0F, 6.0F, 14.0F, 6.0F), class_5603.method_32090(-4.0F, 10.0F, 8.5F));
        root.method_32117("left_front_leg", class_5606.method_32108().method_32101(41, 42).method_32097(-3.0F, 0.0F, -3.0F, 6.0F, 14.0F, 6.0F), class_5603.method_32090(4.0F, 10.0F, 8.5F));
        root.method_32117("right_hind_leg", class_5606.method_32108().method_32101(21, 45).method_32097(-2.5F, 0.0F, -2.5F, 5.0F, 11.0F, 5.0F), class_5603.method_32090(-5.0F, 13.0F, -10.0F));
        root.method_32117("left_hind_leg", class_5606.method_32108().method_32101(0, 45).method_32097(-2.5F, 0.0F, -2.5F, 5.0F, 11.0F, 5.0F), class_5603.method_32090(5.0F, 13.0F, -10.0F));
        return class_5607.method_32110(modelData, 128, 64);
    }

    @Override
    public void method_2819(GreaterHoglinRenderState state) {
        super.method_2819(state);
        // The head tosses up while the attack cooldown runs: highest at 5 of its 10 ticks.
        int cooldown = state.movementCooldownTicks;
        // toss forms a tent over the cooldown: 0 at 0 ticks, 0.2 at 1, 1 at 5 and back to 0 at 10.
        // A count above 10 gives a value below 0; for example, 15 gives -1.
        float toss = cooldown > 0 ? 1.0F - Math.abs(10 - 2 * cooldown) / 10.0F : 0.0F;
        // toss weights the blend between the resting pitch 0.87 and -0.35, so at the peak the
        // head's pitch changes by 1.22.
        this.head.field_3654 = class_3532.method_16439(toss, HEAD_PITCH, -0.35F);
        // Legs swing in diagonal pairs with the walk animation.
        float swing = class_3532.method_15362(state.field_53450 * 0.6662F) * 1.2F * state.field_53451;
        this.rightFrontLeg.field_3654 = swing;
        this.leftHindLeg.field_3654 = swing;
        this.leftFrontLeg.field_3654 = -swing;
        this.rightHindLeg.field_3654 = -swing;
    }
}

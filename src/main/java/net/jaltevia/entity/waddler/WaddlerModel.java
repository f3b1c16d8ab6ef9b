/*
 * Builds the waddler's part tree and poses it each frame from the shared walk values only. The
 * head and both arms are children of body, so the body's rock carries them along, while the legs
 * hang from the root and stay upright as they step. The head has no field, since nothing moves it
 * apart from the body.
 */
package net.jaltevia.entity.waddler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_3532;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * A squat two-legged body that rocks from side to side as it walks.
 */
@Environment(EnvType.CLIENT)
public class WaddlerModel extends class_583<class_10042> {
    private final class_630 body;
    private final class_630 rightArm;
    private final class_630 leftArm;
    private final class_630 rightLeg;
    private final class_630 leftLeg;

    public WaddlerModel(class_630 root) {
        super(root);
        this.body = root.method_32086("body");
        this.rightArm = this.body.method_32086("right_arm");
        this.leftArm = this.body.method_32086("left_arm");
        this.rightLeg = root.method_32086("right_leg");
        this.leftLeg = root.method_32086("left_leg");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();
        // The body's pivot sits at y 20 with the box rising above it, so the rock turns about the
        // hips, where the legs also attach.
        class_5610 body = root.method_32117("body", class_5606.method_32108().method_32101(0, 16).method_32097(-5.0F, -18.0F, -4.0F, 10.0F, 18.0F, 8.0F), class_5603.method_32090(0.0F, 20.0F, 0.0F));
        body.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32097(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), class_5603.method_32090(0.0F, -18.0F, 0.0F));
        body.method_32117("right_arm", class_5606.method_32108().method_32101(36, 16).method_32097(-1.0F, 0.0F, -2.0F, 1.0F, 12.0F, 4.0F), class_5603.method_32090(-5.0F, -17.0F, 0.0F));
        body.method_32117("left_arm", class_5606.method_32108().method_32101(46, 16).method_32097(0.0F, 0.0F, -2.0F, 1.0F, 12.0F, 4.0F), class_5603.method_32090(5.0F, -17.0F, 0.0F));
        root.method_32117("right_leg", class_5606.method_32108().method_32101(0, 42).method_32097(-2.0F, 0.0F, -3.0F, 4.0F, 4.0F, 5.0F), class_5603.method_32090(-2.5F, 20.0F, 0.0F));
        root.method_32117("left_leg", class_5606.method_32108().method_32101(18, 42).method_32097(-2.0F, 0.0F, -3.0F, 4.0F, 4.0F, 5.0F), class_5603.method_32090(2.5F, 20.0F, 0.0F));
        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2819(class_10042 state) {
        super.method_2819(state);
        float step = state.field_53450 * 0.6662F;
        float amount = state.field_53451;
        // The waddle: the body rocks onto each foot in turn and the flippers swing out.
        this.body.field_3674 = class_3532.method_15362(step) * 0.25F * amount;
        // The absolute value keeps the arms flaring outward on both halves of the stride: 0.1 at
        // rest, up to 0.5 at full swing with amount 1. The left arm takes the negated angle to
        // mirror it.
        this.rightArm.field_3674 = 0.1F + Math.abs(class_3532.method_15362(step)) * 0.4F * amount;
        this.leftArm.field_3674 = -this.rightArm.field_3674;
        this.rightLeg.field_3654 = class_3532.method_15362(step) * 1.0F * amount;
        // Adding pi flips the wave, so the left leg always takes the negated angle of the right
        // and the feet step in turn.
        this.leftLeg.field_3654 = class_3532.method_15362(step + (float) Math.PI) * 1.0F * amount;
    }
}

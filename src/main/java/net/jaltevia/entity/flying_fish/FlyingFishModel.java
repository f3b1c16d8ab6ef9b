/*
 * Builds the flying fish's part tree and animates it each frame from the render state's age alone.
 * The body carries the tail and both fins as children, so they follow it wherever it goes. The
 * constructor looks up those three children under body, and the names it asks for must match the
 * ones getTexturedModelData gives them.
 */
package net.jaltevia.entity.flying_fish;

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
 * A slim fish with a forked tail and two wide wing fins.
 */
@Environment(EnvType.CLIENT)
public class FlyingFishModel extends class_583<class_10042> {
    private final class_630 tail;
    private final class_630 rightFin;
    private final class_630 leftFin;

    public FlyingFishModel(class_630 root) {
        super(root);
        // body is not kept as a field, since nothing moves it; it serves only as the path to its
        // children.
        class_630 body = root.method_32086("body");
        this.tail = body.method_32086("tail");
        this.rightFin = body.method_32086("right_fin");
        this.leftFin = body.method_32086("left_fin");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();
        class_5610 body = root.method_32117("body", class_5606.method_32108().method_32101(0, 0).method_32097(-1.5F, -2.0F, -5.0F, 3.0F, 4.0F, 9.0F), class_5603.method_32090(0.0F, 21.0F, 0.0F));
        // The tail box is zero wide: a single upright plane 6 high and 5 long, hung from the
        // body's back end at z 4.
        body.method_32117("tail", class_5606.method_32108().method_32101(0, 13).method_32097(0.0F, -3.0F, 0.0F, 0.0F, 6.0F, 5.0F), class_5603.method_32090(0.0F, 0.0F, 4.0F));
        // Both fins are zero high: flat planes 7 wide that stick out sideways from the body's
        // sides at x ±1.5. The left one, at v 18, takes its own texture rows.
        body.method_32117("right_fin", class_5606.method_32108().method_32101(10, 13).method_32097(-7.0F, 0.0F, -1.5F, 7.0F, 0.0F, 5.0F), class_5603.method_32090(-1.5F, -0.5F, -2.0F));
        body.method_32117("left_fin", class_5606.method_32108().method_32101(10, 18).method_32097(0.0F, 0.0F, -1.5F, 7.0F, 0.0F, 5.0F), class_5603.method_32090(1.5F, -0.5F, -2.0F));
        return class_5607.method_32110(modelData, 32, 32);
    }

    @Override
    public void method_2819(class_10042 state) {
        super.method_2819(state);
        // The tail beats all the time; the wing fins flutter.
        this.tail.field_3675 = class_3532.method_15374(state.field_53328 * 0.6F) * 0.45F;
        this.rightFin.field_3674 = class_3532.method_15374(state.field_53328 * 0.9F) * 0.3F;
        // Negating the right fin's angle instead of recomputing it keeps the fins mirror images:
        // when the right one sits at 0.3, the left sits at -0.3.
        this.leftFin.field_3674 = -this.rightFin.field_3674;
    }
}

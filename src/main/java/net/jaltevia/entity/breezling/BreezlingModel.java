package net.jaltevia.entity.breezling;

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
 * A small floating head over a swirl of wind. The wind body is its own part so that
 * BreezlingRenderer can hide it here and draw it spinning through its feature renderer.
 */
@Environment(EnvType.CLIENT)
public class BreezlingModel extends class_583<BreezlingRenderState> {
    private final class_630 head;
    private final class_630 windBody;

    public BreezlingModel(class_630 root) {
        super(root);
        this.head = root.method_32086("head");
        this.windBody = root.method_32086("wind_body");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();
        root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32097(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), class_5603.method_32090(0.0F, 8.0F, 0.0F));
        class_5610 windBody = root.method_32117("wind_body", class_5606.method_32108().method_32101(0, 16).method_32097(-4.0F, 0.0F, -4.0F, 8.0F, 5.0F, 8.0F), class_5603.method_32090(0.0F, 9.0F, 0.0F));
        windBody.method_32117("wind_bottom", class_5606.method_32108().method_32101(32, 16).method_32097(-2.5F, 5.0F, -2.5F, 5.0F, 6.0F, 5.0F), class_5603.method_32090(0.0F, 0.0F, 0.0F));
        return class_5607.method_32110(modelData, 64, 32);
    }

    @Override
    public void method_2819(BreezlingRenderState state) {
        super.method_2819(state);
        // The head bobs gently; the id offsets the phase like the wind body's spin.
        this.head.field_3656 = 8.0F + class_3532.method_15374((state.field_53328 + state.id) * 0.1F);
    }

    public class_630 getWindBody() {
        return this.windBody;
    }
}

// Stand-in for Minecraft 1.21.8's LivingEntityRenderer (class_922): plain host state for the mod's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>> extends class_897<T, S> implements class_3883<S, M> {
    protected M model;
    protected final float shadowRadius;
    protected final List<class_3887<S, M>> features = new ArrayList<>();

    public class_922(class_5617.class_5618 arg0, M arg1, float arg2) {
        super(arg0);
        this.model = arg1;
        this.shadowRadius = arg2;
    }

    /**
     * Draws the living entity: transforms, scale, the model's angles from the render state, its
     * parts into the texture's layer, then the features.
     */
    @Override
    public void method_3936(S arg0, class_4587 arg1, class_4597 arg2, int arg3) { // render
        arg1.method_22903();
        this.method_4058(arg0, arg1, 0.0F, 1.0F);
        arg1.method_22905(-1.0F, -1.0F, 1.0F);
        this.method_4042(arg0, arg1);
        arg1.method_46416(0.0F, -1.501F, 0.0F);
        this.model.method_2819(arg0);
        this.method_3885(arg0);
        this.model.getRootPart().method_22698(arg1, arg2.getBuffer(null), arg3, 0xA0000);
        for (class_3887<S, M> feature : this.features) feature.method_4199(arg1, arg2, arg3, arg0, 0.0F, 0.0F);
        arg1.method_22909();
        super.method_3936(arg0, arg1, arg2, arg3);
    }

    @Override
    public M method_4038() { return this.model; } // getModel
    public abstract class_2960 method_3885(S arg0); // getTexture
    protected void method_4042(S arg0, class_4587 arg1) { } // scale
    public boolean method_4046(class_3887<S, M> arg0) { return this.features.add(arg0); } // addFeature
    protected void method_4058(S arg0, class_4587 arg1, float arg2, float arg3) { } // setupTransforms
    protected boolean method_25450(S arg0) { return false; } // isShaking
    protected float method_55832(S arg0) { return 0f; }

    @Override
    public void method_62354(T arg0, S arg1, float arg2) { this.method_62355(arg0, arg1, arg2); } // updateRenderState
    public void method_62355(T arg0, S arg1, float arg2) { // updateRenderState (living): age and limb swing
        super.method_62354(arg0, arg1, arg2);
        arg1.field_53450 = arg0.limbProgress;
        arg1.field_53451 = arg0.limbSpeed;
    }

    public List<class_3887<S, M>> getFeatures() { return this.features; }
}

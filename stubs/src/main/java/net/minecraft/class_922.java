// Plain stand-in of Minecraft's LivingEntityRenderer for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>>
        extends class_897<T, S> implements class_3883<S, M> {
    private static final int LIGHT = 15728880;
    protected M field_4737;
    protected final List<class_3887<S, M>> field_4738 = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
    }

    protected final boolean method_4046(class_3887<S, M> feature) {
        return field_4738.add(feature);
    }

    @Override
    public M method_4038() {
        return field_4737;
    }

    public abstract class_2960 method_3885(S state);

    @Override
    public void method_62355(T entity, S state, float tickDelta) {
        super.method_62355(entity, state, tickDelta);
        float bodyYaw = class_3532.method_17821(tickDelta, entity.field_6220, entity.field_6283);
        state.field_53446 = bodyYaw;
        state.field_53447 = class_3532.method_15393(class_3532.method_17821(tickDelta, entity.field_6259, entity.field_6241) - bodyYaw);
        state.field_53448 = entity.method_61414(tickDelta);
        state.field_53449 = entity.field_6213 > 0 ? entity.field_6213 + tickDelta : 0;
        state.field_53450 = entity.field_42108.method_48572(tickDelta);
        state.field_53451 = entity.field_42108.method_48570(tickDelta);
        state.field_53453 = entity.method_55693();
        state.field_53460 = entity.field_6235 > 0 || entity.field_6213 > 0;
    }

    @Override
    public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        method_4054(state, matrices, queue, camera);
    }

    public void method_4054(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        matrices.method_22903();
        matrices.method_22905(state.field_53453, state.field_53453, state.field_53453);
        method_4058(state, matrices, state.field_53446, state.field_53453);
        matrices.method_22905(-1, -1, 1);
        matrices.method_46416(0, -1.501f, 0);
        int overlay = class_4608.method_23625(0, state.field_53460 ? 3 : 10);
        queue.method_73490(field_4737, state, matrices, class_12249.method_75994(method_3885(state)), LIGHT, overlay, -1,
                null, state.field_61821, null);
        for (class_3887<S, M> feature : field_4738) {
            feature.method_4199(matrices, queue, LIGHT, state, state.field_53447, state.field_53448);
        }
        matrices.method_22909();
    }

    protected void method_4058(S state, class_4587 matrices, float bodyYaw, float baseScale) {
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180 - bodyYaw));
        if (state.field_53449 > 0) {
            float f = Math.min((float) Math.sqrt((state.field_53449 - 1) / 20 * 1.6f), 1);
            matrices.method_22907(class_7833.field_40718.rotationDegrees(f * 90));
        }
    }
}

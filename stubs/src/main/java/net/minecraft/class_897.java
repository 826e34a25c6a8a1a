// Plain stand-in of Minecraft's EntityRenderer for running the mod here.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected class_897(class_5617.class_5618 context) {
    }

    public abstract S method_55269();

    public void method_62355(T entity, S state, float tickDelta) {
        state.entityType = entity.method_5864();
        state.field_53328 = entity.field_6012 + tickDelta;
        state.field_53330 = entity.method_17682();
    }

    public final S createState(T entity, float tickDelta) {
        S state = method_55269();
        method_62355(entity, state, tickDelta);
        return state;
    }

    public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
    }
}

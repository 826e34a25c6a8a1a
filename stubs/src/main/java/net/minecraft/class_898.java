// Plain stand-in of Minecraft's EntityRenderDispatcher for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_898 {
    private Map<class_1299<?>, class_897<?, ?>> renderers = new HashMap<>();

    public void method_14491(class_3300 manager) {
        class_5617.class_5618 context = new class_5617.class_5618();
        Map<class_1299<?>, class_897<?, ?>> created = new HashMap<>();
        for (Map.Entry<class_1299<?>, class_5617<?>> factory : EntityRendererRegistry.FACTORIES.entrySet()) {
            created.put(factory.getKey(), factory.getValue().method_32166(context));
        }
        created.put(class_1299.field_6097, new class_1007(context));
        this.renderers = created;
    }

    public class_897<?, ?> method_3953(class_1297 entity) {
        return renderers.get(entity.method_5864());
    }

    public class_897<?, ?> method_68832(class_10017 state) {
        return renderers.get(state.entityType);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_10017 createState(class_1297 entity, float tickDelta) {
        class_897 renderer = method_3953(entity);
        return renderer == null ? null : renderer.createState(entity, tickDelta);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render(class_10017 state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        class_897 renderer = method_68832(state);
        if (renderer != null) renderer.method_3936(state, matrices, queue, camera);
    }
}

/*
 * Registers the mod's content at startup: the transformer item, the summoning altar block and its
 * block item, the boss entity type with its default attributes, and the city structure type with
 * its two piece types. It then adds these items to creative tabs and connects server events. On
 * each server tick, per-player updates run for every online player, and after that the shared
 * shockwave and blast state advances. Shared state is cleared when the server stops, and
 * per-player state is dropped when a player disconnects. Later registrations depend on earlier
 * ones: the altar item wraps the already-registered block, and the tab callbacks read fields
 * assigned here.
 */
package com.example.kaiju;

import com.example.kaiju.boss.KaijuBossEntity;
import com.example.kaiju.boss.SummoningAltarBlock;
import com.example.kaiju.city.CityEdgePiece;
import com.example.kaiju.city.CityPiece;
import com.example.kaiju.city.KaijuCityStructure;
import com.example.kaiju.gear.GliderBoost;
import com.example.kaiju.gear.KaijuGear;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_10215;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3620;
import net.minecraft.class_3773;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7151;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

public class KaijuMod implements ModInitializer {
    public static final String MOD_ID = "kaiju";

    /**
     * These static fields stay null until onInitialize assigns them, so code such as
     * KaijuLeap.replacesJump, which compares held stacks against TRANSFORMER, must not run before
     * initialization.
     */
    public static class_1792 TRANSFORMER;
    public static class_2248 SUMMONING_ALTAR;
    public static class_1299<KaijuBossEntity> KAIJU_BOSS;
    public static class_7151<KaijuCityStructure> CITY_STRUCTURE;
    public static class_3773 CITY_PIECE;
    public static class_3773 CITY_EDGE_PIECE;

    @Override
    public void onInitialize() {
        // The same key is passed both to the item settings and to the registration call, so the
        // item and its registry entry agree on one id.
        class_5321<class_1792> transformerKey = class_5321.method_29179(
                class_7924.field_41197, class_2960.method_60655(MOD_ID, "transformer"));
        // The transformer stacks to at most one per slot.
        TRANSFORMER = class_2378.method_39197(class_7923.field_41178, transformerKey,
                new TransformerItem(new class_1792.class_1793()
                        .method_63686(transformerKey)
                        .method_7889(1)
                        .method_7894(class_1814.field_8904)
                        .method_57349(class_9334.field_49641, true)
                        // Damage types in this tag can't destroy the dropped item.
                        .method_57349(class_9334.field_54273, new class_10215(
                                class_6862.method_40092(class_7924.field_42534, class_2960.method_60655(
                                        MOD_ID, "transformer_resists"))))));

        class_5321<class_2248> altarKey = class_5321.method_29179(
                class_7924.field_41254, class_2960.method_60655(MOD_ID, "summoning_altar"));
        // A hardness of -1 makes the altar unbreakable by mining, and the very high resistance
        // covers explosion damage; the lambda gives every block state light level 12.
        SUMMONING_ALTAR = class_2378.method_39197(class_7923.field_41175, altarKey,
                new SummoningAltarBlock(class_4970.class_2251.method_9637()
                        .method_63500(altarKey)
                        .method_31710(class_3620.field_16009)
                        .method_9629(-1.0f, 3_600_000.0f)
                        .method_42327()
                        .method_9631(state -> 12)
                        .method_9626(class_2498.field_23265)));
        // This item key uses the same id as the block but lives in the item registry, so the block
        // and its item share one name.
        class_5321<class_1792> altarItemKey = class_5321.method_29179(
                class_7924.field_41197, class_2960.method_60655(MOD_ID, "summoning_altar"));
        // The block item wraps SUMMONING_ALTAR, so this registration must come after the block is
        // registered a few lines above.
        class_2378.method_39197(class_7923.field_41178, altarItemKey,
                new class_1747(SUMMONING_ALTAR, new class_1792.class_1793()
                        .method_63686(altarItemKey)
                        .method_63685()
                        .method_7894(class_1814.field_8904)));

        class_5321<class_1299<?>> bossKey = class_5321.method_29179(
                class_7924.field_41266, class_2960.method_60655(MOD_ID, "kaiju_boss"));
        // The boss hitbox is 0.7 blocks wide and 2.4 blocks tall.
        KAIJU_BOSS = class_2378.method_39197(class_7923.field_41177, bossKey, class_1299.class_1300
                .method_5903(KaijuBossEntity::new, class_1311.field_6302)
                .method_17687(0.7f, 2.4f)
                .method_55687(2.0f)
                .method_19947()
                .method_27299(16)
                .method_5905(bossKey));
        // Default attributes are attached right after the entity type is registered, so a spawned
        // boss finds its attributes.
        FabricDefaultAttributeRegistry.register(KAIJU_BOSS, KaijuBossEntity.createAttributes());

        KaijuEntities.register();
        KaijuItems.register();

        // The cast turns the lambda into the structure-type interface, whose single method
        // supplies the city structure's codec.
        CITY_STRUCTURE = class_2378.method_10230(class_7923.field_41147,
                class_2960.method_60655(MOD_ID, "city"),
                (class_7151<KaijuCityStructure>) () -> KaijuCityStructure.CODEC);
        // The cast chooses which piece-type factory interface the constructor reference
        // implements; the two piece types are told apart only by their ids, city_lot and
        // city_edge.
        CITY_PIECE = class_2378.method_10230(class_7923.field_41146,
                class_2960.method_60655(MOD_ID, "city_lot"), (class_3773.class_6615) CityPiece::new);
        CITY_EDGE_PIECE = class_2378.method_10230(class_7923.field_41146,
                class_2960.method_60655(MOD_ID, "city_edge"), (class_3773.class_6615) CityEdgePiece::new);

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(content -> content.method_45421(TRANSFORMER));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
                .register(content -> content.method_45421(SUMMONING_ALTAR));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
                .register(content -> {
                    content.method_45421(KaijuItems.SCALE_HELMET);
                    content.method_45421(KaijuItems.SCALE_CHESTPLATE);
                    content.method_45421(KaijuItems.SCALE_LEGGINGS);
                    content.method_45421(KaijuItems.SCALE_BOOTS);
                    content.method_45421(KaijuItems.CARAPACE_HELMET);
                    content.method_45421(KaijuItems.CARAPACE_CHESTPLATE);
                    content.method_45421(KaijuItems.CARAPACE_LEGGINGS);
                    content.method_45421(KaijuItems.CARAPACE_BOOTS);
                    content.method_45421(KaijuItems.CARAPACE_HAMMER);
                    content.method_45421(KaijuItems.ATOMIC_BLADE);
                });

        // Player updates run before shockwaves and blasts, so anything a player's update queues is
        // processed in the same tick rather than one tick later.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                Kaiju.tick(player);
                KaijuGear.tick(player);
                GliderBoost.tick(player);
            }
            Kaiju.tickShockwaves();
            Blasts.tick();
        });
        // The shockwave and blast collections are static and would otherwise outlive this server,
        // carrying leftover entries into the next server started in the same process.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            Kaiju.clearShockwaves();
            Blasts.clear();
        });
        GliderBoost.register();

        // Per-player entries are removed when a player disconnects, so the static maps do not keep
        // growing with players who have left.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            Kaiju.forget(handler.method_32311());
            GliderBoost.forget(handler.method_32311());
        });
    }
}

/*
 * Defines armor and tool materials and registers every item of the mod. Each item passes through
 * register, which adds it to TAB, the list behind the kaiju creative tab; spawn eggs also go into
 * EGGS, which is added to an existing vanilla tab. register() reads KaijuEntities fields and
 * KaijuMod items, so it has to run after those are set. The public item fields stay null until
 * then.
 */
package com.example.kaiju;

import com.example.kaiju.gear.AtomicBladeItem;
import com.example.kaiju.gear.CarapaceHammerItem;
import com.example.kaiju.gear.GliderItem;
import com.example.kaiju.gear.KaijuArmorItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10191;
import net.minecraft.class_10192;
import net.minecraft.class_10215;
import net.minecraft.class_10394;
import net.minecraft.class_10590;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1741;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3481;
import net.minecraft.class_3902;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8051;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

public final class KaijuItems {
	/**
	 * One component instance built from the tag kaiju:transformer_resists, shared by the rarer
	 * materials and gear.
	 */
	private static final class_10215 BOSS_DROP = new class_10215(
		class_6862.method_40092(class_7924.field_42534, class_2960.method_60655("kaiju", "transformer_resists"))
	);
	/**
	 * defense(3, 6, 7, 3) gives boots 3, leggings 6, chestplate 7, helmet 3 and a fifth entry of
	 * 19; the carapace set below sums to 20.
	 */
	public static final class_1741 SCALE_ARMOR = new class_1741(25, defense(3, 6, 7, 3), 12, class_3417.field_14684,
		1.0F, 0.0F, itemTag("repairs_scale_armor"), asset("kaiju_scale"));
	public static final class_1741 CARAPACE_ARMOR = new class_1741(40, defense(3, 6, 8, 3), 15, class_3417.field_21866,
		3.0F, 0.15F, itemTag("repairs_carapace_armor"), asset("carapace"));
	public static final class_9886 ATOMIC = new class_9886(class_3481.field_49925, 2500, 9.0F, 5.0F, 18, itemTag("repairs_atomic_blade"));
	public static class_1792 KAIJU_SCALE;
	public static class_1792 CARAPACE_PLATE;
	public static class_1792 EARTH_CORE;
	public static class_1792 WING_MEMBRANE;
	public static class_1792 STORM_CORE;
	public static class_1792 SUMMONING_CORE;
	public static class_1792 ANCIENT_DORSAL_PLATE;
	public static class_1792 SCALE_HELMET;
	public static class_1792 SCALE_CHESTPLATE;
	public static class_1792 SCALE_LEGGINGS;
	public static class_1792 SCALE_BOOTS;
	public static class_1792 CARAPACE_HELMET;
	public static class_1792 CARAPACE_CHESTPLATE;
	public static class_1792 CARAPACE_LEGGINGS;
	public static class_1792 CARAPACE_BOOTS;
	public static class_1792 MEMBRANE_GLIDER;
	public static class_1792 CARAPACE_HAMMER;
	public static class_1792 ATOMIC_BLADE;
	public static class_1792 SPAWNLING_SPAWN_EGG;
	public static class_1792 ARMORED_KAIJU_SPAWN_EGG;
	public static class_1792 SKY_KAIJU_SPAWN_EGG;
	public static class_1792 KAIJU_BOSS_SPAWN_EGG;
	private static final List<class_1792> TAB = new ArrayList<>();
	private static final List<class_1792> EGGS = new ArrayList<>();

	private KaijuItems() {}

	/**
	 * Arguments run from boots up to helmet, the reverse of how armor is usually listed, so
	 * swapping them changes the slot values without a compile error.
	 */
	private static Map<class_8051, Integer> defense(int boots, int leggings, int chestplate, int helmet) {
		Map<class_8051, Integer> map = new EnumMap<>(class_8051.class);

		map.put(class_8051.field_41937, boots);
		map.put(class_8051.field_41936, leggings);
		map.put(class_8051.field_41935, chestplate);
		map.put(class_8051.field_41934, helmet);
		// The field_48838 slot gets the sum of the four pieces, e.g. 3 + 6 + 7 + 3 = 19.
		map.put(class_8051.field_48838, boots + leggings + chestplate + helmet);

		return map;
	}

	private static class_6862<class_1792> itemTag(String name) {
		return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("kaiju", name));
	}

	public static class_5321<class_10394> asset(String name) {
		return class_5321.method_29179(class_10191.field_55214, class_2960.method_60655("kaiju", name));
	}

	private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("kaiju", name));
		// The key is put into the settings before the factory runs, so the item is built with its
		// id already set.
		class_1792 item = class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));

		// Items reach the creative tab in the order they are registered.
		TAB.add(item);

		return item;
	}

	private static class_1792 register(String name, class_1792.class_1793 settings) {
		return register(name, class_1792::new, settings);
	}

	private static class_1792 armor(String name, class_1741 material, class_8051 type, String setBonus) {
		return register(name, settings -> new KaijuArmorItem(settings, setBonus), new class_1792.class_1793()
			.method_66332(material, type)
			.method_7894(material == CARAPACE_ARMOR ? class_1814.field_8903 : class_1814.field_8907));
	}

	private static class_1792 egg(String name, class_1299<?> type) {
		// Eggs go through register as well, so each one is listed in TAB and again in EGGS.
		class_1792 item = register(name, class_1826::new, new class_1792.class_1793().method_72499(type));

		EGGS.add(item);

		return item;
	}

	public static void register() {
		// Materials come first because the glider and hammer below pass WING_MEMBRANE and
		// CARAPACE_PLATE as values, which would still be null if registered later.
		KAIJU_SCALE = register("kaiju_scale", new class_1792.class_1793());
		CARAPACE_PLATE = register("carapace_plate", new class_1792.class_1793().method_7894(class_1814.field_8907).method_57349(class_9334.field_54273, BOSS_DROP));
		EARTH_CORE = register("earth_core", new class_1792.class_1793().method_7889(16).method_7894(class_1814.field_8903).method_57349(class_9334.field_49641, true).method_57349(class_9334.field_54273, BOSS_DROP));
		WING_MEMBRANE = register("wing_membrane", new class_1792.class_1793().method_7894(class_1814.field_8907).method_57349(class_9334.field_54273, BOSS_DROP));
		STORM_CORE = register("storm_core", new class_1792.class_1793().method_7889(16).method_7894(class_1814.field_8903).method_57349(class_9334.field_49641, true).method_57349(class_9334.field_54273, BOSS_DROP));
		SUMMONING_CORE = register("summoning_core", new class_1792.class_1793().method_7889(16).method_7894(class_1814.field_8904).method_57349(class_9334.field_49641, true).method_57349(class_9334.field_54273, BOSS_DROP));
		ANCIENT_DORSAL_PLATE = register("ancient_dorsal_plate", new class_1792.class_1793().method_7894(class_1814.field_8904).method_57349(class_9334.field_54273, BOSS_DROP));
		SCALE_HELMET = armor("scale_helmet", SCALE_ARMOR, class_8051.field_41934, "scale");
		SCALE_CHESTPLATE = armor("scale_chestplate", SCALE_ARMOR, class_8051.field_41935, "scale");
		SCALE_LEGGINGS = armor("scale_leggings", SCALE_ARMOR, class_8051.field_41936, "scale");
		SCALE_BOOTS = armor("scale_boots", SCALE_ARMOR, class_8051.field_41937, "scale");
		CARAPACE_HELMET = armor("carapace_helmet", CARAPACE_ARMOR, class_8051.field_41934, "carapace");
		CARAPACE_CHESTPLATE = armor("carapace_chestplate", CARAPACE_ARMOR, class_8051.field_41935, "carapace");
		CARAPACE_LEGGINGS = armor("carapace_leggings", CARAPACE_ARMOR, class_8051.field_41936, "carapace");
		CARAPACE_BOOTS = armor("carapace_boots", CARAPACE_ARMOR, class_8051.field_41937, "carapace");
		MEMBRANE_GLIDER = register("membrane_glider", GliderItem::new, new class_1792.class_1793()
			.method_7895(540)
			.method_7894(class_1814.field_8904)
			.method_57349(class_9334.field_54197, class_3902.field_17274)
			.method_57349(class_9334.field_54196, class_10192.method_64202(class_1304.field_6174).method_64205(class_3417.field_14966).method_64204(asset("membrane_glider")).method_64210(false).method_64203())
			.method_57349(class_9334.field_54273, BOSS_DROP)
			.method_61648(WING_MEMBRANE));
		// The two modifiers keyed by class_1792 fields use ids from the item class, while the
		// third uses its own kaiju:hammer_knockback id.
		CARAPACE_HAMMER = register("carapace_hammer", CarapaceHammerItem::new, new class_1792.class_1793()
			.method_7895(1200)
			.method_61649(14)
			.method_61648(CARAPACE_PLATE)
			.method_7894(class_1814.field_8903)
			.method_57348(class_9285.method_57480()
				.method_57487(class_5134.field_23721, new class_1322(class_1792.field_8006, 12.0, class_1322.class_1323.field_6328), class_9274.field_49217)
				.method_57487(class_5134.field_23723, new class_1322(class_1792.field_8001, -3.2, class_1322.class_1323.field_6328), class_9274.field_49217)
				.method_57487(class_5134.field_23722, new class_1322(class_2960.method_60655("kaiju", "hammer_knockback"), 1.5, class_1322.class_1323.field_6328), class_9274.field_49217)
				.method_57486())
			.method_57349(class_9334.field_55878, new class_10590(1)));
		ATOMIC_BLADE = register("atomic_blade", AtomicBladeItem::new, new class_1792.class_1793()
			.method_66333(ATOMIC, 5.0F, -2.4F)
			.method_7894(class_1814.field_8904)
			.method_57349(class_9334.field_54273, BOSS_DROP));
		// These read entity type fields, so they must run after KaijuEntities.register() and after
		// KaijuMod sets KAIJU_BOSS.
		SPAWNLING_SPAWN_EGG = egg("spawnling_spawn_egg", KaijuEntities.SPAWNLING);
		ARMORED_KAIJU_SPAWN_EGG = egg("armored_kaiju_spawn_egg", KaijuEntities.ARMORED_KAIJU);
		SKY_KAIJU_SPAWN_EGG = egg("sky_kaiju_spawn_egg", KaijuEntities.SKY_KAIJU);
		KAIJU_BOSS_SPAWN_EGG = egg("kaiju_boss_spawn_egg", KaijuMod.KAIJU_BOSS);

		class_1761 group = FabricItemGroup.builder()
			.method_47320(() -> new class_1799(KaijuMod.TRANSFORMER))
			.method_47321(class_2561.method_43471("itemGroup.kaiju"))
			.method_47317((context, entries) -> {
				// The transformer and altar come from KaijuMod, not from TAB, and are listed ahead
				// of everything registered here.
				entries.method_45421(KaijuMod.TRANSFORMER);
				entries.method_45421(KaijuMod.SUMMONING_ALTAR);

				TAB.forEach(entries::method_45421);
			})
			.method_47324();

		class_2378.method_10230(class_7923.field_44687, class_2960.method_60655("kaiju", "kaiju"), group);
		// Only the eggs are added to the vanilla tab, after that tab's own entries.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> EGGS.forEach(entries::method_45421));
	}
}

/*
 * Registers three mob types under the kaiju namespace and keeps each in a public static field,
 * then gives them default attributes and sets a spawn rule for the spawnling. The fields are null
 * until register() runs, and KaijuItems reads them to build spawn eggs.
 */
package com.example.kaiju;

import com.example.kaiju.mob.ArmoredKaijuEntity;
import com.example.kaiju.mob.SkyKaijuEntity;
import com.example.kaiju.mob.SpawnlingEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1588;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9169;

public final class KaijuEntities {
	public static class_1299<SpawnlingEntity> SPAWNLING;
	public static class_1299<ArmoredKaijuEntity> ARMORED_KAIJU;
	public static class_1299<SkyKaijuEntity> SKY_KAIJU;

	private KaijuEntities() {
	}

	/**
	 * The key is made once, passed to the builder's build call, and then used again for
	 * registration, so the built type and its registry entry share one id.
	 */
	private static <T extends class_1297> class_1299<T> register(String name, class_1299.class_1300<T> builder) {
		class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("kaiju", name));

		return class_2378.method_39197(class_7923.field_41177, key, builder.method_5905(key));
	}

	public static void register() {
		// The three types are assigned before the attribute and spawn rule calls below, which read
		// these fields.
		SPAWNLING = register(
			"spawnling",
			class_1299.class_1300.method_5903(SpawnlingEntity::new, class_1311.field_6302)
				.method_17687(0.9F, 0.55F)
				.method_55687(0.4F)
				.method_27299(8)
		);
		ARMORED_KAIJU = register(
			"armored_kaiju",
			class_1299.class_1300.method_5903(ArmoredKaijuEntity::new, class_1311.field_6302)
				.method_17687(1.4F, 1.15F)
				.method_55687(0.75F)
				.method_19947()
				.method_27299(12)
		);
		SKY_KAIJU = register(
			"sky_kaiju",
			class_1299.class_1300.method_5903(SkyKaijuEntity::new, class_1311.field_6302)
				.method_17687(1.5F, 1.0F)
				.method_55687(0.7F)
				.method_19947()
				.method_27299(14)
		);

		FabricDefaultAttributeRegistry.register(SPAWNLING, SpawnlingEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(ARMORED_KAIJU, ArmoredKaijuEntity.createAttributes());
		FabricDefaultAttributeRegistry.register(SKY_KAIJU, SkyKaijuEntity.createAttributes());

		// Only the spawnling gets a spawn rule here; the other two types are registered without
		// one.
		class_1317.method_20637(SPAWNLING, class_9169.field_48745, class_2902.class_2903.field_13203, class_1588::method_20680);
	}
}

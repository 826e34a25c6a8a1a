package com.example.kaiju;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

/**
 * Giant-dinosaur movement while transformed: holding jump on the ground charges
 * a leap, and on release the player is launched into the air - an arcing leap,
 * a body-slam on landing, and sounds.
 */
public final class KaijuLeap {

	/** Ticks of holding jump for a maximum-force leap. */
	public static final int FULL_CHARGE_TICKS = 40;

	/**
	 * Per-player leap state keyed by UUID. tick creates entries on demand and forget removes them.
	 */
	private static final Map<UUID, State> STATES = new HashMap<>();

	private KaijuLeap() {
	}

	/**
	 * charge counts consecutive ticks of held jump on the ground; airTicks counts ticks since
	 * takeoff.
	 */
	private static final class State {
		int charge;
		/** Leap charge at takeoff (0..1), or -1 while not leaping. */
		float leap = -1f;
		int airTicks;
	}

	/** The dino leap replaces jump only while transformed and holding the transformer. */
	public static boolean replacesJump(class_1657 player) {
		return Kaiju.isTransformed(player)
				&& (player.method_6047().method_31574(KaijuMod.TRANSFORMER)
				|| player.method_6079().method_31574(KaijuMod.TRANSFORMER));
	}

	/** Charge progress (0..1). */
	public static float progress(int charge) {
		// Clamped at 1, so holding past FULL_CHARGE_TICKS adds nothing: 20 ticks gives 0.5, while
		// 40 and 60 both give 1.0.
		return Math.min(charge / (float) FULL_CHARGE_TICKS, 1.0f);
	}

	/** True while the player is airborne from a leap. */
	public static boolean isLeaping(class_1657 player) {
		State state = STATES.get(player.method_5667());
		return state != null && state.leap >= 0f;
	}

	public static void tick(class_3222 player) {
		State state = STATES.computeIfAbsent(player.method_5667(), id -> new State());
		class_3218 world = player.method_51469();

		// While a leap is in progress the early return skips charging, so jump input is ignored
		// until landing.
		if (state.leap >= 0f) {
			// Airborne: no fall distance builds up; the landing is handled here.
			player.field_6017 = 0;
			state.airTicks++;
			// The first 3 ticks never end the leap, so the ground check right after takeoff can't
			// cancel it. The 400-tick cap ends a leap that never touches down.
			if ((state.airTicks > 3 && (player.method_24828() || player.method_5799()))
					|| state.airTicks > 400) {
				land(player, world, state.leap);
				state.leap = -1f;
			}
			return;
		}

		boolean jumpHeld = replacesJump(player) && player.method_63562().comp_3163();
		if (jumpHeld && player.method_24828()) {
			state.charge++;
			chargeEffects(player, world, state.charge);
		} else if (state.charge > 0) {
			// Any charge of 1 or more launches on release, e.g. a 1-tick tap gives p 0.025.
			// Releasing in the air or after losing replacesJump drops the charge without a leap.
			if (!jumpHeld && player.method_24828() && replacesJump(player)) {
				launch(player, world, progress(state.charge));
				state.leap = progress(state.charge);
				state.airTicks = 0;
			}
			state.charge = 0;
		}
	}

	private static void chargeEffects(class_3222 player, class_3218 world, int charge) {
		float p = progress(charge);
		double r = player.method_17681();
		// Effects run every other tick and scale with p, e.g. p 0.5 gives 16 block particles, 5 of
		// the second kind and 4 of the third.
		if (charge % 2 == 0) {
			class_2680 ground = world.method_8320(
					class_2338.method_49637(player.method_23317(), player.method_23318() - 0.5, player.method_23321()));
			if (!ground.method_26215()) {
				world.method_65096(
						new class_2388(class_2398.field_11217, ground),
						player.method_23317(), player.method_23318() + 0.2, player.method_23321(),
						6 + (int) (p * 20), r * 0.7, 0.2, r * 0.7, 0.15);
			}
			world.method_65096(class_2398.field_11204, player.method_23317(), player.method_23318() + 0.3,
					player.method_23321(), 2 + (int) (p * 6), r * 0.6, 0.1, r * 0.6, 0.02);
			world.method_65096(class_2398.field_29644, player.method_23317(), player.method_23318() + 0.5,
					player.method_23321(), (int) (p * 8), r * 0.5, 0.3, r * 0.5, 0.2);
		}
		// The rising sound plays at charge 8, 16, 24 and 32; at 40 the full-charge cue plays
		// instead.
		if (charge < FULL_CHARGE_TICKS && charge % 8 == 0) {
			world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
					class_3417.field_14833, class_3419.field_15248,
					1.5f, 0.3f + 0.5f * p);
		}
		if (charge == FULL_CHARGE_TICKS) {
			// Ready to leap: full-charge cue.
			world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
					class_3417.field_38831, class_3419.field_15248, 4.0f, 0.9f);
		}
	}

	private static void launch(class_3222 player, class_3218 world, float p) {
		class_243 look = player.method_5720();
		class_243 horizontal = new class_243(look.field_1352, 0, look.field_1350);
		// A near-zero horizontal look is not normalized; class_243.field_1353 is used in its
		// place.
		horizontal = horizontal.method_1027() < 1.0E-4 ? class_243.field_1353 : horizontal.method_1029();
		// At p 0 the launch is 1.1 up and 0.6 forward; at p 1 it is 3.5 up and 3.0 forward.
		double up = 1.1 + 2.4 * p;
		double forward = 0.6 + 2.4 * p;
		player.method_18800(
				horizontal.field_1352 * forward,
				up,
				horizontal.field_1350 * forward);
		player.field_6037 = true; // Force-sync the velocity to the client.
		// A blast and a scorch at the takeoff point.
		Blasts.scatter(world, player, player.method_73189(), 2.5f + 4.5f * p, 1f, 0, 0f);
		Blasts.ignite(world, player.method_73189(), 3f + 4f * p, 0.3f, 3);
		world.method_65096(class_2398.field_11221, player.method_23317(), player.method_23318() + 0.5,
				player.method_23321(), 1 + (int) (p * 3), player.method_17681() * 0.4,
				0.5, player.method_17681() * 0.4, 0.0);
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_14733, class_3419.field_15248,
				5.0f, 0.5f + 0.2f * (1f - p));
	}

	private static void land(class_3222 player, class_3218 world, float p) {
		class_243 pos = player.method_73189();
		class_5819 random = world.field_9229;
		// Body slam: an AOE blast at the landing point, plus a quake centred near it.
		Blasts.scatter(world, player, pos, 4f + 8f * p, 1f, 0, 0f);
		// The quake centre is offset by up to 2 blocks either way on each horizontal axis.
		class_243 quakeCenter = pos.method_1031((random.method_43058() - 0.5) * 4, 0,
				(random.method_43058() - 0.5) * 4);
		// Base range is 6 to 20 by charge, times a random 0.75 to 1.25, e.g. p 1 gives 15 to 25.
		float range = (6f + 14f * p) * (0.75f + random.method_43057() * 0.5f);
		Kaiju.addShockwave(new Shockwave(world, player, quakeCenter, range, 0.3f + 0.7f * p, true));
		// Scorch the ground out to the quake's reach.
		Blasts.ignite(world, pos, range, 0.3f, class_3532.method_15386(range / 1.5f) + 4);
		world.method_65096(class_2398.field_11221, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350,
				2 + (int) (p * 5), player.method_17681() * 0.6,
				0.5, player.method_17681() * 0.6, 0.0);
		world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_15152.comp_349(),
				class_3419.field_15248, 8.0f, 0.35f + 0.2f * (1f - p));
		player.field_6017 = 0;
	}

	public static void forget(class_1657 player) {
		STATES.remove(player.method_5667());
	}
}

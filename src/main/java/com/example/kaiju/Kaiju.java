/*
 * Turns a player into an enlarged form and runs that form each tick. Every form attribute modifier
 * in MODIFIERS carries FORM_ID: transform adds them, revert removes them, and isTransformed checks
 * only the one on the scale attribute. tick runs once per player per server tick, and while the
 * form holds it re-checks modifiers every 20 ticks, keeps fire resistance on, turns a landing
 * after a long fall into an explosion and hands off to the leap, breath and shape helpers.
 * Shockwaves sit in one static list for all players, which tickShockwaves advances apart from
 * tick.
 */
package com.example.kaiju;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_8779;

public final class Kaiju {
	/**
	 * transform and refreshModifiers remove this id before adding, so each attribute holds at most
	 * one form modifier; revert removes by the same id.
	 */
	public static final class_2960 FORM_ID = class_2960.method_60655("kaiju", "kaiju_form");
	private static final double SCALE_BONUS = 9.0;

	/**
	 * A landing counts as a stomp only above this fall distance; with the formula in tick, the
	 * weakest stomp has power just over 2 + 8 / 2 = 6.
	 */
	private static final float STOMP_MIN_FALL = 8.0F;

	/**
	 * Every entry but speed uses this operation; speed uses field_6330 instead, which its own
	 * comment gives as +100% for an amount of 1.0.
	 */
	private static class_1322 add(double amount) {
		return new class_1322(FORM_ID, amount, class_1322.class_1323.field_6328);
	}

	/**
	 * Map.of holds exactly ten pairs here, its largest overload, so an eleventh attribute needs
	 * Map.ofEntries; it rejects duplicate keys and has no set iteration order.
	 */
	private static final Map<class_6880<class_1320>, class_1322> MODIFIERS = Map.of(
		class_5134.field_47760, add(SCALE_BONUS),
		class_5134.field_23716, add(180.0), // health
		class_5134.field_23721, add(30.0), // attack damage (claws)
		class_5134.field_23724, add(20.0), // armor
		class_5134.field_23718, add(1.0), // knockback resistance
		class_5134.field_23719, new class_1322(FORM_ID, 1.0, class_1322.class_1323.field_6330), // speed +100%
		class_5134.field_47761, add(5.0),
		class_5134.field_49079, add(100.0),
		class_5134.field_47758, add(20.0), // block interaction range
		class_5134.field_47759 // entity interaction range
			, add(22.0)
	);

	// ATOMIC BREATH phases (server ticks)
	public static final int TAP_TICKS = 8;

	/**
	 * chargeTick divides by this: at 30 ticks progress is 0.5, and from 60 on it is clamped to
	 * 1.0.
	 */
	public static final int FULL_CHARGE_TICKS = 60;

	public static final int NOVA_TICKS = 16;

	/** Tracks last known fall distance to detect landing afterwards. */
	private static final Map<UUID, Double> LAST_FALL = new HashMap<>();

	/**
	 * A wave stays here until its tick returns true or clearShockwaves empties the list.
	 */
	private static final List<Shockwave> SHOCKWAVES = new ArrayList<>();

	private Kaiju() {
	}

	public static boolean isTransformed(class_1657 player) {
		class_1324 scale = player.method_5996(class_5134.field_47760);

		// A missing scale attribute counts as not transformed; FORM_ID modifiers on other
		// attributes are ignored.
		return scale != null && scale.method_6196(FORM_ID);
	}

	/** Re-applies the form's attributes (except scale) only when they drift from the expected values. */
	private static void refreshModifiers(class_3222 player) {
		MODIFIERS.forEach((attribute, modifier) -> {
			class_1324 instance = player.method_5996(attribute);

			// tick calls this only while isTransformed is true, so the skipped scale modifier is
			// always present when it runs.
			if (instance == null || attribute == class_5134.field_47760) {
				return;
			}

			class_1322 current = instance.method_6199(FORM_ID);

			// Both record components are compared, so an outside change to either one under
			// FORM_ID is undone within 20 ticks.
			if (current == null
				|| current.comp_2449() != modifier.comp_2449()
				|| current.comp_2450() != modifier.comp_2450()) {
				instance.method_6200(FORM_ID);
				instance.method_26837(modifier);
			}
		});
	}

	/** Grows the player into the KAIJU. */
	public static void transform(class_3222 player) {
		MODIFIERS.forEach((attribute, modifier) -> {
			class_1324 instance = player.method_5996(attribute);

			if (instance != null) {
				// Removing first lets a second transform replace each modifier instead of meeting
				// an id that is already present.
				instance.method_6200(FORM_ID);
				instance.method_26837(modifier);
			}
		});

		// This runs after the loop, so the value read back already includes the +180 bonus.
		player.method_6033(player.method_6063());
		grantFireResistance(player);

		class_3218 world = player.method_51469();

		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14733, class_3419.field_15248, 4.0F, 0.5F);
		world.method_65096(class_2398.field_11221, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 3, 1.5, 1.5, 1.5, 0.0);
		player.method_7353(class_2561.method_43471("message.kaiju.transform"), true);

		class_8779 advancement = world.method_8503().method_3851().method_12896(class_2960.method_60655("kaiju", "transform"));

		// The lookup gives null when no advancement with that id is loaded, and then nothing is
		// granted.
		if (advancement != null) {
			player.method_14236().method_12878(advancement, "transform");
		}
	}

	/** Shrinks the player back to their normal size. */
	public static void revert(class_3222 player) {
		// Attributes the player lacks are skipped, so reverting a player who is not transformed
		// does nothing here.
		MODIFIERS.keySet().forEach(attribute -> {
			class_1324 instance = player.method_5996(attribute);

			if (instance != null) {
				instance.method_6200(FORM_ID);
			}
		});

		// Once the health bonus is gone the current value may exceed the new maximum, so it is
		// clamped down.
		if (player.method_6032() > player.method_6063()) {
			player.method_6033(player.method_6063());
		}

		class_1293 fire = player.method_6112(class_1294.field_5918);

		// The effect is removed only when method_48559 is true for the active instance; one that
		// fails the check stays after reverting.
		if (fire != null && fire.method_48559()) {
			player.method_6016(class_1294.field_5918);
		}

		// Zeroing the fall and clearing LAST_FALL through forget keeps a fall begun in the form
		// out of any later stomp check.
		player.field_6017 = 0.0;
		forget(player);

		class_3218 world = player.method_51469();

		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_19344, class_3419.field_15248, 2.0F, 0.8F);
		world.method_65096(class_2398.field_11204, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 40, 1.0, 1.0, 1.0, 0.05);
		player.method_7353(class_2561.method_43471("message.kaiju.revert"), true);
	}

	// === ATOMIC BREATH ===
	/** Charge phase: dorsal glow and warning sounds. */
	public static void chargeTick(class_3222 player, int ticks) {
		class_3218 world = player.method_51469();
		// ticks is the time charged so far; for example ticks = 20 gives progress 0.333, a glow
		// (even tick) and a warning sound at pitch 0.833 (multiple of 10).
		float progress = Math.min(ticks / (float) FULL_CHARGE_TICKS, 1.0F);

		if (ticks % 2 == 0) {
			AtomicBreath.dorsalGlow(player, progress);
		}

		if (ticks >= FULL_CHARGE_TICKS) {
			AtomicBreath.dorsalRadiance(player);
		}

		// Warnings stop before full charge; tick 60 plays its own sound once, while radiance
		// repeats on every tick from 60 on.
		if (ticks < FULL_CHARGE_TICKS && ticks % 10 == 0) {
			world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14891, class_3419.field_15248, 3.0F, 0.5F + progress);
		}

		if (ticks == FULL_CHARGE_TICKS) {
			world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_38831, class_3419.field_15248, 5.0F, 0.5F);
		}
	}

	/**
	 * Fires the ATOMIC BREATH. {@code progress} is 0..1 relative to full charge (1.0 = max
	 * charge). Power, radius and the number of debris chunks all scale with it.
	 */
	public static void nova(class_3222 player, float progress) {
		class_3218 world = player.method_51469();
		// The breath origin is lifted by 15% of method_17682; the shockwave and fire below use the
		// unlifted position.
		class_243 center = player.method_73189().method_1031(0.0, player.method_17682() * 0.15, 0.0);

		// Power runs from 6 at no charge to 18 at full charge; the debris count 4 + (int) (12 *
		// progress) gives 10 at half charge.
		float power = 6.0F + 12.0F * progress;
		Blasts.scatter(world, player, center, power, 1.0F + 2.0F * progress, 4 + (int) (12.0F * progress), player.method_17682() * (1.2F + 1.0F * progress));

		// The base of 12 to 40 is scaled by a random factor starting at 0.8; at full charge a
		// factor of 1.0 gives 40.
		float radius = (12.0F + 28.0F * progress) * (0.8F + world.field_9229.method_43057() * 0.4F);

		addShockwave(new Shockwave(world, player, player.method_73189(), radius, 0.4F + 0.6F * progress, true));

		int spread = 4 + (int) (12.0F * progress);
		// The count is the larger of spread + 6 and radius / 1.5 rounded by method_15386 plus 4;
		// at full charge with radius 40 the second term (about 27 + 4) beats 16 + 6 = 22.
		Blasts.ignite(world, player.method_73189(), radius, 0.35F, Math.max(spread + 6, class_3532.method_15386(radius / 1.5F) + 4));

		world.method_43128(null, center.field_1352, center.field_1351, center.field_1350, class_3417.field_15152.comp_349(), class_3419.field_15248, 10.0F, 0.3F);
		world.method_43128(null, center.field_1352, center.field_1351, center.field_1350, class_3417.field_38830, class_3419.field_15248, 8.0F, 0.5F);
		world.method_43128(null, center.field_1352, center.field_1351, center.field_1350, class_3417.field_14865, class_3419.field_15248, 8.0F, 0.6F);
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14733, class_3419.field_15248, 6.0F, 0.4F);
		world.method_14199(class_2398.field_11221, true, true, center.field_1352, center.field_1351, center.field_1350, 4 + (int) (progress * 10.0F), radius * 0.25, 2.0, radius * 0.25, 0.0);
		world.method_14199(class_2398.field_11207, true, true, center.field_1352, center.field_1351 + player.method_17682() * 0.4, center.field_1350, 150 + (int) (progress * 250.0F), 1.0, 1.0, 1.0, 1.2 + progress);
		world.method_14199(class_2398.field_38908, true, true, center.field_1352, center.field_1351, center.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
	}

	/** Permanent fire resistance without particles. */
	private static void grantFireResistance(class_3222 player) {
		player.method_6092(new class_1293(class_1294.field_5918, -1, 0, false, false, true));
	}

	/** Queues a shockwave to be advanced each tick. */
	public static void addShockwave(Shockwave wave) {
		// Nothing stops the same wave being queued twice, in which case it is advanced twice per
		// tick.
		SHOCKWAVES.add(wave);
	}

	/** Forgets pending shockwaves. */
	public static void clearShockwaves() {
		SHOCKWAVES.clear();
	}

	/** Advances in-flight shockwaves, dropping finished ones. */
	public static void tickShockwaves() {
		// Shockwave.tick returns true once a wave is done, and removeIf drops it in the same pass.
		SHOCKWAVES.removeIf(Shockwave::tick);
	}

	public static void tick(class_3222 player) {
		// When this guard fails, forget runs and none of the form's per-player work happens that
		// tick.
		if (!player.method_5805() || player.method_7325() || !isTransformed(player)) {
			forget(player);

			return;
		}

		class_3218 world = player.method_51469();

		// field_6012 is a per-player counter, so players are refreshed on different ticks, each
		// once every 20.
		if (player.field_6012 % 20 == 0) {
			refreshModifiers(player);
		}

		GiantTracker.track(world, player);

		// Re-granting whenever the effect is absent means removing it only lasts until the next
		// tick.
		if (!player.method_6059(class_1294.field_5918)) {
			grantFireResistance(player);
		}

		KaijuLeap.tick(player);

		// Stomp: hitting the ground after a real fall shakes the area.
		UUID id = player.method_5667();

		// The value stored on the last airborne tick decides the stomp: a fall of 10 gives min(2 +
		// 5, 8) = 7, and anything from 12 up is capped at 8.
		if (player.method_24828()) {
			double fell = LAST_FALL.getOrDefault(id, 0.0);

			if (fell > STOMP_MIN_FALL) {
				float power = (float) Math.min(2.0 + fell / 2.0, 8.0);

				world.method_8537(player, player.method_23317(), player.method_23318(), player.method_23321(), power, false, class_1937.class_7867.field_40891);
			}

			// Resetting to zero makes one landing trigger one stomp, not one per tick spent on the
			// ground.
			LAST_FALL.put(id, 0.0);
		} else {
			LAST_FALL.put(id, player.field_6017);
		}

		AtomicBreath.tick(player);
		KaijuShape.tickTail(player);

		// Crushing runs only while method_5715 is false.
		if (!player.method_5715()) {
			KaijuShape.crush(player, world);
		}
	}

	public static void forget(class_1657 player) {
		// Every per-player store used by the form is cleared here; HashMap.remove on an unknown id
		// does nothing.
		LAST_FALL.remove(player.method_5667());
		AtomicBreath.stop(player);
		ClawBlast.forget(player);
		KaijuShape.forget(player);
		KaijuLeap.forget(player);
	}
}

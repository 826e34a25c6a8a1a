package com.example.kaiju.client;

import static com.example.kaiju.client.SpawnlingUV.SP_BELLY;
import static com.example.kaiju.client.SpawnlingUV.SP_CLAW;
import static com.example.kaiju.client.SpawnlingUV.SP_EYE;
import static com.example.kaiju.client.SpawnlingUV.SP_MOUTH;
import static com.example.kaiju.client.SpawnlingUV.SP_PLATE;
import static com.example.kaiju.client.SpawnlingUV.SP_SKIN;
import static com.example.kaiju.client.SpawnlingUV.SP_SPINE;

import net.minecraft.class_3532;
import net.minecraft.class_5603;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * The spawnling, built from Sculpt shapes. All coordinates are model pixels.
 *
 * Skeleton: body (thorax) ← abdomen and head; body ← 6 legs (upper + lower),
 * three per side; head ← 2 mandibles. Procedural motion is in method_2819():
 * alternating gait, mandible chatter, abdomen sway, and attack / airborne /
 * wall-climb / death poses driven by the render state.
 */
public class SpawnlingModel extends class_583<SpawnlingRenderState> {
	/**
	 * Must equal the length of LEG_Z. Leg index 0 is the front pair and 2 the rear, which the
	 * airborne and climb poses rely on.
	 */
	private static final int LEGS_PER_SIDE = 3;
	/**
	 * Hip z offsets from front to rear. The head sits at negative z, so index 0 is the frontmost
	 * pair.
	 */
	private static final float[] LEG_Z = {-2.2f, -0.2f, 1.8f};

	private final class_630 body;
	private final class_630 abdomen;
	private final class_630 head;
	private final class_630 leftMandible;
	private final class_630 rightMandible;
	/**
	 * Indexed [side][leg]. Side 0 is the right side at negative x, side 1 the left.
	 */
	private final class_630[][] upper = new class_630[2][LEGS_PER_SIDE];
	private final class_630[][] lower = new class_630[2][LEGS_PER_SIDE];

	public SpawnlingModel(class_630 root) {
		super(root);
		this.body = root.method_32086("body");
		this.abdomen = this.body.method_32086("abdomen");
		this.head = this.body.method_32086("head");
		this.leftMandible = this.head.method_32086("left_mandible");
		this.rightMandible = this.head.method_32086("right_mandible");
		// Child names must match the ones created in getTexturedModelData exactly.
		for (int s = 0; s < 2; s++) {
			for (int i = 0; i < LEGS_PER_SIDE; i++) {
				this.upper[s][i] = this.body.method_32086(legName(s, i));
				this.lower[s][i] = this.upper[s][i].method_32086("lower");
			}
		}
	}

	/**
	 * Side 0 gives "right_" and any other value "left_". For example, legName(1, 2) is
	 * "left_leg2".
	 */
	private static String legName(int side, int i) {
		return (side == 0 ? "right_" : "left_") + "leg" + i;
	}

	public static class_5607 getTexturedModelData() {
		class_5609 data = new class_5609();
		class_5610 root = data.method_32111();

		// Thorax: skin block + belly pouch + carapace, with two dorsal quills.
		Sculpt thorax = new Sculpt()
			.mat(SP_SKIN).blob(0, 0, -0.4f, 3.0f, 1.9f, 3.1f, 5)
			.mat(SP_BELLY).blob(0, 1.3f, -0.4f, 2.3f, 0.7f, 2.5f, 2)
			.mat(SP_PLATE).blob(0, -1.2f, -0.6f, 2.7f, 0.9f, 2.8f, 3); // carapace
		thorax.spike(0, -1.6f, -1.6f, 0.7f, 0.8f, 1.8f, 0.6f, 4, SP_SPINE, SP_SPINE, 4);
		thorax.spike(0, -1.7f, 0.6f, 0.8f, 0.9f, 2.2f, 0.7f, 4, SP_SPINE, SP_SPINE, 4);
		class_5610 body = root.method_32117("body", thorax.builder,
			class_5603.method_32090(0, 19.6f, 0));

		// Abdomen: three stacked rings, each with its own skin, dorsal plate,
		// belly and dorsal quill.
		Sculpt abdomen = new Sculpt();
		// One row per ring: the z position, then the three extents passed to blob. Each ring sits
		// further back, is smaller, and sits 0.25 lower than the one before.
		float[][] rings = {
			{2.1f, 3.3f, 2.3f, 2.3f}, {4.5f, 2.9f, 2.1f, 2.1f}, {6.6f, 2.2f, 1.6f, 1.7f}};
		for (int i = 0; i < rings.length; i++) {
			var r = rings[i];
			abdomen.mat(SP_SKIN).blob(0, 0.2f + i * 0.25f, r[0], r[1], r[2], r[3], 4);
			abdomen.mat(SP_PLATE).blob(0, -r[2] * 0.6f + i * 0.25f, r[0] - 0.2f,
				r[1] * 0.9f, r[2] * 0.45f, r[3] * 0.9f, 2);
			abdomen.mat(SP_BELLY).blob(0, r[2] * 0.7f + i * 0.25f, r[0], r[1] * 0.7f, r[2] * 0.3f,
				r[3] * 0.8f, 2);
			abdomen.spike(0, -r[2] * 0.85f + i * 0.25f, r[0] - 0.3f, 0.8f - i * 0.15f, 0.9f,
				2.6f - i * 0.5f, 0.8f, 4, SP_SPINE, SP_SPINE, 4);
		}
		// Sting: a claw nub at the tail tip.
		abdomen.mat(SP_CLAW).tubeZ(0, 0.8f, 8.0f, 0, 0.1f, 10.6f, 0.8f, 0.7f, 0.15f, 0.15f, 4);
		body.method_32117("abdomen", abdomen.builder,
			class_5603.method_32090(0, -0.2f, 2.6f));

		// Head: rounded carapace + separated eyes + mouth cleft, with a pair
		// of mandibles on their own pivots so bite chatter and attack flares
		// never touch the eyes.
		Sculpt head = new Sculpt()
			.mat(SP_SKIN).blob(0, 0.1f, -1.6f, 2.4f, 1.6f, 2.2f, 4)
			.mat(SP_PLATE).blob(0, -0.9f, -1.3f, 2.2f, 0.8f, 2.0f, 2)
			.mat(SP_EYE).box(-1.45f, -0.75f, -3.55f, 0.65f, 0.55f, 0.4f)
			            .box(0.80f, -0.75f, -3.55f, 0.65f, 0.55f, 0.4f)
			            .box(-2.15f, -0.45f, -2.95f, 0.45f, 0.45f, 0.4f)
			            .box(1.70f, -0.45f, -2.95f, 0.45f, 0.45f, 0.4f)
			.mat(SP_MOUTH).box(-1.0f, 0.5f, -3.75f, 2.0f, 0.6f, 0.45f);
		class_5610 headPart = body.method_32117("head", head.builder,
			class_5603.method_32090(0, 0.2f, -3.3f));

		// Side -1 builds the right mandible at negative x, the same side as the right legs. The
		// names must match the constructor lookups.
		for (int side = -1; side <= 1; side += 2) {
			Sculpt mandible = new Sculpt()
				.mat(SP_CLAW).tubeZ(0, 0, 0, -side * 0.5f, 0.15f, -2.4f, 0.45f, 0.4f, 0.18f, 0.18f, 4)
				             .box(-side * 0.6f - 0.15f, 0.05f, -2.9f, 0.3f, 0.3f, 0.6f);
			headPart.method_32117(side < 0 ? "right_mandible" : "left_mandible", mandible.builder,
				class_5603.method_32091(side * 1.0f, 0.75f, -3.2f, 0, -side * 0.1f, 0));
		}

		// Legs: femur + lower segment. The right side (s == 0) is mirrored to negative x.
		for (int s = 0; s < 2; s++) {
			int side = s == 0 ? -1 : 1;
			for (int i = 0; i < LEGS_PER_SIDE; i++) {
				// Resting yaw side * (1 - i) * 0.35 fans the legs: the front pair gets 0.35 per
				// side, the middle 0 and the rear -0.35.
				class_5610 leg = body.method_32117(legName(s, i),
					new Sculpt().mat(SP_SKIN)
						.tubeX(0, 0, 0, side * 3.6f, -2.1f, 0, 0.62f, 0.62f, 0.45f, 0.45f, 4)
						.builder,
					class_5603.method_32091(side * 2.5f, 0.4f, LEG_Z[i], 0, side * (1 - i) * 0.35f, 0));
				// The pivot equals the femur's end point (side * 3.6, -2.1, 0), so the knee sits
				// at the femur tip. The claw starts at 4.4, inside the 4.6 segment, so no gap
				// shows.
				leg.method_32117("lower", new Sculpt()
						.mat(SP_SKIN).tubeY(0, 0, 0, side * 0.9f, 4.6f, 0, 0.45f, 0.45f, 0.28f, 0.28f, 4)
						// claw tip
						.mat(SP_CLAW).tubeY(side * 0.9f, 4.4f, 0, side * 1.0f, 6.4f, 0, 0.26f, 0.26f, 0.1f, 0.1f, 3)
						.builder,
					class_5603.method_32090(side * 3.6f, -2.1f, 0));
			}
		}

		// The sheet size must match SpawnlingUV and the PNG so each material rectangle maps to the
		// right pixels.
		return class_5607.method_32110(data, SpawnlingUV.TEXTURE_WIDTH, SpawnlingUV.TEXTURE_HEIGHT);
	}

	@Override
	public void method_2819(SpawnlingRenderState state) {
		// Most updates below add to the current angles, so every frame must start from the rest
		// pose. The few plain assignments overwrite instead.
		super.method_2819(state);
		float age = state.field_53328;
		float limb = state.field_53450;
		// Capped at 1 so fast movement can never push swing past 0.45 or lift past 0.5 radians.
		float amp = Math.min(state.field_53451, 1.0f);

		float phase = limb * 1.3f;
		// Walking gait: alternating leg groups swing and lift (upper raises,
		// lower folds).
		for (int s = 0; s < 2; s++) {
			int side = s == 0 ? -1 : 1;
			for (int i = 0; i < LEGS_PER_SIDE; i++) {
				// Tripod gait: right front, right rear and left middle form group A. The other
				// three run half a cycle (π) behind.
				boolean groupA = (s + i) % 2 == 0;
				float p = phase + (groupA ? 0 : (float) Math.PI);
				float swing = class_3532.method_15362(p) * 0.45f * amp;
				// Only the positive half of the sine lifts, so each leg is raised for half its
				// cycle and planted for the other half.
				float lift = Math.max(0, class_3532.method_15374(p)) * 0.5f * amp;
				upper[s][i].field_3675 += swing;
				upper[s][i].field_3674 += side * -lift;
				lower[s][i].field_3674 += side * (lift * 0.6f);
				// Idle restlessness whether still or walking.
				float fidget = class_3532.method_15374(age * 0.15f + i * 1.7f + s)
					* 0.03f;
				upper[s][i].field_3674 += side * fidget;
			}
		}
		// Body bob rides the gait; thorax rolls slightly with it.
		body.field_3656 += Math.abs(class_3532.method_15374(phase)) * 0.35f * amp;
		// Assigned rather than added, so this replaces any roll already on the thorax.
		body.field_3674 = class_3532.method_15374(phase) * 0.05f * amp;

		// Abdomen sway, plus a slow pitch as if breathing.
		abdomen.field_3675 = class_3532.method_15374(age * 0.09f) * 0.08f
			+ class_3532.method_15374(phase) * 0.1f * amp;
		abdomen.field_3654 = class_3532.method_15374(age * 0.07f) * 0.04f;

		// Death pose: splay and twitch the legs, flare the mandibles and curl
		// the abdomen; the renderer rolls the body over.
		if (state.field_53449 > 0) {
			float t = state.field_53449;
			// k ramps from 0 to 1 over the first 8 death ticks, so t = 4 gives 0.5. Twitch fades
			// from 1 to 0 by t = 22.
			float k = Math.min(1.0f, t / 8.0f);
			float twitch = Math.max(0.0f, 1.0f - t / 22.0f);
			for (int s = 0; s < 2; s++) {
				int side = s == 0 ? -1 : 1;
				for (int i = 0; i < LEGS_PER_SIDE; i++) {
					upper[s][i].field_3674 += side * 0.55f * k + class_3532.method_15374(
						age * 2.6f + i * 2 + s) * 0.3f * twitch;
					lower[s][i].field_3674 += side * k;
					// Applied after the gait swing, so walking yaw fades to zero as k reaches 1.
					upper[s][i].field_3675 *= (1.0f - k);
				}
			}
			leftMandible.field_3675 -= 0.6f * k;
			rightMandible.field_3675 += 0.6f * k;
			abdomen.field_3654 += 0.3f * k + class_3532.method_15374(age * 1.9f) * 0.08f * twitch;
			// Early return: while dying, head tracking, chatter, and the airborne and climb poses
			// are all skipped.
			return;
		}

		// Head tracks yaw and pitch.
		head.field_3675 = state.field_53447 * (float) (Math.PI / 180.0) * 0.7f;
		head.field_3654 = state.field_53448 * (float) (Math.PI / 180.0) * 0.6f;

		// Mandible chatter at rest; attack flares them sharply.
		float chew = (class_3532.method_15374(age * 0.25f) + 1.0f) * 0.08f;
		if (state.attack > 0) {
			float a = state.attack;
			// Attack replaces idle chatter. It opens linearly to 0.9 at a = 0.4, then closes to 0
			// at a = 1. For example, a = 0.2 and a = 0.7 both give 0.45.
			chew = a < 0.4f ? (a / 0.4f) * 0.9f : 0.9f * (1.0f - (a - 0.4f) / 0.6f);
			// sin(aπ) is zero at a = 0 and a = 1 and peaks at a = 0.5, so the head and body nod
			// most at mid-strike.
			head.field_3654 += class_3532.method_15374(a * (float) Math.PI) * 0.35f;
			body.field_3654 += class_3532.method_15374(a * (float) Math.PI) * 0.15f;
		}
		leftMandible.field_3675 -= chew;
		rightMandible.field_3675 += chew;

		// Airborne: front and rear legs spread, all legs splay outward and
		// the mandibles open.
		if (state.airborne > 0) {
			float k = state.airborne;
			for (int s = 0; s < 2; s++) {
				int side = s == 0 ? -1 : 1;
				// Front and rear legs swing in opposite directions, spreading the pairs apart.
				upper[s][0].field_3675 += side * 0.5f * k;
				upper[s][2].field_3675 -= side * 0.5f * k;
				for (int i = 0; i < LEGS_PER_SIDE; i++) {
					upper[s][i].field_3674 -= side * 0.4f * k;
				}
			}
			leftMandible.field_3675 -= 0.5f * k;
			rightMandible.field_3675 += 0.5f * k;
		}

		// Wall clinging: smoothstep into the stance — body rakes up against
		// the surface and the front/rear leg pairs reach and grab.
		float c = state.climb * state.climb * (3.0f - 2.0f * state.climb);
		// c is climb smoothstepped: 0.25 gives about 0.156, 0.5 gives 0.5 and 1 gives 1. At zero
		// the whole stance is skipped.
		if (c > 0) {
			body.field_3654 -= 1.25f * c;        // scramble posture
			body.field_3656 -= 2.5f * c;         // front rises off the ground
			body.field_3655 += 1.5f * c;         // clear of the wall face
			head.field_3654 += 0.4f * c;
			for (int s = 0; s < 2; s++) {
				int side = s == 0 ? -1 : 1;
				// Scrambling claw drive: the two sides alternate.
				float grab = class_3532.method_15374(age * 0.5f + s * (float) Math.PI)
					* 0.25f * c;
				// Both legs on a side get the same grab, since subtracting (0.35c - grab) adds
				// grab. Grab is offset by π between sides so they alternate.
				upper[s][0].field_3675 += side * 0.35f * c + grab;   // reach up
				upper[s][2].field_3675 -= side * 0.35f * c - grab;   // reach up
				upper[s][1].field_3674 -= side * 0.2f * c;
			}
			abdomen.field_3654 += 0.35f * c;     // curl the tail
		}
	}
}

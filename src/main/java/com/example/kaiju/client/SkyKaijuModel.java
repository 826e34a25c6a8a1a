/*
 * Builds a layered part tree for a winged creature and poses it every frame from a
 * SkyKaijuRenderState. getTexturedModelData turns Sculpt shapes and SkyKaijuUV materials into
 * named parts: body, neck, head, jaw, crests, tail, two three-segment wings with membranes, and
 * two legs. The constructor looks those parts up again by the same names. method_2819 first sets
 * the idle head, neck, jaw and tail motion. It then hands off to one pose helper (death, perch,
 * dive, hover or flap), chosen by death time and mode. The helpers write into the shared part
 * fields, so the last write to a field decides its value.
 */
package com.example.kaiju.client;

import static com.example.kaiju.mob.SkyKaijuEntity.DIVE;
import static com.example.kaiju.mob.SkyKaijuEntity.DIVE_WINDUP;
import static com.example.kaiju.mob.SkyKaijuEntity.FIRE;
import static com.example.kaiju.mob.SkyKaijuEntity.GUST;
import static com.example.kaiju.mob.SkyKaijuEntity.LAND;
import static com.example.kaiju.mob.SkyKaijuEntity.PERCH;
import static com.example.kaiju.mob.SkyKaijuEntity.TAKEOFF;

import net.minecraft.class_3532;
import net.minecraft.class_5603;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

// Sky kaiju: a wyvern with a long neck, a crested head, three-segment membrane wings and two legs.
public class SkyKaijuModel extends class_583<SkyKaijuRenderState> {
	private static final float PI = (float) Math.PI;

	// Segment lengths along the wing.
	private static final float ARM = 8.0F;
	private static final float FOREARM = 9.0F;
	private static final float FINGER = 15.0F;

	private final class_630 body;
	private final class_630 neck;
	private final class_630 head;
	private final class_630 jaw;
	private final class_630 tail;
	/**
	 * Index 0 is the right side and index 1 the left, matching side -1 and +1 in the builder
	 * methods below.
	 */
	private final Wing[] wings = new Wing[2];
	private final Leg[] legs = new Leg[2];

	/**
	 * membranes holds the arm, forearm and finger membrane parts in that order, and fold writes
	 * the same chord value into all three.
	 */
	private record Wing(class_630 arm, class_630 forearm, class_630 finger, class_630[] membranes) {
		void fold(float chord) {
			for (class_630 m : membranes) {
				m.field_37940 = chord;
			}
		}
	}

	private record Leg(class_630 thigh, class_630 shin, class_630 foot) {
	}

	/**
	 * Each lookup uses a child name given in getTexturedModelData or addWings/addLegs, so renaming
	 * a part in one place without the other breaks this lookup.
	 */
	public SkyKaijuModel(class_630 root) {
		super(root);
		body = root.method_32086("body");
		neck = body.method_32086("neck");
		head = neck.method_32086("head");
		jaw = head.method_32086("jaw");
		tail = body.method_32086("tail");
		for (int s = 0; s < 2; s++) {
			class_630 arm = body.method_32086(s == 0 ? "right_wing" : "left_wing");
			class_630 forearm = arm.method_32086("forearm");
			class_630 finger = forearm.method_32086("finger");
			wings[s] = new Wing(arm, forearm, finger, new class_630[] {
					arm.method_32086("membrane"), forearm.method_32086("membrane"), finger.method_32086("membrane")
		});
			class_630 thigh = body.method_32086(s == 0 ? "right_leg" : "left_leg");
			class_630 shin = thigh.method_32086("shin");
			legs[s] = new Leg(thigh, shin, shin.method_32086("foot"));
		}
	}

	public static class_5607 getTexturedModelData() {
		class_5609 data = new class_5609();
		class_5610 root = data.method_32111();

		// Torso: body and chest, a light belly, and a dark dorsal ridge with a row of spines.
		Sculpt torso = new Sculpt()
				.mat(SkyKaijuUV.SKY_SKIN).blob(0f, 0f, 0f, 3.4f, 3.0f, 6.5f, 6)
				.blob(0f, -0.4f, -3.6f, 3.7f, 2.9f, 3.0f, 4)
				.mat(SkyKaijuUV.SKY_BELLY).blob(0f, 1.7f, -2.6f, 2.5f, 1.7f, 3.6f, 4)
				.mat(SkyKaijuUV.SKY_DARK).tubeZ(0f, -2.7f, -5.2f, 0f, -2.3f, 5.5f, 1.3f, 0.6f, 0.8f, 0.4f, 5);
		// Four spines step back 2.6 units each, from z -3.8 to 4.0, while their height drops by
		// 0.25 per step, from 1.8 to 1.05.
		for (int i = 0; i < 4; i++) {
			torso.spike(0f, -2.9f + i * 0.15f, -3.8f + i * 2.6f, 0.8f, 1.0f, 1.8f - i * 0.25f, 0.6f, 3,
					SkyKaijuUV.SKY_DARK, SkyKaijuUV.SKY_DARK, 0);
		}
		class_5610 body = root.method_32117("body", torso.builder,
				class_5603.method_32090(0f, 15f, 0f));

		// Neck: skin tube with a belly strip underneath and a dark ridge on top.
		class_5610 neckPart = body.method_32117("neck", new Sculpt()
				.mat(SkyKaijuUV.SKY_SKIN).tubeZ(0f, 0f, 0.8f,  0f, -0.9f, -6.5f, 2.1f, 2.0f, 1.5f, 1.4f, 6)
				.mat(SkyKaijuUV.SKY_BELLY).tubeZ(0f, 1.3f, 0.3f,  0f, 0.5f, -5.8f, 1.4f, 0.5f, 1.0f, 0.4f, 4)
				.mat(SkyKaijuUV.SKY_DARK).tubeZ(0f, -1.5f, 0.5f,  0f, -2f, -5.8f, 0.8f, 0.4f, 0.6f, 0.3f, 4).builder, class_5603.method_32090(0f, -1.2f, -6f));
		Sculpt skull = new Sculpt()
				.mat(SkyKaijuUV.SKY_SKIN).blob(0f, -0.3f, -1.6f, 2.2f, 2.0f, 2.6f, 5)
				.mat(SkyKaijuUV.SKY_DARK).tubeZ(0f, -1.9f, -0.4f,  0f, -1.2f, -3.8f, 1.6f, 0.6f, 1.2f, 0.4f, 3)
				.mat(SkyKaijuUV.SKY_BEAK).tubeZ(0f, 0.1f, -3.4f,  0f, 0.7f, -11f, 1.5f, 1.25f, 0.22f, 0.25f, 7) // upper beak
				.mat(SkyKaijuUV.SKY_MOUTH).box(-0.9f, 1.15f, -9.5f, 1.8f, 0.3f, 5.5f) // mouth lining
				.mat(SkyKaijuUV.SKY_EYE).box(-2.15f, -0.95f, -3f, 0.5f, 0.6f, 0.9f) // right
				.box(1.65f, -0.95f, -3f, 0.5f, 0.6f, 0.9f); // left
		class_5610 headPart = neckPart.method_32117("head", skull.builder, class_5603.method_32090(0f, -0.9f, -6.5f));

		// Crest: a swept-back fin on each side of the head.
		for (int side = -1; side <= 1; side += 2) {
			Sculpt crest = new Sculpt().spike(0f, 0f, 0f,  0.95f, 1.1f, 7f, 1.4f, 7,
					SkyKaijuUV.SKY_BEAK, SkyKaijuUV.SKY_DARK, 3);
			// side -1 gives the right crest at x -1.1 with a roll of +0.22; side +1 mirrors both
			// values for the left crest.
			headPart.method_32117(side < 0 ? "right_crest" : "left_crest", crest.builder,
					class_5603.method_32091(side * 1.1f, -1.6f, -0.6f, -1.95f, 0f, -side * 0.22f));
		}
		headPart.method_32117("jaw", new Sculpt()
				.mat(SkyKaijuUV.SKY_BEAK).tubeZ(0f, 0.25f, 0f,  0f, 0.55f, -7.2f, 1.25f, 0.5f, 0.2f, 0.18f, 6)
				.mat(SkyKaijuUV.SKY_MOUTH).box(-0.75f, -0.15f, -6.2f, 1.5f, 0.3f, 5.6f).builder, class_5603.method_32090(0f, 1.05f, -3.2f));

		body.method_32117("tail", new Sculpt()
				.mat(SkyKaijuUV.SKY_SKIN).tubeZ(0f, 0f, 0f,  0f, 0.6f, 8f, 1.4f, 1.2f, 0.3f, 0.3f, 6)
				.mat(SkyKaijuUV.SKY_DARK).membrane(-1.4f, 1.4f, 0.6f, 0.3f, 6, t -> {
					float w = 1f - Math.abs(t - 0.5f) * 2f;
					return new float[] { 8.6f - w * 1.8f, 8.6f + w * 1.8f };
				}).builder, class_5603.method_32090(0f, 0.4f, 6.2f));

		addWings(body);
		addLegs(body);
		return class_5607.method_32110(data, SkyKaijuUV.TEXTURE_WIDTH, SkyKaijuUV.TEXTURE_HEIGHT);
	}

	/**
	 * Each child segment's pivot sits at the end of its parent's spar (side*ARM, then
	 * side*FOREARM). ARM, FOREARM and FINGER must therefore agree with both the tube lengths and
	 * the child offsets, or the joints will gap. The membranes use field_27701 as their transform
	 * so that they pivot with their bone.
	 */
	private static void addWings(class_5610 body) {
		for (int s = 0; s < 2; s++) {
			int side = s == 0 ? -1 : 1;
			class_5610 arm = body.method_32117(s == 0 ? "right_wing" : "left_wing", new Sculpt()
					.mat(SkyKaijuUV.SKY_SKIN).blob(side * 1f, 0f, 0.2f, 1.8f, 1.5f, 1.8f, 3)
					.mat(SkyKaijuUV.SKY_BONE).tubeX(0f, 0f, 0f,  side * ARM, 0f, 0.6f, 1.15f, 1.0f, 0.9f, 0.8f, 6).builder, class_5603.method_32090(side * 2.9f, -1.3f, -2.6f));
			// Membrane behind the arm.
			arm.method_32117("membrane", new Sculpt().mat(SkyKaijuUV.SKY_MEMBRANE)
					.membrane(side * 0.5f, side * ARM, 0.25f, 0.35f, 6, t -> new float[] {
							0.5f + t * 0.3f, class_3532.method_16439(t, 10.5f, ARM + 1f) }).builder, class_5603.field_27701);

			// Forearm with its membrane and a thumb claw at the wrist.
			class_5610 forearm = arm.method_32117("forearm", new Sculpt()
					.mat(SkyKaijuUV.SKY_BONE).tubeX(0f, 0f, 0f,  side * FOREARM, 0f, -0.6f, 0.95f, 0.85f, 0.7f, 0.6f, 6).builder, class_5603.method_32090(side * ARM, 0f, 0.6f));
			// The trailing edge runs from FOREARM (9) at the elbow to 7.4 at the wrist. One
			// scallop bump cuts up to 0.7 into it at mid-segment.
			forearm.method_32117("membrane", new Sculpt().mat(SkyKaijuUV.SKY_MEMBRANE)
					.membrane(0f, side * FOREARM, 0.25f, 0.33f, 7, t -> new float[] {
							0.3f - t * 0.5f, class_3532.method_16439(t, FOREARM, FOREARM - 1.6f) - scallop(t, 1f) }).builder, class_5603.field_27701);
			forearm.method_32117("thumb", new Sculpt().claw(0f, 0f, 0f,  0.5f, 1.6f, 0.5f, 3, SkyKaijuUV.SKY_CLAW).builder, class_5603.method_32090(side * FOREARM, 0f, -0.9f));

			// Wing finger: the long outer spar. Its membrane narrows towards the tip with a
			// scalloped trailing edge, never narrower than a thin strip.
			class_5610 finger = forearm.method_32117("finger", new Sculpt()
					.mat(SkyKaijuUV.SKY_BONE).tubeX(0f, 0f, 0f,  side * FINGER, 0f, 1.6f, 0.62f, 0.52f, 0.2f, 0.2f, 8).builder, class_5603.method_32090(side * FOREARM, 0f, -0.6f));
			finger.method_32117("membrane", new Sculpt().mat(SkyKaijuUV.SKY_MEMBRANE)
					.membrane(0f, side * FINGER, 0.25f, 0.3f, 12, t -> {
						float front = -0.2f + t * 1.6f;
						float back = class_3532.method_16439(t * t, FOREARM - 1.6f, 1.9f) - scallop(t, 2.5f);
						// At t 0, front is -0.2 and back is 7.4, so back is kept. At t 1, front is
						// 1.4 and back is 1.9 - 0.7 = 1.2, which is below front + 0.3, so the edge
						// is held at 1.7.
						return new float[] { front, Math.max(front + 0.3f, back) };
					}).builder, class_5603.field_27701);
		}
	}

	/**
	 * Gives a bump depth between 0 and 0.7 that falls to 0 at each multiple of 1/bumps. With bumps
	 * 2.5, the zeros are at t 0, 0.4 and 0.8, and t 1 lands on a full 0.7 peak.
	 */
	private static float scallop(float t, float bumps) {
		return 0.7f * Math.abs(class_3532.method_15374(t * PI * bumps));
	}

	private static void addLegs(class_5610 body) {
		// Legs at the rear of the body: thigh, shin and a three-clawed foot.
		for (int s = 0; s < 2; s++) {
			int side = s == 0 ? -1 : 1;
			// The thigh tube is 3.6 long and the shin is placed at (0, 3.6, 0.2), the tube's end.
			// Likewise, the shin is 3.8 long and the foot sits at (0, 3.8, 0.4).
			class_5610 thigh = body.method_32117(s == 0 ? "right_leg" : "left_leg", new Sculpt()
					.mat(SkyKaijuUV.SKY_SKIN).blob(0f, 1f, 0f, 1.3f, 1.6f, 1.4f, 3)
					.tubeY(0f, 0f, 0f,  0f, 3.6f, 0.2f, 1.1f, 1.2f, 0.8f, 0.9f, 4).builder, class_5603.method_32090(side * 1.9f, 1.9f, 3.6f));
			class_5610 shin = thigh.method_32117("shin", new Sculpt()
					.mat(SkyKaijuUV.SKY_DARK).tubeY(0f, 0f, 0f,  0f, 3.8f, 0.4f, 0.62f, 0.62f, 0.48f, 0.48f, 4).builder, class_5603.method_32090(0f, 3.6f, 0.2f));
			Sculpt foot = new Sculpt().mat(SkyKaijuUV.SKY_DARK).blob(0f, 0.3f, -0.2f, 0.8f, 0.45f, 0.9f, 2);
			// The three toes sit at x -0.55, 0 and 0.55.
			for (int toe = -1; toe <= 1; toe++) {
				foot.claw(toe * 0.55f, 0.4f, -0.8f, 0.42f, 1.5f, 0.6f, 3, SkyKaijuUV.SKY_CLAW);
			}
			shin.method_32117("foot", foot.builder, class_5603.method_32090(0f, 3.8f, 0.4f));
		}
	}

	@Override
	public void method_2819(SkyKaijuRenderState state) {
		// The pose helpers run after the idle values set here. Their plain assignments replace
		// those values, and their += steps add on top of them.
		super.method_2819(state);
		float age = state.field_53328;
		int mode = state.mode;
		float t = state.modeTicks;

		// 0.017453292 converts degrees to radians. The head takes half of the angle and the neck
		// 0.3 of it.
		head.field_3675 = state.field_53447 * 0.017453292F * 0.5F;
		neck.field_3675 = state.field_53447 * 0.017453292F * 0.3F;
		// The jaw value swings between 0.05 and 0.11.
		jaw.field_3654 = 0.05F + (class_3532.method_15374(age * 0.1F) + 1f) * 0.03F;
		tail.field_3675 = class_3532.method_15374(age * 0.08F) * 0.12F; // slow idle flex

		// Death: wings and head go limp; the renderer tilts the body into the crash.
		if (state.field_53449 > 0f) {
			// Death is checked before mode, so a creature that dies while perched takes the death
			// pose. The return also skips the flight leg angles below.
			death(state, age);
			return;
		}

		// Perched.
		if (mode == PERCH) {
			perch(age);
			return;
		}

		// Legs trail behind in flight.
		for (int s = 0; s < 2; s++) {
			// hover overwrites these leg angles, while dive and flap keep them.
			legs[s].thigh.field_3654 = 1.25f;
			legs[s].shin.field_3654 = 0.5f;
			legs[s].foot.field_3654 = 0.6f;
		}

		// Takeoff, gust, fire and landing hover; a dive hovers through its windup, then dives.
		boolean hover = mode == GUST || mode == FIRE
				|| mode == TAKEOFF || mode == LAND
				|| (mode == DIVE && t <= DIVE_WINDUP);

		// Past DIVE_WINDUP the dive pose is used; up to and including DIVE_WINDUP, the hover flag
		// above covers the dive mode.
		if (mode == DIVE && t > DIVE_WINDUP) {
			dive(age);
		} else if (hover) {
			// GUST raises the sweep rate from 0.3 to 0.42 radians per tick of age.
			hover(age, mode == GUST ? 0.42f : 0.3f);
			if (mode == FIRE) {
				// shot is the distance in ticks to the nearest of 15, 25 and 35. For example, at t
				// 17, shot is 2 and the jaw opens by 0.5 × 0.9 = 0.45. From 4 ticks away onward,
				// it adds nothing.
				float shot = Math.min(Math.min(Math.abs(t - 15f), Math.abs(t - 25f)), Math.abs(t - 35f));
				jaw.field_3654 += Math.max(0f, 1f - shot / 4f) * 0.9f; // snap the jaw with each shot
			}
		} else {
			// flap slowly cycles between 0 and 1, so the beat amplitude ranges from 0.2 to 0.65.
			float flap = (class_3532.method_15374(age * 0.05F) + 1f) * 0.5f;
			flap(age * 0.32f, 0.2f + 0.45f * flap);
		}
	}

	private void death(SkyKaijuRenderState state, float age) {
		float c = state.crash; // 0→1 over the crash
		// Wing beats fade as the crash progresses, then the wings settle open.
		float flail = (1f - c) * Math.max(0.25f, 1f - state.field_53449 / 40f);
		// flail falls to its 0.25 floor once death time reaches 30; for example, at death time 20
		// and c 0.5, it is 0.5 × 0.5 = 0.25. flap must run first so the lerps below start from its
		// wing values at c 0. Forearm and finger field_3675 start from 0 instead, since flap never
		// sets them.
		flap(age * 0.9f, 0.9f * flail);
		for (int s = 0; s < 2; s++) {
			int side = s == 0 ? -1 : 1;
			Wing w = wings[s];
			w.arm.field_3674 = class_3532.method_16439(c, w.arm.field_3674, side * 0.3f);
			w.arm.field_3675 = class_3532.method_16439(c, w.arm.field_3675, -side * 0.25f);
			w.forearm.field_3674 = class_3532.method_16439(c, w.forearm.field_3674, side * 0.25f);
			w.forearm.field_3675 = class_3532.method_16439(c, 0f, side * 0.35f);
			w.finger.field_3674 = class_3532.method_16439(c, w.finger.field_3674, side * 0.2f);
			w.finger.field_3675 = class_3532.method_16439(c, 0f, -side * 0.3f);
			legs[s].thigh.field_3654 = class_3532.method_16439(c, 1.25f, 0.4f);
			legs[s].shin.field_3654 = 0.8f;
			legs[s].foot.field_3654 = 0.6f;
		}
		neck.field_3654 = 0.35f + 0.55f * c; // the head goes limp
		head.field_3654 += 0.3f;
		head.field_3674 = 0.3f * c;
		jaw.field_3654 = 0.55f; // slack-jawed
		tail.field_3654 = 0.3f * c; // and trailing limp

	}

	private void flap(float phase, float amplitude) {
		// Wing beat: each segment lags a little behind the one before it.
		for (int s = 0; s < 2; s++) {
			int side = s == 0 ? -1 : 1;
			Wing w = wings[s];
			// The later segments lag the arm by 0.7 and 1.3 radians of phase. The +0.08 and -0.05
			// terms shift the arm and finger away from a zero centre.
			w.arm.field_3674 = -side * (class_3532.method_15374(phase) * 0.55f * amplitude + 0.08f);
			w.forearm.field_3674 = -side * class_3532.method_15374(phase - 0.7f) * 0.35f * amplitude;
			w.finger.field_3674 = -side * (class_3532.method_15374(phase - 1.3f) * 0.3f * amplitude - 0.05f);
			w.arm.field_3675 = -side * class_3532.method_15362(phase) * 0.12f * amplitude;
		}
		// Adding π puts the bob in opposite phase to the arm's sine term. Because this adds to
		// field_3656 rather than setting it, any earlier value is kept.
		body.field_3656 += class_3532.method_15374(phase + PI) * 0.8f * amplitude; // bob with the beat
		neck.field_3654 = class_3532.method_15374(phase + 0.5f) * 0.05f * amplitude;
	}

	private void hover(float age, float speed) {
		// Hovering: body upright, neck raised, wings sweeping back and forth, legs hanging.
		body.field_3654 = -0.85f;
		neck.field_3654 = 0.55f;
		head.field_3654 += 0.25f;
		float phase = age * speed;
		for (int s = 0; s < 2; s++) {
			int side = s == 0 ? -1 : 1;
			Wing w = wings[s];
			w.arm.field_3675 = -side * class_3532.method_15374(phase) * 0.55f;
			w.arm.field_3674 = -side * (class_3532.method_15362(phase) * 0.35f + 0.1f);
			w.forearm.field_3674 = -side * class_3532.method_15374(phase - 0.6f) * 0.3f;
			w.finger.field_3674 = -side * class_3532.method_15374(phase - 1.1f) * 0.25f;
			legs[s].thigh.field_3654 = 0.85f;
			legs[s].shin.field_3654 = 0.15f;
			legs[s].foot.field_3654 = 0.1f;
		}
		body.field_3656 += class_3532.method_15374(phase + PI) * 0.6f;
		tail.field_3654 = 0.5f;
	}

	private void dive(float age) {
		// Dive: wings swept back with the membranes folded in and only a slight tremble.
		for (int s = 0; s < 2; s++) {
			int side = s == 0 ? -1 : 1;
			Wing w = wings[s];
			w.arm.field_3675 = -side * 0.95f;
			w.arm.field_3674 = side * 0.12f;
			w.forearm.field_3675 = side * 0.55f;
			w.finger.field_3675 = -side * 0.7f;
			// Adding s offsets the two wings' tremble by one radian so that they do not move in
			// step.
			w.finger.field_3674 = side * class_3532.method_15374(age * 1.7f + s) * 0.04f; // slight tremble
			// fold is only called here and in perch, so flap and hover leave the membrane value as
			// it was last written.
			w.fold(0.55f);
		}
		neck.field_3654 = -0.1f;
		head.field_3654 += -0.1f;
		// This scales the idle tail flex set in method_2819 down to 30%.
		tail.field_3675 *= 0.3f;
	}

	private void perch(float age) {
		// Perched: body pitched up on the legs, wings folded back alongside it, slow breathing.
		float breathe = class_3532.method_15374(age * 0.06f);
		body.field_3654 = -0.72f;
		// Unlike flap and hover, this sets field_3656 outright, so the body rests at 11.9 and
		// breathes ±0.15.
		body.field_3656 = 11.9f + breathe * 0.15f;
		neck.field_3654 = 0.55f + breathe * 0.02f;
		head.field_3654 += 0.15f;
		tail.field_3654 = 0.75f;
		for (int s = 0; s < 2; s++) {
			int side = s == 0 ? -1 : 1;
			Wing w = wings[s];
			w.arm.field_3675 = -side * 1.05f;
			w.arm.field_3674 = side * 0.85f;
			// Setting field_3675 to about 2.55 on the forearm and -2.75 on the finger turns each
			// segment nearly back over its parent, stacking the spars along the arm.
			w.forearm.field_3675 = side * 2.55f; // forearm folded back along the arm
			w.forearm.field_3674 = -side * 0.15f;
			w.finger.field_3675 = -side * 2.75f; // finger folded forward again
			w.finger.field_3674 = side * 0.25f;
			w.fold(0.28f); // the membrane furls to the spars
			legs[s].thigh.field_3654 = 0.72f;
			legs[s].shin.field_3654 = 0f;
			legs[s].foot.field_3654 = 0f;
		}
	}
}

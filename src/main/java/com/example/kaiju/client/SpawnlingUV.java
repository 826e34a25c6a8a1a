package com.example.kaiju.client;

/**
 * UV plan for the spawnling sheet {@code textures/entity/spawnling.png}
 * (128×64). Each material is one rectangle on the sheet; left and right
 * legs share the same materials.
 */
final class SpawnlingUV {
	private SpawnlingUV() {}

	/**
	 * Must match the PNG's real size. Both values are also passed to method_32110 when the model
	 * is built.
	 */
	static final int TEXTURE_WIDTH = 128;
	static final int TEXTURE_HEIGHT = 64;

	/** Chitin skin (0,0). Covers the thorax, abdomen rings, head and both
	 * leg segments. */
	static final Sculpt.Material SP_SKIN = new Sculpt.Material(0, 0, 64, 32);
	/** Carapace plates on thorax, abdomen and head (64,0). */
	static final Sculpt.Material SP_PLATE = new Sculpt.Material(64, 0, 64, 32);
	/** Belly of the thorax and abdomen rings (0,32). */
	static final Sculpt.Material SP_BELLY = new Sculpt.Material(0, 32, 32, 16);
	/** Dorsal spines (32,32). */
	static final Sculpt.Material SP_SPINE = new Sculpt.Material(32, 32, 32, 16);
	/** Mandibles, leg claw tips and the tail sting (64,32). */
	static final Sculpt.Material SP_CLAW = new Sculpt.Material(64, 32, 32, 16);
	/** Eyes (96,32) and mouth (112,32). */
	static final Sculpt.Material SP_EYE = new Sculpt.Material(96, 32, 16, 16);
	/**
	 * The second row ends exactly at the sheet edge (112 + 16 = 128). Rows 48 to 63 carry no
	 * material.
	 */
	static final Sculpt.Material SP_MOUTH = new Sculpt.Material(112, 32, 16, 16);
}

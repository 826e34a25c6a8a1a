package com.example.kaiju.client;

import net.minecraft.class_10042;

/**
 * Extra fields are filled by SpawnlingRenderer each frame and read by SpawnlingModel.
 */
public class SpawnlingRenderState extends class_10042 {
	public float attack;  // 0..1 strike progress
	public float airborne; // 1 when off the ground, not climbing and not in water, else 0
	public float climb;    // 0..1 — scrambling up a wall
}

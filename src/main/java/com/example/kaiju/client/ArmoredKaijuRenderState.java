package com.example.kaiju.client;

import net.minecraft.class_10042;

/** Extra per-frame render inputs for the armored kaiju, filled in by {@link ArmoredKaijuRenderer}. */
public class ArmoredKaijuRenderState extends class_10042 {
    /** The entity's current attack id. */
    public int attack;
    /** Ticks since the current attack began, including the partial tick. */
    public float attackTicks;
    /** Whether the entity is sleeping. */
    public boolean sleeping;
}

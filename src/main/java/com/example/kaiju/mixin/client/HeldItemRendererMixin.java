package com.example.kaiju.mixin.client;

import com.example.kaiju.Kaiju;
import com.example.kaiju.client.KaijuFirstPerson;

import net.minecraft.class_11659;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Draws the kaiju's clawed arms in place of the vanilla hands.
@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
    @Inject(method = "method_22976", at = @At("HEAD"), cancellable = true)
    private void kaiju$renderArms(float tickDelta, class_4587 matrices, class_11659 queue,
                                  class_746 player, int light, CallbackInfo ci) {
        if (Kaiju.isTransformed(player)) {
            KaijuFirstPerson.render(player, tickDelta, matrices, queue, light);
            ci.cancel();
        }
    }
}

/*
 * Registers the single custom mob effect, which the potion register refers to.
 */
package net.mcreator.bloxfruits.init;

import net.mcreator.bloxfruits.potion.X2HPBOOSTMobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BloxfruitsModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "bloxfruits");
	/**
	 * The potion register passes this holder, not the effect object, to MobEffectInstance, so the
	 * effect is reached through the registry.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> X_2_HPBOOST = REGISTRY.register("x_2_hpboost", X2HPBOOSTMobEffect::new);
}

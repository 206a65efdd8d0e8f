/*
 * Registers four potions, each built lazily from effect instances. The arguments of each instance
 * are the effect, the duration in ticks, the amplifier, the ambient flag and the visible flag.
 */
package net.mcreator.bloxfruits.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BloxfruitsModPotions {
	public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(Registries.POTION, "bloxfruits");
	/**
	 * At 20 ticks per second, 3600 ticks is three minutes. Amplifier 4 shows as level V, because
	 * levels count from 0. INSTANT_DAMAGE is an instant effect, so it applies once whatever its
	 * duration.
	 */
	public static final DeferredHolder<Potion, Potion> VENOM = REGISTRY.register("venom",
			() -> new Potion("venom", new MobEffectInstance(MobEffects.INSTANT_DAMAGE, 3600, 4, false, true), new MobEffectInstance(MobEffects.HUNGER, 3600, 4, false, true),
					new MobEffectInstance(MobEffects.BLINDNESS, 3600, 4, false, true), new MobEffectInstance(MobEffects.POISON, 3600, 4, false, true),
					new MobEffectInstance(MobEffects.WITHER, 3600, 4, false, true), new MobEffectInstance(MobEffects.NIGHT_VISION, 3600, 0, false, true)));
	/**
	 * 9000 ticks is 7.5 minutes. HEALTH_BOOST at amplifier 1 is level II.
	 */
	public static final DeferredHolder<Potion, Potion> HP = REGISTRY.register("hp", () -> new Potion("hp", new MobEffectInstance(MobEffects.HEALTH_BOOST, 9000, 1, false, true)));
	/**
	 * Combines the custom effect, passed as its holder, with HEALTH_BOOST at amplifier 4. Both
	 * last 10900 ticks, which is 545 seconds, or 9 minutes 5 seconds.
	 */
	public static final DeferredHolder<Potion, Potion> GAME_PASS_X_2_H_PBOOST = REGISTRY.register("game_pass_x_2_h_pboost",
			() -> new Potion("game_pass_x_2_h_pboost", new MobEffectInstance(BloxfruitsModMobEffects.X_2_HPBOOST, 10900, 4, false, true),
					new MobEffectInstance(MobEffects.HEALTH_BOOST, 10900, 4, false, true)));
	/**
	 * 10600 ticks is 530 seconds, or 8 minutes 50 seconds. Amplifier 3 is level IV for both jump
	 * boost and speed.
	 */
	public static final DeferredHolder<Potion, Potion> GAME_PASS_X_2_SPEED = REGISTRY.register("game_pass_x_2_speed",
			() -> new Potion("game_pass_x_2_speed", new MobEffectInstance(MobEffects.JUMP_BOOST, 10600, 3, false, true), new MobEffectInstance(MobEffects.SPEED, 10600, 3, false, true)));
}

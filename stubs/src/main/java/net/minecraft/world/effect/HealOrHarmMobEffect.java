// Stand-in for Minecraft's instant health / instant damage effect.
package net.minecraft.world.effect;

import org.jspecify.annotations.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

class HealOrHarmMobEffect extends InstantenousMobEffect {
	private final boolean isHarm;

	public HealOrHarmMobEffect(MobEffectCategory category, int color, boolean isHarm) {
		super(category, color);
		this.isHarm = isHarm;
	}

	@Override
	public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
		applyInstantenousEffect(level, null, null, entity, amplifier, 1.0);
		return true;
	}

	/**
	 * Heals 4 or hurts 6 by magic, doubled for each level above I, scaled by the health share.
	 */
	@Override
	public void applyInstantenousEffect(ServerLevel level, @Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entity, int amplifier, double health) {
		if (this.isHarm)
			entity.hurt(entity.damageSources().magic(), (int) (health * (6 << amplifier) + 0.5));
		else
			entity.heal((int) (health * (4 << amplifier) + 0.5));
	}
}

// Stand-in for Minecraft's poison effect: one magic damage every 25 ticks (halved per level), never below one health.
package net.minecraft.world.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class PoisonMobEffect extends MobEffect {
	protected PoisonMobEffect(MobEffectCategory category, int color) {
		super(category, color);
	}

	@Override
	public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
		if (entity.getHealth() > 1.0F)
			entity.hurt(entity.damageSources().magic(), 1.0F);
		return true;
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		int interval = 25 >> amplifier;
		return interval <= 0 || duration % interval == 0;
	}
}

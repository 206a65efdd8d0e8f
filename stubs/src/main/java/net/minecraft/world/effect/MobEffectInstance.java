// Stand-in for Minecraft's effect instance: effect, duration in ticks and amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration;
	private final int amplifier;
	private final boolean ambient;
	private final boolean visible;

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
	}

	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier, other.ambient, other.visible);
	}

	public Holder<MobEffect> getEffect() {
		return this.effect;
	}

	public int getDuration() {
		return this.duration;
	}

	public int getAmplifier() {
		return this.amplifier;
	}

	/**
	 * Counts the duration down one tick; false once it has run out.
	 */
	public boolean tick() {
		return --this.duration > 0;
	}

	/**
	 * On the server: the effect acts on the entity on its ticks, then the duration counts down.
	 */
	public boolean tickServer(ServerLevel level, LivingEntity entity) {
		if (this.effect.value().shouldApplyEffectTickThisTick(this.duration, this.amplifier) && !this.effect.value().applyEffectTick(level, entity, this.amplifier))
			return false;
		return tick();
	}

	@Override
	public String toString() {
		return this.effect.unwrapKey().map(k -> k.location().toString()).orElse("?") + " x" + (this.amplifier + 1) + ", Duration: " + this.duration;
	}
}

// Stand-in for Minecraft's damage source factory of a level.
package net.minecraft.world.damagesource;

import org.jspecify.annotations.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	public DamageSource source(ResourceKey<DamageType> type, @Nullable Entity entity) {
		return new DamageSource(type, entity);
	}

	public DamageSource generic() {
		return source(DamageTypes.GENERIC, null);
	}

	public DamageSource magic() {
		return source(DamageTypes.MAGIC, null);
	}

	public DamageSource drown() {
		return source(DamageTypes.DROWN, null);
	}

	public DamageSource fall() {
		return source(DamageTypes.FALL, null);
	}

	public DamageSource onFire() {
		return source(DamageTypes.ON_FIRE, null);
	}

	public DamageSource wither() {
		return source(DamageTypes.WITHER, null);
	}

	public DamageSource lightningBolt() {
		return source(DamageTypes.LIGHTNING_BOLT, null);
	}

	public DamageSource explosion(@Nullable Entity cause) {
		return source(DamageTypes.EXPLOSION, cause);
	}

	public DamageSource playerAttack(Player player) {
		return source(DamageTypes.PLAYER_ATTACK, player);
	}
}

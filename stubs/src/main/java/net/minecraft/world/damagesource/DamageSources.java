// Stand-in for Minecraft's damage source factory of a level.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	public DamageSource source(ResourceKey<DamageType> type) {
		return new DamageSource(type);
	}

	public DamageSource generic() {
		return source(DamageTypes.GENERIC);
	}

	public DamageSource magic() {
		return source(DamageTypes.MAGIC);
	}

	public DamageSource drown() {
		return source(DamageTypes.DROWN);
	}

	public DamageSource onFire() {
		return source(DamageTypes.ON_FIRE);
	}

	public DamageSource wither() {
		return source(DamageTypes.WITHER);
	}

	public DamageSource lightningBolt() {
		return source(DamageTypes.LIGHTNING_BOLT);
	}

	/**
	 * The player is ignored, so the source names no attacker, unlike the game's, which records the
	 * player as its cause.
	 */
	public DamageSource playerAttack(Player player) {
		return source(DamageTypes.PLAYER_ATTACK);
	}
}

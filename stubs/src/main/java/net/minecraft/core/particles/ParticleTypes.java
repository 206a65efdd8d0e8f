// Stand-in for Minecraft's vanilla particle types.
package net.minecraft.core.particles;

/**
 * Each type here is only its id string and is registered nowhere; Minecraft registers its particle
 * types in a particle type registry and builds a simple type from an overrideLimiter flag, not
 * from a name.
 */
public class ParticleTypes {
	public static final SimpleParticleType ANGRY_VILLAGER = new SimpleParticleType("minecraft:angry_villager");
	public static final SimpleParticleType CLOUD = new SimpleParticleType("minecraft:cloud");
	public static final SimpleParticleType CRIT = new SimpleParticleType("minecraft:crit");
	public static final SimpleParticleType ELECTRIC_SPARK = new SimpleParticleType("minecraft:electric_spark");
	public static final SimpleParticleType ENCHANT = new SimpleParticleType("minecraft:enchant");
	public static final SimpleParticleType END_ROD = new SimpleParticleType("minecraft:end_rod");
	public static final SimpleParticleType EXPLOSION = new SimpleParticleType("minecraft:explosion");
	public static final SimpleParticleType EXPLOSION_EMITTER = new SimpleParticleType("minecraft:explosion_emitter");
	public static final SimpleParticleType FALLING_HONEY = new SimpleParticleType("minecraft:falling_honey");
	public static final SimpleParticleType FALLING_LAVA = new SimpleParticleType("minecraft:falling_lava");
	public static final SimpleParticleType FALLING_WATER = new SimpleParticleType("minecraft:falling_water");
	public static final SimpleParticleType FIREWORK = new SimpleParticleType("minecraft:firework");
	public static final SimpleParticleType FLAME = new SimpleParticleType("minecraft:flame");
	public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType("minecraft:happy_villager");
	public static final SimpleParticleType HEART = new SimpleParticleType("minecraft:heart");
	public static final SimpleParticleType ITEM_SLIME = new SimpleParticleType("minecraft:item_slime");
	public static final SimpleParticleType ITEM_SNOWBALL = new SimpleParticleType("minecraft:item_snowball");
	public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType("minecraft:large_smoke");
	public static final SimpleParticleType LAVA = new SimpleParticleType("minecraft:lava");
	public static final SimpleParticleType NOTE = new SimpleParticleType("minecraft:note");
	public static final SimpleParticleType PORTAL = new SimpleParticleType("minecraft:portal");
	public static final SimpleParticleType REVERSE_PORTAL = new SimpleParticleType("minecraft:reverse_portal");
	public static final SimpleParticleType SCULK_CHARGE_POP = new SimpleParticleType("minecraft:sculk_charge_pop");
	public static final SimpleParticleType SCULK_SOUL = new SimpleParticleType("minecraft:sculk_soul");
	public static final SimpleParticleType SMALL_FLAME = new SimpleParticleType("minecraft:small_flame");
	public static final SimpleParticleType SMOKE = new SimpleParticleType("minecraft:smoke");
	public static final SimpleParticleType SNEEZE = new SimpleParticleType("minecraft:sneeze");
	public static final SimpleParticleType SNOWFLAKE = new SimpleParticleType("minecraft:snowflake");
	public static final SimpleParticleType SONIC_BOOM = new SimpleParticleType("minecraft:sonic_boom");
	public static final SimpleParticleType SOUL = new SimpleParticleType("minecraft:soul");
	public static final SimpleParticleType SOUL_FIRE_FLAME = new SimpleParticleType("minecraft:soul_fire_flame");
	public static final SimpleParticleType SQUID_INK = new SimpleParticleType("minecraft:squid_ink");
	public static final SimpleParticleType SWEEP_ATTACK = new SimpleParticleType("minecraft:sweep_attack");
	public static final SimpleParticleType WHITE_ASH = new SimpleParticleType("minecraft:white_ash");
	public static final SimpleParticleType WITCH = new SimpleParticleType("minecraft:witch");
}

/*
 * A melee weapon that, on each hit, deals extra magic damage, applies poison, wither and nausea,
 * and bursts particles and sounds on the target. A static per-player tick handler finds any
 * server-side player holding it in either hand. For that player it draws five particle patterns on
 * staggered tick intervals and, every 20 ticks, poisons other living entities near them. The
 * render helpers share only the player's position and the game tick. The tick sets each pattern's
 * rotation and height, so successive calls animate.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class Venom1Item extends Item {
	/**
	 * Durability 99999, mining speed 4, no extra attack damage from the material, enchantment
	 * value 2, repaired with items in the named item tag.
	 */
	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(
			BlockTags.INCORRECT_FOR_STONE_TOOL,
			99999,
			4.0f,
			0f,
			2,
			TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:venom_1_repair_items")));

	/**
	 * Packed 0xRRGGBB values handed to DustParticleOptions as the dust tint.
	 */
	private static final int COLOR_VENOM_GREEN = 0x39FF14;
	private static final int COLOR_VENOM_DARK = 0x0B3D0B;
	private static final int COLOR_VENOM_PURPLE = 0x9D4EDD;
	private static final int COLOR_VENOM_SLIME = 0x5CE65C;
	private static final int COLOR_VENOM_BLACK = 0x14241A;

	/**
	 * Durations are in ticks at 20 per second, so 120 is six seconds; amplifier 2 is poison level
	 * III.
	 */
	private static final int POISON_DURATION = 120;
	private static final int POISON_AMPLIFIER = 2;
	private static final int WITHER_DURATION = 80;
	private static final int WITHER_AMPLIFIER = 0;
	private static final int NAUSEA_DURATION = 160;
	private static final float HIT_BONUS_DAMAGE = 5.0f;
	/**
	 * Used both as the half-width of the poison box and as the outer reach of the floor veins and
	 * toxic ring, so changing it resizes the effect area and its visuals together.
	 */
	private static final double AURA_RADIUS = 4.0;
	private static final int AURA_POISON_DURATION = 60;
	private static final int AURA_POISON_AMPLIFIER = 0;

	public Venom1Item(Item.Properties properties) {
		// The 155 is the sword's attack damage and -3 the attack speed modifier, which against the
		// player's base speed of 4 leaves about one full-strength swing per second.
		super(properties.sword(TOOL_MATERIAL, 155.0f, -3.0f));
	}

	@Override
	public boolean isFoil(ItemStack stack) {
		return true;
	}

	@Override
	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// Damage, effects, particles and sounds all go through the ServerLevel, so the client-side
		// call does nothing.
		if (!(attacker.level() instanceof ServerLevel server))
			return;

		double tx = target.getX();
		// Aims every burst at the target's mid-height rather than its feet.
		double ty = target.getY() + target.getBbHeight() * 0.5;
		double tz = target.getZ();

		// The melee hit has just started the target's invulnerability frames; clearing them lets
		// the extra 5 magic damage land in full instead of being reduced or dropped.
		target.invulnerableTime = 0;
		target.hurt(server.damageSources().magic(), HIT_BONUS_DAMAGE);
		target.addEffect(new MobEffectInstance(MobEffects.POISON, POISON_DURATION, POISON_AMPLIFIER));
		target.addEffect(new MobEffectInstance(MobEffects.WITHER, WITHER_DURATION, WITHER_AMPLIFIER));
		target.addEffect(new MobEffectInstance(MobEffects.NAUSEA, NAUSEA_DURATION, 0));

		// Each call spreads its count of particles within the given x/y/z offsets around the
		// target, at the last value's speed; the eight layers send 136 particles per hit.
		server.sendParticles(new DustParticleOptions(COLOR_VENOM_GREEN, 1.8f), tx, ty, tz, 40, 0.5, 0.6, 0.5, 0.05);
		server.sendParticles(new DustParticleOptions(COLOR_VENOM_DARK, 1.5f), tx, ty, tz, 25, 0.6, 0.7, 0.6, 0.02);
		server.sendParticles(new DustParticleOptions(COLOR_VENOM_PURPLE, 1.3f), tx, ty, tz, 20, 0.4, 0.5, 0.4, 0.03);
		server.sendParticles(new DustParticleOptions(COLOR_VENOM_SLIME, 1.1f), tx, ty, tz, 15, 0.3, 0.3, 0.3, 0.02);
		server.sendParticles(ParticleTypes.ITEM_SLIME, tx, ty, tz, 12, 0.3, 0.4, 0.3, 0.1);
		server.sendParticles(ParticleTypes.SNEEZE, tx, ty, tz, 8, 0.3, 0.3, 0.3, 0.05);
		server.sendParticles(ParticleTypes.WITCH, tx, ty, tz, 10, 0.4, 0.5, 0.4, 0.05);
		server.sendParticles(ParticleTypes.SQUID_INK, tx, ty, tz, 6, 0.3, 0.4, 0.3, 0.05);

		// A null player makes each sound play for every nearby player, the attacker included.
		server.playSound(null, target.blockPosition(), SoundEvents.SLIME_ATTACK, SoundSource.PLAYERS, 0.9f, 0.6f);
		server.playSound(null, target.blockPosition(), SoundEvents.SPIDER_HURT, SoundSource.PLAYERS, 0.7f, 1.4f);
		server.playSound(null, target.blockPosition(), SoundEvents.HONEY_BLOCK_SLIDE, SoundSource.PLAYERS, 0.6f, 0.5f);
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		if (player.level().isClientSide())
			return;
		if (!(player.level() instanceof ServerLevel server))
			return;

		// Checks the item type only, so any stack of this item in either hand turns on the aura.
		boolean holding = player.getMainHandItem().getItem() instanceof Venom1Item
				|| player.getOffhandItem().getItem() instanceof Venom1Item;
		if (!holding)
			return;

		// Game time drives every cadence, and the intervals 2, 3, 4, 5 and 20 overlap only now and
		// then. Tick 60, for example, is divisible by all of them, so it runs every pattern and
		// the poison pulse at once.
		long tick = server.getGameTime();
		double cx = player.getX();
		double cy = player.getY();
		double cz = player.getZ();

		if (tick % 2 == 0)
			renderFumes(server, cx, cy, cz, tick);
		if (tick % 3 == 0)
			renderDrips(server, cx, cy, cz, tick);
		if (tick % 4 == 0)
			renderBubbles(server, cx, cy, cz, tick);
		if (tick % 5 == 0)
			renderFloorVeins(server, cx, cy, cz, tick);
		if (tick % 3 == 0)
			renderToxicRing(server, cx, cy, cz, tick);

		// Once per second, poison every other living entity within the aura
		if (tick % 20 == 0) {
			// The area is an axis-aligned box 8 blocks wide and 3 tall, from one block below the
			// player's feet to two above. Its corners therefore reach about 5.66 blocks
			// horizontally, past the drawn ring.
			for (LivingEntity victim : server.getEntitiesOfClass(LivingEntity.class, new AABB(cx - AURA_RADIUS, cy - 1, cz - AURA_RADIUS, cx + AURA_RADIUS, cy + 2, cz + AURA_RADIUS))) {
				if (victim == player)
					continue;
				// Non-ambient and visible. A 60-tick poison renewed every 20 ticks stays on while
				// a victim is in range and wears off within three seconds of leaving.
				victim.addEffect(new MobEffectInstance(MobEffects.POISON, AURA_POISON_DURATION, AURA_POISON_AMPLIFIER, false, true));
			}
		}
	}

	/**
	 * Eight dust puffs at radii 0.8, 1.2 or 1.6 (by i mod 3) circle the player at 0.1 radians per
	 * tick, alternating green and purple. Each climbs from 0.3 to 2.8 above the feet and wraps
	 * back down.
	 */
	private static void renderFumes(ServerLevel server, double cx, double cy, double cz, long tick) {
		for (int i = 0; i < 8; i++) {
			double angle = (Math.PI * 2 * i / 8.0) + tick * 0.1;
			double r = 0.8 + (i % 3) * 0.4;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			double y = cy + 0.3 + ((tick * 0.15 + i) % 2.5);
			int color = (i % 2 == 0) ? COLOR_VENOM_GREEN : COLOR_VENOM_PURPLE;
			// The puff shrinks as it rises: at 0.3 up the scale is 1.24, and at 2.8 up it is 0.74,
			// and the max keeps it from going under 0.7.
			float scale = (float) (1.3 - (y - cy) * 0.2);
			server.sendParticles(new DustParticleOptions(color, Math.max(0.7f, scale)), x, y, z, 1, 0.02, 0.05, 0.02, 0.01);
		}
	}

	/**
	 * Six slime drops on radii 1.2 and 1.7 turn 0.15 radians per tick. Each falls from 2 blocks
	 * above the feet toward the ground and wraps back up. The even-indexed ones add a falling
	 * honey particle.
	 */
	private static void renderDrips(ServerLevel server, double cx, double cy, double cz, long tick) {
		for (int i = 0; i < 6; i++) {
			double angle = (Math.PI * 2 * i / 6.0) + tick * 0.15;
			double r = 1.2 + (i % 2) * 0.5;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			double y = cy + 2.0 - ((tick * 0.2 + i) % 2.0);
			server.sendParticles(new DustParticleOptions(COLOR_VENOM_SLIME, 1.1f), x, y, z, 1, 0, 0, 0, 0);
			if (i % 2 == 0) {
				server.sendParticles(ParticleTypes.FALLING_HONEY, x, y, z, 1, 0, 0, 0, 0);
			}
		}
	}

	/**
	 * Five dark bubbles turn the other way, since the tick term is subtracted. They sit on radii
	 * 1.5 and 2.2 and bob 0.5 up and down around one block above the feet, with witch sparks on
	 * the even ones.
	 */
	private static void renderBubbles(ServerLevel server, double cx, double cy, double cz, long tick) {
		for (int i = 0; i < 5; i++) {
			double angle = (Math.PI * 2 * i / 5.0) - tick * 0.08;
			double r = 1.5 + (i % 2) * 0.7;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			double y = cy + 1.0 + Math.sin(tick * 0.1 + i) * 0.5;
			server.sendParticles(new DustParticleOptions(COLOR_VENOM_DARK, 1.4f), x, y, z, 1, 0, 0, 0, 0);
			if (i % 2 == 0) {
				server.sendParticles(ParticleTypes.WITCH, x, y, z, 1, 0, 0, 0, 0.01);
			}
		}
	}

	/**
	 * Four spiral arms lie just above the floor, eight points each from d 0.5 to 4.0 in exact 0.5
	 * steps, for 32 particles. Each point twists 0.3 radians per block of distance. Points past
	 * 2.8 blocks (d 3.0, 3.5 and 4.0) turn purple, and the scale tapers from 1.14 at d 0.5 to 0.7
	 * at the rim.
	 */
	private static void renderFloorVeins(ServerLevel server, double cx, double cy, double cz, long tick) {
		int veins = 4;
		for (int v = 0; v < veins; v++) {
			double baseAngle = (Math.PI * 2 * v / veins) + tick * 0.04;
			for (double d = 0.5; d <= AURA_RADIUS; d += 0.5) {
				double angle = baseAngle + d * 0.3;
				double x = cx + Math.cos(angle) * d;
				double z = cz + Math.sin(angle) * d;
				int color = (d > AURA_RADIUS * 0.7) ? COLOR_VENOM_PURPLE : COLOR_VENOM_GREEN;
				float scale = (float) (1.2 - d / AURA_RADIUS * 0.5);
				server.sendParticles(new DustParticleOptions(color, Math.max(0.7f, scale)), x, cy + 0.08, z, 1, 0, 0, 0, 0);
			}
		}
	}

	/**
	 * Forty points lie on a circle exactly AURA_RADIUS out and rotate 0.05 radians per tick, with
	 * a height ripple of ±0.1. Every third point, 14 of the 40, is purple and the rest dark.
	 */
	private static void renderToxicRing(ServerLevel server, double cx, double cy, double cz, long tick) {
		int points = 40;
		double phase = tick * 0.05;
		for (int i = 0; i < points; i++) {
			double angle = (Math.PI * 2 * i / points) + phase;
			double x = cx + AURA_RADIUS * Math.cos(angle);
			double z = cz + AURA_RADIUS * Math.sin(angle);
			double y = cy + 0.08 + Math.sin(tick * 0.12 + i * 0.4) * 0.1;
			int color = (i % 3 == 0) ? COLOR_VENOM_PURPLE : COLOR_VENOM_DARK;
			server.sendParticles(new DustParticleOptions(color, 1.3f), x, y, z, 1, 0, 0, 0, 0);
		}
	}
}

package net.mcreator.bloxfruits.item;

import java.util.List;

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

/**
 * Custom sword with a "black + white duality" particle show.
 *
 * Passive: two swirling orbs circle the wielder (one black, one white),
 *          plus floating souls, a ground ring and a thin shadow mist.
 * Attack:  On hit, releases rings of alternating black/white particles,
 *          a sculk-shriek resonance and a burst at the target.
 *          Also deals AoE damage + slowness to entities around the target.
 */
@EventBusSubscriber(modid = "bloxfruits")
public class Sword1Item extends Item {
	/**
	 * Durability 99999 with enchantability 2; the repair items come from the item tag named here,
	 * so repair material is changed by editing that tag rather than this class.
	 */
	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(BlockTags.INCORRECT_FOR_STONE_TOOL, 99999, 4f, 0f, 2,
			TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:sword_1_repair_items")));

	/**
	 * Cleave area is a cube, not a sphere: a zero-size box at the target's feet inflated by 3.5
	 * spans 7×7×7 blocks, so corners reach about 6 blocks diagonally.
	 */
	private static final double CLEAVE_RADIUS = 3.5;
	private static final float CLEAVE_DAMAGE = 12f;
	private static final int SLOWNESS_SECONDS = 3;

	// Palette
	private static final int COLOR_BLACK_DEEP    = 0x050008;
	private static final int COLOR_BLACK         = 0x1A0F22;
	private static final int COLOR_BLACK_SOFT    = 0x2E1F3A;
	private static final int COLOR_WHITE         = 0xFFFFFF;
	private static final int COLOR_WHITE_SOFT    = 0xEEEEEE;
	private static final int COLOR_WHITE_PALE    = 0xDDDDDD;
	private static final int COLOR_SPIRIT        = 0x8B7AB8;
	private static final int COLOR_SPIRIT_DEEP   = 0x5B3E7A;

	public Sword1Item(Item.Properties properties) {
		// The -2.4 attack speed offsets the player's base of 4, giving 1.6 swings per second.
		super(properties.sword(TOOL_MATERIAL, 245f, -2.4f));
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		// Every stack of this item always shows the enchantment glint, enchanted or not.
		return true;
	}

	@Override
	public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// Damage, effects and particles must only happen on the server; on the client this returns
		// before anything is applied.
		if (!(sourceentity.level() instanceof ServerLevel server)) return;

		double tx = entity.getX();
		// Effects centre on mid-height of the target's hitbox, not its feet.
		double ty = entity.getY() + entity.getBbHeight() * 0.5;
		double tz = entity.getZ();

		// AoE cleave
		List<LivingEntity> nearby = server.getEntitiesOfClass(LivingEntity.class,
				new AABB(entity.position(), entity.position()).inflate(CLEAVE_RADIUS),
				e -> e != sourceentity && e != entity);
		// Every other living entity in the box is hit, including other players and tamed animals.
		// Only the wielder and the primary target are excluded, so the target is never hit twice
		// by one swing.
		for (LivingEntity other : nearby) {
			other.hurt(server.damageSources().magic(), CLEAVE_DAMAGE);
			// 3 s × 20 ticks = 60 ticks; amplifier 1 is Slowness II.
			other.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SLOWNESS_SECONDS * 20, 1));
		}

		// Primary black burst
		server.sendParticles(new DustParticleOptions(COLOR_BLACK_DEEP, 2.2f),
				tx, ty, tz, 30, 0.5, 0.5, 0.5, 0.05);
		server.sendParticles(new DustParticleOptions(COLOR_BLACK, 1.8f),
				tx, ty, tz, 20, 0.4, 0.4, 0.4, 0.03);
		server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.9f),
				tx, ty, tz, 15, 0.3, 0.3, 0.3, 0.02);
		server.sendParticles(ParticleTypes.SWEEP_ATTACK,
				tx, ty, tz, 3, 0.4, 0.3, 0.4, 0.0);
		// Soul wisps
		server.sendParticles(ParticleTypes.SOUL,
				tx, ty, tz, 8, 0.4, 0.5, 0.4, 0.05);
		server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
				tx, ty, tz, 6, 0.3, 0.4, 0.3, 0.03);
		server.sendParticles(ParticleTypes.SCULK_SOUL,
				tx, ty, tz, 4, 0.3, 0.4, 0.3, 0.03);
		// Spirit glow at impact
		server.sendParticles(new DustParticleOptions(COLOR_SPIRIT, 1.4f),
				tx, ty, tz, 10, 0.5, 0.5, 0.5, 0.03);
		server.sendParticles(new DustParticleOptions(COLOR_SPIRIT_DEEP, 1.2f),
				tx, ty, tz, 6, 0.6, 0.6, 0.6, 0.02);

		// Three rings of growing radius around the target
		for (int ringR = 1; ringR <= 3; ringR++) {
			// Radii 0.7, 1.4 and 2.1 blocks get 28, 36 and 44 points. Every count is even, so the
			// white/black alternation also holds where the ring wraps from the last point back to
			// the first.
			int points = 20 + ringR * 8;
			for (int i = 0; i < points; i++) {
				double angle = 2 * Math.PI * i / points;
				double px = tx + Math.cos(angle) * ringR * 0.7;
				double pz = tz + Math.sin(angle) * ringR * 0.7;
				// Alternate white and black around the ring
				int color = (i % 2 == 0) ? COLOR_WHITE : COLOR_BLACK_DEEP;
				server.sendParticles(new DustParticleOptions(color, 1.3f),
						px, ty, pz, 1, 0.0, 0.0, 0.0, 0.0);
			}
		}

		// Audio — hollow shriek + soul underneath (black-side resonance)
		server.playSound(null, entity.blockPosition(),
				SoundEvents.SCULK_SHRIEKER_SHRIEK, SoundSource.PLAYERS, 0.7f, 0.6f);
		// SOUL_ESCAPE is a registry holder and needs value(); the other two are plain sound
		// events. A null player means everyone nearby hears it, the attacker included.
		server.playSound(null, entity.blockPosition(),
				SoundEvents.SOUL_ESCAPE.value(), SoundSource.PLAYERS, 1f, 1.2f);
		server.playSound(null, entity.blockPosition(),
				SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.9f, 0.8f);
	}

	// ---------------------------------------------------------------------------
	// Passive particle field — two orbiting spheres of opposing color
	// ---------------------------------------------------------------------------
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// The handler is static and fires for every player on both sides each tick; effects are
		// only sent from the server.
		if (player.level().isClientSide()) return;
		if (!(player.level() instanceof ServerLevel server)) return;

		// Only show when holding the sword in either hand
		boolean holding = player.getMainHandItem().getItem() instanceof Sword1Item
				|| player.getOffhandItem().getItem() instanceof Sword1Item;
		// With the sword in neither hand, nothing is drawn.
		if (!holding) return;

		// World game time is shared, so all wielders' effects run in phase. Cadence: orbits every
		// 2 ticks, mist 4, ground ring 5, souls 6, head puff 8.
		long tick = server.getGameTime();
		double cx = player.getX();
		double cy = player.getY();
		double cz = player.getZ();

		// === Orb orbits ===
		if (tick % 2 == 0) {
			renderOrbits(server, cx, cy, cz, tick);
		}

		// === Rising floating soul particles ===
		if (tick % 6 == 0) {
			renderFloatingSouls(server, cx, cy, cz, tick);
		}

		// === Slow-spinning ground rune ===
		if (tick % 5 == 0) {
			// Lifted 0.05 so the ring sits just above the block surface rather than inside it.
			renderGroundRing(server, cx, cy + 0.05, cz, tick);
		}

		// === Dim black mist around body ===
		if (tick % 4 == 0) {
			renderShadowMist(server, cx, cy, cz, tick);
		}

		// === Occasional soul puff above head ===
		if (tick % 8 == 0) {
			server.sendParticles(ParticleTypes.SOUL,
					cx, cy + 1.2, cz, 2, 0.5, 0.5, 0.5, 0.02);
			server.sendParticles(ParticleTypes.SCULK_SOUL,
					cx, cy + 1.0, cz, 1, 0.4, 0.4, 0.4, 0.01);
		}
	}

	/** Two orbs circle the wielder — an inner white orb and an outer black orb. */
	private static void renderOrbits(ServerLevel server, double cx, double cy, double cz, long tick) {
		// 0.25 rad per tick, drawn every 2 ticks, is about 25 ticks per lap.
		double a1 = tick * 0.25;
		double r1 = 0.85;
		double x1 = cx + Math.cos(a1) * r1;
		double z1 = cz + Math.sin(a1) * r1;
		double y1 = cy + 1.3 + Math.sin(tick * 0.15) * 0.2;
		server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.3f),
				x1, y1, z1, 1, 0.0, 0.0, 0.0, 0.0);
		// white orb trail
		server.sendParticles(new DustParticleOptions(COLOR_WHITE_SOFT, 1.0f),
				x1, y1 + 0.15, z1, 1, 0.0, 0.0, 0.0, 0.0);

		// Since a1 + a2 = π, the black orb's x mirrors the white orb's x about the wielder while z
		// keeps the same sign. The orbs pass each other twice per lap.
		double a2 = -tick * 0.25 + Math.PI;
		double r2 = 1.0;
		double x2 = cx + Math.cos(a2) * r2;
		double z2 = cz + Math.sin(a2) * r2;
		double y2 = cy + 0.7 - Math.sin(tick * 0.18) * 0.2;
		server.sendParticles(new DustParticleOptions(COLOR_BLACK_DEEP, 1.3f),
				x2, y2, z2, 1, 0.0, 0.0, 0.0, 0.0);
		// black orb trail
		server.sendParticles(new DustParticleOptions(COLOR_BLACK_SOFT, 1.0f),
				x2, y2 + 0.15, z2, 1, 0.0, 0.0, 0.0, 0.0);
	}

	/** Small souls float upward around the wielder. */
	private static void renderFloatingSouls(ServerLevel server, double cx, double cy, double cz, long tick) {
		int count = 4;
		for (int i = 0; i < count; i++) {
			// Four souls sit 90° apart at radii alternating 1.5 and 1.9.
			double angle = (2 * Math.PI * i / count) + tick * 0.06;
			double r = 1.5 + (i % 2) * 0.4;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			// Sawtooth height from 0 to 3, looping every 20 ticks. Offsets of 0, 1.5, 3 and 4.5
			// wrap to 0, 1.5, 0 and 1.5, so opposite souls rise together.
			double height = ((tick * 0.15) + i * 1.5) % 3.0;
			double y = cy + 0.5 + height;
			server.sendParticles(ParticleTypes.SOUL,
					x, y, z, 1, 0.0, 0.0, 0.0, 0.005);
			if (i % 2 == 0) {
				server.sendParticles(new DustParticleOptions(COLOR_SPIRIT, 0.9f),
						x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
			}
		}
	}

	/** Slow alternating ring beneath the wielder's feet. */
	private static void renderGroundRing(ServerLevel server, double cx, double cy, double cz, long tick) {
		int points = 40;
		double radius = 2.2;
		double phase = tick * 0.05;
		for (int i = 0; i < points; i++) {
			double angle = (2 * Math.PI * i / points) + phase;
			double x = cx + radius * Math.cos(angle);
			double z = cz + radius * Math.sin(angle);
			// Alternate white / spirit purple / black
			int color;
			// Colour follows the world angle, not the point index, so the white band stays on the
			// +z side and black on −z while the points rotate through them. |sin| ≤ 0.3 leaves
			// about 19% purple.
			double sin = Math.sin(angle);
			if (sin > 0.3) color = COLOR_WHITE;
			else if (sin < -0.3) color = COLOR_BLACK_DEEP;
			else color = COLOR_SPIRIT_DEEP;
			server.sendParticles(new DustParticleOptions(color, 1.2f),
					x, cy, z, 1, 0.0, 0.0, 0.0, 0.0);
		}

		// Smaller inner ring spinning the other way
		if (tick % 10 == 0) {
			int points2 = 24;
			double r2 = 1.2;
			double phase2 = -tick * 0.08;
			for (int i = 0; i < points2; i++) {
				double angle = (2 * Math.PI * i / points2) + phase2;
				double x = cx + r2 * Math.cos(angle);
				double z = cz + r2 * Math.sin(angle);
				server.sendParticles(new DustParticleOptions(COLOR_SPIRIT, 1.0f),
						x, cy + 0.1, z, 1, 0.0, 0.0, 0.0, 0.0);
			}
		}
	}

	/** Thin black mist around the wielder. */
	private static void renderShadowMist(ServerLevel server, double cx, double cy, double cz, long tick) {
		int count = 5;
		for (int i = 0; i < count; i++) {
			double angle = (2 * Math.PI * i / count) + tick * 0.10;
			double r = 0.8 + (i % 2) * 0.4;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			double y = cy + 0.1 + Math.sin(tick * 0.15 + i) * 0.1;
			int color = (i % 2 == 0) ? COLOR_BLACK_DEEP : COLOR_BLACK_SOFT;
			// Particle size pulses between 1.0 and 1.3
			float scale = (float)(1.3 - Math.abs(Math.sin(tick * 0.1 + i)) * 0.3);
			server.sendParticles(new DustParticleOptions(color, Math.max(0.7f, scale)),
					x, y, z, 1, 0.03, 0.02, 0.03, 0.005);
		}
	}
}

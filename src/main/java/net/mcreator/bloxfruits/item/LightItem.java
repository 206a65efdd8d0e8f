/*
 * A melee weapon with 33 attack damage that also acts on a per-tick server handler. While it is
 * held in either hand, the handler spots the tick a swing starts, then starts a dash on a shift
 * swing or fires a fire beam on a plain one. Dash state lives in static maps keyed by player UUID:
 * tryStartDash fills them, tickDash moves the player each tick and endDash clears them. tickDash
 * runs before the holding check, so a dash that has started always finishes or hits a wall.
 */
package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class LightItem extends Item {

	/**
	 * The beam runs from the eye for 30 blocks unless a block collider stops it first.
	 */
	private static final double  BEAM_RANGE        = 30.0;
	/**
	 * Each sample point is inflated by 1.2 on every side, so it catches entities in a 2.4-block
	 * cube around the point.
	 */
	private static final double  BEAM_HIT_RADIUS   = 1.2;
	private static final float   BEAM_DAMAGE       = 12.0f;
	private static final int     FIRE_SECONDS      = 5;

	// ── Dash constants ────────────────────────────────────────────────────────
	private static final int    DASH_DURATION_TICKS = 25;
	/**
	 * Velocity is set again on every dash tick, so an open-air dash lasting all 25 ticks covers
	 * about 25 × 1.6 = 40 blocks.
	 */
	private static final double DASH_SPEED          = 1.6;   // blocks/tick through air
	/**
	 * The cooldown counts from the dash start, so after a full 25-tick dash only 15 more ticks
	 * must pass.
	 */
	private static final int    DASH_COOLDOWN_TICKS = 40;    // 2 seconds

	// Light-element particle colours
	private static final int COLOR_GOLD    = 0xFFD700;
	private static final int COLOR_AMBER   = 0xFFB347;
	private static final int COLOR_ORANGE  = 0xFF8C00;
	private static final int COLOR_YELLOW  = 0xFFFF66;
	private static final int COLOR_WHITE   = 0xFFFFFF;

	/**
	 * Last tick's swing flag per player, used to spot the first tick of a swing so a held swing
	 * triggers only once.
	 */
	private static final Map<UUID, Boolean> wasSwinging        = new HashMap<>();
	/**
	 * An entry here marks the player as dashing; its presence also turns off the idle aura.
	 */
	private static final Map<UUID, Integer> dashTicksRemaining = new HashMap<>();
	private static final Map<UUID, Vec3>    dashDirections     = new HashMap<>();
	/**
	 * Game time of each player's last dash start, read by the cooldown check.
	 */
	private static final Map<UUID, Long>    lastDash           = new HashMap<>();

	public LightItem(Properties properties) {
		super(properties.stacksTo(1).fireResistant()
				.attributes(ItemAttributeModifiers.builder()
						.add(Attributes.ATTACK_DAMAGE,
								new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 33D, AttributeModifier.Operation.ADD_VALUE),
								EquipmentSlotGroup.MAINHAND)
						.add(Attributes.ATTACK_SPEED,
								new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4D, AttributeModifier.Operation.ADD_VALUE),
								EquipmentSlotGroup.MAINHAND)
						.build()));
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// Checks for the client side first, then makes sure the level is a ServerLevel, because
		// particles and sounds are sent through it.
		if (player.level().isClientSide())
			return;
		if (!(player.level() instanceof ServerLevel serverLevel))
			return;

		// The item counts as held in the off hand as well as the main hand.
		boolean holding = player.getMainHandItem().getItem() instanceof LightItem
				|| player.getOffhandItem().getItem() instanceof LightItem;

		// ── Dash physics always runs (even after unequipping mid-dash) ────────
		tickDash(player, serverLevel);

		if (!holding) {
			// The swing flag is still stored while the item is not held, so a swing that started
			// before equipping does not count as a new one.
			wasSwinging.put(player.getUUID(), player.swinging);
			return;
		}

		// Game time drives both the aura's every-other-tick rate and its animation phase.
		long tick = serverLevel.getGameTime();

		// ── Idle ambient aura (only when not dashing) ─────────────────────────
		if (tick % 2 == 0 && !dashTicksRemaining.containsKey(player.getUUID()))
			renderIdleAura(serverLevel, player, tick);

		boolean isSwingingNow    = player.swinging;
		// With no entry the default is false, so a player's first recorded swing fires at once.
		boolean wasSwingingBefore = wasSwinging.getOrDefault(player.getUUID(), false);

		// Only the rising edge counts: the swing is true now and was false on the previous tick.
		if (isSwingingNow && !wasSwingingBefore) {
			if (player.isShiftKeyDown()) {
				// Shift + swing → dash!
				tryStartDash(player, serverLevel);
			} else {
				// Plain swing → fire beam
				fireBeam(player, serverLevel);
			}
		}

		// Stored after the action, so the next tick compares against this tick's flag.
		wasSwinging.put(player.getUUID(), isSwingingNow);
	}

	// ── Dash ──────────────────────────────────────────────────────────────────

	private static void tryStartDash(Player player, ServerLevel level) {
		long now = level.getGameTime();
		long last = lastDash.getOrDefault(player.getUUID(), 0L);
		// With no recorded dash, last is 0, so dashing is allowed once game time reaches 40. For
		// example, after a dash at tick 100 the next one is allowed at tick 140.
		// A time ahead of the level's clock was stored in another world and does not count.
		if (last + DASH_COOLDOWN_TICKS > now && last <= now)
			return; // on cooldown

		// The start time is stored before any movement, so the cooldown always runs from this
		// tick.
		lastDash.put(player.getUUID(), now);

		// Dash directly forward in the player's look direction (keeps vertical look too)
		Vec3 dir = player.getLookAngle();
		// The look vector is stored once, so the dash keeps its first heading even if the player
		// turns.
		dashDirections.put(player.getUUID(), dir);
		dashTicksRemaining.put(player.getUUID(), DASH_DURATION_TICKS);
		// Gives the first tick of velocity; tickDash then sets the same velocity again each tick.
		player.setDeltaMovement(dir.x * DASH_SPEED, dir.y * DASH_SPEED, dir.z * DASH_SPEED);
		// hurtMarked makes the server send the new velocity to the client, which moves the player.
		player.hurtMarked = true;
		// Fall distance is cleared so the dash leaves no built-up fall damage.
		player.fallDistance = 0.0;

		// Burst effect at start
		double x = player.getX(), y = player.getY() + 1.0, z = player.getZ();
		level.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.2f), x, y, z, 15, 0.2, 0.2, 0.2, 0.05);
		level.sendParticles(new DustParticleOptions(COLOR_GOLD,  2.0f), x, y, z, 30, 0.35, 0.35, 0.35, 0.15);
		level.sendParticles(new DustParticleOptions(COLOR_ORANGE,  1.7f), x, y, z, 25, 0.35, 0.35, 0.35, 0.12);
		level.sendParticles(ParticleTypes.FLAME, x, y, z, 15, 0.25, 0.25, 0.25, 0.05);
		level.sendParticles(ParticleTypes.FIREWORK, x, y, z, 12, 0.3, 0.3, 0.3, 0.2);
		level.sendParticles(ParticleTypes.END_ROD,  x, y, z, 10, 0.3, 0.3, 0.3, 0.15);

		level.playSound(null, x, y, z, SoundEvents.FIREWORK_ROCKET_LAUNCH, SoundSource.PLAYERS, 1.0f, 1.6f);
		level.playSound(null, x, y, z, SoundEvents.AMETHYST_BLOCK_CHIME,   SoundSource.PLAYERS, 0.8f, 1.8f);
	}

	private static void tickDash(Player player, ServerLevel level) {
		Integer remaining = dashTicksRemaining.get(player.getUUID());
		// No entry means the player is not dashing, so nothing happens.
		if (remaining == null) return;

		Vec3 dir = dashDirections.get(player.getUUID());
		// A count without a direction cannot be moved along, so the count is dropped without the
		// end effects.
		if (dir == null) {
			dashTicksRemaining.remove(player.getUUID());
			return;
		}

		// End dash if duration expired
		if (remaining <= 0) {
			// The count starts at 25 and drops by one after each moving tick, so the dash ends on
			// the 26th call with no movement that tick.
			endDash(player, level, false);
			return;
		}

		// Check for solid wall ahead — prevent passing through blocks
		Vec3 pos    = player.position();
		// The probe goes 0.8 blocks along the dash direction, from body mid-height to the same
		// height ahead.
		Vec3 ahead  = pos.add(dir.scale(0.8));
		Vec3 bodyCenterAhead = ahead.add(0, player.getBbHeight() * 0.5, 0);
		Vec3 bodyCenter = pos.add(0, player.getBbHeight() * 0.5, 0);

		// Only block colliders are checked and fluids are ignored, so a dash goes on through
		// water.
		BlockHitResult hit = level.clip(new ClipContext(bodyCenter, bodyCenterAhead,
				ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, CollisionContext.empty()));
		if (hit.getType() != HitResult.Type.MISS) {
			// Hit a wall — stop the dash here
			endDash(player, level, true);
			return;
		}

		// Continue dash movement (keep vertical look direction)
		player.setDeltaMovement(dir.x * DASH_SPEED, dir.y * DASH_SPEED, dir.z * DASH_SPEED);
		player.hurtMarked    = true;
		player.fallDistance  = 0.0;

		renderDashTrail(level, player, dir);

		// The decrement comes after the movement, so the last moving tick happens at remaining 1.
		dashTicksRemaining.put(player.getUUID(), remaining - 1);
	}

	private static void endDash(Player player, ServerLevel level, boolean hitWall) {
		dashTicksRemaining.remove(player.getUUID());
		dashDirections.remove(player.getUUID());

		// Slow down to 30% of the current speed, without upward carry-over
		Vec3 dm = player.getDeltaMovement();
		// Vertical speed is scaled, then floored at zero: an upward 1.6 becomes 0.48, while a
		// downward −1.6 becomes 0.
		player.setDeltaMovement(dm.x * 0.3, Math.max(0, dm.y * 0.3), dm.z * 0.3);
		player.hurtMarked   = true;
		player.fallDistance = 0.0;

		double x = player.getX(), y = player.getY() + 1.0, z = player.getZ();
		// A wall hit gives a bigger orange burst with an anvil sound, while a timed-out dash gives
		// a small white and gold puff.
		if (hitWall) {
			level.sendParticles(new DustParticleOptions(COLOR_ORANGE, 2.0f), x, y, z, 25, 0.5, 0.5, 0.5, 0.15);
			level.sendParticles(new DustParticleOptions(COLOR_GOLD,   1.7f), x, y, z, 18, 0.4, 0.4, 0.4, 0.10);
			level.sendParticles(ParticleTypes.FLAME, x, y, z, 10, 0.3, 0.3, 0.3, 0.05);
			level.playSound(null, x, y, z, SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 0.5f, 1.8f);
		} else {
			level.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.5f), x, y, z, 10, 0.3, 0.3, 0.3, 0.05);
			level.sendParticles(new DustParticleOptions(COLOR_GOLD,  1.3f), x, y, z, 12, 0.3, 0.3, 0.3, 0.05);
			level.playSound(null, x, y, z, SoundEvents.AMETHYST_BLOCK_BREAK, SoundSource.PLAYERS, 0.7f, 1.7f);
		}
	}

	private static void renderDashTrail(ServerLevel level, Player player, Vec3 dir) {
		long tick = level.getGameTime();
		// Particles are centred one block above the feet, around the body.
		double cx = player.getX(), cy = player.getY() + 1.0, cz = player.getZ();

		// Short-lived heavy trail around the body
		level.sendParticles(new DustParticleOptions(COLOR_WHITE,  1.9f), cx, cy, cz, 4, 0.12, 0.12, 0.12, 0.02);
		level.sendParticles(new DustParticleOptions(COLOR_GOLD,   1.7f), cx, cy, cz, 4, 0.18, 0.18, 0.18, 0.03);
		level.sendParticles(new DustParticleOptions(COLOR_ORANGE, 1.5f), cx, cy, cz, 3, 0.22, 0.22, 0.22, 0.04);
		level.sendParticles(ParticleTypes.FLAME, cx, cy, cz, 2, 0.15, 0.15, 0.15, 0.02);
		// The END_ROD and FIREWORK particles are added only on even game ticks, which halves their
		// rate.
		if (tick % 2 == 0) {
			level.sendParticles(ParticleTypes.END_ROD, cx, cy, cz, 1, 0.12, 0.12, 0.12, 0.01);
			level.sendParticles(ParticleTypes.FIREWORK, cx, cy, cz, 1, 0.15, 0.15, 0.15, 0.03);
		}

		// Fast orbiting sparks
		for (int i = 0; i < 4; i++) {
			// Four sparks sit 90° apart and turn 0.6 radians per tick around a 0.7-block circle.
			double angle = tick * 0.6 + i * (Math.PI / 2);
			double r = 0.7;
			double ox = Math.cos(angle) * r, oz = Math.sin(angle) * r;
			int color = (i % 2 == 0) ? COLOR_YELLOW : COLOR_AMBER;
			// Each spark bobs up and down by up to 0.3 blocks, out of phase by its index.
			level.sendParticles(new DustParticleOptions(color, 1.1f),
					cx + ox, cy + Math.sin(tick * 0.4 + i) * 0.3, cz + oz,
					1, 0, 0, 0, 0);
		}
	}

	// ── Idle aura ─────────────────────────────────────────────────────────────

	private static void renderIdleAura(ServerLevel level, Player player, long tick) {
		double cx = player.getX(), cy = player.getY(), cz = player.getZ();
		for (int i = 0; i < 6; i++) {
			// Six points sit 60° apart and the ring turns 0.1 radians per tick.
			double angle  = (2 * Math.PI * i / 6) + tick * 0.10;
			// The radius alternates between 0.9 for even indices and 1.2 for odd ones.
			double r      = 0.9 + (i % 2) * 0.3;
			double x      = cx + Math.cos(angle) * r;
			double z      = cz + Math.sin(angle) * r;
			// The height climbs 0.15 per tick and wraps at 1.8. At tick 10, point 0 is at 1.5 %
			// 1.8 = 1.5, and point 1 is at 2.5 % 1.8 = 0.7.
			double height = ((tick * 0.15 + i) % 1.8);
			double y      = cy + 0.2 + height;
			// Colours cycle white, gold, orange over the index mod 3, so each colour appears
			// twice.
			int color = (i % 3 == 0) ? COLOR_WHITE : (i % 3 == 1) ? COLOR_GOLD : COLOR_ORANGE;
			// Particles shrink as they rise: height 0 gives 1.1 and 1.5 gives 0.65, and the max
			// keeps the size at 0.6 or more near the 1.8 top.
			float scale = (float)(1.1 - height * 0.3);
			level.sendParticles(new DustParticleOptions(color, Math.max(0.6f, scale)), x, y, z, 1, 0.02, 0.05, 0.02, 0.01);
		}
	}

	// ── Beam ──────────────────────────────────────────────────────────────────

	private static void fireBeam(Player shooter, ServerLevel level) {
		Vec3 start     = shooter.getEyePosition();
		Vec3 direction = shooter.getLookAngle();
		Vec3 end       = start.add(direction.scale(BEAM_RANGE));

		BlockHitResult blockHit = level.clip(new ClipContext(start, end,
				ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, CollisionContext.empty()));
		// The beam stops where it first hits a block; otherwise it ends at full range.
		Vec3 actualEnd = blockHit.getType() != HitResult.Type.MISS ? blockHit.getLocation() : end;

		double beamLength = start.distanceTo(actualEnd);
		// Nearby sample boxes overlap, so the set makes sure each entity is hurt and set on fire
		// once per beam.
		Set<LivingEntity> alreadyHit = new HashSet<>();

		// The beam is sampled every 0.5 blocks from the eye, both ends included, so an open
		// 30-block beam checks 61 points.
		for (double d = 0; d <= beamLength; d += 0.5) {
			Vec3 point = start.add(direction.scale(d));

			for (LivingEntity victim : level.getEntitiesOfClass(LivingEntity.class,
					new AABB(point, point).inflate(BEAM_HIT_RADIUS),
					e -> e != shooter)) {
				if (alreadyHit.add(victim)) {
					// The damage uses the magic damage source, with a fixed amount of 12.
					victim.hurt(level.damageSources().magic(), BEAM_DAMAGE);
					victim.igniteForSeconds(FIRE_SECONDS);
				}
			}

			// Flame with gold and orange dust along the beam
			if ((int)(d * 2) % 2 == 0) {
				level.sendParticles(ParticleTypes.FLAME, point.x, point.y, point.z, 2, 0.05, 0.05, 0.05, 0.0);
				level.sendParticles(new DustParticleOptions(COLOR_GOLD,  1.0f), point.x, point.y, point.z, 2, 0.05, 0.05, 0.05, 0.0);
				level.sendParticles(new DustParticleOptions(COLOR_ORANGE, 0.9f), point.x, point.y, point.z, 1, 0.05, 0.05, 0.05, 0.0);
			}
		}

		if (blockHit.getType() != HitResult.Type.MISS) {
			// Fire goes in the block next to the struck face, only if that block is air and the
			// shooter may build there.
			BlockPos firePos = blockHit.getBlockPos().relative(blockHit.getDirection());
			if (level.getBlockState(firePos).isAir() && shooter.mayBuild() && level.mayInteract(shooter, firePos))
				level.setBlockAndUpdate(firePos, Blocks.FIRE.defaultBlockState());
		}

		// The firing sound plays at the shooter whether or not the beam hit anything.
		level.playSound(null,
				shooter.getX(), shooter.getY(), shooter.getZ(),
				SoundEvents.FIRECHARGE_USE,
				SoundSource.PLAYERS, 1.0f, 1.6f);
	}
}

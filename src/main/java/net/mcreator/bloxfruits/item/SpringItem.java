/*
 * Server-side player ticks drive a held weapon that slides the player horizontally for a fixed
 * time when shift is held as a swing begins. The slide reflects off blocks and damages nearby
 * living entities. onPlayerTick first advances or ends any active roll. Then, only while the item
 * is in either hand, it draws an idle ring and watches for a new swing that calls startRoll.
 * startRoll fills per-player maps keyed by UUID, tickRoll reads and updates them each tick, and
 * endRoll clears them and records the time that gates the next roll.
 */
package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Spring Fruit weapon.
 *
 * Behaviour:
 *  - Shows an idle particle aura while held
 *  - Shift + Swing starts a roll: the player is moved along the horizontal look direction
 *  - The roll bounces off walls and damages each entity it touches once per pass
 *  - The roll ends after its duration, followed by a cooldown
 */
@EventBusSubscriber(modid = "bloxfruits")
public class SpringItem extends Item {

	/**
	 * Dust particle colours as packed RGB values passed to DustParticleOptions.
	 */
	private static final int COLOR_STEEL_DARK  = 0x3A3A48;
	private static final int COLOR_STEEL       = 0x8A8A9E;
	private static final int COLOR_SILVER      = 0xC0C0D0;
	private static final int COLOR_BLUE_LIGHT  = 0x88CCFF;
	private static final int COLOR_BLUE        = 0x3A6FE8;
	private static final int COLOR_WHITE       = 0xFFFFFF;

	private static final int ROLL_DURATION_TICKS = 100;     // 5s flying time
	/**
	 * Blocks moved per tick along the roll direction; over the 99 moving ticks of a roll that is
	 * at most about 267 blocks of travel.
	 */
	private static final double ROLL_SPEED = 2.7;
	private static final float ROLL_HIT_DAMAGE = 6f;
	/**
	 * Distance the search box extends from the player's feet on every side, so the box spans 3.2
	 * blocks on each axis.
	 */
	private static final double ROLL_HIT_RADIUS = 1.6;
	/**
	 * Ticks after a roll's recorded end before a new one may start; a roll ending at game time
	 * 1100 allows the next from 1200.
	 */
	private static final int ROLL_COOLDOWN = 100;

	/**
	 * Swing flag seen on each player's previous tick, so a roll starts only on the tick a swing
	 * begins, not on every tick it lasts.
	 */
	private static final Map<UUID, Boolean> wasSwinging = new HashMap<>();

	// Active roll state per player
	private static final Map<UUID, Long> rollStart = new HashMap<>();
	/**
	 * Normalised horizontal travel direction, replaced with the reflected vector after every
	 * bounce.
	 */
	private static final Map<UUID, Vec3> rollDir = new HashMap<>();
	// Set of entities damaged THIS roll-pass — refreshed on wall bounce
	private static final Map<UUID, Set<UUID>> rollHitSet = new HashMap<>();
	/**
	 * Game time at which each player's last roll ended, read as the start of the cooldown.
	 */
	private static final Map<UUID, Long> lastRoll = new HashMap<>();

	/**
	 * Adds 3 attack damage and subtracts 2.4 attack speed, both only while the item is in the main
	 * hand.
	 */
	public SpringItem(Properties properties) {
		super(properties
				.attributes(ItemAttributeModifiers.builder()
						.add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 3, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
						.add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
						.build()));
	}

	/**
	 * Always reports the enchantment glint, whatever the stack holds.
	 */
	@Override
	public boolean isFoil(ItemStack itemstack) {
		return true;
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// Player ticks fire on both sides; only the server updates the roll maps and sends
		// particles.
		if (player.level().isClientSide())
			return;
		if (!(player.level() instanceof ServerLevel server))
			return;
		if (!(player instanceof ServerPlayer sp))
			return;

		UUID uuid = sp.getUUID();
		long tick = server.getGameTime();

		// Tick ongoing roll first
		Long rollStartTick = rollStart.get(uuid);
		// Roll handling runs before the held-item check, so a roll keeps going even if the item
		// leaves both hands.
		if (rollStartTick != null) {
			// A roll started at tick 1000 moves on ticks 1001 to 1099, since startRoll itself does
			// not move. It ends at 1100, and that same tick falls through to the idle logic, where
			// the fresh cooldown blocks an immediate restart.
			if (tick - rollStartTick < ROLL_DURATION_TICKS) {
				tickRoll(sp, server, tick);
				// Keeping the flag current during the roll stops a swing that spans the roll's
				// last tick from counting as a new one once it ends.
				wasSwinging.put(uuid, sp.swinging);
				return;
			} else {
				// Roll duration expired
				endRoll(sp, server);
			}
		}

		// Either hand counts for the aura and the trigger, while the attack modifiers apply only
		// in the main hand.
		boolean holding = sp.getMainHandItem().getItem() instanceof SpringItem
				|| sp.getOffhandItem().getItem() instanceof SpringItem;
		if (!holding)
			return;

		// Idle aura
		if (tick % 3 == 0)
			renderIdleAura(server, sp.getX(), sp.getY(), sp.getZ(), tick);

		boolean isSwingingNow = sp.swinging;
		boolean wasSwingingBefore = wasSwinging.getOrDefault(uuid, false);
		boolean justStartedSwing = isSwingingNow && !wasSwingingBefore;
		wasSwinging.put(uuid, isSwingingNow);
		if (!justStartedSwing)
			return;

		// Shift + Swing → Roll
		long last = lastRoll.getOrDefault(uuid, 0L);
		if (sp.isShiftKeyDown() && (last + ROLL_COOLDOWN <= tick || last > tick)) {
			// The cooldown counts from the roll's end. With no prior roll the default of 0 blocks
			// rolls until game time reaches 100. A time ahead of the level's clock was stored in
			// another world and does not count.
			startRoll(sp, server, tick);
		}
	}

	// ---- Shift-Roll (projectile bounce) ----
	private static void startRoll(ServerPlayer player, ServerLevel server, long tick) {
		UUID uuid = player.getUUID();
		Vec3 look = player.getLookAngle();
		// Vertical look is dropped so the roll stays level; looking straight up or down leaves a
		// near-zero vector, which falls back to +X before normalising.
		Vec3 dir = new Vec3(look.x, 0, look.z);
		if (dir.lengthSqr() < 0.001)
			dir = new Vec3(1, 0, 0);
		dir = dir.normalize();

		// tickRoll ends the roll at once if rollDir is missing, so these entries are written
		// together.
		rollStart.put(uuid, tick);
		rollDir.put(uuid, dir);
		rollHitSet.put(uuid, new HashSet<>());

		double cx = player.getX(), cy = player.getY(), cz = player.getZ();
		// Sixteen dust points 22.5 degrees apart form a ring of radius 1.2 at the player's feet.
		for (int i = 0; i < 16; i++) {
			double angle = 2 * Math.PI * i / 16;
			double px = cx + Math.cos(angle) * 1.2;
			double pz = cz + Math.sin(angle) * 1.2;
			server.sendParticles(new DustParticleOptions(COLOR_SILVER, 1.5f), px, cy + 0.1, pz, 1, 0, 0, 0, 0);
		}
		server.sendParticles(new DustParticleOptions(COLOR_BLUE_LIGHT, 1.3f), cx, cy + 0.5, cz, 15, 0.6, 0.3, 0.6, 0.05);
		server.sendParticles(ParticleTypes.CRIT, cx, cy + 0.5, cz, 10, 0.5, 0.3, 0.5, 0.15);
		server.playSound(null, cx, cy, cz, SoundEvents.SLIME_BLOCK_PLACE, SoundSource.PLAYERS, 1f, 1.4f);
		server.playSound(null, cx, cy, cz, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 0.8f, 1.6f);
	}

	private static void tickRoll(ServerPlayer player, ServerLevel server, long tick) {
		UUID uuid = player.getUUID();
		Vec3 dir = rollDir.get(uuid);
		if (dir == null) {
			endRoll(player, server);
			return;
		}

		// Compute next position; if blocked, bounce off the surface
		Vec3 origin = player.position();
		// Only x and z advance; y stays at the current height for both the ray and the move.
		Vec3 next = new Vec3(origin.x + dir.x * ROLL_SPEED, origin.y, origin.z + dir.z * ROLL_SPEED);

		// Wall check: sample at foot+0.5
		Vec3 eyeOrigin = new Vec3(origin.x, origin.y + 0.5, origin.z);
		Vec3 eyeNext = new Vec3(next.x, next.y + 0.5, next.z);
		// The ray runs from half a block above the feet to the same height at the next position,
		// stopping on block collision shapes and passing through fluids.
		ClipContext ctx = new ClipContext(eyeOrigin, eyeNext, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, CollisionContext.empty());
		BlockHitResult hit = server.clip(ctx);

		Vec3 newDir = dir;
		Vec3 moveTo = next;
		boolean bounced = false;
		if (hit.getType() != HitResult.Type.MISS) {
			// Bounce: reflect along the hit normal
			Direction face = hit.getDirection();
			// Flipping the component on the hit face's axis mirrors the path: moving (0.6, 0, 0.8)
			// into a face on the X axis gives (-0.6, 0, 0.8), and a Y-axis face flips neither
			// component.
			double nx = dir.x, nz = dir.z;
			if (face.getAxis() == Direction.Axis.X)
				nx = -nx;
			if (face.getAxis() == Direction.Axis.Z)
				nz = -nz;
			newDir = new Vec3(nx, 0, nz);
			if (newDir.lengthSqr() < 0.01)
				newDir = new Vec3(-dir.x, 0, -dir.z); // anti-stuck: full reverse
			moveTo = origin; // freeze one tick on the wall side
			bounced = true;
		}

		// Move player
		player.teleportTo(moveTo.x, player.getY(), moveTo.z);
		player.setDeltaMovement(0, 0, 0);
		player.hurtMarked = true;
		player.fallDistance = 0;

		// Damage anyone in radius, once per pass
		Set<UUID> hitSet = rollHitSet.computeIfAbsent(uuid, k -> new HashSet<>());
		// The box is the player's new position grown by ROLL_HIT_RADIUS on every side, and the
		// filter leaves out the roller and dead entities.
		List<LivingEntity> victims = server.getEntitiesOfClass(
				LivingEntity.class,
				new AABB(player.position(), player.position()).inflate(ROLL_HIT_RADIUS),
				e -> e != player && e.isAlive());
		for (LivingEntity v : victims) {
			// add returns false for an entity already in the set, so each victim takes the 6 magic
			// damage and knockback at most once until the next bounce.
			if (hitSet.add(v.getUUID())) {
				v.hurt(server.damageSources().magic(), ROLL_HIT_DAMAGE);
				// Knockback follows the post-bounce direction, 1.2 horizontally with 0.4 upward.
				v.push(newDir.x * 1.2, 0.4, newDir.z * 1.2);
				v.hurtMarked = true;
				v.fallDistance = 0;
				server.sendParticles(new DustParticleOptions(COLOR_SILVER, 1.4f),
						v.getX(), v.getY() + 0.8, v.getZ(), 6, 0.3, 0.3, 0.3, 0.05);
				server.sendParticles(ParticleTypes.CRIT,
						v.getX(), v.getY() + 0.8, v.getZ(), 5, 0.3, 0.3, 0.3, 0.15);
				server.playSound(null, v.getX(), v.getY(), v.getZ(), SoundEvents.PLAYER_ATTACK_CRIT,
						SoundSource.PLAYERS, 0.7f, 1.3f);
			}
		}

		// Stored for the next tick's move; on a bounce the player stayed at origin this tick and
		// leaves along the reflected path next tick.
		rollDir.put(uuid, newDir);

		// On bounce — clear hit set so the same victim can be hit again on the rebound
		if (bounced) {
			rollHitSet.put(uuid, new HashSet<>());
			double cx = player.getX(), cy = player.getY(), cz = player.getZ();
			server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.6f), cx, cy + 0.5, cz, 10, 0.3, 0.3, 0.3, 0.05);
			server.sendParticles(new DustParticleOptions(COLOR_BLUE_LIGHT, 1.4f), cx, cy + 0.5, cz, 12, 0.5, 0.4, 0.5, 0.03);
			server.playSound(null, cx, cy, cz, SoundEvents.SLIME_BLOCK_BREAK, SoundSource.PLAYERS, 0.9f, 1.5f);
		}

		renderRollTrail(server, player, newDir, tick);
	}

	/**
	 * Also reached from tickRoll when the direction is missing; clearing all three roll maps makes
	 * onPlayerTick treat the player as idle from then on.
	 */
	private static void endRoll(ServerPlayer player, ServerLevel server) {
		UUID uuid = player.getUUID();
		rollStart.remove(uuid);
		rollDir.remove(uuid);
		rollHitSet.remove(uuid);
		lastRoll.put(uuid, server.getGameTime());

		double cx = player.getX(), cy = player.getY(), cz = player.getZ();

		// End-of-roll particle burst
		server.sendParticles(new DustParticleOptions(COLOR_SILVER, 1.8f), cx, cy + 0.5, cz, 15, 0.5, 0.5, 0.5, 0.05);
		server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.5f), cx, cy + 0.5, cz, 10, 0.3, 0.3, 0.3, 0.03);
		server.sendParticles(ParticleTypes.CRIT, cx, cy + 0.5, cz, 8, 0.4, 0.4, 0.4, 0.15);

		// Stop the player
		player.setDeltaMovement(0, 0, 0);
		player.hurtMarked = true;
		player.fallDistance = 0;

		server.playSound(null, cx, cy, cz, SoundEvents.SLIME_BLOCK_FALL, SoundSource.PLAYERS, 0.8f, 1.2f);
	}

	private static void renderRollTrail(ServerLevel server, ServerPlayer player, Vec3 dir, long tick) {
		double cx = player.getX(), cy = player.getY(), cz = player.getZ();
		// Trail particles behind the player
		Vec3 behind = new Vec3(cx - dir.x * 0.5, cy + 0.1, cz - dir.z * 0.5);
		server.sendParticles(new DustParticleOptions(COLOR_SILVER, 1.3f), behind.x, behind.y, behind.z, 2, 0.15, 0.05, 0.15, 0.02);
		server.sendParticles(new DustParticleOptions(COLOR_BLUE_LIGHT, 1.1f), behind.x, behind.y + 0.1, behind.z, 2, 0.15, 0.05, 0.15, 0.02);

		// Spinning rings around the player
		int points = 6;
		for (int i = 0; i < points; i++) {
			// Six points 60 degrees apart turn 0.6 radians per tick, and each bobs up to 0.3
			// blocks, offset in phase by i.
			double angle = tick * 0.6 + 2 * Math.PI * i / points;
			double r = 0.7;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			double y = cy + 0.5 + Math.sin(tick * 0.3 + i) * 0.3;
			int color = (i % 2 == 0) ? COLOR_SILVER : COLOR_BLUE_LIGHT;
			server.sendParticles(new DustParticleOptions(color, 1.1f), x, y, z, 1, 0, 0, 0, 0);
		}

		if (tick % 3 == 0)
			server.sendParticles(ParticleTypes.CRIT, cx, cy + 0.4, cz, 2, 0.3, 0.2, 0.3, 0.1);
	}

	// ---- Idle aura ----
	private static void renderIdleAura(ServerLevel server, double cx, double cy, double cz, long tick) {
		int points = 20;
		double radius = 1.5;
		// Only ticks divisible by 3 reach this method, so the ring turns 0.24 radians between
		// draws and the tick % 6 burst below fires on every other draw.
		double phase = tick * 0.08;
		for (int i = 0; i < points; i++) {
			double angle = 2 * Math.PI * i / points + phase;
			double x = cx + radius * Math.cos(angle);
			double z = cz + radius * Math.sin(angle);
			// Colours cycle white, silver, light blue by i mod 3 around the 20 points.
			int color = (i % 3 == 0) ? COLOR_WHITE : (i % 3 == 1) ? COLOR_SILVER : COLOR_BLUE_LIGHT;
			server.sendParticles(new DustParticleOptions(color, 1.1f), x, cy + 0.05, z, 1, 0, 0, 0, 0);
		}
		if (tick % 6 == 0)
			server.sendParticles(new DustParticleOptions(COLOR_SILVER, 1.0f), cx, cy + 1.0, cz, 2, 0.4, 0.4, 0.4, 0.02);
	}
}

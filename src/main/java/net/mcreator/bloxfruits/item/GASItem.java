/*
 * Server-side weapon that, while held in either hand, fires a particle-drawn projectile on each
 * new arm swing and keeps a particle aura around its holder. Player ticks spot the start of a
 * swing through the per-player wasSwinging map and add GasBall records to the shared activeBalls
 * list. Server ticks then step every ball, test it against blocks and nearby living entities, and
 * call explode on impact or timeout, which damages entities around that point. Holders also ignore
 * explosion-type damage. The ball is not an entity: it exists only as a record, and all its
 * visuals are particles and sounds sent from the ServerLevel.
 */
package net.mcreator.bloxfruits.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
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
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class GASItem extends Item {
	/**
	 * Blocks moved per server tick. getLookAngle is a unit vector, so a ball covers 0.95 blocks
	 * each tick and at most 34 × 0.95 = 32.3 blocks before its timeout blast.
	 */
	private static final double BALL_SPEED = 0.95;
	private static final int BALL_MAX_TICKS = 34;
	/**
	 * Half-width of the region searched for victims. The box is inflated by 3 on every axis, so it
	 * is a 6×6×6 cube centred on the impact, not a sphere.
	 */
	private static final double EXPLOSION_RADIUS = 3.0;
	private static final float EXPLOSION_DAMAGE = 13.0f;
	private static final int COLOR_PINK = 0xFF66CC;
	private static final int COLOR_PINK_LIGHT = 0xFFB3E6;
	private static final int COLOR_PINK_DEEP = 0xD6337F;
	private static final int COLOR_CYAN = 0x33DDFF;
	private static final int COLOR_BLUE = 0x2255FF;
	private static final int COLOR_BLUE_LIGHT = 0x88CCFF;
	private static final int COLOR_WHITE = 0xFFFFFF;
	private static final int COLOR_VIOLET = 0xB84DFF;
	/**
	 * Balls in flight across all levels. Entries are added by launchBall and removed by
	 * onServerTick once they explode.
	 */
	private static final List<GasBall> activeBalls = new ArrayList<>();
	/**
	 * Swing flag from each player's previous tick, keyed by UUID, so a swing that lasts several
	 * ticks launches one ball rather than one per tick.
	 */
	private static final Map<UUID, Boolean> wasSwinging = new HashMap<>();

	public GASItem(Item.Properties properties) {
		// Durability 10 with one point charged per hit in hurtEnemy, so ten such hits use it up.
		// The main-hand modifiers add 266 to attack damage and subtract 2.4 from attack speed.
		super(properties.durability(10).fireResistant()
				.attributes(ItemAttributeModifiers.builder()
						.add(Attributes.ATTACK_DAMAGE,
								new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 266, AttributeModifier.Operation.ADD_VALUE),
								EquipmentSlotGroup.MAINHAND)
						.add(Attributes.ATTACK_SPEED,
								new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4, AttributeModifier.Operation.ADD_VALUE),
								EquipmentSlotGroup.MAINHAND)
						.build()));
	}

	@Override
	public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// Charges one durability point to the stack in the slot of the hand the attacker is using.
		// The ball's blast calls hurt directly and does not pass through here.
		itemstack.hurtAndBreak(1, sourceentity, sourceentity.getUsedItemHand().asEquipmentSlot());
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// Balls and particles are driven by the server alone, so client-side ticks are ignored.
		if (player.level().isClientSide())
			return;
		boolean holding = player.getMainHandItem().getItem() instanceof GASItem
				|| player.getOffhandItem().getItem() instanceof GASItem;
		boolean isSwingingNow = player.swinging;
		boolean wasSwingingBefore = wasSwinging.getOrDefault(player.getUUID(), false);
		// Launch only on the tick a swing starts
		if (holding && isSwingingNow && !wasSwingingBefore && player.level() instanceof ServerLevel serverLevel) {
			launchBall(player, serverLevel);
		}
		// Stored every tick, even when the item is not held. A swing already under way when the
		// item is picked up therefore does not count as a new swing.
		wasSwinging.put(player.getUUID(), isSwingingNow);
		if (!holding)
			return;
		if (player.level() instanceof ServerLevel auraLevel) {
			long tick = auraLevel.getGameTime();
			double cx = player.getX();
			double cy = player.getY() + 1.0;
			double cz = player.getZ();
			// Effects are staggered by game time. At tick 12 the orbits, ground ring and fumes run
			// but not the sparkles; at tick 60 all four run.
			if (tick % 2 == 0L)
				renderOrbits(auraLevel, cx, cy, cz, tick);
			if (tick % 3 == 0L)
				renderGroundRing(auraLevel, cx, player.getY() + 0.1, cz, tick);
			if (tick % 4 == 0L)
				renderRisingFumes(auraLevel, cx, player.getY(), cz, tick);
			if (tick % 5 == 0L)
				renderSparkles(auraLevel, cx, cy, cz, tick);
		}
	}

	@SubscribeEvent
	public static void onIncomingDamage(LivingIncomingDamageEvent event) {
		if (event.getEntity() instanceof Player player) {
			boolean holding = player.getMainHandItem().getItem() instanceof GASItem
					|| player.getOffhandItem().getItem() instanceof GASItem;
			if (!holding)
				return;
			if (event.getSource().is(DamageTypeTags.IS_EXPLOSION)) {
				// Drops the whole damage event for any source tagged as explosion, whoever caused
				// it. The ball's own blast uses magic damage and skips the shooter, so this check
				// does not affect it.
				event.setCanceled(true);
			}
		}
	}

	private static void launchBall(LivingEntity shooter, ServerLevel level) {
		// Starts 0.6 blocks ahead of the eyes along the view, so the first block clip begins in
		// front of the shooter's face.
		Vec3 start = shooter.getEyePosition().add(shooter.getLookAngle().scale(0.6));
		Vec3 direction = shooter.getLookAngle();
		activeBalls.add(new GasBall(level, start, direction, shooter));
		level.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.6f), start.x, start.y, start.z, 8, 0.1, 0.1, 0.1,
				0.05);
		level.sendParticles(new DustParticleOptions(COLOR_PINK, 1.4f), start.x, start.y, start.z, 12, 0.2, 0.2, 0.2,
				0.08);
		level.playSound(null, start.x, start.y, start.z, SoundEvents.FIREWORK_ROCKET_LAUNCH, SoundSource.PLAYERS, 0.9f,
				1.4f);
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		Iterator<GasBall> iterator = activeBalls.iterator();
		while (iterator.hasNext()) {
			GasBall ball = iterator.next();
			// Candidate position one step ahead. The ball moves there only if neither collision
			// test below triggers.
			Vec3 nextPos = ball.pos.add(ball.dir.scale(BALL_SPEED));
			// Ray from the current to the next position against block collision shapes, ignoring
			// fluids, so a step cannot pass through a thin wall. The blast is placed at the exact
			// hit point.
			ClipContext clipContext = new ClipContext(ball.pos, nextPos, ClipContext.Block.COLLIDER,
					ClipContext.Fluid.NONE, CollisionContext.empty());
			BlockHitResult blockHit = ball.level.clip(clipContext);
			if (blockHit.getType() != HitResult.Type.MISS) {
				explode(ball, blockHit.getLocation());
				// Removal goes through the iterator because the list is being walked. The continue
				// skips movement and rendering for the removed ball.
				iterator.remove();
				continue;
			}
			// Entities are searched only in a 1.4-block cube around the next position. The shooter
			// is excluded, so the ball cannot burst on whoever fired it at launch.
			List<LivingEntity> hitEntities = ball.level.getEntitiesOfClass(LivingEntity.class,
					new AABB(nextPos, nextPos).inflate(0.7), (e) -> e != ball.shooter);
			if (!hitEntities.isEmpty()) {
				explode(ball, nextPos);
				iterator.remove();
				continue;
			}
			ball.pos = nextPos;
			ball.ticksLived++;
			renderBall(ball);
			renderBallTrail(ball);
			// The counter is raised after moving, so the 34th successful step explodes in place at
			// the final position.
			if (ball.ticksLived >= BALL_MAX_TICKS) {
				explode(ball, ball.pos);
				iterator.remove();
			}
		}
	}

	private static void renderBall(GasBall ball) {
		ServerLevel level = ball.level;
		double x = ball.pos.x;
		double y = ball.pos.y;
		double z = ball.pos.z;
		// Animation phase comes from the ball's own age, not game time, so every ball starts its
		// spin from the same angle.
		long t = ball.ticksLived;
		level.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.8f), x, y, z, 3, 0.05, 0.05, 0.05, 0.0);
		level.sendParticles(new DustParticleOptions(COLOR_PINK_LIGHT, 1.6f), x, y, z, 4, 0.08, 0.08, 0.08, 0.0);
		int shellPoints = 6;
		for (int i = 0; i < shellPoints; i++) {
			// Six points 60 degrees apart spin by 0.45 rad per tick on a 0.35 radius. The 1.3
			// factor on the vertical angle makes the shell wobble instead of lying flat.
			double angle = 2 * Math.PI * i / shellPoints + t * 0.45;
			double sx = x + Math.cos(angle) * 0.35;
			double sy = y + Math.sin(angle * 1.3) * 0.35;
			double sz = z + Math.sin(angle) * 0.35;
			int shellColor = (i % 2 == 0) ? COLOR_PINK : COLOR_CYAN;
			level.sendParticles(new DustParticleOptions(shellColor, 1.3f), sx, sy, sz, 1, 0.0, 0.0, 0.0, 0.0);
		}
		// Extra layers fire on ball ages divisible by 2, 3 and 4, so at age 12 all of them appear
		// together.
		if (t % 2 == 0L)
			level.sendParticles(new DustParticleOptions(COLOR_VIOLET, 1.2f), x, y, z, 3, 0.15, 0.15, 0.15, 0.01);
		if (t % 3 == 0L) {
			level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, x, y, z, 2, 0.15, 0.15, 0.15, 0.005);
			level.sendParticles(ParticleTypes.ELECTRIC_SPARK, x, y, z, 2, 0.2, 0.2, 0.2, 0.02);
		}
		if (t % 4 == 0L)
			level.sendParticles(ParticleTypes.END_ROD, x, y, z, 1, 0.1, 0.1, 0.1, 0.01);
	}

	private static void renderBallTrail(GasBall ball) {
		ServerLevel level = ball.level;
		long t = ball.ticksLived;
		for (int i = 0; i < 2; i++) {
			// Two points half a turn apart circle the ball at radius 0.5. The 0.6 factor squashes
			// their vertical swing to ±0.3.
			double offset = i * Math.PI;
			double angle = t * 0.5 + offset;
			double radius = 0.5;
			double tx = ball.pos.x + Math.cos(angle) * radius;
			double ty = ball.pos.y + Math.sin(angle * 1.5) * radius * 0.6;
			double tz = ball.pos.z + Math.sin(angle) * radius;
			int color = (i == 0) ? COLOR_PINK : COLOR_CYAN;
			level.sendParticles(new DustParticleOptions(color, 1.2f), tx, ty, tz, 2, 0.02, 0.02, 0.02, 0.0);
		}
		// The trail puff sits 0.4 blocks back along the flight direction from the current
		// position.
		Vec3 behind = ball.pos.subtract(ball.dir.scale(0.4));
		level.sendParticles(new DustParticleOptions(COLOR_PINK_LIGHT, 1.0f), behind.x, behind.y, behind.z, 2, 0.1, 0.1,
				0.1, 0.02);
		level.sendParticles(new DustParticleOptions(COLOR_BLUE_LIGHT, 1.0f), behind.x, behind.y, behind.z, 2, 0.1, 0.1,
				0.1, 0.02);
		if (t % 3 == 0L) {
			level.sendParticles(ParticleTypes.ELECTRIC_SPARK, behind.x, behind.y, behind.z, 1, 0.1, 0.1, 0.1, 0.05);
			level.sendParticles(ParticleTypes.END_ROD, behind.x, behind.y, behind.z, 1, 0.1, 0.1, 0.1, 0.02);
		}
		if (t % 5 == 0L)
			level.sendParticles(ParticleTypes.FIREWORK, behind.x, behind.y, behind.z, 1, 0.1, 0.1, 0.1, 0.05);
	}

	private static void explode(GasBall ball, Vec3 point) {
		ServerLevel level = ball.level;
		double x = point.x;
		double y = point.y;
		double z = point.z;
		// Every living entity in the box except the shooter takes 13 magic damage, whatever its
		// distance from the point.
		List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class,
				new AABB(point, point).inflate(EXPLOSION_RADIUS), (e) -> e != ball.shooter);
		for (LivingEntity target : targets) {
			target.hurt(level.damageSources().magic(), EXPLOSION_DAMAGE);
		}
		level.sendParticles(ParticleTypes.EXPLOSION_EMITTER, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
		level.sendParticles(ParticleTypes.EXPLOSION, x, y, z, 3, 0.3, 0.3, 0.3, 0.0);
		level.sendParticles(new DustParticleOptions(COLOR_PINK, 3.0f), x, y, z, 60, 0.6, 0.6, 0.6, 0.05);
		level.sendParticles(new DustParticleOptions(COLOR_CYAN, 3.0f), x, y, z, 60, 0.6, 0.6, 0.6, 0.05);
		level.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.5f), x, y, z, 40, 0.4, 0.4, 0.4, 0.02);
		level.sendParticles(new DustParticleOptions(COLOR_VIOLET, 2.0f), x, y, z, 30, 0.7, 0.7, 0.7, 0.05);
		// Four flat rings with 32, 40, 48 and 56 points at radii 0.7, 1.4, 2.1 and 2.8, each
		// raised 0.1 above the last. Even rings are pink and odd rings cyan.
		for (int ringR = 1; ringR <= 4; ringR++) {
			int points = 24 + ringR * 8;
			double ry = y + 0.1 * ringR;
			for (int i = 0; i < points; i++) {
				double angle = 2 * Math.PI * i / points;
				double rx = x + Math.cos(angle) * ringR * 0.7;
				double rz = z + Math.sin(angle) * ringR * 0.7;
				int color = (ringR % 2 == 0) ? COLOR_PINK : COLOR_CYAN;
				level.sendParticles(new DustParticleOptions(color, 1.5f), rx, ry, rz, 1, 0.0, 0.0, 0.0, 0.0);
			}
		}
		// A column of eight layers spaced 0.6 apart reaches 4.2 above the point. Particle size
		// shrinks from 2.0 at the bottom to 0.95 at the top.
		for (int h = 0; h < 8; h++) {
			double hy = y + h * 0.6;
			float scale = 2.0f - h * 0.15f;
			level.sendParticles(new DustParticleOptions(COLOR_PINK_LIGHT, Math.max(0.8f, scale)), x, hy, z, 3, 0.15,
					0.1, 0.15, 0.02);
			level.sendParticles(new DustParticleOptions(COLOR_BLUE_LIGHT, Math.max(0.8f, scale)), x, hy, z, 3, 0.15,
					0.1, 0.15, 0.02);
		}
		level.sendParticles(ParticleTypes.END_ROD, x, y, z, 50, 1.0, 1.0, 1.0, 0.3);
		level.sendParticles(ParticleTypes.ELECTRIC_SPARK, x, y, z, 30, 0.8, 0.8, 0.8, 0.15);
		level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, x, y, z, 25, 0.7, 0.7, 0.7, 0.1);
		level.sendParticles(ParticleTypes.SOUL, x, y, z, 15, 0.7, 0.7, 0.7, 0.05);
		level.sendParticles(ParticleTypes.FIREWORK, x, y, z, 25, 0.9, 0.9, 0.9, 0.2);
		level.playSound(null, x, y, z, SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 1.4f, 0.8f);
		level.playSound(null, x, y, z, SoundEvents.FIREWORK_ROCKET_BLAST, SoundSource.PLAYERS, 1.0f, 1.3f);
		level.playSound(null, x, y, z, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 1.2f, 1.6f);
		level.playSound(null, x, y, z, SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 0.8f, 1.4f);
	}

	private static void renderOrbits(ServerLevel level, double cx, double cy, double cz, long tick) {
		// Two points orbit in opposite directions. The first turns 0.22 rad per tick at radius
		// 1.15 and bobs ±0.35. The second turns −0.28 rad per tick from a half-turn offset at
		// radius 1.4 and bobs ±0.4 in the opposite phase.
		double a1 = tick * 0.22;
		double r1 = 1.15;
		double x1 = cx + Math.cos(a1) * r1;
		double z1 = cz + Math.sin(a1) * r1;
		double y1 = cy + Math.sin(tick * 0.18) * 0.35;
		level.sendParticles(new DustParticleOptions(COLOR_PINK, 1.4f), x1, y1, z1, 1, 0.0, 0.0, 0.0, 0.0);
		level.sendParticles(new DustParticleOptions(COLOR_PINK_LIGHT, 1.0f), x1, y1 + 0.15, z1, 1, 0.0, 0.0, 0.0, 0.0);
		double a2 = -tick * 0.28 + Math.PI;
		double r2 = 1.4;
		double x2 = cx + Math.cos(a2) * r2;
		double z2 = cz + Math.sin(a2) * r2;
		double y2 = cy - Math.sin(tick * 0.22) * 0.4;
		level.sendParticles(new DustParticleOptions(COLOR_CYAN, 1.4f), x2, y2, z2, 1, 0.0, 0.0, 0.0, 0.0);
		level.sendParticles(new DustParticleOptions(COLOR_BLUE_LIGHT, 1.0f), x2, y2 + 0.15, z2, 1, 0.0, 0.0, 0.0, 0.0);
		// The caller runs this only on even ticks, so this violet dot midway between the two
		// orbiters appears on every other call.
		if (tick % 4 == 0L) {
			double mx = (x1 + x2) * 0.5;
			double my = (y1 + y2) * 0.5;
			double mz = (z1 + z2) * 0.5;
			level.sendParticles(new DustParticleOptions(COLOR_VIOLET, 1.1f), mx, my, mz, 1, 0.0, 0.0, 0.0, 0.0);
		}
	}

	private static void renderGroundRing(ServerLevel level, double cx, double cy, double cz, long tick) {
		// Outer ring of 36 alternating pink and cyan points at radius 2.5, drifting 0.06 rad per
		// tick.
		int points = 36;
		double radius = 2.5;
		double phase = tick * 0.06;
		for (int i = 0; i < points; i++) {
			double angle = 2 * Math.PI * i / points + phase;
			double x = cx + radius * Math.cos(angle);
			double z = cz + radius * Math.sin(angle);
			int color = (i % 2 == 0) ? COLOR_PINK : COLOR_CYAN;
			level.sendParticles(new DustParticleOptions(color, 1.2f), x, cy + 0.05, z, 1, 0.0, 0.0, 0.0, 0.0);
		}
		// The caller runs this only on ticks divisible by 3, so this white inner ring shows on
		// every other call. It has 24 points at radius 1.4 and spins the other way.
		if (tick % 6 == 0L) {
			int points2 = 24;
			double r2 = 1.4;
			double phase2 = -tick * 0.09;
			for (int i = 0; i < points2; i++) {
				double angle = 2 * Math.PI * i / points2 + phase2;
				double x = cx + r2 * Math.cos(angle);
				double z = cz + r2 * Math.sin(angle);
				level.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.0f), x, cy + 0.12, z, 1, 0.0, 0.0, 0.0, 0.0);
			}
		}
	}

	private static void renderRisingFumes(ServerLevel level, double cx, double cy, double cz, long tick) {
		int streams = 5;
		for (int i = 0; i < streams; i++) {
			double angle = 2 * Math.PI * i / streams + tick * 0.1;
			double r = 0.9 + (i % 2) * 0.5;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			// Each stream's height cycles from 0 to 2.5, and its size falls by 0.3 per block down
			// to a floor of 0.7. At tick 8, stream 0 has height 1.2, so it sits 1.5 above the feet
			// with size 1.3 − 0.36 = 0.94.
			double height = (tick * 0.15 + i) % 2.5;
			double y = cy + 0.3 + height;
			int color = (i % 2 == 0) ? COLOR_PINK : COLOR_CYAN;
			float scale = (float) (1.3 - height * 0.3);
			level.sendParticles(new DustParticleOptions(color, Math.max(0.7f, scale)), x, y, z, 1, 0.03, 0.05, 0.03,
					0.01);
		}
	}

	private static void renderSparkles(ServerLevel level, double cx, double cy, double cz, long tick) {
		level.sendParticles(ParticleTypes.ELECTRIC_SPARK, cx, cy, cz, 2, 0.6, 0.6, 0.6, 0.02);
		level.sendParticles(ParticleTypes.END_ROD, cx, cy, cz, 1, 0.5, 0.5, 0.5, 0.02);
		// The caller runs this on ticks divisible by 5, so the soul flame is added on every other
		// call.
		if (tick % 10 == 0L)
			level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, cx, cy, cz, 1, 0.4, 0.4, 0.4, 0.005);
	}

	/**
	 * Record of one ball in flight. pos and ticksLived change each server tick, while level,
	 * direction and shooter stay fixed from launch.
	 */
	private static final class GasBall {
		final ServerLevel level;
		Vec3 pos;
		final Vec3 dir;
		final LivingEntity shooter;
		int ticksLived;

		GasBall(ServerLevel level, Vec3 pos, Vec3 dir, LivingEntity shooter) {
			this.level = level;
			this.pos = pos;
			this.dir = dir;
			this.shooter = shooter;
			this.ticksLived = 0;
		}
	}
}

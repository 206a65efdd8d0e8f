package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * DragEM1Item — Drag EM 1 sword.
 *
 * <p>Holding it grants flight and shows dragon/fire particles around the player.
 *
 * <p>Hit : ignite + 6 magic damage bonus + AOE splash 2.4 dmg.
 * <p>Shift + swing : DRAGON BREATH MODE (up to 10s beam of fire while Shift is held).
 */
@EventBusSubscriber(modid = "bloxfruits")
public class DragEM1Item extends Item {

	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(
			BlockTags.INCORRECT_FOR_STONE_TOOL, 100, 4.0f, 0.0f, 2,
			TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:drag_em_1_repair_items")));

	// ===== HIT EFFECT =====
	private static final int HIT_FIRE_SECONDS = 3;
	private static final double HIT_KNOCKUP = 0.4;
	private static final float HIT_BONUS_DAMAGE = 6f;
	private static final double HIT_RADIUS = 4.0;
	// ===== DRAGON BREATH =====
	private static final double BREATH_RANGE = 12.0;
	private static final double BREATH_ANGLE_COS = 0.6;    // ~53 deg cone
	private static final float BREATH_DAMAGE = 14f;
	private static final int BREATH_FIRE_SECONDS = 5;
	/**
	 * 200 ticks at 20 ticks per second.
	 */
	private static final int RD_DURATION_TICKS = 200;      // 10 seconds total breath duration

	// Real Dragon Breath parameters
	private static final double RD_RANGE = 100.0;          // max beam distance in blocks
	private static final double RD_STEP = 1.0;             // block spacing along beam
	private static final double RD_START_RADIUS = 2.0;     // beam opening radius at player
	private static final double RD_GROWTH_LINEAR = 0.10;   // radius += 0.10 * distance
	private static final double RD_GROWTH_QUAD = 0.0003;   // small quadratic component for wonky shape
	private static final float RD_DAMAGE = 12f;            // per-entity damage inside beam
	private static final int RD_BURN_TICKS = 100;          // 5 seconds of fire on entity hit
	private static final boolean RD_BREAK_BLOCKS = true;   // the Dragon Breath burns through blocks

	// Colors (dragon gradient)
	private static final int COLOR_DRAGON_DEEP = 0x0F3D1A;
	private static final int COLOR_DRAGON = 0x2E8B3A;
	private static final int COLOR_DRAGON_LIGHT = 0x5FD068;
	private static final int COLOR_LIME_DEEP = 0x6BAB00;
	private static final int COLOR_LIME = 0x9AFF00;
	private static final int COLOR_LIME_LIGHT = 0xC4FF66;
	private static final int COLOR_YELLOW_DEEP = 0xB8860B;
	private static final int COLOR_YELLOW = 0xFFD700;
	private static final int COLOR_YELLOW_LIGHT = 0xFFEE80;
	private static final int COLOR_AMBER = 0xFFB347;
	private static final int COLOR_WHITE = 0xFFFFFF;

	@Override
	public boolean isFoil(ItemStack itemstack) { return true; }

	// ===== TICK PARTICLES + FLIGHT =====

	private static final Map<UUID, Boolean> wasSwinging = new HashMap<>();
	/**
	 * Marks, in the player's saved data, flight this sword granted, so it is still taken back after
	 * a restart.
	 */
	private static final String FLIGHT_GRANTED = "bloxfruits:drag_em_1_flight";
	private static final Map<UUID, Integer> ACTIVE_BREATHS = new HashMap<>();

	public DragEM1Item(Item.Properties properties) {
		super(properties.sword(
			TOOL_MATERIAL,          // Custom material : stone-tier, 100 uses, 4.0 speed, 2 enchant, repair tag
			892f,                   // Attack damage bonus
			95f                     // Attack speed
		));
	}

	@Override
	public void hurtEnemy(ItemStack item, LivingEntity target, LivingEntity attacker) {
		target.igniteForSeconds(HIT_FIRE_SECONDS);
		target.push(0, HIT_KNOCKUP, 0);
		target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, 0));

		// Ignite, push and slowness above run on any side; everything below needs a ServerLevel.
		if (!(attacker.level() instanceof ServerLevel sl)) return;
		double tx = target.getX();
		double ty = target.getY() + target.getBbHeight() * 0.5;
		double tz = target.getZ();

		target.invulnerableTime = 0;
		target.hurt(sl.damageSources().magic(), HIT_BONUS_DAMAGE);

		// AOE splash around the attacker
		List<LivingEntity> nearby = sl.getEntitiesOfClass(LivingEntity.class,
			new AABB(attacker.position(), attacker.position()).inflate(HIT_RADIUS),
			e -> e != attacker && e != target && e.isAlive());
		// The splash box is an 8-block cube around the attacker, not a sphere, and skips the
		// attacker and the main target; each takes 6 * 0.4 = 2.4 magic damage.
		for (LivingEntity v : nearby) {
			v.igniteForSeconds(2);
			v.hurt(sl.damageSources().magic(), HIT_BONUS_DAMAGE * 0.4f);
		}

		// === HIT PARTICLES ===
		// Dragon pulse
		sl.sendParticles(new DustParticleOptions(COLOR_DRAGON_LIGHT, 1.9f),
			tx, ty, tz, 15, 0.4, 0.4, 0.4, 0.05);
		sl.sendParticles(new DustParticleOptions(COLOR_DRAGON, 1.7f),
			tx, ty, tz, 12, 0.5, 0.5, 0.5, 0.04);
		sl.sendParticles(new DustParticleOptions(COLOR_DRAGON_DEEP, 1.5f),
			tx, ty, tz, 8, 0.5, 0.5, 0.5, 0.03);
		// Lime outer fire
		sl.sendParticles(new DustParticleOptions(COLOR_LIME_LIGHT, 1.8f),
			tx, ty, tz, 12, 0.5, 0.5, 0.5, 0.04);
		sl.sendParticles(new DustParticleOptions(COLOR_LIME, 1.6f),
			tx, ty, tz, 10, 0.5, 0.5, 0.5, 0.03);
		// Yellow inner fire
		sl.sendParticles(new DustParticleOptions(COLOR_YELLOW_LIGHT, 1.7f),
			tx, ty, tz, 10, 0.5, 0.5, 0.5, 0.04);
		sl.sendParticles(new DustParticleOptions(COLOR_YELLOW, 1.6f),
			tx, ty, tz, 8, 0.5, 0.5, 0.5, 0.03);
		sl.sendParticles(new DustParticleOptions(COLOR_AMBER, 1.4f),
			tx, ty, tz, 6, 0.5, 0.5, 0.5, 0.03);
		// White core burst
		sl.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.0f), tx, ty, tz, 8, 0.3, 0.3, 0.3, 0.04);
		sl.sendParticles(ParticleTypes.ANGRY_VILLAGER, tx, ty + 0.5, tz, 4, 0.3, 0.2, 0.3, 0.0);
		// Vanilla fire + soul
		sl.sendParticles(ParticleTypes.FLAME, tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.05);
		sl.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, tx, ty, tz, 8, 0.4, 0.4, 0.4, 0.03);
		sl.sendParticles(ParticleTypes.LAVA, tx, ty, tz, 4, 0.3, 0.3, 0.3, 0.02);
		sl.sendParticles(ParticleTypes.END_ROD, tx, ty, tz, 6, 0.4, 0.4, 0.4, 0.05);
		sl.sendParticles(ParticleTypes.SWEEP_ATTACK, tx, ty, tz, 2, 0.3, 0.3, 0.3, 0.0);

		// Fire explosion ring
		for (int i = 0; i < 14; i++) {
			double angle = 2 * Math.PI * i / 14;
			double px = tx + Math.cos(angle) * 1.0;
			double pz = tz + Math.sin(angle) * 1.0;
			// Colors repeat every 3 points around the 14-point ring.
			int color = (i % 3 == 0) ? COLOR_LIME_LIGHT : (i % 3 == 1) ? COLOR_YELLOW_LIGHT : COLOR_DRAGON_LIGHT;
			sl.sendParticles(new DustParticleOptions(color, 1.3f), px, ty, pz, 1, 0, 0, 0, 0);
		}

		sl.playSound(null, tx, ty, tz, SoundEvents.RAVAGER_ROAR, SoundSource.PLAYERS, 0.8f, 1.3f);
		sl.playSound(null, tx, ty, tz, SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.7f, 1.1f);
	}

	// ===== REAL DRAGON BREATH (rich dragon/fire colors) =====

	private static double rdRadiusAt(double d) {
		// Beam radius grows with distance: 2.0 at the eye, 2 + 1.0 + 0.03 = 3.03 at 10 blocks, and
		// 2 + 10 + 3 = 15.0 at the full 100 blocks.
		return RD_START_RADIUS + RD_GROWTH_LINEAR * d + RD_GROWTH_QUAD * d * d;
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// All the static maps below are only read and written from this server-side path.
		if (player.level().isClientSide()) return;

		boolean holding = player.getMainHandItem().getItem() instanceof DragEM1Item
			|| player.getOffhandItem().getItem() instanceof DragEM1Item;

		// === Dragon Breath mode : triggered by a new swing while sneaking ===
		boolean isSwingingNow = player.swinging;
		// Breath starts only on the tick the swing flag goes from false to true, so holding a
		// swing does not restart it each tick.
		boolean wasSwingingBefore = wasSwinging.getOrDefault(player.getUUID(), false);
		if (holding && isSwingingNow && !wasSwingingBefore && player.isShiftKeyDown()) {
			// Start Dragon Breath : set active for RD_DURATION_TICKS ticks
			ACTIVE_BREATHS.put(player.getUUID(), RD_DURATION_TICKS);

			// This cast holds because client-side ticks returned above.
			ServerLevel lvl = (ServerLevel) player.level();
			lvl.playSound(null, player.getX(), player.getY(), player.getZ(),
				SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 2.5f, 1.1f);
			lvl.playSound(null, player.getX(), player.getY(), player.getZ(),
				SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS, 2.0f, 0.7f);
		}
		// Stored every tick, even when not holding, so the edge test above sees the true previous
		// state.
		wasSwinging.put(player.getUUID(), isSwingingNow);

		// Continuous Dragon Breath fire while active
		Integer ticksLeft = ACTIVE_BREATHS.get(player.getUUID());
		if (ticksLeft != null) {
			// Letting go of Shift or putting the sword away ends the breath for good; it needs a
			// new sneaking swing to start again.
			if (holding && player.isShiftKeyDown() && ticksLeft > 0 && player.level() instanceof ServerLevel serverLevel) {
				ACTIVE_BREATHS.put(player.getUUID(), ticksLeft - 1);
				// The value before decrement is passed, so breaths see 200 down to 1 and the entry
				// is dropped on the tick after it reaches 0.
				performRealDragonBreath(player, serverLevel, ticksLeft);
			} else {
				ACTIVE_BREATHS.remove(player.getUUID());
			}
		}

		// Flight while holding
		if (holding) {
			// Flight is granted only if the player could not already fly, and the mark records this
			// so other flight sources are not revoked later.
			if (!player.getAbilities().mayfly) {
				player.getAbilities().mayfly = true;
				player.onUpdateAbilities();
				player.getPersistentData().putBoolean(FLIGHT_GRANTED, true);
			}
		} else if (player.getPersistentData().getBooleanOr(FLIGHT_GRANTED, false) && !player.isCreative() && !player.isSpectator()) {
			// Creative and spectator players fly without this sword, so their abilities are left
			// alone.
			player.getPersistentData().remove(FLIGHT_GRANTED);
			player.getAbilities().mayfly = false;
			// Clearing flying as well as mayfly drops a player who was in the air.
			player.getAbilities().flying = false;
			player.onUpdateAbilities();
		}

		if (!holding) return;
		if (!(player.level() instanceof ServerLevel sl)) return;

		long t = sl.getGameTime();
		double cx = player.getX();
		double cy = player.getY();
		double cz = player.getZ();

		// === 1) GROUND RING ===
		if (t % 3 == 0) {
			// Effects run at different cadences by game time: every 3, 2, 4 and 15 ticks.
			renderGroundRing(sl, cx, cy, cz, t);
		}

		// === 2) CROSS RINGS (aura) ===
		if (t % 2 == 0) {
			renderCrossRings(sl, cx, cy, cz, t);
		}

		// === 3) AMBIENT SPARKS at chest height ===
		if (t % 4 == 0) {
			renderLimeSparks(sl, cx, cy, cz, t);
		}

		// === 4) Fire breath idle (in front at intervals) ===
		if (t % 15 == 0) {
			renderFireBreathIdle(sl, player, t);
		}

		// === 5) FLIGHT TRAIL (if flying) ===
		if (player.getAbilities().flying && (t % 2 == 0)) {
			renderFlightTrail(sl, cx, cy, cz, t);
		}
	}

	/**
	 * DRAGON BREATH — beam of fire that grows wider with distance and burns blocks.
	 * A widening cone from the player's head that chews through blocks, damages entities
	 * and sets them on fire.
	 *
	 * <p>Algorithm :
	 * <ol>
	 *   <li>Cast a ray from player eye position along their look direction</li>
	 *   <li>Every RD_STEP blocks, compute beam radius : r = start + g1*d + g2*d^2</li>
	 *   <li>At each slice, emit particles with lime/yellow/dragon colors</li>
	 *   <li>Destroy any non-air, breakable block within the slice disk</li>
	 *   <li>Damage + set fire on entities whose center lies within the beam (widened by half their width)</li>
	 * </ol>
	 */
	private static void performRealDragonBreath(Player player, ServerLevel sl, int ticksLeft) {
		Vec3 eyePos = player.getEyePosition();
		Vec3 lookDir = player.getLookAngle().normalize();

		// Orthogonal basis for ring sampling around the beam axis
		Vec3 worldUp = new Vec3(0, 1, 0);
		Vec3 right = lookDir.cross(worldUp);
		// Looking straight up or down makes the cross product nearly zero, and normalizing it
		// would give NaN, so any horizontal axis is used instead.
		if (right.lengthSqr() < 1e-6) right = new Vec3(1, 0, 0);
		else right = right.normalize();
		// Right and lookDir are perpendicular unit vectors here, so up completes an orthonormal
		// basis for the slice plane.
		Vec3 up = right.cross(lookDir).normalize();

		RandomSource rand = sl.getRandom();

		// Play breath sound (periodic)
		if (ticksLeft % 4 == 0) {
			sl.playSound(null, player.getX(), player.getY(), player.getZ(),
				SoundEvents.FIRE_AMBIENT, SoundSource.PLAYERS, 2.0f, 0.7f + rand.nextFloat() * 0.4f);
		}
		if (ticksLeft % 15 == 0) {
			sl.playSound(null, player.getX(), player.getY(), player.getZ(),
				SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS, 1.8f, 0.6f);
		}
		if (ticksLeft % 30 == 0) {
			sl.playSound(null, player.getX(), player.getY(), player.getZ(),
				SoundEvents.GHAST_SHOOT, SoundSource.PLAYERS, 1.5f, 0.5f);
		}

		// ===== Cast the beam and break blocks + emit particles =====
		int sliceIndex = 0;
		// With a step of exactly 1.0 the sum stays exact, giving 101 slices from d = 0 to d = 100
		// on every active tick.
		for (double d = 0; d <= RD_RANGE; d += RD_STEP) {
			Vec3 center = eyePos.add(lookDir.scale(d));
			double radius = rdRadiusAt(d);
			double radiusSq = radius * radius;
			// Slices are scanned as a square of integer offsets then cut to a disk: at 100 blocks
			// r = 15, so 31 x 31 = 961 offsets are tested for that slice.
			int r = (int) Math.ceil(radius);

			// Block destruction inside the slice disk
			if (RD_BREAK_BLOCKS) {
				for (int ox = -r; ox <= r; ox++) {
					for (int oy = -r; oy <= r; oy++) {
						// 2D check within the radius disk
						if (ox * ox + oy * oy > radiusSq) continue;
						// Offsets lie in the plane across the beam, one block sample per unit, so
						// the disk is a true cross-section whatever the look direction.
						Vec3 point = center.add(right.scale(ox)).add(up.scale(oy));
						BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
						BlockState state = sl.getBlockState(pos);
						// A negative destroy speed marks an unbreakable block, so those, air and
						// blocks where the player may not build are left alone; false means the
						// broken block drops nothing.
						if (!state.isAir() && state.getDestroySpeed(sl, pos) >= 0 && player.mayBuild() && sl.mayInteract(player, pos)) {
							sl.destroyBlock(pos, false);
						}
					}
				}
			}

			// === Rich dragon/fire colored particles ===
			// Alternate colors through the beam : lime/yellow/dragon mix
			int colorWheel = sliceIndex % 4;
			int sliceColor;
			if (colorWheel == 0) sliceColor = COLOR_LIME_LIGHT;
			else if (colorWheel == 1) sliceColor = COLOR_LIME;
			else if (colorWheel == 2) sliceColor = COLOR_YELLOW;
			else sliceColor = COLOR_DRAGON_LIGHT;

			// Particle count grows with the slice: 4 at radius 2, 12 at radius 15.
			int ringPoints = 3 + (int)(radius * 0.6);
			for (int i = 0; i < ringPoints; i++) {
				double angle = rand.nextDouble() * 2 * Math.PI;
				// Square root of a uniform value spreads points evenly over the disk area instead
				// of bunching at its center.
				double dist = Math.sqrt(rand.nextDouble()) * radius;
				Vec3 pp = center.add(right.scale(Math.cos(angle) * dist)).add(up.scale(Math.sin(angle) * dist));
				sl.sendParticles(new DustParticleOptions(sliceColor, 1.2f + rand.nextFloat() * 0.6f),
					pp.x, pp.y, pp.z, 1, 0.15, 0.15, 0.15, 0.03);
				// Add fire flame particles
				if (rand.nextFloat() < 0.6f) {
					sl.sendParticles(ParticleTypes.FLAME, pp.x, pp.y, pp.z, 1, 0.1, 0.1, 0.1, 0.04);
				}
				if (rand.nextFloat() < 0.4f) {
					sl.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, pp.x, pp.y, pp.z, 1, 0.1, 0.1, 0.1, 0.02);
				}
				// Occasional smoke
				if (rand.nextFloat() < 0.25f) {
					sl.sendParticles(ParticleTypes.LARGE_SMOKE, pp.x, pp.y, pp.z, 1, 0.2, 0.2, 0.2, 0.01);
				}
				// Rare lava / explosion
				if (rand.nextFloat() < 0.12f) {
					sl.sendParticles(ParticleTypes.LAVA, pp.x, pp.y, pp.z, 1, 0, 0, 0, 0);
				}
				if (rand.nextFloat() < 0.03f) {
					sl.sendParticles(ParticleTypes.EXPLOSION, pp.x, pp.y, pp.z, 1, 0, 0, 0, 0);
				}
			}

			sliceIndex++;
		}

		// White hot core at origin
		sl.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.0f), eyePos.x, eyePos.y, eyePos.z, 6, 0.2, 0.2, 0.2, 0.05);
		sl.sendParticles(ParticleTypes.FLAME, eyePos.x, eyePos.y, eyePos.z, 4, 0.15, 0.15, 0.15, 0.03);

		// ===== Entity damage + fire pass =====
		// Build a bounding box covering the max possible beam length
		double maxRadius = rdRadiusAt(RD_RANGE);
		Vec3 end = eyePos.add(lookDir.scale(RD_RANGE));
		// Inflating by the widest radius plus one (16 blocks) keeps every entity that the cone
		// test below could accept inside the search box.
		AABB box = new AABB(eyePos, end).inflate(maxRadius + 1);
		// The player passed in is left out of the results, so the breath never hits its user.
		List<Entity> targets = sl.getEntities(player, box,
			e -> e instanceof LivingEntity && e.isAlive());

		DamageSource source = sl.damageSources().playerAttack(player);
		for (Entity ent : targets) {
			// Project entity center onto the beam axis
			Vec3 entityCenter = ent.getBoundingBox().getCenter();
			Vec3 toTarget = entityCenter.subtract(eyePos);
			double along = toTarget.dot(lookDir);
			// Entities behind the eye or past 100 blocks along the axis are outside the beam.
			if (along < 0 || along > RD_RANGE) continue;
			// Perpendicular distance to the beam axis
			Vec3 perp = toTarget.subtract(lookDir.scale(along));
			// Widened by half the entity width: at 10 blocks a 0.6-wide target is hit within 3.03
			// + 0.3 = 3.33 of the axis.
			double allowed = rdRadiusAt(along) + ent.getBbWidth() * 0.5;
			if (perp.lengthSqr() <= allowed * allowed) {
				// Clearing the post-hurt cooldown lets the 12 damage land on every tick the entity
				// stays in the beam instead of being absorbed between hits.
				ent.invulnerableTime = 0;
				ent.hurt(source, RD_DAMAGE);
				ent.setRemainingFireTicks(RD_BURN_TICKS);
			}
		}
	}

	// ===== PARTICLE RENDER METHODS (rich dragon/fire colors) =====

	private static void renderGroundRing(ServerLevel sl, double cx, double cy, double cz, long tick) {
		int points = 32;
		double radius = 2.2;
		double phase = tick * 0.06;
		for (int i = 0; i < points; i++) {
			double angle = 2 * Math.PI * i / points + phase;
			double x = cx + radius * Math.cos(angle);
			double z = cz + radius * Math.sin(angle);
			// Dragon/fire gradient around the ring
			int color = (i % 3 == 0) ? COLOR_DRAGON_LIGHT : (i % 3 == 1) ? COLOR_LIME_LIGHT : COLOR_YELLOW_LIGHT;
			sl.sendParticles(new DustParticleOptions(color, 1.2f), x, cy + 0.05, z, 1, 0, 0, 0, 0);
		}
		// Inner white dots
		if (tick % 6 == 0) {
			int points2 = 20;
			double r2 = 1.3;
			// Negative phase spins the inner dots against the outer ring.
			double phase2 = -tick * 0.08;
			for (int i = 0; i < points2; i++) {
				double angle = 2 * Math.PI * i / points2 + phase2;
				double x = cx + r2 * Math.cos(angle);
				double z = cz + r2 * Math.sin(angle);
				sl.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.0f), x, cy + 0.1, z, 1, 0, 0, 0, 0);
			}
		}
	}

	private static void renderCrossRings(ServerLevel sl, double cx, double cy, double cz, long tick) {
		int particles = 6;
		double radius = 1.0;
		double baseAngle = tick * 0.12;
		for (int i = 0; i < particles; i++) {
			double angle = baseAngle + (2 * Math.PI / particles) * i;
			double hx = cx + Math.cos(angle) * radius;
			double hz = cz + Math.sin(angle) * radius;
			// High XZ plane
			sl.sendParticles(new DustParticleOptions(COLOR_LIME, 1.0f), hx, cy + 0.8, hz, 1, 0, 0, 0, 0);
			// Cross plane
			double vy = cy + 0.8 + Math.sin(angle) * radius;
			// Swapping sin and cos from the ring above puts this circle in the vertical YZ plane,
			// centered 0.8 above the feet.
			double vz = cz + Math.cos(angle) * radius;
			sl.sendParticles(new DustParticleOptions(COLOR_YELLOW, 1.0f), cx, vy, vz, 1, 0, 0, 0, 0);
		}
	}

	private static void renderLimeSparks(ServerLevel sl, double cx, double cy, double cz, long tick) {
		// Orbiting sparks at chest level
		int count = 4;
		for (int i = 0; i < count; i++) {
			double angle = (2 * Math.PI * i / count) + tick * 0.15;
			// Odd sparks orbit at 1.5, even ones at 1.2.
			double r = 1.2 + (i % 2) * 0.3;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			double y = cy + 1.0 + Math.sin(tick * 0.2 + i * 1.5) * 0.3;
			int color = (i % 2 == 0) ? COLOR_LIME_LIGHT : COLOR_LIME;
			sl.sendParticles(new DustParticleOptions(color, 1.1f), x, y, z, 1, 0, 0, 0, 0);
			// With 4 sparks this picks indices 0 and 3.
			if (i % 3 == 0 && (tick % 8 == 0)) {
				sl.sendParticles(new DustParticleOptions(COLOR_YELLOW_LIGHT, 1.2f), x, y + 0.1, z, 1, 0, 0, 0, 0);
			}
		}

		// Subtle end rod halo
		if (tick % 12 == 0) {
			sl.sendParticles(ParticleTypes.END_ROD, cx, cy + 1.2, cz, 2, 0.4, 0.4, 0.4, 0.05);
		}
	}

	private static void renderFireBreathIdle(ServerLevel sl, Player player, long tick) {
		// Small fire breath line in front of the player (idle state)
		Vec3 look = player.getLookAngle();
		Vec3 eye = player.getEyePosition();
		for (int i = 0; i < 3; i++) {
			double dist = 1.0 + i * 0.4;
			Vec3 p = eye.add(look.scale(dist));
			int color = (i % 2 == 0) ? COLOR_YELLOW : COLOR_LIME_LIGHT;
			sl.sendParticles(new DustParticleOptions(color, 1.0f), p.x, p.y, p.z, 1, 0.05, 0.05, 0.05, 0.005);
		}
	}

	private static void renderFlightTrail(ServerLevel sl, double cx, double cy, double cz, long tick) {
		// Orbiting flight trail (2 particles)
		for (int i = 0; i < 2; i++) {
			// Offset by half a turn, the two particles stay opposite each other.
			double offset = i * Math.PI;
			double angle = tick * 0.4 + offset;
			double r = 0.6;
			double tx = cx + Math.cos(angle) * r;
			double tz = cz + Math.sin(angle) * r;
			double ty = cy + 1.0 + Math.sin(angle * 1.5) * r * 0.6;
			int color = (i == 0) ? COLOR_LIME : COLOR_YELLOW;
			sl.sendParticles(new DustParticleOptions(color, 1.2f), tx, ty, tz, 1, 0, 0, 0, 0);
		}
		// Center fire wisps
		sl.sendParticles(ParticleTypes.FLAME, cx, cy + 0.5, cz, 2, 0.2, 0.2, 0.2, 0.02);
	}
}

package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * ControlRwItem - Weapon for the Control fruit.
 *
 * Controls:
 *   Crouch + Hit     -> Open Room; while the Room is open, toggle mode (dagger <-> fist)
 *   Hit              -> Dagger slice (range 4.5 / Room range 9)
 *   Hit (fist mode)  -> Room Cube - orange cube in front of the player, damages everything inside
 *   Hit hold         -> Charge Spatial Cut (needs upgrade; Room range 11 / base range 6)
 *   Right Click      -> Transmutation - teleport + strong dmg + slow on the target
 */
@EventBusSubscriber(modid = "bloxfruits")
public class ControlRwItem extends Item {

	// ── Tool Material ──
	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(
			BlockTags.INCORRECT_FOR_STONE_TOOL,
			99999, // durability
			4.0F, // base mining speed
			0.0F, // attack damage bonus
			2, // enchantability
			TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:control_rw_repair_items")));

	// ── Constants ──
	private static final int DOMAIN_DURATION_TICKS = 300; // 15 seconds
	private static final double OUTER_RING_RADIUS = 15.0;
	private static final double ENTRY_STUN_RADIUS = 15.0;
	private static final int ENTRY_SLOW_DURATION = 60;
	private static final float DOMAIN_DAMAGE_BONUS = 12.0f;
	private static final double SPHERE_RADIUS = 7.0;
	private static final double CLOUD_RING_RADIUS = 7.8;
	private static final int CLOUD_PUFFS = 22;
	private static final int SPHERE_MERIDIANS = 8;
	private static final int SPHERE_PARALLELS = 5;
	private static final float HIT_BONUS_DAMAGE_BASE = 6.0f;
	private static final float HIT_BONUS_DAMAGE_DOMAIN = 18.0f;
	private static final int HIT_SLOW_DURATION_BASE = 40;
	private static final int HIT_SLOW_DURATION_DOMAIN = 80;

	// Dagger slice tuning
	private static final int SLICE_COOLDOWN_BASE = 12;
	private static final int SLICE_COOLDOWN_DOMAIN = 8;
	private static final double SLICE_RANGE_BASE = 4.5; // melee reach
	private static final double SLICE_RANGE_DOMAIN = 9.0; // domain reach
	private static final double SLICE_CONE_BASE = Math.toRadians(45.0); // vertical+lateral cone half-angle
	private static final double SLICE_CONE_DOMAIN = Math.toRadians(65.0); // wider cone inside domain
	private static final float SLICE_DAMAGE_BASE = 7.0f;
	private static final float SLICE_DAMAGE_DOMAIN = 22.0f;
	private static final int SLICE_SLOW_DURATION_BASE = 40;
	private static final int SLICE_SLOW_DURATION_DOMAIN = 100;
	private static final int SLICE_SLOW_AMPL_BASE = 1; // Slowness II base
	private static final int SLICE_SLOW_AMPL_DOMAIN = 4; // Slowness V in domain

	// Charge Spatial Cut
	private static final int SPATIAL_CUT_CHARGE_TICKS = 12;
	private static final float SPATIAL_CUT_DAMAGE_BASE = 30.0f;
	private static final float SPATIAL_CUT_DAMAGE_DOMAIN = 55.0f;
	private static final double SPATIAL_CUT_RANGE_BASE = 6.0;
	private static final double SPATIAL_CUT_RANGE_DOMAIN = 11.0;

	// ── Fist mode tuning ──
	private static final float FIST_DAMAGE_BASE = 9.0f;
	private static final float FIST_DAMAGE_DOMAIN = 26.0f;
	private static final double FIST_RADIUS = 3.5; // cube radius

	// Right Click Transmutation
	private static final int TRANSMUTATION_COOLDOWN = 80; // 4 seconds
	private static final float TRANSMUTATION_DAMAGE = 18.0f;
	private static final double TRANSMUTATION_RANGE = 15.0;

	// Full Overload upgrade (Max Output)
	private static final int MAX_OUTPUT_MAX = 100; // Max 100 ticks = 5 seconds
	private static final int MAX_OUTPUT_PER_TICK = 1;

	// Upgrade NBT keys
	private static final String TAG_SPATIAL_CUT = "ControlSpatialCut";
	private static final String TAG_ROOM_RELOCATION = "ControlRoomRelocation";
	private static final String TAG_FULL_OVERLOAD = "ControlFullOverload";

	// Domain color palette (dust particle tints).
	private static final int COLOR_DOMAIN_BLUE = 0x3388FF;
	private static final int COLOR_DOMAIN_DEEP = 0x0A1F5C;
	private static final int COLOR_DOMAIN_LIGHT = 0x88CCFF;
	private static final int COLOR_DOMAIN_WHITE = 0xEAF4FF;
	private static final int COLOR_CLOUD_WHITE = 0xFFFFFF;
	private static final int COLOR_DAGGER_GREY = 0xCCCCCC;
	private static final int COLOR_FIST_ORANGE = 0xFFAA33;
	private static final int COLOR_PURPLE_ULT = 0xAA44FF;

	// Attribute modifier id for domain damage
	private static final Identifier DOMAIN_DAMAGE_MODIFIER_ID = Identifier.fromNamespaceAndPath("bloxfruits",
			"control_domain_damage");

	// ── State maps ──
	private static final Map<UUID, Boolean> wasSwinging = new HashMap<>();
	/**
	 * All state is static and keyed by player UUID, shared across every level. It is only touched
	 * from server-side code paths.
	 */
	private static final Map<UUID, Integer> domainTicksRemaining = new HashMap<>();
	private static final Map<UUID, Long> lastSliceTime = new HashMap<>();
	private static final Map<UUID, Long> lastTransmutationTime = new HashMap<>();
	private static final Map<UUID, Integer> maxOutput = new HashMap<>();
	// true = DAGGER mode, false = FIST mode
	private static final Map<UUID, Boolean> daggerMode = new HashMap<>();
	private static final Map<UUID, Integer> spatialCutCharge = new HashMap<>();

	public ControlRwItem(Item.Properties properties) {
		super(properties.sword(TOOL_MATERIAL,
				793.0f, // attack damage
				63.0f // attack speed
		));
	}

	@Override
	public boolean isFoil(ItemStack stack) {
		return true;
	}

	// ============================================================
	// Combat hook - normal hit: bonus dmg + slow + particles
	// ============================================================

	@Override
	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		if (!(attacker.level() instanceof ServerLevel serverLevel))
			return;

		boolean hasDomain = attacker instanceof Player p
				&& domainTicksRemaining.getOrDefault(p.getUUID(), 0) > 0;
		// Non-player attackers get dagger = false and hasDomain = false. They always use the base
		// fist numbers and the orange colour.
		boolean dagger = attacker instanceof Player p2 && daggerMode.getOrDefault(p2.getUUID(), true);

		// Fist hits harder per hit than the dagger.
		float bonus = hasDomain
				? (dagger ? HIT_BONUS_DAMAGE_DOMAIN : FIST_DAMAGE_DOMAIN)
				: (dagger ? HIT_BONUS_DAMAGE_BASE : FIST_DAMAGE_BASE);
		int slowDur = hasDomain ? HIT_SLOW_DURATION_DOMAIN : HIT_SLOW_DURATION_BASE;
		// Effect amplifiers are zero-based. 2 gives Slowness III and 4 gives Slowness V.
		int slowAmp = hasDomain ? 4 : 2;

		target.invulnerableTime = 0;
		target.hurt(serverLevel.damageSources().magic(), bonus);
		target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, slowDur, slowAmp));

		// Particle hit response - dust trail + sweep flash + enchant
		double hx = target.getX(), hy = target.getY() + target.getBbHeight() * 0.5, hz = target.getZ();

		serverLevel.sendParticles(ParticleTypes.SWEEP_ATTACK, hx, hy + 0.4, hz, 3, 0.4, 0.3, 0.4, 0.0);
		// Main color based on mode
		int mainColor = dagger ? (hasDomain ? COLOR_DOMAIN_BLUE : COLOR_DAGGER_GREY) : COLOR_FIST_ORANGE;
		serverLevel.sendParticles(new DustParticleOptions(mainColor, 1.7f), hx, hy, hz, hasDomain ? 45 : 18, 0.5, 0.6,
				0.5, 0.05);
		serverLevel.sendParticles(new DustParticleOptions(COLOR_DOMAIN_LIGHT, 1.3f), hx, hy, hz, hasDomain ? 30 : 10,
				0.4, 0.5, 0.4, 0.03);
		serverLevel.sendParticles(new DustParticleOptions(COLOR_DOMAIN_DEEP, 1.0f), hx, hy, hz, hasDomain ? 25 : 8, 0.6,
				0.6, 0.6, 0.02);
		serverLevel.sendParticles(new DustParticleOptions(COLOR_DOMAIN_WHITE, 1.1f), hx, hy, hz, hasDomain ? 12 : 4, 0.3,
				0.3, 0.3, 0.01);
		serverLevel.sendParticles(ParticleTypes.END_ROD, hx, hy, hz, hasDomain ? 15 : 5, 0.4, 0.4, 0.4, 0.05);
		serverLevel.sendParticles(ParticleTypes.CRIT, hx, hy, hz, hasDomain ? 12 : 5, 0.3, 0.3, 0.3, 0.1);
		serverLevel.sendParticles(ParticleTypes.ENCHANT, hx, hy + 0.5, hz, hasDomain ? 20 : 8, 0.5, 0.5, 0.5, 0.3);

		serverLevel.playSound(null, target.blockPosition(),
				hasDomain ? SoundEvents.PLAYER_ATTACK_CRIT : SoundEvents.PLAYER_ATTACK_STRONG,
				SoundSource.PLAYERS, 0.9f, hasDomain ? 1.3f : 1.0f);
		serverLevel.playSound(null, target.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME,
				SoundSource.PLAYERS, 0.5f, hasDomain ? 1.6f : 1.2f);
	}

	// ============================================================
	// use() - Right Click = Transmutation
	// ============================================================

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// The client reports success without acting, and the server performs the whole ability.
		if (level.isClientSide())
			return InteractionResult.SUCCESS;
		if (!(level instanceof ServerLevel serverLevel))
			return InteractionResult.PASS;
		if (!(player instanceof ServerPlayer serverPlayer))
			return InteractionResult.PASS;

		UUID uuid = player.getUUID();
		long gameTime = serverLevel.getGameTime();

		// Cooldown
		long lastUsed = lastTransmutationTime.getOrDefault(uuid, 0L);
		// Only a successful teleport stamps the cooldown. A FAIL return here or at the collision
		// check costs nothing, so the player can retry at once. A time ahead of the level's clock
		// was stored in another world and does not count.
		if (gameTime - lastUsed < TRANSMUTATION_COOLDOWN && lastUsed <= gameTime)
			return InteractionResult.FAIL;

		Vec3 eyePos = player.getEyePosition();
		Vec3 lookDir = player.getLookAngle();
		Vec3 endPos = eyePos.add(lookDir.scale(TRANSMUTATION_RANGE));

		// Raycast for block first
		ClipContext clip = new ClipContext(
				eyePos, endPos,
				ClipContext.Block.COLLIDER,
				ClipContext.Fluid.NONE,
				player);
		BlockHitResult blockHit = serverLevel.clip(clip);

		LivingEntity hitEntity = null;
		Vec3 targetPos;

		// The entity search reaches as far as the block the ray hits, so an entity in front of a
		// wall or standing on the ground is still found.
		double reach = blockHit.getType() == HitResult.Type.BLOCK ? eyePos.distanceTo(blockHit.getLocation()) : TRANSMUTATION_RANGE;
		// search entity
		AABB searchBox = new AABB(eyePos, endPos).inflate(1.0);
		List<LivingEntity> nearby = serverLevel.getEntitiesOfClass(
				LivingEntity.class, searchBox,
				e -> e != player && e.isAlive() && !e.isSpectator());
		LivingEntity best = null;
		double bestDist = Double.MAX_VALUE;
		for (LivingEntity e : nearby) {
			Vec3 ePos = e.position().add(0, e.getBbHeight() * 0.5, 0);
			Vec3 toE = ePos.subtract(eyePos);
			double proj = toE.dot(lookDir);
			if (proj < 0 || proj > reach)
				continue;
			Vec3 closest = eyePos.add(lookDir.scale(proj));
			double dist = ePos.subtract(closest).length();
			// The candidate must lie within 1.2 blocks of the look ray. The one nearest along
			// the ray wins, since bestDist holds the projection, not the off-axis distance.
			// For example, an entity 5 ahead and 0.8 off the ray qualifies; one 3 ahead and
			// 1.5 off does not.
			if (dist < 1.2 && proj < bestDist) {
				bestDist = proj;
				best = e;
			}
		}
		if (best != null) {
			hitEntity = best;
			targetPos = best.position();
		} else if (blockHit.getType() == HitResult.Type.BLOCK) {
			targetPos = blockHit.getLocation();
		} else {
			targetPos = endPos;
		}

		// teleport player
		// A hit point lies on the block's face, so the block checked is the one in front of it.
		BlockPos targetBlock = hitEntity == null && blockHit.getType() == HitResult.Type.BLOCK
				? blockHit.getBlockPos().relative(blockHit.getDirection()) : BlockPos.containing(targetPos);
		// Teleporting into a block with collision is refused.
		if (!serverLevel.getBlockState(targetBlock)
				.getCollisionShape(serverLevel, targetBlock).isEmpty())
			return InteractionResult.FAIL;

		// The small lift and the fall-distance reset keep the player from landing in the floor or
		// taking stored fall damage.
		serverPlayer.teleportTo(targetPos.x, targetPos.y + 0.1, targetPos.z);
		player.fallDistance = 0;

		// damage hit entity
		if (hitEntity != null) {
			hitEntity.hurt(serverLevel.damageSources().playerAttack(player),
					TRANSMUTATION_DAMAGE);
			hitEntity.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 3));
			Vec3 hitCenter = hitEntity.position().add(0, hitEntity.getBbHeight() * 0.5, 0);
			serverLevel.sendParticles(ParticleTypes.SWEEP_ATTACK,
					hitCenter.x, hitCenter.y, hitCenter.z, 5, 0.5, 0.5, 0.5, 0.0);
			// Blue slice flash at victim
			serverLevel.sendParticles(new DustParticleOptions(COLOR_DOMAIN_BLUE, 2.0f),
					hitCenter.x, hitCenter.y, hitCenter.z, 40, 0.7, 0.7, 0.7, 0.1);
		}

		// Particles at the departure and arrival points
		serverLevel.sendParticles(new DustParticleOptions(COLOR_DOMAIN_LIGHT, 1.8f),
				eyePos.x, eyePos.y, eyePos.z, 30, 0.5, 0.5, 0.5, 0.1);
		serverLevel.sendParticles(ParticleTypes.END_ROD,
				targetPos.x, targetPos.y, targetPos.z, 20, 0.4, 0.4, 0.4, 0.05);

		serverLevel.playSound(null, player.blockPosition(),
				SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0f, 1.4f);
		serverLevel.playSound(null, player.blockPosition(),
				SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 0.6f, 1.6f);

		lastTransmutationTime.put(uuid, gameTime);
		player.swing(hand, true);
		return InteractionResult.SUCCESS;
	}

	// ============================================================
	// Player tick - crouch toggle & dagger slice on swing
	// ============================================================

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		if (player.level().isClientSide())
			return;
		if (!(player.level() instanceof ServerLevel serverLevel))
			return;

		// Whether the Control weapon is held in either hand
		ItemStack main = player.getMainHandItem();
		ItemStack off = player.getOffhandItem();
		// Either hand counts as holding.
		boolean holding = main.getItem() instanceof ControlRwItem || off.getItem() instanceof ControlRwItem;

		UUID uuid = player.getUUID();
		long gt = serverLevel.getGameTime();

		// blue gas aura
		if (holding)
			renderAura(serverLevel, player, gt);

		// swing detection (rising edge of the swing)
		boolean nowSwinging = player.swinging;
		boolean wasSwing = wasSwinging.getOrDefault(uuid, false);
		// A swing counts only on its first tick: the arm is swinging now but was not on the
		// previous tick. This makes one held swing fire a single slice or cube, not one per tick.
		boolean justSwung = nowSwinging && !wasSwing;

		// crouch + hit opens the room, or toggles weapon mode while it is open
		if (holding && justSwung && player.isShiftKeyDown()) {
			// While a domain is open, crouch-hit only flips the mode and never reopens the domain.
			// A running timer can therefore not be refreshed this way.
			boolean inDomainCheck = domainTicksRemaining.getOrDefault(uuid, 0) > 0;
			if (inDomainCheck) {
				// flip mode
				boolean newMode = !daggerMode.getOrDefault(uuid, true);
				daggerMode.put(uuid, newMode);
				serverLevel.playSound(null, player.blockPosition(),
						newMode ? SoundEvents.ARMOR_EQUIP_CHAIN.value() : SoundEvents.ARMOR_EQUIP_IRON.value(),
						SoundSource.PLAYERS, 1.0f, newMode ? 1.6f : 0.9f);
				serverLevel.sendParticles(
						new DustParticleOptions(newMode ? COLOR_DOMAIN_LIGHT : COLOR_FIST_ORANGE, 1.5f),
						player.getX(), player.getY() + 1.0, player.getZ(), 20, 0.5, 0.5, 0.5, 0.05);
			} else {
				openDomain(player, serverLevel);
			}
		}

		// plain hit: dagger slice or fist cube on swing
		if (holding && justSwung && !player.isShiftKeyDown()) {
			boolean inDomainCheck = domainTicksRemaining.getOrDefault(uuid, 0) > 0;
			boolean dagger = daggerMode.getOrDefault(uuid, true);
			if (dagger) {
				// DAGGER MODE: cooldown + slice
				long last = lastSliceTime.getOrDefault(uuid, 0L);
				int cd = inDomainCheck ? SLICE_COOLDOWN_DOMAIN : SLICE_COOLDOWN_BASE;
				// The cooldown is stamped before the slice runs. For example, a slice at tick 1000
				// allows the next one at tick 1012, or at tick 1008 inside a domain. A time ahead
				// of the level's clock was stored in another world and does not count.
				if (gt - last >= cd || last > gt) {
					lastSliceTime.put(uuid, gt);
					performSlice(serverLevel, player, inDomainCheck);
				}
			} else {
				// FIST MODE: cube AoE (no cooldown)
				performFistCube(serverLevel, player, inDomainCheck);
			}
		}

		// holding the swing in dagger mode charges the spatial cut;
		// the charge resets as soon as the swing stops
		if (holding && !player.isShiftKeyDown() && !player.isUsingItem()
				&& daggerMode.getOrDefault(uuid, true)) {
			// Charging needs a swing in progress on each tick and attack strength above 0.9. Any
			// tick that fails this resets the count. For example, 12 qualifying ticks in a row
			// fire the cut, with indicator particles on ticks 3, 6 and 9.
			if (player.swinging && player.getAttackStrengthScale(0.5f) > 0.9f) {
				int charge = spatialCutCharge.getOrDefault(uuid, 0) + 1;
				spatialCutCharge.put(uuid, charge);

				if (charge >= SPATIAL_CUT_CHARGE_TICKS) {
					// The charge resets before the cut runs. The cut returns early without the
					// upgrade, so a player without it just cycles the charge back to 0.
					spatialCutCharge.put(uuid, 0);
					// The domain state is read again here because the crouch branch above may have
					// opened it this tick.
					performSpatialCut(serverLevel, player, domainTicksRemaining.getOrDefault(uuid, 0) > 0);
				} else if (charge % 3 == 0) {
					// Charge indicator particles in front of the player
					Vec3 look = player.getLookAngle();
					Vec3 handPos = player.getEyePosition().add(look.scale(1.5));
					serverLevel.sendParticles(
							new DustParticleOptions(COLOR_DOMAIN_WHITE, 1.2f),
							handPos.x, handPos.y, handPos.z, 2, 0.1, 0.1, 0.1, 0.01);
				}
			} else {
				spatialCutCharge.put(uuid, 0);
			}
		}

		// This is recorded every tick, even when the weapon is not held. Switching to the weapon
		// mid-swing therefore does not register as a fresh swing.
		wasSwinging.put(uuid, nowSwinging);

		// DOMAIN LOGIC
		int remaining = domainTicksRemaining.getOrDefault(uuid, 0);
		// With no open domain, the overload counter is kept at 0 every tick. The early return also
		// skips all domain visuals and the water lift.
		if (remaining <= 0) {
			maxOutput.put(uuid, 0);
			return;
		}

		// The domain opens at 300 ticks, and this tick is counted as well. It renders for 299
		// ticks and closes on the 300th, about 15 seconds at 20 ticks per second. The countdown
		// runs even when the weapon is no longer held.
		int newRemaining = remaining - 1;
		if (newRemaining <= 0) {
			closeDomain(player, serverLevel);
			return;
		}
		domainTicksRemaining.put(uuid, newRemaining);

		// Full overload accumulation
		int output = Math.min(MAX_OUTPUT_MAX, maxOutput.getOrDefault(uuid, 0) + MAX_OUTPUT_PER_TICK);
		maxOutput.put(uuid, output);

		// ── Domain particles: sphere and cloud ring on alternating ticks ──
		if (gt % 2 == 0) {
			renderDomainSphere(serverLevel, player, gt);
		} else {
			renderCloudRing(serverLevel, player, gt);
		}

		// Outer boundary ring
		if (gt % 3 == 0)
			renderOuterRing(serverLevel, player, gt);

		// Extra blue particles vertical pillars and floating gas clouds
		if (gt % 4 == 0) {
			renderVerticalPillars(serverLevel, player, gt);
			renderGroundClouds(serverLevel, player, gt);
		}
		// Floating light particles
		if (gt % 5 == 0) {
			renderFloatingSouls(serverLevel, player, gt);
		}

		// While the domain is open the player is lifted out of water and stands on it.
		if (player instanceof ServerPlayer sp) {
			BlockPos playerBlock = player.blockPosition();
			// Only the fluid in the player's own block is checked. The player is placed on top of
			// that block with vertical speed zeroed. Repeated each tick, this keeps them standing
			// on the water surface.
			if (serverLevel.getFluidState(playerBlock).is(FluidTags.WATER)) {
				sp.teleportTo(player.getX(), playerBlock.getY() + 1.0, player.getZ());
				player.fallDistance = 0;
				Vec3 dm = player.getDeltaMovement();
				player.setDeltaMovement(dm.x, 0, dm.z);
			}
		}
	}

	// ============================================================
	// Attacks
	// ============================================================

	/**
	 * Spatial Cut (needs the upgrade). Hits all entities within range whose
	 * direction from the eyes lies close to the look direction. Heavy slow,
	 * weakness and a ring of particles around each victim.
	 */
	private static void performSpatialCut(ServerLevel level, Player shooter, boolean inDomain) {
		// Without the upgrade flag on the held weapon, nothing happens, not even particles or
		// sound.
		if (!hasUpgrade(shooter, TAG_SPATIAL_CUT))
			return;

		Vec3 look = shooter.getLookAngle();
		Vec3 origin = shooter.getEyePosition();
		double range = inDomain ? SPATIAL_CUT_RANGE_DOMAIN : SPATIAL_CUT_RANGE_BASE;
		float damage = inDomain ? SPATIAL_CUT_DAMAGE_DOMAIN : SPATIAL_CUT_DAMAGE_BASE;

		// line end point
		Vec3 end = origin.add(look.scale(range));
		// The 2-block inflation only widens the entity query. The distance and angle checks below
		// decide the actual hits.
		AABB lineBox = new AABB(origin, end).inflate(2.0);

		List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, lineBox,
				e -> e != shooter && e.isAlive() && !e.isSpectator());

		for (LivingEntity target : targets) {
			Vec3 targetCenter = target.position().add(0, target.getBbHeight() * 0.5, 0);
			Vec3 toTarget = targetCenter.subtract(origin);
			double distance = toTarget.length();
			if (distance > range)
				continue;

			// Only targets close to the look direction
			double dot = toTarget.normalize().dot(look);
			// 0.85 is the cosine of about 31.8°. Only targets within that half-angle of the look
			// direction, and within range by centre distance, are hit.
			if (dot < 0.85)
				continue;

			target.hurt(level.damageSources().playerAttack(shooter), damage);
			// Heavy slow + weakness
			target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 5));
			target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 2));

			// big slice flash at victim
			Vec3 normal = toTarget.normalize();
			for (int i = 0; i < 30; i++) {
				double angle = 2 * Math.PI * i / 30;
				double r = 1.2;
				Vec3 perp1 = new Vec3(-normal.z, 0, normal.x).normalize().scale(Math.cos(angle) * r);
				Vec3 perp2 = new Vec3(0, 1, 0).cross(normal).normalize().scale(Math.sin(angle) * r);
				Vec3 point = targetCenter.add(perp1).add(perp2);
				level.sendParticles(
						new DustParticleOptions(COLOR_DOMAIN_WHITE, 1.5f),
						point.x, point.y, point.z, 1, 0, 0, 0, 0);
			}
			level.sendParticles(ParticleTypes.SWEEP_ATTACK,
					targetCenter.x, targetCenter.y, targetCenter.z, 8, 1.0, 1.0, 1.0, 0.0);
			level.sendParticles(ParticleTypes.END_ROD,
					targetCenter.x, targetCenter.y, targetCenter.z, 20, 0.6, 0.6, 0.6, 0.1);

			level.playSound(null, target.blockPosition(),
					SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 1.2f, 0.8f);
			level.playSound(null, target.blockPosition(),
					SoundEvents.AMETHYST_BLOCK_BREAK, SoundSource.PLAYERS, 1.0f, 1.8f);
		}

		// Beam line particles (light blue energy bolt)
		for (int i = 0; i <= 20; i++) {
			double t = (double) i / 20;
			Vec3 p = origin.add(look.scale(range * t));
			level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_LIGHT, 1.8f),
					p.x, p.y, p.z, 1, 0, 0, 0, 0);
			if (i % 5 == 0) {
				level.sendParticles(ParticleTypes.END_ROD,
						p.x, p.y, p.z, 1, 0, 0, 0, 0.01);
			}
		}

		level.playSound(null, shooter.blockPosition(),
				SoundEvents.TRIDENT_RIPTIDE_2.value(), SoundSource.PLAYERS, 1.0f, 1.2f);
	}

	/**
	 * Fist-mode attack: spawns a glowing orange cube in front of the player,
	 * damages + slows + knocks back everything caught in it. No cooldown.
	 */
	private static void performFistCube(ServerLevel level, Player shooter, boolean inDomain) {
		Vec3 look = shooter.getLookAngle();
		// The full 3D look is used, so looking down drops the cube toward the ground.
		Vec3 center = shooter.position().add(look.scale(4.0)).add(0, 1.0, 0);
		float dmg = inDomain ? FIST_DAMAGE_DOMAIN : FIST_DAMAGE_BASE;
		double r = FIST_RADIUS;

		// Draw the cube as 8 corners + 12 edges with dense particle points
		Vec3[] corners = new Vec3[8];
		for (int i = 0; i < 8; i++) {
			// Bit 0 of the index picks x, bit 1 picks y, and bit 2 picks z.
			double x = (i & 1) == 0 ? -r : r;
			double y = (i & 2) == 0 ? -r : r;
			double z = (i & 4) == 0 ? -r : r;
			corners[i] = center.add(x, y, z);
		}
		// Edges: each joins two corners whose indices differ in one bit (12 edges)
		int[][] edges = {
				{ 0, 1 }, { 1, 3 }, { 3, 2 }, { 2, 0 },
				{ 4, 5 }, { 5, 7 }, { 7, 6 }, { 6, 4 },
				{ 0, 4 }, { 1, 5 }, { 2, 6 }, { 3, 7 }
		};
		for (int[] edge : edges) {
			Vec3 a = corners[edge[0]];
			Vec3 b = corners[edge[1]];
			// There are 9 points per edge including both ends, so each corner is drawn three
			// times. That is 108 dust particles per cube.
			int steps = 8;
			for (int s = 0; s <= steps; s++) {
				double t = (double) s / steps;
				Vec3 p = a.add(b.subtract(a).scale(t));
				level.sendParticles(new DustParticleOptions(COLOR_FIST_ORANGE, 1.4f),
						p.x, p.y, p.z, 1, 0, 0, 0, 0);
			}
		}

		// Damage + push all entities inside the cube
		List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class,
				new AABB(center, center).inflate(r + 1.0),
				e -> e != shooter && e.isAlive() && !e.isSpectator());

		// The query box has a half-width of r + 1 = 4.5, one block wider than the drawn 3.5 cube.
		// Entities just outside the visible edges are still hit. This mode has no cooldown, so
		// every fresh swing fires it.
		for (LivingEntity target : targets) {
			target.hurt(level.damageSources().magic(), dmg);
			target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, 2));
			Vec3 tc = target.position().add(0, target.getBbHeight() * 0.5, 0);
			// Knockback points away from the cube centre, with 0.3 extra upward. A target centred
			// exactly on the centre normalises to zero and gets only the upward push.
			Vec3 knock = tc.subtract(center).normalize().scale(0.8).add(0, 0.3, 0);
			target.setDeltaMovement(target.getDeltaMovement().add(knock));
			// Setting hurtMarked makes the server send the changed velocity to the client.
			target.hurtMarked = true;

			// crit + orange impact flash
			level.sendParticles(ParticleTypes.CRIT, tc.x, tc.y, tc.z, 10, 0.4, 0.4, 0.4, 0.1);
			level.sendParticles(new DustParticleOptions(COLOR_FIST_ORANGE, 2.0f),
					tc.x, tc.y, tc.z, 25, 0.6, 0.6, 0.6, 0.05);
		}

		level.playSound(null, center.x, center.y, center.z,
				SoundEvents.STONE_BREAK, SoundSource.PLAYERS, 1.2f, 0.8f);
		level.playSound(null, center.x, center.y, center.z,
				SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 0.8f, 1.2f);
	}

	/**
	 * Dagger slice. Dashes the wielder forward and hits all entities in a cone
	 * in front of the player within range. Slows, knocks back and spawns
	 * impact particles.
	 */
	private static void performSlice(ServerLevel level, Player player, boolean inDomain) {
		Vec3 lookDir = player.getLookAngle();
		// Slices originate at 60% of eye height, not from the eyes.
		Vec3 origin = player.position().add(0, player.getEyeHeight() * 0.6, 0);

		double range = inDomain ? SLICE_RANGE_DOMAIN : SLICE_RANGE_BASE;
		double cone = inDomain ? SLICE_CONE_DOMAIN : SLICE_CONE_BASE;
		float damage = inDomain ? SLICE_DAMAGE_DOMAIN : SLICE_DAMAGE_BASE;
		int slowDur = inDomain ? SLICE_SLOW_DURATION_DOMAIN : SLICE_SLOW_DURATION_BASE;
		int slowAmp = inDomain ? SLICE_SLOW_AMPL_DOMAIN : SLICE_SLOW_AMPL_BASE;

		// ── Dash: push the wielder along the horizontal look direction ──
		double dashPower = inDomain ? 1.15 : 0.55;
		// Only the horizontal look is used. Looking straight up or down gives a zero vector,
		// leaving just the 0.18 hop.
		Vec3 dash = new Vec3(lookDir.x, 0, lookDir.z).normalize().scale(dashPower);
		player.setDeltaMovement(player.getDeltaMovement().add(dash.x, 0.18, dash.z));
		player.hurtMarked = true;
		player.fallDistance = 0;

		// ── Damage cone: entities inside the cone take damage + slow + knockback ──
		AABB box = new AABB(origin, origin).inflate(range + 1.0);
		List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, box,
				e -> e != player && e.isAlive() && !e.isSpectator());

		for (LivingEntity target : targets) {
			Vec3 tc = target.position().add(0, target.getBbHeight() * 0.5, 0);
			Vec3 toTarget = tc.subtract(origin);
			double dist = toTarget.length();
			if (dist > range)
				continue;

			// Angle check (cone)
			double dot = toTarget.normalize().dot(lookDir);
			// Clamp into the domain of acos
			dot = Math.max(-1.0, Math.min(1.0, dot));
			double angle = Math.acos(dot);
			if (angle > cone)
				continue;

			// Inside a domain the slice counts as a player attack; outside it is magic damage.
			target.hurt(
					inDomain ? level.damageSources().playerAttack(player) : level.damageSources().magic(),
					damage);
			target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, slowDur, slowAmp));
			Vec3 knock = toTarget.normalize().scale(inDomain ? 1.6 : 0.7).add(0, 0.4, 0);
			target.setDeltaMovement(target.getDeltaMovement().add(knock));
			target.hurtMarked = true;

			// ── Per-victim impact ──
			double ex = target.getX();
			double ey = target.getY() + target.getBbHeight() * 0.5;
			double ez = target.getZ();
			// Sweep flash at the impact point.
			level.sendParticles(ParticleTypes.SWEEP_ATTACK,
					ex, ey, ez, inDomain ? 4 : 2, 0.4, 0.4, 0.4, 0.0);
			// Dense blue burst - the core Control palette colour.
			level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_BLUE, 1.7f),
					ex, ey, ez, inDomain ? 35 : 14, 0.5, 0.6, 0.5, 0.05);
			// Light blue sparkles on top of the blue.
			level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_LIGHT, 1.2f),
					ex, ey, ez, inDomain ? 22 : 8, 0.4, 0.5, 0.4, 0.03);
			// White core accent.
			level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_WHITE, 1.1f),
					ex, ey, ez, inDomain ? 14 : 5, 0.3, 0.3, 0.3, 0.01);
			// Vanilla crits add chrome spark
			level.sendParticles(ParticleTypes.CRIT,
					ex, ey, ez, inDomain ? 12 : 4, 0.3, 0.3, 0.3, 0.1);
			if (inDomain) {
				level.sendParticles(ParticleTypes.END_ROD,
						ex, ey, ez, 12, 0.4, 0.4, 0.4, 0.05);
				level.sendParticles(ParticleTypes.ENCHANT,
						ex, ey + 0.5, ez, 18, 0.5, 0.5, 0.5, 0.3);
			}
		}

		// Draw slash arc - blue (domain) or grey particles swept along the cone
		// from one edge to the other.
		int arcPoints = inDomain ? 44 : 22;
		for (int i = 0; i <= arcPoints; i++) {
			double t = (double) i / arcPoints;
			// Each point rotates the look's horizontal part by a, sweeping from -cone to +cone.
			double a = -cone + (2 * cone) * t; // sweep -cone .. +cone
			double cos = Math.cos(a);
			double sin = Math.sin(a);
			double dx = lookDir.x * cos - lookDir.z * sin;
			double dz = lookDir.x * sin + lookDir.z * cos;
			// The radius runs from 55% of range at both ends to full range at the middle. For a
			// base range of 4.5, that is 2.475 at the ends and 4.5 at the middle. dx and dz use
			// the unnormalised look vector, so the arc pulls in as the player looks up or down.
			double r = range * (0.55 + 0.45 * Math.sin(t * Math.PI)); // arc shape
			double x = origin.x + dx * r;
			double y = origin.y + (lookDir.y * r * 0.4) + Math.sin(t * Math.PI) * (inDomain ? 0.45 : 0.25);
			double z = origin.z + dz * r;
			level.sendParticles(
					new DustParticleOptions(inDomain ? COLOR_DOMAIN_BLUE : COLOR_DAGGER_GREY, 1.5f),
					x, y, z, 1, 0, 0, 0, 0);
			if (inDomain) {
				// Light blue highlight just above the arc.
				level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_LIGHT, 1.1f),
						x, y + 0.12, z, 1, 0, 0, 0, 0);
				if (i % 4 == 0) {
					level.sendParticles(ParticleTypes.END_ROD,
							x, y, z, 1, 0, 0, 0, 0.01);
				}
			}
		}

		level.playSound(null, player.blockPosition(),
				SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, inDomain ? 1.0f : 0.8f,
				inDomain ? 1.5f : 1.2f);
		level.playSound(null, player.blockPosition(),
				SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, inDomain ? 0.6f : 0.35f,
				inDomain ? 1.7f : 1.4f);
	}

	// ============================================================
	// Domain logic
	// ============================================================

	private static void openDomain(Player player, ServerLevel serverLevel) {
		UUID uuid = player.getUUID();
		domainTicksRemaining.put(uuid, DOMAIN_DURATION_TICKS);
		// Default to DAGGER mode on domain open
		daggerMode.putIfAbsent(uuid, true);
		maxOutput.put(uuid, 0);

		AttributeInstance atkAttr = player.getAttribute(Attributes.ATTACK_DAMAGE);
		// The bonus is added only when the id is missing, so it is never stacked. Being transient,
		// it is not saved with the player.
		if (atkAttr != null && atkAttr.getModifier(DOMAIN_DAMAGE_MODIFIER_ID) == null) {
			atkAttr.addTransientModifier(new AttributeModifier(
					DOMAIN_DAMAGE_MODIFIER_ID,
					DOMAIN_DAMAGE_BONUS,
					AttributeModifier.Operation.ADD_VALUE));
		}

		// The query box is a cube with a half-width of 15, not a sphere. Every living entity in it
		// except the caster gets Slowness IV for 60 ticks, other players included.
		serverLevel.getEntitiesOfClass(
				LivingEntity.class,
				new AABB(player.position(), player.position()).inflate(ENTRY_STUN_RADIUS),
				e -> e != player)
				.forEach(e -> e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, ENTRY_SLOW_DURATION, 3)));

		double px = player.getX(), py = player.getY() + 1.0, pz = player.getZ();
		serverLevel.sendParticles(new DustParticleOptions(COLOR_DOMAIN_BLUE, 3.0f), px, py, pz, 220, 3.0, 2.0, 3.0,
				0.15);
		serverLevel.sendParticles(new DustParticleOptions(COLOR_DOMAIN_LIGHT, 2.0f), px, py, pz, 120, 4.0, 2.0, 4.0,
				0.2);
		serverLevel.sendParticles(new DustParticleOptions(COLOR_DOMAIN_WHITE, 1.5f), px, py, pz, 80, 5.0, 3.0, 5.0,
				0.25);
		serverLevel.sendParticles(ParticleTypes.END_ROD, px, py, pz, 90, 4.0, 2.0, 4.0, 0.4);
		serverLevel.sendParticles(ParticleTypes.CLOUD, px, player.getY() + 0.3, pz, 120, 4.5, 0.4, 4.5, 0.08);

		// Concentric blue rings at ground level
		for (int ringR = 2; ringR <= 15; ringR += 2) {
			// The radii run 2, 4, ..., 14, with at least 16 points each. For example, radius 2
			// gets 16 points and radius 14 gets 84.
			int pts = Math.max(16, ringR * 6);
			for (int i = 0; i < pts; i++) {
				double a = 2 * Math.PI * i / pts;
				double x = px + Math.cos(a) * ringR;
				double z = pz + Math.sin(a) * ringR;
				serverLevel.sendParticles(new DustParticleOptions(COLOR_DOMAIN_BLUE, 1.5f), x,
						player.getY() + 0.1, z, 1, 0, 0.05, 0, 0);
			}
		}

		serverLevel.playSound(null, px, py, pz, SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 1.5f, 1.4f);
		serverLevel.playSound(null, px, py, pz, SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 0.6f, 1.6f);
		serverLevel.playSound(null, px, py, pz, SoundEvents.WARDEN_SONIC_CHARGE, SoundSource.PLAYERS, 0.7f, 1.5f);
	}

	private static void closeDomain(Player player, ServerLevel serverLevel) {
		UUID uuid = player.getUUID();
		// Only the timer and the overload entries are dropped; the weapon mode survives.
		domainTicksRemaining.remove(uuid);
		maxOutput.remove(uuid);

		AttributeInstance atkAttr = player.getAttribute(Attributes.ATTACK_DAMAGE);
		// removeModifier by id undoes the bonus added in openDomain.
		if (atkAttr != null)
			atkAttr.removeModifier(DOMAIN_DAMAGE_MODIFIER_ID);

		double px = player.getX(), py = player.getY() + 1.0, pz = player.getZ();
		serverLevel.sendParticles(ParticleTypes.END_ROD, px, py, pz, 70, 2.0, 1.5, 2.0, 0.1);
		serverLevel.sendParticles(new DustParticleOptions(COLOR_DOMAIN_LIGHT, 2.0f), px, py, pz, 90, 2.5, 1.5, 2.5,
				0.1);
		serverLevel.sendParticles(new DustParticleOptions(COLOR_DOMAIN_WHITE, 1.5f), px, py, pz, 40, 1.5, 1.5, 1.5,
				0.05);
		serverLevel.sendParticles(ParticleTypes.CLOUD, px, py, pz, 60, 3.0, 1.5, 3.0, 0.1);

		serverLevel.playSound(null, px, py, pz, SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 1.0f, 1.0f);
		serverLevel.playSound(null, px, py, pz, SoundEvents.AMETHYST_BLOCK_BREAK, SoundSource.PLAYERS, 0.8f, 0.7f);
	}

	// ============================================================
	// PARTICLE EFFECTS
	// ============================================================

	/**
	 * Blue gas aura around player - orbiting wisps + occasional sparkles.
	 */
	private static void renderAura(ServerLevel level, Player player, long gt) {
		// 3 wisps orbiting the player.
		double cx = player.getX();
		double cy = player.getY() + 1.0;
		double cz = player.getZ();
		int wisps = 3;
		for (int w = 0; w < wisps; w++) {
			double wPhase = gt * 0.15 + w * Math.PI * 2 / wisps;
			// The three wisps orbit at radii 0.9, 1.05 and 1.2, at heights offset by -0.5, 0 and
			// +0.5.
			double wr = 0.9 + w * 0.15;
			double wx = cx + Math.cos(wPhase) * wr;
			double wz = cz + Math.sin(wPhase) * wr;
			double wy = cy + Math.sin(gt * 0.1 + w) * 0.25 - 0.5 + w * 0.5;
			level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_BLUE, 1.2f),
					wx, wy, wz, 1, 0, 0, 0, 0);
			level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_LIGHT, 0.9f),
					wx, wy + 0.1, wz, 1, 0, 0, 0, 0);
		}
		// Occasional end rod + enchant sparkles
		if (gt % 3 == 0) {
			level.sendParticles(ParticleTypes.END_ROD, cx, cy - 0.3, cz, 1, 0.3, 0.3, 0.3, 0.02);
			level.sendParticles(ParticleTypes.ENCHANT, cx, cy - 0.5, cz, 2, 0.5, 0.5, 0.5, 0.15);
		}
	}

	/**
	 * Render the blue domain sphere around the player. The sphere is drawn as
	 * a wire of meridian arcs (vertical great-circles) + parallel latitude
	 * rings, all spinning slowly. Plus 3 accent rings tilted at different
	 * axes that rotate in opposite directions so the sphere reads as a 3D
	 * construct rather than a flat disc.
	 */
	private static void renderDomainSphere(ServerLevel level, Player player, long gt) {
		double cx = player.getX();
		double cy = player.getY() + 1.0;
		double cz = player.getZ();

		// The pulse keeps the radius within ±3%, about 6.79 to 7.21.
		double r = SPHERE_RADIUS * (1.0 + 0.03 * Math.sin(gt * 0.15)); // pulse
		double spin = gt * 0.02;

		int pointsPerMeridian = 14;
		for (int m = 0; m < SPHERE_MERIDIANS; m++) {
			double theta = spin + Math.PI * 2 * m / SPHERE_MERIDIANS;
			// i starts at 1 and stops before 14, so the poles are skipped. Otherwise all 8
			// meridians would stack points there.
			for (int i = 1; i < pointsPerMeridian; i++) {
				double phi = Math.PI * i / pointsPerMeridian;
				double px = cx + r * Math.sin(phi) * Math.cos(theta);
				double py = cy + r * Math.cos(phi);
				double pz = cz + r * Math.sin(phi) * Math.sin(theta);
				int color = (i % 3 == 0) ? COLOR_DOMAIN_LIGHT : COLOR_DOMAIN_BLUE;
				level.sendParticles(new DustParticleOptions(color, 1.3f), px, py, pz, 1, 0, 0, 0, 0);
			}
		}

		int pointsPerParallel = 28;
		for (int k = 1; k <= SPHERE_PARALLELS; k++) {
			// With 5 parallels, the rings sit at polar angles of 30°, 60°, 90°, 120° and 150°.
			double phiRing = Math.PI * k / (SPHERE_PARALLELS + 1);
			double ringR = r * Math.sin(phiRing);
			double py = cy + r * Math.cos(phiRing);
			// Even rings shift by half a point spacing and spin the other way. This keeps
			// neighbouring rings from lining up.
			double offset = (k % 2 == 0) ? Math.PI / pointsPerParallel : 0;
			double dir = (k % 2 == 0) ? -1 : 1;
			for (int i = 0; i < pointsPerParallel; i++) {
				double angle = 2 * Math.PI * i / pointsPerParallel + offset + dir * spin * 1.5;
				double px = cx + ringR * Math.cos(angle);
				double pz = cz + ringR * Math.sin(angle);
				level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_BLUE, 1.3f), px, py, pz, 1, 0, 0, 0, 0);
				if (i % 4 == 0) {
					level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_WHITE, 1.0f), px, py, pz, 1, 0, 0, 0, 0);
				}
			}
		}

		level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_DEEP, 2.0f),
				cx, cy, cz, 6, r * 0.5, r * 0.5, r * 0.5, 0);

		// three white accent rings tilted on different axes and rotating against
		// each other.
		drawThinRing(level, cx, cy, cz, r + 0.1, Math.toRadians(70.0), gt * 0.035, gt * 0.060, 44);
		drawThinRing(level, cx, cy, cz, r + 0.1, Math.toRadians(-40.0), -gt * 0.030, -gt * 0.050, 44);
		drawThinRing(level, cx, cy, cz, r + 0.1, Math.toRadians(8.0), gt * 0.020, gt * 0.040, 52);
	}

	/** Draw a thin pure-white ring at a given tilt/rotation - used as accent. */
	private static void drawThinRing(ServerLevel level, double cx, double cy, double cz,
			double radius, double tilt, double yaw, double phase, int points) {
		for (int i = 0; i < points; i++) {
			double angle = (2.0 * Math.PI * i / points) + phase;
			Vec3 pt = ringPoint(cx, cy, cz, radius, angle, tilt, yaw);
			level.sendParticles(new DustParticleOptions(COLOR_CLOUD_WHITE, 1.0f),
					pt.x, pt.y, pt.z, 1, 0, 0, 0, 0);
			if (i % 11 == 0) {
				level.sendParticles(ParticleTypes.END_ROD, pt.x, pt.y, pt.z, 1, 0, 0, 0, 0.01);
			}
		}
	}

	/**
	 * Spawn a tilted, slowly rotating white cloud ring around the player,
	 * with end rod streaks on some puffs and jittered white tendrils running
	 * from a rotating subset of puffs to the sphere surface.
	 */
	private static void renderCloudRing(ServerLevel level, Player player, long gt) {
		double cx = player.getX();
		double cy = player.getY() + 1.0;
		double cz = player.getZ();

		double ringR = CLOUD_RING_RADIUS;
		int puffs = CLOUD_PUFFS;
		double phase = gt * 0.05;
		double yaw = gt * 0.012;

		// Tilt of the ring plane (about x-axis), wobbling slightly over time
		double tilt = Math.toRadians(18.0) + 0.12 * Math.sin(gt * 0.03);

		for (int i = 0; i < puffs; i++) {
			double angle = 2 * Math.PI * i / puffs + phase;
			Vec3 base = ringPoint(cx, cy, cz, ringR, angle, tilt, yaw);
			// Per-puff size scatter so the ring does not look like a solid hoop.
			double s = 0.9 + 0.4 * Math.sin(i * 1.7 + gt * 0.1);
			level.sendParticles(ParticleTypes.CLOUD,
					base.x, base.y, base.z, 3, 0.35 * s, 0.25 * s, 0.35 * s, 0);
			// pure-white centre gives every puff a snow-bright core.
			level.sendParticles(new DustParticleOptions(COLOR_CLOUD_WHITE, (float) Math.min(3.0, 2.2 * s)),
					base.x, base.y, base.z, 5, 0.4 * s, 0.3 * s, 0.4 * s, 0);
			if (i % 4 == 0) {
				Vec3 outward = new Vec3(base.x - cx, base.y - cy, base.z - cz).normalize();
				for (int k = 1; k <= 5; k++) {
					double dist = 0.3 * k;
					level.sendParticles(ParticleTypes.END_ROD,
							base.x + outward.x * dist,
							base.y + outward.y * dist,
							base.z + outward.z * dist,
							1, 0, 0, 0, 0);
				}
			}
			// The cloud ring runs only on odd ticks, so gt / 2 % 5 still walks through all five
			// subsets. Ticks 1, 3, 5, 7 and 9 give 0, 1, 2, 3 and 4.
			if (i % 5 == (int) (gt / 2 % 5)) {
				Vec3 dir = new Vec3(base.x - cx, base.y - cy, base.z - cz).normalize();
				Vec3 tip = new Vec3(cx + dir.x * SPHERE_RADIUS, cy + dir.y * SPHERE_RADIUS, cz + dir.z * SPHERE_RADIUS);
				int segs = 8;
				for (int s2 = 0; s2 <= segs; s2++) {
					double f = s2 / (double) segs;
					double jx = Math.sin(i * 12.9 + s2 * 3.1 + gt) * 0.12;
					double jy = Math.sin(i * 7.3 + s2 * 5.7 + gt) * 0.12;
					double jz = Math.sin(i * 4.1 + s2 * 2.3 + gt) * 0.12;
					level.sendParticles(new DustParticleOptions(COLOR_CLOUD_WHITE, 0.9f),
							base.x + (tip.x - base.x) * f + jx,
							base.y + (tip.y - base.y) * f + jy,
							base.z + (tip.z - base.z) * f + jz,
							1, 0, 0, 0, 0);
				}
			}
		}
	}

	/** Slowly rotating cloud puffs on the ground inside the sphere. */
	private static void renderGroundClouds(ServerLevel level, Player player, long gt) {
		double cx = player.getX();
		double cz = player.getZ();
		double gy = player.getY() + 0.1;
		int count = 12;
		for (int i = 0; i < count; i++) {
			double angle = 2 * Math.PI * i / count + gt * 0.01;
			// The ground radius varies per puff between 0.6 ± 0.3 of 7, that is 2.1 to 6.3 blocks.
			double r = SPHERE_RADIUS * (0.6 + 0.3 * Math.sin(i * 2.1));
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			level.sendParticles(ParticleTypes.CLOUD, x, gy, z, 2, 0.5, 0.1, 0.5, 0);
			level.sendParticles(new DustParticleOptions(COLOR_CLOUD_WHITE, 2.0f),
					x, gy + 0.2, z, 2, 0.5, 0.15, 0.5, 0);
		}
	}

	/** Position of a ring point given centre, radius, angle, tilt (rad) and axis-yaw (rad). */
	private static Vec3 ringPoint(double cx, double cy, double cz, double r, double angle, double tilt,
			double yaw) {
		double x = r * Math.cos(angle);
		double z = r * Math.sin(angle);
		// Apply tilt around x-axis
		double y = z * Math.sin(tilt);
		z = z * Math.cos(tilt);
		// Apply yaw around y-axis
		double xr = x * Math.cos(yaw) - z * Math.sin(yaw);
		double zr = x * Math.sin(yaw) + z * Math.cos(yaw);
		return new Vec3(cx + xr, cy + y, cz + zr);
	}

	/** Outer boundary ring of the domain. */
	private static void renderOuterRing(ServerLevel level, Player player, long gt) {
		double cx = player.getX();
		double cy = player.getY() + 0.1;
		double cz = player.getZ();
		int points = 100;
		double phase = gt * 0.05;
		for (int i = 0; i < points; i++) {
			double angle = 2 * Math.PI * i / points + phase;
			// The outer ring radius matches the 15-block entry slow radius.
			double x = cx + OUTER_RING_RADIUS * Math.cos(angle);
			double z = cz + OUTER_RING_RADIUS * Math.sin(angle);
			double y = cy + Math.sin(gt * 0.12 + i * 0.4) * 0.2;
			level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_BLUE, 1.7f), x, y, z, 1, 0, 0, 0, 0);
		}
		// Secondary light blue ring, counter-rotating
		int points2 = 60;
		double phase2 = -gt * 0.08;
		// This ring sits just inside the 15-block outer ring and counter-rotates.
		double r2 = 14.2;
		for (int i = 0; i < points2; i++) {
			double angle = 2 * Math.PI * i / points2 + phase2;
			double x = cx + r2 * Math.cos(angle);
			double z = cz + r2 * Math.sin(angle);
			double y = cy + 0.15 + Math.sin(gt * 0.15 + i * 0.5) * 0.1;
			level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_LIGHT, 1.2f), x, y, z, 1, 0, 0, 0, 0);
		}
	}

	/** Vertical blue pillars from ground to mid-height around domain edge. */
	private static void renderVerticalPillars(ServerLevel level, Player player, long gt) {
		double cx = player.getX();
		double cy = player.getY();
		double cz = player.getZ();
		int pillars = 8;
		double phase = gt * 0.03;
		int height = 4;
		for (int p = 0; p < pillars; p++) {
			double angle = 2 * Math.PI * p / pillars + phase;
			double x = cx + OUTER_RING_RADIUS * Math.cos(angle);
			double z = cz + OUTER_RING_RADIUS * Math.sin(angle);
			for (int h = 0; h < height; h++) {
				// This runs only when gt % 4 == 0, so gt % 20 is one of 0, 4, 8, 12 or 16. The
				// rise offsets are then 0, 0.2, 0.4, 0.6 and 0.8 before snapping back.
				double y = cy + h * 1.2 + (gt % 20) * 0.05;
				level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_BLUE, 1.3f), x, y, z, 1, 0, 0, 0, 0);
				if (h == height - 1) {
					level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_WHITE, 1.6f), x, y + 0.3, z, 1, 0, 0, 0,
							0);
				}
			}
		}
	}

	/** Floating light blue wisps drifting inside the domain. */
	private static void renderFloatingSouls(ServerLevel level, Player player, long gt) {
		double cx = player.getX();
		double cz = player.getZ();
		int count = 12;
		for (int i = 0; i < count; i++) {
			double angle = 2 * Math.PI * i / count + gt * 0.05;
			// The radii cycle through 7.5, 10.5 and 13.5 by i % 3.
			double r = OUTER_RING_RADIUS * (0.5 + (i % 3) * 0.2);
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			// Height wraps every 5 blocks. Called every 5 ticks, it climbs 0.5 per call.
			double y = player.getY() + 0.5 + (gt * 0.1 + i * 2) % 5.0;
			level.sendParticles(new DustParticleOptions(COLOR_DOMAIN_LIGHT, 1.0f), x, y, z, 1, 0, 0, 0, 0);
			if (i % 3 == 0) {
				level.sendParticles(ParticleTypes.END_ROD, x, y, z, 1, 0, 0, 0, 0.01);
			}
		}
	}

	// ============================================================
	// Upgrade helpers
	// ============================================================

	private static boolean hasUpgrade(Player player, String tag) {
		// The main hand takes priority, and the offhand is read only when the main hand is not
		// this item. A missing tag counts as false.
		ItemStack stack = player.getMainHandItem();
		if (!(stack.getItem() instanceof ControlRwItem))
			stack = player.getOffhandItem();
		if (!(stack.getItem() instanceof ControlRwItem))
			return false;
		CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
		// copyTag works on a copy, so the stack's data is left unchanged.
		return customData.copyTag().getBoolean(tag).orElse(false);
	}
}

package net.mcreator.bloxfruits.item;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Storm axe. Sneak-hits summon a lightning bolt; while held, the player is
 * immune to fire and lightning and is surrounded by a storm-cloud particle
 * effect.
 */
@EventBusSubscriber(modid = "bloxfruits")
public class LightingM1Item extends AxeItem {

	// ──────────────────────────────────────────────────────────────────────────
	//  TUNING CONSTANTS
	// ──────────────────────────────────────────────────────────────────────────

	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(BlockTags.INCORRECT_FOR_STONE_TOOL, 99999, 4.0F,
			0.0F, 2, TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:lighting_m_1_repair_items")));

	// ── Storm cloud palette ───────────────────────────────────────────────────
	private static final int COLOR_STORM_DARK = 0x2B2F3A; // dark slate
	private static final int COLOR_STORM_GREY = 0x5A6675; // mid stormy blue-grey
	private static final int COLOR_STORM_LIGHT = 0x9AAAB8; // pale cloud highlight

	// ── Energy palette ────────────────────────────────────────────────────────
	private static final int COLOR_BLUE_DEEP = 0x1E4A8A; // deep azure
	private static final int COLOR_BLUE = 0x3A7DDB; // standard azure
	private static final int COLOR_CYAN = 0x55CCFF; // cyan
	private static final int COLOR_CYAN_LIGHT = 0xA8E6FF; // tip sparkle
	private static final int COLOR_WHITE = 0xFFFFFF; // arc core

	// ── Cloud geometry ────────────────────────────────────────────────────────
	/** Height above player feet at which the cloud is centred. */
	private static final double CLOUD_HEIGHT = 3.2;

	/** Horizontal radius of the cloud silhouette. */
	private static final double CLOUD_RADIUS = 1.6;

	// ──────────────────────────────────────────────────────────────────────────
	//  CONSTRUCTOR
	// ──────────────────────────────────────────────────────────────────────────

	public LightingM1Item(Item.Properties properties) {
		// Attack damage is 420 on top of the material's 0.0 bonus. The speed modifier applies to
		// the player's base 4.0, so 4.0 - 3.8 = 0.2 swings per second, one fully charged hit every
		// 5 seconds.
		super(TOOL_MATERIAL, 420.0F, -3.8F, properties);
	}

	@Override
	public boolean isFoil(ItemStack stack) {
		// The item always shows the enchantment glint, whether or not it is enchanted.
		return true;
	}

	// ──────────────────────────────────────────────────────────────────────────
	//  HIT — lightning strike and impact effects
	// ──────────────────────────────────────────────────────────────────────────

	@Override
	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// Particle and sound broadcasts need a ServerLevel, so this does nothing on the client.
		if (!(attacker.level() instanceof ServerLevel server))
			return;

		double tx = target.getX();
		double ty = target.getY() + target.getBbHeight() * 0.5;
		double tz = target.getZ();

		// Shift + strike → fire a real lightning bolt
		if (attacker.isShiftKeyDown()) {
			// The factory can return null, and then no bolt is spawned. The particles and sounds
			// below still play.
			LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(server, EntitySpawnReason.TRIGGERED);
			if (bolt != null) {
				// The bolt lands on the bottom centre of the target's block, not at the mid-body
				// point used for the particles. An attacker standing close is also inside the
				// strike, and only the held-axe immunity covers them.
				bolt.setPos(Vec3.atBottomCenterOf(target.blockPosition()));
				// The cause is set only for server players. Other attackers spawn a bolt with no
				// owner.
				if (attacker instanceof ServerPlayer sp)
					bolt.setCause(sp);
				server.addFreshEntity(bolt);
			}
		}

		// ── Impact burst: dense layered electric crackle ──────────────────────
		server.sendParticles(ParticleTypes.ELECTRIC_SPARK, tx, ty, tz, 25, 0.5, 0.6, 0.5, 0.20);
		server.sendParticles(ParticleTypes.END_ROD, tx, ty, tz, 15, 0.4, 0.5, 0.4, 0.15);
		server.sendParticles(ParticleTypes.FIREWORK, tx, ty, tz, 12, 0.4, 0.4, 0.4, 0.20);
		server.sendParticles(new DustParticleOptions(COLOR_CYAN, 1.7F), tx, ty, tz, 20, 0.5, 0.5, 0.5, 0.05);
		server.sendParticles(new DustParticleOptions(COLOR_BLUE, 1.5F), tx, ty, tz, 15, 0.6, 0.6, 0.6, 0.05);
		server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.3F), tx, ty, tz, 8, 0.3, 0.3, 0.3, 0.02);

		// Sounds
		server.playSound(null, target.blockPosition(), SoundEvents.LIGHTNING_BOLT_IMPACT, SoundSource.PLAYERS, 0.7F,
				1.5F);
		server.playSound(null, target.blockPosition(), SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.9F, 1.1F);
	}

	// ──────────────────────────────────────────────────────────────────────────
	//  PLAYER TICK — fire immunity + storm-cloud visual
	// ──────────────────────────────────────────────────────────────────────────

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		if (player.level().isClientSide())
			return;
		if (!(player.level() instanceof ServerLevel server))
			return;

		// Either hand counts. The damage handler uses the same test, so immunity and visuals
		// always agree.
		boolean holding = player.getMainHandItem().getItem() instanceof LightingM1Item
				|| player.getOffhandItem().getItem() instanceof LightingM1Item;
		if (!holding)
			return;

		// Passive: fire immunity whenever the axe is held
		player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 20, 0, false, false));
		if (player.isOnFire())
			player.clearFire();

		// All timing below uses the global game time, so every holder's effects run in the same
		// phase. The modulo checks only thin out how often particles are sent.
		long tick = server.getGameTime();
		double cx = player.getX();
		double cy = player.getY(); // player feet level
		double cz = player.getZ();
		double cloudY = cy + CLOUD_HEIGHT; // cloud anchor height

		// Storm cloud visual
		if (tick % 2 == 0)
			renderStormCloud(server, cx, cloudY, cz, tick);
		if (tick % 2 == 0)
			renderRain(server, cx, cloudY, cz, tick);
		if (tick % 3 == 0)
			renderCloudSparks(server, cx, cloudY, cz, tick);
		// Every 40 ticks is one ambient bolt every 2 seconds.
		if (tick % 40 == 0)
			renderMiniLightning(server, cx, cloudY, cz, cy);

		// Player aura every 2 ticks, ground ring every 6 ticks
		if (tick % 2 == 0)
			renderPlayerAura(server, cx, cy, cz, tick);
		if (tick % 6 == 0)
			renderGroundRing(server, cx, cy + 0.1, cz, tick);
	}

	// ──────────────────────────────────────────────────────────────────────────
	//  FIRE + LIGHTNING IMMUNITY
	// ──────────────────────────────────────────────────────────────────────────

	@SubscribeEvent
	public static void onIncomingDamage(LivingIncomingDamageEvent event) {
		// Only players get immunity. Mobs holding the axe take damage normally.
		if (!(event.getEntity() instanceof Player player))
			return;
		boolean holding = player.getMainHandItem().getItem() instanceof LightingM1Item
				|| player.getOffhandItem().getItem() instanceof LightingM1Item;
		if (!holding)
			return;

		// Lightning is checked first and returns early. A strike that also carries the fire tag is
		// cancelled only once.
		if (event.getSource().is(DamageTypeTags.IS_LIGHTNING)) {
			// Cancelling stops the damage but not the ignition the bolt causes, so the fire is
			// cleared here too.
			event.setCanceled(true);
			// Clear the fire the strike sets
			player.clearFire();
			return;
		}

		// Fire damage is cancelled as well
		if (event.getSource().is(DamageTypeTags.IS_FIRE)) {
			event.setCanceled(true);
			player.clearFire();
		}
	}

	// ──────────────────────────────────────────────────────────────────────────
	//  CLOUD DOME RENDERER
	// ──────────────────────────────────────────────────────────────────────────

	/**
	 * Renders a symmetric "fluffy" cloud shell.
	 *
	 * Outer layer: ring at cloudY with a gentle ±0.25 oscillation.
	 * Inner core: denser, darker particles giving volume depth.
	 * Underbelly: blue puffs at cloudY-0.35 sell the rain-bearing underside.
	 */
	private static void renderStormCloud(ServerLevel s, double cx, double cy, double cz, long t) {
		int count = 24;
		for (int i = 0; i < count; i++) {
			// 24 points are spaced 15 degrees apart.
			double angle = Math.PI * 2.0 * i / count;
			// Bumpy silhouette: radius varies with angle position
			double r = CLOUD_RADIUS * (0.60 + 0.40 * Math.sin(i * 1.3 + t * 0.05));
			double ox = Math.cos(angle) * r;
			double oz = Math.sin(angle) * r;
			// Gentle sine oscillation gives the cloud a "breathing" feel
			double oy = Math.sin(i * 0.7 + t * 0.10) * 0.25;

			// Colour alternates between the three storm greys
			int c = (i % 3 == 0) ? COLOR_STORM_DARK : (i % 3 == 1) ? COLOR_STORM_GREY : COLOR_STORM_LIGHT;
			// With count 1 and zero spread and speed, each particle sits exactly on the computed
			// point.
			s.sendParticles(new DustParticleOptions(c, 1.8F), cx + ox, cy + oy, cz + oz, 1, 0, 0, 0, 0);

			// Underbelly puff — blue, lower plane
			if (i % 2 == 0) {
				s.sendParticles(new DustParticleOptions(COLOR_BLUE, 1.3F), cx + ox * 0.85, cy - 0.35 + oy,
						cz + oz * 0.85, 1, 0, 0, 0, 0);
			}
		}

		// Dense inner core for a "stormy turbulence" look
		if (t % 4 == 0) {
			// Called only on even ticks, so this core adds its volume every 4 ticks.
			s.sendParticles(new DustParticleOptions(COLOR_STORM_DARK, 2.0F), cx, cy, cz, 6, CLOUD_RADIUS * 0.60, 0.20,
					CLOUD_RADIUS * 0.60, 0.02);
			s.sendParticles(new DustParticleOptions(COLOR_STORM_GREY, 1.6F), cx, cy, cz, 4, CLOUD_RADIUS * 0.80, 0.15,
					CLOUD_RADIUS * 0.80, 0.02);
		}

		// Subtle cyan "energy bleeds through" on tick%6
		if (t % 6 == 0) {
			s.sendParticles(new DustParticleOptions(COLOR_CYAN, 1.2F), cx, cy - 0.5, cz, 5, CLOUD_RADIUS * 0.70, 0.05,
					CLOUD_RADIUS * 0.70, 0.01);
		}
	}

	// ──────────────────────────────────────────────────────────────────────────
	//  RAIN — emitted from below the cloud
	// ──────────────────────────────────────────────────────────────────────────

	/**
	 * Rain drops sit on a rotating circle inside the cloud silhouette and cycle
	 * through a short fall below the cloud. FALLING_WATER gives the rain; cyan
	 * dust particles add an "energy rain" feel.
	 */
	private static void renderRain(ServerLevel s, double cx, double cy, double cz, long t) {
		// 6 drops per emission on a circle of 0.85 × cloud radius
		int drops = 6;
		for (int i = 0; i < drops; i++) {
			// The circle turns 0.10 rad per tick, which is 0.20 rad between two-tick emissions.
			double angle = Math.PI * 2.0 * i / drops + t * 0.10;
			double r = CLOUD_RADIUS * 0.85;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			// fall 2.5 blocks below the cloud, wrapping with a per-drop phase offset
			double fallY = cy - 0.5 - ((t * 0.30 + i * 1.5) % 2.5);

			s.sendParticles(ParticleTypes.FALLING_WATER, x, fallY, z, 1, 0, 0, 0, 0);

			// Every other drop also gets a light cyan dust particle
			if (i % 2 == 0) {
				s.sendParticles(new DustParticleOptions(COLOR_CYAN_LIGHT, 1.0F), x, fallY, z, 1, 0, 0, 0, 0);
			}
		}
	}

	// ──────────────────────────────────────────────────────────────────────────
	//  CLOUD SPARKS — energy crackling across the bottom face
	// ──────────────────────────────────────────────────────────────────────────

	private static void renderCloudSparks(ServerLevel s, double cx, double cy, double cz, long t) {
		s.sendParticles(ParticleTypes.ELECTRIC_SPARK, cx, cy, cz, 4, CLOUD_RADIUS * 0.70, 0.20, CLOUD_RADIUS * 0.70,
				0.10);
		s.sendParticles(new DustParticleOptions(COLOR_CYAN, 1.4F), cx, cy - 0.2, cz, 3, CLOUD_RADIUS * 0.60, 0.10,
				CLOUD_RADIUS * 0.60, 0.05);
		if (t % 6 == 0) {
			s.sendParticles(ParticleTypes.END_ROD, cx, cy, cz, 2, CLOUD_RADIUS * 0.60, 0.15, CLOUD_RADIUS * 0.60, 0.05);
		}
	}

	// ──────────────────────────────────────────────────────────────────────────
	//  PASSIVE MINI-LIGHTNING — ambient strikes fired from the cloud
	// ──────────────────────────────────────────────────────────────────────────

	/**
	 * A small jagged bolt fires from the cloud to a random spot near the
	 * player. Uses pure particles — no entity spawn, no real damage.
	 */
	private static void renderMiniLightning(ServerLevel s, double cx, double cy, double cz, double groundY) {
		// The random offset is within ±0.8 blocks (half the cloud radius) of the player on each
		// axis.
		double x = cx + (s.getRandom().nextDouble() - 0.5) * CLOUD_RADIUS;
		double z = cz + (s.getRandom().nextDouble() - 0.5) * CLOUD_RADIUS;

		// Draw a jagged bolt from cloud to ground
		double steps = 8; // 9 total visible anchor points
		// The cloud sits CLOUD_HEIGHT above the feet, so dy = 3.2 / 8 = 0.4 blocks per step.
		double dy = (cy - groundY) / steps;

		// Using <= draws 9 vertices, and the last one lands exactly at groundY.
		for (int i = 0; i <= steps; i++) {
			double y = cy - i * dy;
			// small lateral noise so consecutive segments aren't exactly vertical
			double ox = (s.getRandom().nextDouble() - 0.5) * 0.40;
			double oz = (s.getRandom().nextDouble() - 0.5) * 0.40;
			s.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.5F), x + ox, y, z + oz, 1, 0, 0, 0, 0);
			s.sendParticles(new DustParticleOptions(COLOR_CYAN_LIGHT, 1.3F), x + ox, y, z + oz, 1, 0, 0, 0, 0);
			// Extra electric sparks at every other bolt vertex for emphasis
			if (i % 2 == 0) {
				s.sendParticles(ParticleTypes.ELECTRIC_SPARK, x + ox, y, z + oz, 2, 0.05, 0.05, 0.05, 0.1);
			}
		}
		// Big burst at discharge point so the player knows it arrives
		s.sendParticles(new DustParticleOptions(COLOR_CYAN, 1.8F), x, groundY + 0.1, z, 15, 0.3, 0.1, 0.3, 0.05);
		s.sendParticles(ParticleTypes.ELECTRIC_SPARK, x, groundY + 0.1, z, 8, 0.2, 0.2, 0.2, 0.15);
	}

	// ──────────────────────────────────────────────────────────────────────────
	//  PLAYER AURA
	// ──────────────────────────────────────────────────────────────────────────

	private static void renderPlayerAura(ServerLevel s, double cx, double cy, double cz, long t) {
		// Two orbiting points at different heights and speeds — asymmetric = alive
		double a1 = t * 0.25;
		double r1 = 0.90;
		double x1 = cx + Math.cos(a1) * r1;
		double z1 = cz + Math.sin(a1) * r1;
		double y1 = cy + 1.0 + Math.sin(t * 0.15) * 0.3;
		s.sendParticles(new DustParticleOptions(COLOR_BLUE, 1.3F), x1, y1, z1, 1, 0, 0, 0, 0);

		// Adding pi starts this point half a turn from the first one. The minus sign makes it
		// orbit the other way.
		double a2 = -t * 0.30 + Math.PI;
		double r2 = 1.10;
		double x2 = cx + Math.cos(a2) * r2;
		double z2 = cz + Math.sin(a2) * r2;
		double y2 = cy + 0.80 - Math.sin(t * 0.20) * 0.3;
		s.sendParticles(new DustParticleOptions(COLOR_CYAN, 1.3F), x2, y2, z2, 1, 0, 0, 0, 0);

		if (t % 3 == 0) {
			s.sendParticles(new DustParticleOptions(COLOR_CYAN_LIGHT, 1.0F), x2, y2 + 0.15, z2, 1, 0, 0, 0, 0);
		}

		// Occasional sparks around the player's body
		if (t % 8 == 0) {
			s.sendParticles(ParticleTypes.ELECTRIC_SPARK, cx, cy + 1.0, cz, 3, 0.6, 0.6, 0.6, 0.1);
		}
	}

	// ──────────────────────────────────────────────────────────────────────────
	//  GROUND RING
	// ──────────────────────────────────────────────────────────────────────────

	private static void renderGroundRing(ServerLevel s, double cx, double cy, double cz, long t) {
		// 36 points are spaced 10 degrees apart on a 2.5-block circle.
		final int GROUND_RING_POINTS = 36;
		final double GROUND_RING_RADIUS = 2.5;
		// This is drawn only every 6 ticks, so the ring visibly jumps 0.48 rad between draws.
		double phase = t * 0.08; // rotates 0.08 rad/tick

		for (int i = 0; i < GROUND_RING_POINTS; i++) {
			double angle = Math.PI * 2.0 * i / GROUND_RING_POINTS + phase;
			double x = cx + GROUND_RING_RADIUS * Math.cos(angle);
			double z = cz + GROUND_RING_RADIUS * Math.sin(angle);
			// Colour cycles through cyan, blue and storm grey around the ring
			int color = (i % 3 == 0) ? COLOR_CYAN : (i % 3 == 1) ? COLOR_BLUE : COLOR_STORM_GREY;
			s.sendParticles(new DustParticleOptions(color, 1.3F), x, cy, z, 1, 0, 0, 0, 0);
		}

		// Inner white ring, opposite rotation direction, every 12 ticks
		if (t % 12 == 0) {
			int points2 = 24;
			double r2 = 1.4;
			// Drawn every 12 ticks, this ring steps -1.44 rad between appearances.
			double phase2 = -t * 0.12;
			for (int i = 0; i < points2; i++) {
				double angle = Math.PI * 2.0 * i / points2 + phase2;
				double x = cx + r2 * Math.cos(angle);
				double z = cz + r2 * Math.sin(angle);
				s.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.0F), x, cy + 0.1, z, 1, 0, 0, 0, 0);
			}
		}
	}

}

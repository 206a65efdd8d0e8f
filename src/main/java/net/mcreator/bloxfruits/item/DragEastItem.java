/*
 * A sword item with three effects. On a hit it sets the target on fire, deals extra magic damage
 * and slows it, and splashes the mobs nearby. While the item is in either hand it grants flight
 * and draws particle effects around the player. Sneaking and starting a swing fires a cone of
 * flame. hurtEnemy runs once per landed hit. The static onPlayerTick runs on the server for each
 * player each tick: it finds the start of a swing using the shared wasSwinging map, then calls
 * breatheFire, updates flight and picks which render helpers to run by game time.
 */
package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class DragEastItem extends Item {

	/**
	 * Arguments in order: blocks that stone tools cannot mine drop nothing, durability 100, mining
	 * speed 4, no attack bonus, enchantability 2, and repair items from the named item tag.
	 */
	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(BlockTags.INCORRECT_FOR_STONE_TOOL, 100, 4f, 0f, 2, TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:drag_east_repair_items")));

	// Цвета
	private static final int COLOR_BLACK_DEEP   = 0x050008;
	/**
	 * Colour constants are packed 0xRRGGBB values that DustParticleOptions uses as the dust tint.
	 */
	private static final int COLOR_BLACK        = 0x0D0D18;
	private static final int COLOR_BLACK_SOFT   = 0x1A1A22;
	private static final int COLOR_YELLOW_DEEP  = 0xB8860B;
	private static final int COLOR_YELLOW       = 0xFFD700;
	private static final int COLOR_YELLOW_LIGHT = 0xFFEE80;
	private static final int COLOR_GOLD_HOT     = 0xFFFF33;
	private static final int COLOR_AMBER        = 0xFFB347;
	private static final int COLOR_WHITE        = 0xFFFFFF;

	// Атака
	private static final int    HIT_FIRE_SECONDS = 3;
	private static final float  HIT_BONUS_DAMAGE = 5.0f;
	/**
	 * Half-size of an axis-aligned box, not a sphere, so a mob in a corner can be up to about 6.9
	 * blocks away (4 times the square root of 3).
	 */
	private static final double HIT_RADIUS       = 4.0;

	// Дыхание огня — АоЕ перед игроком через Shift + удар
	private static final double BREATH_RANGE     = 12.0;
	/**
	 * Cosine of the cone's half-angle: 0.60 allows about 53 degrees either side of the look
	 * direction.
	 */
	private static final double BREATH_ANGLE_COS = 0.60;
	private static final float  BREATH_DAMAGE    = 14.0f;
	private static final int    BREATH_FIRE_SECONDS = 5;

	// Визуал раскрученных клинков
	private static final double RING_RADIUS = 1.3;
	/**
	 * Points per ring; renderCrossedRings draws two rings, so 32 dust particles every other tick.
	 */
	private static final int    RING_PARTICLES = 16;

	/**
	 * Swing state of each player on the previous server tick, keyed by UUID and written every
	 * tick, so a swing that lasts several ticks counts only once.
	 */
	private static final Map<UUID, Boolean> wasSwinging = new HashMap<>();
	/**
	 * Marks, in the player's saved data, players whose flight was switched on by this item. Only
	 * these players lose flight when the item leaves both hands, so flight from other sources is
	 * kept, after a restart too.
	 */
	private static final String FLIGHT_GRANTED = "bloxfruits:drag_east_flight";

	public DragEastItem(Item.Properties properties) {
		// Attack damage 1262 is added to the material's bonus of 0. With the player's base attack
		// speed of 4, the -3.8 modifier leaves 0.2 attacks per second, so a full charge takes
		// about 5 seconds.
		super(properties.sword(TOOL_MATERIAL, 1262f, -3.8f));
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		// Always draws the enchantment glint, whether or not the stack is enchanted.
		return true;
	}

	@Override
	public void hurtEnemy(ItemStack itemstack, LivingEntity target, LivingEntity attacker) {
		// All effects run on the server only; the particles and sounds reach clients through
		// ServerLevel.
		if (!(attacker.level() instanceof ServerLevel server)) return;
		double tx = target.getX();
		// Particle centre at the target's mid-height instead of its feet.
		double ty = target.getY() + target.getBbHeight() * 0.5;
		double tz = target.getZ();
		// Огонь на цель (не вспыхивает короткой вспышкой — поджигает на несколько секунд)
		target.igniteForSeconds(HIT_FIRE_SECONDS);
		// The sword hit has just started the target's hurt cooldown. Without this reset, the bonus
		// magic damage in the same tick would be dropped or cut down.
		target.invulnerableTime = 0;
		target.hurt(server.damageSources().magic(), HIT_BONUS_DAMAGE);
		// 40 ticks is 2 seconds; amplifier 0 is Slowness I.
		target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, 0));
		// AoE вспышка в 4 блоках
		List<LivingEntity> nearby = server.getEntitiesOfClass(LivingEntity.class,
				new AABB(attacker.position(), attacker.position()).inflate(HIT_RADIUS),
				e -> e != attacker && e != target && e.isAlive());
		// The splash box is centred on the attacker, not the target, and leaves out both of them.
		// Each other living mob in it burns for 2 seconds and takes 2 magic damage.
		for (LivingEntity v : nearby) {
			v.igniteForSeconds(2);
			v.hurt(server.damageSources().magic(), 2.0f);
		}
		// Arguments after the position: particle count, random spread per axis, then speed.
		server.sendParticles(new DustParticleOptions(COLOR_BLACK_DEEP, 2.0f), tx, ty, tz, 12, 0.3, 0.3, 0.3, 0.03);
		server.sendParticles(new DustParticleOptions(COLOR_BLACK, 1.8f), tx, ty, tz, 8, 0.3, 0.3, 0.3, 0.02);
		server.sendParticles(new DustParticleOptions(COLOR_YELLOW_LIGHT, 1.9f), tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.05);
		server.sendParticles(new DustParticleOptions(COLOR_YELLOW, 1.8f), tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.05);
		server.sendParticles(new DustParticleOptions(COLOR_GOLD_HOT, 1.6f), tx, ty, tz, 10, 0.5, 0.5, 0.5, 0.04);
		server.sendParticles(new DustParticleOptions(COLOR_YELLOW_DEEP, 1.5f), tx, ty, tz, 8, 0.5, 0.5, 0.5, 0.03);
		server.sendParticles(new DustParticleOptions(COLOR_AMBER, 1.4f), tx, ty, tz, 6, 0.5, 0.5, 0.5, 0.03);
		server.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.0f), tx, ty, tz, 8, 0.3, 0.3, 0.3, 0.04);
		server.sendParticles(ParticleTypes.FLAME, tx, ty, tz, 12, 0.5, 0.5, 0.5, 0.05);
		server.sendParticles(ParticleTypes.LAVA, tx, ty, tz, 3, 0.3, 0.3, 0.3, 0.02);
		server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, tx, ty, tz, 6, 0.4, 0.4, 0.4, 0.03);
		server.sendParticles(ParticleTypes.END_ROD, tx, ty, tz, 5, 0.4, 0.4, 0.4, 0.05);
		server.sendParticles(ParticleTypes.SWEEP_ATTACK, tx, ty, tz, 2, 0.3, 0.3, 0.3, 0.0);
		server.sendParticles(ParticleTypes.SMOKE, tx, ty, tz, 4, 0.3, 0.3, 0.3, 0.02);
		// 14 dust points on a circle of radius 1 around the target. Colours cycle by i % 3, so i =
		// 0 is light yellow, 1 is yellow and 2 is soft black.
		for (int i = 0; i < 14; i++) {
			double angle = Math.PI * 2.0 * i / 14.0;
			double px = tx + Math.cos(angle) * 1.0;
			double pz = tz + Math.sin(angle) * 1.0;
			int color = (i % 3 == 0) ? COLOR_YELLOW_LIGHT : (i % 3 == 1) ? COLOR_YELLOW : COLOR_BLACK_SOFT;
			server.sendParticles(new DustParticleOptions(color, 1.3f), px, ty, pz, 1, 0, 0, 0, 0);
		}
		// A null player sends the sound to everyone in range, the attacker included.
		server.playSound(null, tx, ty, tz, SoundEvents.RAVAGER_ROAR, SoundSource.PLAYERS, 0.8f, 1.3f);
		server.playSound(null, tx, ty, tz, SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.7f, 1.1f);
	}

	// ===== Дыхание огня — триггерим shift + взмах =====
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// Client ticks return here, so the map, flight and particles only change on the server.
		if (player.level().isClientSide()) return;
		// Either hand counts, both for the breath and for flight.
		boolean holding = player.getMainHandItem().getItem() instanceof DragEastItem
				|| player.getOffhandItem().getItem() instanceof DragEastItem;
		boolean isSwingingNow = player.swinging;
		// A player not seen before counts as not swinging, so their first swing can trigger the
		// breath.
		boolean wasSwingingBefore = wasSwinging.getOrDefault(player.getUUID(), false);
		// Fires only when the swing starts this tick (false before, true now) while sneaking.
		if (holding && isSwingingNow && !wasSwingingBefore && player.isShiftKeyDown()
				&& player.level() instanceof ServerLevel breathLevel) {
			breatheFire(player, breathLevel);
		}
		// Stored after the check so the next tick compares against this tick's state.
		wasSwinging.put(player.getUUID(), isSwingingNow);
		// Полёт выдаётся, пока предмет в руке; снимается, только если был выдан этим предметом
		if (holding) {
			// Flight is granted, and the player marked, only if they could not already fly. A
			// player who can already fly (for example in creative) gets no mark, so releasing the
			// item later does not take their flight away.
			if (!player.getAbilities().mayfly) {
				player.getAbilities().mayfly = true;
				// Sends the changed abilities to the client; without it the client would not know
				// it can fly.
				player.onUpdateAbilities();
				player.getPersistentData().putBoolean(FLIGHT_GRANTED, true);
			}
		} else {
			// The mark is there only for players this item granted flight to. Clearing flying as
			// well makes them drop instead of hovering without the ability. Creative and spectator
			// players fly without this item, so their abilities are left alone.
			if (player.getPersistentData().getBooleanOr(FLIGHT_GRANTED, false) && !player.isCreative() && !player.isSpectator()) {
				player.getPersistentData().remove(FLIGHT_GRANTED);
				player.getAbilities().mayfly = false;
				player.getAbilities().flying = false;
				player.onUpdateAbilities();
			}
		}
		// Everything below is visual and only runs while the item is held.
		if (!holding) return;
		if (!(player.level() instanceof ServerLevel server)) return;
		// Game time sets both the animation phase and how often each effect runs. For example,
		// tick 12 draws the rings (12 % 2), the mist (12 % 3) and the ground ring (12 % 4), but
		// not the sparks (12 % 5 is 2).
		long tick = server.getGameTime();
		double cx = player.getX();
		double cy = player.getY();
		double cz = player.getZ();
		// === Визуал раскручивания: крестообразные кольца вспышек ===
		if (tick % 2L == 0L) {
			renderCrossedRings(server, player, cx, cy, cz, tick);
		}
		// === Дополнительные спиралевидные всплески во круг ===
		if (tick % 3L == 0L) {
			renderBlackMist(server, cx, cy, cz, tick);
		}
		if (tick % 5L == 0L) {
			renderGoldenSparks(server, cx, cy, cz, tick);
		}
		// === Кольцо пыли на земле вокруг игрока ===
		if (tick % 4L == 0L) {
			renderGroundRing(server, cx, cy, cz, tick);
		}
		// Полёт — след вокруг игрока
		if (player.getAbilities().flying && tick % 2L == 0L) {
			renderFlightTrail(server, cx, cy, cz, tick);
		}
	}

	// ===== Крестообразные кольца вспышек вокруг игрока =====
	private static void renderCrossedRings(ServerLevel server, Player player, double cx, double cy, double cz, long tick) {
		// Направление взгляда для ориентации кольца
		double yaw = Math.toRadians(player.getYRot());
		// The right vector (cos yaw, sin yaw) is horizontal and at right angles to the look
		// direction. The ring therefore stands side to side across the player's view.
		double lookX = -Math.sin(yaw);
		double lookZ = Math.cos(yaw);
		double rightX = Math.cos(yaw);
		double rightZ = Math.sin(yaw);
		double baseY = cy + 1.0;
		// The phase moves 0.10 rad per tick. The rings are drawn every 2 ticks, so each draw turns
		// 0.2 rad and a full turn takes about 63 ticks.
		double phase = tick * 0.10;
		// Первое кольцо — перпендикулярно взгляду (вдоль правого)
		int points = RING_PARTICLES;
		for (int i = 0; i < points; i++) {
			double angle = Math.PI * 2.0 * i / points + phase;
			double radX = Math.cos(angle) * RING_RADIUS;
			double radY = Math.sin(angle) * RING_RADIUS;
			double wx = cx + rightX * radX;
			double wz = cz + rightZ * radX;
			// Height scaled by 0.8, so the ring is an ellipse about 2.6 wide and 2.08 tall.
			double wy = baseY + radY * 0.8;
			int color = (i % 4 == 0) ? COLOR_WHITE : (i % 4 == 1) ? COLOR_YELLOW_LIGHT : (i % 4 == 2) ? COLOR_YELLOW : COLOR_YELLOW_DEEP;
			server.sendParticles(new DustParticleOptions(color, 1.3f), wx, wy, wz, 1, 0, 0, 0, 0);
		}
		// Второе кольцо — обратное вращение, зеркально первому
		for (int i = 0; i < points; i++) {
			// The angle runs the other way and the offsets are negated, so this ring turns against
			// the first one and mirrors it through the centre.
			double angle = Math.PI * 2.0 * i / points - phase;
			double radX = Math.cos(angle) * RING_RADIUS;
			double radY = Math.sin(angle) * RING_RADIUS;
			double wx = cx - rightX * radX;
			double wz = cz - rightZ * radX;
			double wy = baseY - radY * 0.8;
			int color = (i % 4 == 0) ? COLOR_WHITE : (i % 4 == 1) ? COLOR_YELLOW : (i % 4 == 2) ? COLOR_YELLOW_LIGHT : COLOR_YELLOW_DEEP;
			server.sendParticles(new DustParticleOptions(color, 1.3f), wx, wy, wz, 1, 0, 0, 0, 0);
		}
	}

	/**
	 * Five dust points on radii of 1.0 and 1.3 (by i % 2), turning 0.08 rad per tick and bobbing
	 * 0.3 up and down around one block above the feet.
	 */
	private static void renderBlackMist(ServerLevel server, double cx, double cy, double cz, long tick) {
		// Чёрная пыль вокруг с вариативным радиусом — дыхание-мерцание
		int count = 5;
		for (int i = 0; i < count; i++) {
			double angle = (Math.PI * 2.0 * i / count) + tick * 0.08;
			double r = 1.0 + (i % 2) * 0.3;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			double y = cy + 1.0 + Math.sin(tick * 0.12 + i) * 0.3;
			int color = (i % 2 == 0) ? COLOR_BLACK_DEEP : COLOR_BLACK_SOFT;
			server.sendParticles(new DustParticleOptions(color, 1.1f), x, y, z, 1, 0.02, 0.02, 0.02, 0.005);
		}
		// This helper runs only on ticks divisible by 3, so the smoke needs a multiple of 24.
		if (tick % 8L == 0L) {
			server.sendParticles(ParticleTypes.SMOKE, cx, cy + 1.0, cz, 2, 0.5, 0.5, 0.5, 0.01);
		}
	}

	/**
	 * Three sparks spaced 120 degrees apart on radius 1.5, turning 0.2 rad per tick and bobbing
	 * 0.4 around 1.5 blocks up.
	 */
	private static void renderGoldenSparks(ServerLevel server, double cx, double cy, double cz, long tick) {
		// Жёлтые искры/вспышки по краю
		int count = 3;
		for (int i = 0; i < count; i++) {
			double angle = (Math.PI * 2.0 * i / count) + tick * 0.20;
			double r = 1.5;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			double y = cy + 1.5 + Math.sin(tick * 0.15 + i * 1.5) * 0.4;
			int color = (i % 2 == 0) ? COLOR_GOLD_HOT : COLOR_YELLOW_LIGHT;
			server.sendParticles(new DustParticleOptions(color, 1.2f), x, y, z, 1, 0, 0, 0, 0);
		}
		// Inside a helper that runs every 5 ticks, these checks give an end-rod puff every 15
		// ticks and flames every 10.
		if (tick % 15L == 0L) {
			server.sendParticles(ParticleTypes.END_ROD, cx, cy + 1.5, cz, 2, 0.4, 0.3, 0.4, 0.05);
		}
		if (tick % 10L == 0L) {
			server.sendParticles(ParticleTypes.FLAME, cx, cy + 1.2, cz, 2, 0.4, 0.3, 0.4, 0.02);
		}
	}

	/**
	 * 30 points on radius 2, 0.05 above the feet so they sit just over the ground. Since 30 is not
	 * a multiple of 4, the colour pattern joins unevenly: i = 29 is yellow and i = 0 is deep black
	 * again.
	 */
	private static void renderGroundRing(ServerLevel server, double cx, double cy, double cz, long tick) {
		// Кольцо пыли на земле под игроком с чёрно-жёлтым чередованием
		int points = 30;
		double radius = 2.0;
		double phase = tick * 0.06;
		for (int i = 0; i < points; i++) {
			double angle = Math.PI * 2.0 * i / points + phase;
			double x = cx + radius * Math.cos(angle);
			double z = cz + radius * Math.sin(angle);
			int m = i % 4;
			int color = m == 0 ? COLOR_BLACK_DEEP : m == 1 ? COLOR_YELLOW : m == 2 ? COLOR_BLACK_SOFT : COLOR_YELLOW_LIGHT;
			server.sendParticles(new DustParticleOptions(color, 1.2f), x, cy + 0.05, z, 1, 0, 0, 0, 0);
		}
		// Внутреннее кольцо с обратным вращением
		if (tick % 6L == 0L) {
			int points2 = 20;
			double r2 = 1.3;
			double phase2 = -tick * 0.08;
			for (int i = 0; i < points2; i++) {
				double angle = Math.PI * 2.0 * i / points2 + phase2;
				double x = cx + r2 * Math.cos(angle);
				double z = cz + r2 * Math.sin(angle);
				server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.0f), x, cy + 0.1, z, 1, 0, 0, 0, 0);
			}
		}
	}

	/**
	 * Two points on opposite sides (offset of pi) circle at radius 0.7, turning 0.5 rad per tick.
	 * Their height swings by 0.42 at 1.5 times the orbit rate.
	 */
	private static void renderFlightTrail(ServerLevel server, double cx, double cy, double cz, long tick) {
		for (int i = 0; i < 2; i++) {
			double offset = i * Math.PI;
			double angle = tick * 0.5 + offset;
			double r = 0.7;
			double tx = cx + Math.cos(angle) * r;
			double tz = cz + Math.sin(angle) * r;
			double ty = cy + 0.8 + Math.sin(angle * 1.5) * r * 0.6;
			int color = i == 0 ? COLOR_YELLOW : COLOR_BLACK_SOFT;
			server.sendParticles(new DustParticleOptions(color, 1.2f), tx, ty, tz, 1, 0, 0, 0, 0);
		}
		server.sendParticles(ParticleTypes.FLAME, cx, cy + 0.5, cz, 2, 0.2, 0.2, 0.2, 0.02);
		server.sendParticles(new DustParticleOptions(COLOR_GOLD_HOT, 1.0f), cx, cy + 0.5, cz, 2, 0.2, 0.2, 0.2, 0.01);
	}

	// ===== Дыхание огня — АоЕ конус перед игроком =====
	// Все цели в конусе получают по 14 HP
	private static void breatheFire(Player shooter, ServerLevel level) {
		// The cone starts at eye height and follows the full 3D look vector, pitch included.
		Vec3 origin = shooter.getEyePosition();
		Vec3 look = shooter.getLookAngle();
		List<LivingEntity> nearby = level.getEntitiesOfClass(LivingEntity.class,
				new AABB(origin, origin).inflate(BREATH_RANGE),
				e -> e != shooter);
		// The box is a cube of half-size 12 around the eyes, and only the angle is tested after
		// it. Mobs in the corners up to about 20.8 blocks away can still be hit, and no
		// line-of-sight check is made.
		for (LivingEntity victim : nearby) {
			Vec3 toVictim = victim.position().subtract(origin).normalize();
			// Both vectors are unit length, so the dot product is the cosine of the angle. Looking
			// along +X, a mob at relative (5, 0, 4) gives 0.78 and is hit; one at (3, 0, 5) gives
			// 0.51 and is skipped. The vector points to the mob's feet, so a drop in height lowers
			// the value.
			if (toVictim.dot(look) < BREATH_ANGLE_COS) continue;
			// Одинаковый урон всем в конусе
			victim.hurt(level.damageSources().magic(), BREATH_DAMAGE);
			// Огонь на всех целях в конусе — длительное поджигание
			victim.igniteForSeconds(BREATH_FIRE_SECONDS);
			victim.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, 0));
		}
		// Столб пожара
		for (double d = 1.0; d <= BREATH_RANGE; d += 0.7) {
			// d goes from 1.0 in steps of 0.7, giving 16 points up to 11.5 blocks along the look
			// direction.
			Vec3 point = origin.add(look.scale(d));
			// Size shrinks with distance: the falloff is 0.94 at d = 1 and about 0.33 at d = 11.5,
			// where the yellow dust is about 0.46.
			double falloff = 1.0 - (d / BREATH_RANGE) * 0.7;
			level.sendParticles(new DustParticleOptions(COLOR_YELLOW, (float)(1.4 * falloff)),
					point.x, point.y, point.z, 1, 0.2, 0.2, 0.2, 0.02);
			level.sendParticles(new DustParticleOptions(COLOR_YELLOW_LIGHT, (float)(1.2 * falloff)),
					point.x, point.y, point.z, 1, 0.2, 0.2, 0.2, 0.02);
			level.sendParticles(new DustParticleOptions(COLOR_GOLD_HOT, (float)(1.0 * falloff)),
					point.x, point.y, point.z, 1, 0.2, 0.2, 0.2, 0.01);
			// Truncating d * 10 and taking its parity puts black dust at about every other point:
			// d = 1.0 gives 10 (drawn) and 1.7 gives 17 (skipped).
			if ((int)(d * 10) % 2 == 0) {
				level.sendParticles(new DustParticleOptions(COLOR_BLACK_DEEP, (float)(0.9 * falloff)),
						point.x, point.y, point.z, 1, 0.25, 0.25, 0.25, 0.01);
			}
			level.sendParticles(ParticleTypes.FLAME, point.x, point.y, point.z, 3, 0.25, 0.25, 0.25, 0.03);
			level.sendParticles(ParticleTypes.LAVA, point.x, point.y, point.z, 1, 0.15, 0.15, 0.15, 0.0);
			level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, point.x, point.y, point.z, 1, 0.15, 0.15, 0.15, 0.01);
		}
		// Muzzle burst at the eyes, where the column begins.
		level.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.6f),
				origin.x, origin.y, origin.z, 8, 0.2, 0.2, 0.2, 0.05);
		level.sendParticles(new DustParticleOptions(COLOR_YELLOW, 1.4f),
				origin.x, origin.y, origin.z, 6, 0.2, 0.2, 0.2, 0.04);
		level.sendParticles(ParticleTypes.FLAME, origin.x, origin.y, origin.z, 5, 0.15, 0.15, 0.15, 0.03);
		// Both sounds play at the shooter's feet, not along the cone.
		level.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(),
				SoundEvents.GHAST_SHOOT, SoundSource.PLAYERS, 1.5f, 0.6f);
		level.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(),
				SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 0.4f, 1.5f);
	}
}

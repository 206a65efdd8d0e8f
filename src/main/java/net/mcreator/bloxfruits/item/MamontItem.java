/*
 * Defines a heavy melee weapon with three server-side attacks: a melee hit adds magic damage,
 * slowness and wither to the target and slows others close by; sneak plus use performs a stomp
 * that damages and throws back every living entity in a box around the player; sneak plus the
 * start of a swing launches a 15-tick charge. The static player tick handler advances the charge
 * each tick and, while the item is in either hand, draws rotating particle rings and auras.
 * Cooldowns, charge direction, remaining ticks, already-hit targets and the previous swing flag
 * live in static maps keyed by player UUID, shared by every stack of the item and only read or
 * written after a server-side check.
 */
package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class MamontItem extends Item {
	// ── Палитра (бордо + синий + золото + лёд) ──
	private static final int COLOR_BURGUNDY_DEEP  = 0x4A0018;
	/**
	 * Colours are packed 0xRRGGBB values passed to DustParticleOptions.
	 */
	private static final int COLOR_BURGUNDY       = 0x800020;
	private static final int COLOR_BURGUNDY_LIGHT = 0xA8324F;
	private static final int COLOR_BLUE_DEEP      = 0x0A1F5C;
	private static final int COLOR_BLUE           = 0x1E3A8A;
	private static final int COLOR_BLUE_LIGHT     = 0x3B82F6;
	private static final int COLOR_GOLD_DEEP      = 0xB8860B;
	private static final int COLOR_GOLD           = 0xFFD700;
	private static final int COLOR_GOLD_LIGHT     = 0xFFED80;
	private static final int COLOR_WHITE          = 0xFFFFFF;
	private static final int COLOR_ICE            = 0xAAE5FF;

	// ── Хит ──
	private static final double HIT_RADIUS = 4.0;
	/**
	 * Extra magic damage added by hurtEnemy on top of the attribute damage; the durations below
	 * are ticks, so 80 is 4 seconds and 60 is 3 at 20 ticks per second.
	 */
	private static final float BONUS_DAMAGE = 10f;
	private static final int SLOWNESS_DURATION = 80;
	private static final int WITHER_DURATION = 60;

	// ── Charge ──
	private static final int CHARGE_TICKS = 15;
	/**
	 * Blocks per tick applied to the horizontal part of the stored look vector, so looking
	 * straight ahead gives 1.4 while looking 60 degrees down halves it to 0.7.
	 */
	private static final double CHARGE_SPEED = 1.4;
	private static final float CHARGE_DAMAGE = 15f;
	private static final int CHARGE_COOLDOWN = 60;

	// ── Stomp (шифт + ПКМ) ──
	private static final double STOMP_RADIUS = 5.0;
	/**
	 * The radius inflates a point box, so the stomp covers a 10-block cube rather than a sphere,
	 * and its corners lie about 8.7 blocks away.
	 */
	private static final float STOMP_DAMAGE = 12f;
	private static final int STOMP_COOLDOWN = 80;

	/**
	 * Swing flag from the previous handled tick, so a charge starts only on the tick a swing
	 * begins.
	 */
	private static final Map<UUID, Boolean> wasSwinging = new HashMap<>();
	/**
	 * Game tick of each player's last accepted charge and stomp; a missing entry reads as 0.
	 */
	private static final Map<UUID, Long> lastCharge = new HashMap<>();
	private static final Map<UUID, Long> lastStomp = new HashMap<>();
	private static final Map<UUID, Vec3> chargeDir = new HashMap<>();
	/**
	 * A key here marks an active charge; chargeDir and chargeHitSet are written and removed
	 * together with it, and the set holds UUIDs already struck so each entity takes charge damage
	 * once per charge.
	 */
	private static final Map<UUID, Integer> chargeTicks = new HashMap<>();
	private static final Map<UUID, Set<UUID>> chargeHitSet = new HashMap<>();

	// ══════════════════════════════════════════════════════════
	// ══  КОНСТРУКТОР  ═══════════════════════════════════════
	// ══════════════════════════════════════════════════════════
	public MamontItem(Item.Properties properties) {
		// Both modifiers apply only in the main hand: attack damage adds 172 to the holder's base
		// value, and attack speed subtracts 2.4, so a base of 4.0 gives 1.6 swings a second.
		super(properties.attributes(
			ItemAttributeModifiers.builder()
				.add(Attributes.ATTACK_DAMAGE,
					new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 172.0,
						AttributeModifier.Operation.ADD_VALUE),
					EquipmentSlotGroup.MAINHAND)
				.add(Attributes.ATTACK_SPEED,
					new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4,
						AttributeModifier.Operation.ADD_VALUE),
					EquipmentSlotGroup.MAINHAND)
				.build()));
	}

	/**
	 * Always shows the enchantment glint, whatever the stack contains.
	 */
	@Override
	public boolean isFoil(ItemStack stack) { return true; }

	// ══════════════════════════════════════════════════════════
	// ══  ХИТ ═══════════════════════════════════════════════
	// ══════════════════════════════════════════════════════════
	@Override
	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// Damage, effects and particles are applied only on the server; on the client the hook
		// returns at once.
		if (!(attacker.level() instanceof ServerLevel server)) return;
		double cx = attacker.getX(), cy = attacker.getY(), cz = attacker.getZ();
		double tx = target.getX(), tz = target.getZ();

		// The melee hit that led here has just opened the target's invulnerability window, and
		// clearing it lets the extra 10 magic damage land as a separate hit instead of being
		// absorbed.
		target.invulnerableTime = 0;
		target.hurt(server.damageSources().magic(), BONUS_DAMAGE);
		target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SLOWNESS_DURATION, 2));
		target.addEffect(new MobEffectInstance(MobEffects.WITHER, WITHER_DURATION, 0));

		// Bystanders are found in an 8-block cube centred on the attacker's feet, excluding
		// attacker and target; each gets Slowness II for 40 ticks.
		List<LivingEntity> nearby = server.getEntitiesOfClass(LivingEntity.class,
			new AABB(attacker.position(), attacker.position()).inflate(HIT_RADIUS),
			e -> e != attacker && e != target && e.isAlive());
		for (LivingEntity v : nearby) {
			v.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, 1));
		}

		// ICE взрыв в точке удара: снежинки + ice particles
		server.sendParticles(ParticleTypes.SNOWFLAKE, tx, target.getY() + 0.3, tz,
			10, 0.3, 0.2, 0.3, 0.02);
		server.sendParticles(ParticleTypes.ITEM_SNOWBALL, tx, target.getY() + 0.4, tz,
			8, 0.3, 0.2, 0.3, 0.05);
		server.sendParticles(new DustParticleOptions(COLOR_BURGUNDY, 1.6f),
			tx, target.getY() + 0.4, tz, 10, 0.3, 0.2, 0.3, 0.03);
		server.sendParticles(new DustParticleOptions(COLOR_BLUE, 1.5f),
			tx, target.getY() + 0.4, tz, 8, 0.3, 0.2, 0.3, 0.03);
		server.sendParticles(new DustParticleOptions(COLOR_GOLD, 1.4f),
			tx, target.getY() + 0.4, tz, 6, 0.25, 0.15, 0.25, 0.02);

		// Кольцо на земле у атакующего
		for (int i = 0; i < 20; i++) {
			// Twenty points 18 degrees apart at radius 1.5; the colour cycles by index mod 3,
			// giving 7 burgundy, 7 blue and 6 gold dots.
			double angle = 2 * Math.PI * i / 20;
			double px = cx + Math.cos(angle) * 1.5;
			double pz = cz + Math.sin(angle) * 1.5;
			int color = (i % 3 == 0) ? COLOR_BURGUNDY : (i % 3 == 1) ? COLOR_BLUE : COLOR_GOLD;
			server.sendParticles(new DustParticleOptions(color, 1.2f),
				px, cy + 0.1, pz, 1, 0, 0, 0, 0);
		}

		// A null player argument sends the sound to every nearby player, the attacker included.
		server.playSound(null, cx, cy, cz, SoundEvents.RAVAGER_ATTACK,
			SoundSource.PLAYERS, 0.8f, 0.6f);
		server.playSound(null, cx, cy, cz, SoundEvents.PLAYER_ATTACK_CRIT,
			SoundSource.PLAYERS, 0.7f, 0.9f);
	}

	// ══════════════════════════════════════════════════════════
	// ══  СПЕЦ-АТАКА: Stomp (шифт + ПКМ) ═══════════════════
	// ══════════════════════════════════════════════════════════
	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// PASS leaves a plain right click without sneaking unhandled.
		if (!player.isShiftKeyDown()) return InteractionResult.PASS;
		// The client reports success without checking the cooldown; only the server records the
		// time and runs the stomp, and it may still refuse.
		if (!(level instanceof ServerLevel server)) return InteractionResult.SUCCESS;

		long now = server.getGameTime();
		// Cooldown is 80 ticks (4 s). With the default of 0, a player with no record can only
		// stomp once game time reaches 80.
		// A time ahead of the level's clock was stored in another world and does not count.
		long last = lastStomp.getOrDefault(player.getUUID(), 0L);
		// For example, with last at 100: at tick 150, 180 > 150, so the stomp fails; at tick 180
		// the sum is no longer greater and the stomp is accepted.
		if (last + STOMP_COOLDOWN > now && last <= now)
			return InteractionResult.FAIL;
		// The time is stored only after the check passes, so a refused stomp never restarts the
		// cooldown.
		lastStomp.put(player.getUUID(), now);
		stomp(player, server);
		return InteractionResult.SUCCESS;
	}

	// ══════════════════════════════════════════════════════════
	// ══  TICK: визуализация + spec-атаки  ═══════════════════
	// ══════════════════════════════════════════════════════════
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Fires after each player's tick on both sides; only the server goes on.
		Player player = event.getEntity();
		if (player.level().isClientSide()) return;
		if (!(player.level() instanceof ServerLevel server)) return;

		// The charge advances before the holding check, so a charge already under way finishes
		// even if the item leaves the player's hands.
		tickCharge(player, server);

		// Either hand counts for the particles and for starting a charge, though the attribute
		// bonus applies only in the main hand.
		boolean holding = player.getMainHandItem().getItem() instanceof MamontItem
			|| player.getOffhandItem().getItem() instanceof MamontItem;
		if (!holding) return;
		long tick = server.getGameTime();
		double cx = player.getX(), cy = player.getY(), cz = player.getZ();

		// Кольцо на земле
		if (tick % 3 == 0) renderGroundRing(server, cx, cy, cz, tick);
		// Аура у ног
		if (tick % 4 == 0) renderFeetAura(server, cx, cy, cz, tick);
		// Золотые блёстки у пояса
		if (tick % 10 == 0) renderWaistGold(server, cx, cy, cz, tick);
		// ICE снежинки
		if (tick % 12 == 0) renderFrost(server, cx, cy, cz, tick);

		// Логика смены-взмаха для charge
		boolean isSwingingNow = player.swinging;
		boolean wasSwingingBefore = wasSwinging.getOrDefault(player.getUUID(), false);
		// Only the rising edge counts, the first tick swinging is true after a false one, so a
		// single swing cannot retrigger; sneak must be held on that tick.
		if (isSwingingNow && !wasSwingingBefore) {
			if (player.isShiftKeyDown()) {
				tryStartCharge(player, server);
			}
		}
		// The map is written only while the item is held, so the next held tick compares against
		// the last tick the item was held.
		wasSwinging.put(player.getUUID(), isSwingingNow);
	}

	// ── Проверка и запуск заряда (shift + swing) ────────────────
	private static void tryStartCharge(Player player, ServerLevel level) {
		long now = level.getGameTime();
		// The 60-tick cooldown counts from the start of the charge, and the charge itself lasts 15
		// ticks.
		// A time ahead of the level's clock was stored in another world and does not count.
		long last = lastCharge.getOrDefault(player.getUUID(), 0L);
		// For example, a charge at tick 200 blocks new ones until 260: at 259, 260 > 259 refuses,
		// while at 260 the sum is not greater.
		if (last + CHARGE_COOLDOWN > now && last <= now) return;
		// All three state entries are replaced, so each new charge starts with a fresh hit set and
		// a full count.
		lastCharge.put(player.getUUID(), now);
		// The look vector is captured once, so turning the camera during the charge does not steer
		// it.
		chargeDir.put(player.getUUID(), player.getLookAngle());
		// Movement begins on the next tick, because tickCharge already ran earlier in this tick's
		// handler.
		chargeTicks.put(player.getUUID(), CHARGE_TICKS);
		chargeHitSet.put(player.getUUID(), new HashSet<>());

		// Звук старта рывка — мамонтский клич
		level.playSound(null, player.getX(), player.getY(), player.getZ(),
			SoundEvents.RAVAGER_ROAR, SoundSource.PLAYERS, 0.9f, 0.8f);
	}

	// ── Тик заряда ──────────────────────────────────────────────
	private static void tickCharge(Player player, ServerLevel level) {
		// Counts down from 15: calls seeing 15 down to 1 move the player, and the next call,
		// seeing 0, clears all charge state.
		Integer remaining = chargeTicks.get(player.getUUID());
		if (remaining == null) return;
		if (remaining <= 0) {
			chargeTicks.remove(player.getUUID());
			chargeDir.remove(player.getUUID());
			chargeHitSet.remove(player.getUUID());
			return;
		}

		Vec3 dir = chargeDir.get(player.getUUID());
		// If the direction is missing, only the count is dropped, which ends the charge without
		// the final burst.
		if (dir == null) { chargeTicks.remove(player.getUUID()); return; }

		// Принудительно ускоряем игрока по направлению
		player.setDeltaMovement(dir.x * CHARGE_SPEED, player.getDeltaMovement().y, dir.z * CHARGE_SPEED);
		// Marks the player so the server sends the new velocity to the client; zeroing fall
		// distance keeps the dash from adding fall damage.
		player.hurtMarked = true;
		player.fallDistance = 0;

		// Проверка хита
		Set<UUID> hitSet = chargeHitSet.getOrDefault(player.getUUID(), new HashSet<>());
		// Contact area is a 3.2-block cube centred on the player's feet.
		List<LivingEntity> victims = level.getEntitiesOfClass(LivingEntity.class,
			new AABB(player.position(), player.position()).inflate(1.6),
			e -> e != player && e.isAlive());
		for (LivingEntity v : victims) {
			// add returns false for a UUID already in the set, so each entity is damaged, slowed
			// and knocked back at most once per charge.
			if (hitSet.add(v.getUUID())) {
				v.hurt(level.damageSources().magic(), CHARGE_DAMAGE);
				v.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 2));
				// Knockback points from the player to the victim at 1.5 horizontally plus 0.4 up;
				// a victim exactly on the player's position normalises to zero and is only lifted.
				Vec3 push = v.position().subtract(player.position()).normalize().scale(1.5);
				v.push(push.x, 0.4, push.z);
				v.hurtMarked = true;
				v.fallDistance = 0;
				level.sendParticles(ParticleTypes.ITEM_SNOWBALL,
					v.getX(), v.getY() + 0.5, v.getZ(), 8, 0.3, 0.2, 0.3, 0.1);
				level.sendParticles(new DustParticleOptions(COLOR_GOLD, 1.4f),
					v.getX(), v.getY() + 0.5, v.getZ(), 6, 0.3, 0.2, 0.3, 0.05);
			}
		}
		chargeHitSet.put(player.getUUID(), hitSet);

		// След: вихрь бургунд-василёк-золото-ice с каждым тиком
		double cx = player.getX(), cy = player.getY(), cz = player.getZ();
		level.sendParticles(new DustParticleOptions(COLOR_BURGUNDY, 1.3f),
			cx, cy + 0.2, cz, 3, 0.3, 0.15, 0.3, 0.02);
		level.sendParticles(new DustParticleOptions(COLOR_BLUE, 1.3f),
			cx, cy + 0.2, cz, 3, 0.3, 0.15, 0.3, 0.02);
		level.sendParticles(new DustParticleOptions(COLOR_GOLD_LIGHT, 1.1f),
			cx, cy + 0.3, cz, 2, 0.2, 0.1, 0.2, 0.01);
		level.sendParticles(ParticleTypes.SNOWFLAKE,
			cx, cy + 0.15, cz, 2, 0.4, 0.1, 0.4, 0.02);

		// Финальный взрыв в конце рывка
		int nextTick = remaining - 1;
		if (nextTick <= 0) {
			level.sendParticles(new DustParticleOptions(COLOR_GOLD, 1.6f),
				cx, cy + 0.3, cz, 20, 0.8, 0.2, 0.8, 0.05);
			level.sendParticles(ParticleTypes.SNOWFLAKE,
				cx, cy + 0.3, cz, 15, 0.8, 0.2, 0.8, 0.05);
			level.playSound(null, cx, cy, cz, SoundEvents.ANVIL_LAND,
				SoundSource.PLAYERS, 0.6f, 1.4f);
		}
		chargeTicks.put(player.getUUID(), nextTick);
	}

	// ── Stomp ──────────────────────────────────────────────────
	private static void stomp(Player player, ServerLevel level) {
		double cx = player.getX(), cy = player.getY(), cz = player.getZ();
		// Each living entity in the cube except the player takes 12 magic damage, Slowness IV for
		// 100 ticks and a 1.2 outward push with 0.5 lift; one call is one hit, so no hit set is
		// needed.
		List<LivingEntity> victims = level.getEntitiesOfClass(LivingEntity.class,
			new AABB(player.position(), player.position()).inflate(STOMP_RADIUS),
			e -> e != player && e.isAlive());
		for (LivingEntity v : victims) {
			v.hurt(level.damageSources().magic(), STOMP_DAMAGE);
			v.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 3));
			Vec3 push = v.position().subtract(player.position()).normalize().scale(1.2);
			v.push(push.x, 0.5, push.z);
			v.hurtMarked = true;
			v.fallDistance = 0;
		}

		// 3 кольца пульсации на земле (растущие радиусы)
		for (int ringR = 1; ringR <= 3; ringR++) {
			// Rings of radius 1.5, 3 and 4.5 blocks get 32, 40 and 48 points, so the dots sit
			// about 0.29, 0.47 and 0.59 blocks apart.
			int points = 24 + ringR * 8;
			for (int i = 0; i < points; i++) {
				double angle = 2 * Math.PI * i / points;
				double px = cx + Math.cos(angle) * ringR * 1.5;
				double pz = cz + Math.sin(angle) * ringR * 1.5;
				int m = i % 3;
				int color = (m == 0) ? COLOR_BURGUNDY : (m == 1) ? COLOR_BLUE : COLOR_GOLD;
				level.sendParticles(new DustParticleOptions(color, 1.4f),
					px, cy + 0.1, pz, 1, 0, 0, 0, 0);
			}
		}

		// Центральный удар
		level.sendParticles(ParticleTypes.SNOWFLAKE, cx, cy + 0.3, cz,
			30, 2.5, 0.3, 2.5, 0.1);
		level.sendParticles(ParticleTypes.ITEM_SNOWBALL, cx, cy + 0.3, cz,
			15, 2.0, 0.3, 2.0, 0.15);

		// Звук удара — наковальня + взрыв
		level.playSound(null, cx, cy, cz, SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 1.0f, 0.5f);
		level.playSound(null, cx, cy, cz, SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 0.6f, 0.6f);
	}

	// ── Кольцо у ног с вращением ────────────────────────────────
	private static void renderGroundRing(ServerLevel server, double cx, double cy, double cz, long tick) {
		int points = 28;
		double radius = 2.0;
		// The phase grows 0.05 rad per tick, so drawing every 3 ticks turns the ring 0.15 rad per
		// draw and a full turn takes about 126 ticks; 28 is not a multiple of 3, so points 27 and
		// 0 are both burgundy.
		double phase = tick * 0.05;
		for (int i = 0; i < points; i++) {
			double angle = 2 * Math.PI * i / points + phase;
			double x = cx + radius * Math.cos(angle);
			double z = cz + radius * Math.sin(angle);
			int m = i % 3;
			int color = (m == 0) ? COLOR_BURGUNDY : (m == 1) ? COLOR_BLUE : COLOR_GOLD_DEEP;
			server.sendParticles(new DustParticleOptions(color, 1.1f),
				x, cy + 0.05, z, 1, 0, 0, 0, 0);
		}
	}

	// ── Аура у ног ──────────────────────────────────────────────
	private static void renderFeetAura(ServerLevel server, double cx, double cy, double cz, long tick) {
		int points = 4;
		for (int i = 0; i < points; i++) {
			// Four dots 90 degrees apart at 0.7 blocks, alternating light burgundy and light blue;
			// drawn every 4 ticks, they turn 0.6 rad between draws.
			double angle = 2 * Math.PI * i / points + tick * 0.15;
			double r = 0.7;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			int color = (i % 2 == 0) ? COLOR_BURGUNDY_LIGHT : COLOR_BLUE_LIGHT;
			server.sendParticles(new DustParticleOptions(color, 1.2f),
				x, cy + 0.15, z, 1, 0, 0, 0, 0);
		}
	}

	// ── Золотые блёстки на поясе ────────────────────────────────
	private static void renderWaistGold(ServerLevel server, double cx, double cy, double cz, long tick) {
		for (int i = 0; i < 2; i++) {
			// Two gold dots face each other at a height of 0.9; the method is called every 10
			// ticks, so the tick % 20 check adds a light gold dot on every second call.
			double angle = 2 * Math.PI * i / 2 + tick * 0.1;
			double r = 0.6;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			server.sendParticles(new DustParticleOptions(COLOR_GOLD, 1.1f),
				x, cy + 0.9, z, 1, 0, 0, 0, 0);
			if (tick % 20 == 0) {
				server.sendParticles(new DustParticleOptions(COLOR_GOLD_LIGHT, 0.9f),
					x, cy + 1.0, z, 1, 0, 0, 0, 0);
			}
		}
	}

	// ── Снежинки ICE ────────────────────────────────────────────
	private static void renderFrost(ServerLevel server, double cx, double cy, double cz, long tick) {
		// Two snowflakes spread up to 0.7 blocks sideways around the feet.
		server.sendParticles(ParticleTypes.SNOWFLAKE,
			cx, cy + 0.2, cz, 2, 0.7, 0.1, 0.7, 0.02);
	}
}

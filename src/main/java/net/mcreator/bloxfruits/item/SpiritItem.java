/*
 * A glowing melee weapon whose hit effects and ambient visuals are all produced on the server.
 * Each melee hit adds a magic strike with slowness and weakness to the target. It also deals a
 * weaker splash to every other living entity in a box around the attacker and fires two particle
 * beams from points on either side of the attacker. While a player holds it in either hand, a
 * per-tick handler uses the level's game time as a shared clock to draw two hovering spirits, a
 * ground mist, orbiting souls and a periodic flash at different intervals. The hit code and the
 * ambient code use the same SPIRIT_DISTANCE and level side vector, so the beams start near the
 * hovering spirits.
 */
package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class SpiritItem extends Item {

	// ═══════ ДИСТАНЦИИ ═══════
	private static final double SPIRIT_DISTANCE = 1.4;

	// ═══════ УРОН ═══════
	private static final float HIT_BONUS_DAMAGE = 8.0F;
	/**
	 * Half-width of the cube searched around the attacker for splash targets, so reach is 5 blocks
	 * along each axis and up to about 8.7 blocks toward the corners.
	 */
	private static final double SPIRIT_HIT_RADIUS = 5.0;

	// ═══════ ЭФФЕКТЫ ═══════
	private static final int SLOWNESS_DURATION = 60;
	/**
	 * Both durations are in ticks; 60 ticks is three seconds at the normal 20 ticks per second.
	 */
	private static final int WEAKNESS_DURATION = 60;

	// ═══════ ЦВЕТА ЧАСТИЦ ═══════
	private static final int COLOR_BURGUNDY_DEEP = 3997712;
	/**
	 * These ints go straight into DustParticleOptions; the burgundy set is used for one spirit and
	 * the cyan set for the other, each with deep, main, light and glow variants.
	 */
	private static final int COLOR_BURGUNDY = 8388640;
	private static final int COLOR_BURGUNDY_LIGHT = 12856142;
	private static final int COLOR_BURGUNDY_GLOW = 16731502;
	private static final int COLOR_CYAN_DEEP = 15693;
	private static final int COLOR_CYAN = 52945;
	private static final int COLOR_CYAN_LIGHT = 6743528;
	private static final int COLOR_CYAN_GLOW = 11206655;
	private static final int COLOR_PALE_BLUE = 13162728;
	private static final int COLOR_WHITE = 16777215;
	private static final int COLOR_SOUL_BLUE = 8960232;

	@SuppressWarnings("unused")
	private static final Map<UUID, Boolean> wasSwinging = new HashMap<>();
	@SuppressWarnings("unused")
	private static final Map<UUID, Long> lastUltimate = new HashMap<>();
	// ═══════════════════════════════════════════════════════════════
	//  КОНСТРУКТОР
	// ═══════════════════════════════════════════════════════════════

	public SpiritItem(Item.Properties properties) {
		// Both modifiers apply only in the main hand and add to the player's base values; with the
		// vanilla base of 1 attack damage and 4 attack speed this gives 35 damage per full swing
		// and 1.6 swings per second.
		super(properties.attributes(ItemAttributeModifiers.builder().add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 34, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
				.add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).build()));
	}

	// ═══════════════════════════════════════════════════════════════
	//  ГЛОУИНГ МЕЧ
	// ═══════════════════════════════════════════════════════════════

	@Override
	public boolean isFoil(ItemStack stack) {
		// The enchantment glint is always drawn, whether or not the stack is enchanted.
		return true;
	}

	// ═══════════════════════════════════════════════════════════════
	//  УДАР ПО ВРАГУ
	// ═══════════════════════════════════════════════════════════════

	@Override
	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// Damage sources, particle broadcasting and sounds below all need a ServerLevel, so on any
		// other level only the vanilla hit happens.
		if (!(attacker.level() instanceof ServerLevel server))
			return;

		Vec3 origin = attacker.position();
		Vec3 look = attacker.getLookAngle();
		// Turning the look direction a quarter turn in the horizontal plane gives a level side
		// vector; looking along +Z (0,0,1) yields (-1,0,0). Pitch is dropped, so the spirit
		// offsets stay level.
		Vec3 right = new Vec3(-look.z, 0, look.x).normalize();

		double cx = attacker.getX(), cy = attacker.getY(), cz = attacker.getZ();
		// Beams, the ring and the impact burst aim at the target's mid-height rather than its
		// feet.
		double tx = target.getX(), ty = target.getY() + target.getBbHeight() * 0.5, tz = target.getZ();

		// Основной урон
		target.invulnerableTime = 0;
		// The reset of invulnerableTime just before this lets the 8-point magic hit land even
		// though the melee hit that triggered hurtEnemy has just started the target's
		// invulnerability window; without it the bonus would be mostly absorbed.
		target.hurt(server.damageSources().magic(), HIT_BONUS_DAMAGE);
		// Amplifier 1 is level II of slowness and of weakness.
		target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SLOWNESS_DURATION, 1));
		target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, WEAKNESS_DURATION, 1));

		// Лёгкий урон соседям
		List<LivingEntity> nearby = server.getEntitiesOfClass(LivingEntity.class, new AABB(origin, origin).inflate(SPIRIT_HIT_RADIUS), e -> e != attacker && e != target && e.isAlive());
		// The box is a zero-size AABB at the attacker's feet inflated by SPIRIT_HIT_RADIUS, and
		// the filter drops only the attacker, the main target and dead entities, so other players
		// are hit too. Their invulnerableTime is not reset, so one hurt very recently may take
		// reduced or no damage.
		for (LivingEntity nearbyEnt : nearby) {
			nearbyEnt.hurt(server.damageSources().magic(), HIT_BONUS_DAMAGE * 0.5f);
			nearbyEnt.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 30, 0));
		}

		// ── 2 луча ──────────────────────────────────────────────
		// Левый дух и правый дух — каждый стреляет одним лучом
		double leftX = cx + right.x * SPIRIT_DISTANCE;
		double leftZ = cz + right.z * SPIRIT_DISTANCE;
		// Beam starts SPIRIT_DISTANCE along +right and 0.8 above the attacker's feet, matching the
		// burgundy spirit's unbobbed position.
		renderSpiritBurst(server, leftX, cy + 0.8, leftZ, tx, ty, tz, COLOR_BURGUNDY, COLOR_BURGUNDY_LIGHT, COLOR_BURGUNDY_GLOW);

		double rightX = cx - right.x * SPIRIT_DISTANCE;
		double rightZ = cz - right.z * SPIRIT_DISTANCE;
		// Mirrored start along -right with the cyan palette.
		renderSpiritBurst(server, rightX, cy + 0.8, rightZ, tx, ty, tz, COLOR_CYAN, COLOR_CYAN_LIGHT, COLOR_CYAN_GLOW);

		// Вспышка на цели
		server.sendParticles(new DustParticleOptions(COLOR_BURGUNDY_GLOW, 1.8f), tx, ty, tz, 15, 0.4, 0.5, 0.4, 0.05);
		server.sendParticles(new DustParticleOptions(COLOR_CYAN_GLOW, 1.8f), tx, ty, tz, 15, 0.4, 0.5, 0.4, 0.05);
		// The dust bursts above and these vanilla particles all spread from the target's
		// mid-height as one combined impact.
		server.sendParticles(ParticleTypes.SOUL, tx, ty, tz, 8, 0.4, 0.5, 0.4, 0.05);
		server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, tx, ty, tz, 6, 0.3, 0.4, 0.3, 0.03);
		server.sendParticles(ParticleTypes.SCULK_SOUL, tx, ty, tz, 4, 0.3, 0.4, 0.3, 0.03);
		server.sendParticles(ParticleTypes.END_ROD, tx, ty, tz, 8, 0.4, 0.5, 0.4, 0.1);
		// A null player argument sends each sound to everyone in range, the attacker included.
		server.playSound(null, tx, ty, tz, SoundEvents.SOUL_ESCAPE.value(), SoundSource.PLAYERS, 1.0f, 1.2f);
		server.playSound(null, tx, ty, tz, SoundEvents.SCULK_SHRIEKER_SHRIEK, SoundSource.PLAYERS, 0.5f, 1.4f);
		server.playSound(null, tx, ty, tz, SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.7f, 1.2f);
	}

	// ─── Луч от духа к цели и кольцо вокруг цели ────────────────
	private static void renderSpiritBurst(ServerLevel server, double fromX, double fromY, double fromZ, double toX, double toY, double toZ, int colorMain, int colorLight, int colorGlow) {
		Vec3 from = new Vec3(fromX, fromY, fromZ);
		Vec3 to = new Vec3(toX, toY, toZ);
		Vec3 delta = to.subtract(from);
		double len = delta.length();
		// If start and end are closer than 0.1 block, nothing is drawn, not even the ring, and a
		// near-zero vector is never normalized.
		if (len < 0.1)
			return;
		Vec3 step = delta.normalize().scale(0.3);
		// Dots are placed every 0.3 block; steps rounds down and the loop includes both ends, so a
		// 1.0-block beam gives steps 3 and dots at 0, 0.3, 0.6 and 0.9, stopping just short of the
		// target.
		int steps = (int) (len / 0.3);
		for (int i = 0; i <= steps; i++) {
			Vec3 p = from.add(step.scale(i));
			// Colors cycle glow, light, main along the beam, one per dot.
			int color = (i % 3 == 0) ? colorGlow : (i % 3 == 1) ? colorLight : colorMain;
			server.sendParticles(new DustParticleOptions(color, 1.4f), p.x, p.y, p.z, 1, 0.05, 0.05, 0.05, 0);
		}
		for (int i = 0; i < 20; i++) {
			// Twenty dots 18 degrees apart form a flat ring of radius 0.8 around the target at its
			// mid-height, in the glow color.
			double angle = Math.PI * 2 * i / 20.0;
			double px = toX + Math.cos(angle) * 0.8;
			double pz = toZ + Math.sin(angle) * 0.8;
			server.sendParticles(new DustParticleOptions(colorGlow, 1.3f), px, toY, pz, 1, 0.0, 0.0, 0.0, 0);
		}
	}

	// ═══════════════════════════════════════════════════════════════
	//  АМБИЕНТ — два призрака-вихря + аура
	// ═══════════════════════════════════════════════════════════════

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		if (player.level().isClientSide())
			return;
		if (!(player.level() instanceof ServerLevel server))
			return;

		// Either hand counts, so the ambient effects show even with the weapon only in the off
		// hand.
		boolean holding = player.getMainHandItem().getItem() instanceof SpiritItem || player.getOffhandItem().getItem() instanceof SpiritItem;
		if (!holding)
			return;

		// Game time is shared by everyone in the level, so every holder's spirits bob and orbit in
		// step, and the interval tests below fire on the same ticks for all of them.
		long tick = server.getGameTime();
		Vec3 look = player.getLookAngle();
		Vec3 right = new Vec3(-look.z, 0, look.x).normalize();
		// Schedule below: both spirits every 2 ticks, mist every 3, floating souls every 5 and the
		// flash every 12; ticks divisible by all of these, such as 60, draw everything at once.
		double cx = player.getX(), cy = player.getY(), cz = player.getZ();

		// ── ЛЕВЫЙ дух — бордово-алый ────────────────────────────
		if (tick % 2 == 0)
			renderLeftSpirit(server, cx, cy, cz, right, tick);

		// ── ПРАВЫЙ дух — холодный сине-голубой ──────────────────
		if (tick % 2 == 0)
			renderRightSpirit(server, cx, cy, cz, right, tick);

		// ── Аура вокруг игрока — мистический туман ─────────────
		if (tick % 3 == 0)
			renderMysticMist(server, cx, cy, cz, tick);

		// ── Плывущие души вокруг игрока ─────────────────────────
		if (tick % 5 == 0)
			renderFloatingSouls(server, cx, cy, cz, tick);

		// ── Редкая вспышка возле игрока ─────────────────────────
		if (tick % 12 == 0)
			renderSpiritFlash(server, cx, cy, cz, tick);
	}

	// ── Левый дух ───────────────────────────────────────────────
	private static void renderLeftSpirit(ServerLevel server, double cx, double cy, double cz, Vec3 right, long tick) {
		double spiritX = cx + right.x * SPIRIT_DISTANCE;
		double spiritZ = cz + right.z * SPIRIT_DISTANCE;
		// Bobs ±0.2 around 0.8 above the feet with a period of about 42 ticks (2π/0.15); the right
		// spirit subtracts the same sine, so the two move in opposite phase.
		double bobY = cy + 0.8 + Math.sin(tick * 0.15) * 0.2;

		// Основное тело — бордовый вихрь
		server.sendParticles(new DustParticleOptions(COLOR_BURGUNDY, 1.6f), spiritX, bobY, spiritZ, 2, 0.05, 0.05, 0.05, 0);
		server.sendParticles(new DustParticleOptions(COLOR_BURGUNDY_LIGHT, 1.3f), spiritX, bobY, spiritZ, 2, 0.08, 0.08, 0.08, 0.01);

		// Глаза — два ярких алых крошки на "лбу" духа
		double eyeOffset = 0.12;
		// Eyes sit 0.12 to either side of the body along the side vector and 0.1 above its centre.
		server.sendParticles(new DustParticleOptions(COLOR_BURGUNDY_GLOW, 1.8f), spiritX + right.x * eyeOffset, bobY + 0.1, spiritZ + right.z * eyeOffset, 1, 0, 0, 0, 0);
		server.sendParticles(new DustParticleOptions(COLOR_BURGUNDY_GLOW, 1.8f), spiritX - right.x * eyeOffset, bobY + 0.1, spiritZ - right.z * eyeOffset, 1, 0, 0, 0, 0);

		// Хвост — частица, кружащая вокруг духа
		double angle = tick * 0.4;
		// The tail circles at radius 0.4 while rising and falling by up to 0.24; as this runs only
		// on even ticks, each drawn position advances 0.8 rad, about eight positions per lap.
		double r = 0.4;
		double ox = Math.cos(angle) * r;
		double oz = Math.sin(angle) * r;
		double oy = Math.sin(angle * 1.5) * r * 0.6;
		server.sendParticles(new DustParticleOptions(COLOR_BURGUNDY_GLOW, 1.2f), spiritX + ox, bobY + oy, spiritZ + oz, 1, 0, 0, 0, 0);

		// Дым снизу (каждые 4 тика)
		if (tick % 4 == 0) {
			// Called only on even ticks, so tick % 4 and tick % 10 here fire on every second and
			// every fifth call.
			server.sendParticles(ParticleTypes.SOUL, spiritX, bobY - 0.1, spiritZ, 1, 0.1, 0.1, 0.1, 0.005);
			server.sendParticles(new DustParticleOptions(COLOR_BURGUNDY_DEEP, 1.1f), spiritX, bobY - 0.2, spiritZ, 2, 0.1, 0.1, 0.1, 0.01);
		}
		// Изредка — тёмные вихри
		if (tick % 10 == 0) {
			server.sendParticles(ParticleTypes.SCULK_SOUL, spiritX, bobY, spiritZ, 1, 0.2, 0.2, 0.2, 0.01);
		}
	}

	// ── Правый дух ──────────────────────────────────────────────
	private static void renderRightSpirit(ServerLevel server, double cx, double cy, double cz, Vec3 right, long tick) {
		// Mirror of renderLeftSpirit on the -right side with the cyan palette.
		double spiritX = cx - right.x * SPIRIT_DISTANCE;
		double spiritZ = cz - right.z * SPIRIT_DISTANCE;
		double bobY = cy + 0.8 - Math.sin(tick * 0.15) * 0.2; // противофаза

		// Основное тело — голубой призрак
		server.sendParticles(new DustParticleOptions(COLOR_CYAN, 1.6f), spiritX, bobY, spiritZ, 2, 0.05, 0.05, 0.05, 0);
		server.sendParticles(new DustParticleOptions(COLOR_CYAN_LIGHT, 1.3f), spiritX, bobY, spiritZ, 2, 0.08, 0.08, 0.08, 0.01);

		// Глаза — светло-бирюзовые
		double eyeOffset = 0.12;
		server.sendParticles(new DustParticleOptions(COLOR_CYAN_GLOW, 1.8f), spiritX + right.x * eyeOffset, bobY + 0.1, spiritZ + right.z * eyeOffset, 1, 0, 0, 0, 0);
		server.sendParticles(new DustParticleOptions(COLOR_CYAN_GLOW, 1.8f), spiritX - right.x * eyeOffset, bobY + 0.1, spiritZ - right.z * eyeOffset, 1, 0, 0, 0, 0);

		// Хвост
		double angle = -tick * 0.4; // обратное направление
		// The negated angle makes this tail circle opposite to the left spirit's.
		double r = 0.4;
		double ox = Math.cos(angle) * r;
		double oz = Math.sin(angle) * r;
		double oy = Math.sin(angle * 1.5) * r * 0.6;
		server.sendParticles(new DustParticleOptions(COLOR_CYAN_GLOW, 1.2f), spiritX + ox, bobY + oy, spiritZ + oz, 1, 0, 0, 0, 0);

		// Дым
		if (tick % 4 == 0) {
			server.sendParticles(ParticleTypes.SOUL, spiritX, bobY - 0.1, spiritZ, 1, 0.1, 0.1, 0.1, 0.005);
			server.sendParticles(new DustParticleOptions(COLOR_CYAN_DEEP, 1.1f), spiritX, bobY - 0.2, spiritZ, 2, 0.1, 0.1, 0.1, 0.01);
		}
		if (tick % 10 == 0) {
			// SOUL_FIRE_FLAME here takes the place of the left spirit's SCULK_SOUL on the same
			// 10-tick interval.
			server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, spiritX, bobY, spiritZ, 1, 0.2, 0.2, 0.2, 0.01);
		}
	}

	// ── Мистический туман вокруг игрока ─────────────────────────
	private static void renderMysticMist(ServerLevel server, double cx, double cy, double cz, long tick) {
		int count = 4;
		for (int i = 0; i < count; i++) {
			// Four points 90 degrees apart rotate 0.08 rad per tick; since the mist is drawn every
			// third tick, each frame jumps 0.24 rad.
			double angle = Math.PI * 2 * i / count + tick * 0.08;
			// Radius and color both alternate by index, so opposite points share a radius (1.0 or
			// 1.4) and a color.
			double r = 1.0 + (i % 2) * 0.4;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			double y = cy + 0.1 + Math.sin(tick * 0.15 + i) * 0.1;
			int color = (i % 2 == 0) ? COLOR_PALE_BLUE : COLOR_SOUL_BLUE;
			server.sendParticles(new DustParticleOptions(color, 1.1f), x, y, z, 1, 0.02, 0.02, 0.02, 0.005);
		}
	}

	// ── Парящие души ──
	private static void renderFloatingSouls(ServerLevel server, double cx, double cy, double cz, long tick) {
		int count = 4;
		for (int i = 0; i < count; i++) {
			// Each soul has its own angular speed (0.05, 0.07, 0.09, 0.11 rad per tick) and start
			// phase i*1.7, so their spacing keeps changing.
			double personalAngle = tick * (0.05 + i * 0.02) + i * 1.7;
			double r = 1.8 + (i % 2) * 0.4;
			double x = cx + Math.cos(personalAngle) * r;
			// Z uses 1.1 times the X angle, so each path is a slowly shifting loop rather than a
			// circle, at radius 1.8 or 2.2 and 1.2 above the feet ±0.6.
			double z = cz + Math.sin(personalAngle * 1.1) * r;
			double y = cy + 1.2 + Math.sin(tick * 0.1 + i * 2) * 0.6;
			// Большое ядро
			server.sendParticles(ParticleTypes.SOUL, x, y, z, 1, 0.0, 0.0, 0.0, 0.005);
			// Светлое мерцание внутри
			if (i % 2 == 0)
				server.sendParticles(new DustParticleOptions(COLOR_WHITE, 0.8f), x, y, z, 1, 0, 0, 0, 0);
		}
	}

	// ── Вспышка возле игрока ─────────────────────────────────────
	private static void renderSpiritFlash(ServerLevel server, double cx, double cy, double cz, long tick) {
		// Души с двух сторон от игрока по оси X
		server.sendParticles(ParticleTypes.SOUL, cx + 1.0, cy + 1.5, cz, 3, 0.3, 0.3, 0.3, 0.02);
		// Offsets run along world X, not the look direction, so the soul and soul-fire puffs stay
		// east and west of the player whichever way they face.
		server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, cx - 1.0, cy + 1.5, cz, 3, 0.3, 0.3, 0.3, 0.02);
		// This method runs only when tick % 12 == 0, so this test passes on every second call,
		// drawing END_ROD particles above the head every 24 ticks.
		if (tick % 24 == 0) {
			server.sendParticles(ParticleTypes.END_ROD, cx, cy + 2.0, cz, 2, 0.6, 0.2, 0.6, 0.05);
		}
	}
}

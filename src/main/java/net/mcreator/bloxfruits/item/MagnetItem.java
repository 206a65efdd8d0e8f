/*
 * A sword-like item whose magnet powers run on the server. While a player holds it in either hand,
 * onPlayerTick draws particle effects around them each tick. When a sneaking player starts a
 * swing, nearby living entities are pulled toward them. Using the item while sneaking pushes those
 * entities away instead. Each hit deals extra magic damage and knocks the target toward the
 * attacker. Three static maps keyed by player UUID keep state between calls: the previous swing
 * flag and the game times of the last pull and the last push, which gate two separate 30-tick
 * cooldowns.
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Registers the static onPlayerTick handler for the bloxfruits mod, so it runs for every player
 * and not only for those holding this item; the holding check happens inside.
 */
@EventBusSubscriber(modid = "bloxfruits")
public class MagnetItem extends Item {
	/**
	 * The arguments are, in order: blocks this tool cannot harvest (anything needing better than
	 * stone), durability 99999, mining speed 4, attack damage bonus 0, enchantability 2, and the
	 * item tag accepted for repair.
	 */
	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(
			BlockTags.INCORRECT_FOR_STONE_TOOL,
			99999,
			4.0F,
			0.0F,
			2,
			TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:magnet_repair_items"))
	);

	// ===== ПАЛИТРА =====
	private static final int COLOR_RED_PINK = 0xFF2D6B;           // ярко-красно-розовый
	private static final int COLOR_RED_PINK_LIGHT = 0xFF88B0;     // светлый
	private static final int COLOR_RED_PINK_DEEP = 0xC71B4D;      // тёмный

	/**
	 * The colour constants are packed 0xRRGGBB ints passed straight to DustParticleOptions. The
	 * pull effects use red-pink, the push effects use blue-cyan, and a hit picks between the two
	 * by sneaking.
	 */
	private static final int COLOR_BLUE_CYAN = 0x00CFFF;          // яркий блю-циан
	private static final int COLOR_BLUE_CYAN_LIGHT = 0x80E8FF;    // светлый
	private static final int COLOR_BLUE_CYAN_DEEP = 0x0088BB;     // тёмный

	private static final int COLOR_MAGNET_DARK = 0x2A2A2A;        // тёмный металл магнита
	private static final int COLOR_MAGNET_GREY = 0x4A4A4A;        // серый
	private static final int COLOR_MAGNET_LIGHT = 0x6E6E6E;       // светлый для бликов

	/**
	 * Half-width of the horizontal search box in pullIn and pushAway. Its vertical extent is fixed
	 * at 3 blocks above and below the player, so the box is 16 by 6 by 16.
	 */
	private static final double MAGNET_RADIUS = 8.0D;
	/**
	 * Scales the horizontal launch speed; the distance-based formulas and worked numbers are in
	 * pullIn and pushAway.
	 */
	private static final double MAGNET_FORCE = 1.4D;
	/**
	 * 30 ticks is 1.5 seconds at the normal 20 ticks per second.
	 */
	private static final int MAGNET_COOLDOWN_TICKS = 30;
	/**
	 * Applied as a separate magic hit on top of the regular sword damage.
	 */
	private static final float MAGNET_DAMAGE = 6.0F;

	/**
	 * Holds each player's swing flag from the last tick they held the item. player.swinging stays
	 * true for several ticks, so only the false-to-true edge triggers a pull.
	 */
	private static final Map<UUID, Boolean> wasSwinging = new HashMap<>();
	/**
	 * Game time of each player's last pull and last push. Absent entries read as 0.
	 */
	private static final Map<UUID, Long> lastPull = new HashMap<>();
	private static final Map<UUID, Long> lastPush = new HashMap<>();

	/**
	 * The two floats passed to sword are the attack damage and attack speed modifiers.
	 */
	public MagnetItem(Item.Properties properties) {
		super(properties.sword(TOOL_MATERIAL, 180f, -2.4f));
	}

	@Override
	public boolean isFoil(ItemStack stack) {
		// Always drawn with the enchantment glint.
		return true;
	}

	/**
	 * Runs the extra hit effects only on the server. Client calls return before any damage or
	 * motion is applied.
	 */
	@Override
	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		if (!(attacker.level() instanceof ServerLevel server))
			return;

		// Non-player attackers never count as sneaking, so they always get the blue-cyan palette.
		boolean shift = attacker instanceof Player p && p.isShiftKeyDown();

		int mainColor = shift ? COLOR_RED_PINK : COLOR_BLUE_CYAN;
		int lightColor = shift ? COLOR_RED_PINK_LIGHT : COLOR_BLUE_CYAN_LIGHT;
		int deepColor = shift ? COLOR_RED_PINK_DEEP : COLOR_BLUE_CYAN_DEEP;

		double tx = target.getX();
		// Particles are centred at mid-height of the target's bounding box rather than at its
		// feet.
		double ty = target.getY() + target.getBbHeight() * 0.5;
		double tz = target.getZ();

		// Clearing the invulnerability frames started by the regular sword hit lets this second
		// 6-point magic hit land instead of being absorbed.
		target.invulnerableTime = 0;
		target.hurt(server.damageSources().magic(), MAGNET_DAMAGE);

		// The full 3D direction is normalised, so a height difference shrinks the horizontal part
		// below 0.6. The vertical speed is then replaced with a fixed 0.35 hop toward the
		// attacker.
		Vec3 pull = attacker.position().subtract(target.position()).normalize().scale(0.6);
		target.setDeltaMovement(pull.x, 0.35D, pull.z);
		// Marks the velocity change to be sent to clients, so a struck player actually sees the
		// knockback.
		target.hurtMarked = true;

		// ===== ВЗРЫВ МАГНИТНЫХ ЧАСТИЦ =====
		server.sendParticles(new DustParticleOptions(mainColor, 1.7f),
				tx, ty, tz, 18, 0.4D, 0.5D, 0.4D, 0.06D);
		// Arguments after the position are count, spread on x, y and z, and speed. Three dust
		// layers of 18, 12 and 8 particles share one centre.
		server.sendParticles(new DustParticleOptions(lightColor, 1.4f),
				tx, ty, tz, 12, 0.4D, 0.4D, 0.4D, 0.04D);
		server.sendParticles(new DustParticleOptions(deepColor, 1.6f),
				tx, ty, tz, 8, 0.3D, 0.3D, 0.3D, 0.03D);

		// Огонь / соул
		if (shift) {
			// Sneaking adds flame and lava; otherwise soul-fire flame and soul particles are used,
			// matching the palette chosen above.
			server.sendParticles(ParticleTypes.FLAME, tx, ty, tz, 10, 0.3D, 0.4D, 0.3D, 0.06D);
			server.sendParticles(ParticleTypes.LAVA, tx, ty, tz, 2, 0.2D, 0.2D, 0.2D, 0.0D);
		} else {
			server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, tx, ty, tz, 10, 0.3D, 0.4D, 0.3D, 0.06D);
			server.sendParticles(ParticleTypes.SOUL, tx, ty, tz, 2, 0.2D, 0.2D, 0.2D, 0.02D);
		}

		// Чёрные чешуйки стали
		server.sendParticles(new DustParticleOptions(COLOR_MAGNET_DARK, 1.5f),
				tx, ty, tz, 6, 0.25D, 0.25D, 0.25D, 0.02D);

		// Магнитные искры
		server.sendParticles(ParticleTypes.ELECTRIC_SPARK,
				tx, ty, tz, 8, 0.3D, 0.3D, 0.3D, 0.12D);
		server.sendParticles(ParticleTypes.CRIT,
				tx, ty, tz, 6, 0.3D, 0.3D, 0.3D, 0.15D);

		// Звуки удара магнита
		server.playSound(null, target.blockPosition(),
				SoundEvents.IRON_GOLEM_HURT, SoundSource.PLAYERS, 0.5F, 1.6F);
		// With a null player, both sounds go to everyone nearby, including the attacker.
		server.playSound(null, target.blockPosition(),
				SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.7F, 1.2F);
	}

	/**
	 * Without sneaking, PASS leaves the use to other handling. On the client the result is always
	 * SUCCESS; only the server checks the cooldown and pushes.
	 */
	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		if (!player.isShiftKeyDown())
			return InteractionResult.PASS;

		if (level instanceof ServerLevel server) {
			long now = server.getGameTime();
			long last = lastPush.getOrDefault(player.getUUID(), 0L);
			// Same 30-tick window as the pull, tracked in `lastPush`. While it runs, use reports
			// FAIL and nothing is pushed. A time ahead of the level's clock was stored in another
			// world and does not count.
			if (last + MAGNET_COOLDOWN_TICKS > now && last <= now)
				return InteractionResult.FAIL;

			// The timestamp is stored before pushAway runs, starting the push cooldown from this
			// tick.
			lastPush.put(player.getUUID(), now);
			pushAway(player, server);
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.SUCCESS;
	}

	/**
	 * Fires after each player tick on both sides; the first two guards keep everything below on
	 * the server.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		if (player.level().isClientSide())
			return;
		if (!(player.level() instanceof ServerLevel server))
			return;

		// Either hand counts. Players not holding the item leave their wasSwinging entry
		// unchanged.
		boolean holding = player.getMainHandItem().getItem() instanceof MagnetItem
				|| player.getOffhandItem().getItem() instanceof MagnetItem;
		if (!holding)
			return;

		// Level game time is shared by every player in the world, so all holders' effects pulse on
		// the same ticks. Effects run every 2 ticks for the orbits, every 4 for sparks, every 6
		// for the ground ring, and every 10 for the chest emission.
		long tick = server.getGameTime();
		double cx = player.getX();
		double cy = player.getY();
		double cz = player.getZ();

		// ===== ПОСТОЯННЫЙ ЭФФЕКТ =====

		// Вращающийся символ магнита (две дуги вокруг игрока)
		if (tick % 2 == 0) {
			renderOrbits(server, cx, cy, cz, tick);
		}

		// Магнитные искры вокруг
		if (tick % 4 == 0) {
			renderSparks(server, cx, cy, cz, tick);
		}

		// Кольцо на земле
		if (tick % 6 == 0) {
			renderGroundRing(server, cx, cy + 0.05, cz, tick);
		}

		// Тёмное излучение от груди
		if (tick % 10 == 0) {
			server.sendParticles(new DustParticleOptions(COLOR_MAGNET_DARK, 1.2f),
					cx, cy + 1.0, cz, 2, 0.15D, 0.3D, 0.15D, 0.0D);
		}

		// ===== ПРИТЯГИВАНИЕ — ВЗМАХ РУКОЙ =====
		boolean isSwingingNow = player.swinging;
		boolean wasSwingingBefore = wasSwinging.getOrDefault(player.getUUID(), false);

		// Rising edge only. If the swing flag is true for ticks 100 through 105 and was false
		// before, only tick 100 can pull, and only if the player is sneaking on that tick.
		if (isSwingingNow && !wasSwingingBefore) {
			if (player.isShiftKeyDown()) {
				long now = server.getGameTime();
				long last = lastPull.getOrDefault(player.getUUID(), 0L);
				// Pull has its own cooldown, separate from push. A pull at game time 1000 allows
				// the next one at 1030. With no entry the last time is 0, so the first pull needs
				// game time of at least 30. A time ahead of the level's clock was stored in another
				// world and does not count.
				if (last + MAGNET_COOLDOWN_TICKS <= now || last > now) {
					lastPull.put(player.getUUID(), now);
					pullIn(player, server);
				}
			}
		}
		// Stored on every held tick, sneaking or not, so a swing that started unsneaked cannot
		// pull if sneak is pressed mid-swing.
		wasSwinging.put(player.getUUID(), isSwingingNow);
	}

	/**
	 * Launches every living entity in the search box toward the player and sends a converging ring
	 * effect. Other players and the holder's own mounts are included; only the player and dead
	 * entities are filtered out.
	 */
	private static void pullIn(Player player, ServerLevel server) {
		double cx = player.getX();
		double cy = player.getY();
		double cz = player.getZ();

		List<LivingEntity> victims = server.getEntitiesOfClass(
				LivingEntity.class,
				new AABB(cx - MAGNET_RADIUS, cy - 3.0D, cz - MAGNET_RADIUS,
						cx + MAGNET_RADIUS, cy + 3.0D, cz + MAGNET_RADIUS),
				e -> e != player && e.isAlive()
		);

		for (LivingEntity v : victims) {
			Vec3 dir = player.position().subtract(v.position());
			double dist = dir.length();
			// Entities within half a block are skipped, which also avoids normalising a near-zero
			// direction.
			if (dist < 0.5D)
				continue;

			Vec3 norm = dir.normalize();
			// Pull strength rises with distance up to 4 blocks, then stays flat. At distance 2 it
			// is 1.4 × 0.5 + 0.4 = 1.1; at 4 or more it is 1.8; at 0.5 it is 0.575. The distance
			// is 3D, while only the horizontal parts of the normalised vector are used.
			double force = MAGNET_FORCE * Math.min(1.0D, dist / 4.0D) + 0.4D;
			v.setDeltaMovement(norm.x * force, 0.4D, norm.z * force);
			v.hurtMarked = true;
			// Clears fall distance built up before the launch, so a victim already falling is not
			// hurt by that earlier drop.
			v.fallDistance = 0.0F;

			// Искры на entity
			server.sendParticles(new DustParticleOptions(COLOR_RED_PINK, 1.5f),
					v.getX(), v.getY() + 1.0, v.getZ(), 7, 0.3D, 0.3D, 0.3D, 0.05D);
			server.sendParticles(new DustParticleOptions(COLOR_RED_PINK_LIGHT, 1.2f),
					v.getX(), v.getY() + 1.0, v.getZ(), 4, 0.3D, 0.3D, 0.3D, 0.05D);
			server.sendParticles(ParticleTypes.FLAME,
					v.getX(), v.getY() + 1.0, v.getZ(), 3, 0.25D, 0.3D, 0.25D, 0.05D);
			server.sendParticles(ParticleTypes.ELECTRIC_SPARK,
					v.getX(), v.getY() + 1.0, v.getZ(), 4, 0.3D, 0.3D, 0.3D, 0.1D);
		}

		// Кольца частиц от края к центру — стягивающий эффект
		for (int ringR = 6; ringR >= 1; ringR--) {
			// Six rings at radius 6 down to 1, with 20 + 6r points each: 56 points at radius 6, 26
			// at radius 1, 246 in total. Even radii are red-pink and odd radii grey. All rings are
			// sent in the same tick.
			int points = 20 + ringR * 6;
			for (int i = 0; i < points; i++) {
				double angle = 2 * Math.PI * i / points;
				double px = cx + Math.cos(angle) * ringR;
				double pz = cz + Math.sin(angle) * ringR;
				int color = (ringR % 2 == 0) ? COLOR_RED_PINK : COLOR_MAGNET_GREY;
				server.sendParticles(new DustParticleOptions(color, 1.3f),
						px, cy + 0.5, pz, 1, 0.0D, 0.0D, 0.0D, 0.0D);
			}
		}

		// Центральная вспышка
		server.sendParticles(new DustParticleOptions(COLOR_RED_PINK_LIGHT, 2.0f),
				cx, cy + 1.0, cz, 30, 0.6D, 0.6D, 0.6D, 0.1D);
		// A central burst at chest height follows the ring, layered like the hit effect.
		server.sendParticles(new DustParticleOptions(COLOR_RED_PINK, 1.8f),
				cx, cy + 1.0, cz, 25, 0.7D, 0.7D, 0.7D, 0.08D);
		server.sendParticles(ParticleTypes.FLAME, cx, cy + 1.0, cz, 15, 0.6D, 0.6D, 0.6D, 0.08D);
		server.sendParticles(new DustParticleOptions(COLOR_MAGNET_DARK, 1.5f),
				cx, cy + 1.0, cz, 10, 0.4D, 0.4D, 0.4D, 0.03D);

		server.playSound(null, cx, cy, cz,
				SoundEvents.IRON_GOLEM_ATTACK, SoundSource.PLAYERS, 0.8F, 0.7F);
		server.playSound(null, cx, cy, cz,
				SoundEvents.BEACON_POWER_SELECT, SoundSource.PLAYERS, 1.0F, 0.6F);
	}

	/**
	 * Mirrors pullIn, but the direction runs from player to victim, giving more speed and lift. At
	 * distance 1.5 the force is 1.4 × 0.5 + 0.6 = 1.3; at 3 it is 2.0; at 4.5 or more it caps at
	 * 2.7. Vertical speed is fixed at 0.5.
	 */
	private static void pushAway(Player player, ServerLevel server) {
		double cx = player.getX();
		double cy = player.getY();
		double cz = player.getZ();

		List<LivingEntity> victims = server.getEntitiesOfClass(
				LivingEntity.class,
				new AABB(cx - MAGNET_RADIUS, cy - 3.0D, cz - MAGNET_RADIUS,
						cx + MAGNET_RADIUS, cy + 3.0D, cz + MAGNET_RADIUS),
				e -> e != player && e.isAlive()
		);

		for (LivingEntity v : victims) {
			Vec3 dir = v.position().subtract(player.position());
			double dist = dir.length();
			if (dist < 0.5D)
				continue;

			Vec3 norm = dir.normalize();
			double force = MAGNET_FORCE * Math.min(1.5D, dist / 3.0D) + 0.6D;
			v.setDeltaMovement(norm.x * force, 0.5D, norm.z * force);
			v.hurtMarked = true;
			v.fallDistance = 0.0F;

			server.sendParticles(new DustParticleOptions(COLOR_BLUE_CYAN, 1.5f),
					v.getX(), v.getY() + 1.0, v.getZ(), 7, 0.3D, 0.3D, 0.3D, 0.05D);
			server.sendParticles(new DustParticleOptions(COLOR_BLUE_CYAN_LIGHT, 1.2f),
					v.getX(), v.getY() + 1.0, v.getZ(), 4, 0.3D, 0.3D, 0.3D, 0.05D);
			server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
					v.getX(), v.getY() + 1.0, v.getZ(), 3, 0.25D, 0.3D, 0.25D, 0.05D);
			server.sendParticles(ParticleTypes.ELECTRIC_SPARK,
					v.getX(), v.getY() + 1.0, v.getZ(), 4, 0.3D, 0.3D, 0.3D, 0.1D);
		}

		// Расходящееся кольцо частиц — отталкивание
		for (int ringR = 1; ringR <= 6; ringR++) {
			// Same ring sizes as the pull, sent from radius 1 outward, with even radii blue-cyan.
			int points = 20 + ringR * 6;
			for (int i = 0; i < points; i++) {
				double angle = 2 * Math.PI * i / points;
				double px = cx + Math.cos(angle) * ringR;
				double pz = cz + Math.sin(angle) * ringR;
				int color = (ringR % 2 == 0) ? COLOR_BLUE_CYAN : COLOR_MAGNET_GREY;
				server.sendParticles(new DustParticleOptions(color, 1.3f),
						px, cy + 0.5, pz, 1, 0.0D, 0.0D, 0.0D, 0.0D);
			}
		}

		server.sendParticles(new DustParticleOptions(COLOR_BLUE_CYAN_LIGHT, 2.0f),
				cx, cy + 1.0, cz, 30, 0.6D, 0.6D, 0.6D, 0.1D);
		server.sendParticles(new DustParticleOptions(COLOR_BLUE_CYAN, 1.8f),
				cx, cy + 1.0, cz, 25, 0.7D, 0.7D, 0.7D, 0.08D);
		server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, cx, cy + 1.0, cz, 15, 0.6D, 0.6D, 0.6D, 0.08D);
		server.sendParticles(new DustParticleOptions(COLOR_MAGNET_DARK, 1.5f),
				cx, cy + 1.0, cz, 10, 0.4D, 0.4D, 0.4D, 0.03D);

		server.playSound(null, cx, cy, cz,
				SoundEvents.IRON_GOLEM_REPAIR, SoundSource.PLAYERS, 0.7F, 0.6F);
		server.playSound(null, cx, cy, cz,
				SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 0.8F, 0.5F);
	}

	// ===== ВИЗУАЛЬНЫЕ ЭФФЕКТЫ =====

	private static void renderOrbits(ServerLevel server, double cx, double cy, double cz, long tick) {
		// Красная дуга
		double a1 = tick * 0.28D;
		// Called only on even ticks, so this angle advances 0.56 radians per draw and completes a
		// turn about every 22 ticks. The height bobs 0.3 around chest level.
		double r1 = 0.9D;
		double x1 = cx + Math.cos(a1) * r1;
		double z1 = cz + Math.sin(a1) * r1;
		double y1 = cy + 1.0 + Math.sin(tick * 0.18D) * 0.3D;
		server.sendParticles(new DustParticleOptions(COLOR_RED_PINK, 1.3f),
				x1, y1, z1, 1, 0.0D, 0.0D, 0.0D, 0.0D);
		server.sendParticles(new DustParticleOptions(COLOR_RED_PINK_LIGHT, 1.0f),
				x1, y1 + 0.15D, z1, 1, 0.0D, 0.0D, 0.0D, 0.0D);
		// Only even ticks reach this method, so the flame appears once every 6 ticks.
		if (tick % 6 == 0) {
			server.sendParticles(ParticleTypes.FLAME, x1, y1, z1, 1, 0.0D, 0.0D, 0.0D, 0.01D);
		}

		// Синяя дуга
		double a2 = -tick * 0.24D + Math.PI;
		double r2 = 1.2D;
		double x2 = cx + Math.cos(a2) * r2;
		double z2 = cz + Math.sin(a2) * r2;
		double y2 = cy + 0.8 - Math.sin(tick * 0.2D) * 0.3D;
		server.sendParticles(new DustParticleOptions(COLOR_BLUE_CYAN, 1.2f),
				x2, y2, z2, 1, 0.0D, 0.0D, 0.0D, 0.0D);
		server.sendParticles(new DustParticleOptions(COLOR_BLUE_CYAN_LIGHT, 1.0f),
				x2, y2 + 0.15D, z2, 1, 0.0D, 0.0D, 0.0D, 0.0D);
		// Offset by 2 ticks from the red arc's flame, so the two flames never appear on the same
		// tick.
		if (tick % 6 == 2) {
			server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, x2, y2, z2, 1, 0.0D, 0.0D, 0.0D, 0.01D);
		}
	}

	/**
	 * Called only when tick is a multiple of 4, so tick % 8 is always 0 or 4. The two branches
	 * below therefore alternate, each firing every 8 ticks.
	 */
	private static void renderSparks(ServerLevel server, double cx, double cy, double cz, long tick) {
		// Электрические искры случайно вокруг тела
		server.sendParticles(ParticleTypes.ELECTRIC_SPARK,
				cx, cy + 1.0, cz, 3, 0.7D, 0.7D, 0.7D, 0.05D);

		if (tick % 8 == 0) {
			server.sendParticles(ParticleTypes.END_ROD,
					cx, cy + 1.2, cz, 2, 0.5D, 0.5D, 0.5D, 0.05D);
			server.sendParticles(ParticleTypes.FLAME,
					cx, cy + 1.0, cz, 1, 0.5D, 0.5D, 0.5D, 0.02D);
		}
		if (tick % 8 == 4) {
			server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
					cx, cy + 1.0, cz, 1, 0.5D, 0.5D, 0.5D, 0.02D);
		}
	}

	/**
	 * Called every 6 ticks with cy raised by 0.05, which keeps the ring just above the ground.
	 */
	private static void renderGroundRing(ServerLevel server, double cx, double cy, double cz, long tick) {
		// Магнитное поле на земле
		int points = 32;
		double radius = 2.5D;
		// The 32 points rotate by 0.36 radians per draw; points 0 to 15 are red-pink and 16 to 31
		// are blue-cyan.
		double phase = tick * 0.06D;

		for (int i = 0; i < points; i++) {
			double angle = 2 * Math.PI * i / points + phase;
			double x = cx + radius * Math.cos(angle);
			double z = cz + radius * Math.sin(angle);

			// Половина кольца красная, половина синяя
			int color = (i < points / 2) ? COLOR_RED_PINK : COLOR_BLUE_CYAN;
			server.sendParticles(new DustParticleOptions(color, 1.3f),
					x, cy, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
		}

		// Внутреннее свечение
		if (tick % 12 == 0) {
			// Calls come only on multiples of 6, so this inner ring appears on every second call.
			// It turns opposite to the outer ring, 1.2 radians per appearance, with alternating
			// dark and light metal points.
			int points2 = 20;
			double r2 = 1.3D;
			double phase2 = -tick * 0.1D;
			for (int i = 0; i < points2; i++) {
				double angle = 2 * Math.PI * i / points2 + phase2;
				double x = cx + r2 * Math.cos(angle);
				double z = cz + r2 * Math.sin(angle);
				int color = (i % 2 == 0) ? COLOR_MAGNET_DARK : COLOR_MAGNET_LIGHT;
				server.sendParticles(new DustParticleOptions(color, 1.1f),
						x, cy + 0.1D, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
			}
		}
	}
}

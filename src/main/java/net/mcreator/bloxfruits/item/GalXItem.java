package net.mcreator.bloxfruits.item;

import java.util.List;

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
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class GalXItem extends Item {

	/**
	 * Arguments in order: blocks this tier cannot mine, durability 99999, mining speed 4, attack
	 * bonus 0, enchantability 2, and the item tag that repairs it.
	 */
	private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(BlockTags.INCORRECT_FOR_STONE_TOOL, 99999, 4f, 0f,
			2, TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:gal_x_repair_items")));

	public GalXItem(Item.Properties properties) {
		// The two numbers are the attack damage and attack speed that sword() applies on top of
		// TOOL_MATERIAL.
		super(properties.sword(TOOL_MATERIAL, 796, 93f));
	}

	@Override
	public boolean isFoil(ItemStack stack) {
		return true;
	}

	// Galaxy Palette
	private static final int COLOR_BLACK_DEEP = 0x050008; // đen tím sâu
	private static final int COLOR_BLACK = 0x0D0D18; // đen não
	private static final int COLOR_DEEP_PURPLE = 0x2E005C; // tím than
	private static final int COLOR_PURPLE = 0x7B2FBE; // tím Galaxy
	private static final int COLOR_PURPLE_LIGHT = 0xB968E8; // tím sáng
	private static final int COLOR_MAGENTA = 0xE040FB; // hồng tím
	private static final int COLOR_DEEP_BLUE = 0x0A1A5C; // xanh đêm
	private static final int COLOR_BLUE = 0x3A6FE8; // xanh tinh nhờ
	private static final int COLOR_BLUE_LIGHT = 0x88AAFF; // xanh sáng
	private static final int COLOR_CYAN = 0x66DDFF; // xanh băng lam
	private static final int COLOR_WHITE = 0xFFFFFF; // trắng tinh

	// Sát thương
	private static final float BONUS_DAMAGE = 10f;
	private static final int GLOW_DURATION = 60;
	private static final double HIT_RADIUS = 5d;
	private static final int WEAKNESS_DURATION = 60;
	private static final int SLOWNESS_DURATION = 60;

	// Bán kính sáng tạo
	private static final double OUTER_R = 5.5; // vành ngoài cùng (tỉnh Halo)
	private static final double GALAXY_R = 4.5; // dải Galaxy xoắn ốc
	private static final double CONSTELL_R = 3.5; // vòng chòm sao
	private static final double RUNES_R = 2.5; // vòng Cổ ngữ
	private static final double INNER_R = 1.5; // vòng trong
	private static final double CORE_R = 0.5; // lõi Hố Đen

	// ── OnStrike ──────────────────────────────────────────────────
	@Override
	public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {

		// hurtEnemy also runs on the client. Returning early there means the damage, effects and
		// particles happen once, on the server.
		if (!(sourceentity.level() instanceof ServerLevel server))
			return;

		// Effects are centred at half the target's bounding-box height, not at its feet.
		double tx = entity.getX(), ty = entity.getY() + entity.getBbHeight() * 0.5, tz = entity.getZ();

		// Sát thương
		entity.invulnerableTime = 0;
		entity.hurt(server.damageSources().magic(), BONUS_DAMAGE);

		// Hiệu ứng trạng thái
		entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, GLOW_DURATION, 0));
		// Amplifier 1 is level II; GLOWING above uses amplifier 0.
		entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, WEAKNESS_DURATION, 1));
		entity.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SLOWNESS_DURATION, 1));

		// Lan AoE sang mục tiêu lân cận
		List<LivingEntity> nearby = server.getEntitiesOfClass(LivingEntity.class,
				new AABB(sourceentity.position(), sourceentity.position()).inflate(HIT_RADIUS), e -> e != sourceentity && e != entity && e.isAlive());
		for (LivingEntity v : nearby) {
			// Bystanders take half of BONUS_DAMAGE, i.e. 5.
			v.hurt(server.damageSources().magic(), BONUS_DAMAGE * 0.5f);
			// Integer division: 60 * 2 / 3 = 40 ticks.
			v.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, WEAKNESS_DURATION * 2 / 3, 0));
			v.addEffect(new MobEffectInstance(MobEffects.GLOWING, GLOW_DURATION * 2 / 3, 0));
		}

		// Impact: cú đấm vũ trụ
		// Flash trắng
		server.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.2f), tx, ty, tz, 20, 0.4, 0.4, 0.4, 0.05);
		// Cú nổ tím Galaxy
		server.sendParticles(new DustParticleOptions(COLOR_PURPLE, 2f), tx, ty, tz, 25, 0.5, 0.5, 0.5, 0.05);
		// Vòng nổ tím sáng ngoài
		server.sendParticles(new DustParticleOptions(COLOR_PURPLE_LIGHT, 1.8f), tx, ty, tz, 18, 0.5, 0.5, 0.5, 0.04);
		// Tán đen tím (Nebula)
		server.sendParticles(new DustParticleOptions(COLOR_DEEP_PURPLE, 1.6f), tx, ty, tz, 12, 0.6, 0.6, 0.6, 0.04);
		// Tán xanh (sao)
		server.sendParticles(new DustParticleOptions(COLOR_BLUE, 2f), tx, ty, tz, 25, 0.5, 0.5, 0.5, 0.05);
		server.sendParticles(new DustParticleOptions(COLOR_BLUE_LIGHT, 1.8f), tx, ty, tz, 18, 0.5, 0.5, 0.5, 0.04);
		server.sendParticles(new DustParticleOptions(COLOR_CYAN, 1.6f), tx, ty, tz, 12, 0.5, 0.5, 0.5, 0.04);
		// Tán hồng magenta
		server.sendParticles(new DustParticleOptions(COLOR_MAGENTA, 1.7f), tx, ty, tz, 15, 0.6, 0.6, 0.6, 0.04);
		// Lõi đen hút vào
		server.sendParticles(new DustParticleOptions(COLOR_BLACK_DEEP, 2f), tx, ty, tz, 20, 0.3, 0.3, 0.3, 0.02);
		server.sendParticles(new DustParticleOptions(COLOR_BLACK, 1.7f), tx, ty, tz, 12, 0.3, 0.3, 0.3, 0.01);

		// Vòng tinh thể + portal
		server.sendParticles(ParticleTypes.REVERSE_PORTAL, tx, ty, tz, 25, 0.5, 0.5, 0.5, 0.2);
		server.sendParticles(ParticleTypes.PORTAL, tx, ty, tz, 20, 0.5, 0.5, 0.5, 0.2);
		server.sendParticles(ParticleTypes.END_ROD, tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.1);
		// Pháo hoa vũ trụ
		server.sendParticles(ParticleTypes.FIREWORK, tx, ty, tz, 12, 0.5, 0.5, 0.5, 0.15);
		// Khói tím từ WITCH
		server.sendParticles(ParticleTypes.WITCH, tx, ty, tz, 10, 0.5, 0.5, 0.5, 0.1);
		// Tán linh hồn
		server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, tx, ty, tz, 12, 0.4, 0.4, 0.4, 0.03);
		// Tia điện xanh
		server.sendParticles(ParticleTypes.ELECTRIC_SPARK, tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.1);
		// Dải Halo xung quanh mục tiêu khi bị đánh (3 vòng nhỏ)
		for (int ringR = 1; ringR <= 3; ringR++) {
			// Rings 1..3 get 28, 36 and 44 points at radii 0.9, 1.8 and 2.7.
			int points = 20 + ringR * 8;
			for (int i = 0; i < points; i++) {
				double angle = 2 * Math.PI * i / points;
				double px = tx + Math.cos(angle) * ringR * 0.9;
				double pz = tz + Math.sin(angle) * ringR * 0.9;
				// Colours repeat every 4 points, so each ring shows the same four-colour pattern.
				int color = (i % 4 == 0) ? COLOR_PURPLE : (i % 4 == 1) ? COLOR_BLUE : (i % 4 == 2) ? COLOR_BLACK_DEEP : COLOR_WHITE;
				server.sendParticles(new DustParticleOptions(color, 1.5f), px, ty, pz, 1, 0, 0, 0, 0);
			}
		}

		// Âm thanh Galaxy
		server.playSound(null, tx, ty, tz, SoundEvents.END_PORTAL_SPAWN, SoundSource.PLAYERS, 0.7f, 1.6f);
		server.playSound(null, tx, ty, tz, SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 0.9f, 1.4f);
		server.playSound(null, tx, ty, tz, SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.8f, 1.1f);
	}

	// ── Passive Particles ─────────────────────────────────────────
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// PlayerTickEvent fires on both sides. Particles are sent from the server only, so the
		// client pass is skipped.
		if (player.level().isClientSide())
			return;
		if (!(player.level() instanceof ServerLevel server))
			return;

		// Either hand counts; the item does not have to be in the main hand.
		boolean holding = player.getMainHandItem().getItem() instanceof GalXItem || player.getOffhandItem().getItem() instanceof GalXItem;
		if (!holding)
			return;

		// Using the world's game time keeps every ring's rotation phase continuous, even though
		// each layer only spawns on some ticks.
		long tick = server.getGameTime();
		double cx = player.getX(), cy = player.getY(), cz = player.getZ();

		// ① OUTER HALO — vành ngoài gradient chuyển màu liên tục
		if (tick % 2 == 0)
			renderOuterRing(server, cx, cy, cz, tick);

		// ② GALAXY SPIRAL — dải sao xoắn ốc (nguồn gốc tên)
		if (tick % 2 == 0)
			renderGalaxySpiral(server, cx, cy, cz, tick);

		// ③ CONSTELLATION RING — chòm sao và đường nối
		if (tick % 3 == 0)
			renderConstellations(server, cx, cy, cz, tick);

		// ④ ANCIENT RUNE RING — vòng chữ Rune cổ đại
		if (tick % 2 == 0)
			renderGlyphRing(server, cx, cy, cz, tick);

		// ⑤ INNER RING — vòng tím/xanh sắc bén (Sword edge)
		if (tick % 2 == 0)
			renderInnerRing(server, cx, cy, cz, tick);

		// ⑥ BLACK HOLE CORE — lõi đen hút ánh sáng + vòng xoáy yếu
		if (tick % 3 == 0)
			renderBlackHole(server, cx, cy, cz, tick);

		// ⑦ STAR DUST — bụi sao bay ngẫu nhiên
		if (tick % 8 == 0)
			renderStarDust(server, cx, cy, cz, tick);

		// ⑧ BODY GLOW
		if (tick % 4 == 0)
			renderBodyGlow(server, cx, cy, cz, tick);
	}

	// ── ① Outer Halo — 88 điểm, gradient Galaxy xoay chậm ────────
	private static void renderOuterRing(ServerLevel server, double cx, double cy, double cz, long tick) {
		// Rotation is driven by tick, not by how often this runs. At 0.015 rad per tick, one full
		// turn takes about 419 ticks.
		int points = 88;
		double phase = tick * 0.015;
		for (int i = 0; i < points; i++) {
			double angle = 2 * Math.PI * i / points + phase;
			double x = cx + Math.cos(angle) * OUTER_R;
			double z = cz + Math.sin(angle) * OUTER_R;
			// Gradient Galaxy: trắng → tím → xanh → đen tím
			int color;
			// The i % 11 check comes first, so points 0, 11, …, 77 (8 of them) stay white even
			// when i % 4 would pick another colour.
			if (i % 11 == 0)
				color = COLOR_WHITE; // sao lấp lánh
			else if (i % 4 == 0)
				color = COLOR_PURPLE_LIGHT;
			else if (i % 4 == 1)
				color = COLOR_BLUE_LIGHT;
			else
				color = COLOR_DEEP_PURPLE;
			server.sendParticles(new DustParticleOptions(color, 1.2f), x, cy + 0.05, z, 1, 0, 0, 0, 0);
		}
	}

	// ── ② Galaxy Spiral — dải sao xoắn ốc 2 cánh ────────────────
	private static void renderGalaxySpiral(ServerLevel server, double cx, double cy, double cz, long tick) {
		int arms = 2;
		int pointsPerArm = 40;
		for (int arm = 0; arm < arms; arm++) {
			double armOffset = Math.PI * arm; // 2 cánh đối xứng
			for (int i = 0; i < pointsPerArm; i++) {
				double t = (double) i / pointsPerArm; // 0→1
				// Radius grows from 0.8 at t = 0 to about 5.19 at the last point (t = 39/40).
				double r = 0.8 + t * GALAXY_R; // bán kính tăng dần
				// Each arm twists by up to about 4.39 rad from centre to tip. The tick term turns
				// the whole spiral at 0.02 rad per tick.
				double angle = armOffset + t * 4.5 + tick * 0.02; // xoắn ốc + quay
				double x = cx + Math.cos(angle) * r;
				double z = cz + Math.sin(angle) * r;
				// Màu chuyển từ lõi trắng ra ngoài đen tím
				int color;
				if (t < 0.15)
					color = COLOR_WHITE;
				else if (t < 0.35)
					color = COLOR_BLUE_LIGHT;
				else if (t < 0.55)
					color = COLOR_PURPLE_LIGHT;
				else if (t < 0.75)
					color = COLOR_PURPLE;
				else if (t < 0.9)
					color = COLOR_DEEP_PURPLE;
				else
					color = COLOR_BLACK;
				// With t below 1, scale runs from 1.3 down to about 0.91.
				float scale = (float) (1.3 - t * 0.4);
				server.sendParticles(new DustParticleOptions(color, Math.max(0.7f, scale)), x, cy + 0.06, z, 1, 0, 0, 0, 0);
				// Một số điểm nở ra thành "nebula puff"
				if (i % 8 == 0 && t < 0.6) {
					server.sendParticles(ParticleTypes.END_ROD, x, cy + 0.08, z, 1, 0, 0, 0, 0);
				}
			}
		}
	}

	// ── ③ Constellation Ring — chòm sao và đường nối ────────────
	private static void renderConstellations(ServerLevel server, double cx, double cy, double cz, long tick) {
		// 8 ngôi sao cố định trên vòng
		int stars = 8;
		// Star positions are stored because the second loop needs each star and its neighbour.
		double[] starX = new double[stars];
		double[] starZ = new double[stars];
		// The negative phase turns the constellation opposite to the outer halo and the spiral.
		double phase = -tick * 0.01;

		for (int i = 0; i < stars; i++) {
			double angle = 2 * Math.PI * i / stars + phase;
			starX[i] = cx + Math.cos(angle) * CONSTELL_R;
			starZ[i] = cz + Math.sin(angle) * CONSTELL_R;
			// Ngôi sao lớn
			server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.5f), starX[i], cy + 0.07, starZ[i], 1, 0, 0, 0, 0);
			// Hào quang nhỏ quanh sao
			server.sendParticles(new DustParticleOptions(COLOR_PURPLE_LIGHT, 1f), starX[i], cy + 0.07, starZ[i], 2, 0.1, 0.02, 0.1, 0.005);
		}

		// Vẽ đường nối giữa mỗi cặp sao liền kề (chòm sao)
		for (int i = 0; i < stars; i++) {
			// Wrapping to 0 links the last star back to the first, which closes the ring.
			int next = (i + 1) % stars;
			double dx = starX[next] - starX[i];
			double dz = starZ[next] - starZ[i];
			double dist = Math.sqrt(dx * dx + dz * dz);
			// Adjacent stars sit about 2.68 apart (chord of 3.5 at 45°), which gives 8 steps. j
			// runs 1..7, so the endpoints are not drawn over the stars.
			int lineSteps = (int) (dist / 0.3);
			for (int j = 1; j < lineSteps; j++) {
				double t = (double) j / lineSteps;
				double x = starX[i] + dx * t;
				double z = starZ[i] + dz * t;
				// Đường nối xen kẽ xanh và tím
				int color = (i % 2 == 0) ? COLOR_BLUE : COLOR_PURPLE;
				server.sendParticles(new DustParticleOptions(color, 0.9f), x, cy + 0.06, z, 1, 0, 0, 0, 0);
			}
		}
	}

	// ── ④ Ancient Rune Ring — vòng chữ Rune cổ đại ─────────────
	private static void renderGlyphRing(ServerLevel server, double cx, double cy, double cz, long tick) {
		// Rune pattern: vài điểm gần nhau tạo thành hình "cổ ngữ"
		int glyphs = 32;
		double phase = tick * 0.03;
		for (int i = 0; i < glyphs; i++) {
			double angle = 2 * Math.PI * i / glyphs + phase;
			double cos = Math.cos(angle);
			double sin = Math.sin(angle);
			// Chùm 2–4 điểm đại diện rune
			int pts = 2 + (i % 3);
			for (int j = 0; j < pts; j++) {
				// Points step outward by 0.08 from 2.38, reaching 2.62 for a 4-point glyph.
				double r = RUNES_R - 0.12 + j * 0.08;
				double x = cx + cos * r;
				double z = cz + sin * r;
				// Màu rune: magenta, tím, xanh, tím than xen kẽ
				int color;
				// Multiples of 5 take magenta before the i % 3 rule is checked.
				if (i % 5 == 0)
					color = COLOR_MAGENTA;
				else if (i % 3 == 0)
					color = COLOR_PURPLE;
				else if (i % 3 == 1)
					color = COLOR_BLUE;
				else
					color = COLOR_DEEP_PURPLE;
				server.sendParticles(new DustParticleOptions(color, 1.1f), x, cy + 0.06, z, 1, 0, 0, 0, 0);
			}
		}
	}

	// ── ⑤ Inner Ring — vòng sắc bén quay ngược ──────────────────
	private static void renderInnerRing(ServerLevel server, double cx, double cy, double cz, long tick) {
		int points = 28;
		// At 0.06 rad per tick this ring spins four times faster than the outer halo, in the
		// opposite direction.
		double phase = -tick * 0.06; // quay ngược chiều các vòng khác
		for (int i = 0; i < points; i++) {
			double angle = 2 * Math.PI * i / points + phase;
			double x = cx + Math.cos(angle) * INNER_R;
			double z = cz + Math.sin(angle) * INNER_R;
			// Xen kẽ tím và xanh sáng
			int color = (i % 2 == 0) ? COLOR_PURPLE : COLOR_BLUE_LIGHT;
			server.sendParticles(new DustParticleOptions(color, 1.2f), x, cy + 0.07, z, 1, 0, 0, 0, 0);
		}
	}

	// ── ⑥ Black Hole Core ────────────────────────────────────────
	private static void renderBlackHole(ServerLevel server, double cx, double cy, double cz, long tick) {
		// Lõi đen nhỏ, đập nhẹ
		int points = 16;
		double phase = tick * 0.2;
		for (int i = 0; i < points; i++) {
			double angle = 2 * Math.PI * i / points + phase;
			// The radius depends only on tick, so the whole core pulses together between about
			// 0.42 and 0.58.
			double r = CORE_R + Math.sin(tick * 0.15) * 0.08;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			// Màu hố đen: tím sâu → đen
			int color = (i % 4 == 0) ? COLOR_PURPLE : (i % 4 == 1) ? COLOR_BLACK_DEEP : (i % 4 == 2) ? COLOR_PURPLE_LIGHT : COLOR_BLACK;
			server.sendParticles(new DustParticleOptions(color, 1.4f), x, cy + 0.09, z, 1, 0, 0, 0, 0);
		}
		// Dressing khói quanh lõi
		server.sendParticles(ParticleTypes.SMOKE, cx, cy + 0.10, cz, 1, 0.10, 0.02, 0.10, 0.01);
		// This runs only when tick % 3 == 0. Since 12 is a multiple of 3, large smoke still
		// appears every 12 ticks.
		if (tick % 12 == 0) {
			server.sendParticles(ParticleTypes.LARGE_SMOKE, cx, cy + 0.10, cz, 1, 0.15, 0.02, 0.15, 0.005);
		}
	}

	// ── ⑦ Star Dust — bụi sao ngẫu nhiên bay quanh ──────────────
	private static void renderStarDust(ServerLevel server, double cx, double cy, double cz, long tick) {
		// 6 hạt bụi sao bay ngẫu nhiên trong phạm vi OUTER
		int count = 6;
		for (int i = 0; i < count; i++) {
			double angle = Math.random() * Math.PI * 2;
			// A uniform random radius clusters more dust near the player than toward the rim.
			double r = Math.random() * OUTER_R;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			// Màu ngẫu nhiên sao
			int pick = (int) (Math.random() * 4);
			int color;
			if (pick == 0)
				color = COLOR_WHITE;
			else if (pick == 1)
				color = COLOR_PURPLE_LIGHT;
			else if (pick == 2)
				color = COLOR_BLUE_LIGHT;
			else
				color = COLOR_MAGENTA;
			server.sendParticles(new DustParticleOptions(color, 1f), x, cy + 0.06, z, 1, 0, 0, 0, 0);
		}
	}

	// ── ⑧ Body Glow ──────────────────────────────────────────────
	private static void renderBodyGlow(ServerLevel server, double cx, double cy, double cz, long tick) {
		// 4 điểm Galaxy xoay quanh thân
		int points = 4;
		double radius = 1.1;
		for (int i = 0; i < points; i++) {
			double angle = (2 * Math.PI * i / points) + tick * 0.08;
			double x = cx + Math.cos(angle) * radius;
			double z = cz + Math.sin(angle) * radius;
			// With exactly 4 points, each colour is used once.
			int color = (i % 4 == 0) ? COLOR_PURPLE : (i % 4 == 1) ? COLOR_BLUE : (i % 4 == 2) ? COLOR_MAGENTA : COLOR_PURPLE_LIGHT;
			// Raised 0.9 so the points circle the body rather than the feet.
			server.sendParticles(new DustParticleOptions(color, 1.1f), x, cy + 0.9, z, 1, 0, 0, 0, 0);
		}
	}
}

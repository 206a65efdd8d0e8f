/*
 * Glowing melee weapon. Each hit triggers an area attack around the wielder with particle rings
 * and sounds, and holding it drives a continuous server-side particle aura. hurtEnemy damages and
 * debuffs every living entity in a box around the attacker, then draws its effects at chest
 * height. The static handler, subscribed to the mod's event bus, runs after every player tick,
 * checks both hands, and calls the render helpers at different tick intervals. Each helper derives
 * its positions from the game time, so the patterns rotate smoothly between calls.
 */
package net.mcreator.bloxfruits.item;

import java.util.List;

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
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class KdkItem extends Item {

	/**
	 * Half-width of the search cube around the attacker's feet, so its horizontal corners reach
	 * about 8.5 blocks away.
	 */
	private static final double SPIN_RADIUS = 6.0;
	private static final float SPIN_DAMAGE = 22.0f;
	/**
	 * Durations are in ticks: 60 is 3 s and 80 is 4 s.
	 */
	private static final int SLOW_DURATION = 60;
	private static final int WITHER_DURATION = 60;
	private static final int WEAKNESS_DURATION = 80;

	/**
	 * Packed RGB values used for dust particles.
	 */
	private static final int COLOR_BLACK_DEEP = 0x050008;
	private static final int COLOR_BLACK = 0x0D0D0D;
	private static final int COLOR_BLACK_SOFT = 0x1A0F22;
	private static final int COLOR_WHITE = 0xFFFFFF;
	private static final int COLOR_WHITE_SOFT = 0xDDDDDD;
	private static final int COLOR_PURPLE = 0x6A0DAD;
	private static final int COLOR_PURPLE_LIGHT = 0x9D4EDD;
	private static final int COLOR_PURPLE_DEEP = 0x2E003E;
	private static final int COLOR_TEAL = 0x00CED1;
	private static final int COLOR_TEAL_LIGHT = 0x40E0D0;
	private static final int COLOR_MAGENTA = 0xB84DFF;

	public KdkItem(Item.Properties properties) {
		// Main-hand only: adds 497 to the player's base attack damage of 1, and lowers the base
		// attack speed of 4 by 2.4, leaving 1.6 attacks per second.
		super(properties.stacksTo(1).attributes(ItemAttributeModifiers.builder().add(Attributes.ATTACK_DAMAGE,
				new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, 497, AttributeModifier.Operation.ADD_VALUE),
				EquipmentSlotGroup.MAINHAND).add(Attributes.ATTACK_SPEED,
						new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, -2.4, AttributeModifier.Operation.ADD_VALUE),
						EquipmentSlotGroup.MAINHAND).build()));
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		return true;
	}

	@Override
	public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		if (!(sourceentity.level() instanceof ServerLevel serverLevel))
			return;

		double cx = sourceentity.getX();
		double cy = sourceentity.getY() + 1.0;
		double cz = sourceentity.getZ();

		// Resets the target's hurt cooldown, which the melee hit just started; otherwise the magic
		// damage below would be cut by that window.
		entity.invulnerableTime = 0;
		// The filter excludes only the attacker and dead entities, so the struck target is
		// included whenever it lies inside the box.
		List<LivingEntity> nearby = serverLevel.getEntitiesOfClass(LivingEntity.class,
				new AABB(sourceentity.position(), sourceentity.position()).inflate(SPIN_RADIUS),
				e -> e != sourceentity && e.isAlive());

		for (LivingEntity victim : nearby) {
			victim.hurt(serverLevel.damageSources().magic(), SPIN_DAMAGE);
			// Amplifier 2 gives Slowness III; Wither and Weakness are level I.
			victim.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SLOW_DURATION, 2));
			victim.addEffect(new MobEffectInstance(MobEffects.WITHER, WITHER_DURATION, 0));
			victim.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, WEAKNESS_DURATION, 0));
		}

		// Four rings with radii 0.9, 1.8, 2.7 and 3.6 and 28, 36, 44 and 52 points; colours cycle
		// black, white, purple, teal by point index.
		for (int ringR = 1; ringR <= 4; ringR++) {
			int points = 20 + ringR * 8;
			for (int i = 0; i < points; i++) {
				double angle = (Math.PI * 2 * i) / points;
				double px = cx + Math.cos(angle) * ringR * 0.9;
				double pz = cz + Math.sin(angle) * ringR * 0.9;
				int color = (i % 4 == 0) ? COLOR_BLACK_DEEP : (i % 4 == 1) ? COLOR_WHITE : (i % 4 == 2) ? COLOR_PURPLE : COLOR_TEAL;
				serverLevel.sendParticles(new DustParticleOptions(color, 1.5f), px, cy, pz, 1, 0, 0, 0, 0);
			}
		}

		// The spread values set the random offset box and the last argument sets particle speed.
		serverLevel.sendParticles(new DustParticleOptions(COLOR_BLACK_DEEP, 2.5f), cx, cy, cz, 40, 1.5, 0.8, 1.5, 0.08);
		serverLevel.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.0f), cx, cy, cz, 25, 1.5, 0.8, 1.5, 0.05);
		serverLevel.sendParticles(new DustParticleOptions(COLOR_PURPLE, 2.2f), cx, cy, cz, 30, 1.5, 0.8, 1.5, 0.06);
		serverLevel.sendParticles(new DustParticleOptions(COLOR_TEAL, 2.0f), cx, cy, cz, 25, 1.5, 0.8, 1.5, 0.06);
		serverLevel.sendParticles(ParticleTypes.SOUL, cx, cy, cz, 15, 1.5, 0.8, 1.5, 0.05);
		serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, cx, cy, cz, 12, 1.2, 0.7, 1.2, 0.03);
		serverLevel.sendParticles(ParticleTypes.SCULK_SOUL, cx, cy, cz, 8, 1.0, 0.6, 1.0, 0.03);
		serverLevel.sendParticles(ParticleTypes.SCULK_CHARGE_POP, cx, cy, cz, 10, 1.2, 0.6, 1.2, 0.1);
		serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, cx, cy, cz, 15, 1.5, 0.8, 1.5, 0.15);
		serverLevel.sendParticles(ParticleTypes.SWEEP_ATTACK, cx, cy, cz, 4, 1.5, 0.5, 1.5, 0);

		// A null player sends each sound to every nearby listener, including the attacker.
		serverLevel.playSound(null, cx, cy, cz, SoundEvents.EVOKER_CAST_SPELL, SoundSource.PLAYERS, 1.2f, 0.6f);
		serverLevel.playSound(null, cx, cy, cz, SoundEvents.SOUL_ESCAPE.value(), SoundSource.PLAYERS, 1.0f, 1.4f);
		serverLevel.playSound(null, cx, cy, cz, SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 0.6f, 1.5f);
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// This handler runs for every player on every tick, so side and hand checks come before
		// any work.
		if (player.level().isClientSide()) {
			return;
		}

		if (!(player.level() instanceof ServerLevel server))
			return;

		// Either hand counts for the aura, although the attribute modifiers apply only in the main
		// hand.
		boolean holding = player.getMainHandItem().getItem() instanceof KdkItem
				|| player.getOffhandItem().getItem() instanceof KdkItem;
		if (!holding)
			return;

		long tick = server.getGameTime();
		double cx = player.getX();
		double cy = player.getY();
		double cz = player.getZ();

		// Intervals are 2, 3, 4, 3, 5 and 6 ticks; on a tick such as 60, all six helpers run.
		if (tick % 2 == 0)
			renderDualOrbits(server, cx, cy, cz, tick);

		if (tick % 3 == 0)
			renderVerticalVortex(server, cx, cy, cz, tick);

		if (tick % 4 == 0)
			renderFloatingSouls(server, cx, cy, cz, tick);

		if (tick % 3 == 0)
			renderDarkTendrils(server, cx, cy, cz, tick);

		if (tick % 5 == 0)
			renderGroundCracks(server, cx, cy, cz, tick);

		if (tick % 6 == 0)
			renderDemonicFlames(server, cx, cy, cz, tick);
	}

	/**
	 * Two points turn in opposite directions at radii 0.9 and 1.0: white near head height, bobbing
	 * ±0.2, and black at waist height on the opposite side. Calls come every 2 ticks, so each step
	 * moves 0.5 rad.
	 */
	private static void renderDualOrbits(ServerLevel server, double cx, double cy, double cz, long tick) {
		double a1 = tick * 0.25;
		double r1 = 0.9;
		double x1 = cx + Math.cos(a1) * r1;
		double z1 = cz + Math.sin(a1) * r1;
		double y1 = cy + 1.4 + Math.sin(tick * 0.15) * 0.2;
		server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.3f), x1, y1, z1, 1, 0, 0, 0, 0);
		server.sendParticles(new DustParticleOptions(COLOR_WHITE_SOFT, 1.0f), x1, y1 + 0.15, z1, 1, 0, 0, 0, 0);

		double a2 = -tick * 0.25 + Math.PI;
		double r2 = 1.0;
		double x2 = cx + Math.cos(a2) * r2;
		double z2 = cz + Math.sin(a2) * r2;
		double y2 = cy + 0.7 - Math.sin(tick * 0.18) * 0.2;
		server.sendParticles(new DustParticleOptions(COLOR_BLACK_DEEP, 1.3f), x2, y2, z2, 1, 0, 0, 0, 0);
		server.sendParticles(new DustParticleOptions(COLOR_BLACK_SOFT, 1.0f), x2, y2 + 0.15, z2, 1, 0, 0, 0, 0);

		// The caller already runs every 2 ticks, so this purple/teal point appears only on ticks
		// divisible by 4.
		if (tick % 4 == 0) {
			double a3 = tick * 0.2 + Math.PI / 2;
			double r3 = 1.15;
			double x3 = cx + Math.cos(a3) * r3;
			double z3 = cz + Math.sin(a3) * r3;
			double y3 = cy + 1.0;
			server.sendParticles(new DustParticleOptions(COLOR_PURPLE, 1.2f), x3, y3, z3, 1, 0, 0, 0, 0);
			server.sendParticles(new DustParticleOptions(COLOR_TEAL, 0.9f), x3, y3 + 0.1, z3, 1, 0, 0, 0, 0);
		}
	}

	/**
	 * Two columns sit 1.5 blocks out on opposite sides, each a 7-point spiral rising 0.4 per level
	 * from 0.2 to 2.6 above the feet; particle size drops from 1.4 at the bottom to 0.8 at the
	 * top.
	 */
	private static void renderVerticalVortex(ServerLevel server, double cx, double cy, double cz, long tick) {
		int columns = 2;
		for (int c = 0; c < columns; c++) {
			double baseAngle = tick * 0.08 + c * Math.PI;
			double ox = Math.cos(baseAngle) * 1.5;
			double oz = Math.sin(baseAngle) * 1.5;
			double baseX = cx + ox;
			double baseZ = cz + oz;

			for (int h = 0; h < 7; h++) {
				double y = cy + 0.2 + h * 0.4;
				double spiralAngle = tick * 0.3 + h * 0.5;
				double spiralR = 0.15 + h * 0.02;
				double px = baseX + Math.cos(spiralAngle) * spiralR;
				double pz = baseZ + Math.sin(spiralAngle) * spiralR;
				int color = (h % 4 == 0) ? COLOR_PURPLE : (h % 4 == 1) ? COLOR_TEAL : (h % 4 == 2) ? COLOR_WHITE : COLOR_BLACK_DEEP;
				float scale = (float) (1.4 - h * 0.1);
				server.sendParticles(new DustParticleOptions(color, Math.max(0.6f, scale)), px, y, pz, 1, 0, 0, 0, 0);
			}
		}
	}

	/**
	 * Each soul has its own speed and phase (i × 1.7) on an elliptical path with radii cycling
	 * 0.5, 0.9, 1.3; even indices add a sculk soul, and indices 0 and 3 add a purple dot.
	 */
	private static void renderFloatingSouls(ServerLevel server, double cx, double cy, double cz, long tick) {
		int count = 5;
		for (int i = 0; i < count; i++) {
			double personalAngle = tick * (0.05 + i * 0.02) + i * 1.7;
			double rx = 0.5 + (i % 3) * 0.4;
			double rz = 0.5 + ((i + 1) % 3) * 0.4;
			double x = cx + Math.cos(personalAngle) * rx + Math.sin(personalAngle * 1.3) * 0.3;
			double z = cz + Math.sin(personalAngle * 0.9) * rz;
			double y = cy + 0.8 + Math.sin(tick * 0.1 + i * 2) * 0.6;
			server.sendParticles(ParticleTypes.SOUL, x, y, z, 1, 0, 0, 0, 0.005);
			if (i % 2 == 0) {
				server.sendParticles(ParticleTypes.SCULK_SOUL, x, y, z, 1, 0, 0, 0, 0);
			}
			if (i % 3 == 0) {
				server.sendParticles(new DustParticleOptions(COLOR_PURPLE_LIGHT, 0.9f), x, y, z, 1, 0, 0, 0, 0);
			}
		}
	}

	/**
	 * Seven spokes near the ground, spaced 2π/7 apart, each swinging ±0.4 rad and pulsing between
	 * 0.5 and 1.5 blocks long, sampled every 0.2 blocks; spokes 0, 3 and 6 are deep purple and the
	 * rest black.
	 */
	private static void renderDarkTendrils(ServerLevel server, double cx, double cy, double cz, long tick) {
		int tendrils = 7;
		for (int i = 0; i < tendrils; i++) {
			double baseAngle = (Math.PI * 2 * i) / tendrils;
			double wiggle = Math.sin(tick * 0.1 + i) * 0.4;
			double angle = baseAngle + wiggle;
			double length = 1.0 + Math.sin(tick * 0.08 + i * 1.5) * 0.5;
			for (double d = 0; d < length; d += 0.2) {
				double x = cx + Math.cos(angle) * d;
				double z = cz + Math.sin(angle) * d;
				double y = cy + 0.1 + Math.sin(tick * 0.15 + d * 2 + i) * 0.08;
				int color = (i % 3 == 0) ? COLOR_PURPLE_DEEP : COLOR_BLACK;
				// Size drops 0.5 per block from 1.4, with a floor of 0.6; for example, 1.2 at d =
				// 0.4.
				float scale = (float) (1.4 - d * 0.5);
				server.sendParticles(new DustParticleOptions(color, Math.max(0.6f, scale)), x, y, z, 1, 0.02, 0.02, 0.02, 0.005);
			}
		}
	}

	/**
	 * Five cracks just above the feet, with lengths 1.5, 2.2, 2.9, 1.5 and 2.2, sampled every 0.25
	 * blocks from 0.3 outward; each point is jittered ±0.15 rad so the line zigzags.
	 */
	private static void renderGroundCracks(ServerLevel server, double cx, double cy, double cz, long tick) {
		int cracks = 5;
		for (int i = 0; i < cracks; i++) {
			double baseAngle = (Math.PI * 2 * i) / cracks + Math.sin(tick * 0.05 + i) * 0.5;
			double length = 1.5 + (i % 3) * 0.7;
			for (double d = 0.3; d < length; d += 0.25) {
				double jitter = Math.sin(tick * 0.2 + d * 3 + i) * 0.15;
				double angle = baseAngle + jitter;
				double x = cx + Math.cos(angle) * d;
				double z = cz + Math.sin(angle) * d;
				int color = (i % 3 == 0) ? COLOR_PURPLE : COLOR_BLACK_DEEP;
				server.sendParticles(new DustParticleOptions(color, 1.1f), x, cy + 0.05, z, 1, 0, 0, 0, 0);
			}
		}
	}

	/**
	 * Two three-step flames 1.6 above the feet, offset 0.4 along the world x axis regardless of
	 * facing; coloured teal, purple and magenta from the bottom up, shrinking from 1.3 to 0.8.
	 */
	private static void renderDemonicFlames(ServerLevel server, double cx, double cy, double cz, long tick) {
		double[] shoulderX = { 0.4, -0.4 };
		for (int i = 0; i < 2; i++) {
			double x = cx + shoulderX[i];
			double z = cz;
			double y = cy + 1.6;
			for (int h = 0; h < 3; h++) {
				double flameY = y + h * 0.2 + Math.sin(tick * 0.3 + i + h) * 0.05;
				int color = (h == 0) ? COLOR_TEAL : ((h == 1) ? COLOR_PURPLE : COLOR_MAGENTA);
				server.sendParticles(new DustParticleOptions(color, (float) (1.3 - h * 0.25)), x, flameY, z, 1, 0.05, 0.05, 0.05,
						0.005);
			}
		}
	}
}

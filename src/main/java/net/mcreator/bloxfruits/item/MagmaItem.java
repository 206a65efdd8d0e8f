/*
 * Defines a melee item that, on each server-side hit, deals an extra magic hit, burns and weakens
 * the target, splashes weaker fire damage onto other living entities near the attacker, and shows
 * a burst of dust, flame and spark particles with sounds. Its static player-tick handler runs for
 * every player on the server and, while a MagmaItem is in either hand, spawns up to five animated
 * particle layers around that player. Each layer is gated by the world game time modulo its own
 * period and positioned from that same time value, so the effects rotate and cycle without any
 * stored state.
 */
package net.mcreator.bloxfruits.item;

import java.util.List;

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
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * The annotation registers the static onPlayerTick with the game event bus for the bloxfruits mod,
 * so the aura runs without any instance of this class being involved.
 */
@EventBusSubscriber(modid = "bloxfruits")
public class MagmaItem extends Item {
	// 缓存颜色
	private static final int COLOR_LAVA_DEEP = 0x1A0A00;
	/**
	 * RGB values packed as 0xRRGGBB ints and passed straight to DustParticleOptions; they are
	 * shared by the hit burst and the aura layers.
	 */
	private static final int COLOR_LAVA_DARK = 0x4A1500;
	private static final int COLOR_MAGMA = 0xB32700;
	private static final int COLOR_LAVA = 0xFF4500;
	private static final int COLOR_ORANGE = 0xFF8C00;
	private static final int COLOR_AMBER = 0xFFB347;
	private static final int COLOR_YELLOW = 0xFFEE55;
	private static final int COLOR_YELLOW_HOT = 0xFFFF99;
	private static final int COLOR_WHITE = 0xFFFFFF;
	private static final int COLOR_BLACK = 0x0D0D0D;

	/**
	 * Damage of the extra magic hit on the main target; splashed entities take 0.6 of it, so 7.0 ×
	 * 0.6 = 4.2.
	 */
	private static final float HIT_BONUS_DAMAGE = 7.0F;
	private static final int FIRE_SECONDS = 5;
	/**
	 * Half-extent of the splash box, which is centered on the attacker rather than the target,
	 * giving an 8 × 8 × 8 block cube.
	 */
	private static final double HIT_RADIUS = 4.0D;
	/**
	 * Effect durations are in ticks, so 60 is three seconds of weakness and 80 is four seconds of
	 * slowness.
	 */
	private static final int WEAKNESS_DURATION = 60;
	private static final int SLOWNESS_DURATION = 80;

	public MagmaItem(Item.Properties properties) {
		// Stacks to 6 and, in the main hand only, adds 18 attack damage and -2.4 attack speed on
		// top of the player's base values.
		super(properties.stacksTo(6).attributes(ItemAttributeModifiers.builder()
				.add(Attributes.ATTACK_DAMAGE,
						new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 18.0D, AttributeModifier.Operation.ADD_VALUE),
						EquipmentSlotGroup.MAINHAND)
				.add(Attributes.ATTACK_SPEED,
						new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4D, AttributeModifier.Operation.ADD_VALUE),
						EquipmentSlotGroup.MAINHAND)
				.build()));
	}

	@Override
	public boolean isFoil(ItemStack stack) {
		// Always draws the enchantment glint.
		return true;
	}

	@Override
	public ItemUseAnimation getUseAnimation(ItemStack itemstack) {
		return ItemUseAnimation.EAT;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity livingEntity) {
		// Use lasts 32 ticks with the eating animation.
		return 32;
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		InteractionResult result = super.use(world, entity, hand);
		// Starts using the item whatever super.use returned, so the eat animation plays on every
		// right-click; the caller still gets super's result.
		entity.startUsingItem(hand);
		return result;
	}

	@Override
	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// Damage, effects and particles are applied only on the server; on the client this returns
		// at once.
		if (!(attacker.level() instanceof ServerLevel server))
			return;

		double tx = target.getX();
		// Aim point is the target's vertical middle, used for every particle and sound below.
		double ty = target.getY() + target.getBbHeight() * 0.5D;
		double tz = target.getZ();

		// Clearing the hurt cooldown left by the melee hit lets the magic damage on the next line
		// land instead of being absorbed by that cooldown.
		target.invulnerableTime = 0;
		target.hurt(server.damageSources().magic(), HIT_BONUS_DAMAGE);
		target.igniteForSeconds(FIRE_SECONDS);
		target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, WEAKNESS_DURATION, 0));
		// Amplifier 1 means Slowness II, while amplifier 0 above gives Weakness I.
		target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SLOWNESS_DURATION, 1));

		// AOE 溅射伤害与点燃
		List<LivingEntity> nearby = server.getEntitiesOfClass(LivingEntity.class,
				new AABB(attacker.position(), attacker.position()).inflate(HIT_RADIUS),
				e -> e != attacker && e != target && e.isAlive());
		// Each other living entity in the box takes 4.2 magic damage, 5 seconds of fire and 40
		// ticks of Slowness I.
		for (LivingEntity e : nearby) {
			e.hurt(server.damageSources().magic(), HIT_BONUS_DAMAGE * 0.6F);
			e.igniteForSeconds(FIRE_SECONDS);
			e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, 0));
		}

		// 命中时视觉效果 - 中心点带白色核心
		// 中心点爆发 - 核心白色 + 渐变色彩
		server.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.2F), tx, ty, tz, 15, 0.4D, 0.4D, 0.4D, 0.05D);
		// Layers run from a hot white core to dark and black dust, with particle size shrinking
		// from 2.2 to 1.4 and spread widening to 0.6 for the middle layers.
		server.sendParticles(new DustParticleOptions(COLOR_YELLOW_HOT, 2.0F), tx, ty, tz, 20, 0.5D, 0.5D, 0.5D, 0.05D);
		server.sendParticles(new DustParticleOptions(COLOR_YELLOW, 1.9F), tx, ty, tz, 18, 0.5D, 0.5D, 0.5D, 0.04D);
		server.sendParticles(new DustParticleOptions(COLOR_AMBER, 1.8F), tx, ty, tz, 15, 0.5D, 0.5D, 0.5D, 0.04D);
		server.sendParticles(new DustParticleOptions(COLOR_ORANGE, 1.7F), tx, ty, tz, 15, 0.6D, 0.6D, 0.6D, 0.04D);
		server.sendParticles(new DustParticleOptions(COLOR_LAVA, 1.6F), tx, ty, tz, 12, 0.6D, 0.6D, 0.6D, 0.03D);
		server.sendParticles(new DustParticleOptions(COLOR_MAGMA, 1.6F), tx, ty, tz, 10, 0.6D, 0.6D, 0.6D, 0.03D);
		server.sendParticles(new DustParticleOptions(COLOR_LAVA_DARK, 1.5F), tx, ty, tz, 8, 0.6D, 0.6D, 0.6D, 0.02D);
		server.sendParticles(new DustParticleOptions(COLOR_LAVA_DEEP, 1.5F), tx, ty, tz, 6, 0.5D, 0.5D, 0.5D, 0.02D);
		server.sendParticles(new DustParticleOptions(COLOR_BLACK, 1.4F), tx, ty, tz, 8, 0.5D, 0.5D, 0.5D, 0.02D);

		// 火焰粒子
		server.sendParticles(ParticleTypes.LAVA, tx, ty, tz, 10, 0.4D, 0.4D, 0.4D, 0.05D);
		server.sendParticles(ParticleTypes.FLAME, tx, ty, tz, 18, 0.5D, 0.5D, 0.5D, 0.08D);
		server.sendParticles(ParticleTypes.SMALL_FLAME, tx, ty, tz, 12, 0.5D, 0.5D, 0.5D, 0.05D);
		server.sendParticles(ParticleTypes.LARGE_SMOKE, tx, ty, tz, 6, 0.4D, 0.4D, 0.4D, 0.02D);
		server.sendParticles(ParticleTypes.SMOKE, tx, ty, tz, 8, 0.4D, 0.4D, 0.4D, 0.03D);
		// 添加一些火花效果
		server.sendParticles(ParticleTypes.FIREWORK, tx, ty, tz, 8, 0.5D, 0.5D, 0.5D, 0.1D);
		server.sendParticles(ParticleTypes.ELECTRIC_SPARK, tx, ty, tz, 10, 0.4D, 0.4D, 0.4D, 0.1D);

		// 炸开的环形效果 - 主要使用暖色调
		for (int ringR = 1; ringR <= 2; ringR++) {
			// The inner ring gets 18 + 8 = 26 points at radius 1 and the outer ring 18 + 16 = 34
			// points at radius 2, all at the target's mid height.
			int points = 18 + ringR * 8;
			for (int i = 0; i < points; i++) {
				double angle = (2 * Math.PI * i) / points;
				double px = tx + Math.cos(angle) * ringR * 1.0D;
				double pz = tz + Math.sin(angle) * ringR * 1.0D;

				// 交替使用不同颜色的粒子，创造闪烁效果
				int color;
				// Even and odd points alternate colors, so each ring shows two interleaved hues.
				if (ringR == 1) {
					// 内环 - 使用暖色调
					color = (i % 2 == 0) ? COLOR_YELLOW : COLOR_ORANGE;
				} else {
					// 外环 - 混合色彩
					color = (i % 2 == 0) ? COLOR_LAVA : COLOR_BLACK;
				}
				server.sendParticles(new DustParticleOptions(color, 1.5F), px, ty, pz, 1, 0.0D, 0.0D, 0.0D, 0.0D);
			}
		}

		// 音效
		server.playSound(null, tx, ty, tz, SoundEvents.LAVA_POP, SoundSource.PLAYERS, 1.0F, 0.9F);
		server.playSound(null, tx, ty, tz, SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 0.8F, 0.7F);
		server.playSound(null, tx, ty, tz, SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.7F, 1.0F);
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// PlayerTickEvent fires on both sides; the client pass is skipped, and the server
		// pattern-match below gives access to sendParticles.
		if (player.level().isClientSide())
			return;
		if (!(player.level() instanceof ServerLevel server))
			return;

		// 只有主手/副手拿着岩浆果实时才显示效果
		boolean holding = player.getMainHandItem().getItem() instanceof MagmaItem
				|| player.getOffhandItem().getItem() instanceof MagmaItem;
		if (!holding)
			return;

		// Game time drives both which layers fire and where they sit; at tick 60 all five periods
		// divide it, so every layer spawns, while at tick 7 none does.
		long tick = server.getGameTime();
		double cx = player.getX();
		double cy = player.getY();
		double cz = player.getZ();

		// 1. 动态岩浆环（环绕玩家旋转，多层次颜色过渡）
		if (tick % 3 == 0) {
			renderMagmaRing(server, cx, cy, cz, tick);
		}

		// 2. 滴落的岩浆（不规则下落效果）
		if (tick % 2 == 0) {
			renderDrippingMagma(server, cx, cy, cz, tick);
		}

		// 3. 浮空的火星（循环上升）
		if (tick % 4 == 0) {
			renderEmbers(server, cx, cy, cz, tick);
		}

		// 4. 烟雾效果（低频，营造灰烬氛围）
		if (tick % 6 == 0) {
			renderBlackSmoke(server, cx, cy, cz, tick);
		}

		// 5. 内层淡金环（补充层次）
		if (tick % 5 == 0) {
			renderInnerRing(server, cx, cy, cz, tick);
		}
	}

	/**
	 * 渲染动态岩浆环（环绕玩家旋转，多层次颜色过渡）
	 */
	private static void renderMagmaRing(ServerLevel server, double cx, double cy, double cz, long tick) {
		int points = 28;
		double radius = 2.0D;
		// Phase advances 0.06 rad per tick, which is 0.18 rad between renders since this runs
		// every third tick.
		double phase = tick * 0.06D;

		for (int i = 0; i < points; i++) {
			double angle = phase + (2 * Math.PI * i) / points;
			double x = cx + radius * Math.cos(angle);
			double z = cz + radius * Math.sin(angle);

			// 多层次颜色（每个点不同颜色，形成渐变环）
			int colorLayer = (i * 3) / points;
			int color;
			if (colorLayer == 0) {
				color = (i % 2 == 0) ? COLOR_ORANGE : COLOR_AMBER;
			} else if (colorLayer == 1) {
				color = (i % 2 == 0) ? COLOR_LAVA : COLOR_MAGMA;
			} else {
				color = (i % 2 == 0) ? COLOR_BLACK : COLOR_LAVA_DARK;
			}

			server.sendParticles(new DustParticleOptions(color, 1.2F), x, cy + 0.05D, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
		}
	}

	/**
	 * 渲染滴落的岩浆（不规则下落效果）
	 */
	private static void renderDrippingMagma(ServerLevel server, double cx, double cy, double cz, long tick) {
		int drops = 4;

		for (int i = 0; i < drops; i++) {
			// 每个岩浆滴有不同的偏移
			double angle = tick * 0.1D + (2 * Math.PI * i) / drops;
			// Even drops orbit at radius 0.9 and odd drops at 1.3.
			double r = 0.9D + (i % 2) * 0.4D;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;

			// Y轴位置从头顶下落到脚边
			double fallHeight = 1.5D - ((tick * 0.25D + i * 0.5D) % 1.3D);
			double y = cy + fallHeight;

			// 根据高度显示不同颜色（越接近地面颜色越暖）
			int color;
			if (fallHeight > 1.0D) {
				color = COLOR_YELLOW;
			} else if (fallHeight > 0.5D) {
				color = COLOR_ORANGE;
			} else {
				color = COLOR_LAVA;
			}

			server.sendParticles(new DustParticleOptions(color, 1.3F), x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);

			// 偶尔添加熔岩滴落
			if (i % 2 == 0) {
				server.sendParticles(ParticleTypes.FALLING_LAVA, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
			}
		}
	}

	/**
	 * 渲染浮空的火星（循环上升）
	 */
	private static void renderEmbers(ServerLevel server, double cx, double cy, double cz, long tick) {
		int embers = 3;

		for (int i = 0; i < embers; i++) {
			// 每个火星有不同的移动模式
			double angle = tick * 0.08D + (2 * Math.PI * i) / embers;
			double r = 1.0D + (i % 2) * 0.5D;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;

			// 循环上升，越高越小
			double height = (tick * 0.15D + i * 0.7D) % 2.0D;
			double y = cy + 0.3D + height;

			// 交替使用黄色和橙色
			int color = (i % 2 == 0) ? COLOR_YELLOW : COLOR_ORANGE;

			// Size shrinks with height, from 1.2 at the bottom to 0.9 at height 1; Math.max keeps
			// it at 0.6 or above.
			float scale = (float) (1.2D - height * 0.3D);
			server.sendParticles(new DustParticleOptions(color, Math.max(0.6F, scale)), x, y, z, 1, 0.02D, 0.03D, 0.02D,
					0.01D);
		}
	}

	/**
	 * 渲染烟雾效果（低频，营造灰烬氛围）
	 */
	private static void renderBlackSmoke(ServerLevel server, double cx, double cy, double cz, long tick) {
		int count = 3;
		for (int i = 0; i < count; i++) {
			// Three points sit 120 degrees apart at radius 1.3, just above the feet, turning 0.05
			// rad per tick.
			double angle = tick * 0.05D + (2 * Math.PI * i) / count;
			double r = 1.3D;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			double y = cy + 0.15D;

			server.sendParticles(new DustParticleOptions(COLOR_BLACK, 1.2F), x, y, z, 1, 0.03D, 0.02D, 0.03D, 0.005D);

			// 偶尔添加灰色烟雾
			if (i % 2 == 0) {
				server.sendParticles(ParticleTypes.SMOKE, x, y + 0.1D, z, 1, 0.05D, 0.02D, 0.05D, 0.005D);
			}
		}
	}

	/**
	 * 渲染内层淡金环（补充层次）
	 */
	private static void renderInnerRing(ServerLevel server, double cx, double cy, double cz, long tick) {
		int points = 16;
		double radius = 1.1D;
		// The negative phase turns this ring the opposite way to the outer magma ring, 0.5 rad
		// between renders since it runs every fifth tick.
		double phase = -tick * 0.1D; // 反向旋转

		for (int i = 0; i < points; i++) {
			double angle = phase + (2 * Math.PI * i) / points;
			double x = cx + radius * Math.cos(angle);
			double z = cz + radius * Math.sin(angle);

			// 淡金色和暖橙色
			int color = (i % 2 == 0) ? COLOR_YELLOW : COLOR_LAVA;

			server.sendParticles(new DustParticleOptions(color, 1.1F), x, cy + 0.1D, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
		}
	}
}

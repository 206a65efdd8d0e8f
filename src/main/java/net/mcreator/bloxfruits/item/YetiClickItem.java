/*
 * Adds frost effects to a held weapon along two paths. On a hit, hurtEnemy slows, weakens and
 * freezes the target and deals extra magic damage to it. It also applies weaker effects to living
 * entities near the attacker, then sends particles and sounds at the target. A static per-player
 * tick handler, found by the event bus through the class annotation, clears the holder's freezing
 * and keeps a scale modifier matched to whether either hand holds the item. While the item is
 * held, the same handler draws rotating particle patterns on game-time intervals and slows nearby
 * entities once every 20 ticks.
 */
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
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Blade for Yeti Fruit: freezing, snaring hits and a frost aura around the
 * wielder while it is held.
 */
@EventBusSubscriber(modid = "bloxfruits")
public class YetiClickItem extends Item {

    /**
     * Uses the stone-tool incorrect-blocks tag to decide which blocks give no drops, and is
     * repaired with any item in the bloxfruits:yeti_click_repair_items tag.
     */
    private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(
		BlockTags.INCORRECT_FOR_STONE_TOOL, 99999, 4, 0, 2, TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:yeti_click_repair_items")));

	/* Color palette for rich ice/snow aesthetics */
	private static final int COLOR_DEEP_BLUE      = 0x0A1F5C;   /* deep ice shadow */
	private static final int COLOR_BLUE           = 0x3A6FE8;   /* ice core */
	private static final int COLOR_BLUE_LIGHT     = 0x88CCFF;   /* bright ice highlight */
	/**
	 * Used only by the on-hit burst, as is COLOR_DEEP_BLUE.
	 */
	private static final int COLOR_CYAN_DEEP      = 0x0088AA;
	private static final int COLOR_CYAN           = 0x33DDFF;   /* bright cyan */
	private static final int COLOR_CYAN_LIGHT     = 0xAAEEFF;   /* frost crystal */
	private static final int COLOR_WHITE          = 0xFFFFFF;   /* pure snow */
	private static final int COLOR_ICE_PALE       = 0xC8E8FF;   /* pale ice */
	private static final int COLOR_PALE           = 0xDDEEFF;   /* frosty near-white */

	/* Combat / buff tuning. */
	private static final int   FREEZE_SLOW_DURATION    = 100;  /* 5 sec snare */
	/**
	 * Amplifiers count from zero, so 6 is Slowness VII on the struck target, much stronger than
	 * the amplifier 3 splash and the amplifier 1 aura.
	 */
	private static final int   FREEZE_SLOW_AMPLIFIER   = 6;
	private static final int   WEAKNESS_DURATION       = 100;
	private static final float FROST_HIT_DAMAGE        = 8.0F; /* magic damage */
	/**
	 * Half-width of a cube around the attacker, not a sphere radius, so the corners reach about
	 * 7.8 blocks (4.5 × √3).
	 */
	private static final double FROST_HIT_RADIUS       = 4.5D; /* AoE on hit */
	/**
	 * Applied with ADD_MULTIPLIED_BASE, so a base scale of 1.0 becomes 1.45.
	 */
	private static final float  SCALE_BONUS            = 0.45f; /* +45% size */
	/**
	 * The fixed id lets the tick handler find its own modifier, skip adding it twice and remove it
	 * later.
	 */
	private static final Identifier SCALE_MODIFIER_ID  = Identifier.fromNamespaceAndPath("bloxfruits", "yeti_scale_boost");
	private static final double FROST_AURA_RADIUS      = 4.0D;
	/**
	 * Twice the 20-tick aura interval, so the slow is renewed before it runs out while the blade
	 * stays in hand.
	 */
	private static final int    FROST_AURA_DURATION    = 40;   /* 2 sec */

	public YetiClickItem(Item.Properties properties) {
		super(properties.sword(TOOL_MATERIAL, 478, 59));
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		// The enchantment glint always shows, whether or not the stack is enchanted.
		return true;
	}

	@Override
	public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// Effects run only on the server, and the ServerLevel binding is needed for sendParticles,
		// which sends the particles to clients.
		if (!(sourceentity.level() instanceof ServerLevel level)) return;
		double tx = entity.getX();
		// Particles and sounds aim at the middle of the target's bounding box, not at its feet.
		double ty = entity.getY() + entity.getBbHeight() * 0.5;
		double tz = entity.getZ();

		entity.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, FREEZE_SLOW_DURATION, FREEZE_SLOW_AMPLIFIER));
		entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, WEAKNESS_DURATION, 2));
		// Clearing the hurt cooldown left by the melee hit lets the magic damage below land in
		// full, so the invulnerability window does not block or cut it.
		entity.invulnerableTime = 0;
		entity.hurt(level.damageSources().magic(), FROST_HIT_DAMAGE);

		// Fill the target's freeze meter.
		entity.setTicksFrozen(entity.getTicksRequiredToFreeze());

		// AoE: extra slow + chip damage to nearby mobs.
		List<LivingEntity> nearby = level.getEntitiesOfClass(LivingEntity.class,
				new AABB(sourceentity.position(), sourceentity.position()).inflate(FROST_HIT_RADIUS),
				e -> e != sourceentity && e != entity && e.isAlive());
		// The box is centred on the attacker, so entities near the attacker but far from the
		// target can be caught. Only the attacker and the main target are filtered out, so other
		// players are hit too, each taking 8 × 0.4 = 3.2 damage.
		for (LivingEntity v : nearby) {
			v.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 3));
			v.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 60, 0));
			v.hurt(level.damageSources().magic(), FROST_HIT_DAMAGE * 0.4F);
			// Math.max keeps any longer freeze already on the entity instead of cutting it to 100
			// ticks.
			v.setTicksFrozen(Math.max(v.getTicksFrozen(), 100));
		}

		// Bursting particle effect on the struck entity — layered bright
		// frost with layered rings for visual depth.
		level.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.2f),
				tx, ty, tz, 20, 0.4, 0.4, 0.4, 0.05);
		level.sendParticles(new DustParticleOptions(COLOR_ICE_PALE, 1.9f),
				tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.04);
		level.sendParticles(new DustParticleOptions(COLOR_CYAN_LIGHT, 1.8f),
				tx, ty, tz, 18, 0.5, 0.5, 0.5, 0.05);
		level.sendParticles(new DustParticleOptions(COLOR_CYAN, 1.7f),
				tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.04);
		level.sendParticles(new DustParticleOptions(COLOR_CYAN_DEEP, 1.5f),
				tx, ty, tz, 10, 0.6, 0.6, 0.6, 0.03);
		level.sendParticles(new DustParticleOptions(COLOR_BLUE_LIGHT, 1.7f),
				tx, ty, tz, 12, 0.5, 0.5, 0.5, 0.04);
		level.sendParticles(new DustParticleOptions(COLOR_BLUE, 1.6f),
				tx, ty, tz, 10, 0.5, 0.5, 0.5, 0.03);
		level.sendParticles(new DustParticleOptions(COLOR_DEEP_BLUE, 1.5f),
				tx, ty, tz, 8, 0.6, 0.6, 0.6, 0.03);
		level.sendParticles(new DustParticleOptions(COLOR_PALE, 1.4f),
				tx, ty, tz, 10, 0.5, 0.5, 0.5, 0.03);
		level.sendParticles(ParticleTypes.SNOWFLAKE,
				tx, ty, tz, 25, 0.5, 0.6, 0.5, 0.05);
		level.sendParticles(ParticleTypes.ITEM_SNOWBALL,
				tx, ty, tz, 15, 0.4, 0.5, 0.4, 0.02);
		level.sendParticles(ParticleTypes.WHITE_ASH,
				tx, ty, tz, 12, 0.5, 0.5, 0.5, 0.03);
		level.sendParticles(ParticleTypes.END_ROD,
				tx, ty, tz, 10, 0.5, 0.5, 0.5, 0.05);
		level.sendParticles(ParticleTypes.ELECTRIC_SPARK,
				tx, ty, tz, 8, 0.5, 0.5, 0.5, 0.1);

		// Layered ring of particles radiating outward with rich variation
		for (int ringR = 1; ringR <= 3; ringR++) {
			// Rings of radius 0.9, 1.8 and 2.7 get 28, 36 and 44 points, which is 108
			// single-particle sends per hit, with more points on the wider rings.
			int points = 20 + ringR * 8;
			for (int i = 0; i < points; i++) {
				double angle = 2 * Math.PI * i / points;
				double px = tx + Math.cos(angle) * ringR * 0.9;
				double pz = tz + Math.sin(angle) * ringR * 0.9;
				/* Color rotation per ring */
				int color;
				// Even and odd indices alternate two shades, so each ring shows as a two-tone
				// dashed circle.
				if (ringR == 1)      color = (i % 2 == 0) ? COLOR_WHITE : COLOR_ICE_PALE;
				else if (ringR == 2) color = (i % 2 == 0) ? COLOR_CYAN_LIGHT : COLOR_CYAN;
				else                 color = (i % 2 == 0) ? COLOR_BLUE_LIGHT : COLOR_BLUE;
				level.sendParticles(new DustParticleOptions(color, 1.5f),
						px, ty, pz, 1, 0, 0, 0, 0);
			}
		}

		// Crunchy ice impact sound
		level.playSound(null, tx, ty, tz, SoundEvents.GLASS_BREAK,
				SoundSource.PLAYERS, 1.2F, 0.6F);
		// Passing null as the player makes each sound play for everyone nearby, the attacker
		// included.
		level.playSound(null, tx, ty, tz, SoundEvents.POWDER_SNOW_BREAK,
				SoundSource.PLAYERS, 1.0F, 1.2F);
		level.playSound(null, tx, ty, tz, SoundEvents.PLAYER_ATTACK_CRIT,
				SoundSource.PLAYERS, 0.8F, 1.0F);
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// Runs after every player's tick, and client copies return at once, so all state changes
		// happen on the server.
		if (player.level().isClientSide()) return;

		// Either hand counts, so a blade in the offhand still gives the buffs and the aura.
		boolean holding = player.getMainHandItem().getItem() instanceof YetiClickItem
				|| player.getOffhandItem().getItem() instanceof YetiClickItem;

		// Holding the blade clears freezing on the wielder
		if (holding && player.getTicksFrozen() > 0) {
			player.setTicksFrozen(0);
		}

		// Scale attribute boost — applied while holding, removed otherwise.
		AttributeInstance scaleAttr = player.getAttribute(Attributes.SCALE);
		if (scaleAttr != null) {
			// Checking for the modifier first means each branch runs only when the state changes:
			// one add when the blade is taken up, one removal when it leaves both hands.
			boolean hasModifier = scaleAttr.getModifier(SCALE_MODIFIER_ID) != null;
			if (holding && !hasModifier) {
				// Transient modifiers are not saved with the player, so the size boost is not
				// stored across saves.
				scaleAttr.addTransientModifier(new AttributeModifier(
						SCALE_MODIFIER_ID, SCALE_BONUS, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
			} else if (!holding && hasModifier) {
				scaleAttr.removeModifier(SCALE_MODIFIER_ID);
			}
		}

		// Must come after the scale block, because returning earlier would leave the modifier on
		// once the blade is put away.
		if (!holding) return;
		// Pattern binding to get the ServerLevel that sendParticles needs.
		if (!(player.level() instanceof ServerLevel level)) return;

		// Game time belongs to the level, so all wielders in one level pulse on the same ticks.
		// Each modulus sets a rate: % 3 is every third tick, % 20 once per second.
		long tick = level.getGameTime();
		double cx = player.getX();
		double cy = player.getY();
		double cz = player.getZ();

		/* ==========================================
		 * MULTI-LAYER FROST PARTICLE SYSTEM
		 * ========================================== */

		// 1. Rotating ground ring — multiple layers for richness
		if (tick % 3 == 0) {
			renderGroundRing(level, cx, cy, cz, tick);
		}

		// 2. Ice spikes circling the wielder
		if (tick % 4 == 0) {
			renderIceSpikes(level, cx, cy, cz, tick);
		}

		// 3. Ice crown around head
		if (tick % 3 == 0) {
			renderIceCrown(level, cx, cy, cz, tick, player);
		}

		// 4. Frost breath around head — cold exhale
		if (tick % 4 == 0) {
			renderFrostBreath(level, cx, cy, cz, tick);
		}

		// 5. Floating ice shards — orbiting crystals
		if (tick % 3 == 0) {
			renderFloatingShards(level, cx, cy, cz, tick);
		}

		// 6. Frost mist around body — low atmospheric fog
		if (tick % 4 == 0) {
			renderFrostMist(level, cx, cy, cz, tick);
		}

		// 7. Periodic frost nova ring
		if (tick % 20 == 0) {
			renderFrostNova(level, cx, cy, cz, tick);
		}

		// Periodic frost aura — slow nearby enemies.
		if (tick % 20 == 0) {
			// Uses the same cube shape as the hit splash, 8 blocks wide, and slows any living
			// entity except the holder, other players included, with Slowness II.
			List<LivingEntity> nearby = level.getEntitiesOfClass(LivingEntity.class,
					new AABB(player.position(), player.position()).inflate(FROST_AURA_RADIUS),
					e -> e != player && e.isAlive());
			for (LivingEntity v : nearby) {
				v.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, FROST_AURA_DURATION, 1));
			}
		}
	}

	/**
	 * Draws 32 points on a 2.2-block circle just above the feet. The phase grows 0.06 rad per
	 * tick, and since the caller runs every third tick, the ring turns 0.18 rad per draw.
	 */
	private static void renderGroundRing(ServerLevel level, double cx, double cy, double cz, long tick) {
		int points = 32;
		double radius = 2.2;
		double phase = tick * 0.06;
		for (int i = 0; i < points; i++) {
			double angle = 2 * Math.PI * i / points + phase;
			double x = cx + Math.cos(angle) * radius;
			double z = cz + Math.sin(angle) * radius;
			// Integer division splits the ring into three arcs: indices 0–10 give 0, 11–21 give 1
			// and 22–31 give 2, and each arc has its own pair of shades.
			int third = i * 3 / points;
			int color;
			if (third == 0)      color = (i % 2 == 0) ? COLOR_WHITE : COLOR_ICE_PALE;
			else if (third == 1) color = (i % 2 == 0) ? COLOR_CYAN_LIGHT : COLOR_CYAN;
			else                 color = (i % 2 == 0) ? COLOR_BLUE_LIGHT : COLOR_BLUE;
			level.sendParticles(new DustParticleOptions(color, 1.2f),
					x, cy + 0.05, z, 1, 0.0, 0.0, 0.0, 0.0);
		}

		// Second inner ring, smaller, counter-rotating
		if (tick % 6 == 0) {
			int points2 = 20;
			double r2 = 1.3;
			double phase2 = -tick * 0.08;
			for (int i = 0; i < points2; i++) {
				double angle = 2 * Math.PI * i / points2 + phase2;
				double x = cx + Math.cos(angle) * r2;
				double z = cz + Math.sin(angle) * r2;
				level.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.0f),
						x, cy + 0.1, z, 1, 0.0, 0.0, 0.0, 0.0);
			}
		}
	}

	/**
	 * Six spikes stand on a 2.5-block circle that turns 0.03 rad per tick, and odd-indexed spikes
	 * are one particle taller, 5 against 4.
	 */
	private static void renderIceSpikes(ServerLevel level, double cx, double cy, double cz, long tick) {
		int spikes = 6;
		for (int i = 0; i < spikes; i++) {
			double angle = 2 * Math.PI * i / spikes + tick * 0.03;
			double r = 2.5;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			/* Ice spike — vertical column of dust particles */
			int height = 4 + (i % 2);
			for (int h = 0; h < height; h++) {
				double y = cy + 0.1 + h * 0.15;
				// Size shrinks by 0.15 per level, from 1.3 at the base to 0.85 or 0.7 at the tip.
				float scale = (float) (1.3 - h * 0.15);
				/* Base is deeper ice, tip is light frost */
				int color;
				// height / 2 is 2 for both heights, so level 0 is blue, level 1 cyan and all
				// higher levels light cyan.
				if (h == 0)           color = COLOR_BLUE;
				else if (h < height / 2) color = COLOR_CYAN;
				else                  color = COLOR_CYAN_LIGHT;
				level.sendParticles(new DustParticleOptions(color, Math.max(0.6f, scale)),
						x, y, z, 1, 0.02, 0.02, 0.02, 0.0);
			}
		}
	}

	private static void renderIceCrown(ServerLevel level, double cx, double cy, double cz,
	                                    long tick, Player player) {
		// The crown sits 0.4 blocks above the top of the player's bounding box.
		double crownY = cy + player.getBbHeight() + 0.4;
		int points = 10;
		double radius = 0.55;
		double phase = tick * 0.15;
		for (int i = 0; i < points; i++) {
			double angle = 2 * Math.PI * i / points + phase;
			double x = cx + Math.cos(angle) * radius;
			double z = cz + Math.sin(angle) * radius;
			int color;
			if (i % 3 == 0)      color = COLOR_WHITE;
			else if (i % 3 == 1) color = COLOR_CYAN_LIGHT;
			else                 color = COLOR_BLUE_LIGHT;
			level.sendParticles(new DustParticleOptions(color, 1.2f),
					x, crownY, z, 1, 0.0, 0.0, 0.0, 0.0);
		}
		/* Vertical crown prongs — 4 spires */
		for (int i = 0; i < 4; i++) {
			// The prongs start 45° from the ring and share its phase, so they turn with it. Each
			// prong stacks three particles of size 1.2, 0.95 and 0.7.
			double angle = 2 * Math.PI * i / 4 + phase + Math.PI / 4;
			double x = cx + Math.cos(angle) * radius;
			double z = cz + Math.sin(angle) * radius;
			for (int h = 0; h < 3; h++) {
				float scale = (float) (1.2 - h * 0.25);
				level.sendParticles(new DustParticleOptions(COLOR_WHITE, Math.max(0.6f, scale)),
						x, crownY + 0.15 + h * 0.12, z, 1, 0.0, 0.0, 0.0, 0.0);
			}
		}
		/* Sparkles */
		if (tick % 8 == 0) {
			// The caller runs only on ticks divisible by 3, so this sparkle appears when the tick
			// is divisible by 24.
			level.sendParticles(ParticleTypes.SNOWFLAKE, cx, crownY + 0.3, cz, 1, 0.1, 0.1, 0.1, 0.01);
		}
	}

	private static void renderFrostBreath(ServerLevel level, double cx, double cy, double cz, long tick) {
		// Fixed at 1.5 blocks above the feet, not taken from the bounding box as the crown height
		// is.
		double eyeY = cy + 1.5;
		int points = 3;
		for (int i = 0; i < points; i++) {
			double angle = 2 * Math.PI * i / points + tick * 0.2;
			double r = 0.5;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			int color = (i % 2 == 0) ? COLOR_ICE_PALE : COLOR_PALE;
			level.sendParticles(new DustParticleOptions(color, 1.0f),
					x, eyeY, z, 1, 0.1, 0.05, 0.1, 0.01);
		}
		/* Cold breath puffs near mouth */
		if (tick % 8 == 0) {
			// The caller runs every fourth tick, so this puff comes on every other call, once per
			// 8 ticks.
			level.sendParticles(ParticleTypes.SNOWFLAKE, cx, eyeY, cz, 2, 0.3, 0.15, 0.3, 0.02);
		}
	}

	private static void renderFloatingShards(ServerLevel level, double cx, double cy, double cz, long tick) {
		/* Multiple ice shards orbiting at different speeds and heights */
		int count = 5;
		for (int i = 0; i < count; i++) {
			// Each shard has its own speed of 0.05 + 0.02·i rad per tick and its own start offset,
			// on radii 1.3, 1.7, 2.1, 1.3 and 1.7. Scaling the z angle by 0.9 bends the path away
			// from a circle, and y bobs 0.6 above and below 1.2.
			double personalAngle = tick * (0.05 + i * 0.02) + i * 1.7;
			double r = 1.3 + (i % 3) * 0.4;
			double x = cx + Math.cos(personalAngle) * r;
			double z = cz + Math.sin(personalAngle * 0.9) * r;
			double y = cy + 1.2 + Math.sin(tick * 0.12 + i * 2) * 0.6;
			int color = (i % 3 == 0) ? COLOR_WHITE
					: (i % 3 == 1) ? COLOR_CYAN_LIGHT : COLOR_BLUE_LIGHT;
			level.sendParticles(new DustParticleOptions(color, 1.1f),
					x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
			if (i % 2 == 0) {
				/* Sparkle on every other shard */
				if (tick % 4 == 0) {
					// Since calls come on multiples of 3, this sparkle on shards 0, 2 and 4
					// appears when the tick is a multiple of 12.
					level.sendParticles(ParticleTypes.SNOWFLAKE, x, y, z, 1, 0.0, 0.0, 0.0, 0.005);
				}
			}
		}
	}

	private static void renderFrostMist(ServerLevel level, double cx, double cy, double cz, long tick) {
		/* Low-lying mist ring around feet */
		int count = 5;
		for (int i = 0; i < count; i++) {
			// Five puffs sit on radii alternating 1.4 and 1.8, turning 0.08 rad per tick and
			// bobbing 0.1 around a height of 0.15 above the feet.
			double angle = 2 * Math.PI * i / count + tick * 0.08;
			double r = 1.4 + (i % 2) * 0.4;
			double x = cx + Math.cos(angle) * r;
			double z = cz + Math.sin(angle) * r;
			double y = cy + 0.15 + Math.sin(tick * 0.15 + i) * 0.1;
			int color = (i % 2 == 0) ? COLOR_ICE_PALE : COLOR_PALE;
			// Size swings between 0.8 and 1.1 as |sin| moves between 1 and 0.
			float scale = (float) (1.1 - Math.abs(Math.sin(tick * 0.1 + i)) * 0.3);
			level.sendParticles(new DustParticleOptions(color, Math.max(0.6f, scale)),
					x, y, z, 1, 0.02, 0.02, 0.02, 0.005);
			/* Occasional ash drift */
			if (i % 3 == 0 && tick % 8 == 0) {
				// Only puffs 0 and 3 drop ash, and with calls every 4 ticks, the tick % 8 test
				// makes that every other call.
				level.sendParticles(ParticleTypes.WHITE_ASH, x, y, z, 1, 0.05, 0.02, 0.05, 0.005);
			}
		}
	}

	private static void renderFrostNova(ServerLevel level, double cx, double cy, double cz, long tick) {
		/* Periodic ice nova ring */
		int points = 24;
		// Called once per 20 ticks, so the offset of 0.1 rad per tick turns each nova 2 rad from
		// the one before.
		double radius = 2.5;
		for (int i = 0; i < points; i++) {
			double angle = 2 * Math.PI * i / points + tick * 0.1;
			double x = cx + Math.cos(angle) * radius;
			double z = cz + Math.sin(angle) * radius;
			int color = (i % 3 == 0) ? COLOR_WHITE
					: (i % 3 == 1) ? COLOR_CYAN : COLOR_CYAN_LIGHT;
			level.sendParticles(new DustParticleOptions(color, 1.4f),
					x, cy + 0.15, z, 1, 0.0, 0.0, 0.0, 0.0);
		}
		/* Center frost bloom */
		level.sendParticles(ParticleTypes.SNOWFLAKE, cx, cy + 1.0, cz, 5, 0.8, 0.8, 0.8, 0.05);
	}
}

/*
 * Defines a sword item whose right-click throws the player forward with a roar, and whose hits
 * spawn green, bone and dark-green dust with soul particles. burst and soulWave are shared helpers
 * called from both use and hurtEnemy with different counts. inventoryTick adds a dust cloud every
 * 3 ticks and a soul that orbits the player every 4 ticks. Effects are sent only on a ServerLevel;
 * velocity, cooldown and durability apply on either side.
 */
package net.mcreator.bloxfruits.item;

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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Trex variant — heavy jungle dino theme with souls.
 * Base: green + bone dust dominance with dark green hints and occasional soul orbit puffs.
 * Right-click: reptile power leap.
 * On hit: soul strike burst + dinosaur impact.
 */
public class TrexClItem extends Item {
	private static final ToolMaterial TOOL_MATERIAL =
			new ToolMaterial(BlockTags.INCORRECT_FOR_STONE_TOOL, 10000, 4f, 0f, 2,
					TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:klick_t_rex_repair_items")));

	private static final DustParticleOptions GREEN = new DustParticleOptions(0x3CB043, 1.35f);
	private static final DustParticleOptions BONE = new DustParticleOptions(0xE8D9B5, 1.20f);
	private static final DustParticleOptions DGREEN = new DustParticleOptions(0x0F3B1A, 1.10f);
	/**
	 * 55 ticks, about 2.75 seconds at 20 ticks per second.
	 */
	private static final int LEAP_COOLDOWN = 55;

	public TrexClItem(Item.Properties properties) {
		super(properties.sword(TOOL_MATERIAL, 164f, 46f));
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		// A stack still on cooldown returns FAIL before any motion or durability loss.
		if (player.getCooldowns().isOnCooldown(stack)) return InteractionResult.FAIL;

		Vec3 look = player.getLookAngle();
		// Horizontal look components are scaled by 1.70 while vertical speed is fixed at 0.55, so
		// pitch does not change jump height.
		player.setDeltaMovement(look.x * 1.70, 0.55, look.z * 1.70);
		// Flags the velocity change so it is sent to the client.
		player.hurtMarked = true;
		player.fallDistance = 0;

		if (level instanceof ServerLevel server) {
			// With count 20, burst sends 20 green, 10 bone and 6 dark-green particles; the soul
			// wave of 6 adds 6 souls and 3 soul flames.
			burst(server, player.getX(), player.getY() + 1.0, player.getZ(), 20);
			soulWave(server, player.getX(), player.getY() + 1.0, player.getZ(), 6);
			server.playSound(null, player.blockPosition(), SoundEvents.RAVAGER_ROAR, SoundSource.PLAYERS, 0.90f, 0.85f);
			server.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 0.90f, 0.60f);
		}

		player.getCooldowns().addCooldown(stack, LEAP_COOLDOWN);
		stack.hurtAndBreak(1, player, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
		return InteractionResult.SUCCESS;
	}

	@Override
	public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		if (sourceentity.level() instanceof ServerLevel server) {
			// Hit effects sit at 60% of the target's height; count 16 gives 16 green, 8 bone and 5
			// dark-green particles.
			burst(server, entity.getX(), entity.getY() + entity.getBbHeight() * 0.6, entity.getZ(), 16);
			soulWave(server, entity.getX(), entity.getY() + entity.getBbHeight() * 0.6, entity.getZ(), 4);
			server.sendParticles(ParticleTypes.SWEEP_ATTACK, entity.getX(), entity.getY() + 1.0, entity.getZ(), 1, 0.0, 0.0, 0.0, 0.0);
			server.playSound(null, entity.blockPosition(), SoundEvents.RAVAGER_ATTACK, SoundSource.PLAYERS, 0.90f, 0.90f);
			server.playSound(null, entity.blockPosition(), SoundEvents.PLAYER_ATTACK_STRONG, SoundSource.PLAYERS, 0.80f, 0.70f);
		}
	}

	@Override
	public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot slot) {
		if (!(entity instanceof Player player)) return;

		if (player.tickCount % 3 == 0) {
			double x = player.getX();
			double y = player.getY() + 0.9;
			double z = player.getZ();
			level.sendParticles(GREEN, x, y, z, 2, 0.4, 0.5, 0.4, 0.01);
			level.sendParticles(BONE, x, y + 0.2, z, 1, 0.30, 0.30, 0.30, 0.00);
			level.sendParticles(DGREEN, x, y - 0.1, z, 1, 0.25, 0.25, 0.25, 0.00);
		}

		if (player.tickCount % 4 == 0) {
			// The angle grows 0.35 per tick, so each 4-tick puff lands 1.4 radians further round a
			// 1.1-block circle; the modulo only keeps the angle within one turn.
			double angle = (player.tickCount * 0.35) % (Math.PI * 2.0);
			double radius = 1.1;
			double ox = Math.cos(angle) * radius;
			double oz = Math.sin(angle) * radius;
			double x = player.getX() + ox;
			// Height bobs up to 0.25 blocks above and below 1.1 over the feet.
			double y = player.getY() + 1.1 + Math.sin(player.tickCount * 0.15) * 0.25;
			double z = player.getZ() + oz;
			level.sendParticles(ParticleTypes.SOUL, x, y, z, 1, 0.02, 0.02, 0.02, 0.01);
			// Nested inside the every-4-tick check, so a soul flame joins every third orbit puff.
			if (player.tickCount % 12 == 0) {
				level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, x, y, z, 1, 0.0, 0.0, 0.0, 0.005);
			}
		}
	}

	private static void burst(ServerLevel server, double x, double y, double z, int count) {
		server.sendParticles(GREEN, x, y, z, count, 0.45, 0.40, 0.45, 0.02);
		server.sendParticles(BONE, x, y, z, count / 2, 0.30, 0.30, 0.30, 0.0);
		server.sendParticles(DGREEN, x, y, z, count / 3, 0.40, 0.35, 0.40, 0.0);
	}

	private static void soulWave(ServerLevel server, double x, double y, double z, int count) {
		server.sendParticles(ParticleTypes.SOUL, x, y, z, count, 0.35, 0.25, 0.35, 0.04);
		// Math.max keeps at least one soul flame when count is below 2, where count / 2 would be
		// 0.
		server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, x, y, z, Math.max(1, count / 2), 0.25, 0.20, 0.25, 0.02);
	}
}

/*
 * Defines a sword item whose right-click launches the player along their look direction and whose
 * hits emit orange, black and flame particles. use and hurtEnemy share the burst helper with
 * different counts, while inventoryTick spawns a lighter ambient trail. Particles and sounds are
 * sent only on a ServerLevel; the leap velocity, cooldown and durability cost apply on either
 * side.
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
 * Tiger — agile cat swordsman.
 * Base: orange/black dust around the holder with occasional flame puffs.
 * Right-click: fast cat-style leap with a dust burst.
 * On hit: orange/black dust and flame burst with a sweep.
 */
public class TigerM1Item extends Item {
	private static final ToolMaterial TOOL_MATERIAL =
			new ToolMaterial(BlockTags.INCORRECT_FOR_STONE_TOOL, 10000, 4f, 0f, 2,
					TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:tiger_m_1_repair_items")));

	private static final DustParticleOptions ORANGE = new DustParticleOptions(0xFF6A00, 1.35f);
	private static final DustParticleOptions BLACK = new DustParticleOptions(0x1A120C, 1.15f);
	/**
	 * Cooldown in ticks; at 20 ticks per second this is 2.25 seconds between leaps.
	 */
	private static final int LEAP_COOLDOWN = 45;

	public TigerM1Item(Item.Properties properties) {
		super(properties.sword(TOOL_MATERIAL, 164f, 46f));
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		// A stack still cooling down returns FAIL, leaving velocity, cooldown and durability
		// untouched.
		if (player.getCooldowns().isOnCooldown(stack)) return InteractionResult.FAIL;

		Vec3 look = player.getLookAngle();
		// Only the look vector's x and z are scaled by 1.55; vertical speed is fixed at 0.42, so
		// pitch never changes the hop height.
		player.setDeltaMovement(look.x * 1.55, 0.42, look.z * 1.55);
		// Flags the velocity change so the server sends it to the client.
		player.hurtMarked = true;
		// Clears any fall built up before the leap.
		player.fallDistance = 0;

		if (level instanceof ServerLevel server) {
			burst(server, player.getX(), player.getY() + 1.0, player.getZ(), 18);
			server.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 0.90f, 0.70f);
		}

		player.getCooldowns().addCooldown(stack, LEAP_COOLDOWN);
		stack.hurtAndBreak(1, player, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
		return InteractionResult.SUCCESS;
	}

	@Override
	public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		Level level = sourceentity.level();
		if (level instanceof ServerLevel server) {
			burst(server, entity.getX(), entity.getY() + entity.getBbHeight() * 0.6, entity.getZ(), 14);
			server.sendParticles(ParticleTypes.SWEEP_ATTACK, entity.getX(), entity.getY() + 1.0, entity.getZ(), 1, 0.0, 0.0, 0.0, 0.0);
			server.playSound(null, entity.blockPosition(), SoundEvents.PLAYER_ATTACK_STRONG, SoundSource.PLAYERS, 0.80f, 0.85f);
		}
	}

	@Override
	public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot slot) {
		if (!(entity instanceof Player player)) return;
		// The slot is not checked, so the trail runs wherever the item ticks for a player: dust
		// every 3 ticks, and the flame only when tickCount is also a multiple of 6.
		if (player.tickCount % 3 == 0) {
			double x = player.getX();
			double y = player.getY() + 0.9;
			double z = player.getZ();
			level.sendParticles(ORANGE, x, y, z, 2, 0.35, 0.45, 0.35, 0.01);
			level.sendParticles(BLACK, x, y + 0.2, z, 1, 0.25, 0.30, 0.25, 0.0);
			if (player.tickCount % 6 == 0) {
				level.sendParticles(ParticleTypes.FLAME, x, y, z, 1, 0.2, 0.25, 0.2, 0.01);
			}
		}
	}

	private static void burst(ServerLevel server, double x, double y, double z, int count) {
		server.sendParticles(ORANGE, x, y, z, count, 0.45, 0.40, 0.45, 0.02);
		// Black count is half the orange count by integer division, e.g. 18 gives 9 and 14 gives
		// 7; the flame count stays 6.
		server.sendParticles(BLACK, x, y, z, count / 2, 0.30, 0.30, 0.30, 0.0);
		server.sendParticles(ParticleTypes.FLAME, x, y, z, 6, 0.25, 0.25, 0.25, 0.02);
	}
}

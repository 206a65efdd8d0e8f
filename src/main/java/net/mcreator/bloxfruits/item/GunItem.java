/*
 * Hitscan gun: on use, the server casts a block ray up to 64 blocks from the shooter's eyes, then
 * walks that ray in 0.7-block steps. At each step it leaves smoke and looks for living entities
 * nearby. The first entity found takes magic damage that depends on its distance from the shooter.
 * A smoke burst and a crossbow sound mark where the shot ends, and a per-stack cooldown, set on
 * the server after firing, blocks quick repeats.
 */
package net.mcreator.bloxfruits.item;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public class GunItem extends Item {
	/**
	 * Ray length in blocks, and also the reach used when the block ray hits nothing.
	 */
	private static final double MAX_RANGE = 64;
	/**
	 * Spacing of sampled points; the boxes around each point are 1.2 blocks wide (2 × HIT_RADIUS),
	 * so consecutive boxes overlap.
	 */
	private static final double STEP = 0.7;
	private static final double HIT_RADIUS = 0.6;
	/**
	 * At 20 ticks per second, 25 ticks is 1.25 s between shots.
	 */
	private static final int COOLDOWN_TICKS = 25;

	/**
	 * Shooter-to-victim distance up to which CLOSE_DAMAGE applies; beyond it, FAR_DAMAGE applies.
	 */
	private static final double CLOSE_RANGE = 10.0;
	private static final float CLOSE_DAMAGE = 19.0F;
	private static final float FAR_DAMAGE = 8.0F;

	public GunItem(Item.Properties properties) {
		super(properties.rarity(Rarity.UNCOMMON).stacksTo(1));
	}

	@Override
	public ItemUseAnimation getUseAnimation(ItemStack stack) {
		return ItemUseAnimation.CROSSBOW;
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		// On the client, SUCCESS is returned without firing; the shot and the cooldown happen only
		// on the server.
		if (player.getCooldowns().isOnCooldown(stack))
			return InteractionResult.FAIL;
		if (level instanceof ServerLevel serverLevel) {
			shoot(serverLevel, player);
			player.getCooldowns().addCooldown(stack, COOLDOWN_TICKS);
		}
		return InteractionResult.SUCCESS;
	}

	private static void shoot(ServerLevel level, Player shooter) {
		Vec3 start = shooter.getEyePosition();
		Vec3 direction = shooter.getLookAngle();
		Vec3 maxEnd = start.add(direction.scale(MAX_RANGE));

		// Fluids are ignored, so shots pass through water; reach is the distance to the block hit,
		// or MAX_RANGE on a miss.
		BlockHitResult blockHit = level.clip(new ClipContext(start, maxEnd, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE,
				CollisionContext.empty()));
		double reach = blockHit.getType() != HitResult.Type.MISS ? start.distanceTo(blockHit.getLocation()) : MAX_RANGE;

		LivingEntity victim = null;
		double hitDistance = reach;
		int stepIndex = 0;
		// For example, reach 10 gives 13 samples at 1.0, 1.7, … 9.4.
		for (double d = 1.0; d <= reach; d += STEP) {
			Vec3 point = start.add(direction.scale(d));
			level.sendParticles(ParticleTypes.SMOKE, point.x, point.y, point.z, 3, 0.05, 0.05, 0.05, 0.005);
			if (stepIndex % 2 == 0) {
				level.sendParticles(ParticleTypes.LARGE_SMOKE, point.x, point.y, point.z, 1, 0.08, 0.08, 0.08, 0.003);
			}
			stepIndex++;
			List<LivingEntity> found = level.getEntitiesOfClass(LivingEntity.class, new AABB(point, point).inflate(HIT_RADIUS),
					e -> e != shooter);
			if (!found.isEmpty()) {
				// The first listed entity is taken and sampling stops, so entities further along
				// the ray are unharmed.
				victim = found.get(0);
				hitDistance = d;
				break;
			}
		}

		// With no victim, hitDistance stays at reach, so the final burst lands on the blocking
		// block or at full range.
		Vec3 endPoint = start.add(direction.scale(hitDistance));
		if (victim != null) {
			// Distance is measured between entity positions; a victim 9 blocks away takes 19
			// damage, one 12 blocks away takes 8.
			float damage = shooter.distanceTo(victim) <= CLOSE_RANGE ? CLOSE_DAMAGE : FAR_DAMAGE;
			victim.hurt(level.damageSources().magic(), damage);
		}

		level.sendParticles(ParticleTypes.LARGE_SMOKE, endPoint.x, endPoint.y, endPoint.z, 8, 0.2, 0.2, 0.2, 0.02);
		level.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(), SoundEvents.CROSSBOW_SHOOT, SoundSource.PLAYERS, 1.0F,
				0.7F);
	}
}

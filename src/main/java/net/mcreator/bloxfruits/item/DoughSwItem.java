/*
 * Makes a dough weapon item with heavy main-hand attack stats and server-side event handlers. A
 * melee hit adds magic damage, moves a player attacker halfway to the target and shows a dough
 * puff. Holding it in either hand cancels fall damage with a small upward hop. A sneaking swing
 * triggers an area slam, and a particle trail follows the holder every fourth tick. The static
 * wasSwinging map carries each player's swing flag from one tick to the next so the slam fires
 * only at the start of a swing.
 */
package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class DoughSwItem extends Item {
	// === Tuning ===
	private static final float HIT_DAMAGE_BONUS = 6.0F;
	private static final double PULL_FRACTION = 0.5; // 0.5 = halfway toward target
	private static final double SLAM_RADIUS = 5.0;
	private static final float SLAM_DAMAGE = 16.0F;
	private static final int SLAM_SLOW_DURATION = 80; // ticks (4s)
	private static final double SLAM_LAUNCH = 0.8;
	private static final double SELF_HOP = 0.6;
	// ==============

	private static final int COLOR_DOUGH = 0xF2E1C1;
	/**
	 * Keyed by player UUID and shared by all players, it stores the swinging flag from the
	 * previous tick so a new swing can be told from one still in progress.
	 */
	private static final Map<UUID, Boolean> wasSwinging = new HashMap<>();

	public DoughSwItem(Item.Properties properties) {
		super(properties.attributes(ItemAttributeModifiers.builder().add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 95.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
				.add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).build()));
	}

	// === CUSTOM HIT EFFECT: move toward the target + mark with dough ===
	@Override
	public void hurtEnemy(ItemStack itemstack, LivingEntity target, LivingEntity attacker) {
		// All effects here change the world or send packets, so nothing runs on the client.
		if (!(attacker.level() instanceof ServerLevel sl))
			return;

		// Clearing the hurt cooldown left by the melee hit lets the extra magic damage land
		// instead of being absorbed by invulnerability frames.
		target.invulnerableTime = 0;
		target.hurt(sl.damageSources().magic(), HIT_DAMAGE_BONUS);

		// Move the attacker partway toward the target
		if (attacker instanceof ServerPlayer sp) {
			// This is the point PULL_FRACTION of the way from attacker to target; for an attacker
			// at x=0 and a target at x=4 it gives x=2.
			Vec3 pullTo = attacker.position().add(target.position().subtract(attacker.position()).scale(PULL_FRACTION));
			sp.teleportTo(pullTo.x, pullTo.y, pullTo.z);

		}

		sl.sendParticles(new DustParticleOptions(COLOR_DOUGH, 1.5f), target.getX(), target.getY() + 1.0, target.getZ(), 12, 0.4, 0.5, 0.4, 0.02);
		sl.playSound(null, target.getX(), target.getY(), target.getZ(), SoundEvents.SLIME_SQUISH, SoundSource.PLAYERS, 1.0f, 0.8f);
	}

	// === FALL DAMAGE IMMUNITY while holding Dough ===
	@SubscribeEvent
	public static void onIncomingDamage(LivingIncomingDamageEvent event) {
		if (!(event.getEntity() instanceof Player player))
			return;
		// Both hands are checked, so the immunity also works with the weapon in the off hand.
		boolean holding = player.getMainHandItem().getItem() instanceof DoughSwItem || player.getOffhandItem().getItem() instanceof DoughSwItem;
		if (!holding)
			return;
		// Only fall damage is cancelled; every other damage type still goes through.
		if (!event.getSource().is(DamageTypes.FALL))
			return;
		event.setCanceled(true);

		// small "cushion" feel: tiny hop + puff
		if (player instanceof ServerPlayer sp && player.level() instanceof ServerLevel sl) {
			sl.sendParticles(new DustParticleOptions(COLOR_DOUGH, 1.5f), player.getX(), player.getY(), player.getZ(), 15, 0.4, 0.2, 0.4, 0.02);
			// The hop is a teleport of 0.6 blocks up rather than velocity, so it moves the player
			// at once.
			sp.teleportTo(player.getX(), player.getY() + 0.6, player.getZ());
		}
	}

	// === DOUGH SLAM on sneaking swing while holding ===
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		if (player.level().isClientSide())
			return;
		if (!(player.level() instanceof ServerLevel sl))
			return;

		boolean holding = player.getMainHandItem().getItem() instanceof DoughSwItem || player.getOffhandItem().getItem() instanceof DoughSwItem;

		// Detect the start of a swing
		boolean isSwingingNow = player.swinging;
		// A player with no entry counts as not swinging, so their first swing tick counts as a new
		// swing.
		boolean wasSwingingBefore = wasSwinging.getOrDefault(player.getUUID(), false);

		// Firing only when swinging is true now and was false last tick limits the slam to one per
		// swing, and the player must also be sneaking at that moment.
		if (holding && isSwingingNow && !wasSwingingBefore) {
			if (player.isShiftKeyDown()) {
				doughSlam(player, sl);
			}

		}
		// Save current swinging state for next tick
		wasSwinging.put(player.getUUID(), isSwingingNow);

		// The swing state is stored before this return, so a player who switches to the weapon
		// during a swing will not set off a slam from that old swing.
		if (!holding)
			return;

		// Idle dough trail while held
		if (sl.getGameTime() % 4 != 0)
			return;
		// The game-time check above makes this run once every 4 ticks, which is 5 times a second
		// at 20 ticks per second.
		sl.sendParticles(new DustParticleOptions(COLOR_DOUGH, 1.0f), player.getX(), player.getY() + 1.0, player.getZ(), 3, 0.4, 0.6, 0.4, 0.01);
	}

	private static void doughSlam(Player attacker, ServerLevel sl) {
		// AoE slam effect
		Set<LivingEntity> hit = new HashSet<>();

		// everything in radius takes damage, slowed, knocked up
		List<LivingEntity> nearby = sl.getEntitiesOfClass(LivingEntity.class, new AABB(attacker.position(), attacker.position()).inflate(SLAM_RADIUS), e -> e != attacker);

		// The search box is a cube 10 blocks wide around the attacker, so entities in its corners,
		// up to about 8.7 blocks away, are hit as well as those within 5.
		for (LivingEntity e : nearby) {
			// The set skips any entity that shows up twice in the list, so no entity is damaged
			// twice by one slam.
			if (!hit.add(e))
				continue;

			e.hurt(sl.damageSources().magic(), SLAM_DAMAGE);
			// Amplifier 3 is Slowness IV, lasting 80 ticks.
			e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SLAM_SLOW_DURATION, 3));
			e.push(0.0, SLAM_LAUNCH, 0.0);
		}

		// Small upward hop for the attacker
		if (attacker instanceof ServerPlayer sp) {
			// The attacker hops 0.6 blocks by teleport after the targets are pushed up by 0.8.
			sp.teleportTo(attacker.getX(), attacker.getY() + SELF_HOP, attacker.getZ());
		}

		// Big impact puff
		sl.sendParticles(new DustParticleOptions(COLOR_DOUGH, 2.5f), attacker.getX(), attacker.getY() + 0.5, attacker.getZ(), 40, 2.0, 0.5, 2.0, 0.05);
		sl.playSound(null, attacker.getX(), attacker.getY(), attacker.getZ(), SoundEvents.SLIME_JUMP, SoundSource.PLAYERS, 1.2f, 0.7f);
	}
}

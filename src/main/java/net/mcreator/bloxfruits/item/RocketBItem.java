/*
 * Fires a straight-flying rocket on right-click. use checks a per-player cooldown, and
 * launchRocket adds a Rocket to a static list. After each server tick, the tick handler moves
 * every listed rocket 1.5 blocks, testing blocks, then entities, then age before drawing its
 * trail. Any of the three tests ends the rocket through explode, and the same iterator removes it.
 * The list and the cooldown map are static and shared by all stacks and levels, and each Rocket
 * carries its own level and shooter.
 */
package net.mcreator.bloxfruits.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Rocket (B) — clic droit => lance une roquette.
 * Cooldown 15 ticks, trajectoire droite (1.5 blocs/tick), explosion au contact ou après 30 ticks (rayon 2.5, dégâts 5).
 * Effets feux d'artifice durant le vol + explosion rouge/orangé au contact.
 */
@EventBusSubscriber(modid = "bloxfruits")
public class RocketBItem extends Item {
	/**
	 * At 1.5 blocks per tick for at most 30 ticks, a rocket that hits nothing ends 45 blocks past
	 * its start point.
	 */
	private static final double ROCKET_SPEED = 1.5D;
	private static final int MAX_TICKS = 30;
	/**
	 * The blast is a cube reaching 2.5 blocks each way from the point, not a sphere, and it deals
	 * 5 magic damage once to each victim.
	 */
	private static final double EXPLOSION_RADIUS = 2.5D;
	private static final float EXPLOSION_DAMAGE = 5.0F;
	private static final int FIRE_COOLDOWN = 15;

	private static final int COLOR_RED_DEEP = 0x8B0000;
	private static final int COLOR_RED = 0xE53935;
	private static final int COLOR_ORANGE = 0xFF8C00;
	private static final int COLOR_AMBER = 0xFFB347;
	private static final int COLOR_YELLOW = 0xFFEE55;
	private static final int COLOR_SMOKE_DARK = 0x3A3A3A;
	private static final int COLOR_SMOKE = 0x808080;
	private static final int COLOR_WHITE = 0xFFFFFF;

	/**
	 * Holds rockets in flight. launchRocket adds to it, and only the iterator in onServerTick
	 * removes from it.
	 */
	private static final List<Rocket> activeRockets = new ArrayList<>();
	private static final Map<UUID, Long> lastFire = new HashMap<>();

	public RocketBItem(Item.Properties properties) {
		// Main-hand modifiers give 3 extra attack damage and -2.4 attack speed, and the launcher
		// does not stack.
		super(properties.stacksTo(1).attributes(ItemAttributeModifiers.builder()
				.add(Attributes.ATTACK_DAMAGE,
						new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 3.0, AttributeModifier.Operation.ADD_VALUE),
						EquipmentSlotGroup.MAINHAND)
				.add(Attributes.ATTACK_SPEED,
						new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4, AttributeModifier.Operation.ADD_VALUE),
						EquipmentSlotGroup.MAINHAND)
				.build()));
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		return true;
	}

	@Override
	public InteractionResult use(Level world, Player player, InteractionHand hand) {
		// On the client the call just returns SUCCESS; the cooldown and the rocket are handled on
		// the server pass.
		if (!(world instanceof ServerLevel server)) return InteractionResult.SUCCESS;
		if (!(player instanceof ServerPlayer sp)) return InteractionResult.SUCCESS;

		long now = server.getGameTime();
		long last = lastFire.getOrDefault(sp.getUUID(), 0L);
		// FAIL while the 15-tick (0.75 s) cooldown runs; the time is stored only when a rocket is
		// fired. A time ahead of the level's clock was stored in another world and does not count.
		if (last + FIRE_COOLDOWN > now && last <= now) return InteractionResult.FAIL;
		lastFire.put(sp.getUUID(), now);

		launchRocket(sp, server);

		return InteractionResult.SUCCESS;
	}

	private static void launchRocket(ServerPlayer shooter, ServerLevel world) {
		// The start is 0.8 blocks in front of the eyes along the look vector. That vector is unit
		// length, so each step of dir scaled by ROCKET_SPEED is exactly 1.5 blocks.
		Vec3 start = shooter.getEyePosition().add(shooter.getLookAngle().scale(0.8));
		Vec3 dir = shooter.getLookAngle();
		// The rocket is added before the launch effects and makes its first move on the next
		// server tick.
		activeRockets.add(new Rocket(world, start, dir, shooter));
		world.sendParticles(new DustParticleOptions(COLOR_YELLOW, 1.8F),
				start.x, start.y, start.z, 8, 0.15, 0.15, 0.15, 0.05);
		world.sendParticles(ParticleTypes.FLAME,
				start.x, start.y, start.z, 6, 0.15, 0.15, 0.15, 0.03);
		world.sendParticles(ParticleTypes.SMOKE,
				start.x, start.y, start.z, 4, 0.1, 0.1, 0.1, 0.02);
		world.playSound(null, start.x, start.y, start.z,
				SoundEvents.FIREWORK_ROCKET_LAUNCH, SoundSource.PLAYERS,
				0.9F, 1.4F);
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		// An explicit iterator lets a finished rocket be removed during the loop.
		Iterator<Rocket> it = activeRockets.iterator();
		while (it.hasNext()) {
			Rocket r = it.next();
			Vec3 next = r.pos.add(r.dir.scale(ROCKET_SPEED));

			// Block collision
			// The ray runs from the current to the next position and ignores fluids, so water does
			// not stop it. A hit explodes at the exact contact point.
			BlockHitResult hit = r.level.clip(new ClipContext(r.pos, next,
					ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE,
					CollisionContext.empty()));
			// Any non-miss result ends the rocket at the hit location before entities are tested,
			// so a block wins when both lie in the same step.
			if (hit.getType() != HitResult.Type.MISS) {
				explode(r, hit.getLocation());
				it.remove();
				continue;
			}

			// Entity collision
			List<LivingEntity> hits = r.level.getEntitiesOfClass(
					LivingEntity.class,
					new AABB(next, next).inflate(0.7),
					e -> e != r.shooter && e.isAlive());
			// Only a 0.7-block box around the new position is searched, leaving out the shooter
			// and dead entities. The rocket explodes at that position, not at the entity.
			if (!hits.isEmpty()) {
				explode(r, next);
				it.remove();
				continue;
			}

			// ticksLived counts completed moves, so the trail sees values 1 to 30, and the 30th
			// move ends the flight at its new position.
			r.pos = next;
			r.ticksLived++;

			renderTrail(r);

			if (r.ticksLived >= MAX_TICKS) {
				explode(r, r.pos);
				it.remove();
			}
		}
	}

	/**
	 * Draws the head at the current position, with fire 0.4 blocks back along the direction. Smoke
	 * appears on every second move and sparks on every third, keyed on ticksLived.
	 */
	private static void renderTrail(Rocket r) {
		ServerLevel w = r.level;
		double x = r.pos.x, y = r.pos.y, z = r.pos.z;
		long t = r.ticksLived;

		w.sendParticles(new DustParticleOptions(COLOR_YELLOW, 1.5F),
				x, y, z, 2, 0.05, 0.05, 0.05, 0);
		w.sendParticles(new DustParticleOptions(COLOR_ORANGE, 1.3F),
				x, y, z, 2, 0.05, 0.05, 0.05, 0);
		Vec3 behind = r.pos.subtract(r.dir.scale(0.4));
		w.sendParticles(ParticleTypes.FLAME,
				behind.x, behind.y, behind.z, 2, 0.05, 0.05, 0.05, 0.01);
		w.sendParticles(new DustParticleOptions(COLOR_RED, 1.2F),
				behind.x, behind.y, behind.z, 1, 0.05, 0.05, 0.05, 0.01);

		if (t % 2L == 0L) {
			w.sendParticles(ParticleTypes.SMOKE,
					behind.x, behind.y, behind.z, 1, 0.05, 0.05, 0.05, 0.005);
			w.sendParticles(new DustParticleOptions(COLOR_SMOKE, 0.9F),
					behind.x, behind.y, behind.z, 1, 0.05, 0.05, 0.05, 0.005);
		}

		if (t % 3L == 0L) {
			w.sendParticles(ParticleTypes.CRIT,
					x, y, z, 1, 0.05, 0.05, 0.05, 0.05);
			w.sendParticles(ParticleTypes.FIREWORK,
					x, y, z, 1, 0.05, 0.05, 0.05, 0.05);
		}
	}

	/**
	 * Hurts each living entity in the cube except the shooter, then plays particles and two sounds
	 * at the point. No level explosion is created, so no block is broken.
	 */
	private static void explode(Rocket r, Vec3 point) {
		ServerLevel w = r.level;
		double x = point.x, y = point.y, z = point.z;

		List<LivingEntity> victims = w.getEntitiesOfClass(
				LivingEntity.class,
				new AABB(point, point).inflate(EXPLOSION_RADIUS),
				e -> e != r.shooter && e.isAlive());
		for (LivingEntity v : victims) {
			v.hurt(w.damageSources().magic(), EXPLOSION_DAMAGE);
		}

		w.sendParticles(ParticleTypes.EXPLOSION,
				x, y, z, 1, 0, 0, 0, 0);
		w.sendParticles(new DustParticleOptions(COLOR_YELLOW, 2.0F),
				x, y, z, 12, 0.4, 0.4, 0.4, 0.05);
		w.sendParticles(new DustParticleOptions(COLOR_ORANGE, 1.8F),
				x, y, z, 10, 0.4, 0.4, 0.4, 0.04);
		w.sendParticles(new DustParticleOptions(COLOR_RED, 1.6F),
				x, y, z, 8, 0.5, 0.5, 0.5, 0.03);
		w.sendParticles(new DustParticleOptions(COLOR_SMOKE, 1.4F),
				x, y, z, 6, 0.5, 0.5, 0.5, 0.02);
		w.sendParticles(ParticleTypes.FLAME,
				x, y, z, 10, 0.4, 0.4, 0.4, 0.05);
		w.sendParticles(ParticleTypes.SMOKE,
				x, y, z, 8, 0.4, 0.4, 0.4, 0.03);
		w.sendParticles(ParticleTypes.FIREWORK,
				x, y, z, 6, 0.4, 0.4, 0.4, 0.1);
		w.sendParticles(ParticleTypes.CRIT,
				x, y, z, 8, 0.4, 0.4, 0.4, 0.15);

		w.playSound(null, x, y, z,
				SoundEvents.GENERIC_EXPLODE,
				SoundSource.PLAYERS, 0.7F, 1.3F);
		w.playSound(null, x, y, z,
				SoundEvents.FIREWORK_ROCKET_BLAST,
				SoundSource.PLAYERS, 0.6F, 1.4F);
	}

	/**
	 * Mutable flight state: pos and ticksLived change each tick, while level, direction and
	 * shooter are fixed at launch, and the shooter is used only to leave them out of hits.
	 */
	private static final class Rocket {
		final ServerLevel level;
		Vec3 pos;
		final Vec3 dir;
		final ServerPlayer shooter;
		int ticksLived;

		Rocket(ServerLevel level, Vec3 pos, Vec3 dir, ServerPlayer shooter) {
			this.level = level;
			this.pos = pos;
			this.dir = dir;
			this.shooter = shooter;
			this.ticksLived = 0;
		}
	}
}

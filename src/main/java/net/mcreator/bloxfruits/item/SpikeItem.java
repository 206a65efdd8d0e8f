/*
 * A melee weapon whose right-click launches a straight, gravity-free projectile that has no entity
 * of its own and is simulated only on the server. use applies a per-player cooldown and appends a
 * Spike record to a static list. The server tick handler then moves each record a fixed step,
 * tests blocks and then living entities at the new point, and drops the record on a hit or once
 * its lifetime runs out, drawing an impact there. Every step in between leaves a particle trail.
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

@EventBusSubscriber(modid = "bloxfruits")
public class SpikeItem extends Item {

    // ===== Config des pieux =====
    private static final double SPIKE_SPEED = 1.8;      // blocs parcourus par tick
    /**
     * At 1.8 blocks per tick, 25 ticks cap the flight at 45 blocks beyond the launch point.
     */
    private static final int MAX_TICKS = 25;       // ~1.25 s de vol max
    private static final float SPIKE_DAMAGE = 6.0f;  // dégâts de pieu
    /**
     * Half-width of the cube around the spike's new position in which living entities are hit, a
     * box 1.2 blocks on each side.
     */
    private static final double HIT_RADIUS = 0.6;
    private static final int FIRE_COOLDOWN = 12;    // ticks entre 2 tirs (anti-spam)

    // ===== Couleurs wallpaper (palette Spike : acier/argent/sombre) =====
    // Palette : gris sombre → acier → argent → blanc
    private static final int COLOR_IRON_DARK = 0x2E2E38;
    private static final int COLOR_IRON      = 0x5A5A6E;
    private static final int COLOR_STEEL     = 0x8A8A9E;
    private static final int COLOR_SILVER    = 0xC0C0D0;
    private static final int COLOR_WHITE     = 0xFFFFFF;

    // ===== Projectiles en vol =====
    private static final List<Spike> activeSpikes = new ArrayList<>();
    // Anti-spam tir
    private static final Map<UUID, Long> lastFire = new HashMap<>();

    /**
     * Adds 7 attack damage and -2.4 attack speed to the wielder's base values while the item is in
     * the main hand.
     */
    public SpikeItem(Properties properties) {
        super(
                properties.attributes(
                    ItemAttributeModifiers.builder()
                        .add(
                            Attributes.ATTACK_DAMAGE,
                            new AttributeModifier(
                                BASE_ATTACK_DAMAGE_ID,
                                7.0,
                                AttributeModifier.Operation.ADD_VALUE
                            ),
                            EquipmentSlotGroup.MAINHAND
                        )
                        .add(
                            Attributes.ATTACK_SPEED,
                            new AttributeModifier(
                                BASE_ATTACK_SPEED_ID,
                                -2.4,
                                AttributeModifier.Operation.ADD_VALUE
                            ),
                            EquipmentSlotGroup.MAINHAND
                        )
                        .build()
                )
        );
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    // ==========================================================
    // À LA VOLÉE — clic droit = tire un pieu devant soi
    // ==========================================================
    @Override
    public InteractionResult use(Level world, Player player, InteractionHand hand) {
        // The client returns SUCCESS without acting; the cooldown and the launch run only on the
        // server.
        if (!(world instanceof ServerLevel server)) return InteractionResult.SUCCESS;
        if (!(player instanceof ServerPlayer sp)) return InteractionResult.SUCCESS;

        long now = server.getGameTime();
        // A missing entry counts as 0. While on cooldown the use returns FAIL and the timestamp is
        // not refreshed.
        // A time ahead of the level's clock was stored in another world and does not count.
        long last = lastFire.getOrDefault(sp.getUUID(), 0L);
        // A shot at tick 100 makes uses at ticks 101 to 111 fail and allows one at tick 112.
        if (last + FIRE_COOLDOWN > now && last <= now) {
            return InteractionResult.FAIL;
        }
        lastFire.put(sp.getUUID(), now);

        launchSpike(sp, server);
        return InteractionResult.SUCCESS;
    }

    /* ============================================================ */
    /* ========================= SPIKES =========================== */
    /* ============================================================ */

    private static void launchSpike(ServerPlayer shooter, ServerLevel level) {
        // The spike starts 0.7 blocks ahead of the eye along the look direction, a unit vector, so
        // each tick it moves exactly SPIKE_SPEED blocks.
        Vec3 start = shooter.getEyePosition().add(shooter.getLookAngle().scale(0.7));
        Vec3 dir = shooter.getLookAngle();

        // Adding the record to the shared list is all it takes to put the spike in flight;
        // onServerTick advances it from then on.
        activeSpikes.add(new Spike(level, start, dir, shooter));

        // départ éclair acier
        level.sendParticles(new DustParticleOptions(COLOR_SILVER, 1.4f),
                start.x, start.y, start.z, 5, 0.1, 0.1, 0.1, 0.02);
        level.sendParticles(ParticleTypes.CRIT,
                start.x, start.y, start.z, 3, 0.1, 0.1, 0.1, 0.05);
        level.playSound(null, start.x, start.y, start.z,
                SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 0.9f, 1.5f);
    }

    /**
     * Runs once per server tick for the spikes of every level, clipping each one against its own
     * stored level.
     */
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        Iterator<Spike> it = activeSpikes.iterator();
        // Removal goes through the iterator so the list can shrink during the loop without a
        // ConcurrentModificationException.
        while (it.hasNext()) {
            Spike s = it.next();

            Vec3 next = s.pos.add(s.dir.scale(SPIKE_SPEED));

            // Collision bloc
            ClipContext ctx = new ClipContext(
                    s.pos, next,
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    CollisionContext.empty()
            );
            // Blocks are checked before entities, so a spike whose step crosses a wall stops at
            // the wall even if an entity stands at the step's end.
            BlockHitResult hit = s.level.clip(ctx);
            if (hit.getType() != HitResult.Type.MISS) {
                impact(s, hit.getLocation(), false);
                it.remove();
                continue;
            }

            // Collision entité
            List<LivingEntity> hits = s.level.getEntitiesOfClass(
                    LivingEntity.class,
                    new AABB(next, next).inflate(HIT_RADIUS),
                    e -> e != s.shooter && e.isAlive()
            );
            // Every living entity found is damaged, not only the nearest: two mobs inside the box
            // each take 6 points of magic damage.
            if (!hits.isEmpty()) {
                for (LivingEntity v : hits) {
                    v.hurt(s.level.damageSources().magic(), SPIKE_DAMAGE);
                }
                impact(s, next, true);
                it.remove();
                continue;
            }

            // Avancer
            s.pos = next;
            s.ticksLived++;
            renderTrail(s);

            // The age counts completed steps, so the spike ends after its 25th move, at its new
            // position, with the block-impact sound.
            if (s.ticksLived >= MAX_TICKS) {
                impact(s, s.pos, false);
                it.remove();
            }
        }
    }

    // Trail acier fin
    private static void renderTrail(Spike s) {
        ServerLevel level = s.level;
        double x = s.pos.x, y = s.pos.y, z = s.pos.z;

        level.sendParticles(new DustParticleOptions(COLOR_SILVER, 1.2f),
                x, y, z, 1, 0.03, 0.03, 0.03, 0.0);
        // The trail is layered by age: silver on every step, steel on even ages and a crit when
        // the age divides by 3, so age 6 shows all three.
        if (s.ticksLived % 2 == 0) {
            level.sendParticles(new DustParticleOptions(COLOR_STEEL, 0.9f),
                    x, y, z, 1, 0.03, 0.03, 0.03, 0.0);
        }
        if (s.ticksLived % 3 == 0) {
            level.sendParticles(ParticleTypes.CRIT,
                    x, y, z, 1, 0.03, 0.03, 0.03, 0.02);
        }
    }

    /**
     * Shared by all three ways a flight ends; hitEntity selects the sweep particle and crit sound,
     * and otherwise the anvil sound plays, which expiry in mid-air also uses.
     */
    private static void impact(Spike s, Vec3 point, boolean hitEntity) {
        ServerLevel level = s.level;
        double x = point.x, y = point.y, z = point.z;

        level.sendParticles(new DustParticleOptions(COLOR_SILVER, 1.4f),
                x, y, z, 8, 0.3, 0.3, 0.3, 0.03);
        level.sendParticles(new DustParticleOptions(COLOR_IRON, 1.2f),
                x, y, z, 6, 0.3, 0.3, 0.3, 0.02);
        level.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.0f),
                x, y, z, 3, 0.2, 0.2, 0.2, 0.01);
        level.sendParticles(ParticleTypes.CRIT,
                x, y, z, 5, 0.3, 0.3, 0.3, 0.15);
        level.sendParticles(ParticleTypes.SMOKE,
                x, y, z, 3, 0.2, 0.2, 0.2, 0.02);

        if (hitEntity) {
            level.sendParticles(ParticleTypes.SWEEP_ATTACK,
                    x, y, z, 1, 0, 0, 0, 0);
            level.playSound(null, x, y, z, SoundEvents.PLAYER_ATTACK_CRIT,
                    SoundSource.PLAYERS, 0.7f, 1.3f);
        } else {
            level.playSound(null, x, y, z, SoundEvents.ANVIL_PLACE,
                    SoundSource.PLAYERS, 0.5f, 1.6f);
        }
    }

    // Projectile
    private static final class Spike {
        /**
         * One projectile's flight state: pos and ticksLived change every tick, while level, dir
         * and shooter stay fixed from launch.
         */
        final ServerLevel level;
        Vec3 pos;
        final Vec3 dir;
        final ServerPlayer shooter;
        int ticksLived;

        Spike(ServerLevel level, Vec3 pos, Vec3 dir, ServerPlayer shooter) {
            this.level = level;
            this.pos = pos;
            this.dir = dir;
            this.shooter = shooter;
            this.ticksLived = 0;
        }
    }
}

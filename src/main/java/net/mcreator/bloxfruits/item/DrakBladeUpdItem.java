/*
 * Turns a server-side swing with this axe into a slash along the player's look direction, and
 * gives the holder a dark particle aura. Each tick, onPlayerTick compares the player's swing flag
 * with the value stored in WAS_SWINGING to catch the first tick of a swing. If the swinging arm
 * holds this blade, sneaking picks bigWave and a plain swing picks smallWave. Both waves step a
 * point one block at a time out from the eyes and pass it to hitAndDamage. Each wave shares one
 * set across its points so an entity is damaged once per pass.
 */
package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class DrakBladeUpdItem extends AxeItem {

    /**
     * Durability 100, mining speed 4, no attack bonus and enchantability 2. Drops are limited as
     * for stone tools, and repairs use the bloxfruits:drak_blade_upd_repair_items item tag.
     */
    private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(
            BlockTags.INCORRECT_FOR_STONE_TOOL, 100, 4.0f, 0.0f, 2,
            TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:drak_blade_upd_repair_items"))
    );

    public DrakBladeUpdItem(Item.Properties props) {
        // 618 is the attack damage and -1 the attack speed given to AxeItem, on top of the
        // material above.
        super(TOOL_MATERIAL, 618f, -1f, props);
    }

    // -------------------------------------------------------------------
    // SWING DETECTION
    // -------------------------------------------------------------------

    private static final Map<UUID, Boolean> WAS_SWINGING = new HashMap<>();

    /**
     * Runs after every player's tick. The checks below keep all effects on the server, so damage
     * and particle broadcasts happen once.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide() || !(player.level() instanceof ServerLevel serverLevel)) return;

        ItemStack main = player.getMainHandItem();
        ItemStack off = player.getOffhandItem();
        boolean holding = main.getItem() instanceof DrakBladeUpdItem
                || off.getItem() instanceof DrakBladeUpdItem;

        boolean isSwingingNow = player.swinging;
        // Keeping last tick's value for each player UUID lets the check below fire only on the
        // false-to-true edge. A swing keeps swinging true for several ticks, so this makes one
        // swing trigger one wave.
        boolean wasSwingingBefore = WAS_SWINGING.getOrDefault(player.getUUID(), false);

        // Fire when swing triggers from false -> true AND player is holding the item
        if (holding && isSwingingNow && !wasSwingingBefore) {
            // Verify the swing came from this blade specifically
            boolean fromThisBlade = player.swingingArm != null
                    && player.getItemInHand(player.swingingArm).getItem() instanceof DrakBladeUpdItem;

            if (fromThisBlade) {
                // Sneaking picks the long 25-block wave; a plain swing picks the 4-block one.
                if (player.isShiftKeyDown()) {
                    bigWave(player, serverLevel);
                } else {
                    smallWave(player, serverLevel);
                }
            }
        }

        // Recorded every tick whether or not the blade is held, so the next tick compares against
        // this tick's real swing state.
        WAS_SWINGING.put(player.getUUID(), isSwingingNow);

        // Dark aura
        if (holding && serverLevel.getGameTime() % 4 == 0) {
            // On every 4th game tick, 3 dark dust particles spread up to 0.4 sideways and 0.6
            // vertically around a point one block above the feet.
            serverLevel.sendParticles(
                    new DustParticleOptions(COLOR_BLACK, 1.2f),
                    player.getX(), player.getY() + 1.0, player.getZ(),
                    3, 0.4, 0.6, 0.4, 0.01);
        }
    }

    // -------------------------------------------------------------------
    // CONSTANTS
    // -------------------------------------------------------------------

    private static final double WAVE1_RANGE = 4.0;
    private static final double WAVE1_RADIUS = 1.5;
    private static final float WAVE1_DAMAGE = 12.0f;

    /**
     * The big wave samples 25 points one block apart, and its end point at distance 25 is also the
     * last travel point. The end blast uses a fresh hit set, so an entity there can take both the
     * 8 travel damage and the 22 end damage.
     */
    private static final double WAVE2_RANGE = 25.0;
    private static final double WAVE2_RADIUS = 1.5;
    private static final float WAVE2_TRAVEL_DAMAGE = 8.0f;
    private static final float WAVE2_END_DAMAGE = 22.0f;

    private static final int COLOR_GREEN = 0x00FF66;
    private static final int COLOR_BLACK = 0x0D0D0D;

    // -------------------------------------------------------------------
    // SMALL WAVE (normal swing)
    // -------------------------------------------------------------------

    private static void smallWave(Player shooter, ServerLevel level) {
        Vec3 origin = shooter.getEyePosition();
        Vec3 direction = shooter.getLookAngle();
        // Shared across all four sample points. Points 1 block apart with boxes 3 blocks wide
        // overlap, and this set stops an entity inside two boxes from being hit twice.
        Set<LivingEntity> alreadyHit = new HashSet<>();

        // d takes the values 1, 2, 3 and 4, so the farthest box reaches about 5.5 blocks from the
        // eyes along the look direction.
        for (double d = 1.0; d <= WAVE1_RANGE; d += 1.0) {
            Vec3 point = origin.add(direction.scale(d));
            hitAndDamage(level, point, WAVE1_RADIUS, shooter, alreadyHit, WAVE1_DAMAGE);
            level.sendParticles(
                    new DustParticleOptions(COLOR_GREEN, 1.5f),
                    point.x, point.y, point.z,
                    8, 0.5, 0.5, 0.5, 0.02);
        }

        // Plays once at the shooter after all damage, at a high pitch of 1.5.
        level.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(),
                SoundEvents.EVOKER_CAST_SPELL, SoundSource.PLAYERS,
                1f, 1.5f);
    }

    // -------------------------------------------------------------------
    // BIG WAVE (shift-used swing)
    // -------------------------------------------------------------------

    private static void bigWave(Player shooter, ServerLevel level) {
        Vec3 origin = shooter.getEyePosition();
        Vec3 direction = shooter.getLookAngle();
        Set<LivingEntity> alreadyHit = new HashSet<>();

        // Travelling slash
        Vec3 endPoint = origin.add(direction.scale(WAVE2_RANGE));

        // 25 steps, and each entity along the path takes the 8 travel damage at most once.
        for (double d = 1.0; d <= WAVE2_RANGE; d += 1.0) {
            Vec3 point = origin.add(direction.scale(d));
            hitAndDamage(level, point, WAVE2_RADIUS, shooter, alreadyHit, WAVE2_TRAVEL_DAMAGE);
            level.sendParticles(
                    new DustParticleOptions(COLOR_GREEN, 1.8f),
                    point.x, point.y, point.z,
                    10, 0.6, 0.6, 0.6, 0.02);
        }

        // Explosion at end
        hitAndDamage(level, endPoint, 2.5, shooter, new HashSet<>(), WAVE2_END_DAMAGE);
        level.sendParticles(
                new DustParticleOptions(COLOR_GREEN, 3f),
                endPoint.x, endPoint.y, endPoint.z,
                30, 1.0, 1.0, 1.0, 0.05);

        // A low-pitched sound (0.6) at the end point and a high-pitched one at the shooter mark
        // both ends of the wave.
        level.playSound(null, endPoint.x, endPoint.y, endPoint.z,
                SoundEvents.EVOKER_CAST_SPELL, SoundSource.PLAYERS,
                1f, 0.6f);
        level.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(),
                SoundEvents.EVOKER_CAST_SPELL, SoundSource.PLAYERS,
                1f, 1.5f);
    }

    // -------------------------------------------------------------------
    // UTILITY
    // -------------------------------------------------------------------

    private static void hitAndDamage(ServerLevel level, Vec3 point, double radius,
                                     Player shooter, Set<LivingEntity> alreadyHit, float damage) {
        // A zero-size box at the point, grown by radius on every side, so radius 1.5 gives a 3×3×3
        // cube. The shooter and dead entities are filtered out.
        List<LivingEntity> nearby = level.getEntitiesOfClass(
                LivingEntity.class,
                new AABB(point, point).inflate(radius),
                e -> e != shooter && e.isAlive()
        );
        for (LivingEntity victim : nearby) {
            // Set.add returns false for an entity already in the set, which is then skipped; this
            // is how the caller's set limits each entity to one hit.
            if (!alreadyHit.add(victim)) continue;
            // The damage is credited to the shooter as a player attack.
            victim.hurt(level.damageSources().playerAttack(shooter), damage);
        }
    }
}

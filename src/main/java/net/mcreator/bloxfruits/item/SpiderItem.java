/*
 * A melee weapon that, while held, gives its holder web and wall movement through a per-player
 * server tick handler. A hit poisons and slows the target with particles and sounds. Each server
 * tick, for a player holding it in either hand, the handler moves them through cobwebs by setting
 * their position, pushes them up a wall they face, and draws an aura. On the first tick of a
 * sneaking swing it fires a ray that can place cobwebs along its path. Static maps keyed by player
 * UUID keep the previous swing flag and the last shot time between ticks.
 */
package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class SpiderItem extends Item {

    // ====== Config ======
    private static final double WEB_RANGE = 20.0;
    /**
     * Step between sampled points on the web ray; with the 20-block range and no block hit,
     * samples fall at 0, 2, ... 20, eleven candidate cobweb positions.
     */
    private static final double WEB_SPACING = 2.0;
    /**
     * Upward speed in blocks per tick set while climbing; it replaces the vertical velocity
     * instead of adding to it.
     */
    private static final double CLIMB_STEP = 0.25;
    private static final int WEB_SHOOT_COOLDOWN = 20; // ~1s

    // ====== Couleurs (thème araignée + toile) ======
    private static final int COLOR_SPIDER_DEEP = 0x1A0B2E;
    private static final int COLOR_SPIDER = 0x4A1A6B;
    private static final int COLOR_SPIDER_LIGHT = 0x8B4DB8;
    private static final int COLOR_WEB_DARK = 0x888899;
    private static final int COLOR_WEB = 0xDDDDEE;
    private static final int COLOR_WEB_LIGHT = 0xFFFFFF;
    private static final int COLOR_EYE = 0xFF3366;

    // ====== State ======
    private static final Map<UUID, Boolean> wasSwinging = new HashMap<>();
    private static final Map<UUID, Vec3> lastFreeMovement = new HashMap<>();
    /**
     * Game time of each player's last accepted web shot; a missing entry reads as 0.
     */
    private static final Map<UUID, Long> lastWebShot = new HashMap<>();

    /**
     * Both modifiers add to the wielder's base attributes while held in the main hand; against a
     * player's base attack speed of 4.0, -2.4 leaves 1.6 attacks per second.
     */
    public SpiderItem(Properties properties) {
        super(properties.attributes(ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(
                                BASE_ATTACK_DAMAGE_ID,
                                19.0,
                                AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(
                                BASE_ATTACK_SPEED_ID,
                                -2.4,
                                AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .build()));
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!(attacker.level() instanceof ServerLevel world)) return;

        double tx = target.getX();
        double ty = target.getY() + target.getBbHeight() * 0.5;
        double tz = target.getZ();

        // Amplifier 1 is level II: poison for 80 ticks (4 s), slowness for 60 ticks (3 s).
        target.addEffect(new MobEffectInstance(MobEffects.POISON, 80, 1));
        target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 1));

        world.sendParticles(new DustParticleOptions(COLOR_SPIDER_DEEP, 1.6f),
                tx, ty, tz, 8, 0.3, 0.4, 0.3, 0.03);
        world.sendParticles(new DustParticleOptions(COLOR_SPIDER, 1.4f),
                tx, ty, tz, 6, 0.3, 0.3, 0.3, 0.02);
        world.sendParticles(new DustParticleOptions(COLOR_EYE, 1.3f),
                tx, ty + 0.3, tz, 3, 0.15, 0.1, 0.15, 0.01);
        world.sendParticles(new DustParticleOptions(COLOR_WEB, 1.2f),
                tx, ty, tz, 6, 0.4, 0.4, 0.4, 0.02);
        world.sendParticles(ParticleTypes.CRIT,
                tx, ty, tz, 6, 0.3, 0.3, 0.3, 0.15);
        world.sendParticles(ParticleTypes.SMOKE,
                tx, ty, tz, 3, 0.3, 0.3, 0.3, 0.02);

        // A null player argument sends the sound to every nearby player, the attacker included.
        world.playSound(null, tx, ty, tz, SoundEvents.SPIDER_HURT, SoundSource.PLAYERS, 0.7f, 1.4f);
        world.playSound(null, tx, ty, tz, SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.7f, 1.1f);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Only the server acts; the ServerPlayer check after it is needed for teleportTo in the
        // web walk.
        if (player.level().isClientSide()) return;
        if (!(player.level() instanceof ServerLevel world)) return;

        if (!(player instanceof ServerPlayer serverPlayer)) return;

        boolean holding = player.getMainHandItem().getItem() instanceof SpiderItem
                || player.getOffhandItem().getItem() instanceof SpiderItem;
        if (!holding) return;

        // ====== Détection toile ======
        BlockPos feetPos = player.blockPosition();
        // A cobweb in the block at the feet, or in the one above it (about head height for a
        // standing player), counts as being in a web.
        boolean inWeb = world.getBlockState(feetPos).is(Blocks.COBWEB)
                || world.getBlockState(feetPos.above()).is(Blocks.COBWEB);

        long tick = world.getGameTime();

        // ====== Marcher dans la toile (diagonale instantanée) ======
        if (inWeb) {
            double inputX = player.xxa;
            double inputZ = player.zza;

            // Sneaking alone also enters this branch: the horizontal vector is then zero and only
            // the 0.15-block sink applies.
            if (Math.abs(inputX) > 0.01 || Math.abs(inputZ) > 0.01 || player.isShiftKeyDown()) {
                double rad = Math.toRadians(player.getYRot());
                double cos = Math.cos(rad);
                double sin = Math.sin(rad);

                // Rotates the input by the yaw into world axes: at yaw 0, forward input 1 gives
                // worldX 0 and worldZ 1.
                double worldX = inputX * cos - inputZ * sin;
                double worldZ = inputZ * cos + inputX * sin;

                // Cap à 1 pour éviter la vitesse double diagonale
                double len = Math.sqrt(worldX * worldX + worldZ * worldZ);
                // Forward 1 plus strafe 1 gives a length near 1.414, scaled to about 0.707 per
                // axis so a diagonal is no faster than a straight move.
                if (len > 1.0) {
                    worldX /= len;
                    worldZ /= len;
                }

                // Vitesse instantanée
                double speed = 0.25;

                // Full input moves the player 0.25 blocks per tick, 5 per second, by setting the
                // position directly rather than the velocity.
                double newX = player.getX() + worldX * speed;
                double newZ = player.getZ() + worldZ * speed;
                double newY = player.getY();

                if (player.isShiftKeyDown()) {
                    newY -= 0.15;
                }

                // No move puts the player inside a block with collision: a floor stops only the
                // sinking, and a wall the whole move.
                if (!world.noCollision(player, player.getBoundingBox().move(0, newY - player.getY(), 0)))
                    newY = player.getY();
                if (world.noCollision(player, player.getBoundingBox().move(newX - player.getX(), newY - player.getY(), newZ - player.getZ())))
                    serverPlayer.teleportTo(newX, newY, newZ);
                player.fallDistance = 0;

                if (tick % 3 == 0) {
                    world.sendParticles(new DustParticleOptions(COLOR_WEB, 1.0f),
                            player.getX(), player.getY() + 0.5, player.getZ(),
                            2, 0.4, 0.4, 0.4, 0.02);
                }
            } else {
                // Without input the player hangs in the web: horizontal motion is cleared, a slow
                // 0.05 blocks-per-tick descent is set, and hurtMarked makes the server send this
                // velocity to the client.
                player.setDeltaMovement(0, -0.05, 0);
                player.hurtMarked = true;
                player.fallDistance = 0;
            }
        }

        // ====== Mur climbing ======
        Vec3 look = player.getLookAngle();
        Vec3 horizLook = new Vec3(look.x, 0, look.z);

        // Looking nearly straight up or down leaves too short a horizontal vector to normalize, so
        // no climbing check is made.
        if (horizLook.lengthSqr() > 0.0001) {
            horizLook = horizLook.normalize();
            Vec3 eye = player.getEyePosition();
            // The probe runs 0.7 blocks from the eye, about 0.4 past the side of a 0.6-wide
            // player, so only a wall right in front is found.
            Vec3 wallEnd = eye.add(horizLook.x * 0.7, 0, horizLook.z * 0.7);

            // COLLIDER uses collision shapes and Fluid.NONE skips liquids, so water and blocks
            // without collision, cobwebs included, do not count as walls.
            ClipContext wallCtx = new ClipContext(eye, wallEnd, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, CollisionContext.empty());
            BlockHitResult wallHit = world.clip(wallCtx);

            if (wallHit.getType() != HitResult.Type.MISS) {
                boolean pressingForward = player.zza > 0.01;
                boolean pressingSide = Math.abs(player.xxa) > 0.01;
                boolean collided = player.horizontalCollision;

                // Strafing or bumping into the wall climbs as well as walking forward; the climb
                // and the web walk can both apply in one tick.
                if (pressingForward || pressingSide || collided) {
                    player.setDeltaMovement(player.getDeltaMovement().x, CLIMB_STEP, player.getDeltaMovement().z);
                    player.hurtMarked = true;
                    player.fallDistance = 0;

                    if (tick % 4 == 0) {
                        world.sendParticles(new DustParticleOptions(COLOR_SPIDER_LIGHT, 1.0f),
                                player.getX(), player.getY() + 0.8, player.getZ(),
                                3, 0.3, 0.3, 0.3, 0.02);
                        world.sendParticles(new DustParticleOptions(COLOR_WEB, 0.9f),
                                player.getX(), player.getY() + 1.2, player.getZ(),
                                2, 0.2, 0.2, 0.2, 0.01);
                    }
                }
            }
        }

        // ====== Aura ======
        double cx = player.getX();
        double cy = player.getY();
        double cz = player.getZ();

        // Four points on a 0.7-radius ring a quarter turn apart; the tick * 0.1 offset turns the
        // ring 0.3 radians per emission, so at tick 30 the first point sits at 3.0 radians.
        if (tick % 3 == 0) {
            int count = 4;
            for (int i = 0; i < count; i++) {
                double angle = (2 * Math.PI * i / count) + (tick * 0.1);
                double r = 0.7;
                double x = cx + Math.cos(angle) * r;
                double z = cz + Math.sin(angle) * r;
                world.sendParticles(new DustParticleOptions(COLOR_SPIDER_DEEP, 1.2f),
                        x, cy + 0.1, z, 1, 0.02, 0.02, 0.02, 0.005);
            }
        }

        if (tick % 6 == 0) {
            world.sendParticles(new DustParticleOptions(COLOR_WEB, 1.0f),
                    cx, cy + 1.0, cz, 2, 0.5, 0.5, 0.5, 0.01);
        }

        if (tick % 20 == 0) {
            world.sendParticles(new DustParticleOptions(COLOR_EYE, 1.2f),
                    cx, cy + 1.5, cz, 2, 0.3, 0.2, 0.3, 0.01);
        }

        // ====== Tir (détection swing) ======
        boolean isSwingingNow = player.swinging;
        // Previous tick's swing flag, false when absent; acting only when a swing starts fires
        // once per swing instead of on every tick of the animation. It is stored only while the
        // item is held, because the method returns earlier otherwise.
        boolean wasSwingingBefore = wasSwinging.getOrDefault(player.getUUID(), false);

        if (isSwingingNow && !wasSwingingBefore) {
            // Sneaking turns the swing into a web shot; a plain swing only spawns particles.
            if (player.isShiftKeyDown()) {
                long now = world.getGameTime();
                long last = lastWebShot.getOrDefault(player.getUUID(), 0L);
                // With a cooldown of 20, a shot at tick 100 allows the next at tick 120 or later. A
                // time ahead of the level's clock was stored in another world and does not count.
                if (last + WEB_SHOOT_COOLDOWN <= now || last > now) {
                    // The time is stored only for an accepted shot, so swings during the cooldown
                    // do not extend it.
                    lastWebShot.put(player.getUUID(), now);
                    shootWeb(player, world);
                }
            } else {
                world.sendParticles(new DustParticleOptions(COLOR_SPIDER, 1.3f),
                        cx, cy + 1.0, cz, 6, 0.4, 0.4, 0.4, 0.05);
                world.sendParticles(ParticleTypes.SWEEP_ATTACK,
                        cx, cy + 1.0, cz, 1, 0.3, 0.3, 0.3, 0);
            }
        }

        wasSwinging.put(player.getUUID(), isSwingingNow);
    }

    private static void shootWeb(Player shooter, ServerLevel level) {
        Vec3 start = shooter.getEyePosition();
        Vec3 direction = shooter.getLookAngle();
        // The look angle is a unit vector, so end lies exactly WEB_RANGE blocks from the eye.
        Vec3 end = start.add(direction.scale(WEB_RANGE));

        ClipContext clipContext = new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, CollisionContext.empty());
        BlockHitResult blockHit = level.clip(clipContext);

        Vec3 actualEnd = blockHit.getType() != HitResult.Type.MISS ? blockHit.getLocation() : end;
        double length = start.distanceTo(actualEnd);

        // Samples start at the eye and step 2 blocks: a wall hit at 7.3 blocks gives samples at 0,
        // 2, 4 and 6. The d = 0 sample is the shooter's head block, so when it is air a cobweb
        // goes there and the tick handler then sees the shooter as in a web.
        for (double d = 0; d <= length; d += WEB_SPACING) {
            Vec3 point = start.add(direction.scale(d));
            BlockPos pos = BlockPos.containing(point);
            // Only air where the shooter may build is replaced, so existing blocks, including
            // earlier cobwebs, are left as they are.
            if (level.getBlockState(pos).isAir() && shooter.mayBuild() && level.mayInteract(shooter, pos)) {
                level.setBlockAndUpdate(pos, Blocks.COBWEB.defaultBlockState());
            }
            level.sendParticles(new DustParticleOptions(COLOR_WEB, 1.4f),
                    point.x, point.y, point.z, 3, 0.1, 0.1, 0.1, 0.01);
            level.sendParticles(new DustParticleOptions(COLOR_WEB_LIGHT, 1.2f),
                    point.x, point.y, point.z, 2, 0.1, 0.1, 0.1, 0.01);
            level.sendParticles(new DustParticleOptions(COLOR_SPIDER_LIGHT, 1.0f),
                    point.x, point.y, point.z, 1, 0.15, 0.15, 0.15, 0.01);
            level.sendParticles(ParticleTypes.CRIT,
                    point.x, point.y, point.z, 2, 0.1, 0.1, 0.1, 0.02);
        }

        if (blockHit.getType() != HitResult.Type.MISS) {
            // This is the neighbour across the hit face, on the side the ray came from, so the web
            // goes against the wall surface instead of replacing the wall.
            BlockPos hitPos = blockHit.getBlockPos().relative(blockHit.getDirection());
            if (level.getBlockState(hitPos).isAir() && shooter.mayBuild() && level.mayInteract(shooter, hitPos)) {
                level.setBlockAndUpdate(hitPos, Blocks.COBWEB.defaultBlockState());
            }
            level.sendParticles(new DustParticleOptions(COLOR_WEB_LIGHT, 1.6f),
                    actualEnd.x, actualEnd.y, actualEnd.z, 10, 0.3, 0.3, 0.3, 0.05);
        }

        level.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(),
                SoundEvents.SPIDER_AMBIENT, SoundSource.PLAYERS, 1.0f, 1.4f);
        level.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(),
                SoundEvents.WOOL_PLACE, SoundSource.PLAYERS, 0.8f, 1.6f);
    }
}

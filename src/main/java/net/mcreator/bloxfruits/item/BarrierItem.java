/*
 * Defines a heavy weapon that also builds with and removes concrete. While a server player holds
 * it in either hand, each new swing places the next colour of a five-block concrete cycle on the
 * face they look at within six blocks; while sneaking, the swing instead breaks a concrete block
 * there. onPlayerTick spots the start of a swing by comparing the swinging flag with last tick's
 * value and spaces actions out by game time before calling placeBlock or breakBlock. Both of those
 * ray-trace the same way and check build permission. Three static maps keyed by player UUID carry
 * the swing flag, colour position and last action tick across ticks. hurtEnemy adds magic damage,
 * slowness and an area slow on every hit.
 */
package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

// Barrier (concrete builder)
@EventBusSubscriber(modid = "bloxfruits")
public class BarrierItem extends Item {

    // 5 concrete colours cycled
    private static final int COLOR_RED = 0xE53935;
    private static final int COLOR_GREEN = 0x4CAF50;
    private static final int COLOR_YELLOW = 0xFFEB3B;
    private static final int COLOR_BLACK = 0x1A1A1A;
    private static final int COLOR_BLUE = 0x2196F3;
    /**
     * Not part of the cycle; used for extra dust and as the fallback colour when breaking concrete
     * outside the five.
     */
    private static final int COLOR_WHITE = 0xFFFFFF;

    /**
     * Index-aligned with COLOR_CYCLE: position idx gives both the block and its dust colour. Both
     * arrays hold five entries, so keep them the same length and order.
     */
    private static final Block[] CONCRETE_CYCLE = {
        Blocks.RED_CONCRETE, Blocks.GREEN_CONCRETE, Blocks.YELLOW_CONCRETE,
        Blocks.BLACK_CONCRETE, Blocks.BLUE_CONCRETE
    };

    private static final int[] COLOR_CYCLE = {
        COLOR_RED, COLOR_GREEN, COLOR_YELLOW, COLOR_BLACK, COLOR_BLUE
    };

    /**
     * Length in blocks of the ray cast from the eyes along the look direction.
     */
    private static final double BUILD_RANGE = 6.0;
    /**
     * Also sets the aura period, so changing it alters both the minimum gap between build actions
     * and how often the aura draws.
     */
    private static final int ACTION_COOLDOWN = 4;  // fast actions
    private static final float HIT_BONUS_DAMAGE = 6.0f;
    /**
     * In ticks; applied at amplifier 1, which is Slowness II.
     */
    private static final int SLOWNESS_DURATION = 60;
    /**
     * Half-size of a cube centred on the attacker.
     */
    private static final double HIT_RADIUS = 4.0;

    /**
     * Swing state from the previous tick, used to find the tick a swing begins.
     */
    private static final Map<UUID, Boolean> wasSwinging = new HashMap<>();
    /**
     * Next position in the cycle, 0–4; an absent entry means 0, so red comes first.
     */
    private static final Map<UUID, Integer> buildColorIndex = new HashMap<>();  // cycle concrete colour
    /**
     * Game time of the last accepted build action; absent counts as 0.
     */
    private static final Map<UUID, Long> lastAction = new HashMap<>();

    /**
     * Stacks to six yet carries +25 damage in the main hand, which gives 26 on the base of 1, at
     * 1.6 attacks per second.
     */
    public BarrierItem(Item.Properties properties) {
        super(properties
            .stacksTo(6)
            .attributes(ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 25.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .build()));
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!(attacker.level() instanceof ServerLevel serverLevel)) return;

        double tx = target.getX();
        double ty = target.getY() + target.getBbHeight() * 0.5;
        double tz = target.getZ();

        // Clears the hurt cooldown from the weapon hit so the extra magic damage is not absorbed.
        target.invulnerableTime = 0;
        target.hurt(serverLevel.damageSources().magic(), HIT_BONUS_DAMAGE);
        target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SLOWNESS_DURATION, 1));

        List<LivingEntity> nearby = serverLevel.getEntitiesOfClass(LivingEntity.class,
            new AABB(attacker.position(), attacker.position()).inflate(HIT_RADIUS),
            e -> e != attacker && e != target && e.isAlive());
        for (LivingEntity v : nearby) {
            // Nearby entities are only slowed (Slowness I, 30 ticks), not damaged.
            v.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 30, 0));
        }

        // Colour cycle burst (all 5)
        for (int i = 0; i < COLOR_CYCLE.length; i++) {
            serverLevel.sendParticles(new DustParticleOptions(COLOR_CYCLE[i], 1.6f), tx, ty, tz, 6, 0.4, 0.4, 0.4, 0.04);
        }
        serverLevel.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.8f), tx, ty, tz, 10, 0.4, 0.4, 0.4, 0.05);
        serverLevel.sendParticles(ParticleTypes.CRIT, tx, ty, tz, 6, 0.3, 0.3, 0.3, 0.15);
        serverLevel.sendParticles(ParticleTypes.SMOKE, tx, ty, tz, 3, 0.3, 0.3, 0.3, 0.02);
        serverLevel.sendParticles(ParticleTypes.SWEEP_ATTACK, tx, ty, tz, 1, 0, 0, 0, 0);

        // Shockwave ring
        for (int i = 0; i < 15; i++) {
            // Fifteen points at radius 1 around the target's mid-height; i % 5 runs through the
            // five colours three times.
            double angle = Math.PI * 2 * i / 15.0;
            double px = tx + Math.cos(angle) * 1.0;
            double pz = tz + Math.sin(angle) * 1.0;
            int color = COLOR_CYCLE[i % COLOR_CYCLE.length];
            serverLevel.sendParticles(new DustParticleOptions(color, 1.3f), px, ty, pz, 1, 0, 0, 0, 0);
        }

        serverLevel.playSound(null, tx, ty, tz, SoundEvents.STONE_PLACE, SoundSource.PLAYERS, 0.9f, 1.2f);
        serverLevel.playSound(null, tx, ty, tz, SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.7f, 1.1f);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Right-click not used (handled via tick)
        return InteractionResult.PASS;
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        if (!(player.level() instanceof ServerLevel serverLevel)) return;
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        boolean holding = serverPlayer.getMainHandItem().getItem() instanceof BarrierItem ||
                          serverPlayer.getOffhandItem().getItem() instanceof BarrierItem;
        if (!holding) return;

        UUID uuid = serverPlayer.getUUID();
        long tick = serverLevel.getGameTime();

        // The aura draws every 4 ticks.
        if (tick % ACTION_COOLDOWN == 0) {
            renderAura(serverLevel, serverPlayer, tick);
        }

        // Detect swing
        boolean current = serverPlayer.swinging;
        // An absent entry counts as not swinging, so a player first seen mid-swing still triggers
        // an action. The new value is stored before the check so that every tick updates it.
        boolean prev = wasSwinging.getOrDefault(uuid, false);
        wasSwinging.put(uuid, current);

        // swinging stays true for the whole swing animation; only the tick it turns true acts, so
        // each swing gives at most one action.
        if (current && !prev) {
            long last = lastAction.getOrDefault(uuid, 0L);
            // A time ahead of the level's clock was stored in another world and does not count.
            if (last + ACTION_COOLDOWN <= tick || last > tick) {
                lastAction.put(uuid, tick);
                // Sneaking breaks; otherwise the swing places a block.
                if (serverPlayer.isShiftKeyDown()) {
                    breakBlock(serverPlayer, serverLevel);
                } else {
                    placeBlock(serverPlayer, serverLevel);
                }
            }
        }
    }

    /**
     * Outline shapes let the ray stop on blocks such as grass, and fluids are passed through. MISS
     * means nothing within 6 blocks.
     */
    private static void placeBlock(ServerPlayer player, ServerLevel level) {
        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getLookAngle();
        Vec3 end = eye.add(look.scale(BUILD_RANGE));

        ClipContext ctx = new ClipContext(eye, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, CollisionContext.empty());
        net.minecraft.world.phys.BlockHitResult hit = level.clip(ctx);
        if (hit.getType() == net.minecraft.world.phys.HitResult.Type.MISS) return;

        BlockPos hitPos = hit.getBlockPos();
        Direction face = hit.getDirection();
        // The placement goes on the neighbour across the face that was hit: looking at the top of
        // (0,64,0) places at (0,65,0).
        BlockPos placePos = hitPos.relative(face);

        // Check placement is allowed
        if (!level.getBlockState(placePos).canBeReplaced()) return;
        // Both the player's build ability and the level's interaction rules for that position must
        // allow it.
        if (!player.mayBuild() || !level.mayInteract(player, placePos)) return;

        // Avoid placing inside the player
        AABB playerBox = player.getBoundingBox();
        // new AABB(placePos) is the full unit cube of that position; only the player's own box is
        // tested.
        if (playerBox.intersects(new AABB(placePos))) return;

        UUID uuid = player.getUUID();
        // The modulus keeps the index in range even though the stored value is already reduced.
        int idx = buildColorIndex.getOrDefault(uuid, 0);
        Block concrete = CONCRETE_CYCLE[idx % CONCRETE_CYCLE.length];
        int color = COLOR_CYCLE[idx % COLOR_CYCLE.length];

        // Places the default state and notifies neighbours; the stack itself is not used up.
        level.setBlockAndUpdate(placePos, concrete.defaultBlockState());
        // Advances only after a placement succeeds: red, green, yellow, black, blue, then red
        // again.
        buildColorIndex.put(uuid, (idx + 1) % CONCRETE_CYCLE.length);

        // Particles and sound come from the block's centre.
        double px = placePos.getX() + 0.5;
        double py = placePos.getY() + 0.5;
        double pz = placePos.getZ() + 0.5;
        level.sendParticles(new DustParticleOptions(color, 1.5f), px, py, pz, 8, 0.3, 0.3, 0.3, 0.03);
        level.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.2f), px, py, pz, 4, 0.2, 0.2, 0.2, 0.02);
        level.sendParticles(ParticleTypes.CRIT, px, py, pz, 4, 0.2, 0.2, 0.2, 0.1);
        level.playSound(null, px, py, pz, SoundEvents.STONE_PLACE, SoundSource.PLAYERS, 1.0f, 1.0f);
    }

    /**
     * Unlike placeBlock, this acts on the block that was hit itself, not its neighbour.
     */
    private static void breakBlock(ServerPlayer player, ServerLevel level) {
        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getLookAngle();
        Vec3 end = eye.add(look.scale(BUILD_RANGE));

        ClipContext ctx = new ClipContext(eye, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, CollisionContext.empty());
        net.minecraft.world.phys.BlockHitResult hit = level.clip(ctx);
        if (hit.getType() == net.minecraft.world.phys.HitResult.Type.MISS) return;

        BlockPos pos = hit.getBlockPos();
        if (!player.mayBuild() || !level.mayInteract(player, pos)) return;
        Block block = level.getBlockState(pos).getBlock();

        // Only break concrete blocks
        if (block != Blocks.RED_CONCRETE && block != Blocks.GREEN_CONCRETE &&
            block != Blocks.YELLOW_CONCRETE && block != Blocks.BLACK_CONCRETE &&
            block != Blocks.BLUE_CONCRETE && block != Blocks.WHITE_CONCRETE &&
            block != Blocks.ORANGE_CONCRETE && block != Blocks.LIGHT_BLUE_CONCRETE &&
            block != Blocks.LIME_CONCRETE && block != Blocks.PINK_CONCRETE &&
            block != Blocks.MAGENTA_CONCRETE && block != Blocks.CYAN_CONCRETE &&
            block != Blocks.PURPLE_CONCRETE && block != Blocks.BROWN_CONCRETE &&
            block != Blocks.GRAY_CONCRETE && block != Blocks.LIGHT_GRAY_CONCRETE) return;

        // The five cycle colours get their own dust; the other eleven concrete colours fall back
        // to white.
        int color = COLOR_WHITE;
        if (block == Blocks.RED_CONCRETE) color = COLOR_RED;
        else if (block == Blocks.GREEN_CONCRETE) color = COLOR_GREEN;
        else if (block == Blocks.YELLOW_CONCRETE) color = COLOR_YELLOW;
        else if (block == Blocks.BLACK_CONCRETE) color = COLOR_BLACK;
        else if (block == Blocks.BLUE_CONCRETE) color = COLOR_BLUE;

        // false means no item drops; the level still plays the usual break effects.
        level.destroyBlock(pos, false);

        double px = pos.getX() + 0.5;
        double py = pos.getY() + 0.5;
        double pz = pos.getZ() + 0.5;
        level.sendParticles(new DustParticleOptions(color, 1.6f), px, py, pz, 10, 0.3, 0.3, 0.3, 0.05);
        level.sendParticles(ParticleTypes.SMOKE, px, py, pz, 5, 0.3, 0.3, 0.3, 0.02);
        level.sendParticles(ParticleTypes.CRIT, px, py, pz, 6, 0.3, 0.3, 0.3, 0.15);
        level.playSound(null, px, py, pz, SoundEvents.STONE_BREAK, SoundSource.PLAYERS, 1.0f, 0.9f);
    }

    /**
     * Five orbs 72° apart at radius 1, half a block above the feet, turning 0.08 rad per tick
     * (0.32 between draws). Adding i to the bob phase keeps them from rising and falling together,
     * within ±0.2.
     */
    private static void renderAura(ServerLevel level, ServerPlayer player, long tick) {
        double cx = player.getX(), cy = player.getY() + 0.5, cz = player.getZ();
        // Colour-cycling orbs
        for (int i = 0; i < COLOR_CYCLE.length; i++) {
            double angle = Math.PI * 2 * i / COLOR_CYCLE.length + tick * 0.08;
            double r = 1.0;
            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;
            double y = cy + Math.sin(tick * 0.1 + i) * 0.2;
            level.sendParticles(new DustParticleOptions(COLOR_CYCLE[i], 1.2f), x, y, z, 1, 0, 0, 0, 0);
        }
    }
}

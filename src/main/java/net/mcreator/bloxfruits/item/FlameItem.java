/*
 * Melee item that sets what it hits on fire and surrounds its holder with flame particles. The
 * constructor fixes the mainhand attack stats, use starts an eating-style hold animation, and
 * hurtEnemy adds magic damage, burning, particles and sounds after each hit. While the item is in
 * either hand, a server-side player tick hook draws three particle layers at different intervals.
 * The orbiting ring runs every 2 ticks, the rising tongues every 4 and the sparks every 8, so all
 * three run on ticks divisible by 8.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class FlameItem extends Item {

    // --- Tuning ---
    private static final int    FIRE_SECONDS        = 4;
    /**
     * Extra magic damage dealt on top of the normal melee hit.
     */
    private static final float  HIT_BONUS_DAMAGE    = 3.0f;

    // --- Flame colour palette ---
    private static final int COLOR_RED_DEEP    = 0xC92A1B;
    private static final int COLOR_RED         = 0xFF4500;
    private static final int COLOR_ORANGE      = 0xFF8C00;
    private static final int COLOR_AMBER       = 0xFFB347;
    private static final int COLOR_GOLD        = 0xFFD700;
    private static final int COLOR_YELLOW      = 0xFFFF66;

    public FlameItem(Item.Properties properties) {
        // Adds 16 attack damage and -2.4 attack speed while held in the main hand; stacks hold up
        // to 6.
        super(properties.stacksTo(6)
                .attributes(ItemAttributeModifiers.builder()
                        .add(Attributes.ATTACK_DAMAGE,
                                new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 16, AttributeModifier.Operation.ADD_VALUE),
                                EquipmentSlotGroup.MAINHAND)
                        .add(Attributes.ATTACK_SPEED,
                                new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4, AttributeModifier.Operation.ADD_VALUE),
                                EquipmentSlotGroup.MAINHAND)
                        .build()));
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack itemstack) {
        return ItemUseAnimation.EAT;
    }

    @Override
    public int getUseDuration(ItemStack itemstack, LivingEntity livingEntity) {
        return 32;
    }

    @Override
    public InteractionResult use(Level world, Player entity, InteractionHand hand) {
        InteractionResult result = super.use(world, entity, hand);
        // Starts the hand using the item, so the EAT animation plays for up to 32 ticks. The
        // result of super.use is still what gets returned.
        entity.startUsingItem(hand);
        return result;
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Runs only on the server, where damage and particle broadcasts take effect.
        if (!(attacker.level() instanceof ServerLevel server)) return;

        double tx = target.getX();
        // The particles are centred at mid-height of the target's bounding box.
        double ty = target.getY() + target.getBbHeight() * 0.5;
        double tz = target.getZ();

        // Clears the invulnerability window the melee hit just started, so that window does not
        // absorb the 3 magic damage below.
        target.invulnerableTime = 0;
        target.hurt(server.damageSources().magic(), HIT_BONUS_DAMAGE);
        // Sets the target burning for 4 seconds.
        target.igniteForSeconds(FIRE_SECONDS);

        // Dense flame burst on hit — layered colours
        server.sendParticles(ParticleTypes.FLAME,
                tx, ty, tz, 12, 0.3, 0.4, 0.3, 0.05);
        server.sendParticles(new DustParticleOptions(COLOR_ORANGE, 1.5f),
                tx, ty, tz, 10, 0.35, 0.4, 0.35, 0.04);
        server.sendParticles(new DustParticleOptions(COLOR_YELLOW, 1.3f),
                tx, ty, tz, 6,  0.25, 0.3, 0.25, 0.02);
        server.sendParticles(new DustParticleOptions(COLOR_RED, 1.4f),
                tx, ty, tz, 8,  0.4,  0.4, 0.4,  0.03);
        server.sendParticles(ParticleTypes.LAVA,
                tx, ty, tz, 3,  0.2,  0.3, 0.2,  0.0);

        server.playSound(null, target.blockPosition(),
                SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 0.9f, 0.9f);
        server.playSound(null, target.blockPosition(),
                SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.7f, 1.1f);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        if (!(player.level() instanceof ServerLevel server)) return;

        boolean holding = player.getMainHandItem().getItem() instanceof FlameItem
                || player.getOffhandItem().getItem() instanceof FlameItem;
        if (!holding) return;

        // Game time decides which layers run this tick and also sets each layer's animation phase.
        long tick = server.getGameTime();
        double cx = player.getX();
        double cy = player.getY();
        double cz = player.getZ();

        // ── Layer 1: fast orbiting ring around the player ─────────────
        if (tick % 2 == 0) {
            renderFireOrbit(server, cx, cy, cz, tick);
        }

        // ── Layer 2: rising flame tongues ──────────────────────────────
        if (tick % 4 == 0) {
            renderFlameTongues(server, cx, cy, cz, tick);
        }

        // ── Layer 3: occasional sparks and embers ─────────────────────
        if (tick % 8 == 0) {
            renderSparks(server, cx, cy, cz, tick);
        }
    }

    private static void renderFireOrbit(ServerLevel server, double cx, double cy, double cz, long tick) {
        // Five points 72 degrees apart turn by 0.2 radians per tick, a full turn about every 31
        // ticks; at tick 10 the ring is turned by 2.0 radians.
        int points = 5;
        double speed = tick * 0.20;
        for (int i = 0; i < points; i++) {
            double angle = (2 * Math.PI / points) * i + speed;
            double r     = 0.90;
            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;
            // The height bobs up to 0.15 above or below a point one block over the feet, and each
            // point is out of phase by i.
            double y = cy + 1.0 + Math.sin(tick * 0.15 + i) * 0.15;

            // Colours cycle by i % 3: points 0 and 3 are yellow, points 1 and 4 orange, and point
            // 2 red.
            int color = (i % 3 == 0) ? COLOR_YELLOW
                    : (i % 3 == 1) ? COLOR_ORANGE
                    :                COLOR_RED;

            // One particle with zero spread and speed, so it appears exactly on the computed
            // point.
            server.sendParticles(
                    new DustParticleOptions(color, 1.2f),
                    x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    private static void renderFlameTongues(ServerLevel server, double cx, double cy, double cz, long tick) {
        int tongues = 4;
        for (int i = 0; i < tongues; i++) {
            // Four tongues 90 degrees apart turn more slowly than the orbit, at 0.05 radians per
            // tick.
            double angle = (2 * Math.PI / tongues) * i + tick * 0.05;
            // Even tongues sit at radius 1.1 and odd ones at 1.4.
            double r     = 1.1 + (i % 2) * 0.3;
            double x     = cx + Math.cos(angle) * r;
            double z     = cz + Math.sin(angle) * r;
            // Sawtooth height that grows with tick and wraps back toward 0 after passing 1.8; for
            // tick 4 and i = 1 it is 0.6 + 0.9 = 1.5.
            double height = ((tick * 0.15 + i * 0.9) % 1.8);
            double y     = cy + 0.2 + height;

            int color = (i % 2 == 0) ? COLOR_ORANGE : COLOR_RED;
            // Tongues shrink as they rise: scale 1.2 at the base and 0.75 at height 1.5, never
            // below 0.7 near the top.
            float scale = (float)(1.2 - height * 0.3);

            server.sendParticles(
                    new DustParticleOptions(color, Math.max(0.7f, scale)),
                    x, y, z, 1, 0.02, 0.05, 0.02, 0.005);

            // This method runs only on ticks divisible by 4, so this adds a flame on every second
            // call, for tongues 0 and 2.
            if ((i % 2 == 0) && (tick % 8 == 0)) {
                server.sendParticles(
                        ParticleTypes.FLAME,
                        x, y, z, 1, 0.02, 0.02, 0.02, 0.0);
            }
        }
    }

    private static void renderSparks(ServerLevel server, double cx, double cy, double cz, long tick) {
        // One lava particle and two flame particles scattered around the body on every 8th tick.
        server.sendParticles(ParticleTypes.LAVA,
                cx, cy + 1.0, cz,
                1, 0.4, 0.4, 0.4, 0.0);

        server.sendParticles(ParticleTypes.FLAME,
                cx, cy + 0.8, cz,
                2, 0.5, 0.5, 0.5, 0.01);
    }
}

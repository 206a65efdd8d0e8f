/*
 * A melee weapon whose hits deal extra magic damage, debuff the target and weaker-debuff other
 * living entities near the attacker, then burst particles and sounds at the target's middle. Using
 * it plays the eating animation for 32 ticks. A static player-tick handler, registered through the
 * event bus subscription, checks every server-side player for the item in either hand. For holders
 * it draws an animated ring, hearts, mist and bursts on separate tick intervals, and every 40
 * ticks it slows nearby entities. The render helpers take the game time, so each call draws the
 * shapes at a shifted angle.
 */
package net.mcreator.bloxfruits.item;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class LoveItem extends Item {

    /**
     * Packed 0xRRGGBB colours passed to DustParticleOptions in both the hit effects and the
     * held-item aura.
     */
    private static final int COLOR_PINK_DEEP  = 0xC2185B; // глубокий розовый
    private static final int COLOR_PINK        = 0xFF4DA6; // основной розовый
    private static final int COLOR_PINK_LIGHT  = 0xFF88CC; // светлый розовый / hot pink
    private static final int COLOR_PINK_PALE   = 0xFFCCE5; // нежно-розовый
    private static final int COLOR_ROSE        = 0xFF6699; // коралловый / роза
    private static final int COLOR_WHITE       = 0xFFFFFF;
    private static final int COLOR_WHITE_SOFT  = 0xFFF0F5; // почти белый розовый

    /**
     * Durations are in game ticks, so CHARM_DURATION of 100 lasts five seconds at 20 ticks per
     * second; HIT_RADIUS is measured from the attacker, not the target.
     */
    private static final float HIT_BONUS_DAMAGE  = 5.0f;
    private static final int   CHARM_DURATION    = 100;
    private static final int   WEAKNESS_DURATION = 100;
    private static final int   SLOWNESS_DURATION = 80;
    private static final double HIT_RADIUS       = 4.0;

    /**
     * Caps stacks at 6 and adds main-hand modifiers of +22 attack damage and -2.4 attack speed on
     * top of the player's base values; with the usual base speed of 4.0 this gives 1.6 attacks per
     * second.
     */
    public LoveItem(Item.Properties properties) {
        super(properties
                 .stacksTo(6)
                .attributes(
                        ItemAttributeModifiers.builder()
                                .add(Attributes.ATTACK_DAMAGE,
                                        new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 22.0D, AttributeModifier.Operation.ADD_VALUE),
                                        EquipmentSlotGroup.MAINHAND)
                                .add(Attributes.ATTACK_SPEED,
                                        new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4D, AttributeModifier.Operation.ADD_VALUE),
                                        EquipmentSlotGroup.MAINHAND)
                                .build()
                )
        );
    }

    /**
     * Returning true makes every stack render with the enchantment glint.
     */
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

    /**
     * The super result is returned unchanged, but the hand always starts using the item, which
     * runs the EAT animation for the 32-tick use duration.
     */
    @Override
    public InteractionResult use(Level world, Player entity, InteractionHand hand) {
        InteractionResult result = super.use(world, entity, hand);
        entity.startUsingItem(hand);
        return result;
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Effects, particles and sounds are server-side only; on a client level the method exits
        // before touching anything.
        if (!(attacker.level() instanceof ServerLevel server)) return;

        double tx = target.getX();
        // Vertical middle of the target's bounding box; a 1.8-block-tall mob gives getY() + 0.9.
        double ty = target.getY() + target.getBbHeight() * 0.5;
        double tz = target.getZ();

        // Clearing the hurt cooldown left by the weapon hit lets the bonus magic damage apply in
        // the same tick instead of being absorbed by that window.
        target.invulnerableTime = 0;
        target.hurt(server.damageSources().magic(), HIT_BONUS_DAMAGE);

        // Amplifier 1 is level II for weakness and slowness; nausea stays at level I.
        target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, WEAKNESS_DURATION, 1));
        target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SLOWNESS_DURATION, 1));
        target.addEffect(new MobEffectInstance(MobEffects.NAUSEA,   CHARM_DURATION,    0));

        // The box is a cube 8 blocks wide centred on the attacker, not a sphere. The filter leaves
        // out the attacker and the already-debuffed target.
        List<LivingEntity> nearby = server.getEntitiesOfClass(LivingEntity.class,
                new AABB(attacker.position(), attacker.position()).inflate(HIT_RADIUS),
                e -> e != attacker && e != target && e.isAlive());

        for (LivingEntity v : nearby) {
            v.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 60, 0));
            v.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 0));
        }

        // Seven stacked dust layers, from white through pale to deep pink, each with its own
        // count, spread and speed, all centred on the target.
        server.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.0f),
                tx, ty, tz, 12, 0.4, 0.4, 0.4, 0.04);

        server.sendParticles(new DustParticleOptions(COLOR_WHITE_SOFT, 1.6f),
                tx, ty, tz, 8, 0.5, 0.5, 0.5, 0.03);

        server.sendParticles(new DustParticleOptions(COLOR_PINK_PALE, 1.9f),
                tx, ty, tz, 20, 0.5, 0.5, 0.5, 0.05);

        server.sendParticles(new DustParticleOptions(COLOR_PINK_LIGHT, 1.8f),
                tx, ty, tz, 18, 0.5, 0.5, 0.5, 0.05);

        server.sendParticles(new DustParticleOptions(COLOR_PINK, 1.7f),
                tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.04);

        server.sendParticles(new DustParticleOptions(COLOR_ROSE, 1.6f),
                tx, ty, tz, 12, 0.5, 0.5, 0.5, 0.04);

        server.sendParticles(new DustParticleOptions(COLOR_PINK_DEEP, 1.5f),
                tx, ty, tz, 8, 0.6, 0.6, 0.6, 0.03);

        server.sendParticles(ParticleTypes.HEART, tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.1);
        server.sendParticles(ParticleTypes.FIREWORK, tx, ty, tz, 8, 0.5, 0.5, 0.5, 0.15);
        server.sendParticles(ParticleTypes.END_ROD, tx, ty, tz, 8, 0.4, 0.4, 0.4, 0.05);
        server.sendParticles(ParticleTypes.ENCHANT, tx, ty + 0.3, tz, 10, 0.5, 0.5, 0.5, 0.3);

        // Twelve single particles at 30-degree steps on a circle of radius 1 around the target at
        // mid-height; i = 3 gives a = π/2, so px = tx and pz = tz + 1.
        for (int i = 0; i < 12; i++) {
            double a = 2 * Math.PI * i / 12.0;
            double px = tx + Math.cos(a) * 1.0;
            double pz = tz + Math.sin(a) * 1.0;
            server.sendParticles(new DustParticleOptions(COLOR_PINK_LIGHT, 1.4f), px, ty, pz, 1, 0, 0, 0, 0);
        }

        // A null player makes these sounds play for every nearby listener, the attacker included.
        server.playSound(null, tx, ty, tz, SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 1.0f, 1.4f);
        server.playSound(null, tx, ty, tz, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 0.8f, 1.6f);
        server.playSound(null, tx, ty, tz, SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.6f, 1.3f);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        if (!(player.level() instanceof ServerLevel server)) return;

        // An instanceof test, so the item in either hand counts.
        boolean holding = player.getMainHandItem().getItem() instanceof LoveItem
                       || player.getOffhandItem().getItem() instanceof LoveItem;
        if (!holding) return;

        // Game time drives both the intervals and the animation phase; since 60 is a multiple of
        // 3, 4, 5 and 15, all four effects fire together every 60 ticks.
        long tick = server.getGameTime();
        double cx = player.getX();
        double cy = player.getY();
        double cz = player.getZ();

        if (tick % 3 == 0) {
            renderGroundRing(server, cx, cy, cz, tick);
        }

        if (tick % 5 == 0) {
            renderFloatingHearts(server, cx, cy, cz, tick);
        }

        if (tick % 4 == 0) {
            renderPinkMist(server, cx, cy, cz, tick);
        }

        if (tick % 15 == 0) {
            renderHeartBurst(server, cx, cy, cz, tick);
        }

        // Slowness lasts 40 ticks and is reapplied every 40 ticks, so entities that stay within
        // the 7-block-wide box stay slowed without a gap.
        if (tick % 40 == 0) {
            List<LivingEntity> victims = server.getEntitiesOfClass(LivingEntity.class,
                    new AABB(player.position(), player.position()).inflate(3.5),
                    e -> e != player && e.isAlive());
            for (LivingEntity v : victims) {
                v.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, 0));
            }
        }
    }

    /**
     * Places 28 dust points on a radius-1.8 circle at foot level. The phase grows 0.07 rad per
     * tick, and since this runs every 3 ticks the ring turns 0.21 rad between draws.
     */
    private static void renderGroundRing(ServerLevel server,
                                          double cx, double cy, double cz, long tick) {
        int points = 28;
        double radius = 1.8;
        double phase = tick * 0.07;

        for (int i = 0; i < points; i++) {
            double angle = Math.PI * 2 * i / points + phase;
            double x = cx + radius * Math.cos(angle);
            double z = cz + radius * Math.sin(angle);

            int color;
            // The i % 5 test comes first, so indices 0, 5, 10, 15, 20 and 25 are white; 15 is
            // white, not light pink. The remaining multiples of 3 are light pink.
            if      (i % 5 == 0) color = COLOR_WHITE;
            else if (i % 3 == 0) color = COLOR_PINK_LIGHT;
            else                 color = COLOR_PINK;

            server.sendParticles(new DustParticleOptions(color, 1.1f),
                    x, cy + 0.05, z, 1, 0, 0, 0, 0);
        }
    }

    private static void renderFloatingHearts(ServerLevel server,
                                              double cx, double cy, double cz, long tick) {
        int count = 3;
        for (int i = 0; i < count; i++) {
            // Each heart orbits at its own speed (0.05, 0.07 and 0.09 rad per tick) and starts 2
            // rad apart. The 0.9 factor on z keeps the path off a true circle. The radius
            // alternates between 1.2 and 1.6.
            double personalAngle = tick * (0.05 + i * 0.02) + i * 2.0;
            double r = 1.2 + (i % 2) * 0.4;
            double x = cx + Math.cos(personalAngle) * r;
            double z = cz + Math.sin(personalAngle * 0.9) * r;
            // The height bobs between 0.8 and 1.6 blocks above the feet.
            double y = cy + 1.2 + Math.sin(tick * 0.12 + i * 2) * 0.4;

            server.sendParticles(ParticleTypes.HEART, x, y, z, 1, 0, 0, 0, 0);

            // Only hearts 0 and 2 also get a light-pink dust particle.
            if (i % 2 == 0) {
                server.sendParticles(new DustParticleOptions(COLOR_PINK_LIGHT, 1.0f),
                        x, y, z, 1, 0, 0, 0, 0);
            }
        }
    }

    private static void renderPinkMist(ServerLevel server,
                                        double cx, double cy, double cz, long tick) {
        int count = 4;
        for (int i = 0; i < count; i++) {
            // Four puffs 90 degrees apart rotate 0.08 rad per tick, at radius 1.3 for even indices
            // and 1.6 for odd ones, bobbing 0.1 around 0.15 above the feet.
            double angle = Math.PI * 2 * i / count + tick * 0.08;
            double r = 1.3 + (i % 2) * 0.3;
            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;
            double y = cy + 0.15 + Math.sin(tick * 0.15 + i) * 0.1;

            int color = (i % 2 == 0) ? COLOR_PINK_PALE : COLOR_PINK_LIGHT;
            // Because |sin| lies in [0, 1], the scale pulses between 0.8 and 1.1.
            float scale = (float)(1.1 - Math.abs(Math.sin(tick * 0.1 + i)) * 0.3);

            server.sendParticles(new DustParticleOptions(color, Math.max(0.6f, scale)),
                    x, y, z, 1, 0.02, 0.02, 0.02, 0.005);
        }
    }

    private static void renderHeartBurst(ServerLevel server,
                                          double cx, double cy, double cz, long tick) {
        // All four emissions share one point 1.5 blocks above the player's feet.
        double burstY = cy + 1.5;
        server.sendParticles(ParticleTypes.HEART, cx, burstY, cz, 5, 0.3, 0.2, 0.3, 0.05);

        server.sendParticles(new DustParticleOptions(COLOR_PINK, 1.4f),
                cx, burstY, cz, 10, 0.6, 0.4, 0.6, 0.03);

        server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.2f),
                cx, burstY, cz, 5, 0.3, 0.2, 0.3, 0.02);

        server.sendParticles(ParticleTypes.FIREWORK, cx, burstY, cz, 4, 0.4, 0.3, 0.4, 0.1);
    }
}

/*
 * Implements a held sword that turns each melee hit into a forward cone attack and, while it is
 * held, surrounds the player with a continuous particle aura. hurtEnemy runs on the server side of
 * a hit: it damages, debuffs and pushes the living entities in a cone ahead of the attacker, then
 * spawns a burst of particles and sounds. The static tick handler runs for each player, returns
 * unless the sword is in either hand, and calls six private render helpers on different tick
 * intervals keyed to world game time. The render helpers only spawn particles and share nothing
 * but the color constants.
 */
package net.mcreator.bloxfruits.item;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class Catanaprov2Item extends Item {

    /**
     * This is the half-size of the search cube around the attacker, so the reach is a 13-block box
     * rather than a sphere, and targets near the box corners can be farther than 6.5 blocks away.
     */
    private static final double CONE_RANGE = 6.5;
    /**
     * This is the cosine of the cone's half-angle: 0.5 is the cosine of 60 degrees, which gives a
     * 120-degree cone.
     */
    private static final double CONE_ANGLE_COS = 0.5;
    private static final float CONE_DAMAGE = 16.0f;
    private static final float KNOCKBACK_STRENGTH = 1.2f;

    /**
     * Both the weakness and the wither effects use this value: 60 ticks, or 3 seconds.
     */
    private static final int WEAKNESS_DURATION = 60;

    private static final int COLOR_TEAL_DEEP = 0x6666;
    private static final int COLOR_TEAL = 0xCED1;
    private static final int COLOR_TEAL_LIGHT = 0x40E0D0;
    private static final int COLOR_BLACK_DEEP = 0x50008;
    private static final int COLOR_BLACK = 0xD0D0D;
    private static final int COLOR_BLACK_SOFT = 0x1A0F22;
    private static final int COLOR_PURPLE = 0x6A0DAD;
    private static final int COLOR_PURPLE_LIGHT = 0x9D4EDD;
    private static final int COLOR_MAGENTA = 0xB84DFF;

    public Catanaprov2Item(Item.Properties properties) {
        // The modifiers apply only in the main hand. An attack speed of -2.4 added to the player's
        // base of 4.0 gives 1.6 swings per second.
        super(properties.stacksTo(1)
                .attributes(ItemAttributeModifiers.builder()
                        .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 255.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                        .add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                        .build()));
    }

    @Override
    public boolean isFoil(ItemStack itemstack) {
        return true;
    }

    @Override
    public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity attacker) {
        if (!(attacker.level() instanceof ServerLevel serverLevel)) return;

        Vec3 origin = attacker.position();
        Vec3 look = attacker.getLookAngle();

        // Clears the struck target's hurt cooldown so the cone damage below can land on it in the
        // same tick as the melee hit; otherwise the cooldown left by that hit would block the
        // smaller magic damage.
        entity.invulnerableTime = 0;
        // The filter leaves out only the attacker, so the directly struck entity also takes the
        // cone effects if it lies inside the cone.
        List<LivingEntity> nearby = serverLevel.getEntitiesOfClass(LivingEntity.class,
                new AABB(origin, origin).inflate(CONE_RANGE), e -> e != attacker);

        // Atinge apenas as entidades dentro do cone à frente do atacante
        for (LivingEntity e : nearby) {
            // Both toTarget and look are unit vectors, so their dot product is the cosine of the
            // angle between the aim and the target, pitch included. A target straight ahead gives
            // 1 and is hit, while one directly to the side gives 0 and is skipped. An entity at
            // the attacker's exact position normalizes to a zero vector, scores 0 and is skipped.
            Vec3 toTarget = e.position().subtract(origin).normalize();
            if (toTarget.dot(look) < CONE_ANGLE_COS) continue;

            e.hurt(serverLevel.damageSources().magic(), CONE_DAMAGE);
            // Amplifier 1 gives Weakness II, while Wither uses amplifier 0, which is level I.
            e.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, WEAKNESS_DURATION, 1));
            e.addEffect(new MobEffectInstance(MobEffects.WITHER, WEAKNESS_DURATION, 0));
            // Knockback follows the horizontal components of the aim scaled by 1.2, plus a fixed
            // upward lift of 0.3. Looking steeply up or down shrinks the horizontal push.
            e.push(
                    look.x * KNOCKBACK_STRENGTH,
                    0.3,
                    look.z * KNOCKBACK_STRENGTH
            );
        }

        // The burst is centered two blocks ahead along the aim's horizontal components and one
        // block above the feet. Like the push, it moves closer to the attacker as the pitch
        // steepens.
        double fx = origin.x + look.x * 2.0;
        double fy = origin.y + 1.0;
        double fz = origin.z + look.z * 2.0;

        serverLevel.sendParticles(ParticleTypes.SONIC_BOOM,
                fx, fy, fz, 1, 0, 0, 0, 0);

        // Each sendParticles call takes a count, a spread per axis and a speed. All the layered
        // dust colors and particle types share the same center.
        serverLevel.sendParticles(new DustParticleOptions(COLOR_TEAL, 2.5f),
                fx, fy, fz, 25, 1.5, 0.8, 1.5, 0.08);

        serverLevel.sendParticles(new DustParticleOptions(COLOR_TEAL_LIGHT, 2.0f),
                fx, fy, fz, 15, 1.2, 0.6, 1.2, 0.05);

        serverLevel.sendParticles(new DustParticleOptions(COLOR_BLACK_DEEP, 2.5f),
                fx, fy, fz, 20, 1.5, 0.8, 1.5, 0.05);

        serverLevel.sendParticles(new DustParticleOptions(COLOR_BLACK, 2.0f),
                fx, fy, fz, 15, 1.3, 0.7, 1.3, 0.03);

        serverLevel.sendParticles(new DustParticleOptions(COLOR_PURPLE, 2.2f),
                fx, fy, fz, 18, 1.4, 0.8, 1.4, 0.06);

        serverLevel.sendParticles(new DustParticleOptions(COLOR_PURPLE_LIGHT, 1.8f),
                fx, fy, fz, 12, 1.1, 0.6, 1.1, 0.04);

        serverLevel.sendParticles(ParticleTypes.SOUL,
                fx, fy, fz, 8, 0.8, 0.6, 0.8, 0.05);

        serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                fx, fy, fz, 10, 0.8, 0.6, 0.8, 0.03);

        serverLevel.sendParticles(ParticleTypes.SCULK_SOUL,
                fx, fy, fz, 5, 0.7, 0.5, 0.7, 0.03);

        serverLevel.sendParticles(ParticleTypes.SCULK_CHARGE_POP,
                fx, fy, fz, 8, 0.9, 0.6, 0.9, 0.10);

        serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                fx, fy, fz, 10, 0.9, 0.6, 0.9, 0.15);

        // Three parallel trails sit 0.5 blocks apart, using (look.z, -look.x) as the sideways
        // direction, which gives offsets of -0.5, 0 and 0.5. Each trail runs from 0.5 to 3.8
        // blocks ahead in steps of 0.3, for 12 points, and bobs up to 0.3 blocks on a sine wave.
        for (int trail = 0; trail < 3; trail++) {
            double offset = (trail - 1) * 0.5;
            for (double d = 0.5; d <= 4.0; d += 0.3) {
                double px = origin.x + look.x * d + look.z * offset;
                double pz = origin.z + look.z * d - look.x * offset;
                double py = fy + Math.sin(d * 0.8) * 0.3;

                // Trail 0 is teal, trail 1 is purple and trail 2 is magenta.
                int trailColor = trail == 0 ? COLOR_TEAL :
                        trail == 1 ? COLOR_PURPLE : COLOR_MAGENTA;

                serverLevel.sendParticles(new DustParticleOptions(trailColor, 1.4f),
                        px, py, pz, 1, 0, 0, 0, 0);
            }
        }

        // Passing a null player makes the sounds audible to every nearby player, including the
        // attacker.
        serverLevel.playSound(null, origin.x, origin.y, origin.z,
                SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 1.0f, 0.7f);

        serverLevel.playSound(null, origin.x, origin.y, origin.z,
                SoundEvents.SCULK_SHRIEKER_SHRIEK, SoundSource.PLAYERS, 0.7f, 0.6f);

        serverLevel.playSound(null, origin.x, origin.y, origin.z,
                SoundEvents.SOUL_ESCAPE.value(), SoundSource.PLAYERS, 1.0f, 1.4f);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        if (!(player.level() instanceof ServerLevel server)) return;

        // Either hand counts, so the aura also shows when the sword is held only in the off hand.
        boolean holding = player.getMainHandItem().getItem() instanceof Catanaprov2Item
                || player.getOffhandItem().getItem() instanceof Catanaprov2Item;
        if (!holding) return;

        // The schedule uses world game time rather than the player's own tick count, so every
        // holder's animation is in the same phase on the same tick.
        long tick = server.getGameTime();
        double cx = player.getX();
        double cy = player.getY();
        double cz = player.getZ();

        // Vortex and tendrils run every 3 ticks, souls every 4, cracks every 5, flames every 6 and
        // beams every 10. All six run on the same tick only when the tick is a multiple of 60.
        if (tick % 3 == 0) renderVerticalVortex(server, cx, cy, cz, tick);

        if (tick % 5 == 0) renderGroundCracks(server, cx, cy, cz, tick);

        if (tick % 4 == 0) renderFloatingSouls(server, cx, cy, cz, tick);

        if (tick % 3 == 0) renderDarkTendrils(server, cx, cy, cz, tick);

        if (tick % 6 == 0) renderDemonicFlames(server, cx, cy, cz, tick);

        if (tick % 10 == 0) renderTealBeams(server, cx, cy, cz, tick);
    }

    private static void renderVerticalVortex(ServerLevel server,
                                             double cx, double cy, double cz, long tick) {
        // Three columns orbit the player at radius 1.5, spaced 2.0 radians apart and advancing
        // 0.08 radians per tick.
        int columns = 3;
        for (int c = 0; c < columns; c++) {
            double offsetAngle = (tick * 0.08) + (c * 2.0);
            double ox = Math.cos(offsetAngle) * 1.5;
            double oz = Math.sin(offsetAngle) * 1.5;
            double baseX = cx + ox;
            double baseZ = cz + oz;

            // Each column stacks 8 points from 0.2 to 3.0 blocks up, twisting on a small spiral
            // whose radius grows from 0.15 to 0.29. The color cycles through teal, purple and
            // black by height, and the size shrinks from 1.4 to 0.7.
            for (int h = 0; h < 8; h++) {
                double y = cy + 0.2 + h * 0.4;
                double spiralAngle = (tick * 0.3) + h * 0.5;
                double spiralR = 0.15 + h * 0.02;
                double px = baseX + Math.cos(spiralAngle) * spiralR;
                double pz = baseZ + Math.sin(spiralAngle) * spiralR;

                int color = (h % 3 == 0) ? COLOR_TEAL :
                        (h % 3 == 1) ? COLOR_PURPLE : COLOR_BLACK_DEEP;
                float scale = (float) (1.4 - h * 0.1);
                server.sendParticles(new DustParticleOptions(color, Math.max(0.6f, scale)),
                        px, y, pz, 1, 0, 0, 0, 0);
            }
        }
    }

    private static void renderGroundCracks(ServerLevel server,
                                           double cx, double cy, double cz, long tick) {
        // Six cracks start evenly spaced 60 degrees apart and sway by up to 0.5 radians. Their
        // lengths follow i % 3, giving 1.5, 2.2 and 2.9 blocks.
        int cracks = 6;
        for (int i = 0; i < cracks; i++) {
            double baseAngle = (Math.PI * 2.0 * i / cracks) + Math.sin(tick * 0.05 + i) * 0.5;
            double length = 1.5 + (i % 3) * 0.7;

            // Points start 0.3 blocks out and step by 0.25, each bent by up to 0.15 radians of
            // jitter, and sit 0.05 blocks above the player's feet. Even cracks are black and odd
            // ones are purple.
            for (double d = 0.3; d < length; d += 0.25) {
                double jitter = Math.sin(tick * 0.2 + d * 3 + i) * 0.15;
                double angle = baseAngle + jitter;
                double x = cx + Math.cos(angle) * d;
                double z = cz + Math.sin(angle) * d;

                int color = (i % 2 == 0) ? COLOR_BLACK_DEEP : COLOR_PURPLE;
                server.sendParticles(new DustParticleOptions(color, 1.1f),
                        x, cy + 0.05, z, 1, 0, 0, 0, 0);
            }
        }
    }

    private static void renderFloatingSouls(ServerLevel server,
                                            double cx, double cy, double cz, long tick) {
        // Five souls each follow their own looping path. Angular speed rises with the index from
        // 0.05 to 0.13 radians per tick, and x and z use different radii (0.5, 0.9 or 1.3) and
        // frequencies, so the paths are not circles.
        int count = 5;
        for (int i = 0; i < count; i++) {
            double personalAngle = (tick * (0.05 + i * 0.02)) + i * 1.7;
            double rx = 0.5 + (i % 3) * 0.4;
            double rz = 0.5 + ((i + 1) % 3) * 0.4;
            double x = cx + Math.cos(personalAngle) * rx + Math.sin(personalAngle * 1.3) * 0.3;
            double z = cz + Math.sin(personalAngle * 0.9) * rz;
            // The height bobs between 0.2 and 1.4 blocks above the feet.
            double y = cy + 0.8 + Math.sin(tick * 0.1 + i * 2) * 0.6;

            server.sendParticles(ParticleTypes.SOUL,
                    x, y, z, 1, 0, 0, 0, 0.005);

            // Souls 0, 2 and 4 also get a sculk soul particle.
            if (i % 2 == 0) {
                server.sendParticles(ParticleTypes.SCULK_SOUL,
                        x, y, z, 1, 0, 0, 0, 0);
            }
        }
    }

    private static void renderDarkTendrils(ServerLevel server,
                                           double cx, double cy, double cz, long tick) {
        // Seven black rays fan out evenly around the player. Each swings by up to 0.4 radians and
        // pulses between 0.5 and 1.5 blocks long, and its particle size shrinks from 1.4 with
        // distance from the center.
        int tendrils = 7;
        for (int i = 0; i < tendrils; i++) {
            double baseAngle = (Math.PI * 2.0 * i / tendrils);
            double wiggle = Math.sin(tick * 0.1 + i) * 0.4;
            double angle = baseAngle + wiggle;
            double length = 1.0 + Math.sin(tick * 0.08 + i * 1.5) * 0.5;

            for (double d = 0; d < length; d += 0.2) {
                double x = cx + Math.cos(angle) * d;
                double z = cz + Math.sin(angle) * d;
                double y = cy + 0.1 + Math.sin(tick * 0.15 + d * 2 + i) * 0.08;
                float scale = (float) (1.4 - d * 0.5);

                server.sendParticles(new DustParticleOptions(COLOR_BLACK, Math.max(0.6f, scale)),
                        x, y, z, 1, 0.02, 0.02, 0.02, 0.005);
            }
        }
    }

    private static void renderDemonicFlames(ServerLevel server,
                                            double cx, double cy, double cz, long tick) {
        // The two flame points are offset along the world X axis, not along the player's facing,
        // so they keep a fixed world orientation as the player turns.
        double[] shoulderX = {0.4, -0.4};
        for (int i = 0; i < 2; i++) {
            double x = cx + shoulderX[i];
            double z = cz;
            double y = cy + 1.6;

            // Three points are stacked at 1.6, 1.8 and 2.0 blocks up, sized 1.3, 1.05 and 0.8 and
            // colored teal, purple and magenta.
            for (int h = 0; h < 3; h++) {
                double flameY = y + h * 0.2 + Math.sin(tick * 0.3 + i + h) * 0.05;
                int color = (h == 0) ? COLOR_TEAL :
                        (h == 1) ? COLOR_PURPLE : COLOR_MAGENTA;
                server.sendParticles(new DustParticleOptions(color, (float) (1.3 - h * 0.25)),
                        x, flameY, z, 1, 0.05, 0.05, 0.05, 0.005);
            }

            // This helper runs only on ticks divisible by 6, so the check for 18 adds the soul
            // fire flame on every third call, and only above the first point.
            if (tick % 18 == 0 && i == 0) {
                server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                        x, y + 0.4, z, 2, 0.1, 0.1, 0.1, 0.01);
            }
        }
    }

    private static void renderTealBeams(ServerLevel server,
                                        double cx, double cy, double cz, long tick) {
        // Four teal pillars circle at radius 1.2 and rotate 0.03 radians per tick. Each pillar has
        // 6 points reaching 1.75 blocks high, shrinking in size from 1.2 to 0.6.
        int beams = 4;
        for (int i = 0; i < beams; i++) {
            double angle = (Math.PI * 2.0 * i / beams) + (tick * 0.03);
            double r = 1.2;
            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;

            for (int h = 0; h < 6; h++) {
                double y = cy + h * 0.35;
                float scale = (float) (1.2 - h * 0.12);
                server.sendParticles(new DustParticleOptions(COLOR_TEAL, Math.max(0.5f, scale)),
                        x, y, z, 1, 0, 0, 0, 0);
            }
        }

        // This helper is called only every 10 ticks, so the end rod burst appears on every second
        // call.
        if (tick % 20 == 0) {
            server.sendParticles(ParticleTypes.END_ROD,
                    cx, cy + 1.5, cz, 3, 0.6, 0.4, 0.6, 0.05);
        }
    }
}

/*
 * A held weapon item whose attacks add extra magic damage, nausea and weakness, with particles and
 * layered sounds at the target. A static server-side player tick handler checks whether either
 * hand holds this item and then runs several particle patterns on fixed tick intervals around the
 * player. Once a second it also slows nearby living entities. The render helpers share the RAINBOW
 * palette and use the world game time as their animation clock, so every holder's effects move in
 * step.
 */
package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class SoundItem extends Item {
    private static final double AURA_RADIUS = 4.0;
    private static final int AURA_SLOWNESS_DURATION = 40;
    private static final int AURA_SLOWNESS_AMPLIFIER = 0;

    private static final float HIT_BONUS_DAMAGE = 4.0f;
    private static final int HIT_NAUSEA_DURATION = 100;
    private static final int HIT_WEAKNESS_DURATION = 60;

    // Rainbow palette (RGB)
    private static final int[] RAINBOW = {
            0xFF5555, 0xFFA500, 0xFFEE55, 0x55FF55, 0x55FFFF, 0x5577FF, 0xBB55FF, 0xFF55DD
    };
    private static final int COLOR_WHITE  = 0xFFFFFF;
    private static final int COLOR_MAGENTA = 0xFF33CC;
    private static final int COLOR_CYAN   = 0x33FFFF;
    private static final int COLOR_LIME   = 0x66FF66;

    private static final Map<UUID, Boolean> wasSwinging = new HashMap<>();

    public SoundItem(Item.Properties properties) {
        // Both modifiers apply only in the main hand and are added to the player's base values,
        // which gives 25 extra attack damage and slows attacks from the base speed of 4.0 to 1.6
        // per second.
        super(properties.attributes(ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 25, AttributeModifier.Operation.ADD_VALUE),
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
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker.level() instanceof ServerLevel serverWorld) {
            double tx = target.getX();
            double ty = target.getY() + target.getBbHeight() * 0.5;
            double tz = target.getZ();

            // Core damage & effects
            target.invulnerableTime = 0;
            target.hurt(serverWorld.damageSources().magic(), HIT_BONUS_DAMAGE);
            target.addEffect(new MobEffectInstance(MobEffects.NAUSEA, HIT_NAUSEA_DURATION, 0));
            target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, HIT_WEAKNESS_DURATION, 0));

            // Particle burst: notes + rainbow dust + fireworks + enchant + end rods
            serverWorld.sendParticles(ParticleTypes.NOTE, tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.5);
            // Each of the 8 palette colours gets its own burst of 6 dust particles, so 48 in
            // total.
            for (int i = 0; i < RAINBOW.length; i++) {
                serverWorld.sendParticles(new DustParticleOptions(RAINBOW[i], 1.4f), tx, ty, tz, 6, 0.4, 0.4, 0.4, 0.1);
            }
            serverWorld.sendParticles(ParticleTypes.FIREWORK, tx, ty, tz, 20, 0.4, 0.4, 0.4, 0.2);
            serverWorld.sendParticles(ParticleTypes.ENCHANT, tx, ty + 0.3, tz, 25, 0.5, 0.5, 0.5, 0.4);
            serverWorld.sendParticles(ParticleTypes.END_ROD, tx, ty, tz, 12, 0.4, 0.4, 0.4, 0.15);

            // Concentric rainbow rings around target
            for (int ringR = 1; ringR <= 3; ringR++) {
                // Rings 1, 2 and 3 get 24, 32 and 40 points at radii 0.6, 1.2 and 1.8, so the
                // spacing between points stays close across rings.
                int points = 16 + ringR * 8;
                for (int i = 0; i < points; i++) {
                    double angle = 2 * Math.PI * i / points;
                    double px = tx + Math.cos(angle) * ringR * 0.6;
                    double pz = tz + Math.sin(angle) * ringR * 0.6;
                    // Offsetting the index by the ring number shifts each ring one colour along,
                    // so colours do not line up radially.
                    int color = RAINBOW[(i + ringR) % RAINBOW.length];
                    serverWorld.sendParticles(new DustParticleOptions(color, 1.2f), px, ty, pz, 1, 0d, 0d, 0d, 0d);
                }
            }

            // Layered sounds
            serverWorld.playSound(null, target.blockPosition(), SoundEvents.NOTE_BLOCK_BELL.value(), SoundSource.PLAYERS, 1f, 1.4f);
            serverWorld.playSound(null, target.blockPosition(), SoundEvents.NOTE_BLOCK_CHIME.value(), SoundSource.PLAYERS, 1f, 1.8f);
            serverWorld.playSound(null, target.blockPosition(), SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.9f, 1.2f);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Particles and effects are only sent from the server, and the cast below is needed for
        // the ServerLevel particle methods.
        if (player.level().isClientSide()) return;
        if (!(player.level() instanceof ServerLevel serverWorld)) return;

        boolean holding = player.getMainHandItem().getItem() instanceof SoundItem ||
                player.getOffhandItem().getItem() instanceof SoundItem;
        if (!holding) return;

        // The world game time drives every pattern, and the modulo checks below set how often each
        // one fires, from every 2 ticks for the orbit up to every 20 ticks for the aura.
        long tick = serverWorld.getGameTime();
        double cx = player.getX();
        double cy = player.getY();
        double cz = player.getZ();

        // Frequency-based emissions
        if (tick % 3 == 0) renderNotes(serverWorld, cx, cy, cz, tick);
        if (tick % 2 == 0) renderRainbowOrbit(serverWorld, cx, cy, cz, tick);
        if (tick % 10 == 0) renderSoundWave(serverWorld, cx, cy + 0.1, cz, tick);
        if (tick % 4 == 0) renderSparkles(serverWorld, cx, cy, cz, tick);
        if (tick % 5 == 0) renderSpiralNotes(serverWorld, cx, cy, cz, tick);

        // Periodic slow aura
        if (tick % 20 == 0) {
            // The box is 8 blocks wide on X and Z and runs from 1 below to 2 above the player's
            // feet.
            List<LivingEntity> targets = serverWorld.getEntitiesOfClass(LivingEntity.class,
                    new AABB(cx - AURA_RADIUS, cy - 1, cz - AURA_RADIUS, cx + AURA_RADIUS, cy + 2, cz + AURA_RADIUS));
            for (LivingEntity living : targets) {
                if (living == player) continue;
                // The 40-tick slowness is reapplied every 20 ticks, so it stays on while a target
                // remains in range and wears off about 2 seconds after it leaves.
                living.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, AURA_SLOWNESS_DURATION, AURA_SLOWNESS_AMPLIFIER, false, true));
            }
        }
    }

    private static void renderNotes(ServerLevel level, double cx, double cy, double cz, long tick) {
        int count = 4;
        for (int i = 0; i < count; i++) {
            // Each note rotates 0.15 radians per tick. Since this runs every 3 ticks, it moves
            // 0.45 radians between calls.
            double angle = (2 * Math.PI * i / count) + tick * 0.15;
            // Even-indexed notes orbit at radius 1.0 and odd-indexed ones at 1.5.
            double r = 1.0 + (i % 2) * 0.5;
            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;
            // The height climbs and wraps within 3 blocks. For example, at tick 30 and i = 0, 6.0
            // % 3.0 gives y = cy + 0.5.
            double y = cy + 0.5 + ((tick * 0.2) + i * 1.3) % 3.0;
            // The last argument cycles through 25 steps from 0 to 1 and is staggered by 5 steps
            // per note.
            level.sendParticles(ParticleTypes.NOTE, x, y, z, 1, 0d, 0d, 0d, ((tick + i * 5) % 25) / 24.0);
        }
    }

    private static void renderRainbowOrbit(ServerLevel level, double cx, double cy, double cz, long tick) {
        int points = 12;
        for (int i = 0; i < points; i++) {
            double angle = (2 * Math.PI * i / points) + tick * 0.12;
            double r = 1.2;
            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;
            double y = cy + 1.0 + Math.sin(tick * 0.15 + i * 0.5) * 0.4;
            // tick / 2 is integer division, so the palette shifts one colour per call, since calls
            // come on even ticks.
            int color = RAINBOW[(int)((tick / 2 + i) % RAINBOW.length)];
            level.sendParticles(new DustParticleOptions(color, 1.3f), x, y, z, 1, 0d, 0d, 0d, 0d);
        }
    }

    private static void renderSoundWave(ServerLevel level, double cx, double cy, double cz, long tick) {
        int points = 40;
        double radius = 2.5;
        double phase = tick * 0.2;
        for (int i = 0; i < points; i++) {
            double angle = (2 * Math.PI * i / points) + phase;
            double x = cx + radius * Math.cos(angle);
            double z = cz + radius * Math.sin(angle);
            // This runs every 10 ticks, so tick / 10 shifts the colours by one palette step each
            // time it runs.
            int color = RAINBOW[(int)((tick / 10 + i) % RAINBOW.length)];
            level.sendParticles(new DustParticleOptions(color, 1.4f), x, cy + 0.1, z, 1, 0d, 0d, 0d, 0d);
        }
        // Inner counter wave
        int points2 = 24;
        double r2 = 1.4;
        // The negative phase makes the inner white ring spin opposite to the outer one, and
        // faster, at 0.3 radians per tick against 0.2.
        double phase2 = -tick * 0.3;
        for (int i = 0; i < points2; i++) {
            double angle = (2 * Math.PI * i / points2) + phase2;
            double x = cx + r2 * Math.cos(angle);
            double z = cz + r2 * Math.sin(angle);
            level.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.1f), x, cy + 0.2, z, 1, 0d, 0d, 0d, 0d);
        }
    }

    private static void renderSparkles(ServerLevel level, double cx, double cy, double cz, long tick) {
        level.sendParticles(ParticleTypes.FIREWORK, cx, cy + 1.0, cz, 2, 0.6, 0.6, 0.6, 0.15);
        // This is only reached when tick % 4 == 0, so end rods appear every 8 ticks, and enchant
        // glyphs and sparks every 12 ticks (the first multiple shared by 4 and 6, and 12 itself).
        if (tick % 8 == 0) level.sendParticles(ParticleTypes.END_ROD, cx, cy + 1.2, cz, 3, 0.5, 0.5, 0.5, 0.08);
        if (tick % 6 == 0) level.sendParticles(ParticleTypes.ENCHANT, cx, cy + 1.5, cz, 5, 0.8, 0.8, 0.8, 0.5);
        if (tick % 12 == 0) level.sendParticles(ParticleTypes.ELECTRIC_SPARK, cx, cy + 1.0, cz, 3, 0.4, 0.4, 0.4, 0.05);
    }

    private static void renderSpiralNotes(ServerLevel level, double cx, double cy, double cz, long tick) {
        int notesCount = 6;
        // Spiral upward with rotation
        for (int i = 0; i < notesCount; i++) {
            double baseAngle = tick * 0.1;
            // The height wraps within 3.5 blocks, and each note starts 0.8 blocks above the one
            // before.
            double height = ((tick * 0.15) + i * 0.8) % 3.5;
            // The radius shrinks from 1.5 at the bottom to 0.45 at a height of 3.5, and the angle
            // turns further as the height grows, which forms a narrowing spiral.
            double radius = 1.5 - (height * 0.3);
            double angle = baseAngle + height * 0.8;
            double x = cx + Math.cos(angle) * radius;
            double z = cz + Math.sin(angle) * radius;
            double y = cy + 0.3 + height;
            level.sendParticles(ParticleTypes.NOTE, x, y, z, 1, 0d, 0d, 0d, ((i * 4 + tick) % 25) / 24.0);
        }
    }
}

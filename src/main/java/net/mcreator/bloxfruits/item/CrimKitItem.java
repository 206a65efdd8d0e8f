/*
 * Makes a sword item that adds an area fire strike on each melee hit and draws a rotating floor
 * emblem of colored dust around any player holding it. hurtEnemy runs on the server. It deals
 * extra magic damage and effects to the target and a weaker splash to living entities near the
 * attacker. It then sends a particle burst, three flat rings and three sounds at the target's
 * mid-height. Separately, the static player-tick listener checks both hands and, gated by game
 * time, calls the render helpers with the player's feet position and the tick.
 */
package net.mcreator.bloxfruits.item;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class CrimKitItem extends Item {

    /**
     * Arguments in order are the block tag for incorrect drops, durability 99999, mining speed 4,
     * attack bonus 0, enchantability 2 and the tag of items that can repair it.
     */
    private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(
        BlockTags.INCORRECT_FOR_STONE_TOOL, 99999, 4f, 0, 2,
        TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:crim_kit_repair_items"))
    );

    /**
     * Colors are packed 0xRRGGBB ints, paired with a size scale in each DustParticleOptions.
     */
    private static final int COLOR_WHITE         = 0xFFFFFF;
    private static final int COLOR_WHITE_SOFT    = 0xFFF4E0;
    private static final int COLOR_CREAM         = 0xFFE4B0;
    private static final int COLOR_AMBER         = 0xFFB347;
    private static final int COLOR_ORANGE        = 0xFF8C00;
    private static final int COLOR_ORANGE_DEEP   = 0xE65C00;
    private static final int COLOR_RED           = 0xE53935;
    private static final int COLOR_RED_DEEP      = 0x8B0000;
    private static final int COLOR_CRIMSON       = 0xB3001F;
    private static final int COLOR_FIRE_LIGHT    = 0xFFDD66;

    /**
     * The primary target takes this in full, and each bystander takes half, 5.5.
     */
    private static final float BONUS_DAMAGE = 11.0f;
    private static final int FIRE_SECONDS = 5;
    /**
     * Durations are in ticks, so 60 ticks is 3 seconds at 20 ticks per second.
     */
    private static final int GLOW_DURATION = 60;
    private static final int WEAKNESS_DURATION = 60;
    private static final int SLOWNESS_DURATION = 60;

    /**
     * AABB.inflate grows each side by this amount, giving a 10-block cube centred on the attacker,
     * so corners reach farther than 5 blocks.
     */
    private static final double HIT_RADIUS = 5.0;

    /**
     * Emblem radii in blocks, from outermost to innermost layer; OUTER_R also bounds where ember
     * sparks can land.
     */
    private static final double OUTER_R = 5.5;
    private static final double FLAME_R = 4.5;
    private static final double RUNES_R = 3.5;
    private static final double STAR_R = 2.5;
    private static final double INNER_R = 1.5;
    private static final double CORE_R = 0.5;

    public CrimKitItem(Item.Properties properties) {
        // 796 and 93 are passed as the sword's attack damage and attack speed, on top of
        // TOOL_MATERIAL.
        super(properties.sword(TOOL_MATERIAL, 796f, 93f));
    }

    @Override
    public boolean isFoil(ItemStack itemstack) {
        return true;
    }

    @Override
    public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        // On a client level nothing happens; all damage, effects, particles and sounds come from
        // the server, which forwards particles to nearby clients.
        if (!(sourceentity.level() instanceof ServerLevel server)) return;

        double tx = entity.getX();
        // The effect centre is the target's vertical midpoint, so the burst and rings sit at body
        // height rather than at its feet.
        double ty = entity.getY() + entity.getBbHeight() * 0.5;
        double tz = entity.getZ();

        // Clears the target's damage cooldown so that the magic hit on the next line is not
        // blocked by the cooldown the sword hit just started.
        entity.invulnerableTime = 0;
        entity.hurt(server.damageSources().magic(), BONUS_DAMAGE);
        entity.igniteForSeconds(FIRE_SECONDS);
        entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, GLOW_DURATION, 0));
        // Amplifier 1 means level II; the glowing and slowness effects use amplifier 0, level I.
        entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, WEAKNESS_DURATION, 1));
        entity.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SLOWNESS_DURATION, 0));

        // Collects living entities in the box around the attacker, not around the target, and
        // excludes the attacker, the primary target and dead entities.
        List<LivingEntity> nearby = server.getEntitiesOfClass(
            LivingEntity.class,
            new AABB(sourceentity.position(), sourceentity.position()).inflate(HIT_RADIUS),
            e -> e != sourceentity && e != entity && e.isAlive()
        );
        for (LivingEntity v : nearby) {
            v.hurt(server.damageSources().magic(), BONUS_DAMAGE * 0.5f);
            v.igniteForSeconds(FIRE_SECONDS);
            // Bystanders glow for 40 ticks (2 seconds), shorter than the target's 60.
            v.addEffect(new MobEffectInstance(MobEffects.GLOWING, 40, 0));
        }

        // Nine dust layers share the centre, each with its own size, spread and speed, 157
        // particles in total.
        server.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.2f),
            tx, ty, tz, 20, 0.4, 0.4, 0.4, 0.05);
        server.sendParticles(new DustParticleOptions(COLOR_WHITE_SOFT, 1.8f),
            tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.04);
        server.sendParticles(new DustParticleOptions(COLOR_FIRE_LIGHT, 2.0f),
            tx, ty, tz, 25, 0.5, 0.5, 0.5, 0.05);
        server.sendParticles(new DustParticleOptions(COLOR_AMBER, 1.9f),
            tx, ty, tz, 20, 0.5, 0.5, 0.5, 0.05);
        server.sendParticles(new DustParticleOptions(COLOR_ORANGE, 1.8f),
            tx, ty, tz, 18, 0.5, 0.5, 0.5, 0.04);
        server.sendParticles(new DustParticleOptions(COLOR_ORANGE_DEEP, 1.6f),
            tx, ty, tz, 12, 0.6, 0.6, 0.6, 0.04);
        server.sendParticles(new DustParticleOptions(COLOR_RED, 2.0f),
            tx, ty, tz, 22, 0.5, 0.5, 0.5, 0.05);
        server.sendParticles(new DustParticleOptions(COLOR_CRIMSON, 1.7f),
            tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.04);
        server.sendParticles(new DustParticleOptions(COLOR_RED_DEEP, 1.5f),
            tx, ty, tz, 10, 0.6, 0.6, 0.6, 0.03);

        // The vanilla particle types add 80 more particles over the same spread.
        server.sendParticles(ParticleTypes.FLAME,          tx, ty, tz, 25, 0.5, 0.6, 0.5, 0.08);
        server.sendParticles(ParticleTypes.LAVA,           tx, ty, tz, 8,  0.4, 0.5, 0.4, 0.02);
        server.sendParticles(ParticleTypes.SMALL_FLAME,    tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.05);
        server.sendParticles(ParticleTypes.END_ROD,        tx, ty, tz, 12, 0.5, 0.5, 0.5, 0.10);
        server.sendParticles(ParticleTypes.FIREWORK,       tx, ty, tz, 10, 0.5, 0.5, 0.5, 0.15);
        server.sendParticles(ParticleTypes.ELECTRIC_SPARK, tx, ty, tz, 10, 0.5, 0.5, 0.5, 0.10);

        // Draws three flat rings at the target's mid-height; ringR 1, 2 and 3 give radii 0.9, 1.8
        // and 2.7 with 28, 36 and 44 points.
        for (int ringR = 1; ringR <= 3; ringR++) {
            int points = 20 + ringR * 8;
            for (int i = 0; i < points; i++) {
                double angle = 2.0 * Math.PI * i / points;
                double px = tx + Math.cos(angle) * ringR * 0.9;
                double pz = tz + Math.sin(angle) * ringR * 0.9;
                int color;
                if (ringR == 1) {
                    // Each ring alternates two colors by even and odd index.
                    color = (i % 2 == 0) ? COLOR_WHITE : COLOR_AMBER;
                } else if (ringR == 2) {
                    color = (i % 2 == 0) ? COLOR_ORANGE : COLOR_ORANGE_DEEP;
                } else {
                    color = (i % 2 == 0) ? COLOR_RED : COLOR_CRIMSON;
                }
                // A count of 1 with zero offset and speed puts one particle exactly on the
                // computed point.
                server.sendParticles(new DustParticleOptions(color, 1.5f),
                    px, ty, pz, 1, 0, 0, 0, 0);
            }
        }

        // A null player means no listener is excluded, so the attacker hears the sounds too.
        server.playSound(null, tx, ty, tz, SoundEvents.FIRECHARGE_USE,
            SoundSource.PLAYERS, 1.0f, 0.8f);
        server.playSound(null, tx, ty, tz, SoundEvents.GENERIC_EXPLODE,
            SoundSource.PLAYERS, 0.6f, 1.4f);
        server.playSound(null, tx, ty, tz, SoundEvents.PLAYER_ATTACK_CRIT,
            SoundSource.PLAYERS, 0.8f, 1.1f);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        // Provides the ServerLevel needed for sendParticles and getGameTime.
        if (!(player.level() instanceof ServerLevel server)) return;

        // Either hand counts, so an off-hand item also shows the emblem.
        boolean holding =
            player.getMainHandItem().getItem() instanceof CrimKitItem ||
            player.getOffhandItem().getItem() instanceof CrimKitItem;
        if (!holding) return;

        // Level game time drives both the interval gating below and each helper's rotation phase.
        long tick = server.getGameTime();
        double cx = player.getX();
        double cy = player.getY();
        double cz = player.getZ();

        // Most layers redraw every 2 ticks, the star and core every 3, the body glow every 4 and
        // the embers every 10.
        if (tick % 2 == 0) renderOuterRing(server, cx, cy, cz, tick);
        if (tick % 2 == 0) renderFlameTongues(server, cx, cy, cz, tick);
        if (tick % 2 == 0) renderGlowingRunes(server, cx, cy, cz, tick);
        if (tick % 3 == 0) renderFireStar(server, cx, cy, cz, tick);
        if (tick % 2 == 0) renderInnerRing(server, cx, cy, cz, tick);
        if (tick % 3 == 0) renderFireCore(server, cx, cy, cz, tick);
        if (tick % 10 == 0) renderEmberSparks(server, cx, cy, cz, tick);
        if (tick % 4 == 0) renderBodyGlow(server, cx, cy, cz, tick);
    }

    /**
     * Eighty-eight dust points on a 5.5-block circle at foot level, turning 0.02 radians per tick
     * in the positive direction.
     */
    private static void renderOuterRing(ServerLevel server, double cx, double cy, double cz, long tick) {
        int points = 88;
        double phase = tick * 0.02;
        for (int i = 0; i < points; i++) {
            double angle = 2.0 * Math.PI * i / points + phase;
            double x = cx + Math.cos(angle) * OUTER_R;
            double z = cz + Math.sin(angle) * OUTER_R;

            int color;
            // Every 11th point is white (8 of the 88, e.g. i = 44). The others go by i % 4: 0 is
            // cream, 1 is orange, and 2 and 3 are dark red, e.g. i = 5 is orange.
            if (i % 11 == 0) color = COLOR_WHITE;
            else if (i % 4 == 0) color = COLOR_CREAM;
            else if (i % 4 == 1) color = COLOR_ORANGE;
            else color = COLOR_RED_DEEP;

            server.sendParticles(new DustParticleOptions(color, 1.2f),
                x, cy + 0.05, z, 1, 0, 0, 0, 0);
        }
    }

    /**
     * Twelve short streaks around the 4.5-block radius, turning opposite to the outer ring at
     * 0.025 radians per tick.
     */
    private static void renderFlameTongues(ServerLevel server, double cx, double cy, double cz, long tick) {
        int tongues = 12;
        double phase = -tick * 0.025;
        for (int i = 0; i < tongues; i++) {
            double angle = 2.0 * Math.PI * i / tongues + phase;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);

            int points = 6;
            for (int j = 0; j < points; j++) {
                double t = (double) j / points;
                // For j = 0 to 5, t runs 0 to 0.833, so each streak moves inward to about 4.17
                // blocks and rises to about 0.34 blocks.
                double r = FLAME_R - t * 0.4;
                double x = cx + cos * r;
                double z = cz + sin * r;
                double y = cy + 0.05 + t * 0.35;

                int color;
                // By position along the streak, j 0 and 1 are white, j 2 and 3 are light fire, j 4
                // is amber and j 5 is orange.
                if (t < 0.3) color = COLOR_WHITE;
                else if (t < 0.55) color = COLOR_FIRE_LIGHT;
                else if (t < 0.75) color = COLOR_AMBER;
                else if (t < 0.9) color = COLOR_ORANGE;
                else color = COLOR_RED;

                float scale = (float) (1.3 - t * 0.4);
                server.sendParticles(new DustParticleOptions(color, Math.max(0.7f, scale)),
                    x, y, z, 1, 0, 0, 0, 0);
            }

            // Indices 0, 3, 6 and 9 also get a vanilla flame at the streak's base, four per call.
            if (i % 3 == 0) {
                server.sendParticles(ParticleTypes.FLAME,
                    cx + cos * FLAME_R, cy + 0.2, cz + sin * FLAME_R,
                    1, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Twenty-four short radial dashes near 3.5 blocks, turning at 0.03 radians per tick.
     */
    private static void renderGlowingRunes(ServerLevel server, double cx, double cy, double cz, long tick) {
        int runes = 24;
        double phase = tick * 0.03;
        for (int i = 0; i < runes; i++) {
            double angle = 2.0 * Math.PI * i / runes + phase;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);

            // Dash lengths cycle 3, 4 and 5 points by index, 96 points per call; the dashes start
            // at 3.35 blocks and step out by 0.09.
            int points = 3 + (i % 3);
            for (int j = 0; j < points; j++) {
                double r = RUNES_R - 0.15 + j * 0.09;
                double x = cx + cos * r;
                double z = cz + sin * r;

                int color;
                // The i % 5 test comes first, so i = 15 is white rather than light fire.
                if (i % 5 == 0) color = COLOR_WHITE;
                else if (i % 3 == 0) color = COLOR_FIRE_LIGHT;
                else if (i % 3 == 1) color = COLOR_ORANGE;
                else color = COLOR_RED;

                server.sendParticles(new DustParticleOptions(color, 1.1f),
                    x, cy + 0.06, z, 1, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Eight long rays reaching 2.5 blocks, plus eight shorter rays between them, all turning at
     * -0.02 radians per tick.
     */
    private static void renderFireStar(ServerLevel server, double cx, double cy, double cz, long tick) {
        int rays = 8;
        double phase = -tick * 0.02;

        for (int i = 0; i < rays; i++) {
            double angle = 2.0 * Math.PI * i / rays + phase;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);

            int points = 12;
            // Starting j at 1 leaves the centre empty: the first point is at 2.5 / 12, about 0.21
            // blocks.
            for (int j = 1; j <= points; j++) {
                double t = (double) j / points;
                double r = t * STAR_R;
                double x = cx + cos * r;
                double z = cz + sin * r;

                int color;
                // Colors shade outward: j 1 to 3 red, 4 to 7 orange, 8 to 10 light fire, 11 and 12
                // white.
                if (t > 0.85) color = COLOR_WHITE;
                else if (t > 0.6) color = COLOR_FIRE_LIGHT;
                else if (t > 0.3) color = COLOR_ORANGE;
                else color = COLOR_RED;

                server.sendParticles(new DustParticleOptions(color, 1.2f),
                    x, cy + 0.06, z, 1, 0, 0, 0, 0);
            }
        }

        for (int i = 0; i < rays; i++) {
            // Adding PI / rays (22.5 degrees) places each short ray halfway between two long ones;
            // it reaches 0.7 × 2.5 = 1.75 blocks.
            double angle = 2.0 * Math.PI * i / rays + phase + Math.PI / rays;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);

            int points = 8;
            for (int j = 1; j <= points; j++) {
                double t = (double) j / points;
                double r = t * STAR_R * 0.7;
                double x = cx + cos * r;
                double z = cz + sin * r;

                int color = (i % 2 == 0) ? COLOR_ORANGE_DEEP : COLOR_CRIMSON;
                server.sendParticles(new DustParticleOptions(color, 1.0f),
                    x, cy + 0.06, z, 1, 0, 0, 0, 0);
            }
        }
    }

    /**
     * A 28-point ring at 1.5 blocks, turning at -0.06 radians per tick, three times the outer
     * ring's speed, with two alternating colors.
     */
    private static void renderInnerRing(ServerLevel server, double cx, double cy, double cz, long tick) {
        int points = 28;
        double phase = -tick * 0.06;
        for (int i = 0; i < points; i++) {
            double angle = 2.0 * Math.PI * i / points + phase;
            double x = cx + Math.cos(angle) * INNER_R;
            double z = cz + Math.sin(angle) * INNER_R;

            int color = (i % 2 == 0) ? COLOR_ORANGE : COLOR_FIRE_LIGHT;
            server.sendParticles(new DustParticleOptions(color, 1.2f),
                x, cy + 0.07, z, 1, 0, 0, 0, 0);
        }
    }

    /**
     * A small 16-point ring that spins and pulses around the feet, with a small flame at its
     * centre.
     */
    private static void renderFireCore(ServerLevel server, double cx, double cy, double cz, long tick) {
        int points = 16;
        double phase = tick * 0.15;
        // The radius swings by 10 percent, so 0.5 becomes 0.45 to 0.55; it shares the 0.15 rate
        // with the spin phase.
        double pulse = 1.0 + Math.sin(tick * 0.15) * 0.1;

        for (int i = 0; i < points; i++) {
            double angle = 2.0 * Math.PI * i / points + phase;
            double r = CORE_R * pulse;
            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;

            int color;
            int m = i % 4;
            if (m == 0) color = COLOR_WHITE;
            else if (m == 1) color = COLOR_FIRE_LIGHT;
            else if (m == 2) color = COLOR_ORANGE;
            else color = COLOR_RED;

            server.sendParticles(new DustParticleOptions(color, 1.4f),
                x, cy + 0.09, z, 1, 0, 0, 0, 0);
        }

        server.sendParticles(ParticleTypes.SMALL_FLAME, cx, cy + 0.10, cz, 1, 0.1, 0.02, 0.1, 0.005);

        // This helper runs only on ticks divisible by 3, so this test adds a larger flame on every
        // fourth call.
        if (tick % 12 == 0) {
            server.sendParticles(ParticleTypes.FLAME, cx, cy + 0.10, cz, 1, 0.15, 0.02, 0.15, 0.005);
        }
    }

    /**
     * Six dust points scattered at random inside the outer radius; the tick argument does not
     * affect placement.
     */
    private static void renderEmberSparks(ServerLevel server, double cx, double cy, double cz, long tick) {
        int count = 6;
        for (int i = 0; i < count; i++) {
            double angle = Math.random() * Math.PI * 2;
            // Drawing the radius uniformly, not the area, packs sparks more densely toward the
            // centre.
            double r = Math.random() * OUTER_R;
            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;

            // Math.random is below 1, so pick is 0 to 3 and each color is equally likely.
            int pick = (int) (Math.random() * 4);
            int color;
            if (pick == 0) color = COLOR_WHITE;
            else if (pick == 1) color = COLOR_FIRE_LIGHT;
            else if (pick == 2) color = COLOR_ORANGE;
            else color = COLOR_RED;

            server.sendParticles(new DustParticleOptions(color, 1.0f),
                x, cy + 0.06, z, 1, 0, 0, 0, 0);
        }
    }

    /**
     * Four points a quarter turn apart, 1.1 blocks out and 0.9 blocks above the feet, turning at
     * 0.08 radians per tick.
     */
    private static void renderBodyGlow(ServerLevel server, double cx, double cy, double cz, long tick) {
        int points = 4;
        double radius = 1.1;

        for (int i = 0; i < points; i++) {
            double angle = 2.0 * Math.PI * i / points + tick * 0.08;
            double x = cx + Math.cos(angle) * radius;
            double z = cz + Math.sin(angle) * radius;

            // With four points, m equals i, so each point keeps its own color as it turns.
            int m = i % 4;
            int color;
            if (m == 0) color = COLOR_WHITE;
            else if (m == 1) color = COLOR_FIRE_LIGHT;
            else if (m == 2) color = COLOR_ORANGE;
            else color = COLOR_RED;

            server.sendParticles(new DustParticleOptions(color, 1.1f),
                x, cy + 0.9, z, 1, 0, 0, 0, 0);
        }
    }
}

/*
 * Implements an axe that adds extra effects when it hits, and draws a rotating particle pattern
 * under the player while it is held. On a server-side hit, hurtEnemy sets the target on fire,
 * makes it glow, clears its damage cooldown and deals bonus magic damage. It then deals half of
 * that to other living entities in a box around the attacker, and plays particles and sounds.
 * Separately, onPlayerTick runs after every player tick on the server and, if either hand holds
 * this item, calls the render helpers on staggered tick intervals. The helpers share only the
 * color and radius constants, and they use the level's game time as a rotation phase.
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
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class KitsuneM1Item extends AxeItem {

    /**
     * The arguments are, in order: blocks this tool cannot drop, durability 99999, mining speed
     * 4.0, attack damage bonus 0, enchantment value 2, and the item tag accepted for repairs.
     */
    private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(
            BlockTags.INCORRECT_FOR_STONE_TOOL, 99999, 4.0F, 0.0F, 2,
            TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:kitsune_m_1_repair_items"))
    );

    private static final int FIRE_SECONDS = 4;
    /**
     * Glowing duration in ticks for the main target (60 ticks is 3 seconds at 20 ticks per
     * second); nearby entities get a fixed 40 instead.
     */
    private static final int GLOW_DURATION = 60;
    /**
     * Extra magic damage on the struck target; every other entity caught in the area takes half of
     * it, 4.0.
     */
    private static final float BONUS_DAMAGE = 8.0F;
    /**
     * Added on each side of the attacker's position, so the search box is a 9 by 9 by 9 cube; its
     * corners reach farther than 4.5 blocks.
     */
    private static final double HIT_RADIUS = 4.5;

    // ===================== Couleurs BLOX FRUITS (hex) =====================
    private static final int COLOR_DEEP_BLUE   = 0x0A1A4D;
    private static final int COLOR_BLUE_DARK   = 0x1A2D8A;
    private static final int COLOR_BLUE        = 0x3A6FE8;
    private static final int COLOR_BLUE_LIGHT  = 0x88AAFF;

    // Kitsune = bleu → cyan mystique
    private static final int COLOR_CYAN_FOX    = 0x66DDFF;

    private static final int COLOR_RED_DEEP    = 0x8B0000;
    private static final int COLOR_RED         = 0xE63946;
    private static final int COLOR_RED_LIGHT   = 0xFF6B7A;
    private static final int COLOR_WHITE       = 0xFFFFFF;

    // ===================== Rayons du cercle de transformation =====================
    private static final double CIRCLE_OUTER_R  = 5.0;
    private static final double CIRCLE_RUNES_R  = 4.3;
    /**
     * The main star rays run out to this radius; the offset rays stop at 0.75 of it, 2.625.
     */
    private static final double CIRCLE_STAR_R   = 3.5;
    private static final double CIRCLE_MID_R    = 2.5;
    private static final double CIRCLE_INNER_R  = 1.3;
    private static final double CIRCLE_CORE_R   = 0.5;

    public KitsuneM1Item(Item.Properties properties) {
        // 764 and 59 are passed as the axe's attack damage and attack speed values, alongside the
        // shared material.
        super(TOOL_MATERIAL, 764.0F, 59.0F, properties);
    }

    /**
     * Always returning true gives every stack the enchantment glint, whether or not it is
     * enchanted.
     */
    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    // ===================== Hit =====================

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // All effects run only on the server; on the client the method returns at once, and the
        // bound ServerLevel supplies damage sources, particles and sounds.
        if (!(attacker.level() instanceof ServerLevel server)) return;

        double tx = target.getX();
        // Centers the effects at the middle of the target's bounding box rather than at its feet.
        double ty = target.getY() + target.getBbHeight() * 0.5;
        double tz = target.getZ();

        target.igniteForSeconds(FIRE_SECONDS);
        target.addEffect(new MobEffectInstance(MobEffects.GLOWING, GLOW_DURATION, 0));
        // Clearing the invulnerability ticks lets the next hurt call apply right away instead of
        // falling inside the cooldown started by the weapon's own hit.
        target.invulnerableTime = 0;
        target.hurt(server.damageSources().magic(), BONUS_DAMAGE);

        // The box is centered on the attacker, not on the target. The filter excludes the
        // attacker, the main target already handled above, and dead entities.
        List<LivingEntity> nearby = server.getEntitiesOfClass(LivingEntity.class,
                new AABB(attacker.position(), attacker.position()).inflate(HIT_RADIUS),
                e -> e != attacker && e != target && e.isAlive()
        );
        // Each extra victim takes 4.0 magic damage and glows for 40 ticks; its invulnerability
        // ticks are left as they are.
        for (LivingEntity victim : nearby) {
            victim.igniteForSeconds(FIRE_SECONDS);
            victim.hurt(server.damageSources().magic(), BONUS_DAMAGE * 0.5F);
            victim.addEffect(new MobEffectInstance(MobEffects.GLOWING, 40, 0));
        }

        // For each sendParticles call, the arguments after the position are the count, the random
        // spread on x, y and z, and the speed; DustParticleOptions takes a color and a scale.
        server.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.0F), tx, ty, tz, 15, 0.4, 0.4, 0.4, 0.05);
        server.sendParticles(new DustParticleOptions(COLOR_BLUE, 1.9F), tx, ty, tz, 20, 0.5, 0.5, 0.5, 0.05);
        server.sendParticles(new DustParticleOptions(COLOR_RED, 1.9F), tx, ty, tz, 20, 0.5, 0.5, 0.5, 0.05);
        server.sendParticles(new DustParticleOptions(COLOR_BLUE_DARK, 1.6F), tx, ty, tz, 12, 0.6, 0.6, 0.6, 0.04);
        server.sendParticles(new DustParticleOptions(COLOR_RED_DEEP, 1.6F), tx, ty, tz, 12, 0.6, 0.6, 0.6, 0.04);
        server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, tx, ty, tz, 20, 0.5, 0.6, 0.5, 0.05);
        server.sendParticles(ParticleTypes.FLAME, tx, ty, tz, 15, 0.5, 0.6, 0.5, 0.03);
        server.sendParticles(ParticleTypes.END_ROD, tx, ty, tz, 10, 0.4, 0.6, 0.4, 0.02);

        // Draws two flat rings at the target's mid-height: ringR 1 gives 24 points at radius 0.9,
        // and ringR 2 gives 32 points at radius 1.8, alternating blue and red.
        for (int ringR = 1; ringR <= 2; ringR++) {
            int points = 16 + ringR * 8;
            for (int i = 0; i < points; i++) {
                double angle = 2 * Math.PI * i / points;
                double px = tx + Math.cos(angle) * ringR * 0.9;
                double pz = tz + Math.sin(angle) * ringR * 0.9;
                int color = (i % 2 == 0) ? COLOR_BLUE : COLOR_RED;
                server.sendParticles(new DustParticleOptions(color, 1.5F),
                        px, ty, pz, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }

        // Passing null as the player sends each sound to all nearby listeners, including the
        // attacker.
        server.playSound(null, tx, ty, tz, SoundEvents.ILLUSIONER_MIRROR_MOVE, SoundSource.PLAYERS, 1.0F, 1.2F);
        server.playSound(null, tx, ty, tz, SoundEvents.SOUL_ESCAPE.value(), SoundSource.PLAYERS, 0.8F, 1.4F);
        server.playSound(null, tx, ty, tz, SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.8F, 1.1F);
    }

    // ===================== Cercle de transformation (tick permanent sous les pieds) =====================

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // The ServerLevel pattern check after the client check also binds the typed level used
        // below.
        if (player.level().isClientSide()) return;
        if (!(player.level() instanceof ServerLevel server)) return;

        // N'affiche que si le joueur tient la Kitsune M1
        boolean holding = player.getMainHandItem().getItem() instanceof KitsuneM1Item
                || player.getOffhandItem().getItem() instanceof KitsuneM1Item;
        // Either hand counts, so holding the item in the offhand also draws the circle.
        if (!holding) return;

        // Game time is shared by the whole level, so every holder's circle turns in step. The
        // modulo tests pick the layers for each tick: tick 12 is divisible by 2, 3 and 4 and draws
        // all six, tick 9 draws only the star, and odd ticks not divisible by 3 draw nothing.
        long tick = server.getGameTime();
        double cx = player.getX();
        double cy = player.getY();
        double cz = player.getZ();

        if (tick % 2 == 0) renderOuterCircle(server, cx, cy, cz, tick);
        if (tick % 2 == 0) renderRuneRing(server, cx, cy, cz, tick);
        if (tick % 3 == 0) renderStar(server, cx, cy, cz, tick);
        if (tick % 2 == 0) renderInnerCircles(server, cx, cy, cz, tick);
        if (tick % 4 == 0) renderCenterCore(server, cx, cy, cz, tick);
        if (tick % 4 == 0) renderBodyGlow(server, cx, cy, cz, tick);
    }

    /**
     * Emits 72 points, one every 5 degrees, at radius 5.0, turning by 0.02 radians per tick.
     * Indices divisible by 9 are white (8 points), other multiples of 3 are light blue (16 points)
     * and the remaining 48 are blue.
     */
    private static void renderOuterCircle(ServerLevel server, double cx, double cy, double cz, long tick) {
        int points = 72;
        double phase = tick * 0.02;

        for (int i = 0; i < points; i++) {
            double angle = 2 * Math.PI * i / points + phase;
            double x = cx + Math.cos(angle) * CIRCLE_OUTER_R;
            double z = cz + Math.sin(angle) * CIRCLE_OUTER_R;

            int color;
            if (i % 9 == 0) color = COLOR_WHITE;
            else if (i % 3 == 0) color = COLOR_BLUE_LIGHT;
            else color = COLOR_BLUE;
            // The 0.05 lift keeps the ring just above the block surface under the player.
            server.sendParticles(new DustParticleOptions(color, 1.2F), x, cy + 0.05, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    private static void renderRuneRing(ServerLevel server, double cx, double cy, double cz, long tick) {
        int runes = 24;
        // The negative phase turns the rune ring opposite to the outer circle.
        double phase = -tick * 0.025;

        for (int i = 0; i < runes; i++) {
            double angle = 2 * Math.PI * i / runes + phase;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            // Each rune is a short radial dash of 3, 4 or 5 points, cycling with i, starting at
            // radius 4.15 and stepping 0.1 outward, so the longest dash reaches 4.55.
            int points = 3 + (i % 3);
            for (int j = 0; j < points; j++) {
                double r = CIRCLE_RUNES_R - 0.15 + j * 0.1;
                double x = cx + cos * r;
                double z = cz + sin * r;
                // Every fourth rune (6 of the 24) is light red, and the rest are light blue.
                int color = (i % 4 == 0) ? COLOR_RED_LIGHT : COLOR_BLUE_LIGHT;
                server.sendParticles(new DustParticleOptions(color, 1.1F), x, cy + 0.05, z, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }

    /**
     * Draws 8 long rays and 8 shorter rays between them, all turning slowly with game time.
     */
    private static void renderStar(ServerLevel server, double cx, double cy, double cz, long tick) {
        int rays = 8;
        double phase = tick * 0.015;

        for (int i = 0; i < rays; i++) {
            double angle = 2 * Math.PI * i / rays + phase;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            int points = 14;
            // j starts at 1, so no point falls on the center; the 14 points run from 0.25 to 3.5
            // blocks out.
            for (int j = 1; j <= points; j++) {
                double t = j / (double) points;
                double r = t * CIRCLE_STAR_R;
                double x = cx + cos * r;
                double z = cz + sin * r;
                // With 14 points, j 12 to 14 (t above 0.8) are white, j 8 to 11 are light blue
                // (7/14 is exactly 0.5 and not above it), and j 1 to 7 are blue.
                int color = (t > 0.8) ? COLOR_WHITE : (t > 0.5) ? COLOR_BLUE_LIGHT : COLOR_BLUE;  // Bleu pour le dégradé
                server.sendParticles(new DustParticleOptions(color, 1.2F), x, cy + 0.06, z, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }

        for (int i = 0; i < rays; i++) {
            // Adding PI/8 places each short ray halfway between two long rays; its 10 points reach
            // 2.625 and alternate red and dark blue from ray to ray.
            double angle = 2 * Math.PI * i / rays + phase + Math.PI / rays;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            int points = 10;
            for (int j = 1; j <= points; j++) {
                double t = j / (double) points;
                double r = t * CIRCLE_STAR_R * 0.75;
                double x = cx + cos * r;
                double z = cz + sin * r;
                int color = (i % 2 == 0) ? COLOR_RED : COLOR_BLUE_DARK;
                server.sendParticles(new DustParticleOptions(color, 1.0F), x, cy + 0.06, z, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }

    private static void renderInnerCircles(ServerLevel server, double cx, double cy, double cz, long tick) {
        // Cercle intermédiaire
        int points1 = 40;
        // The middle circle has 40 points at radius 2.5 and turns at 0.03 radians per tick; every
        // fifth point (8 in all) is red.
        double phase1 = tick * 0.03;
        for (int i = 0; i < points1; i++) {
            double angle = 2 * Math.PI * i / points1 + phase1;
            double x = cx + Math.cos(angle) * CIRCLE_MID_R;
            double z = cz + Math.sin(angle) * CIRCLE_MID_R;
            int color = (i % 5 == 0) ? COLOR_RED : COLOR_BLUE_LIGHT;
            server.sendParticles(new DustParticleOptions(color, 1.15F), x, cy + 0.05, z, 1, 0.0, 0.0, 0.0, 0.0);
        }

        // Cercle interne
        int points2 = 24;
        // The inner circle has 24 points at radius 1.3 and turns the opposite way, faster, at 0.05
        // radians per tick.
        double phase2 = -tick * 0.05;
        for (int i = 0; i < points2; i++) {
            double angle = 2 * Math.PI * i / points2 + phase2;
            double x = cx + Math.cos(angle) * CIRCLE_INNER_R;
            double z = cz + Math.sin(angle) * CIRCLE_INNER_R;
            int color = (i % 2 == 0) ? COLOR_BLUE : COLOR_RED;
            server.sendParticles(new DustParticleOptions(color, 1.2F), x, cy + 0.06, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    private static void renderCenterCore(ServerLevel server, double cx, double cy, double cz, long tick) {
        int points = 12;
        double phase = tick * 0.1;
        // The pulse swings between 0.85 and 1.15, so the core ring's radius breathes between 0.425
        // and 0.575 blocks.
        double pulse = 1.0 + Math.sin(tick * 0.15) * 0.15;

        for (int i = 0; i < points; i++) {
            double angle = 2 * Math.PI * i / points + phase;
            double r = CIRCLE_CORE_R * pulse;
            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;
            server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.4F), x, cy + 0.08, z, 1, 0.0, 0.0, 0.0, 0.0);
        }

        // Two cyan particles go at the exact center with a small random spread and a slight speed,
        // unlike the fixed ring points.
        server.sendParticles(new DustParticleOptions(COLOR_CYAN_FOX, 1.2F),
                cx, cy + 0.1, cz, 2, 0.1, 0.05, 0.1, 0.005);
    }

    /**
     * Places 4 points on a ring of radius 1.1 at about chest height (0.9 above the feet),
     * alternating light blue and light red. This helper only runs every fourth tick, so the ring
     * jumps 0.32 radians between draws.
     */
    private static void renderBodyGlow(ServerLevel server, double cx, double cy, double cz, long tick) {
        int points = 4;
        double radius = 1.1;

        for (int i = 0; i < points; i++) {
            double angle = 2 * Math.PI * i / points + tick * 0.08;
            double x = cx + Math.cos(angle) * radius;
            double z = cz + Math.sin(angle) * radius;
            int color = (i % 2 == 0) ? COLOR_BLUE_LIGHT : COLOR_RED_LIGHT;
            server.sendParticles(new DustParticleOptions(color, 1.1F), x, cy + 0.9, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }
}

/*
 * Implements a glinting melee weapon that adds magic damage, slowness and weakness on every hit.
 * It also draws a server-side particle field around any player holding it in either hand. Hits
 * pass through hurtEnemy. The field comes from a static player-tick handler that reads world game
 * time and calls the floor, vein, tendril and soul renderers on multiples of 3, 5, 4 and 6, plus
 * an aura every tick. Renderers keep no state, since every position derives from the player's
 * coordinates and the tick.
 */
package net.mcreator.bloxfruits.item;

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
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class ShadowSwordItem extends Item {

    // ── 暗影领域配置 ──────────────────────────────────────
    private static final double SHADOW_RADIUS = 10.0;  // 暗影领域半径
    private static final int FLOOR_STEP = 1;           // 地面粒子步长

    // 暗影配色
    private static final int COLOR_SHADOW_BLACK  = 0x0A0A12;
    private static final int COLOR_SHADOW_DEEP   = 0x1A0B2E;
    private static final int COLOR_SHADOW_PURPLE = 0x6B21A8;
    private static final int COLOR_SHADOW_GLOW   = 0xB388FF;

    // ── 战斗配置 ──────────────────────────────────────────
    private static final int   HIT_SLOW_DURATION  = 60;
    /**
     * Amplifiers are zero-based, so 2 applies Slowness III.
     */
    private static final int   HIT_SLOW_AMPLIFIER = 2;
    private static final float HIT_BONUS_DAMAGE   = 4.0f;

    /**
     * Modifiers add to the player's base values: attack damage 1 + 31 = 32, and attack speed 4 −
     * 2.4 = 1.6 swings per second. Both apply only in the main hand.
     */
    public ShadowSwordItem(Item.Properties properties) {
        super(properties.attributes(ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 31, AttributeModifier.Operation.ADD_VALUE),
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

    // ── 攻击命中 ──────────────────────────────────────────

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Bonus damage and broadcast particles need a ServerLevel; otherwise the method does
        // nothing.
        if (!(attacker.level() instanceof ServerLevel server)) return;

        double tx = target.getX();
        // Effects center on the middle of the hitbox, e.g. feet at y 64 with height 1.8 gives
        // 64.9.
        double ty = target.getY() + target.getBbHeight() * 0.5;
        double tz = target.getZ();

        // Clears the hurt cooldown left by the sword's own hit, so the 4 bonus magic damage is not
        // absorbed by the invulnerability window.
        target.invulnerableTime = 0;
        target.hurt(server.damageSources().magic(), HIT_BONUS_DAMAGE);
        target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, HIT_SLOW_DURATION, HIT_SLOW_AMPLIFIER));
        target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, HIT_SLOW_DURATION, 1));

        // After the position, the arguments are count, x/y/z spread and speed. The dust layers
        // shrink in count and spread from black to glow, keeping the bright core inside the dark
        // cloud.
        server.sendParticles(new DustParticleOptions(COLOR_SHADOW_BLACK, 1.8f), tx, ty, tz, 40, 0.5, 0.6, 0.5, 0.03);
        server.sendParticles(new DustParticleOptions(COLOR_SHADOW_PURPLE, 1.4f), tx, ty, tz, 25, 0.4, 0.5, 0.4, 0.02);
        server.sendParticles(new DustParticleOptions(COLOR_SHADOW_GLOW, 1.1f), tx, ty, tz, 12, 0.3, 0.3, 0.3, 0.01);
        server.sendParticles(ParticleTypes.SWEEP_ATTACK, tx, ty, tz, 2, 0.3, 0.3, 0.3, 0.0);
        server.sendParticles(ParticleTypes.SOUL, tx, ty, tz, 6, 0.3, 0.4, 0.3, 0.05);
        server.sendParticles(ParticleTypes.SCULK_SOUL, tx, ty, tz, 4, 0.3, 0.3, 0.3, 0.03);

        // A null player sends the sound to everyone nearby, the attacker included.
        server.playSound(null, target.blockPosition(), SoundEvents.SCULK_SHRIEKER_SHRIEK,
                SoundSource.PLAYERS, 0.5f, 1.6f);
        server.playSound(null, target.blockPosition(), SoundEvents.PLAYER_ATTACK_CRIT,
                SoundSource.PLAYERS, 0.9f, 0.7f);
    }

    // ── 持握时的暗影领域（主手或副手） ──────────────────────

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // The Post tick fires on both sides. These checks keep rendering on the server, which
        // broadcasts the particles to clients.
        if (player.level().isClientSide()) return;
        if (!(player.level() instanceof ServerLevel server)) return;

        // Either hand counts, and instanceof also matches subclasses.
        boolean holding = player.getMainHandItem().getItem() instanceof ShadowSwordItem
                || player.getOffhandItem().getItem() instanceof ShadowSwordItem;
        if (!holding) return;

        // World game time, not a per-player counter, keeps all holders in phase. At tick 60, a
        // multiple of 3, 4, 5 and 6, every layer draws at once.
        long tick = server.getGameTime();
        double cx = player.getX();
        double cy = player.getY();
        double cz = player.getZ();

        // 地面暗影（每 3 tick）
        if (tick % 3 == 0) renderShadowFloor(server, cx, cy, cz, tick);
        // 暗影地脉（每 5 tick）
        if (tick % 5 == 0) renderFloorVeins(server, cx, cy, cz, tick);
        // 外围暗触须（每 4 tick）
        if (tick % 4 == 0) renderTendrils(server, cx, cy, cz, tick);
        // 飘荡灵魂（每 6 tick）
        if (tick % 6 == 0) renderFloatingSouls(server, cx, cy, cz, tick);
        // 玩家身侧暗影伴生（每 tick）
        renderAura(server, cx, cy, cz, tick);
    }

    // 地面暗影：在领域半径内按网格铺出暗影点阵，外缘留白
    private static void renderShadowFloor(ServerLevel server, double cx, double cy, double cz, long tick) {
        // Integer offsets from −10 to 10 on each axis give 441 grid cells centered on the player.
        int r = (int) Math.ceil(SHADOW_RADIUS);
        double phase = tick * 0.02;

        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                double dist = Math.sqrt(dx * dx + dz * dz);
                // Skips cells outside the circle. Falloff runs from 1 at the center to 0 at the
                // rim, so values below 0.15 also drop everything beyond 8.5 blocks.
                if (dist > SHADOW_RADIUS) continue;
                // 最外 15% 半径内的区域直接留白不画
                double falloff = 1.0 - dist / SHADOW_RADIUS;
                if (falloff < 0.15) continue;

                // The phase advances 0.02 radians per tick and, with a per-offset shift, sways
                // each point by up to 0.2 blocks.
                double x = cx + dx + Math.sin(phase + dx * 0.3) * 0.2;
                double z = cz + dz + Math.cos(phase + dz * 0.3) * 0.2;
                // Sits just above the player's feet height, not on the terrain. Tiers follow:
                // falloff above 0.6 is within 4 blocks, and above 0.35 is within 6.5. For example,
                // offset (3, 4) has distance 5 and falloff 0.5, so it lands in the middle tier.
                double y = cy + 0.05;

                // 按距离分三档
                if (falloff > 0.6) {
                    // 内环：黑色点 + 偶发深紫丝线
                    server.sendParticles(new DustParticleOptions(COLOR_SHADOW_BLACK, 1.6f),
                            x, y, z, 2, 0.05, 0.02, 0.05, 0.0);
                    // Java's remainder keeps the sign, but −3 % 3 is still 0, so the every-third
                    // accent also holds for negative offsets.
                    if ((dx + dz) % 3 == 0) {
                        server.sendParticles(new DustParticleOptions(COLOR_SHADOW_DEEP, 1.2f),
                                x, y + 0.05, z, 1, 0.02, 0.0, 0.02, 0.0);
                    }
                } else if (falloff > 0.35) {
                    // 中环：单个黑色点 + 较多深色丝线
                    server.sendParticles(new DustParticleOptions(COLOR_SHADOW_BLACK, 1.4f),
                            x, y, z, 1, 0.05, 0.02, 0.05, 0.0);
                    // The middle tier accents every second offset sum, so it is denser than the
                    // inner tier.
                    if ((dx + dz) % 2 == 0) {
                        server.sendParticles(new DustParticleOptions(COLOR_SHADOW_DEEP, 1.0f),
                                x, y + 0.05, z, 1, 0.02, 0.0, 0.02, 0.0);
                    }
                } else {
                    // 边缘：只放一点更分散的暗影
                    server.sendParticles(new DustParticleOptions(COLOR_SHADOW_BLACK, 1.2f),
                            x, y, z, 1, 0.08, 0.02, 0.08, 0.0);
                }
            }
        }
    }

    // 暗影地脉：从玩家向四周发散几条旋转的地面裂纹
    private static void renderFloorVeins(ServerLevel server, double cx, double cy, double cz, long tick) {
        // Five arms 72 degrees apart, with the whole pattern turning 0.03 radians per tick.
        int veins = 5;
        for (int v = 0; v < veins; v++) {
            double baseAngle = (Math.PI * 2.0 * v / veins) + tick * 0.03;
            // 沿径向一段段铺开
            for (double d = 1.0; d <= SHADOW_RADIUS; d += 0.6) {
                // Adds 0.15 radians per block of distance, bending each arm into a spiral that has
                // turned 1.5 radians by 10 blocks.
                double angle = baseAngle + d * 0.15;  // 轻微扭曲
                double x = cx + Math.cos(angle) * d;
                double z = cz + Math.sin(angle) * d;
                // Points beyond 7 blocks turn purple. Scale falls from 1.4 toward 0.9 at 10
                // blocks, e.g. 1.2 at d = 4.
                int color = (d > SHADOW_RADIUS * 0.7) ? COLOR_SHADOW_PURPLE : COLOR_SHADOW_GLOW;
                float scale = (float) (1.4 - (d / SHADOW_RADIUS) * 0.5);
                // With count 1 and zero spread, each particle lands exactly on the computed point.
                server.sendParticles(new DustParticleOptions(color, scale),
                        x, cy + 0.08, z, 1, 0, 0, 0, 0);
            }
        }
    }

    // 外围暗触须：垂直向上伸展的暗影触须，顶端点亮
    private static void renderTendrils(ServerLevel server, double cx, double cy, double cz, long tick) {
        // Twelve tendrils 30 degrees apart ring the field's edge, each swaying up to 0.2 radians.
        int tendrils = 12;
        for (int i = 0; i < tendrils; i++) {
            // 让每根触须的角度随时间轻微摆动
            double angle = (Math.PI * 2.0 * i / tendrils) + Math.sin(tick * 0.05 + i) * 0.2;
            // Height is 0.5 + (sin + 1) × 0.75, so it ranges from 0.5 to 2.0. The i × 1.3 term
            // keeps neighbors out of phase.
            double height = 0.5 + (Math.sin(tick * 0.1 + i * 1.3) + 1.0) * 0.75; // 0.5~2.0

            // 在不同高度画一段段触须粒子
            for (double h = 0.1; h < height; h += 0.25) {
                // The radius shrinks 0.15 per block of height, leaning a 2-block tendril 0.3
                // blocks inward.
                double x = cx + Math.cos(angle) * (SHADOW_RADIUS - h * 0.15);  // 略微向内收
                double z = cz + Math.sin(angle) * (SHADOW_RADIUS - h * 0.15);
                // The top 30% is purple. Scale 1.5 − 0.4h is floored at 0.8, which is reached once
                // h passes 1.75.
                int color = (h > height * 0.7) ? COLOR_SHADOW_PURPLE : COLOR_SHADOW_BLACK;
                float scale = (float) (1.5 - h * 0.4);
                server.sendParticles(new DustParticleOptions(color, Math.max(0.8f, scale)),
                        x, cy + h, z, 1, 0, 0, 0, 0);
            }
            // 顶端亮点
            double tipX = cx + Math.cos(angle) * (SHADOW_RADIUS - height * 0.15);
            double tipZ = cz + Math.sin(angle) * (SHADOW_RADIUS - height * 0.15);
            server.sendParticles(new DustParticleOptions(COLOR_SHADOW_GLOW, 1.2f),
                    tipX, cy + height, tipZ, 1, 0, 0, 0, 0);
        }
    }

    // 飘荡灵魂：在领域内悬浮漂游的暗影灵魂（每 6 tick 更新一次，缓慢移动）
    private static void renderFloatingSouls(ServerLevel server, double cx, double cy, double cz, long tick) {
        // Ten souls 36 degrees apart circle the player at 0.04 radians per tick.
        int count = 10;
        for (int i = 0; i < count; i++) {
            // 均匀分布的角度，半径分三档
            double angle = (Math.PI * 2.0 * i / count) + tick * 0.04;
            // i % 3 picks an orbit of 4, 6 or 8 blocks, e.g. soul 4 gives 0.6 × 10 = 6.
            double r = SHADOW_RADIUS * (0.4 + (i % 3) * 0.2);
            double x = cx + Math.cos(angle) * r;
            // Height climbs 0.08 per tick from 0.5 above the feet and wraps after 3.5 blocks, so
            // each soul rises and then reappears low. i × 1.7 staggers them.
            double z = cz + Math.sin(angle) * r;
            // 灵魂在不同高度缓慢上下漂游
            double y = cy + 0.5 + ((tick * 0.08) + i * 1.7) % 3.5;

            server.sendParticles(ParticleTypes.SOUL, x, y, z, 1, 0, 0, 0, 0.005);
            // Only even-indexed souls get the purple dust core.
            if (i % 2 == 0) {
                server.sendParticles(new DustParticleOptions(COLOR_SHADOW_PURPLE, 1.0f),
                        x, y, z, 1, 0, 0, 0, 0);
            }
        }
    }

    // 玩家身侧暗影伴生：在玩家身边环绕几粒暗影光斑
    private static void renderAura(ServerLevel server, double cx, double cy, double cz, long tick) {
        // 三粒环绕光斑
        for (int o = 0; o < 3; o++) {
            // Three orbs 120 degrees apart. At 0.2 radians per tick, one lap takes about 31 ticks.
            double phase = tick * 0.2 + o * (Math.PI * 2.0 / 3.0);
            // Radii of 0.75, 0.9 and 1.05 blocks keep the orbs from overlapping.
            double radius = 0.75 + o * 0.15;
            double x = cx + Math.cos(phase) * radius;
            double z = cz + Math.sin(phase) * radius;
            // Bobs ±0.3 blocks around one block above the feet.
            double y = cy + 1.0 + Math.sin(tick * 0.15 + o) * 0.3;
            server.sendParticles(new DustParticleOptions(COLOR_SHADOW_BLACK, 1.3f),
                    x, y, z, 1, 0, 0, 0, 0);
            server.sendParticles(new DustParticleOptions(COLOR_SHADOW_PURPLE, 0.9f),
                    x, y + 0.15, z, 1, 0, 0, 0, 0);
        }
        // 脚下暗影印记
        if (tick % 2 == 0) {
            // The feet glow draws only on even ticks, scattered 0.4 blocks sideways.
            server.sendParticles(new DustParticleOptions(COLOR_SHADOW_GLOW, 0.8f),
                    cx, cy + 0.1, cz, 2, 0.4, 0.05, 0.4, 0);
        }
    }
}

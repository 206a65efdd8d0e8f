/*
 * Defines a glinting melee weapon with a large damage bonus whose hits add magic damage, slow the
 * target and bystanders, and burst into blue and white particles. hurtEnemy handles each
 * successful hit on the server. The static onPlayerTick handler checks both hands every tick and
 * refreshes a hidden Resistance effect while the item is held. It then uses world game time to
 * choose which of three render helpers fire, so the held effects keep no state of their own.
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
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "bloxfruits")
public class DiamondSwItem extends Item {

    private static final int COLOR_DEEP_BLUE = 0x0A3D7A; // azul profundo
    private static final int COLOR_BLUE = 0x2A8CE8; // azul médio
    private static final int COLOR_BLUE_LIGHT = 0x66CCFF; // azul claro
    private static final int COLOR_CYAN = 0x88FFFF; // ciano brilhante
    private static final int COLOR_ICE = 0xAAEEFF; // gelo
    private static final int COLOR_WHITE = 0xFFFFFF; // branco diamante
    private static final int COLOR_PALE = 0xDDEEFF; // branco frio

    // ── Golpe ─────────────────────────────────────────────────────────────
    private static final float HIT_BONUS_DAMAGE = 4.0F;
    /**
     * Counted at 20 ticks per second; the target's effect uses amplifier 1, which is Slowness II.
     */
    private static final int SLOWNESS_DURATION = 60; // 3 segundos
    /**
     * Half the side of the cube searched around the attacker, so its corners reach farther than
     * 3.5 blocks.
     */
    private static final double HIT_RADIUS = 3.5;

    public DiamondSwItem(Item.Properties properties) {
        // Both modifiers use the base ids and add to the player's base values: 1 attack damage
        // plus 18 gives 19, and 4 attack speed minus 2.4 leaves 1.6 swings per second.
        super(properties.stacksTo(6).attributes(ItemAttributeModifiers.builder().add(Attributes.ATTACK_DAMAGE,
                new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 18, AttributeModifier.Operation.ADD_VALUE),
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

    // ── Golpe: dano mágico extra + lentidão no alvo por 3s e nos vizinhos +
    // partículas brancas/azuis no alvo + anel branco/azul ao redor
    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Everything below changes the world, sends particles or plays sounds, so it runs only on
        // the server level.
        if (!(attacker.level() instanceof ServerLevel server))
            return;

        double tx = target.getX();
        double ty = target.getY() + target.getBbHeight() * 0.5;
        double tz = target.getZ();

        // The main hit has just started the target's damage cooldown; clearing it lets the magic
        // bonus land in the same tick instead of being ignored.
        target.invulnerableTime = 0;
        target.hurt(server.damageSources().magic(), HIT_BONUS_DAMAGE);
        target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SLOWNESS_DURATION, 1));

        // Entidades próximas ao atacante (exceto ele e o alvo) ficam lentas por 1,5s
        List<LivingEntity> nearby = server.getEntitiesOfClass(LivingEntity.class,
                new AABB(attacker.position(), attacker.position()).inflate(HIT_RADIUS),
                e -> e != attacker && e != target && e.isAlive());
        for (LivingEntity victim : nearby) {
            victim.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 30, 0));
        }

        server.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.0f), tx, ty, tz, 12, 0.4, 0.4, 0.4, 0.04);
        server.sendParticles(new DustParticleOptions(COLOR_PALE, 1.7f), tx, ty, tz, 10, 0.4, 0.4, 0.4, 0.03);
        server.sendParticles(new DustParticleOptions(COLOR_CYAN, 1.8f), tx, ty, tz, 15, 0.5, 0.5, 0.5, 0.05);
        server.sendParticles(new DustParticleOptions(COLOR_BLUE_LIGHT, 1.7f), tx, ty, tz, 12, 0.5, 0.5, 0.5, 0.04);
        server.sendParticles(new DustParticleOptions(COLOR_BLUE, 1.5f), tx, ty, tz, 8, 0.5, 0.5, 0.5, 0.03);
        server.sendParticles(new DustParticleOptions(COLOR_DEEP_BLUE, 1.4f), tx, ty, tz, 6, 0.6, 0.6, 0.6, 0.03);
        server.sendParticles(ParticleTypes.CRIT, tx, ty, tz, 8, 0.3, 0.3, 0.3, 0.2);
        server.sendParticles(ParticleTypes.END_ROD, tx, ty, tz, 6, 0.4, 0.4, 0.4, 0.05);
        server.sendParticles(ParticleTypes.ENCHANT, tx, ty + 0.2, tz, 8, 0.4, 0.4, 0.4, 0.3);
        server.sendParticles(ParticleTypes.SWEEP_ATTACK, tx, ty, tz, 1, 0.0, 0.0, 0.0, 0.0);
        server.sendParticles(ParticleTypes.FIREWORK, tx, ty, tz, 5, 0.4, 0.4, 0.4, 0.1);

        for (int i = 0; i < 12; i++) {
            // Twelve points 30 degrees apart form a flat ring of radius 1 at the target's middle
            // height, alternating white and light blue.
            double angle = 2 * Math.PI * i / 12.0;
            double px = tx + Math.cos(angle) * 1.0;
            double pz = tz + Math.sin(angle) * 1.0;
            int color = i % 2 == 0 ? COLOR_WHITE : COLOR_BLUE_LIGHT;
            server.sendParticles(new DustParticleOptions(color, 1.3f), px, ty, pz, 1, 0.0, 0.0, 0.0, 0.0);
        }

        server.playSound(null, tx, ty, tz, SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 0.7f, 1.2f);
        server.playSound(null, tx, ty, tz, SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.7f, 1.1f);
    }

    // ── Proteção passiva + partículas ao segurar o item
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide())
            return;
        if (!(player.level() instanceof ServerLevel server))
            return;

        // Either hand counts, so the passive effects also work from the off hand.
        boolean holding = player.getMainHandItem().getItem() instanceof DiamondSwItem
                || player.getOffhandItem().getItem() instanceof DiamondSwItem;
        if (!holding)
            return;

        long tick = server.getGameTime();
        double cx = player.getX();
        double cy = player.getY();
        double cz = player.getZ();

        player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 40, 0, false, false));

        // The intervals spread the layers over different ticks: ring every 3, orbs every 4, sparks
        // every 8. At tick 24 all three fire together.
        if (tick % 3 == 0)
            renderGroundRing(server, cx, cy, cz, tick);
        if (tick % 4 == 0)
            renderDiamondShine(server, cx, cy, cz, tick);
        if (tick % 8 == 0)
            renderSparkles(server, cx, cy, cz, tick);
    }

    // ── Ring rasteiro branco/azul ao redor dos pés ────────────────────────
    private static void renderGroundRing(ServerLevel server, double cx, double cy, double cz, long tick) {
        int points = 24;
        double radius = 1.8;
        // 24 points 15 degrees apart turn 0.06 radians per tick just above the feet. Because i % 6
        // is checked first, points 0, 6, 12 and 18 are white, 3, 9, 15 and 21 are cyan, and the
        // other 16 are light blue.
        double phase = tick * 0.06;
        for (int i = 0; i < points; i++) {
            double angle = 2 * Math.PI * i / points + phase;
            double x = cx + radius * Math.cos(angle);
            double z = cz + radius * Math.sin(angle);
            int color;
            if (i % 6 == 0)
                color = COLOR_WHITE;
            else if (i % 3 == 0)
                color = COLOR_CYAN;
            else
                color = COLOR_BLUE_LIGHT;
            server.sendParticles(new DustParticleOptions(color, 1.1f), x, cy + 0.05, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    // ── Orbes brilhantes flutuantes ao redor do corpo ─────────────────────
    private static void renderDiamondShine(ServerLevel server, double cx, double cy, double cz, long tick) {
        int count = 4;
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count + tick * 0.1;
            double r = 0.9;
            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;
            // The i % 2 term puts orbs 0 and 2 at 0.7 blocks and orbs 1 and 3 at 1.3, each bobbing
            // 0.15. With four orbs and i % 3, orbs 0 and 3 are both white.
            double y = cy + 0.7 + (i % 2) * 0.6 + Math.sin(tick * 0.15 + i) * 0.15;
            int color;
            if (i % 3 == 0)
                color = COLOR_WHITE;
            else if (i % 3 == 1)
                color = COLOR_CYAN;
            else
                color = COLOR_BLUE_LIGHT;
            server.sendParticles(new DustParticleOptions(color, 1.1f), x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
            // This helper only runs on ticks divisible by 4, so the extra END_ROD on the white
            // orbs fires every 12 ticks.
            if (i % 3 == 0 && tick % 12 == 0)
                server.sendParticles(ParticleTypes.END_ROD, x, y, z, 1, 0.0, 0.0, 0.0, 0.005);
        }
    }

    // ── Faíscas em volta do corpo ─────────────────────────────────────────
    private static void renderSparkles(ServerLevel server, double cx, double cy, double cz, long tick) {
        server.sendParticles(ParticleTypes.CRIT, cx, cy + 1.0, cz, 3, 0.6, 0.6, 0.6, 0.05);
        // This helper is called every eighth tick, so the cyan dust joins every other crit burst,
        // once per 16 ticks.
        if (tick % 16 == 0)
            server.sendParticles(new DustParticleOptions(COLOR_CYAN, 1.3f), cx, cy + 1.2, cz, 4, 0.4, 0.4, 0.4, 0.02);
    }
}

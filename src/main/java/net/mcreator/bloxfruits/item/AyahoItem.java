/*
 * Defines a single-stack melee weapon with a constant glint, and draws particles around any
 * server-side player holding it. On each hit, hurtEnemy adds magic damage and weakness to the
 * target and half that damage to living entities near the attacker, then bursts dust and plays
 * sounds at the target. onPlayerTick checks both hands every tick and uses the level's game time
 * to space out two decorative effects. No state is kept between calls; the colour constants are
 * shared by the hit burst and the holding effects.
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
public class AyahoItem extends Item {

    /**
     * Packed 0xRRGGBB values handed to DustParticleOptions.
     */
    private static final int COLOR_GREY_DARK = 0x2E2E2E;
    private static final int COLOR_GREY = 0x808080;
    private static final int COLOR_GREY_LIGHT = 0xC0C0C0;
    private static final int COLOR_BROWN_DARK = 0x3A2418;
    private static final int COLOR_BROWN = 0x6B4226;
    private static final int COLOR_BROWN_LIGHT = 0xA67856;
    private static final int COLOR_PURPLE_DEEP = 0x3D0066;
    private static final int COLOR_PURPLE = 0x8B2FC9;
    private static final int COLOR_PURPLE_LIGHT = 0xB968E8;
    /**
     * Added on top of the normal swing. Splash victims take half of it, 1.5.
     */
    private static final float HIT_BONUS_DAMAGE = 3.0f;
    /**
     * Half-size in blocks of a cube centred on the attacker, not on the target, so the splash zone
     * is a 6×6×6 box rather than a sphere.
     */
    private static final double HIT_RADIUS = 3.0;
    private static final int WEAKNESS_DURATION = 60; // 3s

    /**
     * Forces a stack size of 1. In the main hand, +5 on the player's base damage of 1 gives 6, and
     * -2.4 on the base speed of 4.0 gives 1.6 attacks per second.
     */
    public AyahoItem(Item.Properties properties) {
        super(properties
            .stacksTo(1)
            .attributes(ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 5.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .build()));
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Effects run only on the server; the pattern match also binds serverLevel for the calls
        // below.
        if (!(attacker.level() instanceof ServerLevel serverLevel)) return;

        double tx = target.getX();
        // Effects are centred at mid-height of the target's bounding box rather than at its feet.
        double ty = target.getY() + target.getBbHeight() * 0.5;
        double tz = target.getZ();

        // The weapon hit has just started the target's hurt cooldown. Clearing it lets the extra
        // magic damage land instead of being absorbed.
        target.invulnerableTime = 0;
        target.hurt(serverLevel.damageSources().magic(), HIT_BONUS_DAMAGE);
        // Amplifier 0 is Weakness I, lasting 60 ticks.
        target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, WEAKNESS_DURATION, 0));

        // A zero-size box at the attacker inflated by 3 gives the splash area; the filter leaves
        // out the attacker, the main target and the dead. These victims keep their hurt cooldown,
        // so one already in cooldown may take nothing.
        List<LivingEntity> nearby = serverLevel.getEntitiesOfClass(LivingEntity.class,
            new AABB(attacker.position(), attacker.position()).inflate(HIT_RADIUS),
            e -> e != attacker && e != target && e.isAlive());
        for (LivingEntity v : nearby) {
            v.hurt(serverLevel.damageSources().magic(), HIT_BONUS_DAMAGE * 0.5f);
        }

        // Arguments after the position are particle count, x/y/z spread and speed; the server
        // sends each burst to nearby clients.
        serverLevel.sendParticles(new DustParticleOptions(COLOR_PURPLE, 1.7f), tx, ty, tz, 12, 0.4, 0.3, 0.4, 0.05);
        serverLevel.sendParticles(new DustParticleOptions(COLOR_PURPLE_DEEP, 1.4f), tx, ty, tz, 8, 0.3, 0.3, 0.3, 0.03);
        serverLevel.sendParticles(new DustParticleOptions(COLOR_PURPLE_LIGHT, 1.2f), tx, ty, tz, 6, 0.2, 0.2, 0.2, 0.02);
        serverLevel.sendParticles(new DustParticleOptions(COLOR_GREY, 1.3f), tx, ty, tz, 6, 0.3, 0.3, 0.3, 0.03);
        serverLevel.sendParticles(new DustParticleOptions(COLOR_BROWN, 1.3f), tx, ty, tz, 6, 0.3, 0.3, 0.3, 0.03);
        serverLevel.sendParticles(ParticleTypes.SWEEP_ATTACK, tx, ty, tz, 2, 0.3, 0.2, 0.3, 0.0);
        serverLevel.sendParticles(ParticleTypes.CRIT, tx, ty, tz, 6, 0.3, 0.3, 0.3, 0.15);
        serverLevel.sendParticles(ParticleTypes.ENCHANT, tx, ty, tz, 4, 0.3, 0.3, 0.3, 0.2);
        // A null player makes the sound reach every nearby listener, the attacker included.
        serverLevel.playSound(null, tx, ty, tz, SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 0.9f, 1.0f);
        serverLevel.playSound(null, tx, ty, tz, SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.6f, 1.3f);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        if (!(player.level() instanceof ServerLevel serverLevel)) return;

        boolean holding = player.getMainHandItem().getItem() instanceof AyahoItem ||
                          player.getOffhandItem().getItem() instanceof AyahoItem;
        if (!holding) return;

        // Game time keeps rising, so the modulus spaces out the effects: ring every 3 ticks,
        // sparks every 8. On tick 24 both run.
        long tick = serverLevel.getGameTime();
        double cx = player.getX(), cy = player.getY(), cz = player.getZ();

        if (tick % 3 == 0) {
            renderGroundRing(serverLevel, cx, cy, cz, tick);
        }
        if (tick % 8 == 0) {
            renderBladeSparks(serverLevel, cx, cy, cz, tick);
        }
    }

    /**
     * Places 24 dust points on a circle of radius 1.8 around the feet. The phase grows 0.08 rad
     * per tick, so the ring turns as game time advances.
     */
    private static void renderGroundRing(ServerLevel level, double cx, double cy, double cz, long tick) {
        int points = 24;
        double radius = 1.8;
        double phase = tick * 0.08;

        for (int i = 0; i < points; i++) {
            double angle = Math.PI * 2 * i / points + phase;
            double x = cx + radius * Math.cos(angle);
            double z = cz + radius * Math.sin(angle);

            // Integer division splits the ring into thirds: i 0–7 gives 0 (grey), 8–15 gives 1
            // (brown) and 16–23 gives 2 (purple). Even i takes the darker shade; for example i=9
            // gives third 1, odd, so COLOR_BROWN_LIGHT.
            int third = (i * 3) / points;
            int color = third == 0 ? (i % 2 == 0 ? COLOR_GREY : COLOR_GREY_LIGHT) :
                        third == 1 ? (i % 2 == 0 ? COLOR_BROWN : COLOR_BROWN_LIGHT) :
                                      (i % 2 == 0 ? COLOR_PURPLE : COLOR_PURPLE_LIGHT);
            // Raised 0.05 so the dust sits just above the ground surface.
            level.sendParticles(new DustParticleOptions(color, 1.1f), x, cy + 0.05, z, 1, 0, 0, 0, 0);
        }
    }

    /**
     * Two points π apart at radius 0.7 and height 0.9. Because this runs only every 8 ticks, the
     * pair jumps 0.8 rad between draws.
     */
    private static void renderBladeSparks(ServerLevel level, double cx, double cy, double cz, long tick) {
        for (int i = 0; i < 2; i++) {
            double angle = Math.PI * 2 * i / 2.0 + tick * 0.1;
            double r = 0.7;
            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;
            // Index 0 is light grey, index 1 light purple.
            int color = (i % 2 == 0) ? COLOR_GREY_LIGHT : COLOR_PURPLE_LIGHT;
            level.sendParticles(new DustParticleOptions(color, 0.9f), x, cy + 0.9, z, 1, 0, 0, 0, 0);
        }
    }
}

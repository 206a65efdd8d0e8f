/*
 * Heavy melee weapon with a frost theme; all of its effects run on the server. On each hit,
 * hurtEnemy adds magic damage, Slowness on the target, a short Slowness on entities near the
 * attacker, and a burst of particles and sounds. While any player holds it in either hand, the
 * static tick handler draws four ambient particle rings at staggered tick intervals. The same
 * handler refreshes a Slowness field around that player once per second. The game time drives both
 * the timing and the spin angle of every renderer, so all holders in a level animate in step.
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
public class BlizzardSwItem extends Item {

    // ====== COMBAT TUNING ======
    private static final float  HIT_BONUS_DAMAGE = 5.0F;

    /**
     * Applies only to the struck target; the entities around it get a weaker, shorter Slowness
     * from the loop in hurtEnemy.
     */
    private static final int    SLOW_DURATION    = 80;   // ticks (4 sec)
    private static final int    SLOW_AMPLIFIER   = 1;    // 0=Slow I, 1=Slow II, etc

    /**
     * The value is passed to AABB.inflate on every axis, so the field is a 10x10x10 box centred on
     * the player's position, not a sphere.
     */
    private static final double SNOW_RADIUS      = 5.0;  // snow field radius
    /**
     * The field is reapplied every 20 ticks, so a 60-tick duration overlaps each refresh and
     * Slowness never lapses while the sword is held; it lasts up to 3 seconds after an entity
     * leaves the box.
     */
    private static final int    SNOW_DURATION    = 60;   // 3 sec refresh

    // ====== COLOR THEME ======
    private static final int COLOR_BLACK_DEEP  = 0x050008;
    /**
     * Each colour is a packed RGB int handed straight to DustParticleOptions; the names set which
     * layer of the hit burst or ambient ring uses it.
     */
    private static final int COLOR_BLACK       = 0x1A1A22;
    private static final int COLOR_BLACK_SOFT  = 0x2E2E3E;
    private static final int COLOR_WHITE       = 0xFFFFFF;
    private static final int COLOR_WHITE_SOFT  = 0xE8F4FF;
    private static final int COLOR_ICE_PALE    = 0xC8E8FF;
    private static final int COLOR_ICE         = 0x88CCFF;
    private static final int COLOR_ICE_DEEP    = 0x4A90D9;
    private static final int COLOR_BLUE_DEEP   = 0x1E4A8A;

    /**
     * The damage modifier adds 44 to the attacker's base attack damage while the sword is in the
     * main hand, giving 45 for a player's base of 1. The speed modifier takes 2.4 from the
     * player's base of 4, leaving 1.6 attacks per second.
     */
    public BlizzardSwItem(Item.Properties properties) {
        super(properties
                .attributes(ItemAttributeModifiers.builder()
                        .add(
                                Attributes.ATTACK_DAMAGE,
                                new AttributeModifier(
                                        Item.BASE_ATTACK_DAMAGE_ID,
                                        44.0,
                                        AttributeModifier.Operation.ADD_VALUE
                                ),
                                EquipmentSlotGroup.MAINHAND
                        )
                        .add(
                                Attributes.ATTACK_SPEED,
                                new AttributeModifier(
                                        Item.BASE_ATTACK_SPEED_ID,
                                        -2.4,
                                        AttributeModifier.Operation.ADD_VALUE
                                ),
                                EquipmentSlotGroup.MAINHAND
                        )
                        .build())
        );
    }

    /**
     * Always shows the enchantment glint, whatever the stack's enchantments.
     */
    @Override public boolean isFoil(ItemStack stack) { return true; }

    /**
     * Paired with use() and getUseDuration, holding right-click plays the eating animation even
     * though this item has no food component.
     */
    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.EAT;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity livingEntity) {
        // The use can be held for 32 ticks, which is 1.6 seconds.
        return 32;
    }

    @Override
    public InteractionResult use(Level world, Player entity, InteractionHand hand) {
        // The result of the base use is returned unchanged, but startUsingItem always runs first
        // so the EAT animation starts whatever that result was.
        InteractionResult result = super.use(world, entity, hand);
        entity.startUsingItem(hand);
        return result;
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // hurtEnemy also runs on the client; the pattern check stops there and also binds the
        // ServerLevel that sendParticles and playSound need.
        if (!(attacker.level() instanceof ServerLevel server)) return;

        double tx = target.getX();
        // The burst is centred at mid-body; for example, a target 1.8 blocks tall gets particles
        // 0.9 above its feet.
        double ty = target.getY() + target.getBbHeight() * 0.5;
        double tz = target.getZ();

        // ====== DAMAGE + SNOW DEBUFF ======
        target.invulnerableTime = 0;
        // invulnerableTime was zeroed on the line above, so these 5 magic damage land on top of
        // the melee hit rather than being swallowed by the hurt cooldown that hit just started.
        target.hurt(server.damageSources().magic(), HIT_BONUS_DAMAGE);
        // Slowness II for 4 seconds on the target alone.
        target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SLOW_DURATION, SLOW_AMPLIFIER));

        // AOE 4 block Slow I
        List<LivingEntity> nearby = server.getEntitiesOfClass(
                LivingEntity.class,
                new AABB(attacker.position(), attacker.position()).inflate(4),
                e -> e != attacker && e != target && e.isAlive()
        );
        // The box starts as a point at the attacker, not the target, and is inflated by 4, giving
        // an 8x8x8 cube. The attacker and the target are filtered out, so this loop never touches
        // the target's Slowness II.
        for (LivingEntity v : nearby) {
            v.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, 0));
        }

        // ====== HIT IMPACT EFFECT - BLIZZARD THEME ======

        // Layer 1: Center implosion - black hole collapse
        server.sendParticles(new DustParticleOptions(COLOR_BLACK_DEEP, 2.2F),
                tx, ty, tz, 20, 0.4, 0.5, 0.4, 0.05);
        // After the position come the particle count, the spread on each axis, and the speed;
        // every layer of the burst shares the target's mid-body point.
        server.sendParticles(new DustParticleOptions(COLOR_BLACK, 1.8F),
                tx, ty, tz, 15, 0.3, 0.4, 0.3, 0.03);
        server.sendParticles(new DustParticleOptions(COLOR_BLACK_SOFT, 1.5F),
                tx, ty, tz, 10, 0.3, 0.3, 0.3, 0.02);

        // Layer 2: Ice crystal explosion
        server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.9F),
                tx, ty, tz, 18, 0.35, 0.4, 0.35, 0.03);
        server.sendParticles(new DustParticleOptions(COLOR_WHITE_SOFT, 1.6F),
                tx, ty, tz, 12, 0.3, 0.3, 0.3, 0.02);
        server.sendParticles(new DustParticleOptions(COLOR_ICE, 1.7F),
                tx, ty, tz, 15, 0.3, 0.4, 0.3, 0.03);
        server.sendParticles(new DustParticleOptions(COLOR_ICE_DEEP, 1.4F),
                tx, ty, tz, 10, 0.3, 0.3, 0.3, 0.02);

        // Layer 3: Snowflake burst
        server.sendParticles(ParticleTypes.SNOWFLAKE,
                tx, ty, tz, 12, 0.4, 0.4, 0.4, 0.03);
        server.sendParticles(ParticleTypes.ITEM_SNOWBALL,
                tx, ty, tz, 8, 0.3, 0.3, 0.3, 0.1);

        // Layer 4: Smoke effects
        server.sendParticles(ParticleTypes.SMOKE,
                tx, ty, tz, 6, 0.3, 0.3, 0.3, 0.02);
        server.sendParticles(ParticleTypes.LARGE_SMOKE,
                tx, ty, tz, 4, 0.2, 0.2, 0.2, 0.01);
        server.sendParticles(ParticleTypes.WHITE_ASH, // Snow-like particle
                tx, ty, tz, 10, 0.4, 0.4, 0.4, 0.02);

        // Layer 5: Squid Ink
        server.sendParticles(ParticleTypes.SQUID_INK,
                tx, ty, tz, 6, 0.3, 0.3, 0.3, 0.05);

        // Layer 6: Soul particles (darkness theme)
        server.sendParticles(ParticleTypes.SCULK_SOUL,
                tx, ty, tz, 4, 0.3, 0.3, 0.3, 0.02);

        // Layer 7: END_ROD (ice spikes)
        server.sendParticles(ParticleTypes.END_ROD,
                tx, ty, tz, 6, 0.3, 0.3, 0.3, 0.05);

        // ====== SHOCKWAVE RING ======

        // Sweep attack effect
        server.sendParticles(ParticleTypes.SWEEP_ATTACK,
                tx, ty, tz, 2, 0.3, 0.3, 0.3, 0);

        // Ground circle - blizzard shockwave
        for (int ringR = 1; ringR <= 2; ringR++) {
            // Larger rings get more points to keep the spacing close: ring 1 has 16+8=24 points
            // and ring 2 has 16+16=32, so each hit draws 56 ground particles.
            int points = 16 + (ringR * 8);
            for (int i = 0; i < points; i++) {
                double angle = 2 * Math.PI * i / points;
                // The shockwave circles the attacker's feet, not the target, with radii of 1 and 2
                // blocks.
                double px = attacker.getX() + Math.cos(angle) * ringR * 1.0;
                double pz = attacker.getZ() + Math.sin(angle) * ringR * 1.0;
                // Even indices are dark and odd ones pale, so every ring alternates colours point
                // by point.
                int color = (i % 2 == 0) ? COLOR_BLACK_DEEP : COLOR_ICE_PALE;
                // A count of 1 with zero spread and zero speed puts each particle exactly on the
                // ring, 0.1 above the attacker's feet.
                server.sendParticles(new DustParticleOptions(color, 1.3F),
                        px, attacker.getY() + 0.1, pz, 1, 0, 0, 0, 0);
            }
        }

        // ====== SOUNDS ======
        server.playSound(null, tx, ty, tz,
                SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 0.8F, 1.6F);
        // With a null player argument, all nearby players hear these sounds, including the
        // attacker, and all three play at the target's mid-body point.
        server.playSound(null, tx, ty, tz,
                SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 0.9F, 1.1F);
        server.playSound(null, tx, ty, tz,
                SoundEvents.POWDER_SNOW_BREAK, SoundSource.PLAYERS, 1.0F, 1.2F);
    }

    /**
     * Runs after every player tick on both sides, so every step below first has to filter down to
     * server players who hold the sword.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        if (!(player.level() instanceof ServerLevel server)) return;

        // Either hand counts, so the aura and the Slowness field work even from the off hand,
        // unlike the attack modifiers.
        boolean holding = player.getMainHandItem().getItem() instanceof BlizzardSwItem ||
                player.getOffhandItem().getItem() instanceof BlizzardSwItem;
        if (!holding) return;

        // Each layer fires when the game time is divisible by its interval; renderers called from
        // inside one of these checks inherit that cadence.
        long tick = server.getGameTime();
        double cx = player.getX();
        double cy = player.getY();
        double cz = player.getZ();

        // ====== SNOW PARTICLES ======

        // Layer 1: Falling snow
        if (tick % 2 == 0) {
            // Called every 2 ticks.
            renderFallingSnow(server, cx, cy, cz, tick);
        }

        // Layer 2: Blizzard cloud - swirling snow
        if (tick % 3 == 0) {
            // Called every 3 ticks.
            renderBlizzard(server, cx, cy, cz, tick);
        }

        // Layer 3: Ice crystals floating
        if (tick % 4 == 0) {
            // Called every 4 ticks.
            renderIceCrystals(server, cx, cy, cz, tick);
        }

        // Layer 4: Black ice effect - darkness
        if (tick % 8 == 0) {
            // Called every 8 ticks; the extra check on tick % 24 inside renderBlackRift therefore
            // fires every 24 ticks.
            renderBlackRift(server, cx, cy, cz, tick);
        }

        // ====== SLOW + SNOW DEBUFF FIELD ======
        if (tick % 20 == 0) {
            // Runs once per second (every 20 game ticks), reusing the player-centred box sized by
            // SNOW_RADIUS and skipping the holder.
            List<LivingEntity> victims = server.getEntitiesOfClass(
                    LivingEntity.class,
                    new AABB(player.position(), player.position()).inflate(SNOW_RADIUS),
                    e -> e != player && e.isAlive()
            );
            for (LivingEntity v : victims) {
                v.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SNOW_DURATION, 0));
            }
        }
    }

    // ====== EFFECT RENDERERS ======

    /**
     * Falling snow around the player
     */
    private static void renderFallingSnow(ServerLevel server, double cx, double cy, double cz, long tick) {
        // Six flakes are spread evenly, and the whole ring turns 0.05 rad per tick.
        int flakes = 6;
        for (int i = 0; i < flakes; i++) {
            double angle = 2 * Math.PI * i / flakes + tick * 0.05;
            // Radii cycle through 1.0, 1.7 and 2.4 as i goes 0, 1, 2 and repeats.
            double r = 1.0 + (i % 3) * 0.7;

            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;
            // Height falls from 3 toward 0 and wraps. For example, at tick 10 with i 0:
            // 10*0.2=2.0, 2.0 % 3=2.0, giving a height of 1.0. Since this runs every 2 ticks, each
            // flake drops 0.4 per call.
            double fallHeight = 3.0 - ((tick * 0.2 + i * 1.3) % 3.0);
            double y = cy + fallHeight;

            server.sendParticles(ParticleTypes.SNOWFLAKE,
                    x, y, z, 1, 0, 0, 0, 0);

            // Only flakes 0 and 3 get an extra white dust particle.
            if (i % 3 == 0) {
                server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.0F),
                        x, y, z, 1, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Blizzard cloud swirling around
     */
    private static void renderBlizzard(ServerLevel server, double cx, double cy, double cz, long tick) {
        // Five points turn 0.3 rad per tick, so they jump 0.9 rad between calls made every 3
        // ticks.
        int count = 5;
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count + tick * 0.3;
            // Even points sit at radius 1.5 and odd ones at 2.0.
            double r = 1.5 + (i % 2) * 0.5;

            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;
            // Height bobs between the player's feet and 1.0 above, each point out of phase with
            // the next by 1 rad.
            double y = cy + 0.5 + Math.sin(tick * 0.2 + i) * 0.5;

            int color = (i % 2 == 0) ? COLOR_ICE : COLOR_ICE_PALE;
            server.sendParticles(new DustParticleOptions(color, 1.2F),
                    x, y, z, 1, 0, 0, 0, 0);

            // Snowball particles appear only on the three even points (0, 2 and 4).
            if (i % 2 == 0) {
                server.sendParticles(ParticleTypes.ITEM_SNOWBALL,
                        x, y, z, 1, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Ice crystals floating around the player
     */
    private static void renderIceCrystals(ServerLevel server, double cx, double cy, double cz, long tick) {
        int crystals = 4;
        for (int i = 0; i < crystals; i++) {
            // The minus sign only changes which index sits at each quarter turn; the ring still
            // turns as tick grows, 0.15 rad per tick at a fixed 1.2 radius.
            double angle = -2 * Math.PI * i / crystals + tick * 0.15;
            double r = 1.2;

            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;
            // Height bobs between 0.4 and 1.2 above the feet.
            double y = cy + 0.8 + Math.sin(tick * 0.15 + i * 2) * 0.4;

            int color = (i % 2 == 0) ? COLOR_ICE : COLOR_ICE_DEEP;
            server.sendParticles(new DustParticleOptions(color, 1.3F),
                    x, y, z, 1, 0, 0, 0, 0);

            // This renderer runs when tick % 4 == 0, so this check adds END_ROD sparks on every
            // other call only.
            if (tick % 8 == 0) {
                server.sendParticles(ParticleTypes.END_ROD,
                        x, y, z, 1, 0, 0, 0, 0.01);
            }
        }
    }

    /**
     * Black rift effect - darkness
     */
    private static void renderBlackRift(ServerLevel server, double cx, double cy, double cz, long tick) {
        // Dark particles rotating
        for (int i = 0; i < 2; i++) {
            // The two particles sit π apart on opposite sides; at 0.4 rad per tick and one call
            // every 8 ticks, the pair moves 3.2 rad between draws.
            double angle = tick * 0.4 + i * Math.PI;
            double r = 1.6;

            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;
            double y = cy + 0.3;

            server.sendParticles(new DustParticleOptions(COLOR_BLACK_DEEP, 1.5F),
                    x, y, z, 1, 0, 0, 0, 0);
            server.sendParticles(ParticleTypes.SMOKE,
                    x, y, z, 1, 0, 0, 0, 0);
        }

        // Black ice patches on ground
        if (tick % 24 == 0) {
            // Reached only when tick is a multiple of 24, which makes these ground patches rarer
            // than the rotating pair.
            server.sendParticles(ParticleTypes.LARGE_SMOKE,
                    cx, cy + 0.15, cz, 3, 0.6, 0.1, 0.6, 0.02);
            server.sendParticles(new DustParticleOptions(COLOR_BLACK, 1.4F),
                    cx, cy + 0.15, cz, 5, 0.6, 0.1, 0.6, 0.01);
        }
    }
}

/*
 * Defines a held weapon that adds an area attack to each melee hit, a sneaking ultimate, and a
 * constant particle aura while it is held. Melee hits go through hurtEnemy, which damages and
 * lifts every living thing around the attacker. A server-side per-player tick handler draws the
 * aura on staggered tick intervals and detects the start of a sneaking swing. Two static maps
 * keyed by player UUID carry state between ticks: the previous swing flag, used to detect that
 * start, and the game time of the last ultimate, used for its 100-tick cooldown.
 */
package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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

/**
 * Registers the static onPlayerTick handler on the event bus for this mod id, so it runs for every
 * player, not only for players holding the item.
 */
@EventBusSubscriber(modid = "bloxfruits")
public class GravityItem extends Item {

    /**
     * Half-width of the box searched around the attacker. AABB.inflate grows each side, so the
     * area is a cube 11 blocks across rather than a sphere, and its corners reach about 7.8 blocks
     * out horizontally.
     */
    private static final double HIT_RADIUS = 5.5;
    private static final float BONUS_DAMAGE = 12.0f;
    /**
     * Effect durations are in ticks: at the standard 20 ticks per second, 60 is three seconds and
     * 40 is two.
     */
    private static final int SLOWNESS_DURATION = 60;
    private static final int WEAKNESS_DURATION = 60;
    private static final int LEVITATION_DURATION = 40;

    private static final int COLOR_DEEP_PURPLE = 0x3D0066;
    private static final int COLOR_PURPLE = 0x8B2FC9;
    private static final int COLOR_PURPLE_LIGHT = 0xB968E8;
    private static final int COLOR_PINK_DEEP = 0xC9367F;
    private static final int COLOR_PINK = 0xFF66CC;
    private static final int COLOR_PINK_LIGHT = 0xFFA8E0;
    private static final int COLOR_MAGENTA = 0xFF33FF;
    private static final int COLOR_WHITE = 0xFFFFFF;

    /**
     * Holds the swing flag from the last tick on which this player held the item; comparing it
     * with the current flag turns a held swing into a single start event.
     */
    private static final Map<UUID, Boolean> wasSwinging = new HashMap<>();
    /**
     * Holds each player's game time at their last ultimate; only onPlayerTick reads and writes it,
     * for the cooldown.
     */
    private static final Map<UUID, Long> lastUltimate = new HashMap<>();

    /**
     * The main-hand modifiers add 195 attack damage and subtract 2.4 attack speed. On a player
     * with the base 1 damage and 4 speed, this gives 196 damage and 1.6 attacks per second.
     */
    public GravityItem(Item.Properties properties) {
        super(properties.attributes(ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 195, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED,
                        new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .build()));
    }

    /**
     * Always returns true, so every stack renders with the enchantment glint.
     */
    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    /**
     * Runs on each successful melee hit. The client side returns at once, so damage, effects,
     * particles and sounds are produced only on the server and broadcast from there.
     */
    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!(attacker.level() instanceof ServerLevel server)) return;
        Vec3 pos = attacker.position();
        double cx = pos.x;
        // Particles and sounds are centred one block above the attacker's feet, while the hit
        // search below is centred on the feet themselves.
        double cy = pos.y + 1;
        double cz = pos.z;
        // Clearing the target's hurt cooldown lets the magic damage below land on it in the same
        // tick as the melee hit, instead of being absorbed by the invulnerability window that hit
        // just started.
        target.invulnerableTime = 0;
        // Collects the living entities in the cube around the attacker, excluding the attacker;
        // the direct target is included only when it stands inside that cube.
        List<LivingEntity> victims = server.getEntitiesOfClass(
                LivingEntity.class,
                new AABB(pos, pos).inflate(HIT_RADIUS),
                e -> e != attacker && e.isAlive()
        );
        for (LivingEntity v : victims) {
            v.hurt(server.damageSources().magic(), BONUS_DAMAGE);
            v.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SLOWNESS_DURATION, 2));
            v.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, WEAKNESS_DURATION, 0));
            v.push(0, 0.6, 0);
            // Setting hurtMarked makes the server send the changed velocity to clients, and
            // clearing fallDistance resets any fall distance the victim had already built up.
            v.hurtMarked = true;
            v.fallDistance = 0;
        }
        // Draws five flat rings at radii 1 to 5, each with 24 + 10 × radius points: 34 up to 74,
        // for 270 in total, so outer rings get more points.
        for (int ringR = 1; ringR <= 5; ringR++) {
            int points = 24 + ringR * 10;
            for (int i = 0; i < points; i++) {
                double angle = (Math.PI * 2) * i / points;
                double px = cx + Math.cos(angle) * ringR * 1.0;
                double pz = cz + Math.sin(angle) * ringR * 1.0;
                // Colours cycle every four points, so each ring alternates purple, pink, light
                // purple and light pink around its circumference.
                int color = (i % 4 == 0) ? COLOR_PURPLE :
                        (i % 4 == 1) ? COLOR_PINK :
                                (i % 4 == 2) ? COLOR_PURPLE_LIGHT :
                                        COLOR_PINK_LIGHT;
                server.sendParticles(new DustParticleOptions(color, 1.6f), px, cy, pz, 1, 0, 0, 0, 0);
            }
        }
        // Builds a column of eight levels spaced 0.5 apart, rising 3.5 blocks above the centre,
        // with particle size shrinking from 2.0 at the base to 0.95 at the top.
        for (int h = 0; h < 8; h++) {
            double y = cy + h * 0.5;
            float scale = 2.0f - h * 0.15f;
            server.sendParticles(new DustParticleOptions(COLOR_PURPLE, Math.max(0.7f, scale)),
                    cx, y, cz, 3, 0.15, 0.1, 0.15, 0.02);
            server.sendParticles(new DustParticleOptions(COLOR_PINK_LIGHT, Math.max(0.7f, scale)),
                    cx, y, cz, 3, 0.15, 0.1, 0.15, 0.02);
        }
        // Sends one burst of mixed particles spread around the centre, then plays three sounds
        // from the same point. The null player argument sends each sound to every nearby listener,
        // the attacker included.
        server.sendParticles(new DustParticleOptions(COLOR_PURPLE, 2.5f), cx, cy, cz, 60, 1.0, 0.6, 1.0, 0.15);
        server.sendParticles(new DustParticleOptions(COLOR_PINK, 2.2f), cx, cy, cz, 45, 1.0, 0.6, 1.0, 0.12);
        server.sendParticles(new DustParticleOptions(COLOR_MAGENTA, 2.0f), cx, cy, cz, 30, 0.8, 0.6, 0.8, 0.10);
        server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.8f), cx, cy, cz, 20, 0.6, 0.5, 0.6, 0.05);
        server.sendParticles(ParticleTypes.REVERSE_PORTAL, cx, cy, cz, 40, 1.5, 1.0, 1.5, 0.30);
        server.sendParticles(ParticleTypes.PORTAL, cx, cy, cz, 30, 1.5, 1.0, 1.5, 0.30);
        server.sendParticles(ParticleTypes.END_ROD, cx, cy, cz, 20, 1.2, 0.8, 1.2, 0.15);
        server.sendParticles(ParticleTypes.ELECTRIC_SPARK, cx, cy, cz, 15, 1.2, 0.8, 1.2, 0.15);
        server.sendParticles(ParticleTypes.ENCHANT, cx, cy, cz, 15, 1.0, 0.8, 1.0, 0.30);
        server.sendParticles(ParticleTypes.PORTAL, cx, cy, cz, 8, 1.0, 0.8, 1.0, 0.20);
        server.sendParticles(ParticleTypes.WITCH, cx, cy, cz, 10, 1.0, 0.8, 1.0, 0.10);
        server.sendParticles(ParticleTypes.FIREWORK, cx, cy, cz, 12, 1.0, 0.8, 1.0, 0.15);
        server.playSound(null, cx, cy, cz, SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 0.6f, 1.4f);
        server.playSound(null, cx, cy, cz, SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 0.8f, 1.2f);
        server.playSound(null, cx, cy, cz, SoundEvents.RESPAWN_ANCHOR_DEPLETE.value(), SoundSource.PLAYERS, 0.7f, 1.5f);
    }

    /**
     * Runs after every player tick on both sides; the checks below leave only server-side players
     * who hold the item in either hand.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        if (!(player.level() instanceof ServerLevel server)) return;

        boolean holding = player.getMainHandItem().getItem() instanceof GravityItem ||
                player.getOffhandItem().getItem() instanceof GravityItem;
        if (!holding) return;

        // Game time is the level's shared clock, so every player's effects fire on the same ticks.
        // For example, at time 30 the orbit, vortex, ground, body and burst effects run, while the
        // shards and enchant particles do not.
        long tick = server.getGameTime();
        double cx = player.getX();
        double cy = player.getY();
        double cz = player.getZ();

        if (tick % 2 == 0)  renderOrbits(server, cx, cy, cz, tick);

        if (tick % 3 == 0)  renderVerticalVortex(server, cx, cy, cz, tick);

        if (tick % 4 == 0)  renderFloatingShards(server, cx, cy, cz, tick);

        if (tick % 5 == 0)  renderGroundDistortion(server, cx, cy, cz, tick);

        if (tick % 3 == 0)  renderBodyDistortion(server, cx, cy, cz, tick);

        if (tick % 18 == 0) server.sendParticles(ParticleTypes.ENCHANT, cx, cy + 1.2, cz, 3, 0.4, 0.4, 0.4, 0.30);

        if (tick % 15 == 0) renderPowerBurst(server, cx, cy, cz, tick);

        // Ultimate fires on the start of a swing while sneaking, at most once every 100 ticks
        boolean isSwingingNow = player.swinging;
        // A player with no entry counts as not swinging, so the first swing seen after taking up
        // the item can trigger.
        boolean wasSwingingBefore = wasSwinging.getOrDefault(player.getUUID(), false);
        // Only the tick on which swinging turns from false to true qualifies, and the player must
        // be sneaking on that tick. Continuing a swing, or starting to sneak partway through it,
        // does not retrigger.
        if (isSwingingNow && !wasSwingingBefore && player.isShiftKeyDown()) {
            long now = server.getGameTime();
            long last = lastUltimate.getOrDefault(player.getUUID(), 0L);
            // The default of 0 blocks the first use until game time reaches 100. After a use at
            // 2000, the next is allowed at 2100. A time ahead of the level's clock was stored in
            // another world and does not count.
            if (last + 100 <= now || last > now) {
                // The time is stored before the ultimate runs, so the cooldown counts from the
                // trigger tick.
                lastUltimate.put(player.getUUID(), now);
                gravityUltimate(player, server);
            }
        }
        // The flag is updated on every tick the item is held, including ticks that trigger
        // nothing, so the next tick compares against this one.
        wasSwinging.put(player.getUUID(), isSwingingNow);
    }

    /**
     * Draws two small particle pairs circling the player in opposite directions at radii 1.0 and
     * 1.15 with bobbing heights, plus a third pair. Because this runs only on even ticks, the
     * first angle advances 0.5 radians per call, which is about 12.6 calls or 25 ticks per turn.
     */
    private static void renderOrbits(ServerLevel server, double cx, double cy, double cz, long tick) {
        double a1 = tick * 0.25;
        double r1 = 1.0;
        double x1 = cx + Math.cos(a1) * r1;
        double z1 = cz + Math.sin(a1) * r1;
        double y1 = cy + 1.3 + Math.sin(tick * 0.15) * 0.25;
        server.sendParticles(new DustParticleOptions(COLOR_PURPLE, 1.4f), x1, y1, z1, 1, 0, 0, 0, 0);
        server.sendParticles(new DustParticleOptions(COLOR_PURPLE_LIGHT, 1.0f), x1, y1 + 0.15, z1, 1, 0, 0, 0, 0);

        // The negative tick rate turns this orbit the other way, and the added π starts it
        // opposite the first.
        double a2 = -tick * 0.22 + Math.PI;
        double r2 = 1.15;
        double x2 = cx + Math.cos(a2) * r2;
        double z2 = cz + Math.sin(a2) * r2;
        double y2 = cy + 1.0 - Math.sin(tick * 0.18) * 0.25;
        server.sendParticles(new DustParticleOptions(COLOR_PINK, 1.4f), x2, y2, z2, 1, 0, 0, 0, 0);
        server.sendParticles(new DustParticleOptions(COLOR_PINK_LIGHT, 1.0f), x2, y2 + 0.15, z2, 1, 0, 0, 0, 0);

        // Combined with the even-tick call, this third orbit is drawn once every four ticks.
        if (tick % 4 == 0) {
            double a3 = tick * 0.30 + Math.PI / 3;
            double r3 = 0.85;
            double x3 = cx + Math.cos(a3) * r3;
            double z3 = cz + Math.sin(a3) * r3;
            double y3 = cy + 1.5;
            server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.1f), x3, y3, z3, 1, 0, 0, 0, 0);
            server.sendParticles(new DustParticleOptions(COLOR_MAGENTA, 0.9f), x3, y3 + 0.1, z3, 1, 0, 0, 0, 0);
        }
    }

    /**
     * Three columns 120 degrees apart circle the player at radius 1.6. Each column is a tight
     * spiral of eight points from 0.2 to 3.35 blocks up, whose radius widens from 0.15 to 0.29
     * while particle size shrinks from 1.4 to 0.7.
     */
    private static void renderVerticalVortex(ServerLevel server, double cx, double cy, double cz, long tick) {
        int columns = 3;
        for (int c = 0; c < columns; c++) {
            double baseAngle = tick * 0.06 + c * (Math.PI * 2 / columns);
            double ox = Math.cos(baseAngle) * 1.6;
            double oz = Math.sin(baseAngle) * 1.6;
            double baseX = cx + ox;
            double baseZ = cz + oz;
            for (int h = 0; h < 8; h++) {
                double y = cy + 0.2 + h * 0.45;
                double spiralAngle = tick * 0.4 + h * 0.6;
                double spiralR = 0.15 + h * 0.02;
                double px = baseX + Math.cos(spiralAngle) * spiralR;
                double pz = baseZ + Math.sin(spiralAngle) * spiralR;
                int color = (h % 4 == 0) ? COLOR_PURPLE :
                        (h % 4 == 1) ? COLOR_PINK :
                                (h % 4 == 2) ? COLOR_PURPLE_LIGHT :
                                        COLOR_PINK_LIGHT;
                float scale = (float) (1.4 - h * 0.1);
                server.sendParticles(new DustParticleOptions(color, Math.max(0.6f, scale)),
                        px, y, pz, 1, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Draws six points, each with its own angular speed of 0.04 plus 0.015 per index. Because x
     * and z use different radii and frequencies, the paths are stretched loops rather than
     * circles, while the height bobs 0.8 above and below one block up.
     */
    private static void renderFloatingShards(ServerLevel server, double cx, double cy, double cz, long tick) {
        int count = 6;
        for (int i = 0; i < count; i++) {
            double personalAngle = tick * (0.04 + i * 0.015) + i * 1.7;
            // Radii take the values 0.7, 1.05 and 1.4, and the index offset for z means x and z
            // never share a radius for the same point.
            double rx = 0.7 + (i % 3) * 0.35;
            double rz = 0.7 + ((i + 1) % 3) * 0.35;
            double x = cx + Math.cos(personalAngle) * rx;
            double z = cz + Math.sin(personalAngle * 0.8) * rz;
            double y = cy + 1.0 + Math.sin(tick * 0.12 + i * 2) * 0.8;
            int color = (i % 2 == 0) ? COLOR_PURPLE : COLOR_PINK;
            server.sendParticles(new DustParticleOptions(color, 1.2f), x, y, z, 1, 0, 0, 0, 0);
            if (i % 3 == 0) {
                server.sendParticles(new DustParticleOptions(COLOR_WHITE, 0.9f), x, y + 0.1, z, 1, 0, 0, 0, 0);
            }
            // This method runs only on ticks divisible by 4, so with the 12-tick check the rod
            // particle appears every 12 ticks, at points 0 and 4.
            if (i % 4 == 0 && tick % 12 == 0) {
                server.sendParticles(ParticleTypes.END_ROD, x, y, z, 1, 0, 0, 0, 0.01);
            }
        }
    }

    /**
     * Eight jagged lines run outward along the ground just above the player's feet. Their
     * directions sway with time, and each point wobbles by up to 0.2 radians.
     */
    private static void renderGroundDistortion(ServerLevel server, double cx, double cy, double cz, long tick) {
        int lines = 8;
        for (int i = 0; i < lines; i++) {
            double baseAngle = (Math.PI * 2) * i / lines + Math.sin(tick * 0.04 + i) * 0.4;
            // Lengths cycle through 1.5, 2.3 and 3.1. Points start at 0.3 and step by 0.25 while
            // below the length, so a 1.5 line gets five points, from 0.3 to 1.3.
            double length = 1.5 + (i % 3) * 0.8;
            for (double d = 0.3; d < length; d += 0.25) {
                double jitter = Math.sin(tick * 0.15 + d * 3 + i) * 0.2;
                double angle = baseAngle + jitter;
                double x = cx + Math.cos(angle) * d;
                double z = cz + Math.sin(angle) * d;
                int color = (i % 3 == 0) ? COLOR_PURPLE : (i % 3 == 1) ? COLOR_PINK : COLOR_PURPLE_LIGHT;
                server.sendParticles(new DustParticleOptions(color, 1.1f), x, cy + 0.05, z, 1, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Runs every third tick; the inner check passes on every other call, adding portal particles
     * every six ticks.
     */
    private static void renderBodyDistortion(ServerLevel server, double cx, double cy, double cz, long tick) {
        server.sendParticles(ParticleTypes.REVERSE_PORTAL, cx, cy + 1.0, cz, 2, 0.5, 0.7, 0.5, 0.05);
        if (tick % 6 == 0) {
            server.sendParticles(ParticleTypes.PORTAL, cx, cy + 1.0, cz, 3, 0.4, 0.6, 0.4, 0.10);
        }
    }

    private static void renderPinkSparks(ServerLevel server, double cx, double cy, double cz, long tick) {
        server.sendParticles(ParticleTypes.FIREWORK, cx, cy + 1.0, cz, 2, 0.6, 0.6, 0.6, 0.10);
        if (tick % 12 == 0) {
            server.sendParticles(ParticleTypes.ELECTRIC_SPARK, cx, cy + 1.0, cz, 2, 0.4, 0.4, 0.4, 0.05);
        }
        if (tick % 18 == 0) {
            server.sendParticles(ParticleTypes.ENCHANT, cx, cy + 1.2, cz, 3, 0.4, 0.4, 0.4, 0.30);
        }
    }

    /**
     * Every 15 ticks, draws a ring of 24 paired white and magenta points at radius 1.8, one block
     * up. The tick term rotates each burst 1.5 radians from the previous one.
     */
    private static void renderPowerBurst(ServerLevel server, double cx, double cy, double cz, long tick) {
        int points = 24;
        double radius = 1.8;
        for (int i = 0; i < points; i++) {
            double angle = (Math.PI * 2) * i / points + tick * 0.10;
            double x = cx + Math.cos(angle) * radius;
            double z = cz + Math.sin(angle) * radius;
            server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.3f), x, cy + 1, z, 1, 0, 0, 0, 0);
            server.sendParticles(new DustParticleOptions(COLOR_MAGENTA, 1.1f), x, cy + 1, z, 1, 0, 0, 0, 0);
        }
    }

    /**
     * A larger version of the melee area attack, run once per accepted trigger. Everything living
     * in a 20-block cube around the player, except the player, takes 25 magic damage, an upward
     * push of 1.2, Slowness V for five seconds and Levitation II for two.
     */
    private static void gravityUltimate(Player player, ServerLevel server) {
        double cx = player.getX();
        double cy = player.getY() + 1;
        double cz = player.getZ();
        double ULTIMATE_RADIUS = 10.0;
        List<LivingEntity> victims = server.getEntitiesOfClass(
                LivingEntity.class,
                new AABB(player.position(), player.position()).inflate(ULTIMATE_RADIUS),
                e -> e != player && e.isAlive()
        );
        for (LivingEntity v : victims) {
            v.hurt(server.damageSources().magic(), 25.0f);
            v.push(0, 1.2, 0);
            v.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 4));
            v.addEffect(new MobEffectInstance(MobEffects.LEVITATION, LEVITATION_DURATION, 1));
            v.hurtMarked = true;
            v.fallDistance = 0;
        }
        // Seven rings spaced 1.3 apart reach out to 9.1 blocks, with 30 up to 90 points each, 420
        // in total, cycling purple, pink, magenta and white.
        for (int ringR = 1; ringR <= 7; ringR++) {
            int points = 20 + ringR * 10;
            for (int i = 0; i < points; i++) {
                double angle = (Math.PI * 2) * i / points;
                double px = cx + Math.cos(angle) * ringR * 1.3;
                double pz = cz + Math.sin(angle) * ringR * 1.3;
                int color = (i % 4 == 0) ? COLOR_PURPLE :
                        (i % 4 == 1) ? COLOR_PINK :
                                (i % 4 == 2) ? COLOR_MAGENTA :
                                        COLOR_WHITE;
                server.sendParticles(new DustParticleOptions(color, 1.8f), px, cy, pz, 1, 0, 0, 0, 0);
            }
        }
        // Fifteen levels spaced 0.6 apart make an 8.4-block column, with particle size falling
        // from 2.5 to 1.1.
        for (int h = 0; h < 15; h++) {
            double y = cy + h * 0.6;
            float scale = 2.5f - h * 0.1f;
            server.sendParticles(new DustParticleOptions(COLOR_WHITE, Math.max(0.7f, scale)),
                    cx, y, cz, 4, 0.2, 0.1, 0.2, 0.02);
            server.sendParticles(new DustParticleOptions(COLOR_PINK_LIGHT, Math.max(0.7f, scale)),
                    cx, y, cz, 4, 0.2, 0.1, 0.2, 0.02);
        }
        // The final burst and all four sounds come from the same chest-height centre, and the
        // sounds are louder than the melee version's.
        server.sendParticles(new DustParticleOptions(COLOR_PURPLE, 3.0f), cx, cy, cz, 100, 2.0, 1.5, 2.0, 0.30);
        server.sendParticles(new DustParticleOptions(COLOR_PINK, 2.7f), cx, cy, cz, 80, 2.0, 1.5, 2.0, 0.25);
        server.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.3f), cx, cy, cz, 50, 1.5, 1.2, 1.5, 0.20);
        server.sendParticles(new DustParticleOptions(COLOR_MAGENTA, 2.5f), cx, cy, cz, 60, 2.0, 1.5, 2.0, 0.20);
        server.sendParticles(ParticleTypes.EXPLOSION_EMITTER, cx, cy, cz, 1, 0, 0, 0, 0);
        server.sendParticles(ParticleTypes.EXPLOSION, cx, cy, cz, 5, 1.0, 1.0, 1.0, 0);
        server.sendParticles(ParticleTypes.REVERSE_PORTAL, cx, cy, cz, 80, 2.0, 2.0, 2.0, 0.5);
        server.sendParticles(ParticleTypes.PORTAL, cx, cy, cz, 60, 2.0, 2.0, 2.0, 0.5);
        server.sendParticles(ParticleTypes.END_ROD, cx, cy, cz, 50, 2.0, 2.0, 2.0, 0.3);
        server.sendParticles(ParticleTypes.ENCHANT, cx, cy, cz, 30, 2.0, 2.0, 2.0, 0.5);
        server.sendParticles(ParticleTypes.WITCH, cx, cy, cz, 20, 2.0, 2.0, 2.0, 0.2);
        server.sendParticles(ParticleTypes.ELECTRIC_SPARK, cx, cy, cz, 40, 2.0, 2.0, 2.0, 0.3);
        server.sendParticles(ParticleTypes.FIREWORK, cx, cy, cz, 30, 2.0, 2.0, 2.0, 0.3);
        server.playSound(null, cx, cy, cz, SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 1.2f, 1.4f);
        server.playSound(null, cx, cy, cz, SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 1.5f, 1.0f);
        server.playSound(null, cx, cy, cz, SoundEvents.RESPAWN_ANCHOR_DEPLETE.value(), SoundSource.PLAYERS, 1.2f, 1.5f);
        server.playSound(null, cx, cy, cz, SoundEvents.END_PORTAL_SPAWN, SoundSource.PLAYERS, 1.0f, 0.8f);
    }
}

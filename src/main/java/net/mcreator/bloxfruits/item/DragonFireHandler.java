/*
 * Runs after every server tick and gives each player holding the dragon item in the main hand
 * faster flight, a sprint dash and particle wings and aura, and turns a sneak plus a new swing
 * into a ten-second beam. The tick handler first walks the player list, calling
 * handleFlightAndAura and comparing each player's swing state with the one stored on the previous
 * tick; a new swing stores a countdown in ACTIVE_BREATHS. A second pass over that map ends breaths
 * whose player is gone, has stopped sneaking or has put the item away. For every other breath it
 * calls performFireBreath, which clears blocks along a widening cone, draws particles, and damages
 * and ignites living entities inside the cone.
 */
package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Server-side driver for the dragon item. Any player holding it gets flight and an aura, and
 * sneaking while swinging starts a fire breath. The state is keyed by player UUID, but for the
 * flight grant, which is marked in the player's saved data.
 */
@EventBusSubscriber(modid = "bloxfruits")
class DragonFireHandler {
    /**
     * Remaining breath ticks per player. Entries are added when a breath starts and are counted
     * down and dropped in the second pass of the tick handler.
     */
    private static final Map<UUID, Integer> ACTIVE_BREATHS = new HashMap<>();
    /**
     * Each player's swing flag from the previous tick, so that a breath starts only on the tick a
     * swing begins and not on every tick the arm is moving.
     */
    private static final Map<UUID, Boolean> WAS_SWINGING = new HashMap<>();
    /**
     * Marks, in the player's saved data, flight this class turned on. Flight is granted once on
     * pickup and revoked once on switching away, after a restart too.
     */
    private static final String FLIGHT_GRANTED = "bloxfruits:dragon_flight";

    /**
     * Breath length in server ticks, about ten seconds at the standard 20 ticks per second.
     */
    private static final int DURATION_TICKS = 200;
    /**
     * The beam is sampled every STEP blocks from the eye out to RANGE, which gives 101
     * cross-sections from 0 to 100.
     */
    private static final double RANGE = 100.0;
    private static final double STEP = 1.0;

    private static final double START_RADIUS = 2.0;
    private static final double GROWTH_LINEAR = 0.1;
    private static final double GROWTH_QUAD = 0.0003;

    // Beam radius widens with distance from the player's eyes.
    private static double radiusAt(double dist) {
        // Worked values: radius 2.0 at the eye, 2 + 5 + 0.75 = 7.75 at 50 blocks, and 2 + 10 + 3 =
        // 15 at 100 blocks.
        return START_RADIUS
                + GROWTH_LINEAR * dist
                + GROWTH_QUAD * dist * dist;
    }

    private static final float DAMAGE = 12.0f;
    private static final int BURN_TICKS = 100;

    /**
     * Three times the default speed while the item grants flight. DEFAULT_FLY_SPEED is written
     * back when flight is revoked.
     */
    private static final float FLY_SPEED = 0.15f;
    private static final float DEFAULT_FLY_SPEED = 0.05f;
    /**
     * Velocity in blocks per tick that the sprint dash sets along the look direction.
     */
    private static final double DASH_SPEED = 1.3;

    private static final DustParticleOptions DRAGON_GREEN = new DustParticleOptions(0x1BFF4A, 1.4f);
    private static final DustParticleOptions DRAGON_GREEN_DARK = new DustParticleOptions(0x0A7A1E, 1.6f);
    private static final DustParticleOptions DRAGON_GOLD = new DustParticleOptions(0xFFE22A, 1.2f);
    private static final DustParticleOptions DRAGON_GOLD_DEEP = new DustParticleOptions(0xFFAA00, 1.5f);

    /**
     * Elevation in degrees above horizontal for each wing bone, from top to bottom. drawWings
     * reads WING_LEN at the same index, so both arrays must keep the same length.
     */
    private static final double[] WING_ANGLE = {75, 45, 15, -15};

    private static final double[] WING_LEN = {2.4, 3.0, 2.7, 1.9};

    private static boolean holdsDragon(Player p) {
        // Only the main hand counts, so the item in the offhand grants nothing.
        return p.getMainHandItem().getItem() instanceof RealDragonItem;
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        int tick = server.getTickCount();

        for (var p : server.getPlayerList().getPlayers()) {
            // Runs before the swing check, so flight is granted or revoked even on the tick a
            // breath starts.
            handleFlightAndAura(p, tick);

            boolean swinging = p.swinging;
            boolean was = WAS_SWINGING.getOrDefault(p.getUUID(), false);
            // A breath starts only when this tick swings, the previous tick did not, the player is
            // sneaking and the dragon item is in the main hand. Starting again during a breath
            // resets the countdown to the full duration.
            if (swinging && !was && p.isShiftKeyDown() && holdsDragon(p)) {
                ACTIVE_BREATHS.put(p.getUUID(), DURATION_TICKS);
                p.level().playSound(null, p.getX(), p.getY(), p.getZ(),
                        SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 2.5f, 1.1f);
                p.level().playSound(null, p.getX(), p.getY(), p.getZ(),
                        SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS, 2.0f, 0.7f);
                p.level().playSound(null, p.getX(), p.getY(), p.getZ(),
                        SoundEvents.WARDEN_SONIC_CHARGE, SoundSource.PLAYERS, 1.5f, 1.4f);
                if (p.level() instanceof ServerLevel sl) {
                    Vec3 eye = p.getEyePosition();
                    Vec3 dir = p.getLookAngle().normalize();
                    // Opening flash: 40 samples spaced 0.5 apart draw a 20-block line of green and
                    // gold dust from the eye.
                    for (int i = 0; i < 40; i++) {
                        Vec3 v = eye.add(dir.scale(i * 0.5));
                        sl.sendParticles(DRAGON_GREEN, v.x, v.y, v.z, 2, 0.3, 0.3, 0.3, 0.05);
                        sl.sendParticles(DRAGON_GOLD, v.x, v.y, v.z, 1, 0.3, 0.3, 0.3, 0.05);
                    }
                }
            }
            // Stored after the check so that the next tick compares against this tick's value.
            WAS_SWINGING.put(p.getUUID(), swinging);
        }

        // Runs after the player loop in the same tick, so a breath started above fires its first
        // tick immediately.
        ACTIVE_BREATHS.entrySet().removeIf(entry -> {
            Player player = server.getPlayerList().getPlayer(entry.getKey());
            // Releasing sneak, switching items or leaving the server ends the breath at once.
            if (player == null || !player.isShiftKeyDown() || !holdsDragon(player))
                return true;
            if (!(player.level() instanceof ServerLevel serverLevel))
                return true;
            // Example: the start stores 200, so the first call gets 200 and stores 199. The call
            // that reads 1 is the last breath tick, and the next tick reads 0 and removes the
            // entry, which makes 200 breath ticks in all.
            int ticksLeft = entry.getValue();
            if (ticksLeft <= 0)
                return true;
            entry.setValue(ticksLeft - 1);
            performFireBreath(player, serverLevel, ticksLeft);
            return false;
        });
    }

    /**
     * Grants or revokes flight on the tick the held state changes, then, only while the item is
     * held, clears fall distance, applies the dash and draws the aura.
     */
    private static void handleFlightAndAura(ServerPlayer p, int tick) {
        boolean holding = holdsDragon(p);
        // A missing key reads as false, so a player with no saved marker counts as not granted.
        boolean granted = p.getPersistentData().getBooleanOr(FLIGHT_GRANTED, false);

        if (holding && !granted) {
            // The marker is written before the abilities change, so later ticks skip this branch
            // until the player stops holding the item.
            p.getPersistentData().putBoolean(FLIGHT_GRANTED, true);
            p.getAbilities().mayfly = true;
            p.getAbilities().setFlyingSpeed(FLY_SPEED);
            p.onUpdateAbilities();
        } else if (!holding && granted) {
            p.getPersistentData().remove(FLIGHT_GRANTED);
            // Every player gets the normal fly speed back. Creative and spectator players fly
            // without this item, so the rest of their abilities are left alone. The 10-second slow
            // falling, with hidden particles, softens a switch made in mid-air.
            p.getAbilities().setFlyingSpeed(DEFAULT_FLY_SPEED);
            if (!p.isCreative() && !p.isSpectator()) {
                p.getAbilities().mayfly = false;
                p.getAbilities().flying = false;
                p.addEffect(new MobEffectInstance(
                        net.minecraft.world.effect.MobEffects.SLOW_FALLING, 200, 0, false, false));
            }
            p.onUpdateAbilities();
        }
        if (!holding)
            return;
        if (!(p.level() instanceof ServerLevel level))
            return;

        // Cleared every tick while the item is held, so landing after flight or a dash deals no
        // fall damage.
        p.resetFallDistance();
        boolean flying = p.getAbilities().flying;

        // The dash replaces the player's velocity each tick with look × 1.3. Setting hurtMarked
        // makes the server send that velocity to the client, which otherwise keeps its own
        // movement.
        if (flying && p.isSprinting()) {
            Vec3 look = p.getLookAngle().normalize();
            p.setDeltaMovement(look.scale(DASH_SPEED));
            p.hurtMarked = true;
            // Trail particles are drawn 1.5 blocks behind the player on every third tick.
            if (tick % 3 == 0) {
                Vec3 back = p.position().add(0, 1.0, 0).subtract(look.scale(1.5));
                level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, back.x, back.y, back.z, 6, 0.4, 0.4, 0.4, 0.03);
                level.sendParticles(DRAGON_GOLD, back.x, back.y, back.z, 4, 0.5, 0.5, 0.5, 0.0);
            }
        }

        // A wing flap sound plays every 12 ticks while flying.
        if (flying && tick % 12 == 0) {
            level.playSound(null, p.getX(), p.getY(), p.getZ(),
                    SoundEvents.ENDER_DRAGON_FLAP, SoundSource.PLAYERS, 1.2f, 0.9f);
        }

        // Shared rotation phase for the aura, advancing 0.1 radian per tick.
        double t = tick * 0.1;
        Vec3 pos = p.position();

        // Wings and the ground pattern are drawn only on even ticks, which halves their particle
        // count.
        if (tick % 2 == 0)
            drawWings(level, p, tick, flying);

        if (tick % 2 == 0) {
            double y = pos.y + 0.1;
            // Ground pattern: a 40-point ring of radius 3, a 30-point ring of radius 2.2 turning
            // the other way at 1.5 times the speed, and two triangles half a turn apart that form
            // a six-pointed star inside the outer ring.
            ring(level, DRAGON_GREEN, pos.x, y, pos.z, 3.0, 40, t);
            ring(level, DRAGON_GOLD, pos.x, y, pos.z, 2.2, 30, -t * 1.5);
            triangle(level, DRAGON_GOLD_DEEP, pos.x, y, pos.z, 3.0, t * 0.7, 0);
            triangle(level, DRAGON_GOLD_DEEP, pos.x, y, pos.z, 3.0, t * 0.7, Math.PI);
        }

        // A 12-point halo 0.4 blocks above the top of the bounding box, drawn every tick.
        double haloY = pos.y + p.getBbHeight() + 0.4;
        ring(level, DRAGON_GOLD, pos.x, haloY, pos.z, 0.5, 12, t * 2.0);

        // Two helix strands offset by half a turn, each with six points rising 0.5 blocks apart up
        // to 2.5 blocks, at radius 1.4 around the player.
        for (int k = 0; k < 2; k++) {
            for (int h = 0; h < 6; h++) {
                double a = t * 3.0 + k * Math.PI + h * 0.7;
                double x = pos.x + Math.cos(a) * 1.4;
                double z = pos.z + Math.sin(a) * 1.4;
                double y = pos.y + h * 0.5;
                dust(level, k == 0 ? DRAGON_GREEN : DRAGON_GOLD, x, y, z);
            }
        }

        RandomSource rand = level.getRandom();
        // An end rod sparkle appears on about half of the ticks.
        if (rand.nextFloat() < 0.5f)
            level.sendParticles(ParticleTypes.END_ROD, pos.x, pos.y + 1.0, pos.z, 1, 1.0, 0.8, 1.0, 0.01);
        if (flying)
            level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, pos.x, pos.y + 0.2, pos.z, 2, 0.3, 0.1, 0.3, 0.01);
    }

    /**
     * Draws two mirrored wings, each made of four bones fanning out from a point behind the
     * shoulders and joined by gold membrane lines.
     */
    private static void drawWings(ServerLevel level, Player p, int tick, boolean flying) {
        double yaw = Math.toRadians(p.yBodyRot);
        // Forward and right vectors are built from body yaw, not head yaw, so the wings follow the
        // body while the player looks around.
        Vec3 forward = new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
        Vec3 right = new Vec3(-Math.cos(yaw), 0, -Math.sin(yaw));
        Vec3 back = forward.scale(-1);

        // Flap offset in radians added to every bone. While flying it swings ±0.5 at 0.5 radian
        // per tick; on the ground it swings ±0.15 at 0.12, which makes a slow idle sway.
        double flap = Math.sin(tick * (flying ? 0.5 : 0.12)) * (flying ? 0.5 : 0.15);

        for (int s = 0; s < 2; s++) {
            // side is +1 for one wing and −1 for the other, which mirrors every sideways offset.
            double side = (s == 0) ? 1.0 : -1.0;
            Vec3 base = p.position().add(0, 1.3, 0).add(back.scale(0.25)).add(right.scale(side * 0.2));
            Vec3[] tips = new Vec3[WING_ANGLE.length];

            for (int f = 0; f < WING_ANGLE.length; f++) {
                double el = Math.toRadians(WING_ANGLE[f]) + flap;
                double len = WING_LEN[f];
                double lx = Math.cos(el) * len;
                double ly = Math.sin(el) * len;
                double lz = len * 0.25;
                // Each tip lies cos(el)·len out to the side, sin(el)·len up, and len/4 backward.
                // For the top bone at rest, with 75° and length 2.4, the tip is about 0.62 out,
                // 2.32 up and 0.6 back.
                Vec3 tip = base.add(right.scale(side * lx)).add(0, ly, 0).add(back.scale(lz));
                tips[f] = tip;
                // Bones alternate between the two greens. The point count scales with length; 2.4
                // gives 7 segments and so 8 points.
                line(level, (f % 2 == 0) ? DRAGON_GREEN : DRAGON_GREEN_DARK, base, tip, (int) (len * 3));
            }
            // Membrane: each pair of neighbouring bones is joined at 40%, 70% and 100% of their
            // length, which makes nine gold lines per wing.
            double[] fractions = {0.4, 0.7, 1.0};
            for (int f = 0; f < tips.length - 1; f++) {
                for (double frac : fractions) {
                    line(level, DRAGON_GOLD, base.lerp(tips[f], frac), base.lerp(tips[f + 1], frac), 4);
                }
            }
        }
    }

    private static void dust(ServerLevel level, net.minecraft.core.particles.ParticleOptions o,
            double x, double y, double z) {
        // One particle with zero spread and zero speed, so it appears exactly at the given point.
        level.sendParticles(o, x, y, z, 1, 0, 0, 0, 0);
    }

    private static void line(ServerLevel level, net.minecraft.core.particles.ParticleOptions o,
            Vec3 a, Vec3 b, int n) {
        // Draws n segments as n + 1 points that include both ends. n below 1 is raised to 1 so the
        // division never uses zero.
        if (n < 1)
            n = 1;
        for (int i = 0; i <= n; i++) {
            Vec3 v = a.lerp(b, (double) i / n);
            dust(level, o, v.x, v.y, v.z);
        }
    }

    private static void ring(ServerLevel level, net.minecraft.core.particles.ParticleOptions o,
            double cx, double y, double cz, double r, int n, double rot) {
        for (int i = 0; i < n; i++) {
            // Spaces n points evenly around the circle, with rot turning the whole ring.
            double a = rot + i * Math.PI * 2.0 / n;
            dust(level, o, cx + Math.cos(a) * r, y, cz + Math.sin(a) * r);
        }
    }

    private static void triangle(ServerLevel level, net.minecraft.core.particles.ParticleOptions o,
            double cx, double y, double cz, double r, double rot, double offset) {
        Vec3[] v = new Vec3[3];
        for (int k = 0; k < 3; k++) {
            // offset lets a second triangle be turned half a turn from the first. Shared corners
            // are drawn by both adjoining edges.
            double a = rot + offset + k * Math.PI * 2.0 / 3.0;
            v[k] = new Vec3(cx + Math.cos(a) * r, y, cz + Math.sin(a) * r);
        }
        line(level, o, v[0], v[1], 8);
        line(level, o, v[1], v[2], 8);
        line(level, o, v[2], v[0], 8);
    }

    /**
     * Handles one breath tick: it plays timed sounds, then for each step along the look ray it
     * clears blocks in a disc and draws the beam, then adds an end burst and damages entities
     * inside the cone.
     */
    private static void performFireBreath(Player player, ServerLevel level, int ticksLeft) {
        Vec3 eyePos = player.getEyePosition();
        Vec3 lookDir = player.getLookAngle().normalize();

        // Build a basis perpendicular to the look direction for the beam's cross-section.
        Vec3 worldUp = new Vec3(0, 1, 0);
        // right is perpendicular to the look direction and horizontal. When the player looks
        // almost straight up or down, the cross product nearly vanishes, so a fixed X axis is used
        // instead to keep the basis from degenerating.
        Vec3 right = lookDir.cross(worldUp);
        if (right.lengthSqr() < 1.0E-6)
            right = new Vec3(1, 0, 0);
        else
            right = right.normalize();
        Vec3 up = right.cross(lookDir).normalize();

        RandomSource rand = level.getRandom();
        // Counts up from 0 on the first breath tick to 199 and turns the spiral over time.
        int age = DURATION_TICKS - ticksLeft;

        // Sound layers repeat every 4, 10, 15 and 30 remaining ticks. At the start value of 200,
        // only the 4 and 10 layers play on the first tick.
        if (ticksLeft % 4 == 0) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.FIRE_AMBIENT, SoundSource.PLAYERS,
                    2.0f, 0.7f + rand.nextFloat() * 0.4f);
        }
        if (ticksLeft % 10 == 0) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.ENDER_DRAGON_FLAP, SoundSource.PLAYERS,
                    1.6f, 0.7f + rand.nextFloat() * 0.3f);
        }
        if (ticksLeft % 15 == 0) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS, 1.8f, 0.6f);
        }
        if (ticksLeft % 30 == 0) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.GHAST_SHOOT, SoundSource.PLAYERS, 1.5f, 0.5f);
        }
        for (double d = 0; d <= RANGE; d += STEP) {
            Vec3 center = eyePos.add(lookDir.scale(d));
            double radius = radiusAt(d);
            double radiusSq = radius * radius;

            // Integer offsets inside a square of half-size ceil(radius) are kept only when they
            // fall within the disc. At the eye, radius 2 leaves 13 offsets.
            int r = (int) Math.ceil(radius);
            for (int ox = -r; ox <= r; ox++) {
                for (int oy = -r; oy <= r; oy++) {
                    if (ox * ox + oy * oy > radiusSq)
                        continue;
                    Vec3 point = center.add(right.scale(ox)).add(up.scale(oy));
                    // Offsets are taken along the tilted right and up axes and then turned into
                    // the containing block, so one block can be reached from several points. The
                    // isAir check skips blocks already removed.
                    BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
                    BlockState state = level.getBlockState(pos);
                    // A negative destroy speed marks unbreakable blocks such as bedrock, and those
                    // are skipped, as is any block where the player may not build. Other blocks
                    // are removed with no drops.
                    if (state.isAir() || state.getDestroySpeed(level, pos) < 0F || !player.mayBuild() || !level.mayInteract(player, pos))
                        continue;
                    level.destroyBlock(pos, false);
                }
            }

            double spiralT = d * 0.5 + age * 0.35;
            // Two dust particles half a turn apart circle the axis. Their radius is 0.7 × radius,
            // capped at 2, so it reaches the cap once the radius passes about 2.86.
            double spiralR = Math.min(radius * 0.7, 2.0);
            Vec3 s1 = center.add(right.scale(Math.cos(spiralT) * spiralR))
                    .add(up.scale(Math.sin(spiralT) * spiralR));
            Vec3 s2 = center.add(right.scale(Math.cos(spiralT + Math.PI) * spiralR))
                    .add(up.scale(Math.sin(spiralT + Math.PI) * spiralR));
            level.sendParticles(DRAGON_GREEN, s1.x, s1.y, s1.z, 1, 0, 0, 0, 0);
            level.sendParticles(DRAGON_GOLD, s2.x, s2.y, s2.z, 1, 0, 0, 0, 0);

            // Core count grows with radius: 2 at the eye and 2 + 6 = 8 at 100 blocks.
            int coreParticles = 2 + (int) (radius * 0.4);
            for (int i = 0; i < coreParticles; i++) {
                double angle = rand.nextDouble() * Math.PI * 2.0;
                // The square root of a uniform value spreads points evenly over the disc's area
                // instead of bunching them at the centre.
                double dist = Math.sqrt(rand.nextDouble()) * radius * 0.6;
                Vec3 pp = center.add(right.scale(Math.cos(angle) * dist))
                        .add(up.scale(Math.sin(angle) * dist));
                level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                        pp.x, pp.y, pp.z, 1, 0.1, 0.1, 0.1, 0.02);
                if (rand.nextFloat() < 0.6f) {
                    level.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                            pp.x, pp.y, pp.z, 1, 0.15, 0.15, 0.15, 0.01);
                }
            }

            int scaleParticles = 4 + (int) (radius * 0.8);
            for (int i = 0; i < scaleParticles; i++) {
                double angle = rand.nextDouble() * Math.PI * 2.0;
                double dist = Math.sqrt(rand.nextDouble()) * radius;
                Vec3 pp = center.add(right.scale(Math.cos(angle) * dist))
                        .add(up.scale(Math.sin(angle) * dist));
                // Scale colours are picked with chances of 45% green, 30% gold, 15% dark green and
                // 10% deep gold.
                float pick = rand.nextFloat();
                if (pick < 0.45f) {
                    level.sendParticles(DRAGON_GREEN, pp.x, pp.y, pp.z, 1, 0.1, 0.1, 0.1, 0);
                } else if (pick < 0.75f) {
                    level.sendParticles(DRAGON_GOLD, pp.x, pp.y, pp.z, 1, 0.1, 0.1, 0.1, 0);
                } else if (pick < 0.90f) {
                    level.sendParticles(DRAGON_GREEN_DARK, pp.x, pp.y, pp.z, 1, 0.1, 0.1, 0.1, 0);
                } else {
                    level.sendParticles(DRAGON_GOLD_DEEP, pp.x, pp.y, pp.z, 1, 0.1, 0.1, 0.1, 0);
                }
            }

            if (rand.nextFloat() < 0.6f) {
                level.sendParticles(ParticleTypes.LARGE_SMOKE,
                        center.x, center.y, center.z, 1, radius * 0.3, radius * 0.3, radius * 0.3, 0.02);
            }
            if (rand.nextFloat() < 0.12f) {
                level.sendParticles(ParticleTypes.LAVA,
                        center.x, center.y, center.z, 1, 0.2, 0.2, 0.2, 0);
            }
            if (rand.nextFloat() < 0.03f) {
                level.sendParticles(ParticleTypes.EXPLOSION,
                        center.x, center.y, center.z, 1, 0, 0, 0, 0);
            }

            if (rand.nextFloat() < 0.25f) {
                double angle = rand.nextDouble() * Math.PI * 2.0;
                Vec3 edge = center.add(right.scale(Math.cos(angle) * radius))
                        .add(up.scale(Math.sin(angle) * radius));
                level.sendParticles(ParticleTypes.END_ROD, edge.x, edge.y, edge.z, 1, 0, 0.02, 0, 0.01);
            }
        }

        // Every 10 ticks, 12 bursts appear near the 90-block mark, within radiusAt(90) ≈ 13.43.
        // The distance is drawn linearly, so the bursts gather toward the axis.
        if (ticksLeft % 10 == 0) {
            Vec3 end = eyePos.add(lookDir.scale(90.0));
            double maxR = radiusAt(90.0);
            for (int i = 0; i < 12; i++) {
                double ang = rand.nextDouble() * Math.PI * 2.0;
                double d = rand.nextDouble() * maxR;
                Vec3 pp = end.add(right.scale(Math.cos(ang) * d)).add(up.scale(Math.sin(ang) * d));
                level.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                        pp.x, pp.y, pp.z, 1, 0.2, 0.2, 0.2, 0.02);
                level.sendParticles(DRAGON_GOLD,
                        pp.x, pp.y, pp.z, 1, 0.2, 0.2, 0.2, 0);
            }
        }

        double maxRadius = radiusAt(RANGE);
        Vec3 end = eyePos.add(lookDir.scale(RANGE));
        // The box spans from the eye to the far end and grows by 16 on every side, which covers
        // the 15-block radius at full range with a block to spare.
        AABB box = new AABB(eyePos, end).inflate(maxRadius + 1.0);

        List<Entity> targets = level.getEntities(player, box,
                e -> e instanceof LivingEntity && e.isAlive());

        DamageSource source = level.damageSources().playerAttack(player);

        for (Entity target : targets) {
            Vec3 toTarget = target.getBoundingBox().getCenter().subtract(eyePos);
            // along is the target centre's distance along the beam, and perp is its offset from
            // the axis. Half the target's width is added, so a box that reaches into the cone
            // counts. Example: a target 0.6 wide, 50 blocks out, is hit within 7.75 + 0.3 = 8.05
            // of the axis.
            double along = toTarget.dot(lookDir);
            if (along < 0 || along > RANGE)
                continue;
            Vec3 perp = toTarget.subtract(lookDir.scale(along));
            double allowed = radiusAt(along) + target.getBbWidth() * 0.5;
            if (perp.lengthSqr() > allowed * allowed)
                continue;

            // Clearing the hurt cooldown lets a hit land on every breath tick, not only after the
            // usual pause following the previous hit.
            target.invulnerableTime = 0;
            target.hurt(source, DAMAGE);
            target.setRemainingFireTicks(BURN_TICKS);

            level.sendParticles(DRAGON_GREEN,
                    target.getX(), target.getY() + target.getBbHeight() * 0.5, target.getZ(),
                    6, 0.4, 0.4, 0.4, 0.05);
            level.sendParticles(DRAGON_GOLD,
                    target.getX(), target.getY() + target.getBbHeight() * 0.5, target.getZ(),
                    4, 0.4, 0.4, 0.4, 0.05);
        }
    }
}

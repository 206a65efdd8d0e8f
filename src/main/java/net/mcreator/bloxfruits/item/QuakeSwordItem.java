/*
 * Turns a melee hit with this sword into particles on the target. When the attacker is sneaking
 * and off cooldown, the hit also sets off a ground quake around the target that hurts and slows
 * each living entity in range except the attacker. The cooldown is a static in-memory map keyed by
 * attacker UUID, so every stack of the sword shares it. A separate per-player tick handler draws
 * an idle aura while the sword is in either hand, and it reads none of the quake state.
 */
package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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
public class QuakeSwordItem extends Item {
    /**
     * Durability 99999, mining speed 4, no attack bonus and enchantability 2. It does not count as
     * the correct tool for drops on blocks in the stone-tier incorrect tag, and it is repaired
     * with the named item tag.
     */
    private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(
        BlockTags.INCORRECT_FOR_STONE_TOOL,
        99999,
        4.0F,
        0.0F,
        2,
        TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:quake_sword_repair_items"))
    );

    /**
     * The quake search is a box, not a sphere. It spans 6 blocks each way horizontally, 2 below
     * and 3 above the target, so its corners reach about 8.5 blocks out.
     */
    private static final double QUAKE_RADIUS = 6.0D;
    private static final float QUAKE_DAMAGE = 14.0F;
    private static final int QUAKE_SLOWNESS_DURATION = 100;
    private static final int QUAKE_COOLDOWN_TICKS = 60;

    private static final int COLOR_DEEP_BLUE = 0x1A3D8A;
    private static final int COLOR_BLUE = 0x3A7DDB;
    private static final int COLOR_CYAN = 0x55CCFF;
    private static final int COLOR_CYAN_LIGHT = 0xAAEEFF;
    private static final int COLOR_WHITE = 0xFFFFFF;

    private static final Map<UUID, Boolean> wasSwinging = new HashMap<>();
    private static final Map<UUID, Long> lastQuake = new HashMap<>();

    public QuakeSwordItem(Item.Properties properties) {
        // Gives 220 extra attack damage and an attack speed change of -2.4, which leaves 1.6
        // swings per second from the player's base of 4.
        super(properties.sword(TOOL_MATERIAL, 220F, -2.4F));
    }

    @Override
    public boolean isFoil(ItemStack itemstack) {
        return true;
    }

    @Override
    public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        // Particles and the quake happen only on the server, so a client-side call returns at
        // once.
        if (!(sourceentity.level() instanceof ServerLevel world)) return;

        // The target's position is captured before any damage, so the quake centre stays put even
        // if the hits below knock the target away.
        final double tx = entity.getX();
        final double ty = entity.getY();
        final double tz = entity.getZ();

        // Every hit gets this burst at half the target's height; only sneaking hits go on to the
        // quake.
        world.sendParticles(ParticleTypes.CRIT,
            entity.getX(), entity.getY() + entity.getBbHeight() * 0.5, entity.getZ(),
            15, 0.4, 0.5, 0.4, 0.2);
        world.sendParticles(new DustParticleOptions(COLOR_CYAN, 1.5F),
            entity.getX(), entity.getY() + entity.getBbHeight() * 0.5, entity.getZ(),
            12, 0.4, 0.5, 0.4, 0.05);

        if (!sourceentity.isShiftKeyDown()) return;

        long now = world.getGameTime();
        long last = lastQuake.getOrDefault(sourceentity.getUUID(), 0L);
        // A time ahead of the level's clock was stored in another world and does not count.
        if (last + QUAKE_COOLDOWN_TICKS > now && last <= now) return;
        // The time is stored as soon as the cooldown passes and before victims are searched, so a
        // quake that hits nothing still starts the 60-tick (3 s) wait.
        lastQuake.put(sourceentity.getUUID(), now);

        // The struck target has just taken melee damage and would ignore further hurt during its
        // invulnerability window. Clearing the timer lets the 14 magic damage land on the same
        // tick, while other victims keep their own timers.
        entity.invulnerableTime = 0;
        List<LivingEntity> victims = world.getEntitiesOfClass(
            LivingEntity.class,
            new AABB(tx - QUAKE_RADIUS, ty - 2, tz - QUAKE_RADIUS,
                tx + QUAKE_RADIUS, ty + 3, tz + QUAKE_RADIUS),
            e -> e != sourceentity && e.isAlive()
        );
        // The struck target lies inside the box too, so it takes the quake on top of the melee
        // hit. Slowness amplifier 3 is level IV, lasting 100 ticks (5 s).
        for (LivingEntity v : victims) {
            v.hurt(world.damageSources().magic(), QUAKE_DAMAGE);
            v.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, QUAKE_SLOWNESS_DURATION, 3));
        }

        // Draws five flat rings at radii 1.1 to 5.5 just above the target's feet. The point count
        // grows by 10 per ring (34, 44, 54, 64, 74, so 270 in all), and spacing still widens from
        // about 0.2 blocks on the first ring to 0.47 on the fifth.
        for (int ringR = 1; ringR <= 5; ringR++) {
            int points = 24 + ringR * 10;
            for (int i = 0; i < points; i++) {
                double angle = (Math.PI * 2.0 * i) / points;
                double px = tx + Math.cos(angle) * ringR * 1.1;
                double pz = tz + Math.sin(angle) * ringR * 1.1;
                // Colour cycles white, cyan, blue, light cyan by index. A count of 1 with zero
                // spread and speed puts each particle exactly on the ring.
                int color = (i % 4 == 0) ? COLOR_WHITE
                          : (i % 4 == 1) ? COLOR_CYAN
                          : (i % 4 == 2) ? COLOR_BLUE
                          : COLOR_CYAN_LIGHT;
                world.sendParticles(new DustParticleOptions(color, 1.6F),
                    px, ty + 0.1, pz, 1, 0, 0, 0, 0);
            }
        }

        world.sendParticles(new DustParticleOptions(COLOR_WHITE, 2.2F),
            tx, ty + 0.5, tz, 60, 0.8, 0.5, 0.8, 0.15);
        world.sendParticles(new DustParticleOptions(COLOR_CYAN, 2.0F),
            tx, ty + 0.5, tz, 50, 1.0, 0.6, 1.0, 0.2);
        world.sendParticles(new DustParticleOptions(COLOR_BLUE, 1.8F),
            tx, ty + 0.5, tz, 40, 1.2, 0.6, 1.2, 0.2);
        world.sendParticles(ParticleTypes.CRIT,
            tx, ty + 0.3, tz, 40, 3.0, 0.3, 3.0, 0.4);
        world.sendParticles(ParticleTypes.ELECTRIC_SPARK,
            tx, ty + 0.5, tz, 25, 2.5, 0.5, 2.5, 0.2);
        world.sendParticles(ParticleTypes.END_ROD,
            tx, ty + 0.5, tz, 20, 2.0, 0.5, 2.0, 0.2);

        // Builds a column of eight paired puffs every half block, up to 3.5 above the target.
        // Scale falls 0.15 per step from 2.0 to 0.95, so the 0.7 floor is not reached.
        for (int h = 0; h < 8; h++) {
            double y = ty + h * 0.5;
            float scale = 2.0F - h * 0.15F;
            world.sendParticles(new DustParticleOptions(COLOR_WHITE, Math.max(0.7F, scale)),
                tx, y, tz, 3, 0.2, 0.1, 0.2, 0.02);
            world.sendParticles(new DustParticleOptions(COLOR_CYAN_LIGHT, Math.max(0.7F, scale)),
                tx, y, tz, 3, 0.2, 0.1, 0.2, 0.02);
        }

        // A null player sends each sound to every player in range, the attacker included.
        world.playSound(null, tx, ty, tz,
            SoundEvents.GENERIC_EXPLODE,
            SoundSource.PLAYERS, 1.5F, 0.6F);
        world.playSound(null, tx, ty, tz,
            SoundEvents.ANVIL_LAND,
            SoundSource.PLAYERS, 1.2F, 0.5F);
        world.playSound(null, tx, ty, tz,
            SoundEvents.WARDEN_SONIC_BOOM,
            SoundSource.PLAYERS, 0.8F, 0.7F);
    }

    // Idle aura around players holding the sword
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Runs after each tick of each player. The client pass is skipped, so the aura consists of
        // particles sent from the server.
        if (player.level().isClientSide()) return;
        if (!(player.level() instanceof ServerLevel server)) return;

        boolean holding = player.getMainHandItem().getItem() instanceof QuakeSwordItem
            || player.getOffhandItem().getItem() instanceof QuakeSwordItem;
        if (!holding) return;

        long tick = server.getGameTime();
        double cx = player.getX(), cy = player.getY(), cz = player.getZ();

        // Every 6 ticks a 40-point ring of radius 3 appears at the feet. The phase adds 0.08 rad
        // per tick, so each redraw is turned 0.48 rad from the previous one.
        if (tick % 6L == 0L) {
            int points = 40;
            double radius = 3.0;
            double phase = tick * 0.08;
            for (int i = 0; i < points; i++) {
                double angle = (Math.PI * 2.0 * i) / points + phase;
                double x = cx + radius * Math.cos(angle);
                double z = cz + radius * Math.sin(angle);
                int color = (i % 4 == 0) ? COLOR_WHITE
                          : (i % 4 == 1) ? COLOR_CYAN
                          : (i % 4 == 2) ? COLOR_BLUE
                          : COLOR_CYAN_LIGHT;
                server.sendParticles(new DustParticleOptions(color, 1.3F),
                    x, cy + 0.05, z, 1, 0, 0, 0, 0);
            }
        }

        // Every 8 ticks a few crits appear within 2 blocks. On a tick such as 24, which is
        // divisible by 2, 6 and 8, all three effects fire together.
        if (tick % 8L == 0L) {
            server.sendParticles(ParticleTypes.CRIT,
                cx, cy + 0.1, cz, 4, 2.0, 0.1, 2.0, 0.1);
        }

        // Every 2 ticks two points orbit 1 block up at radius 1, advancing 0.5 rad per draw. The
        // second is the first mirrored through the player, since -x + 2cx equals cx - cos(a), so
        // they always sit opposite.
        if (tick % 2L == 0L) {
            double a = tick * 0.25;
            double r = 1.0;
            double x = cx + Math.cos(a) * r;
            double z = cz + Math.sin(a) * r;
            server.sendParticles(new DustParticleOptions(COLOR_CYAN, 1.2F),
                x, cy + 1.0, z, 1, 0, 0, 0, 0);
            server.sendParticles(new DustParticleOptions(COLOR_WHITE, 1.0F),
                -x + 2 * cx, cy + 1.0, -z + 2 * cz, 1, 0, 0, 0, 0);
        }
    }
}

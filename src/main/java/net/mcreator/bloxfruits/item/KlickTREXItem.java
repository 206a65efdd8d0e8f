/*
 * Implements a sword that leaps the player forward on use, adds particles and sounds to each hit,
 * and keeps a passive particle aura around a player carrying it. The use method sets the player's
 * velocity on both sides, spawns effects only on the server, then applies a cooldown and one point
 * of wear. hurtEnemy and inventoryTick only emit particles and sounds and do not change damage.
 * The three dust styles are shared constants reused by the burst and soulWave helpers.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * KLICK T-REX — Épée avec un bond vers l'avant (clic droit) et une aura de particules.
 *
 * APPARENCE : vert + blanc os + éclat soul.
 */
public class KlickTREXItem extends Item {

    /**
     * Gives durability 10000, mining speed 4.0, no attack damage bonus, enchantment value 2, and
     * repair items taken from the named item tag.
     */
    private static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(
            BlockTags.INCORRECT_FOR_STONE_TOOL, 10000, 4.0f, 0f, 2,
            TagKey.create(Registries.ITEM, Identifier.parse("bloxfruits:klick_t_rex_repair_items")));

    // Couleurs — vert avec accents os/soul
    private static final DustParticleOptions GREEN  = new DustParticleOptions(0x3CB043, 1.35f);
    /**
     * The dust colors are created once and shared by every call that sends these particles.
     */
    private static final DustParticleOptions BONE   = new DustParticleOptions(0xE8D9B5, 1.20f);
    private static final DustParticleOptions DGREEN = new DustParticleOptions(0x0F3B1A, 1.10f);

    private static final int LEAP_COOLDOWN = 55;   // ~2.75 secondes

    public KlickTREXItem(Properties properties) {
        // properties.sword applies the sword setup with the material, using 164 as attack damage
        // and 46 as attack speed.
        super(properties.sword(TOOL_MATERIAL, 164f, 46f));
    }

    // ── Leap — bond vers l'avant ─────────────────────────────────────────────────────────────────
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // While the cooldown is active the use fails, so there is no leap, no effects, no wear and
        // no new cooldown.
        if (player.getCooldowns().isOnCooldown(stack)) return InteractionResult.FAIL;

        // Direction regardée — puissante poussée, hauteur contrôlée
        Vec3 look = player.getLookAngle();
        // The horizontal push follows the look direction times 1.7, but the vertical speed is a
        // fixed 0.55 whatever the pitch. Looking due south along +z gives (0, 0.55, 1.7), and
        // looking straight down gives almost only the 0.55 hop.
        player.setDeltaMovement(look.x * 1.7, 0.55, look.z * 1.7);
        // Marks the velocity change so the server sends it to the player's client.
        player.hurtMarked = true;
        // Drops any fall height already gathered before the leap, so a leap taken mid-fall does
        // not carry that height into fall damage.
        player.fallDistance = 0.0;

        // The velocity and cooldown are applied on both sides, but particles and sounds are sent
        // only from the server.
        if (level instanceof ServerLevel sl) {
            // Burst de sortie : vert + os + âme
            burst(sl, player.getX(), player.getY() + 1.0, player.getZ(), 20);
            soulWave(sl, player.getX(), player.getY() + 1.0, player.getZ(), 6);

            // Son de rugissement
            sl.playSound(null, player.blockPosition(),
                    SoundEvents.RAVAGER_ROAR, SoundSource.PLAYERS, 0.9f, 0.85f);
            // Swoosh d'attaque
            sl.playSound(null, player.blockPosition(),
                    SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 0.9f, 0.6f);
        }

        // The cooldown uses the same stack check as above, so the next use fails for 55 ticks.
        // hurtAndBreak takes one durability from the slot matching the hand used.
        player.getCooldowns().addCooldown(stack, LEAP_COOLDOWN);
        stack.hurtAndBreak(1, player,
                hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
        return InteractionResult.SUCCESS;
    }

    // ── Attaque — aura de prédateur + éclair d'os ────────────────────────────────────────────────
    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        Level level = attacker.level();
        if (level instanceof ServerLevel sl) {
            // Effects are centered at 0.6 of the target's height. A burst of 16 sends 16 green, 8
            // bone and 5 dark green, and a soulWave of 4 sends 4 soul and 2 soul fire particles.
            burst(sl, target.getX(), target.getY() + target.getBbHeight() * 0.6, target.getZ(), 16);
            soulWave(sl, target.getX(), target.getY() + target.getBbHeight() * 0.6, target.getZ(), 4);
            // Particule de balayage
            sl.sendParticles(ParticleTypes.SWEEP_ATTACK,
                    target.getX(), target.getY() + 1.0, target.getZ(), 1, 0, 0, 0, 0);
            // Sons d'attaque
            sl.playSound(null, target.blockPosition(),
                    SoundEvents.RAVAGER_ATTACK, SoundSource.PLAYERS, 0.9f, 0.9f);
            sl.playSound(null, target.blockPosition(),
                    SoundEvents.PLAYER_ATTACK_STRONG, SoundSource.PLAYERS, 0.8f, 0.7f);
        }
    }

    // ── inventoryTick — aura passive de prédateur (os + âme qui orbitent) ────────────────────────
    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot slot) {
        // inventoryTick receives a ServerLevel, so this aura only ever runs server-side, and only
        // for players, not other entities holding the stack.
        if (!(entity instanceof Player player)) return;

        // Aura brute : os + vert foncé qui pulsent autour du corps (tous les 3 ticks)
        if (player.tickCount % 3 == 0) {
            // Runs every third tick, spreading particles randomly around about waist height.
            double x = player.getX(), y = player.getY() + 0.9, z = player.getZ();
            level.sendParticles(GREEN,  x, y,       z, 2, 0.4, 0.5, 0.4, 0.01);
            level.sendParticles(BONE,   x, y + 0.2, z, 1, 0.3, 0.3, 0.3, 0.00);
            level.sendParticles(DGREEN, x, y - 0.1, z, 1, 0.25, 0.25, 0.25, 0.00);
        }

        // Éclats d'âme (soul) en orbite autour du joueur
        if (player.tickCount % 4 == 0) {
            // The angle advances 0.35 radians per tick, so each emission every 4 ticks lands 1.4
            // radians further round a 1.1-block circle.
            double angle = (player.tickCount * 0.35) % (Math.PI * 2);
            double radius = 1.1;
            double ox = Math.cos(angle) * radius;
            double oz = Math.sin(angle) * radius;
            double x = player.getX() + ox;
            // The sine term bobs the orbiting particle between 0.85 and 1.35 blocks above the
            // feet.
            double y = player.getY() + 1.1 + Math.sin(player.tickCount * 0.15) * 0.25;
            double z = player.getZ() + oz;
            level.sendParticles(ParticleTypes.SOUL, x, y, z, 1, 0.02, 0.02, 0.02, 0.01);
            // Petite flamme d'âme tous les 12 ticks
            if (player.tickCount % 12 == 0) {
                // Every multiple of 12 is also a multiple of 4, so this check always sits inside
                // the block above and adds a flame on every third orbit point.
                level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, x, y, z, 1, 0, 0, 0, 0.005);
            }
        }
    }

    // ── Helpers particules ────────────────────────────────────────────────────────────────────────
    private static void burst(ServerLevel l, double x, double y, double z, int count) {
        // The count is split by integer division: a burst of 20 sends 20 green, 10 bone and 6 dark
        // green particles, and a count below 3 sends no dark green.
        l.sendParticles(GREEN,  x, y, z, count,       0.45, 0.40, 0.45, 0.02);
        l.sendParticles(BONE,   x, y, z, count / 2,   0.30, 0.30, 0.30, 0.00);
        l.sendParticles(DGREEN, x, y, z, count / 3,   0.40, 0.35, 0.40, 0.00);
    }

    private static void soulWave(ServerLevel l, double x, double y, double z, int count) {
        l.sendParticles(ParticleTypes.SOUL,            x, y, z, count,     0.35, 0.25, 0.35, 0.04);
        // Math.max keeps at least one soul fire flame, since a count of 1 would otherwise give 1/2
        // = 0.
        l.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, x, y, z, Math.max(1, count / 2), 0.25, 0.20, 0.25, 0.02);
    }
}

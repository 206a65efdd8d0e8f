/*
 * A held item that, when a sneaking player swings it on the server, summons a MEME_C entity about
 * two blocks ahead and plays a random sound from a fixed list at a random pitch. A 20-tick
 * cooldown gates each summon. While held in the main hand, it emits orbiting orange and white dust
 * every other tick.
 */
package net.mcreator.bloxfruits.item;

import net.mcreator.bloxfruits.init.BloxfruitsModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.phys.Vec3;

public class MEMEItem extends Item {
    /**
     * Sound identifiers are parsed at swing time; entries without a namespace resolve under the
     * default "minecraft" namespace.
     */
    private static final String[] SOUNDS = {
        "entity.villager.yes",
        "entity.villager.no",
        "entity.creeper.primed",
        "entity.enderman.teleport",
        "entity.experience_orb.pickup",
        "entity.chicken.ambient",
        "entity.pig.ambient",
        "entity.cow.ambient",
        "entity.cat.ambient",
        "entity.ghast.ambient",
        "entity.zombie.ambient",
        "entity.skeleton.ambient",
        "block.anvil.land",
    };

    /**
     * Built once and reused for every particle this class sends.
     */
    private static final DustParticleOptions ORANGE =
        new DustParticleOptions(0xFF8C00, 1.2f);
    private static final DustParticleOptions WHITE =
        new DustParticleOptions(0xFFFFFF, 1.2f);

    public MEMEItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack itemstack) {
        return ItemUseAnimation.TRIDENT;
    }

    @Override
    public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity, InteractionHand hand) {
        if (entity.level() instanceof ServerLevel level
            && entity instanceof Player player
            && player.isShiftKeyDown()) {
            // An active cooldown blocks the summon; otherwise a 20-tick (one second) cooldown
            // starts before the entity spawns.
            if (player.getCooldowns().isOnCooldown(itemstack)) return false;
            player.getCooldowns().addCooldown(itemstack, 20);

            Vec3 look = player.getLookAngle();
            // Only the horizontal look components are used, scaled by 2, and Y stays at the feet.
            // Facing along +x spawns at x + 2; looking straight down spawns at about the player's
            // own block.
            BlockPos pos = BlockPos.containing(
                player.getX() + look.x * 2,
                player.getY(),
                player.getZ() + look.z * 2
            );
            BloxfruitsModEntities.MEME_C.get().spawn(level, pos, EntitySpawnReason.MOB_SUMMONED);

            // nextInt(SOUNDS.length) picks an index from 0 to 12, one per list entry.
            SoundEvent sound = BuiltInRegistries.SOUND_EVENT.getValue(
                Identifier.parse(SOUNDS[player.getRandom().nextInt(SOUNDS.length)])
            );
            // Falls back to the villager "yes" sound if the registry lookup yields null.
            if (sound == null) sound = SoundEvents.VILLAGER_YES;
            // Pitch is uniform in [0.7, 1.5).
            float pitch = 0.7f + player.getRandom().nextFloat() * 0.8f;

            level.playSound(null,
                player.getX(), player.getY(), player.getZ(),
                sound, SoundSource.PLAYERS, 1.0f, pitch);
        }
        // Every path returns false, including after a summon.
        return false;
    }

    @Override
    public void inventoryTick(ItemStack itemstack, ServerLevel level, Entity entity, EquipmentSlot slot) {
        super.inventoryTick(itemstack, level, entity, slot);
        // Runs only in the main-hand slot and only on even game ticks.
        if (slot == EquipmentSlot.MAINHAND && level.getGameTime() % 2 == 0) {
            double t = level.getGameTime() * 0.25;
            for (int i = 0; i < 2; i++) {
                // Two particles π apart orbit at radius 0.9, advancing 0.25 rad per game tick.
                // Their height swings between 0.2 and 1.8 blocks above the feet.
                double angle = t + i * Math.PI;
                double x = entity.getX() + Math.cos(angle) * 0.9;
                double z = entity.getZ() + Math.sin(angle) * 0.9;
                double y = entity.getY() + 0.2 + (Math.sin(t * 0.5 + i) + 1.0) * 0.8;
                level.sendParticles(i == 0 ? ORANGE : WHITE, x, y, z, 1, 0.05, 0.05, 0.05, 0.0);
            }
            // Two more of each colour scatter around a point one block up, with a wider vertical
            // spread.
            level.sendParticles(ORANGE, entity.getX(), entity.getY() + 1.0, entity.getZ(), 2, 0.5, 0.8, 0.5, 0.0);
            level.sendParticles(WHITE,  entity.getX(), entity.getY() + 1.0, entity.getZ(), 2, 0.5, 0.8, 0.5, 0.0);
        }
    }
}

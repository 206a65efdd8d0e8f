package net.mcreator.bloxfruits.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Knife: 34 attack damage.
 * Hitting a living entity as a player steals up to 1 heart of max HP (2 HP):
 * the target's max HP drops, the stolen amount is added to the attacker's
 * max HP and healed by the same amount. The target always keeps at least 1 heart of max HP.
 * When the knife leaves the hotbar, the stolen max HP is removed again and
 * half of it is given back as absorption.
 */
@EventBusSubscriber(modid = "bloxfruits")
public class KnifeItem extends Item {

    // Max HP stolen per hit (1 heart)
    private static final double HEART_VALUE = 2.0;

    // Target keeps at least 1 heart
    private static final double MIN_TARGET_MAX_HEALTH = 2.0;

    // Per-player red bonus accumulated (full HP gained via steal), kept in the player's saved data
    // like the raised max HP it takes back
    private static final String RED_BONUS = "bloxfruits:knife_red_bonus";
    /**
     * Last hotbar state seen per player UUID, read on the next tick so the absorption swap runs
     * only on the tick the knife leaves the hotbar.
     */
    private static final Map<UUID, Boolean> wasInHotbar = new HashMap<>();

    public KnifeItem(Item.Properties properties) {
        // Both modifiers apply only while the knife is in the main hand, so hits made from the
        // offhand do not get the 34 damage.
        super(properties.stacksTo(1)
                .attributes(ItemAttributeModifiers.builder()
                        .add(Attributes.ATTACK_DAMAGE,
                                new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 34D, AttributeModifier.Operation.ADD_VALUE),
                                EquipmentSlotGroup.MAINHAND)
                        .add(Attributes.ATTACK_SPEED,
                                new AttributeModifier(BASE_ATTACK_SPEED_ID, -2.4D, AttributeModifier.Operation.ADD_VALUE),
                                EquipmentSlotGroup.MAINHAND)
                        .build()));
    }

    @Override
    public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        // Attribute and health changes are made only on the server, and the client never runs
        // them.
        if (sourceentity.level() instanceof ServerLevel serverLevel) {
            if (sourceentity instanceof Player owner) {
                AttributeInstance targetMaxHealth = entity.getAttribute(Attributes.MAX_HEALTH);
                AttributeInstance ownerMaxHealth = owner.getAttribute(Attributes.MAX_HEALTH);
                if (targetMaxHealth != null && ownerMaxHealth != null) {
                    // Cap the theft so the target always keeps at least 1 heart.
                    double stealAmount = Math.min(HEART_VALUE, targetMaxHealth.getBaseValue() - MIN_TARGET_MAX_HEALTH);
                    // Nothing can be stolen once the target's base max HP is 2 or less. For
                    // example, base 3 steals 1 and base 2 returns here with no particles or sound.
                    if (stealAmount <= 0.0) return;

                    // Remove up to 1 heart of max HP from the target.
                    targetMaxHealth.setBaseValue(targetMaxHealth.getBaseValue() - stealAmount);
                    // Health is clamped so it never exceeds the lowered max.
                    if (entity.getHealth() > entity.getMaxHealth()) {
                        entity.setHealth(entity.getMaxHealth());
                    }

                    // Add the stolen max HP to the owner, heal by that amount and record it as red bonus.
                    ownerMaxHealth.setBaseValue(ownerMaxHealth.getBaseValue() + stealAmount);
                    // Healing is capped at the new max. For example, 10/20 HP becomes 12/22.
                    owner.setHealth((float) Math.min(owner.getHealth() + stealAmount, owner.getMaxHealth()));
                    // Stolen amounts add up across hits until the knife leaves the hotbar, and
                    // then the whole sum is removed at once.
                    owner.getPersistentData().putDouble(RED_BONUS, owner.getPersistentData().getDoubleOr(RED_BONUS, 0.0D) + stealAmount);

                    serverLevel.sendParticles(ParticleTypes.HEART,
                            entity.getX(), entity.getY() + 1, entity.getZ(), 6, 0.3, 0.3, 0.3, 0.02);
                    serverLevel.playSound(null, sourceentity.getX(), sourceentity.getY(), sourceentity.getZ(),
                            SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 0.6f, 1.8f);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;

        boolean inHotbarNow = isInHotbar(player);
        // Defaulting to the current state means a player's first tick is never counted as a
        // removal.
        boolean wasInHotbarBefore = wasInHotbar.getOrDefault(player.getUUID(), inHotbarNow);

        if (wasInHotbarBefore && !inHotbarNow) {
            // Just removed from hotbar — convert red (max health) bonus to green (absorption)
            double bonus = player.getPersistentData().getDoubleOr(RED_BONUS, 0.0D);
            if (bonus > 0.0D) {
                AttributeInstance maxHealth = player.getAttribute(Attributes.MAX_HEALTH);
                if (maxHealth != null) {
                    // Only the recorded bonus is taken off the base, with a floor of 1. For
                    // example, base 26 with a bonus of 6 goes back to 20.
                    maxHealth.setBaseValue(Math.max(maxHealth.getBaseValue() - bonus, 1.0D));
                    if (player.getHealth() > player.getMaxHealth()) player.setHealth(player.getMaxHealth());
                }
                // Half of the stolen max HP comes back as absorption.
                // Absorption is added on top of any existing amount. For example, a bonus of 6
                // gives +3.
                player.setAbsorptionAmount(player.getAbsorptionAmount() + (float) (bonus / 2.0D));
                // Resetting to zero stops a later hotbar exit from subtracting the same bonus
                // again.
                player.getPersistentData().putDouble(RED_BONUS, 0.0D);
            }
        }

        // This is recorded every tick, whether or not a bonus existed.
        wasInHotbar.put(player.getUUID(), inHotbarNow);
    }

    /**
     * Slots 0–8 are the hotbar. Any knife stack there counts, not necessarily the one that made
     * the hits.
     */
    private static boolean isInHotbar(Player player) {
        for (int i = 0; i < 9; i++) {
            if (player.getInventory().getItem(i).getItem() instanceof KnifeItem)
                return true;
        }
        return false;
    }
}

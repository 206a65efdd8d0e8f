/*
 * Applies a permanent devil-fruit curse when a player finishes eating one of the mod's items that
 * leaves a remainder, then hurts the cursed player while in water. onFinishEating calls curse,
 * which adds a modifier under CURSE_ID to two attributes. onPlayerTick reads that same modifier on
 * the oxygen attribute as its only record of whether a player is cursed, so the two handlers share
 * state only through the player's attributes.
 */
package net.mcreator.bloxfruits.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

@EventBusSubscriber(modid = "bloxfruits")
public class DevilFruitCurseEvents {

    private static final float WATER_DAMAGE = 1.0F;
    /**
     * In ticks: at 1 damage every 10 ticks, a cursed player in water loses 2 health, one heart,
     * per second.
     */
    private static final int WATER_DAMAGE_INTERVAL = 10;
    private static final Identifier CURSE_ID = Identifier.fromNamespaceAndPath("bloxfruits", "devil_fruit_curse");

    @SubscribeEvent
    public static void onFinishEating(net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.level().isClientSide()) return;
        ItemStack stack = event.getItem();
        // Any of the mod's finished items that carries a use remainder curses the player, not only
        // fruits; the game's own food and drink that leave a bowl, bottle or bucket do not. This
        // runs on the server only.
        if (!stack.has(DataComponents.USE_REMAINDER) || !BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace().equals("bloxfruits")) return;
        curse(player);
    }

    private static void curse(Player player) {
        // Sem respirar embaixo d'água
        AttributeInstance oxygen = player.getAttribute(Attributes.OXYGEN_BONUS);
        // The null check stops a second fruit from adding a modifier whose id is already present,
        // which the attribute would reject. A permanent modifier is saved with the player.
        if (oxygen != null && oxygen.getModifier(CURSE_ID) == null)
            oxygen.addPermanentModifier(new AttributeModifier(CURSE_ID, -1000.0, AttributeModifier.Operation.ADD_VALUE));

        // Sem nadar na água (anula movimento aquático)
        AttributeInstance waterMove = player.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY);
        if (waterMove != null && waterMove.getModifier(CURSE_ID) == null)
            waterMove.addPermanentModifier(new AttributeModifier(CURSE_ID, -1000.0, AttributeModifier.Operation.ADD_VALUE));
    }

    @SubscribeEvent
    public static void onPlayerTick(net.neoforged.neoforge.event.tick.PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        if (!(player.level() instanceof ServerLevel serverLevel)) return;

        AttributeInstance oxygen = player.getAttribute(Attributes.OXYGEN_BONUS);
        boolean cursed = oxygen != null && oxygen.getModifier(CURSE_ID) != null;
        if (!cursed) return;
        if (!player.isInWater()) return;

        // Keyed to world time, so every cursed player in water is hurt on the same ticks.
        if (serverLevel.getGameTime() % WATER_DAMAGE_INTERVAL != 0) return;
        player.hurt(serverLevel.damageSources().drown(), WATER_DAMAGE);
    }
}

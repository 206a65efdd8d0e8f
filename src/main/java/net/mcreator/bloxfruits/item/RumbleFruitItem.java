/*
 * Defines an edible fruit that stacks to six and can be eaten even when the player is not hungry.
 * It always shows the enchantment glint. A default-component hook, run while items are set up,
 * makes it leave one LIGHTING_M_1 item behind once eaten.
 */
package net.mcreator.bloxfruits.item;

import net.mcreator.bloxfruits.init.BloxfruitsModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.component.UseRemainder;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

@EventBusSubscriber
public class RumbleFruitItem extends Item {
    public RumbleFruitItem(Item.Properties properties) {
        // Restores 4 hunger, and the 0.3 modifier gives 4 × 0.3 × 2 = 2.4 saturation. alwaysEdible
        // allows eating on a full hunger bar.
        super(properties.stacksTo(6).food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
    }

    @SubscribeEvent
    public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
        // Matches only the RUMBLE_FRUIT registry object. USE_REMAINDER puts one LIGHTING_M_1 into
        // the eater's hand slot after consumption.
        event.modify(BloxfruitsModItems.RUMBLE_FRUIT.get(), (builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.LIGHTING_M_1.get()))));
    }

    @Override
    public boolean isFoil(ItemStack itemstack) {
        return true;
    }
}

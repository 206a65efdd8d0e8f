/*
 * Edible item that stacks to six, can be eaten at full hunger and always shows the enchantment
 * glint. A default-component hook gives the GA_SFRUIT registry entry the GAS item as its use
 * remainder.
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
public class GASfruitItem extends Item {
	public GASfruitItem(Item.Properties properties) {
		super(properties.stacksTo(6)
				.food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// Sets USE_REMAINDER on the GA_SFRUIT entry, so a consumed GA_SFRUIT leaves a GAS item in
		// its place.
		event.modify(BloxfruitsModItems.GA_SFRUIT.get(), (builder, provider, item) -> builder.set(
				DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.GAS.get()))));
	}

	@Override
	public boolean isFoil(ItemStack stack) {
		return true;
	}
}

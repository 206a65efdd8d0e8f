/*
 * An edible fruit with 4 nutrition and 0.3 saturation that can be eaten when full, keeps the
 * default stack size and always shows the enchantment glint. A component hook sets its use
 * remainder, so eating it hands the player a WULF_M_1 item.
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
public class WulfFruitItem extends Item {
	public WulfFruitItem(Item.Properties properties) {
		super(properties
				.food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		event.modify(BloxfruitsModItems.WULF_FRUIT.get(), (builder, context, original) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.WULF_M_1.get()))));
	}

	@Override
	public boolean isFoil(ItemStack stack) {
		return true;
	}
}

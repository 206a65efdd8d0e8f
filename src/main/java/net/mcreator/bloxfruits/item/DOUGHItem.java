/*
 * Makes a food item that stacks to 6, can be eaten even when full, and leaves a DOUGH_SW item
 * behind after it is eaten.
 */
package net.mcreator.bloxfruits.item;

import net.mcreator.bloxfruits.init.BloxfruitsModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.component.UseRemainder;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

@EventBusSubscriber
public class DOUGHItem extends Item {
	public DOUGHItem(Item.Properties properties) {
		super(properties.stacksTo(6)

				.food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		event.modify(BloxfruitsModItems.DOUGH.get(), (builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER,
				new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.DOUGH_SW.get()))));
	}
}

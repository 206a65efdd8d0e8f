/*
 * Always-edible food item with 4 nutrition and 0.3 saturation that stacks to 6. Once eaten, it
 * leaves an item behind through a use remainder set while default components are built.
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
public class FlameFruitItem extends Item {
	public FlameFruitItem(Item.Properties properties) {
		super(properties.stacksTo(6).food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// Keyed to the registered FLAME_FRUIT item, so only that item gets the remainder, which is
		// a BloxfruitsModItems.FLAME stack.
		event.modify(BloxfruitsModItems.FLAME_FRUIT.get(), (builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.FLAME.get()))));
	}
}

/*
 * Makes a food item that stacks to 6 and can be eaten even at full hunger, and once eaten it
 * leaves a RUBBER item behind. The remainder is added to the item's default components when the
 * modify event fires.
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
public class RubberFruitItem extends Item {
	public RubberFruitItem(Item.Properties properties) {
		super(properties.stacksTo(6).food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3F).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// Both items are read from their registry holders at event time, so both must already be
		// registered.
		event.modify(BloxfruitsModItems.RUBBER_FRUIT.get(), (builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER,
				new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.RUBBER.get()))));
	}
}

/*
 * Registers a fruit that stacks to 6, gives 4 nutrition and can be eaten even when the hunger bar
 * is full. A static event-bus handler gives it a use remainder, so eating the fruit leaves a
 * YETI_CLICK blade in its place.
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
public class YetifruitItem extends Item {
	public YetifruitItem(Item.Properties properties) {
		super(properties
				.stacksTo(6)
				.food(new FoodProperties.Builder()
						.nutrition(4)
						.saturationModifier(0.3f)
						.alwaysEdible()
						.build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// The registry lookups run inside the event, when the items already exist.
		event.modify(BloxfruitsModItems.YETIFRUIT.get(), (builder, ctx, item) -> builder
			.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.YETI_CLICK.get()))));
	}
}

/*
 * An edible fruit that stacks to six and can be eaten even on a full hunger bar. A static handler
 * adds a use remainder to the item's default components.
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
public class DoughV3Item extends Item {
	public DoughV3Item(Item.Properties properties) {
		// With nutrition 4 and saturation modifier 0.3, each fruit restores 4 hunger and 4 × 0.3 ×
		// 2 = 2.4 saturation.
		super(properties.stacksTo(6).food(
				new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	/**
	 * Reads both items from their registry holders, so those items must already be registered when
	 * this event fires.
	 */
	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// The use remainder makes eating this fruit hand back a DOUGH_V_3_FORM item in its place.
		event.modify(BloxfruitsModItems.DOUGH_V_3.get(),
				(builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER,
						new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.DOUGH_V_3_FORM.get()))));
	}
}

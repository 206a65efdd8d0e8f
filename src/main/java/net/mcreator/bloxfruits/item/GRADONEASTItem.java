/*
 * Edible item with the same food settings as GASfruitItem: it stacks to six and can be eaten at
 * full hunger. Its registry entry is given DRAG_EM_1 as a use remainder through the
 * default-component event.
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
public class GRADONEASTItem extends Item {
	public GRADONEASTItem(Item.Properties properties) {
		super(properties.stacksTo(6)
				.food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// Consuming a GRADONEAST yields the DRAG_EM_1 item through USE_REMAINDER. Unlike
		// GASfruitItem, this class has no glint override.
		event.modify(BloxfruitsModItems.GRADONEAST.get(), (builder, provider, item) -> builder.set(
				DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.DRAG_EM_1.get()))));
	}
}

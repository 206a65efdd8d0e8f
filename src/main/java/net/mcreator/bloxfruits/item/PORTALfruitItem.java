/*
 * Edible item that stacks to six and leaves a PORTAL item behind once eaten. The constructor fixes
 * stack size and food values, and the static handler, found through the class's event bus
 * subscription, sets that leftover on the item registered as PORTA_LFRUIT.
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
public class PORTALfruitItem extends Item {
	/**
	 * Nutrition 4 at modifier 0.3 yields 4 × 0.3 × 2 = 2.4 saturation; alwaysEdible lets it be
	 * eaten on a full hunger bar.
	 */
	public PORTALfruitItem(Item.Properties properties) {
		super(properties.stacksTo(6).food(
				new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// The use remainder makes eating this fruit hand back a PORTAL item in its place.
		event.modify(BloxfruitsModItems.PORTA_LFRUIT.get(),
				(builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER,
						new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.PORTAL.get()))));
	}
}

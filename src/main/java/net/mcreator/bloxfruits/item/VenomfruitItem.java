/*
 * An edible fruit that stacks to 6 with 4 nutrition and 0.3 saturation, and can be eaten when
 * full. It passes the default food consumable explicitly alongside its food values. Its default
 * components are then given a use remainder, so eating it leaves a VENOMSW item behind.
 */
package net.mcreator.bloxfruits.item;

import net.mcreator.bloxfruits.init.BloxfruitsModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.UseRemainder;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

@EventBusSubscriber
public class VenomfruitItem extends Item {
	public VenomfruitItem(Item.Properties properties) {
		super(properties.stacksTo(6)
				.food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build(), Consumables.defaultFood().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		event.modify(BloxfruitsModItems.VENOMFRUIT.get(), (builder, context, original) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.VENOMSW.get()))));
	}
}

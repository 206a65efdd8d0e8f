/*
 * Defines a food item that stacks to 6, gives 4 nutrition with a 0.3 saturation modifier, and can
 * be eaten even when full. A mod-bus handler sets its default use remainder, so eating one leaves
 * a DRAGONYEST behind.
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
public class DragonTockenVestItem extends Item {
	public DragonTockenVestItem(Item.Properties properties) {
		super(properties.stacksTo(6)
				.food((new FoodProperties.Builder()).nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// The remainder is set on the registered DRAGON_TOCKEN_VEST entry's default components, so
		// every stack of that item carries it.
		event.modify(BloxfruitsModItems.DRAGON_TOCKEN_VEST.get(), (builder, provider, item) -> {
			builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.DRAGONYEST.get())));
		});
	}
}

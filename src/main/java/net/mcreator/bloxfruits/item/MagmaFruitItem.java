/*
 * An edible fruit item stacking to 6, giving 4 nutrition with a 0.3 saturation modifier, and
 * edible even on a full hunger bar. A static handler on the default-components event sets a use
 * remainder, so eating it leaves a MAGMA item behind.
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
public class MagmaFruitItem extends Item {

	public MagmaFruitItem(Item.Properties properties) {
		super(properties
				 .stacksTo(6)
				.food((new FoodProperties.Builder()).nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		event.modify(BloxfruitsModItems.MAGMA_FRUIT.get(), (builder, provider, item) -> {
			// The remainder is built from the registered MAGMA item at the moment the event fires.
			builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.MAGMA.get())));
		});
	}
}

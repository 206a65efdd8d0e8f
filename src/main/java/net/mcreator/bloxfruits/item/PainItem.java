/*
 * An edible item that stacks to 6, gives 4 nutrition at saturation 0.3 and can be eaten even when
 * full. A static event handler changes the registered PAIN item's default components so that
 * eating it leaves a KNIFE behind.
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
public class PainItem extends Item {
	
	public PainItem(Properties properties) {
		super(properties.stacksTo(6)
				.food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
	    // The remainder is set on the default component builder, so it becomes part of the item's
	    // defaults rather than being added to each stack by code.
	    event.modify(BloxfruitsModItems.PAIN.get(), (builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.KNIFE.get()))));
	}
}

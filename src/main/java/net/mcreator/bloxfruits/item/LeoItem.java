/*
 * A food item that stacks to 6, gives 4 nutrition at 0.3 saturation and can be eaten even when
 * hunger is full. Its static handler changes the item's default components so that eating it
 * leaves a TIGER_M_1 item behind.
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
public class LeoItem extends Item {
	public LeoItem(Item.Properties properties) {
		super(properties.stacksTo(6).food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// The USE_REMAINDER is set on the item's default components, so every LEO stack carries it
		// without any code at the moment of eating.
		event.modify(BloxfruitsModItems.LEO.get(), (builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.TIGER_M_1.get()))));
	}
}

/*
 * An always-edible food item that stacks to 6 and gives 4 nutrition. When default components are
 * built, it gets a use remainder, so eating one leaves the SPIDER item behind.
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
public class SpiderFruitItem extends Item {
	public SpiderFruitItem(Item.Properties properties) {
		super(properties.stacksTo(6)
				.food(new FoodProperties.Builder()
						.nutrition(4)
						.saturationModifier(0.3f)
						.alwaysEdible()
						.build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// The remainder is set through the default-component event rather than in the constructor,
		// and both items are looked up from the mod's registry holders.
		event.modify(BloxfruitsModItems.SPIDER_FRUIT.get(), (builder, provider, item) -> builder.set(
				DataComponents.USE_REMAINDER,
				new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.SPIDER.get()))));
	}
}

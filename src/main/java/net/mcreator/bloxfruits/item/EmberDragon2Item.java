/*
 * Always-edible food item with 4 nutrition and 0.3 saturation, and it always shows a glint. When
 * default components are built, modifyItemComponents gives the registered EMBER_DRAGON_2 item a
 * use remainder.
 */
package net.mcreator.bloxfruits.item;

import net.mcreator.bloxfruits.init.BloxfruitsModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.component.UseRemainder;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

@EventBusSubscriber
public class EmberDragon2Item extends Item {
	public EmberDragon2Item(Item.Properties properties) {
		super(properties.food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// Eating an EMBER_DRAGON_2 item hands back a stack built from the template of the
		// registered BloxfruitsModItems.EMBER_DRAG_2 item.
		event.modify(BloxfruitsModItems.EMBER_DRAGON_2.get(), (builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.EMBER_DRAG_2.get()))));
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		return true;
	}
}

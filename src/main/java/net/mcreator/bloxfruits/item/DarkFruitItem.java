/*
 * Defines an always-edible fruit that stacks to six and leaves a DARK item once eaten; that use
 * remainder also makes the curse handler in DevilFruitCurseEvents act on it.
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
public class DarkFruitItem extends Item {

	public DarkFruitItem(Item.Properties properties) {
		// It can be eaten on a full hunger bar; 4 nutrition at a 0.3 modifier gives 4 × 0.3 × 2 =
		// 2.4 saturation.
		super(properties.stacksTo(6).food((new FoodProperties.Builder()).nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		event.modify(BloxfruitsModItems.DARK_FRUIT.get(), (builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.DARK.get()))));
	}
}

/*
 * A food item that can always be eaten and, once eaten, leaves another registered item behind. The
 * constructor sets the food values, and a static event handler adds the use-remainder component to
 * the item's defaults.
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

public class GamePassDBItem extends Item {
	public GamePassDBItem(Item.Properties properties) {
		// Stacks cap at six, and alwaysEdible allows eating even with a full hunger bar.
		super(properties.stacksTo(6)

				.food((new FoodProperties.Builder()).nutrition(4).saturationModifier(0.3f)

						.alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		event.modify(BloxfruitsModItems.GAME_PASS_DB.get(), (builder, context, item) -> {
			builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.DRAK_BLADE_UPD.get())));
		});
	}
}

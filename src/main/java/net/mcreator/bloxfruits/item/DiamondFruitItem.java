/*
 * Defines a fruit that stacks to six and, once eaten, is replaced by the DIAMOND_SW item handled
 * in DiamondSwItem. The curse handler in DevilFruitCurseEvents reacts to its use remainder.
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
public class DiamondFruitItem extends Item {

	public DiamondFruitItem(Item.Properties properties) {
		super(properties.stacksTo(6).food((new FoodProperties.Builder()).nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// The remainder is a default component, so no stack needs extra data for the swap to
		// happen.
		event.modify(BloxfruitsModItems.DIAMOND_FRUIT.get(), (builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.DIAMOND_SW.get()))));
	}
}

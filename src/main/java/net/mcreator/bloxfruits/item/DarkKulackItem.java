/*
 * Defines a food item eaten with no use animation that becomes a DARK_BARD_SPAWN_EGG stack when
 * finished. Because it has a use remainder, eating it also triggers the curse in
 * DevilFruitCurseEvents.
 */
package net.mcreator.bloxfruits.item;

import net.mcreator.bloxfruits.init.BloxfruitsModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.UseRemainder;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

@EventBusSubscriber
public class DarkKulackItem extends Item {

	public DarkKulackItem(Item.Properties properties) {
		// Eaten with no animation. Stack size keeps the default.
		super(properties.food((new FoodProperties.Builder()).nutrition(4).saturationModifier(0.3f).alwaysEdible().build(),
				Consumables.defaultFood().animation(ItemUseAnimation.NONE).build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		// The spawn egg is looked up with get() when the default-components event fires, so both
		// items must already be registered by then.
		event.modify(BloxfruitsModItems.DARK_KULACK.get(), (builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.DARK_BARD_SPAWN_EGG.get()))));
	}
}

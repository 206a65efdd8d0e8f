/*
 * Defines an always-edible food item with a permanent enchantment glint that leaves a
 * DEVINE_PORTAL_M_1 stack when eaten. As a mod item with a use remainder, it also sets off the
 * curse in DevilFruitCurseEvents, and unlike the fruits it keeps the default stack size.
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
public class DevinePortalItem extends Item {

	public DevinePortalItem(Item.Properties properties) {
		super(properties.food((new FoodProperties.Builder()).nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
	}

	@SubscribeEvent
	public static void modifyItemComponents(ModifyDefaultComponentsEvent event) {
		event.modify(BloxfruitsModItems.DEVINE_PORTAL.get(), (builder, provider, item) -> builder.set(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(BloxfruitsModItems.DEVINE_PORTAL_M_1.get()))));
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		// Returning true whatever the stack holds draws the glint even with no enchantments.
		return true;
	}
}

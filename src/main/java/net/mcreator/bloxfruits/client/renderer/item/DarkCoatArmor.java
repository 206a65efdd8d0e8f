/*
 * Registers one client-only IClientItemExtensions for the dark coat chestplate. Its
 * getArmorTexture returns a single fixed texture path in place of whatever default the equipment
 * renderer passes in.
 */
package net.mcreator.bloxfruits.client.renderer.item;

import net.mcreator.bloxfruits.init.BloxfruitsModItems;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/**
 * Client-side armor texture for Dark Coat (Chestplate).
 * Registers an item extension that supplies the custom armor texture.
 */
@EventBusSubscriber(Dist.CLIENT)
public class DarkCoatArmor {

    /**
     * Hooked up by the EventBusSubscriber annotation without manual registration; it runs once
     * when RegisterClientExtensionsEvent fires.
     */
    @SubscribeEvent
    public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
        // Chestplate Extension
        event.registerItem(new IClientItemExtensions() {
            private final Identifier armorTexture = Identifier
                    .parse("bloxfruits:textures/models/armor/seacape_layer_1.png");

            @Override
            public Identifier getArmorTexture(ItemStack stack, EquipmentClientInfo.LayerType slot,
                    EquipmentClientInfo.Layer layer, Identifier defaultTexture) {
                // Every stack, slot and layer gets the same texture, and defaultTexture is
                // discarded.
                return this.armorTexture;
            }
        }, BloxfruitsModItems.DARK_COAT_CHESTPLATE.get());
    }
}

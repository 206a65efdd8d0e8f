/*
 * Runs on the client when NeoForge fires RegisterClientExtensionsEvent and attaches an anonymous
 * IClientItemExtensions to each of two items. Each extension overrides getArmorTexture to return
 * its own fixed Identifier. Both point at the same file, so helmet and chestplate draw from one
 * texture whatever slot or layer is requested.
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
 * Client-side armor textures for Cape Sea (Helmet & Chestplate).
 * Registers item extensions that supply the custom armor texture.
 */
@EventBusSubscriber(Dist.CLIENT)
public class CapeSeaArmor {

    /**
     * The EventBusSubscriber annotation registers this static method on the client side only. Each
     * .get() on an item entry is evaluated here, when the event fires, not when the class loads.
     */
    @SubscribeEvent
    public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
        // Helmet Extension
        event.registerItem(new IClientItemExtensions() {
            private final Identifier armorTexture = Identifier
                    .parse("bloxfruits:textures/models/armor/zdv_wfsgb_layer_1.png");

            @Override
            public Identifier getArmorTexture(ItemStack stack, EquipmentClientInfo.LayerType slot,
                    EquipmentClientInfo.Layer layer, Identifier defaultTexture) {
                // stack, slot, layer and defaultTexture are all ignored, so the default texture is
                // never used for this item.
                return this.armorTexture;
            }
        }, BloxfruitsModItems.CAPE_SEA_HELMET.get());

        // Chestplate Extension
        event.registerItem(new IClientItemExtensions() {
            // Same path as the helmet's, parsed into a separate instance for this extension.
            private final Identifier armorTexture = Identifier
                    .parse("bloxfruits:textures/models/armor/zdv_wfsgb_layer_1.png");

            @Override
            public Identifier getArmorTexture(ItemStack stack, EquipmentClientInfo.LayerType slot,
                    EquipmentClientInfo.Layer layer, Identifier defaultTexture) {
                return this.armorTexture;
            }
        }, BloxfruitsModItems.CAPE_SEA_CHESTPLATE.get());
    }
}

/*
 * Registers one client-only IClientItemExtensions for the holy day cape chestplate. It overrides
 * getArmorTexture so this item is drawn with one fixed texture instead of the default passed in by
 * the renderer.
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
 * Client-side armor texture for Holy Day Cape (Chestplate).
 * Registers an item extension that supplies the custom armor texture.
 */
@EventBusSubscriber(Dist.CLIENT)
public class HolyDayCapeArmor {

    /**
     * Static and annotated, so the client-side EventBusSubscriber registers it; the item entry is
     * resolved with .get() when the event fires.
     */
    @SubscribeEvent
    public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
        // Chestplate Extension
        event.registerItem(new IClientItemExtensions() {
            private final Identifier armorTexture = Identifier
                    .parse("bloxfruits:textures/models/armor/holydaycoat_layer_1.png");

            @Override
            public Identifier getArmorTexture(ItemStack stack, EquipmentClientInfo.LayerType slot,
                    EquipmentClientInfo.Layer layer, Identifier defaultTexture) {
                // The parameters are unused, so the result is the same for every slot and layer.
                return this.armorTexture;
            }
        }, BloxfruitsModItems.HOLY_DAY_CAPE_CHESTPLATE.get());
    }
}

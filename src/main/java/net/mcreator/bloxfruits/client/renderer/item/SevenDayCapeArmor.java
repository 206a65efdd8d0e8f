/*
 * Attaches, on the client only, a separate IClientItemExtensions to the seven day cape helmet and
 * to its chestplate when RegisterClientExtensionsEvent fires. Each extension returns the same
 * texture path from getArmorTexture, so both pieces share one image whatever slot or layer the
 * renderer asks for.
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
 * Client-side armor textures for Seven Day Cape (Helmet & Chestplate).
 * Registers item extensions that supply the custom armor texture.
 */
@EventBusSubscriber(Dist.CLIENT)
public class SevenDayCapeArmor {

        /**
         * The static method is registered by the EventBusSubscriber annotation; the two
         * registerItem calls are independent, and each resolves its item with .get() when the
         * event fires.
         */
        @SubscribeEvent
        public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
                // Helmet Extension
                event.registerItem(new IClientItemExtensions() {
                        // Parsed once per extension instance and reused for every call.
                        private final Identifier armorTexture = Identifier
                                        .parse("bloxfruits:textures/models/armor/greenfugnanenada_layer_1.png");

                        @Override
                        public Identifier getArmorTexture(ItemStack stack, EquipmentClientInfo.LayerType slot,
                                        EquipmentClientInfo.Layer layer, Identifier defaultTexture) {
                                // Every argument is ignored, so the helmet never falls back to
                                // defaultTexture.
                                return this.armorTexture;
                        }
                }, BloxfruitsModItems.SEVEN_DAY_CAPE_HELMET.get());

                // Chestplate Extension
                event.registerItem(new IClientItemExtensions() {
                        // Same path as the helmet's; changing one without the other would split
                        // the two pieces onto different textures.
                        private final Identifier armorTexture = Identifier
                                        .parse("bloxfruits:textures/models/armor/greenfugnanenada_layer_1.png");

                        @Override
                        public Identifier getArmorTexture(ItemStack stack, EquipmentClientInfo.LayerType slot,
                                        EquipmentClientInfo.Layer layer, Identifier defaultTexture) {
                                // Like the helmet, this returns a fixed texture for any stack,
                                // slot or layer.
                                return this.armorTexture;
                        }
                }, BloxfruitsModItems.SEVEN_DAY_CAPE_CHESTPLATE.get());
        }
}

/*
 * Registers layer definitions for two entity models on the client. Each model's layer location is
 * paired with the method that builds its mesh, and renderers that bake those layers need these
 * entries to exist.
 */
package net.mcreator.bloxfruits.init;

import net.mcreator.bloxfruits.client.model.ModelSmallBoat;
import net.mcreator.bloxfruits.client.model.Modelmeme;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class BloxfruitsModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// The game calls the method reference when it bakes model layers, not during this event.
		event.registerLayerDefinition(ModelSmallBoat.LAYER_LOCATION, ModelSmallBoat::createBodyLayer);
		event.registerLayerDefinition(Modelmeme.LAYER_LOCATION, Modelmeme::createBodyLayer);
	}
}

/*
 * Registers, on the client only, how the siewhater fluid is drawn: one model shared by its still
 * and flowing forms, and a default client extension for its fluid type.
 */
package net.mcreator.bloxfruits.client.fluid;

import net.mcreator.bloxfruits.init.BloxfruitsModFluidTypes;
import net.mcreator.bloxfruits.init.BloxfruitsModFluids;
import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterFluidModelsEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

@EventBusSubscriber(Dist.CLIENT)
public class SiewhaterFluidExtension {
	@SubscribeEvent
	public static void registerRegisterFluidModels(RegisterFluidModelsEvent event) {
		// The same texture is given for both the still and the flowing sprite, and null for the
		// two remaining model arguments.
		event.register(new FluidModel.Unbaked(new Material(Identifier.parse("bloxfruits:block/31cdac918e47499")), new Material(Identifier.parse("bloxfruits:block/31cdac918e47499")), null, null), BloxfruitsModFluids.SIEWHATER, BloxfruitsModFluids.FLOWING_SIEWHATER);
	}

	@SubscribeEvent
	public static void registerFluidTypeExtensions(RegisterClientExtensionsEvent event) {
		// The anonymous extension overrides nothing, so every interface default applies to this
		// fluid type.
		event.registerFluidType(new IClientFluidTypeExtensions() {
		}, BloxfruitsModFluidTypes.SIEWHATER_TYPE);
	}
}

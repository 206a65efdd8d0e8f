/*
 * Registers two painting variants under the "bloxfruits" namespace via a Forge DeferredRegister,
 * which creates them only once REGISTRY is attached to the mod event bus.
 */
package net.mcreator.bloxfruits.init;

import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BloxfruitsModPaintings {
	public static final DeferredRegister<PaintingVariant> REGISTRY = DeferredRegister.create(ForgeRegistries.PAINTING_VARIANTS, "bloxfruits");
	/**
	 * Sizes are pixels at 16 per block, so 32 by 16 is 2 blocks wide, 1 high.
	 */
	public static final RegistryObject<PaintingVariant> ONE_P = REGISTRY.register("one_p", () -> new PaintingVariant(32, 16));
	/**
	 * 64 by 64 pixels gives a 4 by 4 block painting.
	 */
	public static final RegistryObject<PaintingVariant> GA_SPICT = REGISTRY.register("ga_spict", () -> new PaintingVariant(64, 64));
}

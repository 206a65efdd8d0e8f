/*
 * Registers the mod's single fluid type, which holds the properties shared by the source and
 * flowing forms registered in the fluid register.
 */
package net.mcreator.bloxfruits.init;

import net.mcreator.bloxfruits.fluid.types.SiewhaterFluidType;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class BloxfruitsModFluidTypes {
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, "bloxfruits");
	/**
	 * The type is built lazily from its no-argument constructor when the fluid-type registry
	 * fires.
	 */
	public static final DeferredHolder<FluidType, FluidType> SIEWHATER_TYPE = REGISTRY.register("siewhater", SiewhaterFluidType::new);
}

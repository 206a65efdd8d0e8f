/*
 * Registers the source and flowing forms of the siewhater fluid as two entries, each built from a
 * nested class of SiewhaterFluid.
 */
package net.mcreator.bloxfruits.init;

import net.mcreator.bloxfruits.fluid.SiewhaterFluid;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BloxfruitsModFluids {
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(BuiltInRegistries.FLUID, "bloxfruits");
	/**
	 * Both holders are typed as FlowingFluid, so callers can reach either form through one type.
	 * The two names must differ because they share one register.
	 */
	public static final DeferredHolder<Fluid, FlowingFluid> SIEWHATER = REGISTRY.register("siewhater", SiewhaterFluid.Source::new);
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_SIEWHATER = REGISTRY.register("flowing_siewhater", SiewhaterFluid.Flowing::new);
}

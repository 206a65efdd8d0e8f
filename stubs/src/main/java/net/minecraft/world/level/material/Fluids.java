// Stand-in for Minecraft's vanilla fluids, registered under their minecraft ids.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.FluidTags;

public class Fluids {
	public static final Fluid EMPTY = register("empty", new EmptyFluid());
	public static final FlowingFluid FLOWING_WATER = register("flowing_water", new WaterFluid.Flowing());
	public static final FlowingFluid WATER = register("water", new WaterFluid.Source());

	static {
		// The game loads tag contents from data; here the water tag gets both forms of water.
		FluidTags.WATER.members().add(WATER);
		FluidTags.WATER.members().add(FLOWING_WATER);
	}

	private static <T extends Fluid> T register(String name, T fluid) {
		BuiltInRegistries.FLUID.register(Identifier.withDefaultNamespace(name), fluid);
		return fluid;
	}
}

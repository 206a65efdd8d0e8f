// Stand-in for Minecraft's vanilla blocks the mod names.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
	public static final Block AIR = register("air", BlockBehaviour.Properties.of().noCollision().replaceable());
	/**
	 * Unlike the game, stone and the concrete blocks here do not require the correct tool for
	 * drops.
	 */
	public static final Block STONE = register("stone", BlockBehaviour.Properties.of().strength(1.5F, 6.0F));
	public static final Block WATER = BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace("water"),
			new LiquidBlock(Fluids.WATER, BlockBehaviour.Properties.of().noCollision().strength(100.0F).replaceable().sound(SoundType.EMPTY)));
	/**
	 * Fire gets the empty sound set here, where the game gives it the wool sounds.
	 */
	public static final Block FIRE = register("fire", BlockBehaviour.Properties.of().noCollision().replaceable().sound(SoundType.EMPTY));
	public static final Block COBWEB = register("cobweb", BlockBehaviour.Properties.of().noCollision().strength(4.0F));
	public static final Block WHITE_CONCRETE = concrete("white_concrete");
	public static final Block ORANGE_CONCRETE = concrete("orange_concrete");
	public static final Block MAGENTA_CONCRETE = concrete("magenta_concrete");
	public static final Block LIGHT_BLUE_CONCRETE = concrete("light_blue_concrete");
	public static final Block YELLOW_CONCRETE = concrete("yellow_concrete");
	public static final Block LIME_CONCRETE = concrete("lime_concrete");
	public static final Block PINK_CONCRETE = concrete("pink_concrete");
	public static final Block GRAY_CONCRETE = concrete("gray_concrete");
	public static final Block LIGHT_GRAY_CONCRETE = concrete("light_gray_concrete");
	public static final Block CYAN_CONCRETE = concrete("cyan_concrete");
	public static final Block PURPLE_CONCRETE = concrete("purple_concrete");
	public static final Block BLUE_CONCRETE = concrete("blue_concrete");
	public static final Block BROWN_CONCRETE = concrete("brown_concrete");
	public static final Block GREEN_CONCRETE = concrete("green_concrete");
	public static final Block RED_CONCRETE = concrete("red_concrete");
	public static final Block BLACK_CONCRETE = concrete("black_concrete");

	private static Block concrete(String name) {
		return register(name, BlockBehaviour.Properties.of().strength(1.8F));
	}

	private static Block register(String name, BlockBehaviour.Properties properties) {
		Identifier id = Identifier.withDefaultNamespace(name);
		return BuiltInRegistries.BLOCK.register(id, new Block(properties.setId(ResourceKey.create(Registries.BLOCK, id))));
	}
}

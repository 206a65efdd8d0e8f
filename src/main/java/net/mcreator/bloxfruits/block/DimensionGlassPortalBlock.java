/*
 * Decorative block with glass sounds, hardness 1 and explosion resistance 10, and no behaviour of
 * its own.
 */
package net.mcreator.bloxfruits.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DimensionGlassPortalBlock extends Block {
	public DimensionGlassPortalBlock(BlockBehaviour.Properties properties) {
		super(properties

				.sound(SoundType.GLASS).strength(1f, 10f));

	}
}

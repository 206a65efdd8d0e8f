/*
 * Gives a plain block lantern sounds, destroy time 1 and explosion resistance 10, without setting
 * a note block instrument.
 */
package net.mcreator.bloxfruits.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SugarBlockBlock extends Block {
	public SugarBlockBlock(BlockBehaviour.Properties properties) {
		super(properties

				.sound(SoundType.LANTERN).strength(1f, 10f));

	}
}

/*
 * Block form of the SIEWHATER fluid: it cannot be collided with, drops nothing, makes no sound and
 * can be replaced by placing a block into it.
 */
package net.mcreator.bloxfruits.block;

import net.mcreator.bloxfruits.init.BloxfruitsModFluids;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SiewhaterBlock extends LiquidBlock {
	public SiewhaterBlock(BlockBehaviour.Properties properties) {
		// The fluid is fetched with get(), so the fluid registry must already have created it when
		// this block is constructed.
		super(BloxfruitsModFluids.SIEWHATER.get(), properties.strength(100f).noCollision().noLootTable().sound(SoundType.EMPTY).replaceable());
	}
}

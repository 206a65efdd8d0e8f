// Stand-in for Minecraft's item form of a block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	/**
	 * Places the block against the clicked face, plays its place sound and uses up one item
	 * unless the player is creative.
	 */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		BlockPos pos = context.getClickedPos();
		if (!context.getLevel().getBlockState(pos).canBeReplaced())
			pos = pos.relative(context.getClickedFace());
		if (!context.getLevel().getBlockState(pos).canBeReplaced())
			return InteractionResult.FAIL;
		BlockState state = this.block.defaultBlockState();
		context.getLevel().setBlockAndUpdate(pos, state);
		context.getLevel().playSound(null, pos, state.getSoundType().getPlaceSound(), SoundSource.BLOCKS, (state.getSoundType().getVolume() + 1.0F) / 2.0F, state.getSoundType().getPitch() * 0.8F);
		if (!context.getPlayer().hasInfiniteMaterials())
			context.getItemInHand().shrink(1);
		return InteractionResult.SUCCESS;
	}
}

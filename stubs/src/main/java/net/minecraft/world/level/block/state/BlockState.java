// Stand-in for Minecraft's block state: one state per block here.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return this.block;
	}

	public boolean is(Block block) {
		return this.block == block;
	}

	public boolean isAir() {
		return this.block == Blocks.AIR;
	}

	public float getDestroySpeed(BlockGetter level, BlockPos pos) {
		return this.block.properties().destroyTime();
	}

	/**
	 * The share of the block a player mines in one tick: their speed over the destroy time, over
	 * 30 (no block here asks for a tool); unbreakable blocks (-1) give none.
	 */
	public float getDestroyProgress(Player player, BlockGetter level, BlockPos pos) {
		float destroyTime = getDestroySpeed(level, pos);
		if (destroyTime == -1.0F)
			return 0.0F;
		return player.getDestroySpeed(this) / destroyTime / 30.0F;
	}

	public boolean canBeReplaced() {
		return isAir() || this.block.properties().isReplaceable();
	}

	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
		return this.block.properties().hasCollision() && !isAir() ? VoxelShape.BLOCK : VoxelShape.EMPTY;
	}

	public SoundType getSoundType() {
		return this.block.getSoundType(this);
	}

	public FluidState getFluidState() {
		return this.block.getFluidState(this);
	}

	@Override
	public String toString() {
		return this.block.toString();
	}
}

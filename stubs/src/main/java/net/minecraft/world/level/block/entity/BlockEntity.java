// Stand-in for Minecraft's block entity: the extra state a block keeps at one position.
package net.minecraft.world.level.block.entity;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	protected @Nullable Level level;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos;
	}

	public BlockEntityType<?> getType() {
		return this.type;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	/**
	 * Marks the block entity for saving in the game; nothing is saved here.
	 */
	public void setChanged() {
	}

	public boolean triggerEvent(int id, int param) {
		return false;
	}

	/**
	 * Runs when the block is taken out of the level, before the block entity is removed.
	 */
	public void preRemoveSideEffects(BlockPos pos, BlockState state) {
	}
}

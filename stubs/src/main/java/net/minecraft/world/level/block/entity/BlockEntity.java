// Stand-in for Minecraft's block entity: the extra state a block keeps at one position.
package net.minecraft.world.level.block.entity;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	private final BlockState blockState;
	protected @Nullable Level level;
	private boolean remove;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos;
		this.blockState = state;
	}

	public BlockEntityType<?> getType() {
		return this.type;
	}

	public BlockPos getBlockPos() {
		return this.worldPosition;
	}

	public BlockState getBlockState() {
		return this.blockState;
	}

	public @Nullable Level getLevel() {
		return this.level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public boolean isRemoved() {
		return this.remove;
	}

	public void setRemoved() {
		this.remove = true;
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

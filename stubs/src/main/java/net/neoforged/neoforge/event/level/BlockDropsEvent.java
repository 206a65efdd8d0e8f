// Stand-in for NeoForge's event posted with the item entities a broken block is about to drop.
package net.neoforged.neoforge.event.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Unlike NeoForge's event, this stub carries no block entity, breaking entity, tool or dropped
 * experience.
 */
public class BlockDropsEvent extends Event implements ICancellableEvent {
	private final ServerLevel level;
	private final BlockPos pos;
	private final BlockState state;
	private final List<ItemEntity> drops;

	public BlockDropsEvent(ServerLevel level, BlockPos pos, BlockState state, List<ItemEntity> drops) {
		this.level = level;
		this.pos = pos;
		this.state = state;
		this.drops = drops;
	}

	public ServerLevel getLevel() {
		return this.level;
	}

	public BlockPos getPos() {
		return this.pos;
	}

	public BlockState getState() {
		return this.state;
	}

	public List<ItemEntity> getDrops() {
		return this.drops;
	}
}

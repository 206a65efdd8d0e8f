/*
 * Wooden block whose nine-slot block entity backs a trading menu. On the server, using it with an
 * empty hand builds a TradingMenu directly from the clicked position. The block entity answers
 * block events, serves as the menu provider, and supplies comparator output from its fill level.
 * Removal notifies neighbours so that comparators reading this block update.
 */
package net.mcreator.bloxfruits.block;

import io.netty.buffer.Unpooled;

import net.mcreator.bloxfruits.block.entity.TradingTableBlockEntity;
import net.mcreator.bloxfruits.world.inventory.TradingMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The offers of a trade are kept by its TradeSession, not by this block's container, so breaking
 * the table takes no offer with it.
 */
public class TradingTableBlock extends Block implements EntityBlock {
	public TradingTableBlock(BlockBehaviour.Properties properties) {
		// Hardness 1 and explosion resistance 10, applied over the properties given at
		// registration.
		super(properties.sound(SoundType.WOOD).strength(1f, 10f));
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// Clients skip the menu entirely but still return SUCCESS, which stops the click from
		// going on to item use or block placement.
		if (entity instanceof ServerPlayer player) {
			player.openMenu(new MenuProvider() {
				public Component getDisplayName() {
					return Component.literal("Trading Table");
				}

				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The clicked position reaches TradingMenu through this buffer. openMenu's pos
					// argument sends the same position to the client so its copy of the menu is
					// built the same way.
					return new TradingMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
				}
			}, pos);
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider getMenuProvider(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.getBlockEntity(pos);
		// A BaseContainerBlockEntity is always a MenuProvider, so this returns the table's block
		// entity, or null if none exists at pos.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new TradingTableBlockEntity(pos, state);
	}

	@Override
	public boolean triggerEvent(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.triggerEvent(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.getBlockEntity(pos);
		// The event is handed to the block entity after the base class. A missing block entity
		// makes the result false.
		return blockEntity == null ? false : blockEntity.triggerEvent(eventID, eventParam);
	}

	@Override
	protected void affectNeighborsAfterRemoval(BlockState blockstate, ServerLevel world, BlockPos blockpos, boolean flag) {
		Containers.updateNeighboursAfterDestroy(blockstate, world, blockpos);
	}

	@Override
	public boolean hasAnalogOutputSignal(BlockState state) {
		return true;
	}

	@Override
	public int getAnalogOutputSignal(BlockState blockState, Level world, BlockPos pos, Direction direction) {
		BlockEntity tileentity = world.getBlockEntity(pos);
		// Reads the container's fill level as a comparator signal: an empty table gives 0 and nine
		// full stacks give 15. Anything that is not a TradingTableBlockEntity gives 0.
		if (tileentity instanceof TradingTableBlockEntity be)
			return AbstractContainerMenu.getRedstoneSignalFromContainer(be);
		else
			return 0;
	}
}

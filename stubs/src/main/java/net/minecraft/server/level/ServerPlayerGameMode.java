// Stand-in for Minecraft's handling of a player's clicks on the server: using items, using them on blocks, and breaking blocks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

public class ServerPlayerGameMode {
	private final ServerPlayer player;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	/**
	 * Right-click in the air: the held item's use, unless it is cooling down.
	 */
	public InteractionResult useItem(InteractionHand hand) {
		ItemStack stack = this.player.getItemInHand(hand);
		if (stack.isEmpty() || this.player.getCooldowns().isOnCooldown(stack))
			return InteractionResult.PASS;
		return stack.getItem().use(this.player.level(), this.player, hand);
	}

	/**
	 * Right-click on a block's top face: the block's own use first (not while sneaking with an
	 * item), then the held item's useOn.
	 */
	public InteractionResult useItemOn(InteractionHand hand, BlockPos pos) {
		ItemStack stack = this.player.getItemInHand(hand);
		BlockHitResult hit = new BlockHitResult(Vec3.atBottomCenterOf(pos).add(0, 1, 0), Direction.UP, pos, false);
		BlockState state = this.player.level().getBlockState(pos);
		if (!(this.player.isShiftKeyDown() && !stack.isEmpty())) {
			InteractionResult result = state.getBlock().useWithoutItem(state, this.player.level(), pos, this.player, hit);
			if (result.consumesAction())
				return result;
		}
		if (stack.isEmpty() || this.player.getCooldowns().isOnCooldown(stack))
			return InteractionResult.PASS;
		return stack.getItem().useOn(new UseOnContext(this.player, hand, hit));
	}

	/**
	 * Breaks a block as a survival player: its normal drop goes through BlockDropsEvent, and what
	 * is left there is spawned as item entities.
	 */
	public boolean destroyBlock(BlockPos pos) {
		ServerLevel level = (ServerLevel) this.player.level();
		BlockState state = level.getBlockState(pos);
		if (state.isAir())
			return false;
		level.playSound(null, pos, state.getSoundType().getBreakSound(), SoundSource.BLOCKS, state.getSoundType().getVolume(), state.getSoundType().getPitch());
		level.setBlock(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3);
		state.getBlock().onRemoved(state, level, pos);
		if (this.player.isCreative())
			return true;
		List<ItemEntity> drops = new ArrayList<>();
		if (state.getBlock().properties().hasLootTable() && !state.getBlock().asItem().equals(net.minecraft.world.item.Items.AIR))
			drops.add(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(state.getBlock())));
		BlockDropsEvent event = NeoForge.EVENT_BUS.post(new BlockDropsEvent(level, pos, state, drops));
		if (!event.isCanceled())
			for (ItemEntity drop : event.getDrops())
				level.addFreshEntity(drop);
		return true;
	}
}

// Stand-in for Minecraft's bucket of a fluid.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.common.SoundActions;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

public class BucketItem extends Item {
	private final Fluid content;

	public BucketItem(Fluid content, Properties properties) {
		super(properties);
		this.content = content;
	}

	public Fluid getContent() {
		return this.content;
	}

	/**
	 * Pours the fluid into the clicked block when it can be replaced, else next to the clicked
	 * face, and leaves an empty bucket unless the player has infinite materials. The game finds the
	 * block along the player's look; the host's click names it.
	 */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		if (!level.getBlockState(pos).canBeReplaced())
			pos = pos.relative(context.getClickedFace());
		if (!emptyContents(context.getPlayer(), level, pos))
			return InteractionResult.FAIL;
		context.getPlayer().setItemInHand(context.getHand(), getEmptySuccessItem(context.getItemInHand(), context.getPlayer()));
		return InteractionResult.SUCCESS;
	}

	/**
	 * Sets the fluid's source block there, with the fluid type's emptying sound.
	 */
	public boolean emptyContents(Player player, Level level, BlockPos pos) {
		if (this.content.defaultFluidState().isEmpty() || !level.getBlockState(pos).canBeReplaced())
			return false;
		level.setBlock(pos, this.content.defaultFluidState().createLegacyBlock(), 11);
		SoundEvent sound = this.content instanceof BaseFlowingFluid flowing ? flowing.getFluidType().getSound(SoundActions.BUCKET_EMPTY) : null;
		level.playSound(player, pos, sound != null ? sound : SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
		return true;
	}

	public static ItemStack getEmptySuccessItem(ItemStack stack, Player player) {
		return !player.hasInfiniteMaterials() ? new ItemStack(Items.BUCKET) : stack;
	}
}

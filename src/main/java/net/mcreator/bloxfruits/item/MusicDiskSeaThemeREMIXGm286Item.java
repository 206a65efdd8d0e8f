package net.mcreator.bloxfruits.item;

import io.netty.buffer.Unpooled;

import net.mcreator.bloxfruits.world.inventory.DiskMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Stacks to one. Its nine slots are kept on the stack through
 * MusicDiskSeaThemeREMIXGm286InventoryCapability; use opens the disk menu for the hand that holds
 * it.
 */
public class MusicDiskSeaThemeREMIXGm286Item extends Item {
	public MusicDiskSeaThemeREMIXGm286Item(Item.Properties properties) {
		super(properties.stacksTo(1));
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		// openMenu sends the position and the hand to the client. The server-side menu gets them
		// in its own buffer, so both sides build DiskMenu on the same held stack.
		if (entity instanceof ServerPlayer player) {
			player.openMenu(new MenuProvider() {
				public Component getDisplayName() {
					return Component.literal("Music Disk Sea Theme REMIX Gm 286");
				}

				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
					packetBuffer.writeBlockPos(entity.blockPosition());
					packetBuffer.writeByte(hand == InteractionHand.MAIN_HAND ? 0 : 1);
					return new DiskMenu(id, inventory, packetBuffer);
				}
			}, buf -> {
				buf.writeBlockPos(entity.blockPosition());
				buf.writeByte(hand == InteractionHand.MAIN_HAND ? 0 : 1);
			});
		}
		return InteractionResult.SUCCESS;
	}
}

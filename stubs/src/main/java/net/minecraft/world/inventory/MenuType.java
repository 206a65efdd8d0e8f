// Stand-in for Minecraft's registered kind of menu, built from NeoForge's factory with extra data.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;

public class MenuType<T extends AbstractContainerMenu> implements IMenuTypeExtension<T> {
	private final IMenuTypeExtension.IContainerFactory<T> factory;

	public MenuType(IMenuTypeExtension.IContainerFactory<T> factory) {
		this.factory = factory;
	}

	public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
		return this.factory.create(containerId, inventory, extraData);
	}
}

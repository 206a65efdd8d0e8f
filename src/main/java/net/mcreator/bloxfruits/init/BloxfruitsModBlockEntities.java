/*
 * Registers block entity types for three blocks under the "bloxfruits" namespace and exposes their
 * item storage to the capability system. Each type holder comes from register, which only records
 * a factory; the BlockEntityType is built later, when the registry is filled. The capability
 * handler then calls get on these holders, so it depends on the types already being registered
 * when capability registration runs.
 */
package net.mcreator.bloxfruits.init;

import net.mcreator.bloxfruits.block.entity.BarrielfBlockEntity;
import net.mcreator.bloxfruits.block.entity.DarkFistBlockBlockEntity;
import net.mcreator.bloxfruits.block.entity.TradingTableBlockEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.transfer.item.WorldlyContainerWrapper;

/**
 * The annotation subscribes the static registerCapabilities handler to its event without creating
 * an instance of this class.
 */
@EventBusSubscriber
public class BloxfruitsModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "bloxfruits");
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TradingTableBlockEntity>> TRADING_TABLE = register("trading_table", BloxfruitsModBlocks.TRADING_TABLE, TradingTableBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BarrielfBlockEntity>> BARRIELF = register("barrielf", BloxfruitsModBlocks.BARRIELF, BarrielfBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DarkFistBlockBlockEntity>> DARK_FIST_BLOCK = register("dark_fist_block", BloxfruitsModBlocks.DARK_FIST_BLOCK, DarkFistBlockBlockEntity::new);

	/**
	 * The lambda delays both new BlockEntityType and block.get() until the registry is populated.
	 * Calling block.get() while the class initialises would fail, because the block holder is not
	 * bound yet. Each type accepts only the one block passed in.
	 */
	private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> register(String registryname, DeferredHolder<Block, Block> block, BlockEntityType.BlockEntitySupplier<T> supplier) {
		return REGISTRY.register(registryname, () -> new BlockEntityType<T>(supplier, block.get()));
	}

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// Each of these block entity classes implements WorldlyContainer. A new wrapper is built on
		// every query.
		event.registerBlockEntity(Capabilities.Item.BLOCK, TRADING_TABLE.get(), (blockEntity, direction) -> new WorldlyContainerWrapper(blockEntity, direction));
		event.registerBlockEntity(Capabilities.Item.BLOCK, BARRIELF.get(), (blockEntity, direction) -> new WorldlyContainerWrapper(blockEntity, direction));
		event.registerBlockEntity(Capabilities.Item.BLOCK, DARK_FIST_BLOCK.get(), (blockEntity, direction) -> new WorldlyContainerWrapper(blockEntity, direction));
	}
}

package net.mcreator.bloxfruits.block;

import net.mcreator.bloxfruits.init.BloxfruitsModFluids;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class SiewhaterBlock extends LiquidBlock {
	public SiewhaterBlock(BlockBehaviour.Properties properties) {
		super(BloxfruitsModFluids.SIEWHATER.get(), properties.mapColor(MapColor.WATER).strength(100f).noCollision().noLootTable().liquid().pushReaction(PushReaction.DESTROY).sound(SoundType.EMPTY).replaceable());
	}
}

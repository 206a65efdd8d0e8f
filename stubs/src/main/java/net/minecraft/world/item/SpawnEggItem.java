// Stand-in for Minecraft's spawn egg: the entity type comes from its properties; used on a block it spawns that type there.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
	public SpawnEggItem(Properties properties) {
		super(properties);
	}

	public EntityType<?> getType(ItemStack stack) {
		return stack.get(DataComponents.ENTITY_DATA);
	}

	/**
	 * Spawns the egg's type in the clicked block if it has no collision, else on the clicked face,
	 * and uses up one egg unless the player has infinite materials.
	 */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		if (!(context.getLevel() instanceof ServerLevel level))
			return InteractionResult.SUCCESS;
		ItemStack stack = context.getItemInHand();
		BlockPos pos = context.getClickedPos();
		BlockPos spawnPos = level.getBlockState(pos).getCollisionShape(level, pos).isEmpty() ? pos : pos.relative(context.getClickedFace());
		EntityType<?> type = getType(stack);
		if (type != null && type.spawn(level, spawnPos, EntitySpawnReason.SPAWN_ITEM_USE) != null && !context.getPlayer().hasInfiniteMaterials())
			stack.shrink(1);
		return InteractionResult.SUCCESS;
	}
}

// Stand-in for Minecraft's lightning bolt: it strikes once, a few ticks after it is added.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
	private int life = 2;

	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
	}

	public void setCause(ServerPlayer cause) {
	}

	@Override
	public void tick() {
		super.tick();
		if (this.tickCount == 1)
			for (Entity entity : level().getEntities(this, new AABB(getX() - 3, getY() - 3, getZ() - 3, getX() + 3, getY() + 9, getZ() + 3), e -> e.isAlive())) {
				// As the game's thunderHit: set alight first, then hurt.
				entity.igniteForSeconds(8.0F);
				entity.hurt(damageSources().lightningBolt(), 5.0F);
			}
		if (--this.life < 0)
			discard();
	}
}

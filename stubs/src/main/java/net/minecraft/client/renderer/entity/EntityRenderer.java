// Stand-in for Minecraft's entity renderer: extracts an entity into a render state.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
	protected float shadowRadius;

	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	public abstract S createRenderState();

	public void extractRenderState(T entity, S state, float partialTicks) {
		state.x = entity.getX();
		state.y = entity.getY();
		state.z = entity.getZ();
		state.ageInTicks = entity.tickCount + partialTicks;
	}

	public final S createAndExtract(T entity, float partialTicks) {
		S state = createRenderState();
		extractRenderState(entity, state, partialTicks);
		return state;
	}

	/**
	 * What the game does before drawing an entity: extract its state (and pose the model, for living renderers).
	 */
	public S prepare(T entity, float partialTicks) {
		return createAndExtract(entity, partialTicks);
	}

	public float getShadowRadius() {
		return this.shadowRadius;
	}
}

// Stand-in for Minecraft's living entity renderer: a model posed from the extracted state, and a texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends EntityRenderer<T, S> {
	protected M model;

	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public M getModel() {
		return this.model;
	}

	public abstract Identifier getTextureLocation(S state);

	/**
	 * Look angles are the entity's own; the walk speed follows its horizontal motion (a full stride at a
	 * quarter block per tick) and the walk phase advances with age at that speed.
	 */
	@Override
	public void extractRenderState(T entity, S state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		state.yRot = entity.getYRot();
		state.xRot = entity.getXRot();
		state.walkAnimationSpeed = (float) Math.min(1.0, entity.getDeltaMovement().horizontalDistance() * 4.0);
		state.walkAnimationPos = state.ageInTicks * state.walkAnimationSpeed;
	}

	@Override
	public S prepare(T entity, float partialTicks) {
		S state = createAndExtract(entity, partialTicks);
		this.model.setupAnim(state);
		return state;
	}
}

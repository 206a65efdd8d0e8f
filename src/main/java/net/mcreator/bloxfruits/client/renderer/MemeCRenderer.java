/*
 * Renders MemeCEntity with Modelmeme geometry and one fixed texture. The base class fills a plain
 * LivingEntityRenderState each frame, and getTextureLocation supplies the texture.
 */
package net.mcreator.bloxfruits.client.renderer;

import net.mcreator.bloxfruits.client.model.Modelmeme;
import net.mcreator.bloxfruits.entity.MemeCEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public class MemeCRenderer extends MobRenderer<MemeCEntity, LivingEntityRenderState, Modelmeme> {
	private final Identifier entityTexture = Identifier
			.parse("bloxfruits:textures/entities/memetexture1.png");

	public MemeCRenderer(EntityRendererProvider.Context context) {
		// The model is baked from the layer Modelmeme registers under its LAYER_LOCATION; 0.5f
		// sets the shadow radius.
		super(context, new Modelmeme(context.bakeLayer(Modelmeme.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(MemeCEntity entity, LivingEntityRenderState state, float partialTicks) {
		// Only base fields are copied; nothing specific to MemeCEntity is added to the state.
		super.extractRenderState(entity, state, partialTicks);
	}

	@Override
	public Identifier getTextureLocation(LivingEntityRenderState state) {
		// Same texture for every entity, whatever the state holds.
		return this.entityTexture;
	}
}

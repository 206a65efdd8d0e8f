/*
 * Links BasicBoatEntity to ModelSmallBoat. The constructor bakes the model layer once; on each
 * frame the base class fills a fresh LivingEntityRenderState, and the model is drawn with the
 * texture returned by getTextureLocation.
 */
package net.mcreator.bloxfruits.client.renderer;

import net.mcreator.bloxfruits.client.model.ModelSmallBoat;
import net.mcreator.bloxfruits.entity.BasicBoatEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * Draws BasicBoatEntity with the ModelSmallBoat geometry and one fixed texture. The plain living
 * render state is enough because no extra per-entity fields are copied.
 */
public class BasicBoatRenderer extends MobRenderer<BasicBoatEntity, LivingEntityRenderState, ModelSmallBoat> {
	private final Identifier entityTexture = Identifier
			.parse("bloxfruits:textures/entities/texturebazsicboat.png");

	public BasicBoatRenderer(EntityRendererProvider.Context context) {
		// bakeLayer fetches the geometry registered under ModelSmallBoat.LAYER_LOCATION; 0.5f is
		// the shadow radius.
		super(context, new ModelSmallBoat(context.bakeLayer(ModelSmallBoat.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(BasicBoatEntity entity, LivingEntityRenderState state, float partialTicks) {
		// Only the base living fields are copied, so nothing specific to the boat reaches the
		// state.
		super.extractRenderState(entity, state, partialTicks);
	}

	@Override
	public Identifier getTextureLocation(LivingEntityRenderState state) {
		// The state is ignored, so every boat uses the same texture.
		return this.entityTexture;
	}
}

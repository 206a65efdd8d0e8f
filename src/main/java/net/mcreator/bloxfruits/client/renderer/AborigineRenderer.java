/*
 * Client renderer for AborigineEntity. It reuses the vanilla player layer, so it needs no model
 * registration of its own, and it gives every entity the same texture.
 */
package net.mcreator.bloxfruits.client.renderer;

import net.mcreator.bloxfruits.entity.AborigineEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.Identifier;

/**
 * Draws AborigineEntity with the player-shaped humanoid model and one fixed texture.
 */
public class AborigineRenderer extends MobRenderer<AborigineEntity, HumanoidRenderState, HumanoidModel<HumanoidRenderState>> {
	/**
	 * Looks up textures/entities/aborigine.png under the bloxfruits namespace in the loaded
	 * resource packs.
	 */
	private final Identifier entityTexture = Identifier.parse("bloxfruits:textures/entities/aborigine.png");

	public AborigineRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius in blocks.
		super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public HumanoidRenderState createRenderState() {
		// The state type must match HumanoidModel's parameter. MobRenderer populates it from the
		// entity before the model draws.
		return new HumanoidRenderState();
	}

	@Override
	public Identifier getTextureLocation(HumanoidRenderState state) {
		return this.entityTexture;
	}
}

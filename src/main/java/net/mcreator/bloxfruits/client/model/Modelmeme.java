/*
 * Defines the mesh for a one-box entity model and binds the baked root to a model with no
 * animation. createBodyLayer builds the layer once, and the baked root then reaches the
 * constructor, which finds the box by the name "bb_main". Both places must use that same name.
 */
package net.mcreator.bloxfruits.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public class Modelmeme extends EntityModel<LivingEntityRenderState> {
	/**
	 * Renderers use this key to ask for the baked layer that createBodyLayer produced.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			Identifier.fromNamespaceAndPath("bloxfruits", "modelmeme"), "main");
	public final ModelPart bb_main;

	public Modelmeme(ModelPart root) {
		super(root);
		// If no child has this name, as when createBodyLayer is changed, the lookup fails at
		// construction.
		this.bb_main = root.getChild("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// One box standing on the usual entity-model ground line (y offset 24).
		partdefinition.addOrReplaceChild("bb_main",
				CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -16.0F, -4.0F, 8.0F, 16.0F, 8.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 24.0F, 0.0F));

		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	/**
	 * The body is left empty, so the box keeps the pose it was built with on every frame.
	 */
	@Override
	public void setupAnim(LivingEntityRenderState state) {
	}
}

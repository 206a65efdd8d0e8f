/*
 * Defines a static box model as one baked layer. createBodyLayer builds the mesh registered under
 * LAYER_LOCATION; the game bakes it and passes the resulting root to the constructor, which keeps
 * the single bb_main child. setupAnim changes no part, so the same pose is drawn every frame.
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

public class ModelSmallBoat extends EntityModel<LivingEntityRenderState> {
	/**
	 * Key shared by layer registration and by bakeLayer lookups: namespace bloxfruits, path
	 * model_small_boat, layer name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			Identifier.fromNamespaceAndPath("bloxfruits", "model_small_boat"), "main");
	public final ModelPart bb_main;

	public ModelSmallBoat(ModelPart root) {
		super(root);
		// This name must match the key used in addOrReplaceChild below, or no part is found.
		this.bb_main = root.getChild("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Ten boxes on one part: an 18x2x33 floor at Y 0, 1-wide walls 6 high along both long
		// sides, a narrower 14-wide front section out to Z -22 with its own floor and walls, a
		// 17x16x17 block at the rear and a 19x1x18 slab at Y -17 on top of it. Y grows downward in
		// model space, so negative Y rises above the offset of 24, which puts Y 0 at the entity's
		// feet.
		partdefinition.addOrReplaceChild("bb_main",
				CubeListBuilder.create().texOffs(-39, -31).addBox(-9.0F, 0.0F, -12.0F, 18.0F, 2.0F, 33.0F,
						new CubeDeformation(0.0F)).texOffs(-13, -7).addBox(-8.0F, -6.0F, -21.0F, 1.0F, 6.0F, 9.0F,
								new CubeDeformation(0.0F)).texOffs(-13, -7).addBox(-7.0F, 0.0F, -21.0F, 14.0F, 2.0F, 9.0F,
										new CubeDeformation(0.0F)).texOffs(-13, -7).addBox(7.0F, -6.0F, -21.0F, 1.0F,
												6.0F, 9.0F, new CubeDeformation(0.0F)).texOffs(-37, -31)
						.addBox(8.0F, -6.0F, -12.0F, 1.0F, 6.0F, 33.0F, new CubeDeformation(0.0F)).texOffs(-37, -31)
						.addBox(-9.0F, -6.0F, -12.0F, 1.0F, 6.0F, 33.0F, new CubeDeformation(0.0F)).texOffs(-5, 1)
						.addBox(-9.0F, -6.0F, 20.0F, 17.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(-21, -15)
						.addBox(-9.0F, -16.0F, 4.0F, 17.0F, 16.0F, 17.0F, new CubeDeformation(0.0F)).texOffs(-4, 1)
						.addBox(-7.0F, -6.0F, -22.0F, 14.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(-23, -16)
						.addBox(-10.0F, -17.0F, 3.0F, 19.0F, 1.0F, 18.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 24.0F, 0.0F));

		// texOffs UVs are read against this declared 16x16 texture size.
		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
	}
}

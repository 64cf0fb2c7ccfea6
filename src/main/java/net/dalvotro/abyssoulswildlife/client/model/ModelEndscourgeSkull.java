/*
 * A fixed skull model: a box-less root pivot holds the head, rolled onto its side, with the jaw
 * hanging open. setupAnim is empty, so it always renders in the pose built by createBodyLayer. Its
 * head and jaw boxes have the same sizes and positions as the pliosaurus head and jaw, but they
 * index a 128x128 texture with their own offsets.
 */
package net.dalvotro.abyssoulswildlife.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelEndscourgeSkull<T extends Entity> extends EntityModel<T> {

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife",
			"model_endscourge_skull"), "main");
	/**
	 * Only body is rendered; head and jaw are kept as fields, but nothing here changes them.
	 */
	public final ModelPart body;
	public final ModelPart head;
	public final ModelPart jaw;

	public ModelEndscourgeSkull(ModelPart root) {
		this.body = root.getChild("body");
		this.head = this.body.getChild("head");
		this.jaw = this.head.getChild("jaw");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// An empty pivot that shifts the skull by (0, 2.5, -1) before the head's rotations apply.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 2.5F, -1.0F));

		// The rotations are -π/2 (-90°) about Y and 2π/3 (120°) about Z, which turn the snout
		// sideways and roll the skull over.
		PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -7.0F, -1.0F, 14.0F, 7.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(0, 33).addBox(-7.0F, 0.0F, -1.0F, 14.0F, 2.0F, 10.0F, new CubeDeformation(0.01F)).texOffs(48, 0).addBox(-6.0F, -6.0F, 9.0F, 12.0F, 6.0F, 9.0F, new CubeDeformation(0.0F)).texOffs(48, 30).addBox(-6.0F, 0.0F, 9.0F, 12.0F, 2.0F, 9.0F, new CubeDeformation(0.01F)).texOffs(48, 52).addBox(-5.0F, -5.0F, 18.0F, 10.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)).texOffs(36, 65).addBox(-5.0F, 0.0F, 18.0F, 10.0F, 2.0F, 8.0F, new CubeDeformation(0.01F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 2.0944F));

		// The jaw pivots one unit below the head origin and is rotated -π/3 (-60°) about X
		// relative to the head, so it swings away from the upper skull as an open mouth.
		head.addOrReplaceChild("jaw", CubeListBuilder.create().texOffs(0, 17).addBox(-7.0F, -1.0F, -1.0F, 14.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(0, 45).addBox(-7.0F, -3.0F, -1.0F, 14.0F, 2.0F, 10.0F, new CubeDeformation(0.01F)).texOffs(48, 15).addBox(-6.0F, -1.0F, 9.0F, 12.0F, 6.0F, 9.0F, new CubeDeformation(0.0F)).texOffs(48, 41).addBox(-6.0F, -3.0F, 9.0F, 12.0F, 2.0F, 9.0F, new CubeDeformation(0.01F)).texOffs(0, 57).addBox(-5.0F, -1.0F, 18.0F, 10.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)).texOffs(0, 70).addBox(-5.0F, -3.0F, 18.0F, 10.0F, 2.0F, 8.0F, new CubeDeformation(0.01F)), PartPose.offsetAndRotation(0.0F, 1.0F, 0.0F, -1.0472F, 0.0F, 0.0F));

		// The 128x128 size must cover every texOffs used by the head and jaw boxes.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so the pose never changes with entity state or time.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}
}

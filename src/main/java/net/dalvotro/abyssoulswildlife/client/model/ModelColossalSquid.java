/*
 * Builds and poses a block model of a squid with eight short tentacles, two jointed long tentacles
 * and two fins, for Minecraft's entity renderer. createBodyLayer declares a part tree rooted at
 * "body" on a 256x256 texture. The constructor then looks up the baked parts by the same string
 * names, so any name changed in one place must be changed in the other. Each frame, setupAnim
 * tilts the body by head pitch and bends the long-tentacle joints by head yaw. renderToBuffer then
 * draws the whole tree from body.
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

public class ModelColossalSquid<T extends Entity> extends EntityModel<T> {

	/**
	 * Key under which this model's layer definition is registered and later baked into the root
	 * ModelPart passed to the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "model_colossal_squid"), "main");
	public final ModelPart body;
	public final ModelPart head;
	public final ModelPart lefteye;
	public final ModelPart lefteye2;
	public final ModelPart tentacle1;
	public final ModelPart tentacle2;
	public final ModelPart tentacle3;
	public final ModelPart tentacle4;
	public final ModelPart tentacle5;
	public final ModelPart tentacle6;
	public final ModelPart tentacle7;
	public final ModelPart tentacle8;
	public final ModelPart longtentacle1;
	/**
	 * The parts ending in "main" hold no cubes; they are pivots whose rotation carries the segment
	 * hung beneath them.
	 */
	public final ModelPart lt1_1main;
	public final ModelPart lt1_1;
	public final ModelPart lt1_2main;
	public final ModelPart lt1_2;
	public final ModelPart longtentacle2;
	public final ModelPart lt2_1main;
	public final ModelPart lt2_1;
	public final ModelPart lt2_2main;
	public final ModelPart lt2_2;
	public final ModelPart leftfin;
	public final ModelPart rightfin;

	/**
	 * root must be baked from createBodyLayer, since every lookup below uses a name declared
	 * there.
	 */
	public ModelColossalSquid(ModelPart root) {
		this.body = root.getChild("body");
		this.head = this.body.getChild("head");
		this.lefteye = this.head.getChild("lefteye");
		this.lefteye2 = this.head.getChild("lefteye2");
		this.tentacle1 = this.head.getChild("tentacle1");
		this.tentacle2 = this.head.getChild("tentacle2");
		this.tentacle3 = this.head.getChild("tentacle3");
		this.tentacle4 = this.head.getChild("tentacle4");
		this.tentacle5 = this.head.getChild("tentacle5");
		this.tentacle6 = this.head.getChild("tentacle6");
		this.tentacle7 = this.head.getChild("tentacle7");
		this.tentacle8 = this.head.getChild("tentacle8");
		this.longtentacle1 = this.head.getChild("longtentacle1");
		// The chain nests rather than branching: lt1_2main is a child of lt1_1, not of lt1_1main,
		// so the outer joint inherits the inner joint's rotation.
		this.lt1_1main = this.longtentacle1.getChild("lt1_1main");
		this.lt1_1 = this.lt1_1main.getChild("lt1_1");
		this.lt1_2main = this.lt1_1.getChild("lt1_2main");
		this.lt1_2 = this.lt1_2main.getChild("lt1_2");
		this.longtentacle2 = this.head.getChild("longtentacle2");
		this.lt2_1main = this.longtentacle2.getChild("lt2_1main");
		this.lt2_1 = this.lt2_1main.getChild("lt2_1");
		this.lt2_2main = this.lt2_1.getChild("lt2_2main");
		this.lt2_2 = this.lt2_2main.getChild("lt2_2");
		this.leftfin = this.body.getChild("leftfin");
		this.rightfin = this.body.getChild("rightfin");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The pivot sits at y 23, so the main box (y -14 to 1 with the 0.5 inflation) rests near
		// the bottom of the model space. The second box is the rear mantle at z 25 to 36, and the
		// third is a front cap at z -5 to -1.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-9.0F, -14.0F, -1.0F, 18.0F, 15.0F, 25.0F, new CubeDeformation(0.5F))
				.texOffs(66, 40).addBox(-5.5F, -11.5F, 25.0F, 11.0F, 10.0F, 11.0F, new CubeDeformation(0.5F))
				.texOffs(120, 17).addBox(-5.5F, -11.5F, -5.0F, 11.0F, 11.0F, 4.0F, new CubeDeformation(0.0F))
				, PartPose.offset(0.0F, 23.0F, -10.0F));

		// The offset (-1, 0, -22) places the head box (x -4 to 6, z 9 to 17) at x -5 to 5 and z
		// -13 to -5 in body space. That centres it and butts it against the body's front cap.
		PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(66, 61).addBox(-4.0F, -11.0F, 9.0F, 10.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
				.texOffs(110, 51).addBox(5.5F, -8.5F, 9.75F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.25F))
				.texOffs(122, 51).addBox(-4.5F, -8.5F, 9.75F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.25F))
				, PartPose.offset(-1.0F, 0.0F, -22.0F));

		head.addOrReplaceChild("lefteye", CubeListBuilder.create().texOffs(86, 34).addBox(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.offset(6.5F, -7.0F, 11.25F));

		head.addOrReplaceChild("lefteye2", CubeListBuilder.create().texOffs(86, 36).addBox(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.offset(-4.5F, -7.0F, 11.25F));

		// The eight short tentacles share the pivot (1, -6, 9), except tentacle3 at x 1.25, and
		// differ mainly in z roll. The rolls are ±0.3927, ±1.1781, ±1.9635 and ±2.7489 rad, that
		// is ±22.5°, 67.5°, 112.5° and 157.5°, which spaces them 45° apart around the mouth. Each
		// has a 1x1x16 rod and a zero-width fin plane one unit nearer the pivot.
		head.addOrReplaceChild("tentacle1", CubeListBuilder.create().texOffs(66, 79).addBox(-0.5F, 3.0F, -16.0F, 1.0F, 1.0F, 16.0F, new CubeDeformation(0.25F))
				.texOffs(102, 61).addBox(0.0F, 2.0F, -16.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
				, PartPose.offsetAndRotation(1.0F, -6.0F, 9.0F, 0.0F, 0.0F, 0.3927F));

		head.addOrReplaceChild("tentacle2", CubeListBuilder.create().texOffs(0, 82).addBox(-0.5F, 3.0355F, -16.0F, 1.0F, 1.0F, 16.0F, new CubeDeformation(0.25F))
				.texOffs(102, 96).addBox(0.0F, 2.0355F, -16.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
				, PartPose.offsetAndRotation(1.0F, -6.0F, 9.0F, 0.0F, 0.0F, 1.1781F));

		head.addOrReplaceChild("tentacle3", CubeListBuilder.create().texOffs(86, 0).addBox(-0.5F, 3.25F, -16.0F, 1.0F, 1.0F, 16.0F, new CubeDeformation(0.25F))
				.texOffs(110, 34).addBox(0.0F, 2.25F, -16.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
				, PartPose.offsetAndRotation(1.25F, -6.0F, 9.0F, 0.0F, 0.0F, 1.9635F));

		head.addOrReplaceChild("tentacle4", CubeListBuilder.create().texOffs(86, 17).addBox(-0.5F, 3.0355F, -16.0F, 1.0F, 1.0F, 16.0F, new CubeDeformation(0.25F))
				.texOffs(34, 113).addBox(0.0F, 2.0355F, -16.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
				, PartPose.offsetAndRotation(1.0F, -6.0F, 9.0F, 0.0F, 0.0F, 2.7489F));

		head.addOrReplaceChild("tentacle5", CubeListBuilder.create().texOffs(34, 96).addBox(-0.5F, 3.0F, -16.0F, 1.0F, 1.0F, 16.0F, new CubeDeformation(0.25F))
				.texOffs(66, 113).addBox(0.0F, 2.0F, -16.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
				, PartPose.offsetAndRotation(1.0F, -6.0F, 9.0F, 0.0F, 0.0F, -2.7489F));

		head.addOrReplaceChild("tentacle6", CubeListBuilder.create().texOffs(68, 96).addBox(-0.5F, 3.0355F, -16.0F, 1.0F, 1.0F, 16.0F, new CubeDeformation(0.25F))
				.texOffs(98, 113).addBox(0.0F, 2.0355F, -16.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
				, PartPose.offsetAndRotation(1.0F, -6.0F, 9.0F, 0.0F, 0.0F, -1.9635F));

		head.addOrReplaceChild("tentacle7", CubeListBuilder.create().texOffs(0, 99).addBox(-0.5F, 3.0F, -16.0F, 1.0F, 1.0F, 16.0F, new CubeDeformation(0.25F))
				.texOffs(0, 116).addBox(0.0F, 2.0F, -16.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
				, PartPose.offsetAndRotation(1.0F, -6.0F, 9.0F, 0.0F, 0.0F, -1.1781F));

		head.addOrReplaceChild("tentacle8", CubeListBuilder.create().texOffs(100, 79).addBox(-0.5F, 3.0355F, -16.0F, 1.0F, 1.0F, 16.0F, new CubeDeformation(0.25F))
				.texOffs(120, 0).addBox(0.0F, 2.0355F, -16.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
				, PartPose.offsetAndRotation(1.0F, -6.0F, 9.0F, 0.0F, 0.0F, -0.3927F));

		// The rod spans x -4 to -3 and z -22 to -8 from the pivot (1, -6, 17). The joint below, at
		// (-3.5, 0, -21), lies on the rod's centre line one unit short of its front end.
		PartDefinition longtentacle1 = head.addOrReplaceChild("longtentacle1", CubeListBuilder.create().texOffs(32, 130).addBox(-4.0F, -0.5F, -22.0F, 1.0F, 1.0F, 14.0F, new CubeDeformation(0.0F))
				, PartPose.offset(1.0F, -6.0F, 17.0F));

		PartDefinition lt1_1main = longtentacle1.addOrReplaceChild("lt1_1main", CubeListBuilder.create(), PartPose.offset(-3.5F, 0.0F, -21.0F));

		// The segments shrink by 0.01 and then by 0.02, so where neighbouring segments overlap,
		// their faces do not lie on the same planes.
		PartDefinition lt1_1 = lt1_1main.addOrReplaceChild("lt1_1", CubeListBuilder.create().texOffs(62, 130).addBox(-0.5F, -0.5F, -14.0F, 1.0F, 1.0F, 14.0F, new CubeDeformation(-0.01F))
				, PartPose.offset(0.0F, 0.0F, 0.0F));

		// The first segment runs 14 units (z -14 to 0), but this joint sits at -13.75. The second
		// segment's box starts at +0.75, so it reaches back over the joint and overlaps the first
		// by 1 unit.
		PartDefinition lt1_2main = lt1_1.addOrReplaceChild("lt1_2main", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, -13.75F));

		// The second cube is the club: 2 units tall with 0.1 inflation, from z -19.25 to -12.25.
		// It extends 6 units past the end of the 1x1 rod, which stops at -13.25.
		lt1_2main.addOrReplaceChild("lt1_2", CubeListBuilder.create().texOffs(92, 130).addBox(-0.5F, -0.5F, -13.25F, 1.0F, 1.0F, 14.0F, new CubeDeformation(-0.02F))
				.texOffs(34, 82).addBox(-0.5F, -1.0F, -19.25F, 1.0F, 2.0F, 7.0F, new CubeDeformation(0.1F))
				, PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition longtentacle2 = head.addOrReplaceChild("longtentacle2", CubeListBuilder.create().texOffs(130, 113).addBox(3.0F, -0.5F, -22.0F, 1.0F, 1.0F, 14.0F, new CubeDeformation(0.0F))
				, PartPose.offset(1.0F, -6.0F, 17.0F));

		// This arm uses its own numbers: the joint sits at z -22 against a rod ending at -22, the
		// first segment spans -13 to 1, and the next joint is at -12.75.
		PartDefinition lt2_1main = longtentacle2.addOrReplaceChild("lt2_1main", CubeListBuilder.create(), PartPose.offset(3.5F, 0.0F, -22.0F));

		PartDefinition lt2_1 = lt2_1main.addOrReplaceChild("lt2_1", CubeListBuilder.create().texOffs(122, 130).addBox(-0.5F, -0.5F, -13.0F, 1.0F, 1.0F, 14.0F, new CubeDeformation(-0.01F))
				, PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition lt2_2main = lt2_1.addOrReplaceChild("lt2_2main", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, -12.75F));

		lt2_2main.addOrReplaceChild("lt2_2", CubeListBuilder.create().texOffs(0, 133).addBox(-0.5F, -0.5F, -13.25F, 1.0F, 1.0F, 14.0F, new CubeDeformation(-0.02F))
				.texOffs(50, 82).addBox(-0.5F, -1.0F, -19.25F, 1.0F, 2.0F, 7.0F, new CubeDeformation(0.1F))
				, PartPose.offset(0.0F, 0.0F, 0.0F));

		// Both fins are flat planes (height 0), 12 wide and 21 long. From the pivot (0, -6.5, 22)
		// they cover z 25 to 46 in body space. The left fin spans x 0 to 12 and the right fin x
		// -12 to 0, so they meet on the midline.
		body.addOrReplaceChild("leftfin", CubeListBuilder.create().texOffs(0, 40).addBox(0.0F, 0.0F, 3.0F, 12.0F, 0.0F, 21.0F, new CubeDeformation(0.0F))
				, PartPose.offset(0.0F, -6.5F, 22.0F));

		body.addOrReplaceChild("rightfin", CubeListBuilder.create().texOffs(0, 61).addBox(-12.0F, 0.0F, 3.0F, 12.0F, 0.0F, 21.0F, new CubeDeformation(0.0F))
				, PartPose.offset(0.0F, -6.5F, 22.0F));

		// Every texOffs above must fall inside this 256x256 texture size.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Converts pitch from degrees to radians: 30° / (180/π) ≈ 0.5236 rad. The whole tree tilts
		// with it, because everything hangs from body.
		this.body.xRot = headPitch / (180F / (float)Math.PI);
		// Dividing by 360/π gives half the yaw in radians: 60° becomes 0.5236 rad, or 30°. Both
		// joints of an arm get this angle, and the outer joint is nested under the inner one, so
		// the club turns the full 60° relative to the head.
		this.lt1_1main.yRot = netHeadYaw / (360F / (float)Math.PI);
		this.lt2_1main.yRot = netHeadYaw / (360F / (float)Math.PI);
		this.lt2_2main.yRot = netHeadYaw / (360F / (float)Math.PI);
		this.lt1_2main.yRot = netHeadYaw / (360F / (float)Math.PI);
	}

	@Override
	public void renderToBuffer(PoseStack pPoseStack, VertexConsumer pVertexConsumer, int pPackedLight, int pPackedOverlay , int pColor) {
		// Rendering body alone is enough, because every part is its descendant and takes on body's
		// pose before its own.
		body.render(pPoseStack, pVertexConsumer, pPackedLight, pPackedOverlay, pColor);
	}

}

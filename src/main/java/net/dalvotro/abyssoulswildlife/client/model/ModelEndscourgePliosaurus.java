/*
 * Builds and poses a long-necked sea reptile model. createBodyLayer defines a tree of textured
 * boxes rooted at "body". The constructor fetches the baked parts of that tree by name, setupAnim
 * turns the neck and head each frame, and renderToBuffer draws the whole tree from its root. The
 * body is turned half a circle about Y, so the tail chain runs along the body's negative Z and the
 * neck and head along positive Z. Head turning is shared by three neck joints, so each bends a
 * third of the total angle.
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

public class ModelEndscourgePliosaurus<T extends Entity> extends EntityModel<T> {
	/**
	 * Layer key for this model in the abyssouls_wildlife namespace, with "main" as the layer name.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife",
			"model_endscourge_pliosaurus"), "main");

	/**
	 * Baked parts kept for posing; setupAnim changes only neckbase, neckbase2 and headbase, so
	 * every other part stays in its defined pose.
	 */
	public final ModelPart body;
	public final ModelPart tail;
	public final ModelPart tail2;
	public final ModelPart tail3;
	public final ModelPart fin7;
	public final ModelPart fin8;
	public final ModelPart fin5;
	public final ModelPart fin6;
	public final ModelPart fin1;
	public final ModelPart fin3;
	public final ModelPart neckbase;
	public final ModelPart neck1;
	public final ModelPart neckbase2;
	public final ModelPart neck2;
	public final ModelPart headbase;
	public final ModelPart head;
	public final ModelPart jaw;
	public final ModelPart fin2;
	public final ModelPart fin4;

	/**
	 * Each lookup goes through the parent chain, so names and nesting must match createBodyLayer
	 * exactly; for example, tail3 can only be reached through tail and then tail2.
	 */
	public ModelEndscourgePliosaurus(ModelPart root) {
		this.body = root.getChild("body");
		this.tail = this.body.getChild("tail");
		this.tail2 = this.tail.getChild("tail2");
		this.tail3 = this.tail2.getChild("tail3");
		this.fin7 = this.body.getChild("fin7");
		this.fin8 = this.fin7.getChild("fin8");
		this.fin5 = this.body.getChild("fin5");
		this.fin6 = this.fin5.getChild("fin6");
		this.fin1 = this.body.getChild("fin1");
		this.fin3 = this.fin1.getChild("fin3");
		this.neckbase = this.body.getChild("neckbase");
		this.neck1 = this.neckbase.getChild("neck1");
		this.neckbase2 = this.neck1.getChild("neckbase2");
		this.neck2 = this.neckbase2.getChild("neck2");
		this.headbase = this.neck2.getChild("headbase");
		this.head = this.headbase.getChild("head");
		this.jaw = this.head.getChild("jaw");
		this.fin2 = this.body.getChild("fin2");
		this.fin4 = this.fin2.getChild("fin4");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The Y rotation of about π flips the whole model end to end, so every child offset below
		// is in this flipped frame.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-13.0F, -14.0F, -36.0F, 26.0F, 16.0F, 54.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 24.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

		// The tail pivot at z=-36 is the body box's rear face. Each tail box runs from z -23 to 2,
		// and tail2 sits at -23 on tail and tail3 at -22 on tail2, so neighbouring segments
		// overlap a little at each joint.
		PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 70).addBox(-8.0F, -9.0F, -23.0F, 16.0F, 13.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -3.0F, -36.0F));

		PartDefinition tail2 = tail.addOrReplaceChild("tail2", CubeListBuilder.create().texOffs(82, 70).addBox(-5.0F, -7.0F, -23.0F, 10.0F, 9.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, -23.0F));

		tail2.addOrReplaceChild("tail3", CubeListBuilder.create().texOffs(78, 136).addBox(-3.0F, -6.0F, -23.0F, 6.0F, 7.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, -22.0F));

		// The fins form mirrored pairs: fin7 and fin2 at x=12 extend to +X, while fin5 and fin1 at
		// x=-12 extend to -X. The rear pair is at z=-22 and the front pair at z=12. Each outer fin
		// attaches 22 units out, inside the inner box's 25-unit span. It uses -0.05 deformation so
		// the overlapping faces do not coincide.
		PartDefinition fin7 = body.addOrReplaceChild("fin7", CubeListBuilder.create().texOffs(0, 124).addBox(-1.0F, -2.0F, -13.0F, 25.0F, 2.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.offset(12.0F, 0.0F, -22.0F));

		fin7.addOrReplaceChild("fin8", CubeListBuilder.create().texOffs(152, 84).addBox(-1.0F, -2.0F, -11.0F, 18.0F, 2.0F, 12.0F, new CubeDeformation(-0.05F)), PartPose.offset(22.0F, 0.0F, -1.0F));

		PartDefinition fin5 = body.addOrReplaceChild("fin5", CubeListBuilder.create().texOffs(78, 120).addBox(-24.0F, -2.0F, -13.0F, 25.0F, 2.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.offset(-12.0F, 0.0F, -22.0F));

		fin5.addOrReplaceChild("fin6", CubeListBuilder.create().texOffs(152, 70).addBox(-17.0F, -2.0F, -11.0F, 18.0F, 2.0F, 12.0F, new CubeDeformation(-0.05F)), PartPose.offset(-22.0F, 0.0F, -1.0F));

		PartDefinition fin1 = body.addOrReplaceChild("fin1", CubeListBuilder.create().texOffs(82, 104).addBox(-24.0F, -2.0F, -13.0F, 25.0F, 2.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.offset(-12.0F, 0.0F, 12.0F));

		fin1.addOrReplaceChild("fin3", CubeListBuilder.create().texOffs(140, 136).addBox(-17.0F, -2.0F, -11.0F, 18.0F, 2.0F, 12.0F, new CubeDeformation(-0.05F)), PartPose.offset(-22.0F, 0.0F, -1.0F));

		// neckbase, neckbase2 and headbase have no boxes; they are pivots that setupAnim rotates.
		// neckbase2 and headbase sit at z=9, the far end of the neck1 and neck2 boxes (z -1 to 9).
		PartDefinition neckbase = body.addOrReplaceChild("neckbase", CubeListBuilder.create(), PartPose.offset(0.0F, -5.5F, 18.0F));

		PartDefinition neck1 = neckbase.addOrReplaceChild("neck1", CubeListBuilder.create().texOffs(0, 140).addBox(-9.0F, -7.0F, -1.0F, 18.0F, 13.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition neckbase2 = neck1.addOrReplaceChild("neckbase2", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 9.0F));

		PartDefinition neck2 = neckbase2.addOrReplaceChild("neck2", CubeListBuilder.create().texOffs(160, 0).addBox(-6.0F, -6.0F, -1.0F, 12.0F, 11.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition headbase = neck2.addOrReplaceChild("headbase", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 9.0F));

		// The head is three box pairs that narrow toward the snout, starting at z -1, 9 and 18.
		// Each pair is an upper block plus a 2-high strip below it, inflated by 0.01 so its faces
		// do not fight with the block above.
		PartDefinition head = headbase.addOrReplaceChild("head", CubeListBuilder.create().texOffs(160, 21).addBox(-7.0F, -7.0F, -1.0F, 14.0F, 7.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(160, 38).addBox(-7.0F, 0.0F, -1.0F, 14.0F, 2.0F, 10.0F, new CubeDeformation(0.01F)).texOffs(160, 98).addBox(-6.0F, -6.0F, 9.0F, 12.0F, 6.0F, 9.0F, new CubeDeformation(0.0F)).texOffs(140, 164).addBox(-6.0F, 0.0F, 9.0F, 12.0F, 2.0F, 9.0F, new CubeDeformation(0.01F)).texOffs(84, 168).addBox(-5.0F, -5.0F, 18.0F, 10.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)).texOffs(156, 175).addBox(-5.0F, 0.0F, 18.0F, 10.0F, 2.0F, 8.0F, new CubeDeformation(0.01F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The jaw mirrors the head layout with its 2-high strips on top. With the offset of 1,
		// those strips lie at head-space y -2 to 0, inside the head's upper blocks, while the
		// head's strips at y 0 to 2 lie inside the jaw blocks.
		head.addOrReplaceChild("jaw", CubeListBuilder.create().texOffs(156, 120).addBox(-7.0F, -1.0F, -1.0F, 14.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(160, 50).addBox(-7.0F, -3.0F, -1.0F, 14.0F, 2.0F, 10.0F, new CubeDeformation(0.01F)).texOffs(0, 163).addBox(-6.0F, -1.0F, 9.0F, 12.0F, 6.0F, 9.0F, new CubeDeformation(0.0F)).texOffs(42, 168).addBox(-6.0F, -3.0F, 9.0F, 12.0F, 2.0F, 9.0F, new CubeDeformation(0.01F)).texOffs(120, 175).addBox(-5.0F, -1.0F, 18.0F, 10.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)).texOffs(0, 178).addBox(-5.0F, -3.0F, 18.0F, 10.0F, 2.0F, 8.0F, new CubeDeformation(0.01F)), PartPose.offset(0.0F, 1.0F, 0.0F));

		PartDefinition fin2 = body.addOrReplaceChild("fin2", CubeListBuilder.create().texOffs(0, 108).addBox(-1.0F, -2.0F, -13.0F, 25.0F, 2.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.offset(12.0F, 0.0F, 12.0F));

		fin2.addOrReplaceChild("fin4", CubeListBuilder.create().texOffs(140, 150).addBox(-1.0F, -2.0F, -11.0F, 18.0F, 2.0F, 12.0F, new CubeDeformation(-0.05F)), PartPose.offset(22.0F, 0.0F, -1.0F));

		// The 256x256 size must match the sheet that all texOffs values above index into.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	/**
	 * Example: a netHeadYaw of 90 gives 90 / 171.88733 ≈ 0.5236 rad, which is 30° at each of the
	 * three joints and 90° in total.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Head rotation is split evenly over three joints (degrees to radians, divided by 3)
		this.headbase.yRot = netHeadYaw / 171.88733F;
		// Pitch uses the negated divisor, so a positive headPitch gives a negative xRot at each
		// joint.
		this.headbase.xRot = headPitch / -171.88733F;
		this.neckbase2.yRot = netHeadYaw / 171.88733F;
		this.neckbase2.xRot = headPitch / -171.88733F;
		this.neckbase.yRot = netHeadYaw / 171.88733F;
		this.neckbase.xRot = headPitch / -171.88733F;
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		// Rendering the root is enough, because ModelPart draws its children recursively with
		// their poses applied; every segment and fin comes from this one call.
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

}

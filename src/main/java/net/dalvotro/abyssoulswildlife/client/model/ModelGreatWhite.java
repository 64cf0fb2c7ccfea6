/*
 * Defines and draws a blocky shark model for Minecraft's entity renderer. createBodyLayer builds a
 * 128x128-textured mesh with one root part, "body". The head, jaw, two side fins and a six-segment
 * tail chain all hang from that part. The constructor finds the named parts in the baked ModelPart
 * tree. setupAnim then tilts the body by the head pitch each frame, and renderToBuffer draws the
 * whole tree from the body down.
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

public class ModelGreatWhite<T extends Entity> extends EntityModel<T> {
	/**
	 * Key under which this model's layer definition is registered and looked up; "main" is the
	 * layer name within the "model_great_white" location.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", "model_great_white"), "main");
	public final ModelPart body;
	public final ModelPart head;
	public final ModelPart jaw;
	public final ModelPart fin1;
	public final ModelPart fin2;
	public final ModelPart tail;
	public final ModelPart tail1;
	public final ModelPart tail2;
	public final ModelPart tail3;
	public final ModelPart tail4;
	public final ModelPart tail5;

	/**
	 * Each name passed to getChild must match one given in createBodyLayer, and each lookup runs
	 * on the parent it was added under. Tail segments are therefore found one inside the next,
	 * from tail down to tail5. The cube_r parts are never stored; they render along with their
	 * parents.
	 */
	public ModelGreatWhite(ModelPart root) {
		this.body = root.getChild("body");
		this.head = body.getChild("head");
		this.jaw = head.getChild("jaw");
		this.fin1 = body.getChild("fin1");
		this.fin2 = body.getChild("fin2");
		this.tail = body.getChild("tail");
		this.tail1 = tail.getChild("tail1");
		this.tail2 = tail1.getChild("tail2");
		this.tail3 = tail2.getChild("tail3");
		this.tail4 = tail3.getChild("tail4");
		this.tail5 = tail4.getChild("tail5");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The pivot at y 24 with a box spanning y -12 to 0 puts the body's underside at 24, the
		// usual ground line in entity model space. The box spans z -12 to 12 around a pivot
		// shifted 2 units back.
		PartDefinition body = partdefinition.addOrReplaceChild("body",
				CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -12.0F, -12.0F, 10.0F, 12.0F, 24.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 24.0F, 2.0F));

		// cube_r1 to cube_r3 form the dorsal fin. Rotations are in radians, so -0.3927 tilts a
		// piece back by 22.5 degrees and -0.7854 by 45.
		body.addOrReplaceChild("cube_r1",
				CubeListBuilder.create().texOffs(84, 88).addBox(0.0F, -7.0F, -1.0F, 1.0F, 7.0F, 6.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.5F, -11.5F, 0.0F, -0.3927F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r2",
				CubeListBuilder.create().texOffs(72, 91).addBox(0.0F, -4.0F, 0.0F, 1.0F, 4.0F, 5.0F,
						new CubeDeformation(-0.06F)),
				PartPose.offsetAndRotation(-0.5F, -18.25F, 1.75F, -0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r3",
				CubeListBuilder.create().texOffs(52, 91).addBox(0.0F, -12.0F, 1.0F, 1.0F, 10.0F, 4.0F,
						new CubeDeformation(-0.1F)),
				PartPose.offsetAndRotation(-0.5F, -9.0F, 4.5F, 0.0873F, 0.0F, 0.0F));

		// The head pivot sits at z -12, the body box's front face, so the snout cubes extend
		// forward from there. The small negative CubeDeformation values such as -0.11, -0.12 and
		// -0.125 shrink each overlapping box by slightly different amounts. This keeps their
		// coincident faces off the same plane.
		PartDefinition head = body.addOrReplaceChild("head",
				CubeListBuilder.create().texOffs(0, 54).addBox(-5.0F, -2.25F, -4.0F, 10.0F, 8.0F, 6.0F,
						new CubeDeformation(-0.11F)).texOffs(32, 50).addBox(-5.0F, 1.0F, -6.75F, 10.0F, 2.0F,
								8.0F, new CubeDeformation(-0.12F)).texOffs(0, 85).addBox(-3.0F, 2.76F, -9.0F, 6.0F,
										2.0F, 5.0F, new CubeDeformation(0.01F)),
				PartPose.offset(0.0F, -6.0F, -12.0F));

		// cube_r4 and cube_r5 share a pivot offset of -0.6 in x and a yaw near -45 degrees,
		// angling the snout tip pieces.
		head.addOrReplaceChild("cube_r4",
				CubeListBuilder.create().texOffs(68, 50).addBox(-3.0F, -3.0F, -4.0F, 6.0F, 3.0F, 6.0F,
						new CubeDeformation(-0.125F)),
				PartPose.offsetAndRotation(-0.6F, 2.75F, -9.0F, -0.0617F, -0.7844F, 0.0436F));

		head.addOrReplaceChild("cube_r5",
				CubeListBuilder.create().texOffs(68, 8).addBox(-3.0F, -5.0F, -4.0F, 6.0F, 5.0F, 6.0F,
						new CubeDeformation(-0.125F)),
				PartPose.offsetAndRotation(-0.6F, 1.25F, -9.25F, 0.1841F, -0.7769F, -0.1298F));

		// cube_r6 and cube_r7 are near mirror images: boxes on either side of x 0 with opposite
		// yaw, forming the two cheeks.
		head.addOrReplaceChild("cube_r6",
				CubeListBuilder.create().texOffs(44, 80).addBox(-5.25F, -6.0F, -4.0F, 5.0F, 6.0F, 5.0F,
						new CubeDeformation(-0.12F)),
				PartPose.offsetAndRotation(0.0F, 1.5F, -5.0F, 0.1355F, -0.2595F, -0.035F));

		head.addOrReplaceChild("cube_r7",
				CubeListBuilder.create().texOffs(64, 80).addBox(0.25F, -6.0F, -4.0F, 5.0F, 6.0F, 5.0F,
						new CubeDeformation(-0.121F)),
				PartPose.offsetAndRotation(0.0F, 1.5F, -5.0F, 0.134F, 0.2163F, 0.0289F));

		head.addOrReplaceChild("cube_r8",
				CubeListBuilder.create().texOffs(60, 60).addBox(-5.0F, -6.0F, -4.0F, 10.0F, 6.0F, 5.0F,
						new CubeDeformation(-0.11F)),
				PartPose.offsetAndRotation(0.0F, 1.25F, -3.0F, 0.1309F, 0.0F, 0.0F));

		head.addOrReplaceChild("cube_r9",
				CubeListBuilder.create().texOffs(60, 71).addBox(-5.0F, -2.0F, -6.0F, 5.0F, 2.0F, 7.0F,
						new CubeDeformation(-0.126F)),
				PartPose.offsetAndRotation(0.0F, 3.0F, -3.75F, -0.0457F, -0.3051F, 0.0138F));

		head.addOrReplaceChild("cube_r10",
				CubeListBuilder.create().texOffs(0, 76).addBox(0.0F, -2.0F, -6.0F, 5.0F, 2.0F, 7.0F,
						new CubeDeformation(-0.125F)),
				PartPose.offsetAndRotation(0.0F, 3.0F, -3.75F, -0.0457F, 0.3051F, -0.0138F));

		head.addOrReplaceChild("cube_r11",
				CubeListBuilder.create().texOffs(32, 36).addBox(-5.0F, -8.0F, -5.0F, 10.0F, 8.0F, 6.0F,
						new CubeDeformation(-0.1F)),
				PartPose.offsetAndRotation(0.0F, 2.5F, 1.0F, 0.0873F, 0.0F, 0.0F));

		// The jaw pivots at (0, 3, -3) inside the head, so rotating jaw.xRot would swing it about
		// that point. Nothing in this class changes it.
		head.addOrReplaceChild("jaw",
				CubeListBuilder.create().texOffs(22, 88).addBox(-4.0F, 0.2F, -3.55F, 8.0F, 2.0F, 3.0F,
						new CubeDeformation(0.2F)).texOffs(88, 40).addBox(-4.0F, -0.25F, -6.5F, 8.0F, 2.0F, 3.0F,
								new CubeDeformation(-0.25F)).texOffs(84, 81).addBox(-3.0F, -1.75F, -6.0F, 6.0F, 2.0F,
										5.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 3.0F, -3.0F));

		// fin1 and fin2 use identical boxes and sub-cubes, placed at x -3.8845 and 3.8845. They
		// differ only in roll: -0.7854 (-45 degrees) against -2.3562 (-135 degrees), which turns
		// the second box around to the other side.
		PartDefinition fin1 = body.addOrReplaceChild("fin1", CubeListBuilder.create().texOffs(0, 68).addBox(-7.9231F,
				-0.5F, -3.8944F, 7.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.8845F, -1.5607F, -2.1056F, 0.0F, 0.0F, -0.7854F));

		fin1.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(68, 32)
				.addBox(-8.0F, -1.0F, -4.0F, 9.0F, 1.0F, 3.0F, new CubeDeformation(-0.03F)),
				PartPose.offsetAndRotation(-6.9231F, 0.5F, 0.1056F, 0.0F, 0.3927F, 0.0F));

		fin1.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(84, 71)
				.addBox(-8.0F, -1.0F, -3.0F, 9.0F, 1.0F, 4.0F, new CubeDeformation(-0.05F)),
				PartPose.offsetAndRotation(-7.9231F, 0.5F, 2.1056F, 0.0F, 0.0436F, 0.0F));

		PartDefinition fin2 = body.addOrReplaceChild("fin2", CubeListBuilder.create().texOffs(68, 0).addBox(-7.9231F,
				-0.5F, -3.8944F, 7.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.8845F, -1.5607F, -2.1056F, 0.0F, 0.0F, -2.3562F));

		fin2.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(88, 36)
				.addBox(-8.0F, -1.0F, -4.0F, 9.0F, 1.0F, 3.0F, new CubeDeformation(-0.03F)),
				PartPose.offsetAndRotation(-6.9231F, 0.5F, 0.1056F, 0.0F, 0.3927F, 0.0F));

		fin2.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(84, 76)
				.addBox(-8.0F, -1.0F, -3.0F, 9.0F, 1.0F, 4.0F, new CubeDeformation(-0.05F)),
				PartPose.offsetAndRotation(-7.9231F, 0.5F, 2.1056F, 0.0F, 0.0436F, 0.0F));

		// The tail chain nests each segment in the one before, so pivot offsets add up. tail5's
		// pivot in body space is x 0+0-0.5+0.5-0.5+1 = 0.5, y -5-1+0.5+0.5-0.5+0 = -5.5 and z
		// 9.5+8.5+4.5+3.5+3.5+5 = 34.5. Rotating any segment carries every later one with it.
		PartDefinition tail = body.addOrReplaceChild("tail",
				CubeListBuilder.create().texOffs(0, 36).addBox(-4.5F, -6.5F, 1.0F, 9.0F, 11.0F, 7.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -5.0F, 9.5F));

		PartDefinition tail1 = tail.addOrReplaceChild("tail1",
				CubeListBuilder.create().texOffs(32, 60).addBox(-4.0F, -5.0F, -2.0F, 8.0F, 10.0F, 6.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -1.0F, 8.5F));

		// cube_r16 and cube_r17 mirror each other in x (boxes at -6 and 4) and in yaw and roll
		// sign, giving a pair of small side pieces.
		tail1.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(52, 76)
				.addBox(-6.0F, 4.0F, 1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.0038F, 0.0435F, -0.0873F));

		tail1.addOrReplaceChild("cube_r17",
				CubeListBuilder.create().texOffs(44, 76).addBox(4.0F, 4.0F, 1.0F, 2.0F, 1.0F, 2.0F,
						new CubeDeformation(-0.1F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.0038F, -0.0435F, 0.0873F));

		PartDefinition tail2 = tail1.addOrReplaceChild("tail2",
				CubeListBuilder.create().texOffs(64, 36).addBox(-3.0F, -5.0F, -2.0F, 7.0F, 9.0F, 5.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(-0.5F, 0.5F, 4.5F));

		PartDefinition tail3 = tail2.addOrReplaceChild("tail3",
				CubeListBuilder.create().texOffs(68, 19).addBox(-3.0F, -5.0F, -2.0F, 6.0F, 8.0F, 5.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(0.5F, 0.5F, 3.5F));

		// cube_r18 and cube_r19 are tilted 10 degrees (0.1745 radians) in opposite pitch
		// directions, one above and one below tail3's pivot.
		tail3.addOrReplaceChild("cube_r18",
				CubeListBuilder.create().texOffs(92, 29).addBox(-0.5F, -6.75F, -1.0F, 1.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.1745F, 0.0F, 0.0F));

		tail3.addOrReplaceChild("cube_r19",
				CubeListBuilder.create().texOffs(88, 45).addBox(-0.5F, 2.75F, -1.0F, 1.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition tail4 = tail3.addOrReplaceChild("tail4",
				CubeListBuilder.create().texOffs(24, 76).addBox(-2.0F, -4.0F, -2.0F, 5.0F, 7.0F, 5.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(-0.5F, -0.5F, 3.5F));

		// tail5's tall 14-high box plus cube_r20 to cube_r25 build the tail fin. Those pieces are
		// rotated between about -42 and 62 degrees in pitch to spread the upper and lower lobes.
		PartDefinition tail5 = tail4.addOrReplaceChild("tail5",
				CubeListBuilder.create()
						.texOffs(90, 19).addBox(-2.0F, -3.0F, -2.75F, 3.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(44, 91).addBox(-1.0F, -8.5F, 3.75F, 1.0F, 14.0F, 3.0F, new CubeDeformation(-0.03F))
						.texOffs(18, 92).addBox(-1.0F, -10.25F, 9.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.03F)),
				PartPose.offset(1.0F, 0.0F, 5.0F));

		tail5.addOrReplaceChild("cube_r20",
				CubeListBuilder.create().texOffs(62, 91).addBox(0.0F, -8.0F, -1.0F, 1.0F, 9.0F, 4.0F,
						new CubeDeformation(-0.01F)),
				PartPose.offsetAndRotation(-1.0F, -8.0F, 4.0F, -0.7418F, 0.0F, 0.0F));

		tail5.addOrReplaceChild("cube_r21",
				CubeListBuilder.create().texOffs(0, 92).addBox(0.0F, -6.0F, -1.0F, 1.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, -2.0F, 1.0F, -0.4363F, 0.0F, 0.0F));

		tail5.addOrReplaceChild("cube_r22",
				CubeListBuilder.create().texOffs(28, 68).addBox(-0.5F, 0.0F, -2.0F, 1.0F, 6.0F, 1.0F,
						new CubeDeformation(-0.05F)),
				PartPose.offsetAndRotation(-0.5F, -9.5F, 9.75F, -0.4363F, 0.0F, 0.0F));

		tail5.addOrReplaceChild("cube_r23",
				CubeListBuilder.create().texOffs(10, 92).addBox(-1.0F, -2.0F, -2.0F, 1.0F, 5.0F, 3.0F,
						new CubeDeformation(-0.04F)),
				PartPose.offsetAndRotation(0.0F, 3.25F, 6.75F, 0.5672F, 0.0F, 0.0F));

		tail5.addOrReplaceChild("cube_r24",
				CubeListBuilder.create().texOffs(92, 8).addBox(-1.0F, -5.0F, -1.0F, 1.0F, 7.0F, 3.0F,
						new CubeDeformation(-0.02F)),
				PartPose.offsetAndRotation(0.0F, 6.0F, 7.0F, 1.0908F, 0.0F, 0.0F));

		tail5.addOrReplaceChild("cube_r25",
				CubeListBuilder.create().texOffs(90, 59).addBox(-1.0F, -6.0F, -1.0F, 1.0F, 6.0F, 5.0F,
						new CubeDeformation(-0.01F)),
				PartPose.offsetAndRotation(0.0F, 4.0F, 3.0F, 0.5236F, 0.0F, 0.0F));
		// The texture size must match the atlas the texOffs values were laid out for. Every offset
		// here plus its box's unwrapped size stays inside 128 by 128.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Only body is rendered, since it is the single child of the root and every other part
	 * descends from it. ModelPart.render draws children recursively, so this call draws the whole
	 * mesh in one pass.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
			int colour) {
		body.render(poseStack, buffer, packedLight, packedOverlay, colour);
	}

	/**
	 * headPitch arrives in degrees and is converted to radians by dividing by 180/pi. For example,
	 * 30 degrees gives 0.5236. It is applied to body, so the whole shark pitches as one piece.
	 * This method changes no other rotation, and the remaining parameters are unused.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		body.xRot = headPitch / (180F / (float) Math.PI);
	}
}

/*
 * Builds the tiger shark's cube mesh and poses it each frame. createBodyLayer builds a tree of
 * named parts rooted at body. The constructor fetches the parts it keeps from the baked root,
 * following the same parent links. renderToBuffer draws the whole tree by rendering body. The only
 * animation sets body's pitch, so the shark tilts as one rigid piece, and the cube_r parts, which
 * have no fields, stay fixed relative to their parents.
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

public class ModelTigerShark<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife",
            "model_tiger_shark"), "main");
    /**
     * Handles into the tree built by createBodyLayer; setting a rotation on one of these changes
     * what renderToBuffer draws, and its children move with it.
     */
    public final ModelPart body;
    public final ModelPart fin2;
    public final ModelPart fin1;
    public final ModelPart head;
    public final ModelPart jaw;
    public final ModelPart tail;
    public final ModelPart tail1;
    public final ModelPart tail2;

    /**
     * Each lookup follows the parent links used in createBodyLayer (jaw under head, tail2 under
     * tail1 under tail), so renaming or re-parenting a part in one method but not the other makes
     * these getChild calls fail.
     */
    public ModelTigerShark(ModelPart root) {
        this.body = root.getChild("body");
        this.fin2 = this.body.getChild("fin2");
        this.fin1 = this.body.getChild("fin1");
        this.head = this.body.getChild("head");
        this.jaw = this.head.getChild("jaw");
        this.tail = this.body.getChild("tail");
        this.tail1 = this.tail.getChild("tail1");
        this.tail2 = this.tail1.getChild("tail2");
    }

    /**
     * Every addBox corner and size is relative to its part's pivot, and every PartPose offset is
     * relative to the parent's pivot, so positions add up down the tree.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The 0.3 deformation grows each face outward, so the 10×8×17 box spans x -5.3..5.3, y
        // -3.8..4.8, z -8.3..9.3 around the pivot; the texture layout still uses the undeformed
        // 10×8×17 size.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -3.5F, -8.0F, 10.0F, 8.0F, 17.0F, new CubeDeformation(0.3F)), PartPose.offset(0.0F, 19.0F, 0.0F));

        // cube_r1 to cube_r3 are 1-wide slabs angled only about X (-0.7854 rad is -45°); with no
        // fields they only move when body does.
        body.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(6, 65).addBox(-1.0F, -9.0F, -1.0F, 1.0F, 4.0F, 3.0F, new CubeDeformation(-0.01F)), PartPose.offsetAndRotation(0.5F, -2.25F, -0.25F, -0.7854F, 0.0F, 0.0F));

        body.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(60, 59).addBox(-1.0F, -7.0F, -3.0F, 1.0F, 6.0F, 4.0F, new CubeDeformation(-0.02F)), PartPose.offsetAndRotation(0.5F, -0.25F, 7.0F, 0.1309F, 0.0F, 0.0F));

        body.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(28, 42).addBox(-1.0F, -6.0F, -1.0F, 1.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.5F, -0.5F, 2.0F, -0.2618F, 0.0F, 0.0F));

        // fin2 and fin1 use the same two boxes, both reaching toward -X, with pivots at x ±4.5;
        // their z rotations -2.7053 and -0.4363 sum to -π, which reflects that direction across
        // the x = 0 plane, so the fins are mirror images.
        PartDefinition fin2 = body.addOrReplaceChild("fin2", CubeListBuilder.create().texOffs(42, 59).addBox(-5.0F, -0.5F, -1.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(54, 18).addBox(-8.0F, -0.5F, 1.5F, 8.0F, 1.0F, 3.0F, new CubeDeformation(-0.02F)), PartPose.offsetAndRotation(4.5F, 3.75F, -2.25F, 0.0F, 0.0F, -2.7053F));

        // Turned 0.6981 rad (40°) about Y inside fin2, so it inherits fin2's roll and sits at the
        // same relative angle as cube_r5 does on fin1.
        fin2.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(38, 64).addBox(-7.0F, -1.0F, -1.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(-0.01F)), PartPose.offsetAndRotation(-2.0F, 0.5F, -2.25F, 0.0F, 0.6981F, 0.0F));

        PartDefinition fin1 = body.addOrReplaceChild("fin1", CubeListBuilder.create().texOffs(24, 59).addBox(-5.0F, -0.5F, -1.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(54, 14).addBox(-8.0F, -0.5F, 1.5F, 8.0F, 1.0F, 3.0F, new CubeDeformation(-0.02F)), PartPose.offsetAndRotation(-4.5F, 3.75F, -2.25F, 0.0F, 0.0F, -0.4363F));

        fin1.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(24, 64).addBox(-7.0F, -1.0F, -1.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(-0.01F)), PartPose.offsetAndRotation(-2.0F, 0.5F, -2.25F, 0.0F, 0.6981F, 0.0F));

        // The negative deformations shrink these boxes: the 10×6×7 block renders as 8.8×4.8×5.8
        // while its texture region keeps the full-size layout.
        PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(36, 25).addBox(-5.0F, -2.65F, -6.5F, 10.0F, 6.0F, 7.0F, new CubeDeformation(-0.6F)).texOffs(52, 52).addBox(-4.0F, 2.5F, -5.0F, 8.0F, 1.0F, 6.0F, new CubeDeformation(-0.75F)), PartPose.offset(0.0F, -0.75F, -7.25F));

        head.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(54, 0).addBox(-4.0F, -1.0F, -4.0F, 8.0F, 2.0F, 5.0F, new CubeDeformation(-0.36F)), PartPose.offsetAndRotation(0.0F, 2.0F, -5.0F, -0.2182F, 0.0F, 0.0F));

        head.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(0, 42).addBox(-4.0F, -3.0F, -4.0F, 8.0F, 4.0F, 6.0F, new CubeDeformation(-0.35F)), PartPose.offsetAndRotation(0.0F, 1.0F, -5.0F, 0.0436F, 0.0F, 0.0F));

        // The jaw pivot sits 2.5 below and 0.5 behind the head pivot, and it moves with head;
        // setupAnim never changes it, so it keeps its built 0.0436 rad tilt.
        head.addOrReplaceChild("jaw", CubeListBuilder.create().texOffs(54, 7).addBox(-4.0F, 0.5F, -5.5F, 8.0F, 2.0F, 5.0F, new CubeDeformation(-0.25F)).texOffs(24, 52).addBox(-4.0F, 0.0F, -5.5F, 8.0F, 1.0F, 6.0F, new CubeDeformation(-0.75F)), PartPose.offsetAndRotation(0.0F, 2.5F, 0.5F, 0.0436F, 0.0F, 0.0F));

        // The tail chains by offsets: tail at (0, 2, 8) from body, tail1 at (0, -2, 8.25) from
        // tail, tail2 at (0.5, 0, 7) from tail1, which puts tail2's pivot at (0.5, 0, 23.25)
        // relative to body.
        PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 25).addBox(-4.0F, -5.0F, -0.25F, 8.0F, 7.0F, 10.0F, new CubeDeformation(0.2F)), PartPose.offset(0.0F, 2.0F, 8.0F));

        PartDefinition tail1 = tail.addOrReplaceChild("tail1", CubeListBuilder.create().texOffs(36, 38).addBox(-3.0F, -2.0F, 0.0F, 6.0F, 5.0F, 9.0F, new CubeDeformation(0.1F)), PartPose.offset(0.0F, -2.0F, 8.25F));

        tail1.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(20, 68).addBox(0.0F, 3.5F, 5.25F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, 0.75F, 1.0F, 0.2182F, 0.0F, 0.0F));

        // cube_r9 and cube_r10 are a mirror pair: pivots at x ∓2.5, boxes at x -3..-1 and 1..3,
        // and z rotations of ∓0.3927 rad (22.5°).
        tail1.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(62, 22).addBox(-3.0F, 0.75F, 1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.5F, 1.0F, 1.25F, 0.0F, 0.0F, -0.3927F));

        tail1.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(54, 22).addBox(1.0F, 0.75F, 1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.5F, 1.0F, 1.25F, 0.0F, 0.0F, 0.3927F));

        tail1.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(66, 45).addBox(-0.5F, -4.0F, 3.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.25F, 1.0F, -0.0873F, 0.0F, 0.0F));

        PartDefinition tail2 = tail1.addOrReplaceChild("tail2", CubeListBuilder.create().texOffs(0, 52).addBox(-2.5F, -2.0F, 0.0F, 4.0F, 5.0F, 8.0F, new CubeDeformation(-0.5F)), PartPose.offset(0.5F, 0.0F, 7.0F));

        // cube_r12 and cube_r13 read the same texture patch at (14, 65); only their pose and their
        // deformations of -0.13 and 0.12 differ.
        tail2.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(14, 65).addBox(-1.0F, -5.0F, 0.0F, 1.0F, 6.0F, 2.0F, new CubeDeformation(-0.13F)), PartPose.offsetAndRotation(0.0F, 0.25F, 8.25F, -2.7489F, 0.0F, 0.0F));

        tail2.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(14, 65).addBox(-1.0F, -5.0F, 0.0F, 1.0F, 6.0F, 2.0F, new CubeDeformation(0.12F)), PartPose.offsetAndRotation(0.0F, 1.0F, 7.0F, -2.4435F, 0.0F, 0.0F));

        tail2.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(66, 38).addBox(-1.0F, -4.0F, 0.0F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.05F)), PartPose.offsetAndRotation(0.0F, 0.0F, 7.0F, -0.6109F, 0.0F, 0.0F));

        // The two 10-tall slabs, tilted -0.6545 rad (-37.5°) and -0.8727 rad (-50°) about X, hang
        // from tail2 near its end at z 6.75 and 7.
        tail2.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(0, 65).addBox(-1.0F, -9.0F, 1.0F, 1.0F, 10.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(0.0F, 0.0F, 6.75F, -0.6545F, 0.0F, 0.0F));

        tail2.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(52, 64).addBox(-1.0F, -9.0F, -1.75F, 1.0F, 10.0F, 2.0F, new CubeDeformation(0.2F)), PartPose.offsetAndRotation(0.0F, 0.0F, 7.0F, -0.8727F, 0.0F, 0.0F));

        // Every texOffs region above has to fit inside this 128 by 128 texture.
        return LayerDefinition.create(meshdefinition, 128, 128);
    }

    /**
     * ModelPart.render draws a part's cubes and then its children under its pose, so rendering
     * body draws every part; light, overlay and colour are passed through unchanged.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
        body.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Dividing degrees by 180/π gives radians, so a headPitch of 30 becomes about 0.5236;
        // because body is the root, the entire shark pitches about body's pivot, and no other
        // argument affects the pose.
        body.xRot = headPitch / (180.0F / (float)Math.PI);
    }
}

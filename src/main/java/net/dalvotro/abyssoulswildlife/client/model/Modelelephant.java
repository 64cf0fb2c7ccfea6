/*
 * Builds an elephant's cube mesh and turns its head each frame. createBodyLayer builds a tree
 * rooted at body: four legs and a headbase that carries the head with tusks, ears and a
 * two-segment nose. The constructor fetches those parts by name along the same parent links.
 * renderToBuffer draws the tree by rendering body. setupAnim rotates only headbase, so head,
 * tusks, ears and nose turn together while body and legs keep their built pose.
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

public class Modelelephant<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife",
            "modelelephant"), "main");
    /**
     * Handles into the baked tree; of these, setupAnim changes only headbase.
     */
    public final ModelPart body;
    public final ModelPart leftleg;
    public final ModelPart rightleg;
    public final ModelPart leftfrontleg;
    public final ModelPart rightfrontleg;
    public final ModelPart headbase;
    public final ModelPart head;
    public final ModelPart asianvariant;
    public final ModelPart tusk1;
    public final ModelPart tusk3;
    public final ModelPart tusk2;
    public final ModelPart tusk4;
    public final ModelPart ear1;
    public final ModelPart ear2;
    public final ModelPart nose;
    public final ModelPart nose2;

    /**
     * Lookups follow createBodyLayer's nesting (tusk3 under tusk1, tusk4 under tusk2, nose2 under
     * nose, everything else in the head under head under headbase); a name or parent changed in
     * only one place makes getChild fail here.
     */
    public Modelelephant(ModelPart root) {
        this.body = root.getChild("body");
        this.leftleg = this.body.getChild("leftleg");
        this.rightleg = this.body.getChild("rightleg");
        this.leftfrontleg = this.body.getChild("leftfrontleg");
        this.rightfrontleg = this.body.getChild("rightfrontleg");
        this.headbase = this.body.getChild("headbase");
        this.head = this.headbase.getChild("head");
        this.asianvariant = this.head.getChild("asianvariant");
        this.tusk1 = this.head.getChild("tusk1");
        this.tusk3 = this.tusk1.getChild("tusk3");
        this.tusk2 = this.head.getChild("tusk2");
        this.tusk4 = this.tusk2.getChild("tusk4");
        this.ear1 = this.head.getChild("ear1");
        this.ear2 = this.head.getChild("ear2");
        this.nose = this.head.getChild("nose");
        this.nose2 = this.nose.getChild("nose2");
    }

    /**
     * The body box alone is 38×38×56 units, and texOffs regions start as far out as v 178, so the
     * layer uses a 256 by 256 texture.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Relative to its pivot, the body box spans x and y -19..19 and z -28..28, grown by 0.02
        // on each face.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-19.0F, -19.0F, -28.0F, 38.0F, 38.0F, 56.0F, new CubeDeformation(0.02F)), PartPose.offset(0.0F, -21.0F, 2.0F));

        // Legs sit flush with the body box: left legs span x 4..19, right legs x -19..-4, front
        // legs z -28..-13, hind legs z 13..28, and each leg's top, at y 20.5 - 1.5 = 19, meets the
        // body's underside.
        body.addOrReplaceChild("leftleg", CubeListBuilder.create().texOffs(152, 94).addBox(-6.0F, -1.5F, -5.0F, 15.0F, 25.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.offset(10.0F, 20.5F, 18.0F));

        body.addOrReplaceChild("rightleg", CubeListBuilder.create().texOffs(0, 138).addBox(-9.0F, -1.5F, -5.0F, 15.0F, 25.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.offset(-10.0F, 20.5F, 18.0F));

        body.addOrReplaceChild("leftfrontleg", CubeListBuilder.create().texOffs(92, 94).addBox(-6.0F, -1.5F, -6.0F, 15.0F, 25.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.offset(10.0F, 20.5F, -22.0F));

        body.addOrReplaceChild("rightfrontleg", CubeListBuilder.create().texOffs(92, 134).addBox(-9.0F, -1.5F, -6.0F, 15.0F, 25.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.offset(-10.0F, 20.5F, -22.0F));

        // headbase has no cubes; it is only a pivot at the body's front face, z -28, 6 units above
        // centre, and head sits on it at offset zero, so turning headbase turns the head about
        // that point.
        PartDefinition headbase = body.addOrReplaceChild("headbase", CubeListBuilder.create(), PartPose.offset(0.0F, -6.0F, -28.0F));

        PartDefinition head = headbase.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 94).addBox(-13.0F, -11.0F, -20.0F, 26.0F, 24.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        // Placed inside the head, this box spans y -10..-5 and z -18..-3 in head space, and it
        // moves with head.
        head.addOrReplaceChild("asianvariant", CubeListBuilder.create().texOffs(152, 134).addBox(-11.0F, -27.0F, -14.0F, 22.0F, 5.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 17.0F, -4.0F));

        // tusk1 and tusk2 mirror each other: pivots at x ∓7, box x ranges -2.7065..2.2935 and
        // -2.2935..2.7065, and Y and Z rotations with opposite signs.
        PartDefinition tusk1 = head.addOrReplaceChild("tusk1", CubeListBuilder.create().texOffs(130, 174).addBox(-2.7065F, 2.1648F, -5.6252F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.0F, 10.5F, -13.0F, -0.4305F, 0.0735F, 0.1585F));

        // The pivot is at the centre of tusk1's 5×5 cross-section, 1.5 above its lower end at y
        // 16.1648, so the tip segment, bent a further -0.5236 rad (-30°), starts inside the base
        // segment.
        tusk1.addOrReplaceChild("tusk3", CubeListBuilder.create().texOffs(20, 178).addBox(-2.5F, 0.0F, -2.5F, 5.0F, 14.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(-0.2065F, 14.6648F, -3.1252F, -0.5236F, 0.0F, 0.0F));

        PartDefinition tusk2 = head.addOrReplaceChild("tusk2", CubeListBuilder.create().texOffs(0, 178).addBox(-2.2935F, 2.1648F, -5.6252F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(7.0F, 10.5F, -13.0F, -0.4305F, -0.0735F, -0.1585F));

        tusk2.addOrReplaceChild("tusk4", CubeListBuilder.create().texOffs(40, 178).addBox(-2.5F, 0.0F, -2.5F, 5.0F, 14.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(0.2065F, 14.6648F, -3.1252F, -0.5236F, 0.0F, 0.0F));

        // ear1's pivot is on the head's side face at x -13 and its panel extends 18 toward -X,
        // swung 0.7854 rad (45°) about Y; ear2 mirrors it at x 13.
        head.addOrReplaceChild("ear1", CubeListBuilder.create().texOffs(152, 154).addBox(-18.0F, -8.0F, -0.5F, 18.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-13.0F, -4.0F, -12.5F, 0.0F, 0.7854F, 0.0F));

        head.addOrReplaceChild("ear2", CubeListBuilder.create().texOffs(60, 174).addBox(0.0F, -8.0F, -0.5F, 18.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(13.0F, -4.0F, -12.5F, 0.0F, -0.7854F, 0.0F));

        // nose2's pivot lies 1.5 above the bottom of the nose box (y 16.5), and its 0.2 shrink
        // keeps the overlapping segment just inside the first.
        PartDefinition nose = head.addOrReplaceChild("nose", CubeListBuilder.create().texOffs(60, 138).addBox(-4.0F, -3.5F, -8.0F, 8.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 6.5F, -15.0F, 0.0436F, 0.0F, 0.0F));

        nose.addOrReplaceChild("nose2", CubeListBuilder.create().texOffs(98, 174).addBox(-4.0F, 0.5F, -5.0F, 8.0F, 20.0F, 8.0F, new CubeDeformation(-0.2F)), PartPose.offsetAndRotation(0.0F, 15.0F, -3.0F, 0.0873F, 0.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 256, 256);
    }

    /**
     * Rendering body draws every descendant, so one call covers the whole elephant.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
        body.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
       // Both angles arrive in degrees and are divided by 180/π, so a netHeadYaw of 45 gives
       // 0.7854 rad; they overwrite headbase's rotation on each call, and since headbase was built
       // with zero rotation no built pose is lost.
       headbase.yRot = netHeadYaw / (180.0F / (float)Math.PI);
	   headbase.xRot = headPitch / (180.0F / (float)Math.PI);
    }
}

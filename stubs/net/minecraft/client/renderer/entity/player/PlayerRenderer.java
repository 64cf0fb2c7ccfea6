// Stand-in for Minecraft's PlayerRenderer: draws a player as a humanoid in the default skin, with its worn armour.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class PlayerRenderer extends LivingEntityRenderer<Player, HumanoidModel<Player>> {
	private static final ResourceLocation SKIN = ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png");

	public PlayerRenderer(EntityRendererProvider.Context context) {
		// Only the armour layer is added, and scale is left empty; the game's player renderer also
		// draws held items, cape, elytra and more, and shrinks the model to 0.9375.
		super(context, humanoid(0.0F, 64), 0.5F);
		addLayer(new HumanoidArmorLayer<>(this, humanoid(0.5F, 32), humanoid(1.0F, 32)));
	}

	private static HumanoidModel<Player> humanoid(float grow, int texHeight) {
		return new HumanoidModel<>(LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(grow), 0.0F), 64, texHeight).bakeRoot());
	}

	@Override
	public ResourceLocation getTextureLocation(Player entity) {
		return SKIN;
	}
}

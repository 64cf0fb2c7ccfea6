// Stand-in for Minecraft's EntityRenderDispatcher: the built renderer of each entity type, and the players' renderer, rebuilt on a resource reload.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
	private final EntityModelSet entityModels;
	private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
	private PlayerRenderer playerRenderer;

	public EntityRenderDispatcher(EntityModelSet entityModels) {
		this.entityModels = entityModels;
	}

	public void onResourceManagerReload() {
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(entityModels);
		renderers = EntityRenderers.createEntityRenderers(context);
		playerRenderer = new PlayerRenderer(context);
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
		// Every player shares one renderer, where the game picks one by the player's skin model.
		return (EntityRenderer<? super T>) (entity instanceof Player ? playerRenderer : renderers.get(entity.getType()));
	}

	public <E extends Entity> void render(E entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		getRenderer(entity).render(entity, entity.getYRot(), partialTick, poseStack, buffer, packedLight);
	}
}

/*
 * extensions returns an IClientItemExtensions whose model is built on first use and then reused by
 * every wearer and slot. The caller supplies the layer to bake, how to build its model, and which
 * named parts to lift from it.
 */
package net.dalvotro.abyssoulswildlife.client;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

/**
 * Shared by the armour items: the humanoid armour model a wearer is drawn with, made of the named
 * parts of a baked mod model, with empty parts for the rest.
 */
public final class ArmorModelHelper {
	private ArmorModelHelper() {
	}

	/**
	 * M is the mod's model class. model turns the baked root into an M, and parts picks its
	 * children keyed by humanoid part name.
	 */
	public static <M> IClientItemExtensions extensions(ModelLayerLocation layer, Function<ModelPart, M> model, Function<M, Map<String, ModelPart>> parts) {
		return new IClientItemExtensions() {
			// Baked on the first draw, once the layers are registered, and reused for every frame.
			private HumanoidModel<LivingEntity> armorModel;

			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
				if (armorModel == null) {
					// Copied into a HashMap so the missing parts can be added without touching the
					// caller's map.
					Map<String, ModelPart> children = new HashMap<>(parts.apply(model.apply(Minecraft.getInstance().getEntityModels().bakeLayer(layer))));
					// HumanoidModel looks up all seven of these children and fails if one is
					// missing, so a helmet that gives only head gets six empty parts.
					for (String name : List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"))
						children.putIfAbsent(name, new ModelPart(Collections.emptyList(), Collections.emptyMap()));
					armorModel = new HumanoidModel<>(new ModelPart(Collections.emptyList(), children));
				}
				return armorModel;
			}
		};
	}
}

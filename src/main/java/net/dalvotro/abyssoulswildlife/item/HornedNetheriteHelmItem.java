/*
 * Defines the horned netherite armor material with a single helmet piece. The abstract base fixes
 * the material, and a client-only mod-bus listener attaches the custom head model to the helmet
 * entry.
 */
package net.dalvotro.abyssoulswildlife.item;

import java.util.Map;

import net.dalvotro.abyssoulswildlife.client.ArmorModelHelper;
import net.dalvotro.abyssoulswildlife.client.model.ModelHornedNetheriteHelm;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMaterials;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/**
 * Horned helmet with no behaviour of its own.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public abstract class HornedNetheriteHelmItem extends ArmorItem {
	/**
	 * Subclasses choose only the slot type and properties; the material is fixed here.
	 */
	public HornedNetheriteHelmItem(ArmorItem.Type type, Item.Properties properties) {
		super(AbyssoulsWildlifeModMaterials.HORNED_NETHERITE_HELM, type, properties);
	}

	/**
	 * On the client, a worn piece is drawn with its parts of ModelHornedNetheriteHelm.
	 */
	@SubscribeEvent
	public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
		// Only Head is mapped, under the key "head", so just that part of the model is drawn when
		// the helmet is worn.
		event.registerItem(ArmorModelHelper.extensions(ModelHornedNetheriteHelm.LAYER_LOCATION, ModelHornedNetheriteHelm::new, model -> Map.of("head", model.Head)), AbyssoulsWildlifeModItems.HORNED_NETHERITE_HELM_HELMET.get());
	}

	/**
	 * It has no tick or hit override, so its protection comes from the material alone.
	 */
	public static class Helmet extends HornedNetheriteHelmItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}
}

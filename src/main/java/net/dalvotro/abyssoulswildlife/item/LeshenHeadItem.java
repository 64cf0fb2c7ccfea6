/*
 * Defines the Leshen head armor material with a single helmet piece. The abstract base fixes the
 * material, and a client-only mod-bus listener attaches the custom head model to the helmet entry.
 */
package net.dalvotro.abyssoulswildlife.item;

import java.util.Map;

import net.dalvotro.abyssoulswildlife.client.ArmorModelHelper;
import net.dalvotro.abyssoulswildlife.client.model.ModelLeshenHead;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMaterials;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/**
 * Helmet with no behaviour of its own.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public abstract class LeshenHeadItem extends ArmorItem {
	/**
	 * Subclasses choose only the slot type and properties; the material is fixed here.
	 */
	public LeshenHeadItem(ArmorItem.Type type, Item.Properties properties) {
		super(AbyssoulsWildlifeModMaterials.LESHEN_HEAD, type, properties);
	}

	/**
	 * On the client, a worn piece is drawn with its parts of ModelLeshenHead.
	 */
	@SubscribeEvent
	public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
		// Only Head is mapped, under the key "head", so just that part of the model is drawn when
		// the helmet is worn.
		event.registerItem(ArmorModelHelper.extensions(ModelLeshenHead.LAYER_LOCATION, ModelLeshenHead::new, model -> Map.of("head", model.Head)), AbyssoulsWildlifeModItems.LESHEN_HEAD_HELMET.get());
	}

	/**
	 * It has no tick or hit override, so it acts only through its material.
	 */
	public static class Helmet extends LeshenHeadItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}
}

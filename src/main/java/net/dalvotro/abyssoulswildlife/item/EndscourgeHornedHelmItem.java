/*
 * Defines the Endscourge horned armor material with a helmet and a chestplate. The abstract base
 * fixes the material, and a client-only mod-bus listener gives each piece its own part mapping on
 * one shared model. Only the helmet, while in the head slot, calls EndscourgeHornOnTickProcedure
 * on each inventory tick.
 */
package net.dalvotro.abyssoulswildlife.item;

import java.util.Map;

import net.dalvotro.abyssoulswildlife.client.ArmorModelHelper;
import net.dalvotro.abyssoulswildlife.client.model.ModelEndscourgeHornedHelm;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMaterials;
import net.dalvotro.abyssoulswildlife.procedures.EndscourgeHornOnTickProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/**
 * Horned helm and chestplate; the helm heals its wearer in water, rain or bubble columns.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public abstract class EndscourgeHornedHelmItem extends ArmorItem {
	/**
	 * The material is fixed here; subclasses supply only the slot type and properties.
	 */
	public EndscourgeHornedHelmItem(ArmorItem.Type type, Item.Properties properties) {
		super(AbyssoulsWildlifeModMaterials.ENDSCOURGE_HORNED_HELM, type, properties);
	}

	/**
	 * On the client, a worn piece is drawn with its parts of ModelEndscourgeHornedHelm.
	 */
	@SubscribeEvent
	public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
		// The helmet maps only the Head part, under the key "head".
		event.registerItem(ArmorModelHelper.extensions(ModelEndscourgeHornedHelm.LAYER_LOCATION, ModelEndscourgeHornedHelm::new, model -> Map.of("head", model.Head)), AbyssoulsWildlifeModItems.ENDSCOURGE_HORNED_HELM_HELMET.get());
		// This uses the same layer and model class, but the chestplate maps Body and both arms, so
		// it draws the torso and sleeves and never the head.
		event.registerItem(ArmorModelHelper.extensions(ModelEndscourgeHornedHelm.LAYER_LOCATION, ModelEndscourgeHornedHelm::new, model -> Map.of("body", model.Body, "right_arm", model.RightArm, "left_arm", model.LeftArm)), AbyssoulsWildlifeModItems.ENDSCOURGE_HORNED_HELM_CHESTPLATE.get());
	}

	public static class Helmet extends EndscourgeHornedHelmItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		/**
		 * Inventory ticks reach every stack a player carries, so the procedure runs only for the
		 * piece actually worn.
		 */
		@Override
		public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
			super.inventoryTick(itemstack, world, entity, slot, selected);
			// The identity check ignores a second helm carried elsewhere, since that is a
			// different stack; wearers that are not players never trigger it.
			if (entity instanceof Player player && player.getItemBySlot(getEquipmentSlot()) == itemstack) {
				EndscourgeHornOnTickProcedure.execute(entity);
			}
		}
	}

	/**
	 * The chestplate has no tick override, so wearing it adds nothing beyond its armor material
	 * and model.
	 */
	public static class Chestplate extends EndscourgeHornedHelmItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}
}

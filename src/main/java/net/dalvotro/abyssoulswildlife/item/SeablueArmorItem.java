/*
 * Defines the Seablue armor material with all four pieces. The abstract base fixes the material,
 * and a client-only mod-bus listener maps each piece to its parts of one shared model. The
 * Leggings subclass alone overrides inventoryTick, calling SeablueArmorLeggingsTickProcedure while
 * it sits in the legs slot. Helmet, Chestplate and Boots carry no code of their own here.
 */
package net.dalvotro.abyssoulswildlife.item;

import java.util.Map;

import net.dalvotro.abyssoulswildlife.client.ArmorModelHelper;
import net.dalvotro.abyssoulswildlife.client.model.ModelSeablueArmor;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMaterials;
import net.dalvotro.abyssoulswildlife.procedures.SeablueArmorLeggingsTickProcedure;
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
 * Seablue set. The helmet and chestplate work through AWLivingEntityMixin (pet damage boost,
 * burst damage cap), the boots through SeablueBootsFallProcedureProcedure on landing; the
 * leggings run their own tick procedure while worn.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public abstract class SeablueArmorItem extends ArmorItem {
	/**
	 * The material is fixed here; subclasses choose only the slot type and properties.
	 */
	public SeablueArmorItem(ArmorItem.Type type, Item.Properties properties) {
		super(AbyssoulsWildlifeModMaterials.SEABLUE_ARMOR, type, properties);
	}

	/**
	 * On the client, a worn piece is drawn with its parts of ModelSeablueArmor.
	 */
	@SubscribeEvent
	public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
		// The helmet draws only Head, under the key "head".
		event.registerItem(ArmorModelHelper.extensions(ModelSeablueArmor.LAYER_LOCATION, ModelSeablueArmor::new, model -> Map.of("head", model.Head)), AbyssoulsWildlifeModItems.SEABLUE_ARMOR_HELMET.get());
		// The chestplate draws Body and both arms.
		event.registerItem(ArmorModelHelper.extensions(ModelSeablueArmor.LAYER_LOCATION, ModelSeablueArmor::new, model -> Map.of("body", model.Body, "right_arm", model.RightArm, "left_arm", model.LeftArm)), AbyssoulsWildlifeModItems.SEABLUE_ARMOR_CHESTPLATE.get());
		// The leggings draw both legs.
		event.registerItem(ArmorModelHelper.extensions(ModelSeablueArmor.LAYER_LOCATION, ModelSeablueArmor::new, model -> Map.of("right_leg", model.RightLeg, "left_leg", model.LeftLeg)), AbyssoulsWildlifeModItems.SEABLUE_ARMOR_LEGGINGS.get());
		// The boots map the same RightLeg and LeftLeg parts as the leggings rather than separate
		// foot parts.
		event.registerItem(ArmorModelHelper.extensions(ModelSeablueArmor.LAYER_LOCATION, ModelSeablueArmor::new, model -> Map.of("right_leg", model.RightLeg, "left_leg", model.LeftLeg)), AbyssoulsWildlifeModItems.SEABLUE_ARMOR_BOOTS.get());
	}

	/**
	 * It has no overrides, so this piece contributes only its slot and material.
	 */
	public static class Helmet extends SeablueArmorItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}

	public static class Chestplate extends SeablueArmorItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}

	public static class Leggings extends SeablueArmorItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}

		/**
		 * Inventory ticks reach every stack a player carries, so the procedure runs only for the
		 * piece actually worn.
		 */
		@Override
		public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
			super.inventoryTick(itemstack, world, entity, slot, selected);
			// The identity check against the legs slot skips a spare pair in the inventory, since
			// that is a different stack, and skips entities that are not players.
			if (entity instanceof Player player && player.getItemBySlot(getEquipmentSlot()) == itemstack) {
				SeablueArmorLeggingsTickProcedure.execute(entity);
			}
		}
	}

	/**
	 * The boots have no override here either.
	 */
	public static class Boots extends SeablueArmorItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}
	}
}

/*
 * Defines the buffalo-horn armor material with a single helmet piece. The abstract base binds
 * every piece to the BUFFALO_HORN material, and a client-only mod-bus listener attaches the custom
 * head model. The Helmet subclass calls BuffaloHornOnTickProcedure on each inventory tick while it
 * sits in the head slot.
 */
package net.dalvotro.abyssoulswildlife.item;

import java.util.Map;

import net.dalvotro.abyssoulswildlife.client.ArmorModelHelper;
import net.dalvotro.abyssoulswildlife.client.model.ModelBuffaloHorn;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMaterials;
import net.dalvotro.abyssoulswildlife.procedures.BuffaloHornOnTickProcedure;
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
 * Horned helmet that heals its wearer while in water.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public abstract class BuffaloHornItem extends ArmorItem {
	/**
	 * Subclasses choose only the slot type and properties; the material is fixed here.
	 */
	public BuffaloHornItem(ArmorItem.Type type, Item.Properties properties) {
		super(AbyssoulsWildlifeModMaterials.BUFFALO_HORN, type, properties);
	}

	/**
	 * On the client, a worn piece is drawn with its parts of ModelBuffaloHorn.
	 */
	@SubscribeEvent
	public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
		// Only the model's Head part is mapped, under the key "head", so the worn helmet shows
		// that part alone.
		event.registerItem(ArmorModelHelper.extensions(ModelBuffaloHorn.LAYER_LOCATION, ModelBuffaloHorn::new, model -> Map.of("head", model.Head)), AbyssoulsWildlifeModItems.BUFFALO_HORN_HELMET.get());
	}

	public static class Helmet extends BuffaloHornItem {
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
			// The == check compares identity, so a spare helmet elsewhere in the inventory is a
			// different stack and does nothing; entities that are not players are skipped too.
			if (entity instanceof Player player && player.getItemBySlot(getEquipmentSlot()) == itemstack) {
				BuffaloHornOnTickProcedure.execute(entity);
			}
		}
	}
}

/*
 * TOOL_TIER is a fixed anonymous Tier read directly by its users, while the armour holders stay
 * unset until registerArmorMaterials runs during the armour material registry event. Each holder
 * comes from register, which builds the material, files it under its id and hands back a holder
 * for it.
 */
package net.dalvotro.abyssoulswildlife.init;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The tool tier of the mod's weapons and the armour material of each armour item class. No value of
 * theirs is given anywhere else in the mod, so all share plain placeholder numbers. Each armour
 * material is its own registry entry, because its id names the armour's texture layers.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class AbyssoulsWildlifeModMaterials {
	public static final Tier TOOL_TIER = new Tier() {
		@Override
		public int getUses() {
			return 250;
		}

		@Override
		public float getSpeed() {
			return 6f;
		}

		@Override
		public float getAttackDamageBonus() {
			return 0;
		}

		@Override
		public TagKey<Block> getIncorrectBlocksForDrops() {
			// Blocks in the wooden-tool tag drop nothing when mined with this tier, so it harvests
			// like wood despite its speed of 6.
			return BlockTags.INCORRECT_FOR_WOODEN_TOOL;
		}

		@Override
		public int getEnchantmentValue() {
			return 10;
		}

		@Override
		public Ingredient getRepairIngredient() {
			// An ingredient with no items matches nothing, so no material item repairs these tools
			// in an anvil.
			return Ingredient.of();
		}
	};
	/**
	 * Set when the armour material registry is filled, which happens before the item registry, so
	 * the armour items can read them in their constructors.
	 */
	public static Holder<ArmorMaterial> BUFFALO_HORN;
	public static Holder<ArmorMaterial> HORNED_NETHERITE_HELM;
	public static Holder<ArmorMaterial> HONEY_BADGER_CHESTPLATE;
	public static Holder<ArmorMaterial> ENDSCOURGE_HORNED_HELM;
	public static Holder<ArmorMaterial> LESHEN_HEAD;
	public static Holder<ArmorMaterial> SEABLUE_ARMOR;

	@SubscribeEvent
	public static void registerArmorMaterials(RegisterEvent event) {
		// The lambda runs only for the armour material registry; RegisterEvent fires once per
		// registry, and for the others this handler does nothing.
		event.register(Registries.ARMOR_MATERIAL, helper -> {
			BUFFALO_HORN = register(helper, "buffalo_horn");
			HORNED_NETHERITE_HELM = register(helper, "horned_netherite_helm");
			HONEY_BADGER_CHESTPLATE = register(helper, "honey_badger_chestplate");
			ENDSCOURGE_HORNED_HELM = register(helper, "endscourge_horned_helm");
			LESHEN_HEAD = register(helper, "leshen_head");
			SEABLUE_ARMOR = register(helper, "seablue_armor");
		});
	}

	private static Holder<ArmorMaterial> register(RegisterEvent.RegisterHelper<ArmorMaterial> helper, String name) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath("abyssouls_wildlife", name);
		// Every material gets the same defence per slot (boots 2, leggings 5, chestplate 6, helmet
		// 2, body 5), enchantability 9, zero toughness and zero knockback resistance;
		// Ingredient::of with no items again matches nothing for repair.
		ArmorMaterial material = new ArmorMaterial(Map.of(ArmorItem.Type.BOOTS, 2, ArmorItem.Type.LEGGINGS, 5, ArmorItem.Type.CHESTPLATE, 6, ArmorItem.Type.HELMET, 2, ArmorItem.Type.BODY, 5), 9,
				SoundEvents.ARMOR_EQUIP_GENERIC, Ingredient::of, List.of(new ArmorMaterial.Layer(id)), 0f, 0f);
		helper.register(id, material);
		// The holder wraps the same instance just passed to helper.register, so code reading a
		// field gets that registered material.
		return BuiltInRegistries.ARMOR_MATERIAL.wrapAsHolder(material);
	}
}

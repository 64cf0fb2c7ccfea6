/*
 * Makes dropped item entities ignore damage when their stack carries the dropform_invulnerable
 * item tag, by intercepting ItemEntity.hurt at its start.
 */
package net.dalvotro.abyssoulswildlife.mixin;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemEntity.class)
public abstract class AWItemMixinMixin {
	@Shadow
	public abstract ItemStack getItem();

	public AWItemMixinMixin() {
	}

	@Inject(
			method = {"hurt"},
			remap = true,
			at = {@At("HEAD")},
			cancellable = true
	)
	public void Onhurt(DamageSource damageSource, float amount, CallbackInfoReturnable<Boolean> cir) {
		// The tag key is built on every hit, and an empty stack skips the tag test. A match makes
		// hurt return false at once, so the entity takes no damage.
		if (!this.getItem().isEmpty() && this.getItem().is(ItemTags.create(ResourceLocation.parse("abyssouls_wildlife:dropform_invulnerable")))) {
			cir.setReturnValue(false);
		}

	}
}

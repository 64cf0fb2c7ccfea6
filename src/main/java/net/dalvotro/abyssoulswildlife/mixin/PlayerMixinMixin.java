/*
 * Adds two player-only exceptions through injections at the start of Player methods. Fly-into-wall
 * damage is cancelled while the sky hunter effect is active. Shield disabling is skipped while the
 * forest greatshield is in use. The class extends LivingEntity with a matching constructor only so
 * the mixin compiles against the target's superclass.
 */
package net.dalvotro.abyssoulswildlife.mixin;

import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMobEffects;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixinMixin extends LivingEntity {
	protected PlayerMixinMixin(EntityType<? extends LivingEntity> entityType, Level level) {
		super(entityType, level);
	}

	@Inject(method = {"hurt"}, at = {@At("HEAD")}, cancellable = true)
	private void onHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
		Player player = (Player) (Object) this;
		if (source.is(DamageTypes.FLY_INTO_WALL)) {
			MobEffectInstance effect = player.getEffect(AbyssoulsWildlifeModMobEffects.SKY_HUNTER);
			// A missing effect or zero duration leaves vanilla damage in place. Any positive
			// duration makes hurt return false, so no damage applies.
			if (effect != null && effect.getDuration() > 0) {
				cir.setReturnValue(false);
			}
		}

	}

	@Inject(method = {"disableShield"}, at = {@At("HEAD")}, cancellable = true)
	private void onBlock(CallbackInfo ci) {
		Player player = (Player) (Object) this;
		// Cancelling at the head skips the whole disableShield body, so attacks that normally
		// disable a shield leave this item usable.
		if (player.getUseItem().getItem() == AbyssoulsWildlifeModItems.FOREST_GREATSHIELD.get()) {
			ci.cancel();
		}

	}
}

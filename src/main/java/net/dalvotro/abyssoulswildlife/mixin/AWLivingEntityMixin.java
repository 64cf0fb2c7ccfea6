/*
 * Changes fall, block and damage handling for living entities through four hooks into
 * LivingEntity. On landing, fall checks run a boots procedure. isBlocking reports true while
 * either of two specific items is in use. The incoming damage amount is rescaled by an owner's
 * helmet, then an effect, then a chestplate. A separate hurt hook cancels damage between tamed
 * animals and their owners when a config flag is set.
 */
package net.dalvotro.abyssoulswildlife.mixin;

import net.dalvotro.abyssoulswildlife.configuration.AbyssoulsWildlifeConfigConfiguration;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModItems;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModMobEffects;
import net.dalvotro.abyssoulswildlife.procedures.SeablueBootsFallProcedureProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(
		value = {LivingEntity.class},
		priority = 1001
)
public abstract class AWLivingEntityMixin {
	@Inject(
			method = {"checkFallDamage"},
			at = {@At("HEAD")},
			cancellable = true
	)
	private void onCheckFallDamage(double y, boolean onGround, BlockState state, BlockPos pos, CallbackInfo ci) {
		LivingEntity entity = (LivingEntity) (Object) this;
		// Runs only when the entity is grounded with accumulated fall distance. Nothing is
		// cancelled, so the vanilla fall check still runs afterward.
		if (entity.fallDistance > 0 && entity.onGround()) {
			SeablueBootsFallProcedureProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		}
	}

	@Inject(method = {"isBlocking"}, at = {@At("HEAD")}, cancellable = true)
	private void onParry(CallbackInfoReturnable<Boolean> cir) {
		LivingEntity entity = (LivingEntity) (Object) this;
		// While either item is being used, the entity counts as blocking without consulting
		// vanilla's shield logic; otherwise vanilla decides.
		if (entity.getUseItem().getItem() == AbyssoulsWildlifeModItems.HIDE_SHIELD.get() || entity.getUseItem().getItem() == AbyssoulsWildlifeModItems.FACE_OF_ENDSCOURGE.get()) {
			cir.setReturnValue(true);
		}

	}

	@ModifyVariable(method = {"hurt"}, at = @At("HEAD"), argsOnly = true, ordinal = 0)
	private float Onhurt(float amount, DamageSource damageSource) {
		LivingEntity entity = (LivingEntity) (Object) this;
		// If the attacker is a tamed animal whose owner wears the Seablue helmet, damage rises 60%
		// when the owner is in water, rain or bubbles, else 30%: 10 becomes 16 or 13.
		if (damageSource.getEntity() instanceof TamableAnimal tam && (Object) tam.getOwner() instanceof LivingEntity ent && ent.getItemBySlot(EquipmentSlot.HEAD).getItem() == AbyssoulsWildlifeModItems.SEABLUE_ARMOR_HELMET.get()) {
			if (ent.isInWaterRainOrBubble()) {
				amount = (float) (amount * 1.6);
			} else {
				amount = (float) (amount * 1.3);
			}
		}

		// Attackers farther than 3×3 = 9 blocks away have damage divided by amplifier + 2, so
		// amplifier 0 halves it and amplifier 1 cuts it to a third. Sources with no attacking
		// entity skip this.
		if (damageSource.getEntity() != null && 3.0F * 3.0F < (new Vec3(damageSource.getEntity().getX() - entity.getX(), damageSource.getEntity().getY() - entity.getY(), damageSource.getEntity().getZ() - entity.getZ())).length() && entity.hasEffect(AbyssoulsWildlifeModMobEffects.GOLDEN_TAKIN_DEFENCE)) {
			amount /= entity.getEffect(AbyssoulsWildlifeModMobEffects.GOLDEN_TAKIN_DEFENCE).getAmplifier() + 2;
		}

		if (entity.getItemBySlot(EquipmentSlot.CHEST).getItem() == AbyssoulsWildlifeModItems.SEABLUE_ARMOR_CHESTPLATE.get()) {
			// Caps a hit at 30% of max health plus 30% of current health, except for void damage;
			// with max 20 and health 10 the cap is 9.
			if (!damageSource.is(DamageTypes.FELL_OUT_OF_WORLD) && amount > entity.getMaxHealth() * 0.3F + entity.getHealth() * 0.3F) {
				amount = entity.getMaxHealth() * 0.3F + entity.getHealth() * 0.3F;
			}

			// Scales damage by 5% per tick since the last mob hit, reaching full damage after 20
			// ticks; a hit 4 ticks later deals 20%, and abs keeps the factor non-negative.
			float reductionFactor = 0.05F * (entity.tickCount - entity.getLastHurtByMobTimestamp());
			amount *= Math.min(Math.abs(reductionFactor), 1.0F);
		}

		return amount;
	}

	@Inject(method = {"hurt"}, at = {@At("HEAD")}, cancellable = true)
	private void onHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
		LivingEntity entity = (LivingEntity) (Object) this;
		// With the config flag on, hurt returns false when a tame animal hits its owner or an
		// owner hits their tame animal.
		if (AbyssoulsWildlifeConfigConfiguration.DISABLE_FRIENDLY_FIRE.get() && (source.getEntity() instanceof TamableAnimal tam && (tam.isTame() && tam.getOwner() == entity) || entity instanceof TamableAnimal tam1 && (tam1.isTame() && source.getEntity() != null && tam1.getOwner() == source.getEntity()))) {
			cir.setReturnValue(false);
		}

	}
}

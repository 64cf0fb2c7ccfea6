/*
 * Registers the mod's custom status effects under the "abyssouls_wildlife" namespace and runs
 * cleanup logic when some of them end. Each effect is built lazily by a supplier handed to one
 * shared DeferredRegister. The resulting holders serve both as references for other code and as
 * identity keys in the end-of-effect dispatch. Two game-bus listeners, one for early removal and
 * one for natural expiry, feed a single dispatcher, so an effect's end procedure runs whichever
 * way the effect stops.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.dalvotro.abyssoulswildlife.potion.AmbusherMobEffect;
import net.dalvotro.abyssoulswildlife.potion.BarnacleParasitismMobEffect;
import net.dalvotro.abyssoulswildlife.potion.BelugasBlessingMobEffect;
import net.dalvotro.abyssoulswildlife.potion.BleedMobEffect;
import net.dalvotro.abyssoulswildlife.potion.CondorsSealMobEffect;
import net.dalvotro.abyssoulswildlife.potion.FinlessPorpoisesSmileMobEffect;
import net.dalvotro.abyssoulswildlife.potion.GoldenTakinDefenceMobEffect;
import net.dalvotro.abyssoulswildlife.potion.GourmetMobEffect;
import net.dalvotro.abyssoulswildlife.potion.InvulnerableMobEffect;
import net.dalvotro.abyssoulswildlife.potion.LongReachMobEffect;
import net.dalvotro.abyssoulswildlife.potion.PoisonOfMambaMobEffect;
import net.dalvotro.abyssoulswildlife.potion.SkyHunterMobEffect;
import net.dalvotro.abyssoulswildlife.potion.SoulFerryingMobEffect;
import net.dalvotro.abyssoulswildlife.potion.TenacityMobEffect;
import net.dalvotro.abyssoulswildlife.procedures.AmbusherEndProcedure;
import net.dalvotro.abyssoulswildlife.procedures.InvulnerableEndProcedure;
import net.dalvotro.abyssoulswildlife.procedures.SkyHunterEndProcedure;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * No bus is named, so the static listeners here go on the game event bus, which is where the
 * effect remove and expire events are posted.
 */
@EventBusSubscriber
public class AbyssoulsWildlifeModMobEffects {
	/**
	 * Entries become real MobEffect objects only after this register is attached to the mod event
	 * bus and the registry event fires; reading a holder's value before then fails.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "abyssouls_wildlife");
	/**
	 * Constructors are wrapped in suppliers so no effect is built at class load. The string is the
	 * registry path, so renaming it changes the id under which the effect is saved and looked up.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> BLEED = REGISTRY.register("bleed", () -> new BleedMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> POISON_OF_MAMBA = REGISTRY.register("poison_of_mamba", () -> new PoisonOfMambaMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> TENACITY = REGISTRY.register("tenacity", () -> new TenacityMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> BARNACLE_PARASITISM = REGISTRY.register("barnacle_parasitism", () -> new BarnacleParasitismMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> LONG_REACH = REGISTRY.register("long_reach", () -> new LongReachMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> FINLESS_PORPOISES_SMILE = REGISTRY.register("finless_porpoises_smile", () -> new FinlessPorpoisesSmileMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SOUL_FERRYING = REGISTRY.register("soul_ferrying", () -> new SoulFerryingMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> AMBUSHER = REGISTRY.register("ambusher", () -> new AmbusherMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> BELUGAS_BLESSING = REGISTRY.register("belugas_blessing", () -> new BelugasBlessingMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> GOURMET = REGISTRY.register("gourmet", () -> new GourmetMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> CONDORS_SEAL = REGISTRY.register("condors_seal", () -> new CondorsSealMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> SKY_HUNTER = REGISTRY.register("sky_hunter", () -> new SkyHunterMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> GOLDEN_TAKIN_DEFENCE = REGISTRY.register("golden_takin_defence", () -> new GoldenTakinDefenceMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> INVULNERABLE = REGISTRY.register("invulnerable", () -> new InvulnerableMobEffect());

	/**
	 * Covers effects stripped before their time runs out, such as by clearing or curing. The
	 * instance is null-checked because this event can be posted for an effect the entity doesn't
	 * currently have.
	 */
	@SubscribeEvent
	public static void onEffectRemoved(MobEffectEvent.Remove event) {
		MobEffectInstance effectInstance = event.getEffectInstance();
		if (effectInstance != null) {
			expireEffects(event.getEntity(), effectInstance);
		}
	}

	/**
	 * Fires when the duration runs down; without this listener the end procedures would be skipped
	 * whenever an effect simply times out.
	 */
	@SubscribeEvent
	public static void onEffectExpired(MobEffectEvent.Expired event) {
		MobEffectInstance effectInstance = event.getEffectInstance();
		if (effectInstance != null) {
			expireEffects(event.getEntity(), effectInstance);
		}
	}

	/**
	 * Compares the instance's effect holder against the three registered holders in turn, so at
	 * most one branch runs. Any other effect, vanilla or from this registry, falls through with
	 * nothing done. The entity passed on is the one the event was fired for.
	 */
	private static void expireEffects (Entity entity, MobEffectInstance effectInstance) {
		if (effectInstance.getEffect().is(AMBUSHER)) {
			AmbusherEndProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(SKY_HUNTER)) {
			SkyHunterEndProcedure.execute(entity);
		} else if (effectInstance.getEffect().is(INVULNERABLE)) {
			InvulnerableEndProcedure.execute(entity);
		}
	}
}

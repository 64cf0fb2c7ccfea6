/*
 * Steers shulker bullets owned by an EndscourgePliosaurusEntity on every entity tick. For their
 * first ten ticks each bullet is pushed along the owner's look direction, its speed is multiplied
 * by 1.08 every tick, and from tick 60 it is also pulled downward. The event handler and the
 * public execute(Entity) both pass into the private execute; the public one passes a null event.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import javax.annotation.Nullable;

import net.dalvotro.abyssoulswildlife.entity.EndscourgePliosaurusEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class EndscourgeShulkerBulletTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Bullets without an owner fail this test, because null is never an instance of a type, so
		// the repeated getOwner() calls in the push below see a present owner.
		if ((entity instanceof ShulkerBullet && ((entity instanceof TraceableEntity _ent ? _ent.getOwner() : null) instanceof EndscourgePliosaurusEntity))) {
			if (entity.tickCount <= 10)
				entity.push((entity instanceof TraceableEntity _ent ? _ent.getOwner() : null).getLookAngle().x * 0.2, (entity instanceof TraceableEntity _ent ? _ent.getOwner() : null).getLookAngle().y * 0.2,
						(entity instanceof TraceableEntity _ent ? _ent.getOwner() : null).getLookAngle().z * 0.2);
			// This compounds every tick, so ten ticks of this factor alone scale the speed by
			// about 1.08^10 ≈ 2.16.
			entity.setDeltaMovement(entity.getDeltaMovement().scale(1.08));
			// From tick 60 on, 0.1 of downward velocity is added on every tick, on top of the
			// growing speed.
			if (entity.tickCount >= 60)
				entity.push(0, -0.1, 0);
		}
	}
}

/*
 * Right-clicking spawns a SpermWhaleSonicBoomEntity on the server, owned by the player and aimed
 * along their look direction. It returns a success without using up the item.
 */
package net.dalvotro.abyssoulswildlife.item;

import net.dalvotro.abyssoulswildlife.entity.SpermWhaleSonicBoomEntity;
import net.dalvotro.abyssoulswildlife.init.AbyssoulsWildlifeModEntities;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Fires a sperm whale sonic boom where the player looks. The boom speeds itself up in flight.
 */
public class SpermWhaleSonicCannonItem extends Item {
	public SpermWhaleSonicCannonItem() {
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		if (!world.isClientSide()) {
			SpermWhaleSonicBoomEntity boom = new SpermWhaleSonicBoomEntity(AbyssoulsWildlifeModEntities.SPERM_WHALE_SONIC_BOOM.get(), world);
			Vec3 look = entity.getLookAngle();
			boom.setOwner(entity);
			// The boom starts just under eye height, so it leaves from the player's view rather
			// than their feet.
			boom.setPos(entity.getX(), entity.getEyeY() - 0.1, entity.getZ());
			// Velocity 1 and inaccuracy 0 send the boom exactly along the look vector at its
			// starting speed.
			boom.shoot(look.x, look.y, look.z, 1, 0);
			// The spawned boom cannot be collected back as an item.
			boom.pickup = AbstractArrow.Pickup.DISALLOWED;
			world.addFreshEntity(boom);
		}
		// SUCCESS on the client swings the arm, while the server gets CONSUME; the held stack is
		// returned unchanged either way.
		return InteractionResultHolder.sidedSuccess(entity.getItemInHand(hand), world.isClientSide());
	}
}

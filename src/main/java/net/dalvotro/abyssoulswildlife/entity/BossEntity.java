/*
 * Gives every boss a music hook that is off by default: canPlayMusic returns false and
 * getBossMusic names no track. A subclass needs to override both to get music, and shouldPlayMusic
 * adds the liveness check on top.
 */
package net.dalvotro.abyssoulswildlife.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Base of the mod's bosses. A boss with music overrides getBossMusic and canPlayMusic; the client
 * plays the track while shouldPlayMusic holds.
 */
public abstract class BossEntity extends Monster {
	protected BossEntity(EntityType<? extends BossEntity> type, Level world) {
		super(type, world);
	}

	protected boolean canPlayMusic() {
		return false;
	}

	public SoundEvent getBossMusic() {
		return null;
	}

	public boolean shouldPlayMusic() {
		// Music stops on death even when a subclass's canPlayMusic stays true.
		return this.canPlayMusic() && this.isAlive();
	}
}

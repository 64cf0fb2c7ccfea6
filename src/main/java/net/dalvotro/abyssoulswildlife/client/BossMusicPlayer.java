/*
 * update is the only entry point: it either refreshes or ends the track in current, or starts a
 * new one. The track's own tick then decides when it stops.
 */
package net.dalvotro.abyssoulswildlife.client;

import net.dalvotro.abyssoulswildlife.configuration.AbyssoulsWildlifeConfigConfiguration;
import net.dalvotro.abyssoulswildlife.entity.BossEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.sounds.SoundSource;

/**
 * Client side of MessageMusic. One boss track plays at a time; it keeps looping while its boss
 * keeps sending messages and stops once the boss dies or is removed, the messages stop for 40
 * ticks, a message says stop, or boss music is turned off in the config.
 */
public class BossMusicPlayer {
	private static BossMusic current;

	public static void update(Entity entity, boolean play) {
		if (!(entity instanceof BossEntity boss))
			return;
		// While a track is playing, a message about any other boss is ignored; that boss can only
		// start music once this track has stopped.
		if (current != null && !current.isStopped() && Minecraft.getInstance().getSoundManager().isActive(current)) {
			if (current.boss == boss) {
				if (play)
					current.ticksWithoutMessage = 0;
				else
					current.end();
			}
			return;
		}
		// A new track needs a play message, a boss that wants music and has a sound for it, and
		// the config switch turned on.
		if (play && boss.shouldPlayMusic() && boss.getBossMusic() != null && AbyssoulsWildlifeConfigConfiguration.PLAY_BOSSMUSIC.get()) {
			current = new BossMusic(boss);
			Minecraft.getInstance().getSoundManager().play(current);
		}
	}

	private static class BossMusic extends AbstractTickableSoundInstance {
		private final BossEntity boss;
		private int ticksWithoutMessage;

		BossMusic(BossEntity boss) {
			super(boss.getBossMusic(), SoundSource.MUSIC, SoundInstance.createUnseededRandom());
			this.boss = boss;
			// The track loops until stopped. It is relative with no attenuation, so it plays at
			// full volume wherever the boss is.
			this.looping = true;
			this.relative = true;
			this.attenuation = SoundInstance.Attenuation.NONE;
		}

		void end() {
			// stop is protected in the sound class, so update calls it through this method.
			this.stop();
		}

		@Override
		public void tick() {
			// Every message resets the count; the 41st client tick without one stops the track.
			if (++this.ticksWithoutMessage > 40 || this.boss.isRemoved() || !this.boss.shouldPlayMusic() || !AbyssoulsWildlifeConfigConfiguration.PLAY_BOSSMUSIC.get())
				this.stop();
		}
	}
}

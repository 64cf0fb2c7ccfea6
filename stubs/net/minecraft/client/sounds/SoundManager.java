// Stand-in for Minecraft's SoundManager: the sounds playing (no audio); tickable ones are ticked and dropped once stopped.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

public class SoundManager {
	private final List<SoundInstance> playing = new ArrayList<>();

	public void play(SoundInstance sound) {
		// Non-tickable sounds are never dropped, so isActive keeps answering true for them; the
		// game drops them when playback ends.
		playing.add(sound);
	}

	public boolean isActive(SoundInstance sound) {
		return playing.contains(sound);
	}

	/** Called once per client tick. */
	public void tick(boolean paused) {
		if (paused)
			return;
		for (SoundInstance sound : new ArrayList<>(playing)) {
			if (sound instanceof TickableSoundInstance tickable) {
				if (!tickable.isStopped())
					tickable.tick();
				if (tickable.isStopped())
					playing.remove(sound);
			}
		}
	}
}

// Stand-in for Minecraft's SoundInstance: one playing sound.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
	enum Attenuation {
		NONE, LINEAR
	}

	SoundEvent getSound();

	SoundSource getSource();

	boolean isLooping();

	static RandomSource createUnseededRandom() {
		return RandomSource.create();
	}
}

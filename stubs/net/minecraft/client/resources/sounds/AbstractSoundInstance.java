// Stand-in for Minecraft's AbstractSoundInstance: a sound event played on a channel.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
	protected final SoundEvent sound;
	protected final SoundSource source;
	protected final RandomSource random;
	protected boolean looping;
	protected boolean relative;
	protected SoundInstance.Attenuation attenuation = SoundInstance.Attenuation.LINEAR;

	protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
		this.sound = sound;
		this.source = source;
		this.random = random;
	}

	/**
	 * This returns the event itself, while Minecraft's getSound gives the resolved Sound, which is
	 * null until resolve runs.
	 */
	@Override
	public SoundEvent getSound() {
		return sound;
	}

	@Override
	public SoundSource getSource() {
		return source;
	}

	@Override
	public boolean isLooping() {
		return looping;
	}
}

// Stand-in for Minecraft's SoundEvents: only the vanilla sounds this mod names, registered on first use.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = register("item.armor.equip_generic");
	public static final SoundEvent BUCKET_EMPTY_FISH = register("item.bucket.empty_fish").value();
	public static final SoundEvent BUCKET_FILL_FISH = register("item.bucket.fill_fish").value();
	public static final SoundEvent COD_FLOP = register("entity.cod.flop").value();

	private static Holder<SoundEvent> register(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return BuiltInRegistries.SOUND_EVENT.register(id, SoundEvent.createVariableRangeEvent(id));
	}
}

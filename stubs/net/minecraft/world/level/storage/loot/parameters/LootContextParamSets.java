// Stand-in for Minecraft's LootContextParamSets: only the sets this mod uses.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
	public static final LootContextParamSet EMPTY = new LootContextParamSet();
}

/*
 * A plain block with hardness 5, blast resistance 1200 and no further behaviour.
 */
package net.dalvotro.abyssoulswildlife.block;

import net.minecraft.world.level.block.Block;

public class SeablueSealBlockBlock extends Block {
	public SeablueSealBlockBlock() {
		super(Block.Properties.of().strength(5f, 1200f));
	}
}

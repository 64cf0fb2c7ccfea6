/*
 * Fixes the persistent-data key that PermanentBonusItem increments each time this item is used.
 */
package net.dalvotro.abyssoulswildlife.item;

/**
 * Each one used gives a permanent 10 max health.
 */
public class EndscourgeEssenceItem extends PermanentBonusItem {
	public EndscourgeEssenceItem() {
		super("abyssouls_wildlife:endscourgeessence_amount");
	}
}

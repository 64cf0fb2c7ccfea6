/*
 * Adds nothing of its own beyond the key string handed to PermanentBonusItem.
 */
package net.dalvotro.abyssoulswildlife.item;

/**
 * Each one used gives a permanent 2 attack damage.
 */
public class VoidToothItem extends PermanentBonusItem {
	public VoidToothItem() {
		super("abyssouls_wildlife:voidtooth_amount");
	}
}

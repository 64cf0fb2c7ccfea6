/*
 * Returns the sperm whale GUI text, resolved from its translation key in the active language.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.network.chat.Component;

public class SpermWhaleTextProcedure {
	public static String execute() {
		String retval = "";
		retval = Component.translatable("gui.abyssouls_wildlife.spermwhale").getString();
		return retval;
	}
}

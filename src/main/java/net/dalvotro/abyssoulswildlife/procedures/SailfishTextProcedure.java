/*
 * Resolves the translation key gui.abyssouls_wildlife.sailfish to a plain string through
 * Component.getString.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.network.chat.Component;

public class SailfishTextProcedure {
	public static String execute() {
		String doy = "";
		return ((Component.translatable("gui.abyssouls_wildlife.sailfish")).getString());
	}
}

/*
 * Returns the text for the translation key gui.abyssouls_wildlife.colossalsquid, resolved through
 * Component.getString.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.network.chat.Component;

public class ColossalSquidTextProcedure {
	public static String execute() {
		String desc = "";
		return desc = Component.translatable("gui.abyssouls_wildlife.colossalsquid").getString();
	}
}

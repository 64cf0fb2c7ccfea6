/*
 * Returns the Siberian tiger GUI translation key resolved to display text.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.network.chat.Component;

public class SiberianTigerTextProcedure {
	public static String execute() {
		String text = "";
		return Component.translatable("gui.abyssouls_wildlife.siberiantiger").getString();
	}
}

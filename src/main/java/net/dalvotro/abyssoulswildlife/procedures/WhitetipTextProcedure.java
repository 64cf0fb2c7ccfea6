/*
 * Resolves the whitetip reef shark GUI translation key to its text in the current language.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.network.chat.Component;

public class WhitetipTextProcedure {
	public static String execute() {
		String text = "";
		return (Component.translatable("gui.abyssouls_wildlife.whitetipreefshark").getString());
	}
}

/*
 * Returns the translated text for the polar bear GUI key in the current language.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.network.chat.Component;

public class PolarBearTextProcedure {
	public static String execute() {
		String ReturnValue = "";
		return (Component.translatable("gui.abyssouls_wildlife.polar_bear").getString());
	}
}

/*
 * Returns the translated text for the orca GUI key in the current language.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.network.chat.Component;

public class OrcaTextProcedure {
	public static String execute() {
		String ReturnValue = "";
		return (Component.translatable("gui.abyssouls_wildlife.orca").getString());
	}
}

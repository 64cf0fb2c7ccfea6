/*
 * Returns the text for the elephant seal translation key, resolved through the current language
 * into a plain string.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.network.chat.Component;

public class ElephantSealTextProcedure {
	public static String execute() {
		String name = "";
		name = Component.translatable("gui.abyssouls_wildlife.elephantseal").getString();
		return name;
	}
}

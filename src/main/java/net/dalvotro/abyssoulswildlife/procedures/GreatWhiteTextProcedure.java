/*
 * Returns the client's translation of a fixed GUI key as a plain string.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.network.chat.Component;

public class GreatWhiteTextProcedure {
	public static String execute() {
		String text = "";
		return Component.translatable("gui.abyssouls_wildlife.greatwhite").getString();
	}
}

/*
 * Returns the text for the gui.abyssouls_wildlife.blackmamba key, resolved through the current
 * language.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.network.chat.Component;

public class BlackMambaTextProcedure {
	public static String execute() {
		String Text = "";
		return Component.translatable("gui.abyssouls_wildlife.blackmamba").getString();
	}
}

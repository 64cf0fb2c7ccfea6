/*
 * Returns the jaguar GUI translation key resolved to a plain string through the active language
 * table.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.network.chat.Component;

public class JaguarTextProcedure {
	public static String execute() {
		String name = "";
		return Component.translatable("gui.abyssouls_wildlife.jaguar").getString();
	}
}

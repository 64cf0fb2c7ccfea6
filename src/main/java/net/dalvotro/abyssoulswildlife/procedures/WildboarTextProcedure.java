/*
 * Returns the current-language text for the wild boar GUI translation key.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.network.chat.Component;

public class WildboarTextProcedure {
	public static String execute() {
		String text = "";
		return (Component.translatable("gui.abyssouls_wildlife.wildboar").getString());
	}
}

/*
 * Returns the translated text for the honey badger GUI key as a plain string.
 */
package net.dalvotro.abyssoulswildlife.procedures;

import net.minecraft.network.chat.Component;

public class HoneyBadgerTextProcedure {
	public static String execute() {
		String Result = "";
		Result = Component.translatable("gui.abyssouls_wildlife.honeybadger").getString();
		return Result;
	}
}

// Stand-in for FML's ModConfig: only the members this mod uses.
package net.neoforged.fml.config;

public final class ModConfig {
	public enum Type {
		COMMON,
		CLIENT,
		SERVER,
		STARTUP
	}
}

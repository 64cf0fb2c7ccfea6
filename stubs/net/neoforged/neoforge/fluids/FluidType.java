// Stand-in for NeoForge's FluidType: the kind of a fluid (water, or none).
package net.neoforged.neoforge.fluids;

public class FluidType {
	private final String name;

	public FluidType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}

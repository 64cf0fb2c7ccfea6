// Stand-in for DataFixerUpper's MapCodec: only unit codecs, which decode any input into their one value.
package com.mojang.serialization;

public final class MapCodec<A> {
	private final A value;

	private MapCodec(A value) {
		this.value = value;
	}

	public static <A> MapCodec<A> unit(A value) {
		return new MapCodec<>(value);
	}

	public A decode(Object input) {
		return value;
	}
}

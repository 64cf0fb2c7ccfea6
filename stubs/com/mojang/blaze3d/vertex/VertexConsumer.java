// Stand-in for Blaze3D's VertexConsumer: takes the vertices of drawn boxes and counts them.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	/**
	 * Returns void here, not the consumer itself as Blaze3D's does.
	 */
	void addVertex(float x, float y, float z);
}

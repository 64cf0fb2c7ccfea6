// Stand-in for Blaze3D's PoseStack: a stack of scale and translation poses; nothing is drawn.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	/**
	 * Keeps only scale and offset per pose, not the full matrices that Blaze3D's PoseStack keeps.
	 */
	private final Deque<float[]> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new float[] {1, 1, 1, 0, 0, 0});
	}

	public void pushPose() {
		poses.push(poses.peek().clone());
	}

	public void popPose() {
		poses.pop();
	}

	public void scale(float x, float y, float z) {
		float[] pose = poses.peek();
		pose[0] *= x;
		pose[1] *= y;
		pose[2] *= z;
	}

	public void translate(double x, double y, double z) {
		float[] pose = poses.peek();
		pose[3] += (float) x * pose[0];
		pose[4] += (float) y * pose[1];
		pose[5] += (float) z * pose[2];
	}

	/** The current pose's scale on each axis. */
	public float[] scale() {
		float[] pose = poses.peek();
		return new float[] {pose[0], pose[1], pose[2]};
	}
}

/*
 * Holds one shared, client-wide shake state: a strength, a total length, a countdown and an origin
 * with a radius. New shakes merge with the current one instead of stacking, and the returned
 * offset fades as the countdown nears zero.
 */
package net.dalvotro.abyssoulswildlife.client;

import net.minecraft.util.RandomSource;

public class ScreenShakeHandler {
    private static float shakeIntensity = 1f;
    private static int shakeDuration = 5;
    private static int shakeTimer = 0;
    public static double x;
    public static double y;
    public static double z;
    public static double maxdistance;
    private static final RandomSource random = RandomSource.create();
    

    public static void applyShake(float intensity, int duration, double X, double Y, double Z, double R) {
    	// Keeps whichever is stronger, the new intensity (at least 1) or what remains of the
    	// current one. For example, 3 with 10 of 20 ticks left gives 1.5; against a new 2.5 the
    	// result is 2.5, and the int cast truncates it to 2.
    	shakeIntensity = (int) Math.max(shakeIntensity * shakeTimer/shakeDuration, Math.max(intensity, 1));
    	// Adds half the remaining ticks to the new duration and clamps the total to 5..80. Because
    	// the duration is never below 5, the division in getShakeOffset cannot be by zero.
    	shakeDuration = (int) Math.max(Math.min((shakeTimer*0.5)+duration, 80), 5);
        shakeTimer = Math.min(shakeDuration, 80);
        // The origin and radius always come from the latest call, replacing any earlier ones.
        x = X;
        y = Y;
        z = Z;
        maxdistance = R;
    }

    public static void tick() {
        if (shakeTimer > 0) {
            shakeTimer--;
        }
    }

    public static boolean isShaking() {
        return shakeTimer > 0;
    }

    public static double getShakeOffset() {
        if (!isShaking()) return 0;
        float progress = (float) shakeTimer / (float) shakeDuration;
        float intensity = shakeIntensity * progress;
        // Linear fade plus up to 20% random jitter; intensity 4 at 10 of 20 ticks gives 2 plus a
        // value from 0 up to 0.4.
        return intensity + random.nextDouble() * 0.2f * intensity;
    }
}

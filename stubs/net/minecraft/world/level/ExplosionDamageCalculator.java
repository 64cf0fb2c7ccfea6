// Stand-in for Minecraft's ExplosionDamageCalculator: how an explosion treats blocks and entities (the stand-in uses the default rules).
package net.minecraft.world.level;

public class ExplosionDamageCalculator {
}

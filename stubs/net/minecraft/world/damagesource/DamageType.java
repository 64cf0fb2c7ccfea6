// Stand-in for Minecraft's DamageType: its message id and food exhaustion.
package net.minecraft.world.damagesource;

/**
 * This stub keeps only the message id and exhaustion, whereas Minecraft also keeps scaling,
 * effects and death message type.
 */
public record DamageType(String msgId, float exhaustion) {
}

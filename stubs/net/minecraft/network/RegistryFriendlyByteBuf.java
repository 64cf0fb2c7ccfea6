// Stand-in for Minecraft's RegistryFriendlyByteBuf: a FriendlyByteBuf for play-phase payloads.
package net.minecraft.network;

/**
 * This stub holds no registry access, unlike the game's class.
 */
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}

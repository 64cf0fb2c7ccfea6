/*
 * Extends the server boss bar so that adding or removing a player also sends that player a
 * MessageBossBar carrying the bar's id. This pairs the vanilla bar packets with the mod's
 * render-type mapping on the client.
 */
package net.dalvotro.abyssoulswildlife.server;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * A boss bar that tells each player who sees it which CustomBossBar draws it. Built in an entity
 * field initializer, so also on the client: nothing is sent until a player is added.
 */
public class CustomServerBossEvent extends ServerBossEvent {
	private final int renderType;

	public CustomServerBossEvent(Component name, BossEvent.BossBarColor color, boolean darkenScreen, int renderType) {
		// The overlay is fixed to PROGRESS; only the name, color, darkening and render type vary.
		super(name, color, BossEvent.BossBarOverlay.PROGRESS);
		this.setDarkenScreen(darkenScreen);
		this.renderType = renderType;
	}

	public int getRenderType() {
		return this.renderType;
	}

	@Override
	public void addPlayer(ServerPlayer player) {
		super.addPlayer(player);
		// Sent after super.addPlayer, so the client gets this id's render type once the player is
		// tracked.
		PacketDistributor.sendToPlayer(player, new MessageBossBar.Display(this.getId(), this.renderType));
	}

	@Override
	public void removePlayer(ServerPlayer player) {
		super.removePlayer(player);
		// Tells the client to drop this id, so its map keeps no entries for bars the player no
		// longer sees.
		PacketDistributor.sendToPlayer(player, new MessageBossBar.Remove(this.getId()));
	}
}

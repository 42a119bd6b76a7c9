// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientPacketListener: the player list comes from the integrated server.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	private final MinecraftServer server;

	public ClientPacketListener(MinecraftServer server) {
		this.server = server;
	}

	/**
	 * Reads the server's players, not a client list; only the game mode is filled.
	 */
	public PlayerInfo getPlayerInfo(UUID id) {
		return server.overworld().players().stream().filter(p -> p.getUUID().equals(id)).findFirst()
				.map(p -> new PlayerInfo(((ServerPlayer) p).gameMode.getGameModeForPlayer())).orElse(null);
	}

	public PlayerInfo m_104949_(UUID id) {
		return getPlayerInfo(id);
	}
}

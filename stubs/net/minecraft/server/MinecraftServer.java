// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: the integrated server, one overworld, its players and its tick.
package net.minecraft.server;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);

	public ServerLevel overworld() {
		return overworld;
	}

	public ServerPlayer addPlayer(String name, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(overworld, new GameProfile(UUID.randomUUID(), name));
		player.m_7678_(x, y, z, 0, 0);
		overworld.addFreshEntity(player);
		return player;
	}

	public void tickServer() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		overworld.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		// Advances day time after the END event, whereas Minecraft's level tick advances it before
		// that event.
		overworld.setDayTime(overworld.getDayTime() + 1);
	}
}

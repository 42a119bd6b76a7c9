// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: the world the integrated server ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage(new HashMap<>());

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	// players first, then the other entities
	public void tick() {
		for (boolean players : new boolean[]{true, false})
			for (Entity entity : new ArrayList<>(entities))
				if (entity instanceof Player == players && !entity.isRemoved()) {
					entity.tickCount = ++entity.f_19797_;
					entity.tick();
				}
	}

	public void sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Only logs a line through say; Minecraft sends particle packets to nearby players and
		// returns how many received them.
		say("particles " + type.name() + " x" + count + " at " + String.format("%.1f %.1f %.1f", x, y, z));
	}

	public void m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		sendParticles(type, x, y, z, count, dx, dy, dz, speed);
	}
}

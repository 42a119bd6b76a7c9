// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client, with its integrated server and its entity renderers.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Minecraft {
	private static Minecraft instance;
	public static final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	public final MinecraftServer server = new MinecraftServer();
	public final ClientLevel level = new ClientLevel();
	private final ClientPacketListener connection = new ClientPacketListener(server);

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public static Minecraft m_91087_() {
		return getInstance();
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	public ClientPacketListener m_91403_() {
		return getConnection();
	}

	// one game tick: the integrated server ticks, then the client draws a frame of every entity
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void runTick() {
		// Here one call is exactly one server tick, with no frame timing as in Minecraft.
		server.tickServer();
		for (Entity entity : server.overworld().getEntities())
			if (renderers.get(entity.getType()) instanceof GeoEntityRenderer renderer)
				renderer.render(entity);
	}
}

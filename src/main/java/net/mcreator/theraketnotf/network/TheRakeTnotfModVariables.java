/*
 * Keeps one saved boolean for the whole world, stored in the overworld's data storage so every
 * dimension shares it. The server copy is saved with the world and sent whole to all clients
 * whenever syncData is called. Clients read a static copy that the sync message handler replaces.
 */
package net.mcreator.theraketnotf.network;

import java.util.function.Supplier;

import net.mcreator.theraketnotf.TheRakeTnotfMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheRakeTnotfModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers the sync message during common setup. It takes the next id from
		// TheRakeTnotfMod, so its place in the registration order must be the same on both sides.
		TheRakeTnotfMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "the_rake_tnotf_mapvars";
		/**
		 * Persisted under the NBT key "player" and read back as false when the key is missing.
		 */
		public boolean player = false;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			player = nbt.getBoolean("player");
		}

		@Override
		public CompoundTag save(CompoundTag nbt) {
			nbt.putBoolean("player", player);
			return nbt;
		}

		/**
		 * Call after changing a field. Marking the data dirty gets it saved, and on the server the
		 * full state is broadcast to every connected client.
		 */
		public void syncData(LevelAccessor world) {
			this.setDirty();
			if (!world.isClientSide())
				TheRakeTnotfMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * Client-side copy that holds defaults until the first sync arrives. The handler replaces
		 * it with a fresh object rather than editing it.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel serverLevel) {
				// Always resolves through the overworld, whatever level is passed in, and creates
				// empty data under DATA_NAME if none is saved yet.
				return serverLevel.getServer().overworld().getDataStorage().computeIfAbsent(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class SavedDataSyncMessage {
		private final MapVariables data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			// Decoding constructor. It reads back the NBT compound that buffer wrote.
			this.data = MapVariables.load(buffer.readNbt());
		}

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeNbt(message.data.save(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The swap is queued to the main thread instead of running on the network thread, so
			// game code never sees a half-applied update.
			context.enqueueWork(() -> MapVariables.clientSide = message.data);
			context.setPacketHandled(true);
		}
	}
}

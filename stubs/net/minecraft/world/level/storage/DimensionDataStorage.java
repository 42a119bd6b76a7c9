// Stand-in for Minecraft's net.minecraft.world.level.storage.DimensionDataStorage: saved data kept as tags in memory.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	public final Map<String, CompoundTag> savedTags;

	public DimensionDataStorage(Map<String, CompoundTag> savedTags) {
		this.savedTags = savedTags;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, n -> savedTags.containsKey(n) ? loader.apply(savedTags.get(n)) : factory.get());
	}

	public void save() {
		cache.forEach((name, data) -> {
			if (data.isDirty()) {
				// Stored in the savedTags map, not written to disk as Minecraft does.
				savedTags.put(name, data.save(new CompoundTag()));
				data.setDirty(false);
			}
		});
	}
}

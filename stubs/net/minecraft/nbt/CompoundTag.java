// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
	private final Map<String, Object> tags = new HashMap<>();

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.tags.putAll(tags);
		return copy;
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(tags.get(key));
	}

	public void putBoolean(String key, boolean value) {
		tags.put(key, value);
	}

	public boolean m_128471_(String key) {
		return getBoolean(key);
	}

	public void m_128379_(String key, boolean value) {
		putBoolean(key, value);
	}

	public double getDouble(String key) {
		return tags.get(key) instanceof Double d ? d : 0;
	}

	public void putDouble(String key, double value) {
		tags.put(key, value);
	}

	public double m_128459_(String key) {
		return getDouble(key);
	}

	public void m_128347_(String key, double value) {
		putDouble(key, value);
	}

	public int getInt(String key) {
		// Only a stored Integer counts here; Minecraft's getInt also reads other numeric tags,
		// such as a double, as an int.
		return tags.get(key) instanceof Integer i ? i : 0;
	}

	public void putInt(String key, int value) {
		tags.put(key, value);
	}

	public boolean m_128403_(String key) {
		return tags.get(key) instanceof UUID;
	}

	public UUID m_128342_(String key) {
		return (UUID) tags.get(key);
	}

	public void m_128362_(String key, UUID value) {
		tags.put(key, value);
	}
}

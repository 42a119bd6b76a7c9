// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: carries what is written, in order.
package net.minecraft.network;

import java.util.ArrayDeque;

import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	private final ArrayDeque<Object> contents = new ArrayDeque<>();

	public void writeNbt(CompoundTag tag) {
		contents.add(tag.copy());
	}

	public CompoundTag readNbt() {
		// Reading past the end gives null in this stub; Minecraft's buffer throws.
		return (CompoundTag) contents.poll();
	}
}

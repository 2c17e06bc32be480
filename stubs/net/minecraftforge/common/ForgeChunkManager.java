// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.common.collect.ImmutableSet;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;

/**
 * Chunk tickets: a mod holding a ticket for a world keeps the chunks it forces on that ticket
 * loaded. Tickets are saved with the world, each with the mod's data; when the world loads again
 * they go back to the mod's callback, which forces chunks on them anew or releases them.
 */
public class ForgeChunkManager {
	private static final Map<String, ForgeChunkManager.LoadingCallback> callbacks = new HashMap<>();
	private static final Map<World, List<ForgeChunkManager.Ticket>> tickets = new HashMap<>();

	public static void setForcedChunkLoadingCallback(Object mod, ForgeChunkManager.LoadingCallback callback) {
		callbacks.put(modId(mod), callback);
	}

	/** A new ticket of the mod for the world; null if the mod set no callback. */
	public static ForgeChunkManager.Ticket requestTicket(Object mod, World world, ForgeChunkManager.Type type) {
		String modId = modId(mod);
		if (!callbacks.containsKey(modId)) {
			return null;
		}
		ForgeChunkManager.Ticket ticket = new ForgeChunkManager.Ticket(modId, world, type);
		tickets.computeIfAbsent(world, w -> new ArrayList<>()).add(ticket);
		return ticket;
	}

	/** Drops the ticket and the chunks it forced. */
	public static void releaseTicket(ForgeChunkManager.Ticket ticket) {
		tickets.getOrDefault(ticket.world, Collections.emptyList()).remove(ticket);
		ticket.chunks.clear();
	}

	/** Keeps the chunk loaded through the ticket. */
	public static void forceChunk(ForgeChunkManager.Ticket ticket, ChunkPos chunk) {
		ticket.chunks.add(chunk);
	}

	public static void unforceChunk(ForgeChunkManager.Ticket ticket, ChunkPos chunk) {
		ticket.chunks.remove(chunk);
	}

	/** The chunks of the world that some ticket forces. */
	public static Set<ChunkPos> forcedChunks(World world) {
		Set<ChunkPos> set = new LinkedHashSet<>();
		for (ForgeChunkManager.Ticket t : tickets.getOrDefault(world, Collections.emptyList())) {
			set.addAll(t.chunks);
		}
		return set;
	}

	/** The world's tickets (mod, type, mod data), for saving the world. */
	public static NBTTagCompound saveTickets(World world) {
		NBTTagList list = new NBTTagList();
		for (ForgeChunkManager.Ticket t : tickets.getOrDefault(world, Collections.emptyList())) {
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("mod", t.modId);
			tag.func_74778_a("type", t.type.name());
			tag.func_74782_a("data", t.modData.copy());
			list.add(tag);
		}
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74782_a("tickets", list);
		return tag;
	}

	/**
	 * Gives the world's saved tickets back to their mods' callbacks when the world loads. The
	 * tickets come back with their mod data and without forced chunks; a mod without a callback
	 * loses its tickets.
	 */
	public static void loadTickets(World world, NBTTagCompound tag) {
		tickets.remove(world);
		Map<String, List<ForgeChunkManager.Ticket>> byMod = new HashMap<>();
		NBTTagList list = tag.getList("tickets");
		for (int i = 0; i < list.size(); i++) {
			NBTTagCompound t = list.getCompound(i);
			String modId = t.func_74779_i("mod");
			if (!callbacks.containsKey(modId)) {
				continue;
			}
			ForgeChunkManager.Ticket ticket = new ForgeChunkManager.Ticket(modId, world, ForgeChunkManager.Type.valueOf(t.func_74779_i("type")));
			ticket.modData = t.func_74775_l("data");
			tickets.computeIfAbsent(world, w -> new ArrayList<>()).add(ticket);
			byMod.computeIfAbsent(modId, k -> new ArrayList<>()).add(ticket);
		}
		for (Map.Entry<String, List<ForgeChunkManager.Ticket>> e : byMod.entrySet()) {
			callbacks.get(e.getKey()).ticketsLoaded(Collections.unmodifiableList(e.getValue()), world);
		}
	}

	private static String modId(Object mod) {
		return mod.getClass().getAnnotation(Mod.class).modid();
	}

	public enum Type {
		NORMAL;
	}

	/**
	 * A mod's claim on chunks of one world, with data of the mod's own that is saved with it.
	 */
	public static class Ticket {
		private final String modId;
		public final World world;
		private final ForgeChunkManager.Type type;
		private final Set<ChunkPos> chunks = new LinkedHashSet<>();
		private NBTTagCompound modData = new NBTTagCompound();

		Ticket(String modId, World world, ForgeChunkManager.Type type) {
			this.modId = modId;
			this.world = world;
			this.type = type;
		}

		public NBTTagCompound getModData() { return modData; }

		/** A copy of the chunks this ticket forces. */
		public ImmutableSet<ChunkPos> getChunkList() { return ImmutableSet.copyOf(chunks); }
	}

	/**
	 * The mod's side of chunk tickets.
	 */
	public interface LoadingCallback {
		/** The mod's tickets saved with the world, which has just loaded. */
		void ticketsLoaded(List<ForgeChunkManager.Ticket> tickets, World world);
	}
}

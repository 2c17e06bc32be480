package net.valnelix.row.stock.core;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.ForgeChunkManager.Ticket;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.valnelix.row.RoW;

/**
 * Keeps the chunks that hold rolling stock force-loaded, through one ticket per server world, so
 * trains keep running where no player is. The forced chunks are also kept in the ticket's data,
 * so a ticket saved with the world forces the same chunks again when the world loads.
 */
public class ChunkLoader implements ForgeChunkManager.LoadingCallback {

	private final Map<World, Ticket> tickets = new HashMap<>();

	/**
	 * The first ticket of a world takes its saved chunks back; any further one is released. The
	 * next server tick then follows the stock from there.
	 */
	@Override
	public void ticketsLoaded(List<Ticket> loaded, World world) {
		for (Ticket ticket : loaded) {
			if (tickets.containsKey(world)) {
				ForgeChunkManager.releaseTicket(ticket);
				continue;
			}
			tickets.put(world, ticket);
			int[] chunks = ticket.getModData().func_74759_k("chunks");
			for (int i = 0; i + 1 < chunks.length; i += 2) {
				ForgeChunkManager.forceChunk(ticket, new ChunkPos(chunks[i], chunks[i + 1]));
			}
		}
	}

	/** After each server tick, moves every server world's forced chunks to where its stock is. */
	@SubscribeEvent
	public void on(TickEvent.ServerTickEvent e) {
		if (e.phase != TickEvent.Phase.END) {
			return;
		}
		for (World world : FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c) {
			if (world != null) {
				update(world);
			}
		}
	}

	/** The ticket of an unloaded world is forgotten; it was saved with the world. */
	@SubscribeEvent
	public void on(WorldEvent.Unload e) {
		tickets.remove(e.getWorld());
	}

	private void update(World world) {
		// The chunk of each stock.
		Set<ChunkPos> wanted = new LinkedHashSet<>();
		for (RollingStock stock : RoW.getRespectiveStockMap(world).values()) {
			if (stock != null && !stock.field_70128_L) {
				wanted.add(new ChunkPos(MathHelper.func_76128_c(stock.field_70165_t) >> 4, MathHelper.func_76128_c(stock.field_70161_v) >> 4));
			}
		}
		Ticket ticket = tickets.get(world);
		if (wanted.isEmpty()) {
			// No stock left: the ticket goes, and with it every chunk it forced.
			if (ticket != null) {
				ForgeChunkManager.releaseTicket(ticket);
				tickets.remove(world);
			}
			return;
		}
		if (ticket == null) {
			ticket = ForgeChunkManager.requestTicket(RoW.instance, world, ForgeChunkManager.Type.NORMAL);
			if (ticket == null) {
				return;
			}
			tickets.put(world, ticket);
		}
		if (wanted.equals(ticket.getChunkList())) {
			return;
		}
		// getChunkList is a copy, so chunks can be unforced while it is read.
		for (ChunkPos chunk : ticket.getChunkList()) {
			if (!wanted.contains(chunk)) {
				ForgeChunkManager.unforceChunk(ticket, chunk);
			}
		}
		int[] chunks = new int[wanted.size() * 2];
		int i = 0;
		for (ChunkPos chunk : wanted) {
			ForgeChunkManager.forceChunk(ticket, chunk);
			chunks[i++] = chunk.field_77276_a;
			chunks[i++] = chunk.field_77275_b;
		}
		ticket.getModData().func_74783_a("chunks", chunks);
	}
}

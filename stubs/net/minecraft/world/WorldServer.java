// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.EntityRegistry;

/**
 * The server's world. It notes what the server tells its clients by itself (block changes with
 * the tile entities' update packets, entity spawns and removals, riding) and sends it to the
 * client world in sendChanges.
 */
public class WorldServer extends World {
	private final Set<BlockPos> changedBlocks = new LinkedHashSet<>();
	private final List<Entity> spawned = new ArrayList<>();
	private final List<Integer> removed = new ArrayList<>();
	private final Set<Entity> riders = new LinkedHashSet<>();

	public WorldServer(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	protected void blockChanged(BlockPos pos) {
		changedBlocks.add(pos);
	}

	@Override
	public void ridingChanged(Entity rider) {
		riders.add(rider);
	}

	/** Players join their world without a spawn sent: each side has its own. */
	@Override
	protected void entityAdded(Entity entity) {
		if (!(entity instanceof EntityPlayer)) spawned.add(entity);
	}

	@Override
	protected void entityRemoved(Entity entity) {
		spawned.remove(entity);
		removed.add(entity.func_145782_y());
	}

	/**
	 * Sends the noted changes to the client world: each changed block's state, then the update
	 * packet of its tile entity (func_189518_D_, read by the client's onDataPacket); each new entity
	 * of a registered class, as a copy of the class registered under its name, made through its
	 * (World) constructor with the same id, position and angles; each removal; each change of
	 * riding, with where the rider now is.
	 */
	public void sendChanges(World client) {
		for (BlockPos pos : new ArrayList<>(changedBlocks)) {
			client.func_180501_a(pos, func_180495_p(pos), 3);
			TileEntity tile = func_175625_s(pos);
			SPacketUpdateTileEntity packet = tile == null ? null : tile.func_189518_D_();
			TileEntity clientTile = client.func_175625_s(pos);
			if (packet != null && clientTile != null) clientTile.onDataPacket(NetworkManager.CLIENT, packet.received());
		}
		changedBlocks.clear();
		for (Entity e : new ArrayList<>(spawned)) {
			Entity copy = EntityRegistry.create(EntityRegistry.getEntityName(e.getClass()), client);
			if (copy == null) continue;
			copy.setEntityId(e.func_145782_y());
			copy.setUniqueId(e.func_110124_au());
			copy.func_70080_a(e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70177_z, e.field_70125_A);
			client.func_72838_d(copy);
		}
		spawned.clear();
		for (int id : removed) {
			Entity copy = client.func_73045_a(id);
			if (copy != null) client.removeNow(copy);
		}
		removed.clear();
		for (Entity rider : new ArrayList<>(riders)) {
			Entity copy = client.func_73045_a(rider.func_145782_y());
			Entity vehicle = rider.func_184187_bx() == null ? null : client.func_73045_a(rider.func_184187_bx().func_145782_y());
			if (copy == null || copy.func_184187_bx() == vehicle) continue;
			copy.func_184210_p();
			if (vehicle != null) copy.forceRide(vehicle);
			copy.func_70107_b(rider.field_70165_t, rider.field_70163_u, rider.field_70161_v);
		}
		riders.clear();
	}
}

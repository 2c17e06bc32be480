// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.unnamed.Unnamed_DimensionInfo;
import net.minecraft.unnamed.Unnamed_SectionTimer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.property.IExtendedBlockState;
import standin.Loader;

/**
 * A world of dimension 0: block states (air where none is set), tile entities, entities, saved
 * data. The whole world counts as loaded.
 */
public abstract class World implements IBlockAccess {
	public boolean field_72995_K;
	public List<Entity> field_72996_f = new ArrayList<>();
	public Unnamed_DimensionInfo field_73011_w = new Unnamed_DimensionInfo(0);
	public Unnamed_SectionTimer field_72984_F = new Unnamed_SectionTimer();

	protected MinecraftServer server;
	private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
	private final Map<BlockPos, TileEntity> tiles = new LinkedHashMap<>();
	private final MapStorage storage = new MapStorage();

	protected World(boolean remote) {
		this.field_72995_K = remote;
	}

	/** Is the position empty. */
	public boolean func_175623_d(BlockPos pos) {
		return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	public TileEntity func_175625_s(BlockPos pos) {
		return tiles.get(pos);
	}

	/** Sets the block to air (flags 3). */
	public void func_175698_g(BlockPos pos) {
		func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	public void func_175713_t(BlockPos pos) {
		tiles.remove(pos);
	}

	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = blocks.get(pos);
		return state != null ? state : Blocks.field_150350_a.func_176223_P();
	}

	/**
	 * Sets a block state. A new block replaces the old one: on a server the old block's
	 * func_180663_b runs, the old tile entity goes, the new block's tile entity (hasTileEntity,
	 * createTileEntity) comes, and on a server the new block's func_176213_c runs. Flag 2 sends the
	 * change to the clients. False when the state was already there.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		if (state instanceof IExtendedBlockState) state = ((IExtendedBlockState) state).getClean();
		IBlockState old = func_180495_p(pos);
		if (old == state) return false;
		Block oldBlock = old.func_177230_c();
		Block block = state.func_177230_c();
		if (block == Blocks.field_150350_a) blocks.remove(pos);
		else blocks.put(pos, state);
		if (oldBlock != block) {
			if (!field_72995_K) oldBlock.func_180663_b(this, pos, old);
			tiles.remove(pos);
			if (block.hasTileEntity(state)) {
				TileEntity tile = block.createTileEntity(this, state);
				if (tile != null) setTileEntity(pos, tile);
			}
			if (!field_72995_K) block.func_176213_c(this, pos, state);
		}
		if ((flags & 2) != 0) blockChanged(pos);
		return true;
	}

	/** Puts a tile entity at the position, giving it this world and the position. */
	public void setTileEntity(BlockPos pos, TileEntity tile) {
		tile.field_145850_b = this;
		tile.field_174879_c = pos;
		tiles.put(pos, tile);
	}

	/** Block update (pos, old state, new state, flags): a server sends the block to its clients. */
	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
		blockChanged(pos);
	}

	/** A server's hook: the block at pos is to be sent to the clients. */
	protected void blockChanged(BlockPos pos) {}

	/** A server's hook: an entity started or stopped riding. */
	public void ridingChanged(Entity rider) {}

	/** A server's hook: an entity joined or left the world. */
	protected void entityAdded(Entity entity) {}

	protected void entityRemoved(Entity entity) {}

	/** Spawns an entity. */
	public void func_72838_d(Entity entity) {
		field_72996_f.add(entity);
		entityAdded(entity);
	}

	/** Removes an entity: its riders get off, it gets off, it dies; the tick drops it. */
	public void func_72900_e(Entity entity) {
		entity.func_184226_ay();
		entity.func_184210_p();
		if (!entity.field_70128_L) entity.func_70106_y();
	}

	/** Neighbour notification: no block of the stand-in or the mod reacts to its neighbours. */
	public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {}

	public MapStorage getPerWorldStorage() {
		return storage;
	}

	public Entity func_73045_a(int id) {
		for (Entity e : field_72996_f) {
			if (e.func_145782_y() == id) return e;
		}
		return null;
	}

	public MinecraftServer func_73046_m() {
		return server;
	}

	/** Is the position loaded: the whole world is. */
	public boolean func_175667_e(BlockPos pos) {
		return true;
	}

	/**
	 * A sound at a position. The server sends it, by its registry id, to every player but the one
	 * given (the one client's player hears it when the sound is registered); the client plays it
	 * only for its own player.
	 */
	public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		Minecraft mc = Minecraft.func_71410_x();
		if (field_72995_K ? player == mc.field_71439_g : (player == null || player.func_145782_y() != mc.field_71439_g.func_145782_y()) && Loader.sounds.entries().containsValue(sound)) {
			mc.func_147118_V().hear(sound);
		}
	}

	/** A vanilla particle: the stand-in draws none. */
	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double vx, double vy, double vz, int... params) {}

	/** The blocks that are not air. */
	public Map<BlockPos, IBlockState> blocks() {
		return Collections.unmodifiableMap(blocks);
	}

	public List<TileEntity> loadedTiles() {
		return new ArrayList<>(tiles.values());
	}

	/**
	 * One tick: each entity not carried by another advances field_70173_aa and runs
	 * func_70071_h_, then its riders do and it places those still riding (func_184232_k); then the
	 * ITickable tile entities tick; then the dead entities leave.
	 */
	public void tick() {
		for (Entity e : new ArrayList<>(field_72996_f)) {
			Entity vehicle = e.func_184187_bx();
			if (e.field_70128_L || vehicle != null && field_72996_f.contains(vehicle) && !vehicle.field_70128_L) continue;
			e.field_70173_aa++;
			e.func_70071_h_();
			for (Entity rider : new ArrayList<>(e.func_184188_bt())) {
				if (rider.func_184187_bx() != e || rider.field_70128_L || !field_72996_f.contains(rider)) continue;
				rider.field_70173_aa++;
				rider.func_70071_h_();
				if (rider.func_184187_bx() == e) e.func_184232_k(rider);
			}
		}
		for (TileEntity tile : new ArrayList<>(tiles.values())) {
			if (tile instanceof ITickable && tiles.get(tile.field_174879_c) == tile) ((ITickable) tile).func_73660_a();
		}
		for (Entity e : new ArrayList<>(field_72996_f)) {
			if (e.field_70128_L) removeNow(e);
		}
	}

	/** Drops an entity from the world at once: its riders get off, it gets off, it dies. */
	public void removeNow(Entity entity) {
		entity.func_184226_ay();
		entity.func_184210_p();
		if (!entity.field_70128_L) entity.func_70106_y();
		field_72996_f.remove(entity);
		entityRemoved(entity);
	}
}

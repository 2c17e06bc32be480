// Stand-in for the Minecraft/Forge host, written for this project: the integrated game that the
// stand-in classes share (one server world, one client world, a player on each side, one tick loop).
package standin;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * The integrated game: what the real client and integrated server hold between them.
 */
public final class Game {

	/** The running game; the stand-in classes reach the host through it. */
	public static Game current;

	/** Game folder: config/ lives here. */
	public final File dir;
	/** Lines the game shows the user (chat, status, what the start prints). */
	public final List<String> output = new ArrayList<>();

	public MinecraftServer server;
	public WorldServer serverWorld;
	public WorldClient clientWorld;
	public EntityPlayerMP serverPlayer;
	public EntityPlayer clientPlayer;
	public Minecraft minecraft;
	/** Ticks run since the game started. */
	public long ticks;

	/** A new game; the one running before is left first. */
	public Game(File dir) {
		if (current != null) current.quit();
		this.dir = dir;
		current = this;
	}

	/** The player leaves the game: both worlds unload. */
	private void quit() {
		if (clientWorld != null) MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(clientWorld));
		if (serverWorld != null) MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(serverWorld));
	}

	/** The world of the given side. */
	public World world(boolean remote) {
		return remote ? clientWorld : serverWorld;
	}

	/** Shows a line to the user, as it reads: without formatting codes. */
	public void say(String line) {
		line = line.replaceAll("\u00a7.", "");
		output.add(line);
		System.out.println(line);
	}

	/** A registry name; without a domain it takes the id of the mod being loaded, as Forge does. */
	public static ResourceLocation registryName(String name) {
		if (name.indexOf(':') >= 0 || Loader.mod == null) return new ResourceLocation(name);
		return new ResourceLocation(Loader.mod.getClass().getAnnotation(Mod.class).modid(), name);
	}

	/**
	 * Starts play after the mod is loaded: the server and both worlds of dimension 0, a floor of
	 * solid blocks at y 64 (x and z from -96 to 96), both players standing at 0.5, 65, 0.5; then
	 * the worlds' load events and the player's login.
	 */
	public void start() {
		server = new MinecraftServer();
		newWorlds();
		floor();
		serverPlayer = new ServerPlayer(serverWorld);
		clientPlayer = new ClientPlayer(clientWorld);
		clientPlayer.setEntityId(serverPlayer.func_145782_y());
		clientPlayer.setUniqueId(serverPlayer.func_110124_au());
		serverPlayer.func_70080_a(0.5, 65, 0.5, 0, 0);
		clientPlayer.func_70080_a(0.5, 65, 0.5, 0, 0);
		serverWorld.func_72838_d(serverPlayer);
		clientWorld.func_72838_d(clientPlayer);
		server.func_184102_h().func_184103_al().players.add(serverPlayer);
		minecraft = Minecraft.func_71410_x();
		minecraft.field_71439_g = clientPlayer;
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(serverWorld));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(clientWorld));
	}

	/** A new server world and client world of dimension 0; the client sees the new one. */
	private void newWorlds() {
		serverWorld = new WorldServer(server);
		server.field_71305_c = new WorldServer[] {serverWorld};
		clientWorld = new WorldClient();
		Minecraft.func_71410_x().field_71441_e = clientWorld;
	}

	private void floor() {
		for (int x = -96; x <= 96; x++) {
			for (int z = -96; z <= 96; z++) serverWorld.func_180501_a(new BlockPos(x, 64, z), Blocks.floor.func_176223_P(), 3);
		}
		serverWorld.sendChanges(clientWorld);
	}

	/**
	 * One game tick: the server (its tick events around the server world's tick), what the server
	 * tells the client by itself, the mod's packets; then the client likewise (with its sounds and
	 * particles); then the held keys.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		serverWorld.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		serverWorld.sendChanges(clientWorld);
		Network.flush();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		clientWorld.tick();
		minecraft.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		Network.flush();
		Input.tick();
		ticks++;
	}

	/** After an action: the server's changes reach the client, and the packets are delivered. */
	public void sync() {
		serverWorld.sendChanges(clientWorld);
		Network.flush();
	}

	/**
	 * The server world as NBT: its blocks, tile entities, entities (players, dead ones and those of
	 * no registered class aside; each with its registry name), saved data and chunk tickets.
	 */
	public NBTTagCompound save() {
		NBTTagCompound tag = new NBTTagCompound();
		NBTTagList blocks = new NBTTagList();
		for (Map.Entry<BlockPos, IBlockState> e : serverWorld.blocks().entrySet()) {
			NBTTagCompound b = position(e.getKey());
			b.func_74778_a("block", String.valueOf(e.getValue().func_177230_c().getRegistryName()));
			blocks.add(b);
		}
		tag.func_74782_a("blocks", blocks);
		NBTTagList tiles = new NBTTagList();
		for (TileEntity tile : serverWorld.loadedTiles()) tiles.add(tile.func_189515_b(new NBTTagCompound()));
		tag.func_74782_a("tiles", tiles);
		NBTTagList entities = new NBTTagList();
		for (Entity e : serverWorld.field_72996_f) {
			ResourceLocation name = EntityRegistry.getEntityName(e.getClass());
			if (e instanceof EntityPlayer || e.field_70128_L || name == null) continue;
			NBTTagCompound t = new NBTTagCompound();
			t.func_74778_a("id", name.toString());
			e.func_189511_e(t);
			entities.add(t);
		}
		tag.func_74782_a("entities", entities);
		tag.func_74782_a("data", serverWorld.getPerWorldStorage().save());
		tag.func_74782_a("tickets", ForgeChunkManager.saveTickets(serverWorld));
		return tag;
	}

	/**
	 * Loads a world saved by save(): both worlds unload and new ones are made, the server's from
	 * the tag, the client's from what the server sends; the players keep their places (a rider
	 * gets off first) and the player logs in to the loaded world. Tile entities and entities are
	 * made as the classes registered under their saved names; one of no registered class is
	 * skipped.
	 */
	public void load(NBTTagCompound tag) {
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(clientWorld));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(serverWorld));
		for (World w : new World[] {serverWorld, clientWorld}) {
			for (Entity e : w.field_72996_f) e.field_70128_L = !(e instanceof EntityPlayer);
		}
		serverPlayer.func_184210_p();
		clientPlayer.func_184210_p();
		newWorlds();
		serverWorld.getPerWorldStorage().load(tag.func_74775_l("data"));
		NBTTagList blocks = tag.getList("blocks");
		for (int i = 0; i < blocks.size(); i++) {
			NBTTagCompound b = blocks.getCompound(i);
			serverWorld.func_180501_a(position(b), block(b.func_74779_i("block")).func_176223_P(), 2);
		}
		NBTTagList tiles = tag.getList("tiles");
		for (int i = 0; i < tiles.size(); i++) {
			NBTTagCompound t = tiles.getCompound(i);
			TileEntity tile = GameRegistry.create(new ResourceLocation(t.func_74779_i("id")));
			if (tile == null) continue;
			serverWorld.setTileEntity(position(t), tile);
			tile.func_145839_a(t);
		}
		serverPlayer.field_70170_p = serverWorld;
		clientPlayer.field_70170_p = clientWorld;
		serverWorld.func_72838_d(serverPlayer);
		clientWorld.func_72838_d(clientPlayer);
		NBTTagList entities = tag.getList("entities");
		for (int i = 0; i < entities.size(); i++) {
			NBTTagCompound t = entities.getCompound(i);
			Entity e = EntityRegistry.create(new ResourceLocation(t.func_74779_i("id")), serverWorld);
			if (e == null) continue;
			e.func_70020_e(t);
			serverWorld.func_72838_d(e);
		}
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(serverWorld));
		ForgeChunkManager.loadTickets(serverWorld, tag.func_74775_l("tickets"));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
		sync();
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(clientWorld));
	}

	/** A block by registry name: the host's own, or a registered one. */
	private static Block block(String name) {
		for (Block b : new Block[] {Blocks.field_150350_a, Blocks.field_150321_G, Blocks.floor}) {
			if (b.getRegistryName().toString().equals(name)) return b;
		}
		return Loader.blocks.get(name);
	}

	private static NBTTagCompound position(BlockPos pos) {
		NBTTagCompound t = new NBTTagCompound();
		t.func_74768_a("x", pos.func_177958_n());
		t.func_74768_a("y", pos.func_177956_o());
		t.func_74768_a("z", pos.func_177952_p());
		return t;
	}

	private static BlockPos position(NBTTagCompound t) {
		return new BlockPos(t.func_74762_e("x"), t.func_74762_e("y"), t.func_74762_e("z"));
	}

	/**
	 * What a world holds, as text: its blocks (the floor as one line), its tile entities with
	 * their NBT, its entities with id, class and position, the chunks its tickets force.
	 */
	public static List<String> list(World world) {
		List<String> lines = new ArrayList<>();
		Comparator<BlockPos> order = Comparator.comparingInt(BlockPos::func_177956_o).thenComparingInt(BlockPos::func_177952_p).thenComparingInt(BlockPos::func_177958_n);
		int floor = 0;
		List<BlockPos> positions = new ArrayList<>(world.blocks().keySet());
		positions.sort(order);
		for (BlockPos pos : positions) {
			IBlockState state = world.func_180495_p(pos);
			if (state.func_177230_c() == Blocks.floor && pos.func_177956_o() == 64) floor++;
			else lines.add("block " + pos + " " + state.func_177230_c().getRegistryName());
		}
		lines.add(0, "floor " + floor + " blocks of " + Blocks.floor.getRegistryName() + " at y 64");
		List<TileEntity> tiles = world.loadedTiles();
		tiles.sort(Comparator.comparing(TileEntity::func_174877_v, order));
		for (TileEntity tile : tiles) {
			lines.add("tile " + tile.func_174877_v() + " " + tile.getClass().getSimpleName() + " " + tile.func_189515_b(new NBTTagCompound()));
		}
		for (Entity e : world.field_72996_f) {
			lines.add(String.format("entity %d %s %.3f %.3f %.3f", e.func_145782_y(), e.getClass().getSimpleName(), e.field_70165_t, e.field_70163_u, e.field_70161_v)
					+ (e.func_184187_bx() != null ? " riding " + e.func_184187_bx().func_145782_y() : ""));
		}
		for (ChunkPos chunk : ForgeChunkManager.forcedChunks(world)) lines.add("forced chunk " + chunk);
		return lines;
	}
}

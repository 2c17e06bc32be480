// Stand-in for the Minecraft/Forge host, written for this project: draws one frame, plainly.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import javax.vecmath.Matrix4d;
import javax.vecmath.Vector3d;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MovingSound;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.unnamed.Unnamed_BakedModelRegistry;
import net.minecraft.unnamed.Unnamed_SoundPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.model.TRSRTransformation;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import org.lwjgl.opengl.GL11;

/**
 * The client's drawing. Drawing is plain: GL keeps only its model-view matrix and the tessellator
 * counts what is drawn, so a frame reports its counts and where each draw call was placed.
 */
public final class Frame {
	/** Frames are drawn at the end of a tick, so interpolation takes the current state. */
	private static final float PARTIAL = 1.0F;

	/**
	 * The client model events, once the mod is loaded: model registry, texture stitch, then the
	 * item models are loaded and baked and the mod adds its own in the model bake event.
	 */
	public static void loadModels(Game game) {
		Minecraft mc = Minecraft.func_71410_x();
		// A new game keeps no screen, look, view, sound, particle or held key of the last one.
		mc.field_71462_r = null;
		mc.field_71476_x = null;
		mc.field_71474_y.field_74320_O = 0;
		mc.func_147118_V().playing.clear();
		mc.func_147118_V().heard.clear();
		heardReported = 0;
		mc.field_71452_i.particles.clear();
		Input.releaseAll();
		MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(mc.func_147117_R()));
		Unnamed_BakedModelRegistry registry = new Unnamed_BakedModelRegistry();
		for (Map<Integer, ModelResourceLocation> metas : ModelLoader.itemModels.values()) {
			for (ModelResourceLocation location : metas.values()) {
				try {
					registry.func_82595_a(location, ModelLoaderRegistry.getModel(new ResourceLocation(location.domain, "item/" + location.path))
							.bake(new TRSRTransformation(null, null, null, null), DefaultVertexFormats.field_176599_b, ModelLoader.defaultTextureGetter()));
				} catch (Exception e) {
					// As the real loader, a broken item model is logged and the game goes on.
					System.err.println(e.getMessage());
				}
			}
		}
		MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(registry));
		ModelLoader.registry = registry;
	}

	/** What drew in the last frame, by the simple name of the model, renderer or event. */
	public static final Map<String, Count> drawn = new LinkedHashMap<>();
	/** The tilt of the local player as drawn in the last frame, in degrees from upright. */
	public static double playerTilt;
	/** One-shot sounds already reported by a frame. */
	private static int heardReported;

	/**
	 * Draw calls, vertices and parts (models baked from their files) of one model or renderer, and
	 * the model-view matrix of each of its draw calls.
	 */
	public static final class Count {
		public long calls, vertices, parts;
		public final List<Matrix4d> at = new ArrayList<>();

		@Override
		public String toString() {
			StringJoiner s = new StringJoiner(", ");
			if (calls > 0 || vertices + parts == 0) s.add(calls + " calls");
			if (vertices > 0) s.add(vertices + " vertices");
			if (parts > 0) s.add(parts + " parts");
			return s.toString();
		}
	}

	/**
	 * Draws one frame from the client player: the blocks drawn by a model, the tile renderers,
	 * the entity renderers, the player in a third-person view, the particles, the world-last event,
	 * the overlay text and the open screen. Returns what was drawn, with the sounds playing.
	 */
	public static String draw(Game game) {
		Minecraft mc = Minecraft.func_71410_x();
		WorldClient world = mc.field_71441_e;
		EntityPlayer player = mc.field_71439_g;
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		long draws = tessellator.draws, vertices = buffer.vertices;
		int blocks = 0, tiles = 0, entities = 0;
		mc.field_71466_p.drawn.clear();
		drawn.clear();
		GL11.reset();
		tessellator.placed.clear();
		double cx = player.field_70165_t, cy = player.field_70163_u, cz = player.field_70161_v;

		// Blocks of the MODEL render type that have a baked model, in one batch as a chunk would
		// be. A block without a state mapper has its registry name, variant "normal", as its model
		// location.
		buffer.func_181668_a(7, DefaultVertexFormats.field_176599_b);
		for (Map.Entry<BlockPos, IBlockState> e : world.blocks().entrySet()) {
			Block block = e.getValue().func_177230_c();
			if (block.func_149645_b(e.getValue()) != EnumBlockRenderType.MODEL) continue;
			StateMapperBase mapper = ModelLoader.stateMappers.get(block);
			IBakedModel model = ModelLoader.registry.models.get(mapper != null ? mapper.locationOf(e.getValue()) : new ModelResourceLocation(block.getRegistryName(), "normal"));
			if (model == null) continue;
			long[] mark = mark();
			IBlockState state = block.getExtendedState(e.getValue(), world, e.getKey());
			mc.func_175602_ab().func_175019_b().func_178267_a(world, model, state, e.getKey(), buffer, true);
			count(model.getClass().getSimpleName(), mark);
			blocks++;
		}
		tessellator.func_78381_a();

		// Tile renderers, in the passes the tile asks for, within its render distance.
		for (TileEntity tile : new ArrayList<>(world.loadedTiles())) {
			TileEntitySpecialRenderer<TileEntity> render = ClientRegistry.rendererOf(tile);
			BlockPos pos = tile.func_174877_v();
			double dx = pos.func_177958_n() - cx, dy = pos.func_177956_o() - cy, dz = pos.func_177952_p() - cz;
			if (render == null || dx * dx + dy * dy + dz * dz > tile.func_145833_n()) continue;
			long[] mark = mark();
			for (int pass = 0; pass < 2; pass++) {
				if (tile.shouldRenderInPass(pass)) render.func_192841_a(tile, dx, dy, dz, PARTIAL, -1, 1.0F);
			}
			count(render.getClass().getSimpleName(), mark);
			tiles++;
		}

		// Entity renderers, for entities within their render range.
		RenderManager renderManager = mc.func_175598_ae();
		renderManager.field_78734_h = player;
		renderManager.field_78735_i = player.field_70177_z;
		renderManager.field_78732_j = player.field_70125_A;
		for (Entity entity : new ArrayList<>(world.field_72996_f)) {
			Render<Entity> render = renderManager.rendererOf(entity);
			double dx = entity.field_70165_t - cx, dy = entity.field_70163_u - cy, dz = entity.field_70161_v - cz;
			if (render == null || !entity.func_70112_a(dx * dx + dy * dy + dz * dz)) continue;
			long[] mark = mark();
			render.func_76986_a(entity, dx, dy, dz, entity.field_70177_z, PARTIAL);
			count(render.getClass().getSimpleName(), mark);
			entities++;
		}

		// The local player is drawn only in a third-person view, between the player events,
		// upright unless a handler turns the matrix.
		playerTilt = 0;
		if (mc.field_71474_y.field_74320_O != 0) {
			long[] mark = mark();
			if (!MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, PARTIAL))) {
				Vector3d up = new Vector3d(0, 1, 0);
				GL11.matrix.transform(up);
				playerTilt = Math.toDegrees(up.angle(new Vector3d(0, 1, 0)));
				MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, PARTIAL));
			}
			count("RenderPlayerEvent", mark);
		}

		// Particles; the view rotation only turns their quads, which are not kept.
		List<Particle> particles = mc.field_71452_i.particles;
		buffer.func_181668_a(7, DefaultVertexFormats.field_176600_a);
		for (Particle particle : particles) {
			long[] mark = mark();
			particle.func_180434_a(buffer, player, PARTIAL, 0, 0, 0, 0, 0);
			count(particle.getClass().getSimpleName(), mark);
		}
		tessellator.func_78381_a();

		long[] mark = mark();
		MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(PARTIAL));
		count("RenderWorldLastEvent", mark);
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType.TEXT));
		if (mc.field_71462_r != null) {
			ScaledResolution scaled = new ScaledResolution(mc);
			mc.field_71462_r.func_73863_a(scaled.func_78326_a() / 2, scaled.func_78328_b() / 2, PARTIAL);
		}

		StringBuilder summary = new StringBuilder(String.format("frame: %d blocks, %d tiles, %d entities, %d particles, %d draw calls, %d vertices",
				blocks, tiles, entities, particles.size(), tessellator.draws - draws, buffer.vertices - vertices));
		StringJoiner by = new StringJoiner(", ", "; drawn: ", "").setEmptyValue("");
		drawn.forEach((name, count) -> by.add(name + " (" + count + ")"));
		summary.append(by);
		if (playerTilt > 0.01) summary.append(String.format("; player tilted %.1f degrees", playerTilt));
		if (!mc.field_71466_p.drawn.isEmpty()) summary.append("; text: ").append(String.join(" | ", mc.field_71466_p.drawn));
		if (mc.field_71462_r != null) summary.append("; screen: ").append(mc.field_71462_r.getClass().getSimpleName());
		Unnamed_SoundPlayer sounds = mc.func_147118_V();
		StringJoiner playing = new StringJoiner(", ", "; sounds: ", "").setEmptyValue("");
		for (MovingSound sound : sounds.playing) playing.add(String.format("%s %.2f", sound.event, sound.field_147662_b));
		summary.append(playing);
		if (sounds.heard.size() > heardReported) summary.append("; heard: ").append(sounds.heard.subList(heardReported, sounds.heard.size()).stream().map(String::valueOf).collect(Collectors.joining(", ")));
		heardReported = sounds.heard.size();
		return summary.toString();
	}

	/** The draw calls, vertices and parts so far, to count what one renderer adds. */
	private static long[] mark() {
		Tessellator tessellator = Tessellator.func_178181_a();
		return new long[] {tessellator.draws, tessellator.func_178180_c().vertices, ModelLoaderRegistry.baked, tessellator.placed.size()};
	}

	private static void count(String name, long[] mark) {
		long[] now = mark();
		Count count = drawn.computeIfAbsent(name, n -> new Count());
		count.calls += now[0] - mark[0];
		count.vertices += now[1] - mark[1];
		count.parts += now[2] - mark[2];
		count.at.addAll(Tessellator.func_178181_a().placed.subList((int) mark[3], (int) now[3]));
	}
}

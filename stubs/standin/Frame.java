// Stand-in for the Minecraft/Forge host, written for this project: draws one frame, plainly.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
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
import net.minecraft.unnamed.Unnamed_BakedModelRegistry;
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

/**
 * The client's drawing. Drawing is plain: GL calls do nothing and the tessellator counts what is
 * drawn, so a frame reports its counts.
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
		// A new game keeps no screen, look, sound, particle or held key of the last one.
		mc.field_71462_r = null;
		mc.field_71476_x = null;
		mc.func_147118_V().playing.clear();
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

	/**
	 * Draws one frame from the client player: the blocks that have a model, the tile renderers,
	 * the entity renderers, the particles, the world-last and player events, the overlay text and
	 * the open screen. Returns what was drawn.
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
		double cx = player.field_70165_t, cy = player.field_70163_u, cz = player.field_70161_v;

		// Blocks that have a baked model, in one batch as a chunk would be. A block without a
		// state mapper has its registry name, variant "normal", as its model location.
		buffer.func_181668_a(7, DefaultVertexFormats.field_176599_b);
		for (Map.Entry<BlockPos, IBlockState> e : world.blocks().entrySet()) {
			Block block = e.getValue().func_177230_c();
			StateMapperBase mapper = ModelLoader.stateMappers.get(block);
			IBakedModel model = ModelLoader.registry.models.get(mapper != null ? mapper.locationOf(e.getValue()) : new ModelResourceLocation(block.getRegistryName(), "normal"));
			if (model == null) continue;
			IBlockState state = block.getExtendedState(e.getValue(), world, e.getKey());
			mc.func_175602_ab().func_175019_b().func_178267_a(world, model, state, e.getKey(), buffer, true);
			blocks++;
		}
		tessellator.func_78381_a();

		// Tile renderers, in the passes the tile asks for, within its render distance.
		for (TileEntity tile : new ArrayList<>(world.loadedTiles())) {
			TileEntitySpecialRenderer<TileEntity> render = ClientRegistry.rendererOf(tile);
			BlockPos pos = tile.func_174877_v();
			double dx = pos.func_177958_n() - cx, dy = pos.func_177956_o() - cy, dz = pos.func_177952_p() - cz;
			if (render == null || dx * dx + dy * dy + dz * dz > tile.func_145833_n()) continue;
			for (int pass = 0; pass < 2; pass++) {
				if (tile.shouldRenderInPass(pass)) render.func_192841_a(tile, dx, dy, dz, PARTIAL, -1, 1.0F);
			}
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
			render.func_76986_a(entity, dx, dy, dz, entity.field_70177_z, PARTIAL);
			entities++;
		}

		// The local player is drawn only in a third-person view.
		if (mc.field_71474_y.field_74320_O != 0) {
			if (!MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, PARTIAL))) {
				MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, PARTIAL));
			}
		}

		// Particles; the view rotation only turns their quads, which are not kept.
		List<Particle> particles = mc.field_71452_i.particles;
		buffer.func_181668_a(7, DefaultVertexFormats.field_176600_a);
		for (Particle particle : particles) {
			particle.func_180434_a(buffer, player, PARTIAL, 0, 0, 0, 0, 0);
		}
		tessellator.func_78381_a();

		MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(PARTIAL));
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType.TEXT));
		if (mc.field_71462_r != null) {
			ScaledResolution scaled = new ScaledResolution(mc);
			mc.field_71462_r.func_73863_a(scaled.func_78326_a() / 2, scaled.func_78328_b() / 2, PARTIAL);
		}

		StringBuilder summary = new StringBuilder(String.format("frame: %d blocks, %d tiles, %d entities, %d particles, %d draw calls, %d vertices",
				blocks, tiles, entities, particles.size(), tessellator.draws - draws, buffer.vertices - vertices));
		if (!mc.field_71466_p.drawn.isEmpty()) summary.append("; text: ").append(String.join(" | ", mc.field_71466_p.drawn));
		if (mc.field_71462_r != null) summary.append("; screen: ").append(mc.field_71462_r.getClass().getSimpleName());
		return summary.toString();
	}
}

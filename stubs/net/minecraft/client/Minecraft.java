// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.unnamed.Unnamed_BlockRenderAccess;
import net.minecraft.unnamed.Unnamed_InteractionController;
import net.minecraft.unnamed.Unnamed_ItemRenderAccess;
import net.minecraft.unnamed.Unnamed_Options;
import net.minecraft.unnamed.Unnamed_ParticleSink;
import net.minecraft.unnamed.Unnamed_SoundPlayer;
import net.minecraft.unnamed.Unnamed_TextDrawer;
import net.minecraft.unnamed.Unnamed_WorldRenderNotifier;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * The client: one per process, made on first use. The host sets the client world and player.
 */
public class Minecraft implements IThreadListener {
	private static Minecraft instance;

	public static Minecraft func_71410_x() {
		if (instance == null) instance = new Minecraft();
		return instance;
	}

	/** Ambient occlusion is off: the mod then picks flat shading. */
	public static boolean func_71379_u() { return false; }

	public EntityPlayer field_71439_g;
	public WorldClient field_71441_e;
	public Unnamed_InteractionController field_71442_b = new Unnamed_InteractionController();
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	public Unnamed_TextDrawer field_71466_p = new Unnamed_TextDrawer();
	public RayTraceResult field_71476_x;
	public GuiScreen field_71462_r;
	public Unnamed_ParticleSink field_71452_i = new Unnamed_ParticleSink();
	public Unnamed_WorldRenderNotifier field_71438_f = new Unnamed_WorldRenderNotifier();
	public Unnamed_Options field_71474_y = new Unnamed_Options();
	private final Unnamed_ItemRenderAccess itemRenderAccess = new Unnamed_ItemRenderAccess();
	private final Unnamed_SoundPlayer soundPlayer = new Unnamed_SoundPlayer();
	private final RenderManager renderManager = new RenderManager(this);
	private final TextureMap textureMap = new TextureMap();
	private final Unnamed_BlockRenderAccess blockRenderAccess = new Unnamed_BlockRenderAccess();

	public Unnamed_ItemRenderAccess func_175599_af() { return itemRenderAccess; }
	public Unnamed_SoundPlayer func_147118_V() { return soundPlayer; }

	/**
	 * Opens a screen, or closes the open one when given null, unless a GuiOpenEvent handler
	 * cancels it.
	 */
	public void func_147108_a(GuiScreen screen) {
		GuiOpenEvent event = new GuiOpenEvent(screen);
		if (MinecraftForge.EVENT_BUS.post(event)) return;
		screen = event.getGui();
		field_71462_r = screen;
		if (screen != null) {
			ScaledResolution scaled = new ScaledResolution(this);
			screen.field_146297_k = this;
			screen.field_146294_l = scaled.func_78326_a();
			screen.field_146295_m = scaled.func_78328_b();
		}
	}

	/** The integrated server runs in this process. */
	public boolean func_71387_A() { return true; }
	/** The game is never paused. */
	public boolean func_147113_T() { return false; }
	public RenderManager func_175598_ae() { return renderManager; }
	public TextureMap func_147117_R() { return textureMap; }
	/** There is one thread, so the task runs now. */
	@Override
	public void func_152344_a(Runnable task) { task.run(); }
	public boolean func_152345_ab() { return true; }
	public Unnamed_BlockRenderAccess func_175602_ab() { return blockRenderAccess; }

	/** One client tick of the sounds and particles; Game.tick calls it after the client world tick. */
	public void tick() {
		soundPlayer.tick();
		field_71452_i.tick();
	}
}

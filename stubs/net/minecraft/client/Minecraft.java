// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client;

import net.minecraft.client.gui.GuiScreen;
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
import net.minecraft.util.math.RayTraceResult;

public class Minecraft {
	public static Minecraft func_71410_x() { return null; }
	public static boolean func_71379_u() { return false; }
	public EntityPlayer field_71439_g;
	public WorldClient field_71441_e;
	public Unnamed_InteractionController field_71442_b;
	public int field_71443_c;
	public int field_71440_d;
	public Unnamed_TextDrawer field_71466_p;
	public RayTraceResult field_71476_x;
	public GuiScreen field_71462_r;
	public Unnamed_ParticleSink field_71452_i;
	public Unnamed_ItemRenderAccess func_175599_af() { return null; }
	public Unnamed_SoundPlayer func_147118_V() { return null; }
	public void func_147108_a(GuiScreen p0) {}
	public boolean func_71387_A() { return false; }
	public boolean func_147113_T() { return false; }
	public RenderManager func_175598_ae() { return null; }
	public TextureMap func_147117_R() { return null; }
	public void func_152344_a(Runnable p0) {}
	public boolean func_152345_ab() { return false; }
	public Unnamed_BlockRenderAccess func_175602_ab() { return null; }
	public Unnamed_WorldRenderNotifier field_71438_f;
	public Unnamed_Options field_71474_y;
}

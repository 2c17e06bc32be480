/*
 * Full-screen client warning that draws a fixed block of orange lines over the default background
 * and records in expired whether any key has been pressed.
 */
package net.valnelix.row.stock.client.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiWarning extends GuiScreen
{
	public GuiWarning(Minecraft m)
	{
		this.field_146297_k = m;
	}
	
	private static final String[] lines = {
			"Warning!",
			"",
			"This is an early 1.12.2 build of the Rails of War mod",
			"Tracks are fine, but trains are yet buggy",
			"Press Esc to close this screen",
			"",
			"Use caution",
			"",
	};
	
	/**
	 * Read by RenderGuiHandler, which blocks closing this screen while this is false.
	 */
	private boolean expired = false;
	
	public boolean isExpired()
	{
		return expired;
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		// drawLines steps one line before each, so starting two font heights up puts the first
		// line one line above centre.
		this.drawLines(lines, -2*field_146297_k.field_71466_p.field_78288_b);
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	
	public void drawLines(String[] lines, int h)
	{
		for(String line : lines)
		{
			this.func_73732_a(field_146297_k.field_71466_p, line, this.field_146294_l/2, this.field_146295_m/2 + (h += field_146297_k.field_71466_p.field_78288_b), Integer.parseInt("FFAA00", 16));
		}
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Set before super, which closes the screen on Esc, so that close request already sees the
		// screen as expired; other keys mark it expired without closing.
		this.expired = true;
		super.func_73869_a(typedChar, keyCode);
	}
	
}

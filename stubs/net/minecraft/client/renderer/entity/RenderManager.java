// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.unnamed.Unnamed_Options;
import net.minecraft.unnamed.Unnamed_TextDrawer;

public class RenderManager {
	public Entity field_78734_h;
	public float field_78735_i;
	public float field_78732_j;
	public Unnamed_Options field_78733_k;
	public Unnamed_TextDrawer func_78716_a() { return null; }
	public boolean func_178634_b() { return false; }
}

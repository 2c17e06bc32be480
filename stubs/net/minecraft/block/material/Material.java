// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.block.material;


public class Material {
	public static Material field_151573_f;
	public static Material field_151575_d;
	public static Material field_151572_C;
	public static Material field_151582_l;
	public static Material field_151584_j;
	public static Material field_151585_k;
	public static Material field_151589_v;
}

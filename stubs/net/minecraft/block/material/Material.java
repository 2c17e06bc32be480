// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.block.material;

/**
 * What a block is made of: the constants the mod names, and the stand-in's air and rock.
 */
public class Material {
	public static final Material field_151573_f = new Material();
	public static final Material field_151575_d = new Material();
	public static final Material field_151572_C = new Material();
	public static final Material field_151582_l = new Material();
	public static final Material field_151584_j = new Material();
	public static final Material field_151585_k = new Material();
	public static final Material field_151589_v = new Material();
	/** The empty block's. */
	public static final Material air = new Material();
	/** The floor's. */
	public static final Material rock = new Material();
}

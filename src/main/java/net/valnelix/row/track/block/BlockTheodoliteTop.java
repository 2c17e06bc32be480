/*
 * Makes a plain companion block with no tile entity and no extended state, drawn from its baked
 * model in the cutout layer. It looks the same at every position. Every side is drawn and the
 * block never counts as a full or opaque cube, so neighbouring faces stay visible around it.
 */
package net.valnelix.row.track.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockTheodoliteTop extends Block {

	/**
	 * Kept for the registry name, the "row." translation key and getName.
	 */
	private String name;
	
	public BlockTheodoliteTop(String name) {
		super(Material.field_151575_d);
		this.name = name;
		this.setRegistryName(name);
		this.func_149663_c("row." + this.name);
		this.func_149647_a(CreativeTabs.field_78029_e);
	}
	
	public String getName() {
		return this.name;
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state) {
	    // No tile means nothing per-position can change how this block looks.
	    return false;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}
	
	@SuppressWarnings("deprecation")
	@Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // Drawn from a baked model, unlike the base block's tile-driven rendering.
        return EnumBlockRenderType.MODEL;
    }
	
	@SuppressWarnings("deprecation")
	@SideOnly(Side.CLIENT)
	@Override
    public boolean func_176225_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos, EnumFacing side) {
		// Faces are drawn even against solid neighbours, since the block never claims to fill its
		// cell.
		return true;
	}
	
	@SuppressWarnings("deprecation")
	@Override
    public boolean func_149703_v() {
		return true;
	}
	
	@SuppressWarnings("deprecation")
	@Override
    public boolean func_149637_q(IBlockState blockState) {
		return false;
	}
	
	@SuppressWarnings("deprecation")
	@Override
    public boolean func_149730_j(IBlockState state) {
        return false;
    }
	
	@SuppressWarnings("deprecation")
	@Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
	
	@SuppressWarnings("deprecation")
	@Override
    public boolean func_149662_c(IBlockState blockState) {
        return false;
    }
	
}

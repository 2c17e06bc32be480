/*
 * Defines a block with no tile entity, whose constructor name builds its registry name and a
 * "row.block" key and passes RoW.TAB_ROW to it, and which is drawn from a model in the cutout
 * layer.
 */
package net.valnelix.row.industry.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;

public class BlockCanisterPallet extends Block {
	
	private String name;
	
	public BlockCanisterPallet(String name) {
		super(Material.field_151575_d);
		this.name = name;
		// For "Canister" this gives "blockCanister"; RoWIndustry reads the raw name back through
		// getName.
		this.setRegistryName("block" + name);
		this.func_149663_c("row.block" + this.name);
        this.func_149647_a(RoW.TAB_ROW);
	}
	
	public String getName() {
		return name;
	}

	/**
	 * No state ever gets a tile entity, which matches createTileEntity returning null.
	 */
	public boolean hasTileEntity(IBlockState state) {
		return false;
	}
	
	public TileEntity createTileEntity(World world, IBlockState state) {
		return null;
	}
	
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}
	
	@SideOnly(Side.CLIENT)
	public boolean func_176225_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos, EnumFacing side) {
		return true;
	}
	
	public boolean func_149637_q(IBlockState blockState) {
		return false;
	}
	
	public boolean func_149730_j(IBlockState state) {
		return false;
	}
	
	public boolean func_149686_d(IBlockState state) {
        return false;
    }
	
	/**
	 * Used to determine ambient occlusion and culling when rebuilding chunks for render
	 */
	public boolean func_149662_c(IBlockState blockState) {
        return false;
    }
	
	public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }
	
}

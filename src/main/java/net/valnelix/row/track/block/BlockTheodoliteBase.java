/*
 * Makes a block whose model takes shape, scalarA and mirrored from its TileTheodolite through
 * unlisted extended-state properties. Each placed block gets its own TileTheodolite. Each time the
 * extended state is built, getExtendedState copies the tile's values in, falling back to STRAIGHT,
 * 8 and false when there is no tile or no shape. The block renders in the translucent layer, never
 * counts as a full or opaque cube, and has no baked chunk model.
 */
package net.valnelix.row.track.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.model.obj.OBJModel;
import net.minecraftforge.common.property.ExtendedBlockState;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.common.property.IUnlistedProperty;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.track.block.property.PropertyTrackMirrored;
import net.valnelix.row.track.block.property.PropertyTrackScalarA;
import net.valnelix.row.track.block.property.PropertyTrackShape;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.tileentity.TileTheodolite;

public class BlockTheodoliteBase extends Block {

	/**
	 * Used for the registry name, the "row." translation key and getName.
	 */
	private String name;
	
	/**
	 * These are static, so every theodolite base block puts the same three property objects in its
	 * state container.
	 */
	public static final PropertyTrackShape shape = new PropertyTrackShape();
	public static final PropertyTrackScalarA scalarA = new PropertyTrackScalarA();
	public static final PropertyTrackMirrored mirrored = new PropertyTrackMirrored();
	
	public BlockTheodoliteBase(String name) {
		super(Material.field_151575_d);
		this.name = name;
		this.setRegistryName(name);
		this.func_149663_c("row." + this.name);
		this.func_149647_a(CreativeTabs.field_78029_e);
	}
	
	@Override
    protected BlockStateContainer func_180661_e() {
		// With no listed properties there is a single base state. All variation travels in the
		// unlisted values, which are rebuilt from the tile, not stored in metadata.
		IProperty[] listedProperties = new IProperty[0];
		// The OBJ property sits beside the three track values so an OBJ model can also receive
		// per-position model data.
		IUnlistedProperty[] unlistedProperties = new IUnlistedProperty[] {OBJModel.OBJProperty.INSTANCE, shape, scalarA, mirrored};
		return new ExtendedBlockState(this, listedProperties, unlistedProperties);
	}
	
	@Override
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
		// States not built by the ExtendedBlockState container are returned unchanged.
		if (!(state instanceof IExtendedBlockState)) return state;
		
		IExtendedBlockState extendedState = (IExtendedBlockState) state;
		
		EnumTrackShape shape = EnumTrackShape.STRAIGHT;
		int scalarA = 8;
		boolean mirrored = false;
		
		// The cast assumes the tile here is the TileTheodolite that createTileEntity makes for
		// this block.
		TileTheodolite theodolite = (TileTheodolite) world.func_175625_s(pos);
		if (theodolite != null) {
			// A null shape keeps STRAIGHT. scalarA and mirrored are primitives and are copied as
			// they are.
			if (theodolite.shape != null)
				shape = theodolite.shape;
			
			scalarA = theodolite.scalarA;
			mirrored = theodolite.mirrored;
		}
		
		return extendedState.withProperty(BlockTheodoliteBase.shape, shape).withProperty(BlockTheodoliteBase.scalarA, scalarA).withProperty(BlockTheodoliteBase.mirrored, mirrored);
	}
	
	public String getName() {
		return this.name;
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state) {
	    return true;
	}
	
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileTheodolite();
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.TRANSLUCENT;
	}
	
	@SuppressWarnings("deprecation")
	@Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // No baked model is drawn by the chunk renderer for this block.
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }
	
	@SuppressWarnings("deprecation")
	@SideOnly(Side.CLIENT)
	@Override
    public boolean func_176225_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos, EnumFacing side) {
		// Every face is drawn whatever the neighbour, as the translucent, non-opaque shape needs.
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

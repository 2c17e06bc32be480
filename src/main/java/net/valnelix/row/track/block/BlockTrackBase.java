/*
 * Gives track blocks a shared shape: a low slab 0.3125 high with no solid faces, rendered from a
 * model in the cutout layer. getExtendedState reads the TileTrackSWNE at the position and fills in
 * defaults for null enum values. It also derives a seed from the position and wraps the tile in a
 * TrackModelPart, so each piece's model can differ. createTileEntity here returns null; when no
 * tile is found, getExtendedState hands back the plain state.
 */
package net.valnelix.row.track.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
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
import net.valnelix.row.track.block.property.PropertyTrackModelPart;
import net.valnelix.row.track.block.property.PropertyTrackRailway;
import net.valnelix.row.track.block.property.PropertyTrackScalarA;
import net.valnelix.row.track.block.property.PropertyTrackScalarB;
import net.valnelix.row.track.block.property.PropertyTrackSeed;
import net.valnelix.row.track.block.property.PropertyTrackShape;
import net.valnelix.row.track.block.property.PropertyTrackState;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.enumeration.EnumTrackState;
import net.valnelix.row.track.tileentity.TileTrackSWNE;
import net.valnelix.row.track.util.TrackModelPart;
import net.valnelix.row.track.util.UtilTrackGeometry;

/**
 * The base track block to extend if you want a new track block.
 */
public abstract class BlockTrackBase extends Block {
	
	/**
	 * Used for the registry name, the "row." translation key and getName.
	 */
	private String name;
	
	// Bounding box for the block selection
    public static final AxisAlignedBB selBox = new AxisAlignedBB(0.0, 0, 0.0, 1.0, 0.3125, 1.0);	
    
    // Bounding box for block collision
    public static final AxisAlignedBB hitBox = new AxisAlignedBB(0.0, 0, 0.0, 1.0, 0.3125, 1.0);
	
	// BlockState Properties
	public static final PropertyTrackShape shape = new PropertyTrackShape();
	/**
	 * All eight properties are static, so every track subclass shares the same property objects in
	 * its state container.
	 */
	public static final PropertyTrackScalarA scalarA = new PropertyTrackScalarA();
	public static final PropertyTrackScalarB scalarB = new PropertyTrackScalarB();
	public static final PropertyTrackMirrored mirrored = new PropertyTrackMirrored();
	public static final PropertyTrackRailway railway = new PropertyTrackRailway();
	public static final PropertyTrackState trackState = new PropertyTrackState();
	public static final PropertyTrackSeed seed = new PropertyTrackSeed();
	public static final PropertyTrackModelPart part = new PropertyTrackModelPart();
	
	
	// Constructor for the track block
	public BlockTrackBase(String name) {
		super(Material.field_151573_f);
		this.name = name;
		this.setRegistryName(name);
		this.func_149663_c("row." + this.name);
		// Mining hardness 2.5 and blast resistance 5.
		this.func_149711_c(2.5f);
	    this.func_149752_b(5f);
	}
	
	// Defines the states used for the texture
	@Override
    protected BlockStateContainer func_180661_e() {
		// With no listed properties each track block has one base state; per-piece data travels
		// only in the unlisted values.
		IProperty[] listedProperties = new IProperty[0];
		IUnlistedProperty[] unlistedProperties = new IUnlistedProperty[] {OBJModel.OBJProperty.INSTANCE, shape, scalarA, scalarB, mirrored, railway, trackState, seed, part};
		return new ExtendedBlockState(this, listedProperties, unlistedProperties);
	}
	
	// Loads the current properties into the tracks
	@Override
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
		// Each of these early exits returns the state with no unlisted values filled, and the
		// model must cope with that.
		if (!(state instanceof IExtendedBlockState)) return state;
		if (world == null) return state;
		if (pos == null) return state;
		
		IExtendedBlockState extendedState = (IExtendedBlockState) state;
		
		EnumTrackShape shape = EnumTrackShape.STRAIGHT;
		int scalarA = 8;
		int scalarB = 0;
		boolean mirrored = false;
		EnumRailway railway = EnumRailway.RW750REGULAR;
		EnumTrackState trackState = EnumTrackState.MARKUP;
		
		// The seed depends only on the position, so a given cell always gets the same seed.
		int seed = UtilTrackGeometry.getSeed(pos);
		
		// The cast assumes any tile at this position is a TileTrackSWNE.
		TileTrackSWNE track = (TileTrackSWNE) world.func_175625_s(pos);
		if (track != null) {
			// Only the enum values fall back to defaults when null; scalarA, scalarB and mirrored
			// are copied straight from the tile.
			if (track.shape != null)
				shape = track.shape;
			
			scalarA = track.scalarA;
			scalarB = track.scalarB;
			mirrored = track.mirrored;
			
			if (track.railway != null)
				railway = track.railway;
			
			if (track.trackState != null)
				trackState = track.trackState;
			
			// A new TrackModelPart is built from the tile and position each time the state is
			// built.
			TrackModelPart modelPart = new TrackModelPart(track, pos);
			
			return extendedState.withProperty(BlockTrackBase.shape, shape).withProperty(BlockTrackBase.scalarA, scalarA).withProperty(BlockTrackBase.scalarB, scalarB)
					.withProperty(BlockTrackBase.mirrored, mirrored).withProperty(BlockTrackBase.railway, railway).withProperty(BlockTrackBase.trackState, trackState)
					.withProperty(BlockTrackBase.seed, seed).withProperty(BlockTrackBase.part, modelPart);
		} else {
			// Without a tile no defaults are applied and no unlisted values are set.
			return state;
		}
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
		// No tile is created here, so getExtendedState finds one only if other code places it.
		return null;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
    {
		// Every face reports as not solid.
		return false;
	}
	
	@SuppressWarnings("deprecation")
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // Collision uses the block-relative hitBox, so entities stand on a surface 0.3125 high.
        return hitBox;
    }
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return hitBox;
	}
	
	@SideOnly(Side.CLIENT)
	@SuppressWarnings("deprecation")
    public AxisAlignedBB func_180640_a(IBlockState state, World worldIn, BlockPos pos) {
        // The selection box is shifted by pos into world coordinates, while the collision and
        // bounding boxes stay block-relative.
        return selBox.func_186670_a(pos);
    }
	
	@SuppressWarnings("deprecation")
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
		return BlockFaceShape.UNDEFINED;
	}
    
	@SuppressWarnings("deprecation")
	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}
	
	@SuppressWarnings("deprecation")
	@SideOnly(Side.CLIENT)
	@Override
    public boolean func_176225_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos, EnumFacing side) {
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
	
	@SuppressWarnings("deprecation")
	@Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // Tracks draw from a baked model, with the extended state above feeding it per-piece
        // values.
        return EnumBlockRenderType.MODEL;
    }
	
}

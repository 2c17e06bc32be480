/*
 * Supplies the secondary blocks of a multi-block track piece: each one asks the track manager for
 * the origin of the piece it belongs to and works through that origin. On the client,
 * getExtendedState reads the TileTrackSWNE at the origin and places a TrackModelPart, built from
 * that tile and this block's position, into the unlisted part property for the OBJ model. On the
 * server, breaking one of these blocks sets the origin to air. Collision and selection use
 * BlockTrackBase's boxes, and the block reports itself as a non-solid, non-opaque cutout model
 * with its own TileTrackGag.
 */
package net.valnelix.row.track.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.model.obj.OBJModel;
import net.minecraftforge.common.property.ExtendedBlockState;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.common.property.IUnlistedProperty;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.common.math.RotationHelper;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.block.property.PropertyTrackModelPart;
import net.valnelix.row.track.tileentity.TileTrackGag;
import net.valnelix.row.track.tileentity.TileTrackSWNE;
import net.valnelix.row.track.util.TrackModelPart;

public class BlockTrackGag extends Block
{
	/**
	 * Carries the TrackModelPart that getExtendedState attaches. It must also appear in the state
	 * container's unlisted array, or withProperty would reject it.
	 */
	public static final PropertyTrackModelPart part = new PropertyTrackModelPart();
	
	/**
	 * The given name is used as the registry name and, with a "row." prefix, as the translation
	 * key: for example "gag" becomes "row.gag".
	 */
	public BlockTrackGag(String name) 
	{
		super(Material.field_151573_f);

		this.setRegistryName(name);
		this.func_149663_c("row." + name);
		this.func_149711_c(2.5F);
		this.func_149752_b(5F);
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{		
		// There are no listed properties, so the block has a single plain state. All model data
		// travels in unlisted properties, which exist only on the extended state.
		IProperty[] listedProperties = new IProperty[] 
		{
		};
		
		IUnlistedProperty[] unlistedProperties = new IUnlistedProperty[] 
		{
			OBJModel.OBJProperty.INSTANCE,
			part
		};
		
		return new ExtendedBlockState(this, listedProperties, unlistedProperties);
	}
	
	@Override
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Works on the Minecraft client's world rather than on the world argument. The state is
		// returned unchanged when there is no client world, no known origin, an air origin or no
		// tile at the origin.
		WorldClient worldClient = Minecraft.func_71410_x().field_71441_e;
		
		if (worldClient == null || pos == null)
			return state;
		
		IExtendedBlockState newState = (IExtendedBlockState) state;
		
		// Get tile entity
		Minecraft minecraft = Minecraft.func_71410_x();
		// A null result means this position is not registered to any track piece.
		BlockPos masterPos = RoWTracks.getTrackManager(minecraft.field_71441_e).getPieceOrigin(pos);
		
		if (masterPos == null || worldClient.func_175623_d(masterPos))
			return state;
		
		// The cast assumes the origin holds a TileTrackSWNE.
		TileTrackSWNE track = (TileTrackSWNE) worldClient.func_175625_s(masterPos);
		
		if (track == null)
			return state;
		
		// Apply changes
		TrackModelPart part = new TrackModelPart(track, pos);
		
		// Gives this block's offset from the origin. For example, pos (12, 64, 7) with origin (10,
		// 64, 5) gives x = 2 and z = 2.
		float x = pos.func_177958_n() - masterPos.func_177958_n();
		float z = pos.func_177952_p() - masterPos.func_177952_p();
		
		RotationHelper.rotateByDir(x, z, track.direction);
		
		return newState.withProperty(BlockTrackGag.part, part);
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
			EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Notifies a block update at this position with flag 8, using the current state as both
		// old and new, then reports this in a chat message.
		worldIn.func_184138_a(pos, state, worldIn.func_180495_p(pos), 8);
		playerIn.func_146105_b(new TextComponentString("updating 8"), false);
		
		return super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
	}
	
	@Override
	public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn)
	{
		super.func_180649_a(worldIn, pos, playerIn);
	}
	
	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		super.func_176213_c(worldIn, pos, state);
	}
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		super.func_180633_a(worldIn, pos, state, placer, stack);
		// After the default placement handling, sends a block update with flag 3 and identical old
		// and new states.
		worldIn.func_184138_a(pos, state, state, 3);
	}
	
	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		super.func_180663_b(world, pos, state);
		
		// The origin is removed only on the server side.
		if (world.field_72995_K) return;
		
		BlockPos trackPos = RoWTracks.getTrackManager(world).getPieceOrigin(pos);
		
		// The air check skips an origin that has already been cleared, for example when the origin
		// was broken first.
		if (trackPos != null && !world.func_175623_d(trackPos))
		{
			world.func_175698_g(trackPos);
			// Once the origin is set to air, getBlockState returns the air state, which is then
			// passed as both old and new.
			world.func_184138_a(trackPos, world.func_180495_p(trackPos), world.func_180495_p(trackPos), 3);
		}
	}
	
	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		// Runs the harvest hook, then sets this position to air directly, with flag 11 on the
		// client and 3 on the server. The result is whether that state change succeeded.
		this.func_176208_a(world, pos, state, player);
		return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return false;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The bounding and collision boxes both use BlockTrackBase.hitBox, which is relative to
		// the block.
		return BlockTrackBase.hitBox;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB func_180640_a(IBlockState state, World worldIn, BlockPos pos)
	{
		// The selection box is offset by pos because selection boxes are in world coordinates.
		return BlockTrackBase.selBox.func_186670_a(pos);
	}
	
	@Override
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
	{
		return BlockTrackBase.hitBox;
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state) 
	{		
		return true;
	}
	
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) 
	{		
		// Each of these blocks gets its own TileTrackGag.
		return new TileTrackGag();
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	// Make it not solid
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k ()
	{
		// The cutout layer draws the model's transparent texels as holes.
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_176225_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos, EnumFacing side)
	{
		// Every face is drawn whatever its neighbour is, since this block never fully covers a
		// face.
		return true;
	}

	@Override
	public boolean func_149686_d(IBlockState blockState)
	{
		// This and the next three overrides return false, so the engine does not treat the block
		// as a full opaque cube when culling faces or judging solidity.
		return false;
	}
	
	@Override
	public boolean func_149637_q(IBlockState blockState)
	{
		return false;
	}
	
	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149662_c(IBlockState blockState)
	{
		return false;
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		// Renders through the baked model, which reads the unlisted properties set in
		// getExtendedState.
		return EnumBlockRenderType.MODEL;
	}
}

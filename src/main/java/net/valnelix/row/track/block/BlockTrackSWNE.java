/*
 * Provides the origin block of a track piece, built on BlockTrackBase, whose TileTrackSWNE stores
 * a direction. getExtendedState lets the base class fill its unlisted properties, then adds the
 * direction from the tile, defaulting to SOUTH. On the server, breaking the block asks the track
 * manager to remove the piece at this position. With the main hand on the server, right-clicking
 * with a prybar advances the tile's railway type, and right-clicking with an empty hand prints the
 * tile's direction and extended-state values to the player.
 */
package net.valnelix.row.track.block;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.model.obj.OBJModel;
import net.minecraftforge.common.property.ExtendedBlockState;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.common.property.IUnlistedProperty;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.stock.item.ItemPrybar;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.block.property.PropertyTrackDirectionSWNE;
import net.valnelix.row.track.enumeration.EnumDiagonal;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.tileentity.TileTrackSWNE;
import net.valnelix.row.track.util.UtilTrackGeometry;

public class BlockTrackSWNE extends BlockTrackBase
{
	/**
	 * Set on the extended state from the tile's direction in getExtendedState.
	 */
	public static final PropertyTrackDirectionSWNE direction = new PropertyTrackDirectionSWNE();

	public BlockTrackSWNE(String name) 
	{		
		super(name);
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{		
		IProperty[] listedProperties = new IProperty[] 
		{
		};
		
		// Holds the unlisted properties inherited from BlockTrackBase plus direction. Every
		// property that the base class or this class sets through withProperty has to be declared
		// here.
		IUnlistedProperty[] unlistedProperties = new IUnlistedProperty[] 
		{
			OBJModel.OBJProperty.INSTANCE,

			shape,
			mirrored,
			scalarA,
			scalarB,
			railway,
			trackState,
			seed,
			part,
			direction
		};
		
		return new ExtendedBlockState(this, listedProperties, unlistedProperties);
	}
	
	@Override
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// withProperty exists only on the extended state, so any other state is passed back
		// untouched.
		if (!(state instanceof IExtendedBlockState))
			return state;
		
		// Get tile entity
		EnumDirectionSWNE dir = EnumDirectionSWNE.SOUTH;
		TileTrackSWNE track = (TileTrackSWNE) world.func_175625_s(pos);
		// Falls back to SOUTH when there is no tile or the tile has no direction.
		if (track != null && track.direction != null)
		{
			dir = track.direction;
		}
		
		// Apply changes
		return ((IExtendedBlockState) super.getExtendedState(state, world, pos)).withProperty(direction, dir);
	}
	
	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		super.func_180663_b(world, pos, state);
		// Only the server unregisters the piece from the track manager.
		if (!world.field_72995_K)
			RoWTracks.getTrackManager(world).removePiece(world, pos);
	}
	
	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		this.func_176208_a(world, pos, state, player);
		// Same as BlockTrackGag: the harvest hook runs, then the block is set to air with flag 11
		// on the client and 3 on the server.
		return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
	}
	
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		// Off-hand clicks return at once, so only the main hand reaches the prybar and diagnostic
		// branches.
		if (hand == EnumHand.OFF_HAND) return false;
		
		ItemStack heldItem = player.func_184586_b(hand);
		
		// Prybar: cycle rail type
		if (!world.field_72995_K && heldItem.func_77973_b() instanceof ItemPrybar)
		{
			TileTrackSWNE tile = (TileTrackSWNE) world.func_175625_s(pos);
			
			if (tile != null)
			{
				// Advances to the EnumRailway at the next index.
				tile.railway = EnumRailway.byIndex(tile.railway.getIndex() + 1);
				// Marks the tile as changed so it is saved, and the block update below propagates
				// the new state.
				tile.func_70296_d();
				world.func_184138_a(pos, state, world.func_180495_p(pos), 3);
				return false;
			}
		}
		
		// The empty-hand branch prints whether it runs on the client or the server. Each value
		// lookup below rebuilds the extended state through getExtendedState.
		if (heldItem.func_190926_b())
		{
			player.func_146105_b(new TextComponentString("-----"), false);
			if (world.field_72995_K)
				player.func_146105_b(new TextComponentString("client"), false);
			else
				player.func_146105_b(new TextComponentString("server"), false);

			TileTrackSWNE tile = (TileTrackSWNE) world.func_175625_s(pos);
			
			if (tile != null)
			{
				EnumTrackShape trackShape = ((IExtendedBlockState)getExtendedState(state, world, pos)).getValue(BlockTrackBase.shape);
				int scalarA = ((IExtendedBlockState)getExtendedState(state, world, pos)).getValue(BlockTrackBase.scalarA);
				int scalarB = ((IExtendedBlockState)getExtendedState(state, world, pos)).getValue(BlockTrackBase.scalarB);
				
				player.func_146105_b(new TextComponentString("good tile"), false);
				player.func_146105_b(new TextComponentString("index: " + tile.direction.getIndex()), false);
				player.func_146105_b(new TextComponentString("direction: " + tile.direction.getName()), false);
				player.func_146105_b(new TextComponentString("seed: " + ((IExtendedBlockState)getExtendedState(state, world, pos)).getValue(BlockTrackBase.seed)), false);
				player.func_146105_b(new TextComponentString("shape: " + trackShape), false);
				player.func_146105_b(new TextComponentString("state: " + ((IExtendedBlockState)getExtendedState(state, world, pos)).getValue(BlockTrackBase.trackState)), false);
				player.func_146105_b(new TextComponentString("scalarA: " + scalarA), false);
				player.func_146105_b(new TextComponentString("scalarB: " + scalarB), false);
				
				// scalarB is used as an EnumDiagonal ordinal, and that diagonal's angle in radians
				// goes into the geometry. The radius is printed for both circular shapes, while
				// arc length and spacer are printed only for plain CIRCULAR.
				if (trackShape == EnumTrackShape.CIRCULAR || trackShape == EnumTrackShape.SWITCH_CIRCULAR)
					player.func_146105_b(new TextComponentString("radius: " + UtilTrackGeometry.getCircularRadius(scalarA, EnumDiagonal.byOrdinal(scalarB).getRadian())), false);
				if (trackShape == EnumTrackShape.CIRCULAR)
					player.func_146105_b(new TextComponentString("length: " + UtilTrackGeometry.getCircularArc(scalarA, EnumDiagonal.byOrdinal(scalarB).getRadian())), false);
				if (trackShape == EnumTrackShape.CIRCULAR)
					player.func_146105_b(new TextComponentString("spacer: " + UtilTrackGeometry.getCircularGap(scalarA + 0.5F , EnumDiagonal.byOrdinal(scalarB).getRadian())), false);
				
				player.func_146105_b(new TextComponentString("mirrored: " + ((IExtendedBlockState)getExtendedState(state, world, pos)).getValue(BlockTrackBase.mirrored)), false);
				player.func_146105_b(new TextComponentString("railway: " + ((IExtendedBlockState)getExtendedState(state, world, pos)).getValue(BlockTrackBase.railway)), false);
				player.func_146105_b(new TextComponentString("activated: " + tile.activated), false);
				// The flag is true when exactly one of activated and mirrored is true. For
				// example, activated = true with mirrored = false gives true.
				player.func_146105_b(new TextComponentString("flag: " + (tile.activated ^ tile.mirrored)), false);
			}
			else
			{
				player.func_146105_b(new TextComponentString("null tile"), false);
			}
		}
		
		// Every path that reaches this point returns false, including after printing the
		// diagnostics.
		return false;
	}
	
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) 
	{		
		return new TileTrackSWNE();
	}
}

// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import standin.Game;

/**
 * A block type. The defaults are those of a plain full solid cube without a tile entity.
 */
public class Block {
	/** Box of a full cube, in block coordinates. */
	public static final AxisAlignedBB FULL_BLOCK_AABB = new AxisAlignedBB(0, 0, 0, 1, 1, 1);

	private final Material material;
	private final IBlockState defaultState;
	private ResourceLocation registryName;

	public Block(Material material) {
		this.material = material;
		this.defaultState = func_180661_e().getBaseState();
	}

	public Material getMaterial() { return material; }
	public ResourceLocation getRegistryName() { return registryName; }

	/** Creative tab, translation key, hardness and resistance: nothing in the stand-in reads them. */
	public void func_149647_a(CreativeTabs tab) {}
	public void func_149663_c(String key) {}
	public void func_149711_c(float hardness) {}
	public void func_149752_b(float resistance) {}

	/** Forge: the registry name; without a domain it takes the loading mod's id. */
	public void setRegistryName(String name) {
		this.registryName = Game.registryName(name);
	}

	public IBlockState func_176223_P() { return defaultState; }

	/** May the block at pos be replaced by another (placement checks). */
	public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return false; }

	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		return func_149686_d(state);
	}

	/** Placed by a player (or by the mod, with null placer and stack). */
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {}

	/** A player is about to remove the block. */
	public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {}

	/** The block was just set in a server world. */
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {}

	/** Right-click on the block; true when handled. */
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) { return false; }

	/** Left-click on the block. */
	public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {}

	/** The block is being replaced in a server world; removes its tile entity. */
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		if (hasTileEntity(state)) world.func_175713_t(pos);
	}

	public boolean func_149637_q(IBlockState state) { return true; }
	public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }
	public boolean func_149662_c(IBlockState state) { return true; }
	public boolean func_149686_d(IBlockState state) { return true; }
	public boolean func_149703_v() { return false; }
	public boolean func_149730_j(IBlockState state) { return true; }
	public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return true; }

	/** Selection box in world coordinates. */
	public AxisAlignedBB func_180640_a(IBlockState state, World world, BlockPos pos) {
		return func_185496_a(state, world, pos).func_186670_a(pos);
	}

	/** Collision box in block coordinates, or null for none. */
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		return func_185496_a(state, world, pos);
	}

	/** Bounding box in block coordinates. */
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return FULL_BLOCK_AABB; }

	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }

	public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }
	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.SOLID; }

	/** Forge: the state with its unlisted values filled in for this position. */
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) { return state; }

	public boolean hasTileEntity(IBlockState state) { return false; }
	public TileEntity createTileEntity(World world, IBlockState state) { return null; }

	/** Forge: a player breaks the block; true when it was removed. */
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
		func_176208_a(world, pos, state, player);
		return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
	}

	@Override
	public String toString() {
		return "Block{" + registryName + "}";
	}
}

// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
	public Block(Material p0) {}
	public void func_149647_a(CreativeTabs p0) {}
	public void func_149663_c(String p0) {}
	public void func_149711_c(float p0) {}
	public void func_149752_b(float p0) {}
	public IBlockState func_176223_P() { return null; }
	public boolean func_176200_f(IBlockAccess p0, BlockPos p1) { return false; }
	public boolean isSideSolid(IBlockState p0, IBlockAccess p1, BlockPos p2, EnumFacing p3) { return false; }
	public void func_180633_a(World p0, BlockPos p1, IBlockState p2, EntityLivingBase p3, ItemStack p4) {}
	public void func_176208_a(World p0, BlockPos p1, IBlockState p2, EntityPlayer p3) {}
	public void func_176213_c(World p0, BlockPos p1, IBlockState p2) {}
	public boolean func_180639_a(World p0, BlockPos p1, IBlockState p2, EntityPlayer p3, EnumHand p4, EnumFacing p5, float p6, float p7, float p8) { return false; }
	public void func_180649_a(World p0, BlockPos p1, EntityPlayer p2) {}
	public void func_180663_b(World p0, BlockPos p1, IBlockState p2) {}
	public void setRegistryName(String p0) {}
	protected boolean func_149637_q(IBlockState p0) { return false; }
	protected EnumBlockRenderType func_149645_b(IBlockState p0) { return null; }
	protected boolean func_149662_c(IBlockState p0) { return false; }
	protected boolean func_149686_d(IBlockState p0) { return false; }
	protected boolean func_149703_v() { return false; }
	protected boolean func_149730_j(IBlockState p0) { return false; }
	protected boolean func_176225_a(IBlockState p0, IBlockAccess p1, BlockPos p2, EnumFacing p3) { return false; }
	protected AxisAlignedBB func_180640_a(IBlockState p0, World p1, BlockPos p2) { return null; }
	protected AxisAlignedBB func_180646_a(IBlockState p0, IBlockAccess p1, BlockPos p2) { return null; }
	protected AxisAlignedBB func_185496_a(IBlockState p0, IBlockAccess p1, BlockPos p2) { return null; }
	protected BlockStateContainer func_180661_e() { return null; }
	protected BlockRenderLayer func_180664_k() { return null; }
	protected BlockFaceShape func_193383_a(IBlockAccess p0, IBlockState p1, BlockPos p2, EnumFacing p3) { return null; }
	protected IBlockState getExtendedState(IBlockState p0, IBlockAccess p1, BlockPos p2) { return null; }
	protected boolean hasTileEntity(IBlockState p0) { return false; }
	protected TileEntity createTileEntity(World p0, IBlockState p1) { return null; }
	protected boolean removedByPlayer(IBlockState p0, World p1, BlockPos p2, EntityPlayer p3, boolean p4) { return false; }
	public Block() {}
}

// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.item;

import java.util.List;
import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Item {
	public Item() {}
	public void func_77625_d(int p0) {}
	public void func_77637_a(CreativeTabs p0) {}
	public void func_77655_b(String p0) {}
	public void func_77656_e(int p0) {}
	public Item setRegistryName(String p0) { return null; }
	public ResourceLocation getRegistryName() { return null; }
	public void func_150895_a(CreativeTabs p0, NonNullList<ItemStack> p1) {}
	public int field_77777_bU;
	public static Random field_77697_d;
	protected void func_77624_a(ItemStack p0, World p1, List<String> p2, ITooltipFlag p3) {}
	protected String func_77658_a() { return null; }
	protected String func_77667_c(ItemStack p0) { return null; }
	protected ActionResult<ItemStack> func_77659_a(World p0, EntityPlayer p1, EnumHand p2) { return null; }
	protected EnumActionResult func_180614_a(EntityPlayer p0, World p1, BlockPos p2, EnumHand p3, EnumFacing p4, float p5, float p6, float p7) { return null; }
	protected float func_150893_a(ItemStack p0, IBlockState p1) { return 0f; }
	protected boolean onLeftClickEntity(ItemStack p0, EntityPlayer p1, Entity p2) { return false; }
	protected boolean canDestroyBlockInCreative(World p0, BlockPos p1, ItemStack p2, EntityPlayer p3) { return false; }
}

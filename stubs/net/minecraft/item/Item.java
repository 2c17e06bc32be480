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
import standin.Game;

/**
 * An item type. By default it does nothing when used.
 */
public class Item {
	public static Random field_77697_d = new Random();

	/** Largest stack. */
	public int field_77777_bU = 64;
	private CreativeTabs tab;
	private String translationKey;
	private ResourceLocation registryName;

	public Item() {}

	public void func_77625_d(int maxStack) { this.field_77777_bU = maxStack; }
	public void func_77637_a(CreativeTabs tab) { this.tab = tab; }
	public void func_77655_b(String key) { this.translationKey = key; }
	/** Largest damage; nothing in the stand-in wears items. */
	public void func_77656_e(int maxDamage) {}

	/** Forge: the registry name; without a domain it takes the loading mod's id. */
	public Item setRegistryName(String name) {
		this.registryName = Game.registryName(name);
		return this;
	}

	public ResourceLocation getRegistryName() { return registryName; }

	/** Adds this item's stacks to the list when the item sits in that tab. */
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (tab == this.tab) items.add(new ItemStack(this));
	}

	/** Tooltip lines. */
	public void func_77624_a(ItemStack stack, World world, List<String> lines, ITooltipFlag flag) {}

	/** Translation key. */
	public String func_77658_a() { return "item." + translationKey; }

	/** Translation key of a stack. */
	public String func_77667_c(ItemStack stack) { return func_77658_a(); }

	/** Right-click with the item in hand (the air path). */
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
	}

	/** Right-click on a block face with the item. */
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return EnumActionResult.PASS;
	}

	/** Breaking speed on a state. */
	public float func_150893_a(ItemStack stack, IBlockState state) { return 1.0f; }

	/** Forge: a player hits an entity with the item; true stops the hit. */
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) { return false; }

	/** Forge: may a creative player break blocks with the item. */
	public boolean canDestroyBlockInCreative(World world, BlockPos pos, ItemStack stack, EntityPlayer player) { return true; }

	@Override
	public String toString() {
		return String.valueOf(registryName);
	}
}

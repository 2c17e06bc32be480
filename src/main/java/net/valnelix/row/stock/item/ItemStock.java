/*
 * Defines one spawn item per kind of RollingStock. The constructor stores a name, tooltip lines
 * and a stock class, and builds the registry name "itemStock"+name; func_77658_a and func_77667_c
 * both give "entity."+name. When func_180614_a is called on an UP face, the world with
 * field_72995_K false builds the stock by reflection from a World-only constructor. It places the
 * stock over the block, turns it to the player's yaw, and adds it to the world.
 */
package net.valnelix.row.stock.item;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.stock.core.RollingStock;

public class ItemStock extends Item {
	
	private final String name;
	private final List<String> tips;
	/**
	 * Each class passed in needs a public constructor that takes just a World, since func_180614_a
	 * looks it up with getConstructor(World.class).
	 */
	private final Class<? extends RollingStock> classStock;

	public ItemStock(String name, List<String> tips, Class<? extends RollingStock> classStock) {
		super();
		this.name = name;
		this.tips = tips;
		this.classStock = classStock;
		this.func_77625_d(1);
		this.func_77656_e(0);
		// For example, the name "Abc" gives the registry name "itemStockAbc" and the key
		// "entity.Abc".
		this.setRegistryName("itemStock" + this.name);
		this.func_77637_a(RoW.TAB_ROW);
	}
	
	@Override
	public String func_77658_a() {
		return "entity." + this.name;
	}
	
	@Override
	public String func_77667_c(ItemStack itemStack) {
		// Ignores the stack, so every stack of this item shares one key.
		return "entity." + this.name;
	}
	
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
			EnumFacing facing, float hitX, float hitY, float hitZ) {
		// Only the world with field_72995_K false spawns stock; any other case returns PASS below.
		if (!world.field_72995_K) {
			if (facing == EnumFacing.UP) {
				try {
					RollingStock e = this.classStock.getConstructor(World.class).newInstance(world);
					// The stock goes to the block centre in x and z and to y plus 1.25 (0.75 +
					// 0.5); pos (10, 64, -3) gives (10.5, 65.25, -2.5). It takes the player's
					// field_70177_z as the first angle and 0 as the second.
					e.func_70080_a(pos.func_177958_n() + 0.5f, pos.func_177956_o() + 0.75f + 0.5f, pos.func_177952_p() + 0.5f, player.field_70177_z, 0.0f);
					// The frame is given the same yaw so it matches the angle set on the entity
					// just above.
					e.getFrame().forceRotations(player.field_70177_z, 0f);
					world.func_72838_d(e);
					return EnumActionResult.SUCCESS;
				} catch (InstantiationException | IllegalAccessException | InvocationTargetException
						| NoSuchMethodException e) {
					// A failed reflective build is printed and falls through to PASS, so no stock
					// appears.
					e.printStackTrace();
				}
			}
		}
		return EnumActionResult.PASS;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> list,
			ITooltipFlag flagIn) {
		if (!this.tips.isEmpty()) {
			for (String s : this.tips) {
				// Empty strings in tips are skipped so they add no blank lines; every other line
				// gets the gray prefix.
				if (!s.equals("")) {
					list.add(TextFormatting.GRAY.toString() + s);
				}
			}
		}
	}

	public String getName() {
		return this.name;
	}

}

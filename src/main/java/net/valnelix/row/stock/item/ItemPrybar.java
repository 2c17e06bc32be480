/*
 * Defines the prybar, which toggles coupling on a RollingStock by left-click. A first hit sets
 * couplingModeOn; a second hit clears it, calls release, then sendUpdateToClient so the client
 * copy catches up. Every left-click on any entity plays a sound, but only the world with
 * field_72995_K false changes state and sends chat. The class also returns a block speed from
 * func_150893_a, refuses canDestroyBlockInCreative, and adds two tooltip lines on the client.
 */
package net.valnelix.row.stock.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.stock.core.RollingStock;

public class ItemPrybar extends Item {

	public ItemPrybar() {
		super();
		this.field_77777_bU = 1;
		this.setRegistryName("prybar");
		this.func_77655_b("row.prybar");
		this.func_77637_a(RoW.TAB_ROW);
	}

	@Override
	public float func_150893_a(ItemStack stack, IBlockState state) {
		Block block = state.func_177230_c();
		// Blocks.field_150321_G alone gets 15.0F; every other block falls through to the material
		// test below.
		if (block == Blocks.field_150321_G) {
			return 15.0F;
		} else {
			Material material = state.func_185904_a();
			// Five materials give 1.5F and all others give 1.0F; for example, a block of
			// Material.field_151585_k returns 1.5F.
			return material != Material.field_151585_k && material != Material.field_151582_l && material != Material.field_151589_v && material != Material.field_151584_j && material != Material.field_151572_C ? 1.0F : 1.5F;
		}
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack itemStack, @Nullable World world, List<String> list,
			ITooltipFlag flag) {
		list.add(TextFormatting.GRAY + "Left-click to activate coupling for stock");
		list.add(TextFormatting.GRAY + "Click twice to release stock");
	}
	
	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
		// Pitch is 1/(r*0.4+1.2)+0.5 for the nextFloat value r: r=0 gives about 1.33, and r near 1
		// gives about 1.125.
		player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
				SoundEvents.field_187677_b, SoundCategory.NEUTRAL, 1.0F,
				1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + 0.5F);
		// Only the world with field_72995_K false toggles couplingModeOn, so that side owns the
		// flag. The client copy learns of a release only through sendUpdateToClient.
		if (!player.field_70170_p.field_72995_K) {
			if (entity instanceof RollingStock) {
				RollingStock stock = (RollingStock)entity;
				if (!stock.couplingModeOn) {
					stock.couplingModeOn = true;
					player.func_146105_b(new TextComponentString("Coupling mode activated!"), false);
				} else {
					stock.couplingModeOn = false;
					// release runs before sendUpdateToClient, so the update that is sent already
					// carries the released state.
					stock.release();
					stock.sendUpdateToClient();
					player.func_146105_b(new TextComponentString("Released car!"), false);
				}
			}
		}
		// Returning false does not cancel the usual left-click handling on the entity, so the hit
		// goes on after the toggle.
		return false;
	}
	
	@Override
	public boolean canDestroyBlockInCreative(World world, BlockPos pos, ItemStack stack,
			EntityPlayer player) {
		// Returns false for every world, position, stack and player.
		return false;
	}

}

/*
 * Defines an item that makes every loaded RollingStock resend its state. When a player with
 * field_71075_bZ.field_75098_d set uses it, the world whose field_72995_K flag is false walks
 * field_72996_f, calls sendUpdateToClient on each stock, then sends one "Done syncing" chat
 * message. The other world object does no work but still returns SUCCESS, so both sides treat the
 * use as handled.
 */
package net.valnelix.row.stock.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.stock.core.RollingStock;

public class ItemButtonSync extends Item {

	public ItemButtonSync() {
		super();
		this.field_77777_bU = 1;
		this.setRegistryName("buttonSyncStock");
		this.func_77655_b("row.buttonSyncStock");
		this.func_77637_a(RoW.TAB_ROW);
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack itemStack, @Nullable World world, List<String> list,
			ITooltipFlag flag) {
		list.add(TextFormatting.GRAY + "Synchronises rolling stock between server and client");
		list.add(TextFormatting.GRAY + "If the game is still lagging, reload the world");
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		if (!player.field_71075_bZ.field_75098_d) {
			return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
		}
		// Only the world with field_72995_K false runs the loop, so each stock's
		// sendUpdateToClient is called once per use rather than on both sides.
		if (!world.field_72995_K) {
			for (int i=0;i<world.field_72996_f.size();i++) {
				Entity e = world.field_72996_f.get(i);
				if (e instanceof RollingStock) {
					((RollingStock)e).sendUpdateToClient();
				}
			}
			// Sent once after the loop, even when the world held no stock.
			player.func_146105_b(new TextComponentString("Done syncing"), false);
		}
		// Returned on both sides once the flag check has passed, whether or not this side ran the
		// loop.
		return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
	}

}

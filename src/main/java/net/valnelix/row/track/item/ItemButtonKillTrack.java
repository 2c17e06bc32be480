/*
 * Gives creative-mode players a tool that clears track blocks around them when used in the air. It
 * scans a cube centred on the player and handles every track block or gag block it finds,
 * reporting each position in chat. A block the track manager knows as a piece is removed through
 * the manager. Any other matching block is cleared straight from the world.
 */
package net.valnelix.row.track.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.common.Config;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.block.BlockTrackBase;
import net.valnelix.row.track.block.BlockTrackGag;

public class ItemButtonKillTrack extends Item {

	public ItemButtonKillTrack() {
		this.field_77777_bU = 1;
		this.setRegistryName("buttonKillTrack");
		this.func_77637_a(RoW.TAB_ROW);
		this.func_77655_b("row.buttonKillTrack");
	}
	
	
	// Item Properties
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> list,
			ITooltipFlag flagIn) {
		list.add(TextFormatting.GRAY + "Removes nearby tracks and leftovers");
	}
	
	
	// Action
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player,
			EnumHand hand) {
		// Creative mode only
		if (!player.field_71075_bZ.field_75098_d) {
			// Outside creative mode the held stack is handed back with PASS, so the item does
			// nothing.
			return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
		}
		int removed = 0;
		// The int cast truncates toward zero, so a coordinate of -3.7 becomes -3 rather than -4,
		// which shifts the cube by one block on negative axes.
		int playerX = (int) player.field_70165_t;
		int playerY = (int) player.field_70163_u;
		int playerZ = (int) player.field_70161_v;
		// Remove tracks and leftover gag blocks
		for (int x = playerX - Config.getTrackRemovalRange(); x < playerX + Config.getTrackRemovalRange(); x++) {
			for (int y = playerY - Config.getTrackRemovalRange(); y < playerY + Config.getTrackRemovalRange(); y++) {
				for (int z = playerZ - Config.getTrackRemovalRange(); z < playerZ + Config.getTrackRemovalRange(); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					Block current = world.func_180495_p(pos).func_177230_c();
					if (current instanceof BlockTrackBase || current instanceof BlockTrackGag) {
						// An ID of -1 sends the block to the plain world removal below instead of
						// the manager.
						if (RoWTracks.getTrackManager(world).getPieceID(pos) != -1) {
							RoWTracks.getTrackManager(world).removePiece(world, pos);
						} else {
							world.func_175698_g(pos);
						}
						player.func_146105_b(new TextComponentString("Trying to remove track at " + x + ", " + y + ", " + z), false);
						// This counts each matching block, not each piece, so a multi-block piece
						// can add several.
						removed++;
					}
				}
			}
		}
		// The separator line is only printed when at least one position was reported above.
		if (removed > 0) {
			player.func_146105_b(new TextComponentString("----------"), false);
		}
		// In creative mode the result is SUCCESS even when nothing was found.
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
	}

}

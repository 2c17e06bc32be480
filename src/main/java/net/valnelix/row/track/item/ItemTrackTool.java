/*
 * Defines a track-building tool item that stacks to one and has no durability. Its registry name
 * and translation key come from the dir suffix. The tooltip explains the inlet-then-outlet
 * placement steps. Extra hints appear only for the plain track tool and for the circular and wye
 * switch tools.
 */
package net.valnelix.row.track.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.track.RoWTracks;

public class ItemTrackTool extends Item {

	public ItemTrackTool(String dir) {
		this.func_77637_a(RoW.TAB_ROW);
		this.func_77625_d(1);
		this.func_77656_e(0);
		
		// An empty dir gives the bare base name. "switch" gives "itemTrackToolSwitch".
		if (dir.length() > 0) {
			this.setRegistryName("itemTrackTool" + dir.substring(0, 1).toUpperCase() + dir.substring(1));
			this.func_77655_b("row.itemTrackTool" + dir.substring(0, 1).toUpperCase() + dir.substring(1));
		} else {
			this.setRegistryName("itemTrackTool");
			this.func_77655_b("row.itemTrackTool");
		}
	}
	
	
	// Item Properties
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> list,
			ITooltipFlag flagIn) {
		list.add(TextFormatting.GRAY.toString() + "Right-click block to set inlet location");
		list.add(TextFormatting.GRAY.toString() + "Point at outlet location to preview the track");
		list.add(TextFormatting.GRAY.toString() + "Right-click again to place the track");
		
		// These are identity checks against the shared RoWTracks instances, so the extra lines
		// appear only on those exact objects.
		if (this == RoWTracks.toolTrack) {
			list.add(TextFormatting.GRAY.toString() + "Scroll mouse wheel to switch between modes");
			list.add(TextFormatting.GRAY.toString() + "Hold Ctrl to invert the curve");
		}
		
		if ((this == RoWTracks.toolTrackSwitchCircular) || (this == RoWTracks.toolTrackSwitchWye)) {
			list.add(TextFormatting.GRAY.toString() + "Hold Ctrl to invert the switch");
		}
	}

}

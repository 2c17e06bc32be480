/*
 * Creative tab with translation key ROW_GENERAL. Its icon is a stack of the track pointer item.
 * func_78018_a fills the tab's list by hand: track tools, the turntable, fixed track pieces, the
 * pointer, stock tools, the track removal button, every stock item, and then the canister. Each
 * item adds its own entries by being called with this tab and the list.
 */
package net.valnelix.row.common.client.gui;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.industry.RoWIndustry;
import net.valnelix.row.stock.RoWStock;
import net.valnelix.row.track.RoWTracks;

public class TabRoWGeneral extends CreativeTabs {
	public TabRoWGeneral() {
		super("ROW_GENERAL");
	}

	@Override
	public ItemStack func_78016_d()
	{
		return new ItemStack(RoWTracks.itemPointer);
	}

	@SideOnly(Side.CLIENT)
	public void func_78018_a(NonNullList<ItemStack> list) {
		RoWTracks.toolTrack.func_150895_a(this, list);
		RoWTracks.toolTrackSwitchCircular.func_150895_a(this, list);
		RoWTracks.toolTrackSwitchWye.func_150895_a(this, list);
		RoWTracks.toolTrackDiamond.func_150895_a(this, list);
		RoWTracks.itemTurntable.func_150895_a(this, list);
		RoWTracks.itemG1000S16.func_150895_a(this, list);
		RoWTracks.itemG1000C16.func_150895_a(this, list);
		RoWTracks.itemG1500S16.func_150895_a(this, list);
		RoWTracks.itemG1500C64.func_150895_a(this, list);
		RoWTracks.itemG500S16.func_150895_a(this, list);
		RoWTracks.itemG500C8.func_150895_a(this, list);
		RoWTracks.itemG2000C67.func_150895_a(this, list);
		RoWTracks.itemG3000C70.func_150895_a(this, list);
		RoWTracks.itemPointer.func_150895_a(this, list);
		RoWStock.prybar.func_150895_a(this, list);
		RoWStock.buttonSyncStock.func_150895_a(this, list);
		RoWTracks.buttonKillTrack.func_150895_a(this, list);
		// Stock items appear in the iteration order of RoWStock.itemsStock, after the fixed
		// entries above.
		for (Item item : RoWStock.itemsStock) {
			item.func_150895_a(this, list);
		}
		RoWIndustry.itemCanister.func_150895_a(this, list);
	}
}

/*
 * Sends a PacketWarn to each server-side player on login and, on the client, keeps an unexpired
 * GuiWarning open by cancelling requests to clear the screen.
 */
package net.valnelix.row.stock.client.gui;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.stock.RoWStock;
import net.valnelix.row.stock.packets.PacketWarn;

@Mod.EventBusSubscriber
public class RenderGuiHandler
{
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public static void on(GuiOpenEvent e)
	{
		// A null gui means the current screen is being closed; that is blocked only while the open
		// screen is a GuiWarning with no key pressed yet.
		if(e.getGui() == null && FMLClientHandler.instance().getClient().field_71462_r instanceof GuiWarning && !((GuiWarning)FMLClientHandler.instance().getClient().field_71462_r).isExpired())
		{
			e.setCanceled(true);
		}
	}
	
	@SubscribeEvent
	public static void on(PlayerEvent.PlayerLoggedInEvent e)
	{
		// sendTo needs an EntityPlayerMP, so other player types get no packet.
		if(e.player instanceof EntityPlayerMP)
		{
			RoWStock.network.sendTo(new PacketWarn(), (EntityPlayerMP)e.player);
		}
	}
}

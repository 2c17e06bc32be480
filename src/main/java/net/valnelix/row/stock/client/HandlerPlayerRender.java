/*
 * On the client, tilts a player riding a RollingStock by the stock's pitch while the player is
 * drawn. Pre pushes a GL matrix and sets the shared flag; Post pops only when the flag is set,
 * then clears it.
 */
package net.valnelix.row.stock.client;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.stock.core.RollingStock;

import org.lwjgl.opengl.GL11;

@Mod.EventBusSubscriber(Side.CLIENT)
@SideOnly(Side.CLIENT)
public class HandlerPlayerRender {
	
	private static boolean pushedMatrix = false;
	
	@SubscribeEvent
	public static void on(RenderPlayerEvent.Pre event) {
		EntityPlayer player = event.getEntityPlayer();
		
		if (player != null && player.func_184218_aH() && player.func_184187_bx() != null && player.func_184187_bx() instanceof RollingStock && !event.isCanceled()) {
			pushedMatrix = true;
			
			RollingStock stock = (RollingStock) player.func_184187_bx();
			
			// Linear interpolation by partial tick: previous 10, current 20 and tick 0.5 give 15.
			float yaw = stock.field_70126_B + MathHelper.func_76142_g(stock.field_70177_z - stock.field_70126_B) * event.getPartialRenderTick();
						
			float pitch = stock.field_70127_C + MathHelper.func_76142_g(stock.field_70125_A - stock.field_70127_C) * event.getPartialRenderTick();
			
			double radian = Math.toRadians(yaw);
			
			GL11.glPushMatrix();
			// Rotates by the pitch around a horizontal axis set by yaw. Yaw 0 gives the axis (1,
			// 0, 0).
			GL11.glRotated(pitch, Math.cos(radian), 0, Math.sin(radian));
		}
	}
	
	@SubscribeEvent
	public static void on(RenderPlayerEvent.Post event) {
		// Pops only after a push, keeping the matrix stack balanced.
		if (pushedMatrix)
			GL11.glPopMatrix();
		
		pushedMatrix = false;
	}

}

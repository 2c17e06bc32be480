/*
 * Routes Forge events for rolling stock: it clears the stock map held by RoW when a world unloads,
 * and it picks a boarding spot on a LocoKof from where the player clicked. It also tilts any
 * player riding a RollingStock while that player is drawn. The Pre and Post render handlers share
 * the static didGL3 flag, so each pushed matrix is popped once in the matching Post.
 */
package net.valnelix.row.stock;

import javax.vecmath.Vector3f;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.common.math.RotativePoint;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.fleet.loco.LocoKof;

import org.lwjgl.opengl.GL11;

/**
 * Ultra-simple event listener
 */
public class EventListener {
	//============================================
	// REMOVE CART MAPS
	//============================================
	@SubscribeEvent
	public void onUnload(WorldEvent.Unload event) {
		// Runs for each world that unloads, so the map is emptied even if other worlds stay
		// loaded.
		RoW.clearStockMap();
	}
	
	//============================================
	// Picks the boarding spot closest to the clicked point, then mounts the player
	@SubscribeEvent
	public void onInteract(PlayerInteractEvent.EntityInteractSpecific event) {
		// Only acts when the target is a LocoKof and func_70093_af returns false for the player;
		// other entities and that case are left for other handlers.
		if (event.getTarget() instanceof LocoKof && !event.getEntityPlayer().func_70093_af()) {
			LocoKof loco = (LocoKof)event.getTarget();
			float df = dist(loco, event.getLocalPos(), loco.frontPlate);
			float dl = dist(loco, event.getLocalPos(), loco.footLeft);
			float dr = dist(loco, event.getLocalPos(), loco.footRight);
			// The checks run left foot, right foot, then front plate, so the first spot under this
			// limit wins even if a later one is closer: with dl=0.5 and dr=0.4, nextPass becomes
			// 1.
			final float lim = 0.9f;
			if (dl < lim) {
				loco.nextPass = 1;
			}
			else if (dr < lim) {
				loco.nextPass = 2;
			}
			else if (df < lim) {
				loco.nextPass = 3;
			}
			else {
				// Zero means the click was at least 0.9 from all three spots, but func_184220_m is
				// still called below.
				loco.nextPass = 0;
			}
			event.getEntityPlayer().func_184220_m(loco);
		}
	}
	/**
	 * Adds the click's local offset to the entity's three position fields to get a point in world
	 * space, then returns its straight-line distance to the given point.
	 */
	private float dist(Entity entity, Vec3d local, RotativePoint point) {
		Vector3f pos = new Vector3f((float)(entity.field_70165_t + local.field_72450_a), (float)(entity.field_70163_u + local.field_72448_b), (float)(entity.field_70161_v + local.field_72449_c));
		pos.sub(new Vector3f(point.getX(), point.getY(), point.getZ()));
		return pos.length();
	}
	
	//============================================
	// RIDER TILT
	//============================================
	/*
		Tilts a player riding rolling stock by the stock's interpolated pitch; the matrix pushed in Pre is popped in Post.
	 */
	public static boolean didGL3 = false;
	
	/**
	 * Before the player is drawn, pushes a matrix and rotates it by the stock's pitch, blended
	 * between the previous and current value by the partial tick. With a partial tick of 0.5, the
	 * pitch is the previous pitch plus half of the func_76142_g-adjusted change.
	 */
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void on(RenderPlayerEvent.Pre event) {
		EntityPlayer player = event.getEntityPlayer();
		// A cancelled Pre event leaves didGL3 false, so Post does not pop a matrix that was never
		// pushed.
		if (player != null && player.func_184218_aH() && player.func_184187_bx() != null && player.func_184187_bx() instanceof RollingStock && !event.isCanceled()) {
			didGL3 = true;
			RollingStock stock = (RollingStock)player.func_184187_bx();
			float yaw = stock.field_70126_B + (MathHelper.func_76142_g(stock.field_70177_z - stock.field_70126_B) * event.getPartialRenderTick());
			float pitch = stock.field_70127_C + (MathHelper.func_76142_g(stock.field_70125_A - stock.field_70127_C) * event.getPartialRenderTick());
			
			double radian = Math.toRadians(yaw);
			GL11.glPushMatrix();
			// The axis is (cos yaw, 0, sin yaw). At yaw 0 it is the x axis, and at yaw 90 it is
			// the z axis.
			GL11.glRotated(pitch, Math.cos(radian), 0, Math.sin(radian));
		}
	}
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void on(RenderPlayerEvent.Post event) {
		// Pops only if Pre pushed, then always resets the flag. This keeps the GL stack balanced
		// when the rider check fails.
		if (didGL3) {
			GL11.glPopMatrix();
		}
		didGL3 = false;
	}
}

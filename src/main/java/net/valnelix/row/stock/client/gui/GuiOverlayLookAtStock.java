/*
 * Labels rolling stock under the player's gaze when the HUD's text element is drawn. A
 * RollingStock entity in the mouse-over result gets its name drawn. Then every loaded
 * CarBrigadetender in the world's stock map is tested against the look ray, and the first of its
 * seat or coupler boxes the ray hits is named. All labels go through drawLine in orange just above
 * screen centre.
 */
package net.valnelix.row.stock.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.valnelix.row.RoW;
import net.valnelix.row.common.math.UtilMath;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.fleet.car.CarBrigadetender;

@Mod.EventBusSubscriber(Side.CLIENT)
public class GuiOverlayLookAtStock extends Gui
{
	private final int tex_width = 102;
	private final int tex_height = 8;
	private final int bar_width = 100;
	private final int bar_height = 6;
	
	/**
	 * Draws the name of the rolling stock or Brigadetender part the player is looking at
	 */
	@SubscribeEvent
	public void renderOverlay(RenderGameOverlayEvent event) {
		// Only the TEXT element type passes; other element types fired through this event are
		// ignored.
		if(event.getType() == RenderGameOverlayEvent.ElementType.TEXT) {
			Minecraft mc = Minecraft.func_71410_x();
			
			// Show the name of the rolling stock under the player's gaze
			if (mc.field_71476_x != null &&
					mc.field_71476_x.field_72313_a == RayTraceResult.Type.ENTITY &&
					mc.field_71476_x.field_72308_g instanceof RollingStock)
			{
				GlStateManager.func_179118_c();
				// The -2 font-height offset becomes -1 inside drawLine; Brigadetender part labels
				// use the same offset and draw over this name.
				this.drawLine(mc, mc.field_71476_x.field_72308_g.func_70005_c_(), -2 * mc.field_71466_p.field_78288_b);
				GlStateManager.func_179141_d();
			}
			
			for(RollingStock stock : RoW.getRespectiveStockMap(mc.field_71441_e).values())
			{
				// Only loaded CarBrigadetender instances are tested; null map entries are skipped.
				if(stock != null && mc.field_71441_e.func_175667_e(stock.func_180425_c()) && stock instanceof CarBrigadetender)
				{
					CarBrigadetender car = ((CarBrigadetender) stock);
					
					
					EntityPlayer player = mc.field_71439_g;
					double reach = mc.field_71442_b.func_78757_d();
					Vec3d eyes = player.func_174824_e(0);
					Vec3d look = player.func_70676_i(1);
					// end is the eye point pushed out by the reach distance along the look vector,
					// bounding the segment for box tests.
					Vec3d end = eyes.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
					// Cars farther than stockRadius from the look line are rejected before any box
					// test.
					float dist = (float) UtilMath.dist(stock.field_70165_t, stock.field_70163_u, stock.field_70161_v, eyes, look);
					if(dist <= car.stockRadius)
					{
						// t locates the stock's projection on the look line; the projected point
						// must lie between eyes and end, skipping cars behind the player or beyond
						// reach.
						double t = UtilMath.getProjT(stock.field_70165_t, stock.field_70163_u, stock.field_70161_v, eyes, look);
						Vec3d proj = new Vec3d(UtilMath.getProjX(t, eyes, look), UtilMath.getProjY(t, eyes, look), UtilMath.getProjZ(t, eyes, look));
						boolean inReach = UtilMath.isInVec(proj, eyes, end);
						if(inReach)
						{
							// All four boxes are tested against the eye-to-end segment, but the
							// else-if chain labels only the first hit in this order, not the
							// nearest.
							RayTraceResult resultSeatFront = car.seatBoxFront.func_72327_a(eyes, end);
							RayTraceResult resultSeatRear = car.seatBoxRear.func_72327_a(eyes, end);
							RayTraceResult resultCouplerFront = car.couplerBoxFront.func_72327_a(eyes, end);
							RayTraceResult resultCouplerRear = car.couplerBoxRear.func_72327_a(eyes, end);
							if(resultSeatFront != null)
							{
								GlStateManager.func_179118_c();
								drawLine(mc, "Brigadetender front seat", -2 * mc.field_71466_p.field_78288_b);
								GlStateManager.func_179141_d();
							}
							else if(resultSeatRear != null)
							{
								GlStateManager.func_179118_c();
								drawLine(mc, "Brigadetender rear seat", -2 * mc.field_71466_p.field_78288_b);
								GlStateManager.func_179141_d();
							}
							else if(resultCouplerFront != null)
							{
								GlStateManager.func_179118_c();
								drawLine(mc, "Brigadetender front coupler", -2 * mc.field_71466_p.field_78288_b);
								GlStateManager.func_179141_d();
							}
							else if(resultCouplerRear != null)
							{
								GlStateManager.func_179118_c();
								drawLine(mc, "Brigadetender rear coupler", -2 * mc.field_71466_p.field_78288_b);
								GlStateManager.func_179141_d();
							}
						}
					}
				}
			}
		}
	}

	public void drawLine(Minecraft mc, String line, int h) {
		ScaledResolution scaled = new ScaledResolution(mc);
		int width = scaled.func_78326_a();
		int height = scaled.func_78328_b();
		// h grows by one font height before drawing, so the passed offset names the line above;
		// text is centred on the scaled screen in colour 0xFFAA00.
		this.func_73732_a(mc.field_71466_p, line, width/2, height/2 + (h += mc.field_71466_p.field_78288_b), Integer.parseInt("FFAA00", 16));
	}

	public void drawLines(Minecraft mc, String[] lines, int h) {
		for(String line : lines) {
			// Each line moves down one font height before drawing; positions come from two
			// Minecraft fields rather than a ScaledResolution.
			this.func_73732_a(mc.field_71466_p, line, mc.field_71443_c / 2, mc.field_71440_d / 2 + (h += mc.field_71466_p.field_78288_b), Integer.parseInt("FFAA00", 16));
		}
	}
}

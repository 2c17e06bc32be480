/*
 * Draws a rigid locomotive. It applies the entity translate, yaw and pitch, drops by
 * frame2stockOffset, then draws the body and two wheelset models at the frame's axle positions,
 * both turned by wheelAngle[0]. doValvegear solves a flat linkage from a shaft angle and a reverse
 * angle, then draws the lift link, valve rod, eccentric rods and expansion link.
 */
package net.valnelix.row.stock.client.renderfleet;

import javax.vecmath.Vector2f;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.stock.client.ModelsStock;
import net.valnelix.row.stock.client.RenderStock;
import net.valnelix.row.stock.client.UtilRenderStock;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.roller.RollerFrame2A;
import net.valnelix.row.stock.core.valvegear.StephensonRadial;
import net.valnelix.row.stock.fleet.loco.LocoBrigadelok;

import org.lwjgl.opengl.GL11;

public class RenderBrigadelok extends RenderStock {

	public RenderBrigadelok(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}
	
	@Override
	public void render(RollingStock stock, float x, float y, float z, float entityYaw, float entityPitch, float partialTicks) {
		LocoBrigadelok loco = (LocoBrigadelok) stock;
		func_110776_a(TextureMap.field_110575_b);
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		GL11.glRotatef(-entityYaw, 0f, 1f, 0f);
		GL11.glRotatef(entityPitch, 1f, 0f, 0f);

		GL11.glTranslatef(0, -stock.frame2stockOffset, 0);
		UtilModels.renderModel(ModelsStock.brigadelokBody);
		float wheelset = loco.wheelAngle[0];

		UtilRenderStock.doWheelset(((RollerFrame2A)loco.getFrame()).axleRearPos, wheelset, ModelsStock.brigadelokWheelset2);
		UtilRenderStock.doWheelset(((RollerFrame2A)loco.getFrame()).axleFrontPos, wheelset, ModelsStock.brigadelokWheelset3);
		GL11.glPopMatrix();
	}


	/**
	 * The linkage is solved in a 2D plane with the shaft centre at the origin; 2D x is drawn along
	 * GL z and 2D y along GL y. Each w argument is a sideways X offset for its model.
	 */
	private void doValvegear(StephensonRadial gear, float shaftAngle, float reversAngle, IBakedModel mEcc1, float wEcc1, IBakedModel mEcc2, float wEcc2, IBakedModel mLift, float wLift, IBakedModel mExpo, float wExpo, IBakedModel mValve) {
		float alpha = (float) Math.toRadians(shaftAngle);
		float rho = (float) Math.toRadians(reversAngle);
		float rer = gear.lEccentric;
		float rsr = gear.lLift;
		float rx = gear.rExpansion * 2;
		float ro = 0.34375f;
		float ra = gear.lExpansion;
		
		// B and F are opposite ends of the eccentric crank (F = -B). D is the reverse arm's end,
		// at radius rRev around pReverse.
		Vector2f B = new Vector2f(-gear.rEccentric * (float)Math.sin(alpha), -gear.rEccentric * (float)Math.cos(alpha));
		Vector2f F = new Vector2f(gear.rEccentric * (float)Math.sin(alpha), gear.rEccentric * (float)Math.cos(alpha));
		Vector2f D = new Vector2f(gear.pReverse.x + gear.rRev * (float)Math.cos(rho), gear.pReverse.y + gear.rRev * (float)Math.sin(rho));
		
		float lx = D.x - B.x;
		float ly = D.y - B.y;
		
		float l = (float) Math.sqrt(lx*lx + ly*ly);
		float gamma1 = (float) Math.atan2(ly, lx);
		// The law of cosines gives the angle at B between BD and BE, where BE = lEccentric and DE
		// = lLift. For example, l = 5, rer = 4 and rsr = 3 give a cosine of 0.8, about 36.9°. If D
		// is out of reach, the argument leaves [-1, 1] and acos returns NaN, which spreads to
		// every later point.
		float gamma2 = (float) Math.acos((l*l + rer*rer - rsr*rsr)/(2*rer*l));
		
		Vector2f E = new Vector2f(B.x + rer * (float) Math.cos(gamma1 - gamma2), B.y + rer * (float) Math.sin(gamma1 - gamma2));
		float gamma4 = (float)Math.atan2(E.y - D.y, E.x - D.x);
		float gamma5 = (float)Math.atan2(E.y - B.y, E.x - B.x);
		
		float mx = E.x - F.x;
		float my = E.y - F.y;
		
		float m = (float) Math.sqrt(mx*mx+my*my);
		float gamma6 = (float) Math.atan2(my, mx);
		// G is built the same way, at lEccentric from F and twice rExpansion from E, but it takes
		// the + branch where E took the - branch.
		float gamma7 = (float) Math.acos((m*m + rer*rer - rx*rx)/(2*rer*m));
		
		Vector2f G = new Vector2f(F.x + rer * (float)Math.cos(gamma6 + gamma7), F.y + rer * (float)Math.sin(gamma6 + gamma7));
		float gamma8 = (float) Math.atan2(G.y - E.y, G.x - E.x);
		float gamma9 = (float) Math.atan2(G.y - F.y, G.x - F.x);
		
		float rodShaftA = (float) Math.toDegrees(gamma4);
		float rodEccA = (float) Math.toDegrees(gamma5);
		float rodExpoA = (float) Math.toDegrees(gamma8);
		float rodEccA2 = (float) Math.toDegrees(gamma9);
		
		Vector2f N = new Vector2f((E.x + G.x)/2f, (E.y + G.y)/2f);
		Vector2f O = new Vector2f(N.x + ro * (float)Math.cos(gamma8 + Math.PI/2f), N.y + ro * (float)Math.sin(gamma8 + Math.PI/2f));
		
		float n = (float) Math.sqrt(O.x*O.x + O.y*O.y);
		float gamma10 = (float) Math.atan2(O.y, O.x) - (gear.iValveRad + gear.iCylinderRad);
		float cosg = (float) Math.cos(gamma10);
		// Solves |P - O| = ra for P at distance rp along the valve line through the origin: rp = n
		// cos g + sqrt(ra² - n² sin² g), the farther root.
		float rp = (float)(n * cosg + Math.sqrt(ra*ra - n*n*(1-cosg*cosg)));
			
		Vector2f P = new Vector2f(rp * (float) Math.cos(gear.iValveRad + gear.iCylinderRad), rp * (float) Math.sin(gear.iValveRad + gear.iCylinderRad));
		
		// Angles are negated in glRotatef because turning about X by -φ carries GL z toward +y,
		// which matches a counter-clockwise φ in the 2D plane.
		GL11.glPushMatrix();
		// LIFT LINK
		GL11.glPushMatrix();
		GL11.glTranslatef(0, gear.pReverse.y, gear.pReverse.x);
		GL11.glRotatef(-reversAngle, 1, 0, 0);
		GL11.glTranslatef(wLift, 0, gear.rRev);
		// After the -reversAngle above, the net rotation is -rodShaftA, so the lift link sits at D
		// and points toward E.
		GL11.glRotatef(reversAngle - rodShaftA, 1, 0, 0);
		UtilModels.renderModel(mLift);
		GL11.glPopMatrix();
		
		// VALVE ROD
		GL11.glPushMatrix();
		GL11.glTranslatef(wEcc1, P.y, P.x);
		GL11.glRotatef(-gear.iValve - gear.iCylinder, 1, 0, 0);
		UtilModels.renderModel(mValve);
		GL11.glPopMatrix();
		
		// ECCENTRIC ROD 2
		GL11.glRotatef(shaftAngle, 1, 0, 0);
		GL11.glPushMatrix();
		GL11.glTranslatef(wEcc2, gear.rEccentric, 0);
		GL11.glRotatef(-shaftAngle - rodEccA2, 1, 0, 0);
		UtilModels.renderModel(mEcc2);
		GL11.glPopMatrix();
		
		// ECCENTRIC ROD 1 AND EXPANSION LINK
		GL11.glPushMatrix();
		GL11.glTranslatef(wEcc1, -gear.rEccentric, 0);
		GL11.glRotatef(-shaftAngle - rodEccA, 1, 0, 0);
		UtilModels.renderModel(mEcc1);
		
		// Moves along the rod by lEccentric to E, then turns to the E-to-G angle for the expansion
		// link.
		GL11.glTranslatef(wExpo, 0, rer);
		GL11.glRotatef(rodEccA - rodExpoA, 1, 0, 0);
		UtilModels.renderModel(mExpo);
		GL11.glPopMatrix();
		
		GL11.glPopMatrix();
	}
}

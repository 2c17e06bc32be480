/*
 * Draws a LocoFowler steam locomotive. The parts are the body, the cab controls (regulator handle
 * and link, whistle, reverser handle and link), the driving wheels and rods through
 * UtilRenderStock.doDrive, and a Stephenson valve gear on each side. The regulator and reverser
 * angles are taken from the loco's multipliers. The first driving-wheel angle drives both the rods
 * and the valve gear. doValvegear solves the linkage in a 2D plane, with plane x drawn along GL Z
 * and plane y along GL Y. It uses the lengths and pivots held in loco.valvegear. Every push has a
 * matching pop, so the caller's matrix is restored.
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
import net.valnelix.row.stock.core.valvegear.StephensonRadial;
import net.valnelix.row.stock.fleet.loco.LocoFowler;

import org.lwjgl.opengl.GL11;

public class RenderFowler extends RenderStock {

    public RenderFowler(RenderManager renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public void render(RollingStock stock, float dx, float dy, float dz, float yaw,
                       float pitch, float partial) {
        LocoFowler loco = (LocoFowler) stock;
        this.func_110776_a(TextureMap.field_110575_b);

        GL11.glPushMatrix();

        GL11.glTranslated(dx, dy, dz);
        GL11.glRotatef(-yaw, 0, 1, 0);
        GL11.glRotatef(pitch, 1, 0, 0);

        GL11.glTranslatef(0, -stock.frame2stockOffset, 0);

        UtilModels.renderModel(ModelsStock.fowlerBody);

        // Reverser angle in degrees: a multiplier of 1 gives -13° and -1 gives 13°. The same value
        // tilts the cab handle and the valve gear's reverse arm.
        float reverse = -13f * loco.getReverseMult();
        // Regulator angle in degrees: a multiplier of 0 gives -10° and 1 gives 50°.
        float regulator = -10f + 60f * loco.getRegulatorMult();
        // Shifts the regulator link along Z with the handle's tilt. At -10°, tan is about -0.176,
        // giving about -0.0165. At 50°, tan is about 1.192, giving about 0.112.
        float regulatorShift = 1.5f/16f * (float) Math.tan(Math.toRadians(regulator));
        // Only wheelAngle[0] is read, so every driving wheel and both valve gears share one crank
        // angle.
        float wheelset = loco.wheelAngle[0];

        GL11.glPushMatrix();
        GL11.glTranslatef(-5/16f, 1f + 23/32f, -31/32f);
        GL11.glRotatef(-regulator, 1, 0, 0);
        UtilModels.renderModel(ModelsStock.fowlerRegHandle);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(-5/16f, 1 + 13/16f, -31/32f - regulatorShift);
        UtilModels.renderModel(ModelsStock.fowlerRegLink);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(0, 1 + 15/16f, 3f/16f);
        UtilModels.renderModel(ModelsStock.fowlerWhistle);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(-15/32f, 3/4f + 1/32f, -1 - 11/32f);
        // The handle is tilted by -reverse. The link below is moved 5/16 along the handle and
        // rotated by +reverse, so its net rotation is zero and it stays upright while it follows
        // the handle end.
        GL11.glRotatef(-reverse, 1, 0, 0);
        UtilModels.renderModel(ModelsStock.fowlerRevHandle);

        GL11.glTranslatef(0, 5/16f, 0);
        GL11.glRotatef(reverse, 1, 0, 0);
        UtilModels.renderModel(ModelsStock.fowlerRevLink);
        GL11.glPopMatrix();

        UtilRenderStock.doDrive(loco.valvegear, wheelset, loco.wheelShift,
                ModelsStock.fowlerWheelsetDriving, ModelsStock.fowlerWheelset,
                ModelsStock.fowlerSiderod, 17/32f,
                ModelsStock.fowlerConrod, 2/32f, ModelsStock.fowlerPiston);

        GL11.glPushMatrix();
        // The whole valve gear is moved along Z by wheelShift[0], the same array handed to
        // doDrive.
        GL11.glTranslatef(0, 0, loco.wheelShift[0]);

        this.doValvegear(loco.valvegear, wheelset, reverse,
                ModelsStock.fowlerLinkEcc, -23/32f,
                ModelsStock.fowlerLinkEcc, -25/32f,
                ModelsStock.fowlerLinkLiftRight, -23/32f,
                ModelsStock.fowlerLinkExpansion, -1/32f,
                ModelsStock.fowlerValveRight);

        // The second side uses shaft + 90°, a quarter turn apart from the first. It uses positive
        // lateral offsets and the left-hand lift and valve models, mirroring the right side.
        this.doValvegear(loco.valvegear, wheelset + 90f, reverse,
                ModelsStock.fowlerLinkEcc, 23/32f,
                ModelsStock.fowlerLinkEcc, 25/32f,
                ModelsStock.fowlerLinkLiftLeft, 23/32f,
                ModelsStock.fowlerLinkExpansion, 1/32f,
                ModelsStock.fowlerValveLeft);

        // Left in the shifted matrix: the reverse lever is drawn at the pivot doValvegear uses,
        // pReverse, with plane x mapped to GL Z. It is rotated by the same -reverse as the reverse
        // arm there.
        GL11.glTranslatef(0, loco.valvegear.pReverse.y, loco.valvegear.pReverse.x);
        GL11.glRotatef(-reverse, 1, 0, 0);
        UtilModels.renderModel(ModelsStock.fowlerRevLever);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        // The couplers are turned 180° and lowered 0.25 in their own matrix, so the drop does not
        // touch the body drawn above.
        GL11.glRotatef(180, 0, 1, 0);
        GL11.glTranslatef(0, -0.25f, 0);
        this.renderCouplers(loco, false, false, 0f);
        GL11.glPopMatrix();

        GL11.glPopMatrix();
    }

    private void doValvegear(StephensonRadial gear, float shaft, float reverse,
                             IBakedModel mEcc1, float wEcc1, IBakedModel mEcc2, float wEcc2,
                             IBakedModel mLift, float wLift, IBakedModel mExpo, float wExpo,
                             IBakedModel mValve) {
        // Angles come in as degrees and are converted for the trig below. With shaft 0, B = (0,
        // -rEccentric) and F = (0, rEccentric). With shaft 90, B = (-rEccentric, 0) and F =
        // (rEccentric, 0). With reverse 0, D = pReverse + (rRev, 0).
        float alpha = (float) Math.toRadians(shaft);
        float rho = (float) Math.toRadians(reverse);

        //Length of eccentric rod
        float rer = gear.lEccentric;
        //Length of slide rod
        float rsr = gear.lLift;
        //Length of valve rod
        float rx = 2f * gear.rExpansion;
        //Lift offset
        float ro = 11f/32f;
        //Valve rod lead?
        float ra = gear.lExpansion;

        //Eccentric crank center
        Vector2f B = new Vector2f(-gear.rEccentric * (float) Math.sin(alpha),
                -gear.rEccentric * (float) Math.cos(alpha));
        //Expansion guide center
        Vector2f F = new Vector2f(gear.rEccentric * (float) Math.sin(alpha),
                gear.rEccentric * (float) Math.cos(alpha));
        //End of slide rod (reverse arm)
        Vector2f D = new Vector2f(gear.pReverse.x + gear.rRev * (float) Math.cos(rho),
                gear.pReverse.y + gear.rRev * (float) Math.sin(rho));

        // E is where a circle of radius rer about B meets a circle of radius rsr about D. gamma1
        // is the direction from B to D, and gamma2 comes from the law of cosines. The gamma1 -
        // gamma2 side of the two solutions is taken.
        float lx = D.x - B.x;
        float ly = D.y - B.y;
        float l = (float) Math.sqrt(lx * lx + ly * ly);
        float gamma1 = (float) Math.atan2(ly, lx);
        // If the circles do not meet, the acos argument leaves [-1, 1] and Math.acos returns NaN.
        // That NaN then carries into E and into every angle and position drawn from it.
        float gamma2 = (float) Math.acos((l*l + rer*rer - rsr*rsr) / (2f*rer*l));
        //End of eccentric rod
        Vector2f E = new Vector2f(B.x + rer * (float) Math.cos(gamma1 - gamma2),
                B.y + rer * (float) Math.sin(gamma1 - gamma2));

        // These are the drawing angles of the rod from D to E and of the rod from B to E.
        float gamma4 = (float) Math.atan2(E.y - D.y, E.x - D.x);
        float gamma5 = (float) Math.atan2(E.y - B.y, E.x - B.x);

        float mx = E.x - F.x;
        float my = E.y - F.y;
        float m = (float) Math.sqrt(mx * mx + my * my);
        float gamma6 = (float) Math.atan2(my, mx);
        // G is solved the same way, from a circle of radius rer about F and a circle of radius rx
        // about E. Here the gamma6 + gamma7 side is taken, with the same NaN case when they do not
        // meet.
        float gamma7 = (float) Math.acos((m*m + rer*rer - rx*rx) / (2f*rer*m));
        //End of valve rod
        Vector2f G = new Vector2f(F.x + rer * (float) Math.cos(gamma6 + gamma7),
                F.y + rer * (float) Math.sin(gamma6 + gamma7));

        // These are the drawing angles of the rod from E to G and of the rod from F to G.
        float gamma8 = (float) Math.atan2(G.y - E.y, G.x - E.x);
        float gamma9 = (float) Math.atan2(G.y - F.y, G.x - F.x);

        //Rotations are presented in degrees
        float rodShaftA = (float) Math.toDegrees(gamma4);
        float rodEccA = (float) Math.toDegrees(gamma5);
        float rodExpoA = (float) Math.toDegrees(gamma8);
        float rodEccA2 = (float) Math.toDegrees(gamma9);

        //Valve rod and lift rod joint
        Vector2f N = new Vector2f((E.x + G.x) / 2f, (E.y + G.y) / 2f);
        //Valve rod lift offset
        Vector2f O = new Vector2f(N.x + ro * (float) Math.cos(gamma8 + Math.PI/2),
                N.y + ro * (float) Math.sin(gamma8 + Math.PI/2));

        // P lies on the line from the origin at angle iValveRad + iCylinderRad, chosen so that |P
        // - O| = ra. gamma10 is the angle between O and that line.
        float n = (float) Math.sqrt(O.x * O.x + O.y * O.y);
        float gamma10 = (float) Math.atan2(O.y, O.x) -
                (gear.iValveRad + gear.iCylinderRad);
        float cosg = (float) Math.cos(gamma10);
        // Solving rp² - 2·rp·n·cos(g) + n² = ra² gives rp = n·cos(g) ± sqrt(ra² - n²·sin²(g)). The
        // larger root is taken, and the result is NaN when ra < n·|sin(g)|.
        float rp = (float) (n * cosg + Math.sqrt(ra * ra - n * n * (1 - cosg * cosg)));
        //End of valve
        Vector2f P = new Vector2f(rp * (float) Math.cos(gear.iValveRad + gear.iCylinderRad),
                rp * (float) Math.sin(gear.iValveRad + gear.iCylinderRad));

        GL11.glPushMatrix();

        GL11.glPushMatrix();
        //Lift and reverse rods:
        GL11.glTranslatef(0, gear.pReverse.y, gear.pReverse.x);
        // Same pivot and tilt as the reverse arm. Then the lift rod is moved rRev along the arm
        // and rotated by reverse - rodShaftA, so its net rotation is -rodShaftA.
        GL11.glRotatef(-reverse, 1, 0, 0);

        GL11.glTranslatef(wLift, 0, gear.rRev);
        GL11.glRotatef(reverse - rodShaftA, 1, 0, 0);
        UtilModels.renderModel(mLift);
        GL11.glPopMatrix();

        //Valve move
        GL11.glPushMatrix();
        // Plane coordinates map to GL as y to Y and x to Z. The valve reuses wEcc1 as its lateral
        // offset.
        GL11.glTranslatef(wEcc1, P.y, P.x);
        GL11.glRotatef(-gear.iValve - gear.iCylinder, 1, 0, 0);

        UtilModels.renderModel(mValve);
        GL11.glPopMatrix();

        // The eccentric ends are placed in the shaft-rotated frame at ±rEccentric on Y. Each rod
        // then undoes the shaft rotation with -shaft before applying its own angle.
        GL11.glRotatef(shaft, 1, 0, 0);

        GL11.glPushMatrix();
        GL11.glTranslatef(wEcc2, gear.rEccentric, 0);

        GL11.glRotatef(-shaft - rodEccA2, 1, 0, 0);

        UtilModels.renderModel(mEcc2);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(wEcc1, -gear.rEccentric, 0);

        GL11.glRotatef(-shaft - rodEccA, 1, 0, 0);

        UtilModels.renderModel(mEcc1);
        // The expansion link hangs from the end of the eccentric rod, rer along Z. Rotating by
        // rodEccA - rodExpoA on top of -shaft - rodEccA leaves it at -shaft - rodExpoA.
        GL11.glTranslatef(wExpo, 0, rer);
        GL11.glRotatef(rodEccA - rodExpoA, 1, 0, 0);

        UtilModels.renderModel(mExpo);
        GL11.glPopMatrix();

        // Pops the outer matrix pushed before any part was drawn, so the shaft rotation does not
        // leak to the next valve gear.
        GL11.glPopMatrix();
    }
}

/*
 * Draws a steam locomotive with its valve gear. The wheel angle is picked first, then doDrive
 * draws the cylinders, wheelsets, side rods, connecting rods and pistons, and doValvegear draws
 * the valve gear. The valve gear is laid out in a 2D side-view plane, and doLink maps each 2D
 * point onto GL z and y. A lift angle is found by calling estimate2 many times without drawing,
 * and the links are drawn only once a matching angle is found. The static fields updateFlag, fix
 * and w are shared by every instance. estimate2 writes them when it finds the linkage folded,
 * which freezes the wheel angle used by later frames.
 */
package net.valnelix.row.stock.client.renderfleet;

import com.sun.javafx.geom.Vec2d;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.valnelix.row.stock.client.RenderStock;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.valvegear.Walschaert;
import net.valnelix.row.stock.fleet.loco.LocoOv;

import org.apache.commons.lang3.tuple.Pair;
import org.lwjgl.opengl.GL11;

import static java.lang.Math.*;
import static net.valnelix.row.common.client.util.UtilModels.renderModel;
import static net.valnelix.row.stock.client.ModelsStock.*;
import static org.lwjgl.opengl.GL11.glPopMatrix;
import static org.lwjgl.opengl.GL11.glPushMatrix;

public class RenderOv extends RenderStock {
    public RenderOv(RenderManager renderManagerIn) {
        super(renderManagerIn);
    }

    /**
     * Shared by every RenderOv. While true, each frame uses loco.wheelAngle[0]; once estimate2
     * sets it false, frames use fix instead.
     */
    public static boolean updateFlag = true;
    /**
     * Wheel angle in degrees, copied from w by estimate2 at the moment it finds the linkage
     * folded.
     */
    public static float fix = 0;
    /**
     * Wheel angle in degrees for the current frame. It must be set before doDrive and doValvegear
     * run, because estimate2 reads it.
     */
    public static float w = 0;

    @Override
    public void render(RollingStock stock, float dx, float dy, float dz, float yaw, float pitch, float partial) {

        LocoOv loco = (LocoOv) stock;


        func_110776_a(TextureMap.field_110575_b);
        GL11.glPushMatrix();

        // The vertical offset comes to -1/16 + 5/16 = +0.25 blocks above dy.
        GL11.glTranslated(dx, dy - 0.0625f + 0.3125f, dz);
        GL11.glRotatef(-yaw, 0F, 1F, 0F);
        // Yaw is applied before pitch, so the pitch tilts the model about its own sideways axis.
        GL11.glRotatef(-pitch, 1F, 0F, 0F);

        if (updateFlag) {
            w = loco.wheelAngle[0];
        } else w = fix;
        // The drive wheelset sits at z = 0, and the other wheelsets are placed at the offsets in
        // locW.
        doDrive(loco.valvegear, w, 0, locW, null);
        doValvegear(loco.valvegear, w);


        float rA = -10f * (loco.getReverse().ordinal() - 1) * (loco.getRegulator().ordinal() / 5f);

        float wheelset = loco.wheelAngle[0];
        wheelset = (float) ((System.currentTimeMillis() * 0.03) % 360);


        GL11.glPushMatrix();

        GL11.glPopMatrix();

        GL11.glPopMatrix();
    }

    /**
     * Returns the point at distance r from o, in direction a (radians). For example, o = (0,0), r
     * = 1, a = π/2 gives about (0,1).
     */
    private Vec2d rot(Vec2d o, double r, double a) {
        return new Vec2d(o.x + r * cos(a), o.y + r * sin(a));
    }

    /**
     * A 2D point maps x to GL z and y to GL y. depth is the sideways GL x offset, and degree is
     * degrees about the x axis.
     */
    private void doLink(IBakedModel model, Vec2d o, double depth, double degree) {
        // The push and pop keep each link's translate and rotate from leaking into the next draw
        // call.
        GL11.glPushMatrix();
        GL11.glTranslated(depth, o.y, o.x);
        GL11.glRotated(degree, 1, 0, 0);
        renderModel(model);
        GL11.glPopMatrix();
    }

    /** returns (true, lift angle) when the valve height is matched within tolerance, otherwise (false, last angle) */
    private Pair<Boolean, Double> getLiftRad(Walschaert g, Vec2d A, Vec2d H, Vec2d G, Vec2d R) {
        double hTolerance = 3 / 16d;
        double aTolerance = 1 / 160f;
        double d;
        double iPrev = (float) PI;
        Pair<Boolean, Double> liftHMatch = estimate(g, A, H, G, R, iPrev, false);
        if (!liftHMatch.getLeft() || abs(liftHMatch.getRight() - g.hValve) > hTolerance) {
            iPrev = (float) PI;
            while (iPrev < (float) (PI * 2)) {
                iPrev += PI / 1000;
                liftHMatch = estimate(g, A, H, G, R, iPrev, false);
                if (liftHMatch.getLeft() && abs(liftHMatch.getRight() - g.hValve) < hTolerance) break;
            }
            if (!liftHMatch.getLeft()) return Pair.of(false, 0.);
        }
        double dPrev = liftHMatch.getRight();
        double i = iPrev + 0.0001f * signum(dPrev - g.hValve);
        liftHMatch = estimate(g, A, H, G, R, i, false);
        d = liftHMatch.getRight();
        int passes = 0;
        double p1 = 0, p2 = 0;
        while (abs(d - g.hValve) > aTolerance) {

            double g_tmp = 0.1D * abs(i - iPrev) * (d - g.hValve) / abs(d - dPrev);
            i = i + (-0.5D * (i - iPrev) * (p2 / g.hValve) * signum(p1 - p2));

            g_tmp = 0.00005D;

            iPrev = i;
            i = i + g_tmp;
            p1 = p2;
            liftHMatch = estimate(g, A, H, G, R, i, false);
            p2 = abs(d - g.hValve);

            if (!liftHMatch.getLeft()) {
                estimate(g, A, H, G, R, i, false);
                d = dPrev;
                i = iPrev;
            }
            dPrev = d;
            d = liftHMatch.getRight();
            if (++passes > 1000) break;
            if (Double.isNaN(d)) {
                estimate(g, A, H, G, R, i, false);
                d = dPrev;
                i = iPrev;
                break;
            }

        }
        estimate(g, A, H, G, R, i, true);
        if (liftHMatch.getLeft() && abs(liftHMatch.getRight() - g.hValve) < aTolerance) {
            return Pair.of(true, i);
        }
        return Pair.of(false, i);
    }


    /** return (true, valve height) when the linkage closes, otherwise (false, 0);
     * renders the lift and radius links when render is set */
    private Pair<Boolean, Double> estimate(Walschaert g, Vec2d A, Vec2d H, Vec2d G, Vec2d R, double i, boolean render) {
        Vec2d F = rot(H, g.lLift, i);
        double l1Sq = (F.y - G.y) * (F.y - G.y) + (F.x - G.x) * (F.x - G.x);
        double l1 = Math.sqrt(l1Sq);
        Vec2d u = new Vec2d((F.x - G.x) / l1, (F.y - G.y) / l1);
        Vec2d E = new Vec2d(G.x - g.sLift, R.y);
        Vec2d D = new Vec2d(G.x + (g.lRadius - g.sLift), R.y);


        double sumLLSq = g.k1 * l1Sq - (l1Sq + g.k2) * (l1Sq + g.k2);
        double d = l1 - g.sLift + g.lRadius;

        if (abs(G.y - R.y) > 0.01D) {
            if (sumLLSq < 0 && sumLLSq > -0.05) sumLLSq = 0;

            if (sumLLSq < 0) {
                return Pair.of(false, 0.);
            }

            if (d > 0 && d < 0.01D) {
                d = g.sLift + g.lRadius;
            }

            if (l1 > g.sLift + g.lRadius) {
                return Pair.of(false, 0.);
            }

            double r1 = (l1Sq + g.k2) / (2D * l1), r2 = sqrt(sumLLSq) / (2D * l1);
            Vec2d E1 = new Vec2d(G.x + r1 * u.x + r2 * -u.y, G.y + r1 * u.y + r2 * u.x),
                    E2 = new Vec2d(G.x + r1 * u.x - r2 * -u.y, G.y + r1 * u.y - r2 * u.x);
            Vec2d D1 = new Vec2d(F.x + (E1.x - F.x) * g.r1, F.y + (E1.y - F.y) * g.r1),
                    D2 = new Vec2d(F.x + (E2.x - F.x) * g.r1, F.y + (E2.y - F.y) * g.r1);
            E = abs(D1.y - g.hValve) < abs(D2.y - g.hValve) ? E1 : E2;
            D = abs(D1.y - g.hValve) < abs(D2.y - g.hValve) ? D1 : D2;
        } else if (abs(i - PI / 2 * 3) > 1. / 1000) {
            return Pair.of(false, 0.);
        }

        double fRadiusRad = atan2(E.y - F.y, E.x - F.x);
        double l2 = (D.y - A.y) * (D.y - A.y) + (D.x - A.x) * (D.x - A.x);

        double a1 = Math.atan2(A.y - D.y, A.x - D.x);

        if (render) {
            doLink(ovLinkLiftLeft, H, -1.25, -(float) toDegrees(i));
            doLink(ovLinkRadius, F, -1.25, -(float) toDegrees(fRadiusRad));
        }

        return Pair.of(true, D.y);
    }


    /**
     * searches the lift angle at which the combination lever meets the valve height
     * and renders the linkage once it is found; always returns (false, last angle)
     */
    private Pair<Boolean, Double> getLiftRad2(Walschaert g, Vec2d A, Vec2d H, Vec2d G, Vec2d R) {
        // hTolerance (0.1875) is the window for the coarse scan. aTolerance (0.00625) is the
        // target for the fine search.
        double hTolerance = 3 / 16d;
        double aTolerance = 1 / 160f;
        double i = PI;
        Pair<Boolean, Double> m = estimate2(g, A, H, G, R, i, false);
        // Coarse scan: step forward from π in 0.01 rad steps, stopping at the first angle
        // estimate2 accepts. The scan gives up once i reaches 1.9π, after about 283 steps.
        // estimate2 accepts only heights within 1/16 of hValve, so an accepted height always meets
        // hTolerance as well.
        if (!m.getLeft() || abs(m.getRight() - g.hValve) > hTolerance) {
            do {
                if (i < PI * 1.9) {
                    i += 0.01D;
                    m = estimate2(g, A, H, G, R, i, false);
                } else {
                    break;
                }
            } while (!m.getLeft() || !(abs(m.getRight() - g.hValve) <= hTolerance));
        }
        // Take a second sample 0.0001 rad further on, so the refinement has two (angle, height)
        // points to work from.
        double iNext = i + 0.0001D;

        double h1 = m.getRight();

        double p1 = abs(h1 - g.hValve);

        m = estimate2(g, A, H, G, R, iNext, false);

        double h2 = m.getRight();

        double p2 = abs(h2 - g.hValve);

        // index limits the refinement to about 101 rounds.
        int index = 0;

        if (abs(m.getRight() - g.hValve) > aTolerance) {
            do {
                if (i < PI * 2 && abs(m.getRight() - g.hValve) > aTolerance) {

                    // Step by half the secant distance to hValve, forward if the error just shrank
                    // and backward if it grew. For example, with a gap of 0.0001, h1 = 2.0, h2 =
                    // 2.01, hValve = 2.05: |0.0001 × 0.04 / -0.01| × 0.5 = 0.0002. Since p1 = 0.05
                    // > p2 = 0.04, the step is +0.0002.
                    double step = 0.5D * abs((iNext - i) * (g.hValve - h2) / (h1 - h2)) * signum(p1 - p2);
                    i = iNext;
                    iNext += step;
                    p1 = p2;
                    h1 = h2;

                    m = estimate2(g, A, H, G, R, iNext, false);

                    h2 = m.getRight();

                    p2 = abs(h2 - g.hValve);

                    // Only on success is the geometry run again with render set, so the links are
                    // drawn once, at the final angle.
                    if (m.getLeft() && abs(m.getRight() - g.hValve) <= aTolerance) {
                        estimate2(g, A, H, G, R, iNext, true);
                        break;
                    }

                } else {
                    break;
                }
            } while (++index <= 100);
        }

        return Pair.of(false, i);
    }


    /**
     * return (true, valve height) when the linkage closes at the valve height, otherwise (false, 0);
     * renders the lift, radius and combination links when render is set
     */
    private Pair<Boolean, Double> estimate2(Walschaert g, Vec2d A, Vec2d H, Vec2d G, Vec2d R, double i, boolean render) {



        // F is the free end of the lift link, lLift away from H at angle i.
        Vec2d F = rot(H, g.lLift, i);
        double lFGSq = (F.y - G.y) * (F.y - G.y) + (F.x - G.x) * (F.x - G.x);
        double fFGRad = atan2(G.y - F.y, G.x - F.x);

        // If F is farther from G than sumT1Sq allows, by more than 0.1 in squared length, there is
        // no solution. A small overshoot falls through to the straight layout below.
        if (lFGSq >= g.sumT1Sq && lFGSq - g.sumT1Sq > 0.1f) {
            return Pair.of(false, 0.);
        }
        // Default layout, used when lFGSq is at least sumT1Sq: E and D lie on the line through F
        // and G.
        Vec2d E = rot(G, -g.lExpansion, fFGRad);
        Vec2d D = rot(E, g.sLiftInv, fFGRad);
        double a1, fRadiusRad = fFGRad;
        if (lFGSq < g.sumT1Sq) {
            // a1 plays the role of a triangle discriminant built from C1 and C2. If it is
            // negative, the links cannot meet and the call fails.
            a1 = g.C2 * lFGSq - (g.C1 + lFGSq) * (g.C1 + lFGSq);
            if (a1 < 0) {
                return Pair.of(false, 0.);
            }
            a1 = sqrt(a1);
            double f1 = atan2(a1, g.C1 + lFGSq);
            // The two mirror solutions sit at fFGRad ± f1. The code keeps the one whose D lies
            // closer to hValve, and a tie goes to +f1.
            Vec2d D1 = rot(F, g.lRadius, fFGRad + f1), D2 = rot(F, g.lRadius, fFGRad - f1);
            fRadiusRad = abs(D1.y - g.hValve) <= abs(D2.y - g.hValve) ? fFGRad + f1 : fFGRad - f1;
            E = rot(F, g.sLift, fRadiusRad);
            D = rot(F, g.lRadius, fRadiusRad);
        }

        // D to the left of E means the linkage has folded. The current w is then stored in fix and
        // updateFlag is cleared, so later frames stay at this wheel angle.
        if (D.x < E.x) {
            updateFlag = false;
            fix = w;
            return Pair.of(false, 0.);
        }

        if (render) {
            doLink(ovLinkLiftLeft, H, -1.25, -(float) toDegrees(i));
            doLink(ovLinkRadius, F, -1.25, -(float) toDegrees(fRadiusRad));
            doLink(ovLinkCombo, D, -1.25, 0);
        }

        // Success needs D within 1/16 of hValve, which is tighter than the coarse window in
        // getLiftRad2.
        if (abs(D.y - g.hValve) < 1 / 16f) return Pair.of(true, D.y);
        return Pair.of(false, 0.);
    }


    private void doValvegear(Walschaert g, float w) {
        float wRad = (float) toRadians(w);
        // The eccentric's angle is 90° − w. For example, at w = 0 it sits at (0, rEccentric)
        // relative to the wheel centre.
        float eccRad = (float) toRadians(-w + 90);
        // The reverse lever is held at a fixed -20°.
        float aRev = -20;
        float aRevRad = (float) toRadians(aRev);

        Vec2d wheel = new Vec2d(0.0D, 0.0D);
        Vec2d eccentric = rot(wheel, 1f * g.rEccentric, eccRad);
        Vec2d expo = new Vec2d(1.625D, 0.625D);

        double lEccExpoSq = (expo.y - eccentric.y) * (expo.y - eccentric.y) + (expo.x - eccentric.x) * (expo.x - eccentric.x);
        double f1Rad = (float) atan2(expo.y - eccentric.y, expo.x - eccentric.x);
        // f2 and f3 are law-of-cosines angles of the triangle formed by the eccentric, the
        // expansion pivot and the link lengths in g. f1 is the direction from the eccentric to the
        // pivot.
        double f2Rad = (float) acos((lEccExpoSq + g.lSqSum1) / (2 * sqrt(lEccExpoSq) * g.lEccentric));
        double f3Rad = (float) acos((lEccExpoSq - g.lSqSum1) / (2 * sqrt(lEccExpoSq) * g.rExpansion));

        /** from wheel */
        double alpha = -wRad - g.iCylinderRad;
        // Crosshead travel uses slider-crank geometry: r·cos α + √(L² − (r·sin α)²). For example,
        // at α = 0 it gives r + L.
        double d = (float) (g.rCrank * cos(alpha) + sqrt(g.lConrodSq - pow(g.rCrank * sin(alpha), 2)));
        Vec2d revLever = new Vec2d(1.875, 1.125);
        Vec2d lift = rot(revLever, g.rRev, (float) (aRevRad - Math.PI));
        Vec2d expoR = rot(expo, g.lExpansion, -(float) (PI / 2 - f1Rad - f3Rad - toRadians(7.217f) - g.iCylinderRad));
        // union is the crosshead point at distance d along x, offset rUnion at an angle of
        // iCylinderRad − π/2.
        Vec2d union = rot(rot(wheel, d, 0), g.rUnion, (float) (g.iCylinderRad - PI / 2));

        glPushMatrix();
        GL11.glRotatef(-g.iCylinder * 0, 1, 0, 0);
        doLink(ovRevLever, revLever, 0, -aRev);
        doLink(ovLinkEccentric, eccentric, -1.25, -(float) toDegrees(f1Rad - f2Rad));
        doLink(ovLinkExpansion, expo, -1.25, 90 - (float) toDegrees(f1Rad + f3Rad) - 7.217f);

        // Arguments map to estimate2's points as follows: union → A, lift → H, expoR → G, expo →
        // R.
        getLiftRad2(g, union, lift, expoR, expo);

        GL11.glPopMatrix();
    }


    /**
     * z offsets of the three coupled wheelsets: 2.625, 1.3125 and -1.3125.
     */
    private final float[] locW = {2.625f, 2.625f - 2.625f / 2, -2.625f / 2};


    private void doDrive(Walschaert g, float w, float locDrive, float[] locWheelset, IBakedModel wheelset) {
        float wRad = (float) toRadians(180 + w);
        // Sine of the connecting-rod angle, (rCrank/lConrod)·sin θ. For example, with a ratio of
        // 0.25 and θ = 90°, asin gives about 14.48°. The left side is computed with an extra π/2,
        // a quarter turn apart.
        double iSiderodRad = g.rCrank / g.lConrod * sin(wRad + g.iCylinderRad);
        float iSiderodDeg = (float) toDegrees(asin(iSiderodRad));
        double iSiderodRad2 = g.rCrank / g.lConrod * sin(wRad + g.iCylinderRad + PI / 2);
        float iSiderodDeg2 = (float) toDegrees(asin(iSiderodRad2));
        GL11.glPushMatrix();
        GL11.glRotatef(-g.iCylinder * 0, 1, 0, 0);

        /** cylinder */
        renderModel(ovCylinders);
        GL11.glPopMatrix();

        /** drive wheel */

        glPushMatrix();
        GL11.glTranslated(0, 0, locDrive);
        // Rods are drawn inside this wheel matrix, so they turn with the wheel unless rotated
        // back.
        GL11.glRotatef(180 + w, 1, 0, 0);
        renderModel(ovWheelset3);

        //connecting rod
        glPushMatrix();
        GL11.glTranslated(-29f / 32, 0, -g.rCrank);
        // This 180 − w cancels the wheel's 180 + w, since together they make 360°, so the side rod
        // stays level while following the crank pin.
        GL11.glRotatef(180 - w, 1, 0, 0);
        renderModel(ovSiderodRight);
        GL11.glTranslated(-0.125, 0, 0);
        // The connecting rod is tilted by the cylinder angle plus the computed rod angle.
        GL11.glRotatef(-g.iCylinder + iSiderodDeg, 1, 0, 0);
        renderModel(ovConrodRight);
        //piston
        GL11.glTranslated(-0.0625, 0, g.lConrod);
        // Rotating back by the rod angle lines the piston up with the cylinder axis.
        GL11.glRotatef(-iSiderodDeg, 1, 0, 0);
        renderModel(ovPistonRight);
        glPopMatrix();

        glPushMatrix();
        // The left crank pin sits at y = rCrank, while the right one sits at z = -rCrank, a
        // quarter turn apart.
        GL11.glTranslated(29f / 32, g.rCrank, 0);
        GL11.glRotatef(180 - w, 1, 0, 0);
        renderModel(ovSiderodLeft);
        GL11.glTranslated(0.125, 0, 0);
        GL11.glRotatef(-g.iCylinder + iSiderodDeg2, 1, 0, 0);
        renderModel(ovConrodLeft);
        //piston
        GL11.glTranslated(0.0625, 0, g.lConrod);
        GL11.glRotatef(-iSiderodDeg2, 1, 0, 0);
        renderModel(ovPistonLeft);
        glPopMatrix();

        glPopMatrix();


        /** open wheel */

        for (float z : locWheelset) {
            GL11.glPushMatrix();
            GL11.glTranslated(0, 0, z);
            GL11.glRotatef(180 + w, 1, 0, 0);
            renderModel(ovWheelset124);
            GL11.glPopMatrix();
        }
    }


    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return new ResourceLocation("row:stock/kof/body");
    }
}

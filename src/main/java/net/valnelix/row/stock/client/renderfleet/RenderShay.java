/*
 * Draws the locomotive each frame with immediate-mode OpenGL, solving its moving linkages from the
 * current crank, regulator and reverse values instead of reading part poses from the entity.
 * render places the body in the locomotive frame, then solves each driveshaft with doShaftNew; the
 * returned output angle drives that truck's shaft in doTruckShay and, through getWheelset, its
 * wheels. doControls draws the cab controls and returns the reverse shaft angle, which doEngine
 * passes to both doValvegear calls along with the crank angle. Every drawing helper defined here
 * wraps its transforms in matching glPushMatrix/glPopMatrix pairs, so each leaves the caller's
 * matrix as it found it.
 */
package net.valnelix.row.stock.client.renderfleet;

import javax.vecmath.Vector2f;
import javax.vecmath.Vector3f;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.common.math.UtilMath;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.client.ModelsStock;
import net.valnelix.row.stock.client.RenderStock;
import net.valnelix.row.stock.client.UtilRenderStock;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.roller.RollerFrame2A;
import net.valnelix.row.stock.fleet.loco.LocoShay;

import org.lwjgl.opengl.GL11;

/**
 * render casts its stock argument to LocoShay, so any other RollingStock passed in fails with a
 * ClassCastException.
 */
public class RenderShay extends RenderStock {
    public RenderShay(RenderManager renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public void render(RollingStock stock, float dx, float dy, float dz, float yaw, float pitch, float partial) {
        LocoShay loco = (LocoShay) stock;
        // Binds the TextureMap atlas before any baked model is drawn.
        this.func_110776_a(TextureMap.field_110575_b);

        GL11.glPushMatrix();

        GL11.glTranslated(dx, dy, dz);

        float crank = loco.crankAngle;
        // The inner matrix is the body frame: origin moved by minus the frame joint position, then
        // yaw and pitch applied. Every part up to the matching pop is placed in it.
        GL11.glPushMatrix();

        UtilModels.translateToRelIn(loco.frame.jointPos, -1F);
        GL11.glRotatef(-yaw, 0F, 1F, 0F);
        GL11.glRotatef(pitch, 1F, 0F, 0F);

        UtilModels.renderModel(ModelsStock.shayBody);

        // Both shafts are solved before either truck is drawn, because each call returns the
        // output-joint angle in degrees that doTruckShay needs for the truck shaft and wheelset
        // rotation.
        float shaft_front = doShaftNew(loco, true, ModelsStock.shaySleeveFront, ModelsStock.shaySquareFront,
                loco.shaftEnginePivotFront, loco.shaftEngineDirFrontAx, loco.shaftEngineDirFrontRef1, loco.shaftEngineDirFrontRef2,
                crank, loco.shaftTruckPivotFront, loco.shaftTruckDirFrontAx, loco.shaftTruckDirFrontRef1,
                loco.shaftTruckDirFrontRef2, yaw, pitch, partial);
        float shaft_rear = doShaftNew(loco, false, ModelsStock.shaySleeveRear, ModelsStock.shaySquareRear,
                loco.shaftEnginePivotRear, loco.shaftEngineDirRearAx, loco.shaftEngineDirRearRef1, loco.shaftEngineDirRearRef2,
                crank, loco.shaftTruckPivotRear, loco.shaftTruckDirRearAx, loco.shaftTruckDirRearRef1,
                loco.shaftTruckDirRearRef2, yaw, pitch, partial);
        doTruckShay(loco, yaw, pitch, true, getWheelset(crank, shaft_front, 3F),
                shaft_front, partial, ModelsStock.shayShaftFront);
        doTruckShay(loco, yaw, pitch, false, getWheelset(crank, shaft_rear, 3F),
                shaft_rear, partial, ModelsStock.shayShaftRear);

        // doControls runs first as the argument and draws the cab controls; its return value is
        // the reverse shaft angle, negated before doEngine receives it as revA.
        doEngine(crank, -doControls(loco));

        renderCouplers(loco, false, true, -13F / 16F);
        GL11.glPopMatrix();

        GL11.glPopMatrix();
    }

    private static float doControls(LocoShay loco) {
        UtilRenderStock.doStatic(0F, -13F / 16F, 0F, ModelsStock.shayArrows);
        UtilRenderStock.doRotaryVertical( -17F / 32F,  11F / 8F, -29F / 32F, 0F, ModelsStock.shayBrakeLoco);
        UtilRenderStock.doRotaryVertical( -15F / 32F,  11F / 8F, -39F / 32F, 0F, ModelsStock.shayBrakeTrain);

        doRegulator(loco);

        return doReverse(loco);
    }

    private static void doRegulator(LocoShay loco) {
        float amp = -5F / 64F;
        // The RegC translate below uses the same amp term with the opposite sign, so moving the
        // regulator changes the pivot distance dz one for one.
        float dz = 4F / 16F - amp * (loco.getRegulatorMult() - 0.5F);
        float dx = 5F / 32F;
        float l1 = (float) Math.sqrt(dx * dx + dz * dz);
        float l2 = 1F / 4F;
        float l3 = 5F / 32F;
        float a1 = (float) Math.atan(dx / dz);
        // Law of cosines on the triangle with sides l1, l2 and l3. At getRegulatorMult() 0.5, dz
        // is 1/4 = l2 and dx is 5/32 = l3, so the triangle mirrors the dx/dz right triangle: a2 =
        // a1 ≈ 32° and a3 ≈ 58°. If the sides cannot close a triangle, acos returns NaN.
        float a2 = (float) Math.acos((l1 * l1 + l2 * l2 - l3 * l3) / (2F * l1 * l2));
        float a3 = (float) Math.acos((l1 * l1 + l3 * l3 - l2 * l2) / (2F * l1 * l3));

        GL11.glPushMatrix();
        GL11.glTranslatef(4F / 32F, 12F / 8F, -17F / 16F + amp * (loco.getRegulatorMult() - 0.5F));
        UtilModels.renderModel(ModelsStock.shayRegC);

        // With the midpoint values, a1 + a3 is exactly 90°, so this rotation is zero at regulator
        // mult 0.5.
        GL11.glRotatef((float) Math.toDegrees(a1 + a3) - 90F, 0F, 1F, 0F);
        GL11.glTranslatef( 5F / 32F, 0F, 0F);
        UtilModels.renderModel(ModelsStock.shayRegB);
        // Undoes the rotation above but keeps the 5/32 offset, so shayRegA hangs from the end of
        // shayRegB.
        GL11.glRotatef((float) Math.toDegrees(-a1 - a3) + 90F, 0F, 1F, 0F);

        // a1 - a2 is also zero at mult 0.5, so both links then lie along their rest directions.
        GL11.glRotatef((float) Math.toDegrees(a1-a2), 0F, 1F, 0F);
        GL11.glTranslatef(0F, 0F, 1F / 4F);
        UtilModels.renderModel(ModelsStock.shayRegA);
        GL11.glPopMatrix();
    }

    private static float doReverse(LocoShay loco) {
        float lim = 12F;
        // The lever swings at most 12° either way. The negative sign makes a1 the same angle the
        // GL rotation below applies, because lim * mult degrees equals -a1.
        float a1 = -UtilMath.toRadians(lim) * loco.getReverseMult();

        float R0 = 7F / 32F; //Reverse stand pivot radius
        float R = 0.5F; //Reverse stand lever length
        float r = 7F / 32F; //Link arm length
        Vector3f p0 = new Vector3f(-25F / 32F, 18F / 32F, -34F / 32F); //Reverse stand lever pivot
        Vector3f p3 = new Vector3f(-1F, 2F / 32F, -26F / 32F);

        // d is how far the lever end moves back along Z when it swings through a1. R1 reduces R by
        // that offset using Pythagoras and serves as the in-plane radius around p11.
        float d = R0 * (1F - UtilMath.cos(a1));
        float R1 = UtilMath.sqrt(R * R - d * d);
        // p1 is the lever end, R0 from p0 at angle a1 in the Y-Z plane. p11 is p1 moved into p3's
        // Z plane, so the rest of the solve is two-dimensional.
        Vector3f p1 = new Vector3f(p0.getX(), p0.getY() + R0 * UtilMath.sin(a1), p0.getZ() + R0 * UtilMath.cos(a1));
        Vector3f p11 = new Vector3f(p1.getX(), p1.getY(), p3.getZ());
        Vector3f p11p3 = new Vector3f(p3);
        p11p3.sub(p11);
        // Circle-circle intersection: h is the fraction of |p11p3| from p11 to the chord between
        // the two intersections of the circles of radius R1 around p11 and r around p3. e is minus
        // half that chord, which picks one of the two intersections. If the circles do not meet,
        // the sqrt yields NaN.
        float h = 0.5F + (R1 * R1 - r * r) / (2F * p11p3.lengthSquared());
        float e = -UtilMath.sqrt(R1 * R1 - h * h * p11p3.lengthSquared());

        Vector3f dir = new Vector3f(0F, 0F, 1F);
        Vector3f t = new Vector3f();
        // t is perpendicular to p11p3 within the XY plane, so pi + e·t lands on the chosen
        // intersection p2.
        t.cross(p11p3, dir);
        t.normalize();

        Vector3f pi = new Vector3f(p11p3);
        pi.scale(h);
        pi.add(p11);

        Vector3f p2 = new Vector3f(t);
        p2.scale(e);
        p2.add(pi);

        // The returned angle is the direction from p3 to p2 in the XY plane. ax and az orient the
        // link from p1 toward p2.
        float shaft = (float) Math.atan2(p2.getY() - p3.getY(), p2.getX() - p3.getX());
        float shaftD = UtilMath.toDegrees(shaft);
        float ax = (float) -Math.atan2(p2.getZ() - p1.getZ(), -p2.getY() + p1.getY());
        float axD = UtilMath.toDegrees(ax);
        float az = (float) Math.atan2(p2.getX() - p1.getX(), -p2.getY() + p1.getY());
        float azD = UtilMath.toDegrees(az);

        GL11.glPushMatrix();
        GL11.glTranslatef(p0.getX(), p0.getY(), p0.getZ());
        UtilModels.renderModel(ModelsStock.shayRevStand);

        GL11.glPushMatrix();
        GL11.glRotatef(lim * loco.getReverseMult(), 1F, 0F, 0F);
        UtilModels.renderModel(ModelsStock.shayRevLever);

        GL11.glTranslatef(0F, 0F, R0);
        // Cancels the lever swing applied above before the link's own ax and az angles. The link
        // is already positioned at the lever end, but its orientation comes only from p1→p2.
        GL11.glRotatef(-lim * loco.getReverseMult() + axD, 1F, 0F, 0F);
        GL11.glRotatef(azD, 0F, 0F, 1F);
        UtilModels.renderModel(ModelsStock.shayRevLink);

        GL11.glPopMatrix();
        GL11.glPopMatrix();

        return shaftD;
    }

    private static float getWheelset(float crank, float shaft, float ratio) {
        // shaft comes from atan2 in (-180, 180], so a single add of 360 puts it in [0, 360).
        if (shaft < 0)
            shaft += 360;
        float ar = shaft / ratio;
        // br counts whole crank turns. Each turn adds 120°, which is 360/3 and matches the ratio
        // of 3 both callers pass. Example: crank 400 and shaft 40 give -13.33 - 120 = -133.33.
        float br = (float) Math.floor(crank / 360F);
        // Exactly -360 and -720 are given one turn less than floor would give: -360 yields br -2
        // and adds 240°.
        if (crank == -360F) {
            br = -2F;
        }
        if (crank == -720F) {
            br = -3F;
        }
        return -ar - br * 120F;
    }

    /**
     * Solves a universal-joint driveshaft between an engine-side pivot and a truck-side pivot. It
     * draws the sleeve, the square tube and both joints, and returns the output-joint angle in
     * degrees.
     */
    private static float doShaftNew(LocoShay loco, boolean isFront, IBakedModel mSleeve, IBakedModel mSquare,
                                           RotaVec inPos, RotaVec inDirAx, RotaVec inDirRef1, RotaVec inDirRef2, float inDeg,
                                           RotaVec outPos, RotaVec outDirAx, RotaVec outDirRef1, RotaVec outDirRef2,
                                           float frameYaw, float framePitch, float partial) {
        float a_in = (float) Math.toRadians(inDeg);
        Vector3f i_pos = inPos.getAbs();
        Vector3f i_ax = inDirAx.getAbs();
        Vector3f i_ref1 = inDirRef1.getAbs();
        Vector3f i_ref2 = inDirRef2.getAbs();
        Vector3f o_pos = outPos.getAbs();
        Vector3f o_ax = outDirAx.getAbs();
        Vector3f o_ref1 = outDirRef1.getAbs();
        Vector3f o_ref2 = outDirRef2.getAbs();

        i_ax.normalize();
        i_ref1.normalize();
        i_ref2.normalize();
        o_ax.normalize();
        o_ref1.normalize();
        o_ref2.normalize();

        float sin_a_in = (float) Math.sin(a_in);
        float cos_a_in = (float) Math.cos(a_in);

        // rot1 is the input joint's cross direction at the input angle within the ref1/ref2 plane.
        // i_ort is its perpendicular in that plane.
        Vector3f rot1 = new Vector3f(sin_a_in * i_ref1.getX() + cos_a_in * i_ref2.getX(),
                sin_a_in * i_ref1.getY() + cos_a_in * i_ref2.getY(),
                sin_a_in * i_ref1.getZ() + cos_a_in * i_ref2.getZ());
        Vector3f i_ort = new Vector3f(cos_a_in * i_ref1.getX() - sin_a_in * i_ref2.getX(),
                cos_a_in * i_ref1.getY() - sin_a_in * i_ref2.getY(),
                cos_a_in * i_ref1.getZ() - sin_a_in * i_ref2.getZ());

        // s is the unit shaft direction from the input pivot to the output pivot. Both joints must
        // be perpendicular to it.
        Vector3f s = new Vector3f(o_pos);
        s.sub(i_pos);
        float d = s.length();
        s.normalize();

        Vector3f rot2 = new Vector3f();
        // rot2 lies across the shaft and perpendicular to rot1, as the two cross pins of one shaft
        // must be. rot3 is the output pin direction projected perpendicular to the output axis.
        rot2.cross(s, rot1);
        rot2.normalize();
        Vector3f rot3 = new Vector3f();
        rot3.cross(o_ax, rot2);
        rot3.scale(-1F);
        rot3.normalize();

        Vector3f o_ort = new Vector3f();
        o_ort.cross(o_ax, rot3);
        o_ort.normalize();

        Vector3f rej1 = new Vector3f(rot2);
        rej1.sub(i_ort);
        rej1.normalize();
        Vector3f rej2 = new Vector3f(rot2);
        rej2.sub(o_ort);
        rej2.normalize();

        // a_out is the angle of rot3 measured in the output reference plane. It is the value
        // returned.
        float p_u = rot3.dot(o_ref1);
        float p_v = rot3.dot(o_ref2);
        float a_out = (float) Math.atan2(p_u, p_v);
        float out_d = (float) Math.toDegrees(a_out);

        // sleeve is the heading of the shaft within the input reference plane. bend is the angle
        // between the shaft and the input axis.
        float p2_u = s.dot(i_ref1);
        float p2_v = s.dot(i_ref2);
        float sleeve = (float) Math.atan2(p2_v, p2_u);
        float sleeve_d = (float) Math.toDegrees(sleeve);
        float bend = (float) Math.acos(s.dot(i_ax));
        float bend_d = (float) Math.toDegrees(bend);
        // Only the drawn bend angle is folded into ±90°; bend in radians keeps its full value for
        // mid.
        if (Math.abs(bend_d) > 90) {
            bend_d -= 180;
        }
        // atan2(sin a, cos a·cos bend) is the Cardan-joint relation tan(out) = tan(in)/cos(bend),
        // which gives the sleeve's spin about its own length.
        float mid = (float) -Math.atan2(Math.sin(a_in), Math.cos(a_in) * Math.cos(bend)) + sleeve;
        float mid_d = (float) Math.toDegrees(mid);

        // The magnitude comes from acos of the pin dot product. The sign comes from which side of
        // the shaft rot2 - i_ort points, because acos alone cannot give a sign.
        float joint = (float) Math.acos(rot2.dot(i_ort)) * Math.signum(rej1.dot(s));
        float jointDeg = (float) Math.toDegrees(joint);
        float joint2 = (float) Math.acos(rot2.dot(o_ort)) * Math.signum(rej2.dot(s));
        float joint2Deg = (float) Math.toDegrees(joint2);

        RollerFrame2A truck = (isFront ? loco.frame.truckFront : loco.frame.truckRear);

        //Start rendering
        GL11.glPushMatrix();

        // The sleeve and the input joint are drawn in the body frame at inPos, so they follow the
        // body's yaw and pitch.
        GL11.glPushMatrix();
        GL11.glTranslatef(inPos.getRelXIn(), inPos.getRelYIn(), inPos.getRelZIn());
        GL11.glRotatef(-sleeve_d, 0F, 0F, 1F);
        GL11.glRotatef(bend_d * (inDirAx.getRelZIn() > 0 ? -1 : 1), 1F, 0F, 0F);
        GL11.glRotatef(mid_d, 0F, 0F, 1F);
        UtilModels.renderModel(mSleeve);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(inPos.getRelXIn(), inPos.getRelYIn(), inPos.getRelZIn());
        GL11.glRotatef(inDeg, 0F, 0F, 1F);
        GL11.glRotatef(jointDeg, 1F, 0F, 0F);
        UtilModels.renderModel(ModelsStock.shayJoint);
        GL11.glPopMatrix();

        GL11.glPopMatrix();

        GL11.glPushMatrix();
        // Enters the truck frame as doTruckShay does: undo body pitch and yaw, then apply the
        // truck's interpolated azimuth and zenith. This keeps the output joint on the truck.
        UtilModels.translateToRelIn((isFront ? loco.frame.jointFrontPos : loco.frame.jointRearPos));
        GL11.glRotatef(-framePitch, 1F, 0F, 0F);
        GL11.glRotatef(frameYaw, 0F, 1F, 0F);

        GL11.glRotatef(-UtilMath.inpDeg(truck.azimuth, truck.azimuthPrev, partial), 0F, 1F, 0F);
        GL11.glRotatef(UtilMath.inpDeg(truck.zenith, truck.zenithPrev, partial), 1F, 0F, 0F);
        UtilModels.translateToRelIn(truck.jointPos, -1F);

        UtilModels.translateToRelIn(outPos);

        GL11.glPushMatrix();
        GL11.glRotatef(out_d, 0F, 0F, 1F);
        GL11.glRotatef(joint2Deg, 1F, 0F, 0F);
        UtilModels.renderModel(ModelsStock.shayJoint);
        GL11.glPopMatrix();

        // Undoes the truck rotations in reverse order, then the body rotation is reapplied. The
        // square tube therefore sits at the output pivot but with the same orientation as the
        // sleeve, so the two parts stay in line.
        GL11.glRotatef(-UtilMath.inpDeg(truck.zenith, truck.zenithPrev, partial), 1F, 0F, 0F);
        GL11.glRotatef(UtilMath.inpDeg(truck.azimuth, truck.azimuthPrev, partial), 0F, 1F, 0F);

        GL11.glPushMatrix();
        GL11.glRotatef(-frameYaw, 0F, 1F, 0F);
        GL11.glRotatef(framePitch, 1F, 0F, 0F);
        GL11.glRotatef(-sleeve_d, 0F, 0F, 1F);
        GL11.glRotatef(bend_d * (inDirAx.getRelZIn() > 0 ? -1 : 1), 1F, 0F, 0F);
        GL11.glRotatef(mid_d, 0F, 0F, 1F);
        UtilModels.renderModel(mSquare);
        GL11.glPopMatrix();

        GL11.glPopMatrix();

        return out_d;
    }

    private void doEngine(float shaftA, float revA) {
        float crank = 5F / 32F;
        float conrod = 19F / 32F;
        // Connecting-rod tilt from crank radius over rod length. At shaftA 0 it is asin(5/19) ≈
        // 15.3°, and at 90 it is 0. Because 5/32 < 19/32, asin stays defined.
        float conrod1A = (float) Math.toDegrees(Math.asin(crank * Math.cos(Math.toRadians(shaftA)) / conrod));
        float conrod2A = (float) Math.toDegrees(Math.asin(crank * Math.cos(Math.toRadians(shaftA + 90)) / conrod));

        GL11.glPushMatrix();
        GL11.glTranslatef(-3F / 4F, -7F / 16F, 0F);
        doValvegear(shaftA, revA, -5F * 0.125F, -7F / 16F, -0.5F, -7F / 16F,
                ModelsStock.shayRevRod1, ModelsStock.shayRevSlider1, ModelsStock.shayRevEccentric1, ModelsStock.shayRevEccentric2);
        // The second cylinder's valve gear runs 90° ahead, matching the second crank pin, which
        // sits a quarter turn from the first.
        doValvegear(shaftA + 90, revA, 5F * 0.125F, 7F / 16F, 7F / 16F, 0.5F,
                ModelsStock.shayRevRod2, ModelsStock.shayRevSlider2, ModelsStock.shayRevEccentric1, ModelsStock.shayRevEccentric3);
        GL11.glPushMatrix();
        GL11.glTranslatef(-0.25F, 0.5F, 0F);
        GL11.glRotatef(-revA, 0F, 0F, 1F);
        UtilModels.renderModel(ModelsStock.shayRevShaft);
        GL11.glPopMatrix();

        GL11.glRotatef(shaftA, 0F, 0F, 1F);
        UtilModels.renderModel(ModelsStock.shayCrankshaft);

        GL11.glPushMatrix();
        GL11.glTranslatef(-crank, 0, -3F / 16F);
        // Cancels the crankshaft rotation and tilts by the rod angle. The piston's later
        // counter-rotation makes its net rotation zero, so it stays aligned with its stroke.
        GL11.glRotatef(-shaftA - conrod1A, 0F, 0F, 1F);
        UtilModels.renderModel(ModelsStock.shayConrod);
        GL11.glTranslatef(0F, conrod, 0F);
        GL11.glRotatef(conrod1A, 0F, 0F, 1F);
        UtilModels.renderModel(ModelsStock.shayPiston);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(0F, -crank, 3F / 16F);
        GL11.glRotatef(-shaftA - conrod2A, 0F, 0F, 1F);
        UtilModels.renderModel(ModelsStock.shayConrod);
        GL11.glTranslatef(0F, conrod, 0F);
        GL11.glRotatef(conrod2A, 0F, 0F, 1F);
        UtilModels.renderModel(ModelsStock.shayPiston);
        GL11.glPopMatrix();

        GL11.glPopMatrix();
    }

    private void doValvegear(float shaftA, float revA, float yRod, float ySlider, float yEcc1, float yEcc2,
                             IBakedModel rod, IBakedModel slider, IBakedModel eccentric1, IBakedModel eccentric2) {
        //Math
        float alpha = (float) Math.toRadians(shaftA);
        float rho = (float) Math.toRadians(revA);

        float re = 1F / 16F;
        float rs = 6F / 16F;
        float rer = 14F / 16F;
        float rsr = 0.40311876F;
        float rx = 0.30605F;
        float ro = 0.8727375F;
        float ra = 0.9375F;

        // B and F are the two eccentric centres, at radius re on opposite sides of the shaft (F =
        // -B). D is the reverse shaft arm end, matching the rod placement drawn below.
        Vector2f B = new Vector2f(-re * (float) Math.sin(-alpha), -re * (float) Math.cos(-alpha));
        Vector2f D = new Vector2f(-0.25F + rs * (float) Math.sin(rho), 0.5F + rs * (float) Math.cos(rho));
        float lx = D.x - B.x;
        float ly = D.y - B.y;
        float l = (float) Math.sqrt(lx * lx + ly * ly);

        float gamma1 = (float) Math.atan2(ly, -lx);
        // Law of cosines gives E from |BE| = rer and |DE| = rsr. G is found the same way from |FG|
        // = rer and |EG| = rx. Distances outside the triangle limits produce NaN.
        float gamma2 = (float) Math.acos((l * l + rer * rer - rsr * rsr) / (2F * rer * l));
        Vector2f E = new Vector2f(B.x - rer * (float) Math.cos(gamma1 + gamma2), B.y + rer * (float) Math.sin(gamma1 + gamma2));

        float gamma4 = (float) Math.atan2(D.y - E.y, -D.x + E.x);
        float gamma5 = (float) Math.atan2(E.x - B.x, E.y - B.y);

        Vector2f F = new Vector2f(re * (float) Math.sin(-alpha), re * (float) Math.cos(-alpha));
        float mx = E.x - F.x;
        float my = E.y - F.y;
        float m = (float) Math.sqrt(mx * mx + my * my);

        float gamma6 = (float) Math.atan2(my, mx);
        float gamma7 = (float) Math.acos((m * m + rer * rer - rx * rx) / (2F * rer * m));
        Vector2f G = new Vector2f(F.x + rer * (float) Math.cos(gamma6 + gamma7), F.y + rer * (float) Math.sin(gamma6 + gamma7));

        float gamma8 = (float) Math.atan2(G.y - E.y, -G.x + E.x);
        float gamma9 = (float) Math.atan2(G.x - F.x, G.y - F.y);

        float rodShaftA = (float) Math.toDegrees(gamma4);
        float rodEccA = (float) Math.toDegrees(gamma5);
        float rodExpoA = (float) Math.toDegrees(gamma8);
        float rodEccA2 = (float) Math.toDegrees(gamma9);

        Vector2f N = new Vector2f((E.x + G.x) / 2F, (E.y + G.y) / 2F);
        // O is offset by ro perpendicular to the expansion link from its midpoint N. The slider
        // height s is where a circle of radius ra around O meets x = 0, which requires |O.x| ≤ ra.
        Vector2f O = new Vector2f(N.x - ro * (float) Math.cos(gamma8 - Math.PI / 2D), N.y + ro * (float) Math.sin(gamma8 - Math.PI / 2D));
        float s = O.y + ra * (float) Math.sin(Math.acos(O.x / ra));

        //Rod
        GL11.glPushMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(-0.25F, 0.5F, 0F);
        GL11.glRotatef(-revA, 0F, 0F, 1F);
        // Placed at D by rotating the arm offset, then counter-rotated so the rod's net angle is
        // just -rodShaftA. yRod, ySlider, yEcc1 and yEcc2 are used as Z offsets.
        GL11.glTranslatef(0F, rs, yRod);
        GL11.glRotatef(revA - rodShaftA, 0F, 0F, 1F);
        UtilModels.renderModel(rod);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(0F, s, ySlider);
        UtilModels.renderModel(slider);
        GL11.glPopMatrix();


        // After this rotation, (0, -re) lands on B and (0, re) lands on F. Each eccentric cancels
        // shaftA so its net angle comes from the solved rod angle.
        GL11.glRotatef(shaftA, 0F, 0F, 1F);
        //Eccentrics
        GL11.glPushMatrix();
        GL11.glTranslatef(0F, -re, yEcc2);
        GL11.glRotatef(-shaftA - rodEccA, 0F, 0F, 1F);
        UtilModels.renderModel(eccentric2);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(0F, re, yEcc1);
        GL11.glRotatef(-shaftA - rodEccA2, 0F, 0F, 1F);
        UtilModels.renderModel(eccentric1);

        //Expansion link
        GL11.glTranslatef(0F, rer, 1F / 32F);
        // Translating rer along eccentric1's rod reaches G. This rotation leaves the expansion
        // link at net angle -rodExpoA.
        GL11.glRotatef(rodEccA2 - rodExpoA, 0F, 0F, 1F);
        UtilModels.renderModel(ModelsStock.shayRevExpo);
        GL11.glPopMatrix();

        GL11.glPopMatrix();
    }

    private void doTruckShay(LocoShay loco, float frameYaw, float framePitch, boolean isFront, float wheelsetAngle,
                             float shaft, float partial, IBakedModel modelShaft) {
        RollerFrame2A truck = (isFront ? loco.frame.truckFront : loco.frame.truckRear);
        GL11.glPushMatrix();
        // Undoes body pitch and yaw at the joint, then applies the truck's own azimuth and zenith,
        // interpolated by partial tick.
        UtilModels.translateToRelIn((isFront ? loco.frame.jointFrontPos : loco.frame.jointRearPos));
        GL11.glRotatef(-framePitch, 1F, 0F, 0F);
        GL11.glRotatef(frameYaw, 0F, 1F, 0F);

        GL11.glRotatef(-UtilMath.inpDeg(truck.azimuth, truck.azimuthPrev, partial), 0F, 1F, 0F);
        GL11.glRotatef(UtilMath.inpDeg(truck.zenith, truck.zenithPrev, partial), 1F, 0F, 0F);
        UtilModels.translateToRelIn(truck.jointPos, -1F);

        UtilModels.renderModel(ModelsStock.shayTruck);

        // Both axles share one wheel angle, so the wheelsets always turn together.
        UtilRenderStock.doWheelset(truck.axleFrontPos, wheelsetAngle, ModelsStock.shayWheelset);
        UtilRenderStock.doWheelset(truck.axleRearPos, wheelsetAngle, ModelsStock.shayWheelset);

        // The truck shaft turns by the output-joint angle from doShaftNew, keeping it in step with
        // the driveshaft's output joint.
        UtilModels.translateToRelIn(isFront ? loco.shaftTruckPivotFront : loco.shaftTruckPivotRear);
        GL11.glRotatef(shaft, 0F, 0F, 1F);
        UtilModels.renderModel(modelShaft);
        GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // Returns a fixed texture location for every entity, whatever is passed in.
        return new ResourceLocation("row:stock/shay/body");
    }
}

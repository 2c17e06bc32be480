/*
 * Draws a spine car with a log load by drawing the body and logs inside the frame's yaw and pitch.
 * doTruckSpinecar then draws each truck world-aligned at its joint and oriented by its own azimuth
 * and zenith. Afterwards render adds the brake screw handle and the couplers. Neither truck is
 * flipped, so both use identical rotations and get their wheel angle unchanged. Every matrix
 * pushed, two in render and one per truck, is popped before its method returns.
 */
package net.valnelix.row.stock.client.renderfleet;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.common.math.UtilMath;
import net.valnelix.row.stock.client.ModelsStock;
import net.valnelix.row.stock.client.RenderStock;
import net.valnelix.row.stock.client.UtilRenderStock;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.roller.RollerFrame2A;
import net.valnelix.row.stock.fleet.car.CarSpinecar;

import org.lwjgl.opengl.GL11;

public class RenderSpinecar extends RenderStock {

    public RenderSpinecar(
        RenderManager renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public void render(RollingStock stockIn, float dx,
        float dy, float dz, float yaw, float pitch,
        float partial) {
        // Any stock other than CarSpinecar makes this cast throw ClassCastException.
        CarSpinecar stock = (CarSpinecar) stockIn;
        GL11.glPushMatrix();
        GL11.glTranslated(dx, dy, dz);

        this.func_110776_a(TextureMap.field_110575_b);

        GL11.glPushMatrix(); // start push frame
        UtilModels.translateToRelIn(stock.frame.jointPos, -1);
        GL11.glRotatef(-yaw, 0, 1, 0);
        GL11.glRotatef(pitch, 1, 0, 0);

        UtilModels.renderModel(ModelsStock.spinecarBody); // body
        UtilModels.renderModel(ModelsStock.spinecarLogs);

        doTruckSpinecar(stock, yaw, pitch, true, stock.wheelAngle[0], partial);
        doTruckSpinecar(stock, yaw, pitch, false, stock.wheelAngle[1], partial);

        // This runs before the frame matrix is popped, so the handle and the couplers below
        // inherit the body's joint offset, yaw and pitch.
        UtilRenderStock.doBrakeScrewHandle(stock, 0.25F, -0.125F, -3.1875F,
            ModelsStock.spinecarBrakeHandle, partial);

        renderCouplers(stock, false, true, -0.65625F);

        GL11.glPopMatrix(); // end push frame
        GL11.glPopMatrix();
    }

    private void doTruckSpinecar(CarSpinecar car, float frameYaw, float framePitch, boolean isFront,
        float wheelsetAngle, float partial) {
        RollerFrame2A truck = isFront ? car.frame.truckFront : car.frame.truckRear;
        GL11.glPushMatrix();
        UtilModels.translateToRelIn(isFront ? car.frame.jointFrontPos : car.frame.jointRearPos);
        // The inverse of the body's -yaw then pitch, applied in reverse order, so the truck is
        // world-aligned at its joint before its own rotations.
        GL11.glRotatef(-framePitch, 1, 0, 0); // incline pitch
        GL11.glRotatef(frameYaw, 0, 1, 0); // rotate to world yaw

        GL11.glRotatef(-UtilMath.inpDeg(truck.azimuth, truck.azimuthPrev, partial), 0, 1,
            0); // rotate to truck azimuth
        GL11.glRotatef(UtilMath.inpDeg(truck.zenith, truck.zenithPrev, partial), 1, 0,
            0); // rotate to truck zenith
        // Issued last, this acts first on the model's vertices, so the rotations above turn the
        // truck about the point it sets.
        UtilModels.translateToRelIn(truck.jointPos, -1);

        UtilModels.renderModel(ModelsStock.spinecarTruck); // frame
        // Both axles of the truck share one wheelset angle.
        UtilRenderStock.doWheelset(truck.axleFrontPos, wheelsetAngle,
            ModelsStock.wheelset10);
        UtilRenderStock.doWheelset(truck.axleRearPos, wheelsetAngle,
            ModelsStock.wheelset10);
        GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return new ResourceLocation("row:stock/spinecar/body");
    }

}

/*
 * Draws a passenger car by casting the stock to CarPersonenwagen, drawing the body in the frame's
 * yaw and pitch, then calling doTruck once for each truck. doTruck draws a truck frame and its two
 * wheelsets. render pushes two matrices and doTruck pushes one more inside them, and each is
 * popped before its method returns, so the GL matrix stack is balanced after every call. Each
 * truck's orientation comes from its own azimuth and zenith, not from the body.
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
import net.valnelix.row.stock.fleet.car.CarPersonenwagen;

import org.lwjgl.opengl.GL11;

public class RenderPersonenwagen extends RenderStock {

    public RenderPersonenwagen(
        RenderManager renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public void render(RollingStock stockIn, float dx,
        float dy, float dz, float yaw, float pitch,
        float partial) {
        // A stock of any other type makes this cast throw ClassCastException.
        CarPersonenwagen stock = (CarPersonenwagen) stockIn;
        GL11.glPushMatrix();
        GL11.glTranslated(dx, dy, dz);

        this.func_110776_a(TextureMap.field_110575_b);

        GL11.glPushMatrix(); // start push frame
        UtilModels.translateToRelIn(stock.frame.jointPos, -1);
        GL11.glRotatef(-yaw, 0, 1, 0);
        GL11.glRotatef(pitch, 1, 0, 0);

        UtilModels.renderModel(ModelsStock.personenwagenBody); // body

        // The front wheel angle is negated because doTruck turns the front truck 180 degrees,
        // which reverses its axles, so both trucks' wheels still roll the same way.
        doTruck(stock, yaw, pitch, true, -stock.wheelAngle[0], partial);
        doTruck(stock, yaw, pitch, false, stock.wheelAngle[1], partial);

        GL11.glPopMatrix(); // end push frame
        GL11.glPopMatrix();
    }

    private void doTruck(CarPersonenwagen car, float frameYaw, float framePitch, boolean isFront,
        float wheelsetAngle, float partial) {
        RollerFrame2A truck = isFront ? car.frame.truckFront : car.frame.truckRear;
        GL11.glPushMatrix();
        UtilModels.translateToRelIn(isFront ? car.frame.jointFrontPos : car.frame.jointRearPos);
        // These undo the body's -yaw and then pitch in reverse order, so after the joint offset
        // the truck starts world-aligned and only its own azimuth and zenith turn it.
        GL11.glRotatef(-framePitch, 1, 0, 0); // incline pitch
        GL11.glRotatef(frameYaw, 0, 1, 0); // rotate to world yaw

        GL11.glRotatef(isFront ? 180.0F : 0.0F, 0, 1, 0); // flip front truck
        GL11.glRotatef(-UtilMath.inpDeg(truck.azimuth, truck.azimuthPrev, partial), 0, 1,
            0); // rotate to truck azimuth
        // The front truck's X axis points the other way after the 180-degree turn, so its zenith
        // is negated to tilt the same way as the rear truck's.
        GL11.glRotatef(UtilMath.inpDeg(truck.zenith, truck.zenithPrev, partial) * (isFront ? -1 : 1), 1, 0,
            0); // rotate to truck zenith
        UtilModels.translateToRelIn(truck.jointPos, -1);

        UtilModels.renderModel(ModelsStock.unterwagenFrame); // frame
        // Both wheelsets of a truck get the same angle.
        UtilRenderStock.doWheelset(truck.axleFrontPos, wheelsetAngle,
            ModelsStock.unterwagenWheelset);
        UtilRenderStock.doWheelset(truck.axleRearPos, wheelsetAngle,
            ModelsStock.unterwagenWheelset);
        GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return new ResourceLocation("row:stock/spinecar/body");
    }

}

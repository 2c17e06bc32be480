/*
 * Draws a CarFeldbahnwagen as one body model plus two trucks that turn on their own. render moves
 * to the stock position and applies the frame's yaw and pitch for the body. It then calls doTruck
 * for the front and the rear truck. Inside the body's matrix, doTruck cancels that body rotation
 * and applies the truck's own azimuth and zenith, then draws the truck frame and its two
 * wheelsets. Each push is matched by a pop, so the caller's GL matrix is left as it was.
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
import net.valnelix.row.stock.fleet.car.CarFeldbahnwagen;

import org.lwjgl.opengl.GL11;

public class RenderFeldbahnwagen extends RenderStock {

    public RenderFeldbahnwagen(RenderManager renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public void render(RollingStock stockIn, float dx, float dy, float dz, float yaw, float pitch, float partial) {
        // Unchecked cast: render must only be handed CarFeldbahnwagen stock, or it throws
        // ClassCastException.
        CarFeldbahnwagen stock = (CarFeldbahnwagen) stockIn;

        GL11.glPushMatrix();
        //Translate to frame center
        GL11.glTranslated(dx, dy, dz);
        //Bind stock texture
        this.func_110776_a(TextureMap.field_110575_b);
        //Render car

        GL11.glPushMatrix();
        UtilModels.translateToRelIn(stock.frame.jointPos, -1f);
        GL11.glRotatef(-yaw, 0, 1, 0);
        GL11.glRotatef(pitch, 1, 0, 0);

        UtilModels.renderModel(ModelsStock.feldbahnwagenBody);

        // doTruck turns the front truck 180° about Y, which reverses the sense of any later
        // rotation about X. Its wheel angle is therefore negated here so its wheels roll the same
        // way as the rear truck's.
        this.doTruck(stock, yaw, pitch, true,
                -stock.wheelAngle[0], partial);
        this.doTruck(stock, yaw, pitch, false,
                stock.wheelAngle[1], partial);

        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }

    private void doTruck(CarFeldbahnwagen car, float frameYaw, float framePitch, boolean isFront,
                         float wheelsetAngle, float partial) {
        RollerFrame2A truck = isFront ? car.frame.truckFront : car.frame.truckRear;

        GL11.glPushMatrix();
        UtilModels.translateToRelIn(isFront ? car.frame.jointFrontPos : car.frame.jointRearPos);

        // These two rotations are the exact inverse of the body's rotate(-yaw) then rotate(pitch),
        // applied in reverse order. The truck therefore starts from the unrotated car axes, not
        // from the tilted body.
        GL11.glRotatef(-framePitch, 1, 0, 0);
        GL11.glRotatef(frameYaw, 0, 1, 0);

        GL11.glRotatef(isFront ? 180 : 0, 0, 1, 0);

        GL11.glRotatef(-UtilMath.inpDeg(truck.azimuth, truck.azimuthPrev, partial), 0, 1, 0);
        // The zenith sign flips for the front truck for the same reason the front wheel angle is
        // negated: the 180° turn above mirrors rotations about X.
        GL11.glRotatef(UtilMath.inpDeg(truck.zenith, truck.zenithPrev, partial) *
                (isFront ? -1 : 1), 1, 0, 0);

        // Both wheelsets use the same wheelsetAngle, so the two axles of one truck always turn
        // together.
        UtilModels.translateToRelIn(truck.jointPos, -1f);
        UtilModels.renderModel(ModelsStock.unterwagenFrame);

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

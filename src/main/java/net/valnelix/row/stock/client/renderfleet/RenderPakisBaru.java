/*
 * Draws a locomotive with a fixed pair of wheelsets and one swivelling truck that carries two
 * more. render interpolates the truck heading, sets up the model transform, and then draws the
 * body, the rear coupler and the body's wheelsets. The truck and its wheelsets are drawn inside
 * one matrix, so the truck's wheelsets are placed and turned relative to the truck pivot.
 */
package net.valnelix.row.stock.client.renderfleet;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.valnelix.row.stock.client.RenderStock;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.fleet.loco.LocoPakisBaru;

import org.lwjgl.opengl.GL11;

import static net.valnelix.row.common.client.util.UtilModels.renderModel;
import static net.valnelix.row.stock.client.ModelsStock.pakisbaruBody;
import static net.valnelix.row.stock.client.ModelsStock.pakisbaruTruck;
import static net.valnelix.row.stock.client.ModelsStock.pakisbaruWheelset;

public class RenderPakisBaru extends RenderStock {
    public RenderPakisBaru(RenderManager renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public void render(RollingStock stock, float x, float y, float z, float yaw, float pitch, float partialTick) {

        LocoPakisBaru loco = (LocoPakisBaru) stock;
        // The truck heading is interpolated from azimuthPrev toward azimuth by partialTick. For
        // example, prev 10, azimuth 20 and partialTick 0.5 give 15.
        float truckRot = loco.getFrame().truck.azimuthPrev + (MathHelper.func_76142_g(loco.getFrame().truck.azimuth - loco.getFrame().truck.azimuthPrev)) * partialTick;

        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glRotatef(-yaw, 0F, 1F, 0F);
        GL11.glRotatef(pitch, 1F, 0F, 0F);
        // Lowers the model by frame2stockOffset, taken from the stock.
        GL11.glTranslatef(0F, -stock.frame2stockOffset, 0F);
        func_110776_a(TextureMap.field_110575_b);

        renderModel(pakisbaruBody);

        // coupler
        GL11.glPushMatrix();
        // The rear coupler is turned to face backward and dropped by 6/16 = 0.375.
        GL11.glRotatef(180F, 0F, 1F, 0F);
        GL11.glTranslatef(0F, -6F / 16F, 0F);
        renderCouplerRear(stock, true, false, 0F);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslated(0D, 0D, 15D / 32D);
        // The two body wheelsets use wheelAngle[1] and [0] respectively, and the truck wheelsets
        // repeat the same pairing.
        GL11.glRotatef(stock.wheelAngle[1], 1.0F, 0.0F, 0.0F);
        renderModel(pakisbaruWheelset);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslated(0D, 0D, -15D / 32D);
        GL11.glRotatef(stock.wheelAngle[0], 1.0F, 0.0F, 0.0F);
        renderModel(pakisbaruWheelset);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslated(0D, 0D, 35D / 32D);
        // The truck turns by the difference between the body yaw and its own interpolated heading.
        GL11.glRotatef(yaw - truckRot, 0F, 1F, 0F);
        renderModel(pakisbaruTruck);

        GL11.glPushMatrix();
        // This offset is measured in the truck's frame, so with no turn the wheelset sits at 35/32
        // + 52/32 = 87/32 from the body origin.
        GL11.glTranslated(0D, 0D, 13D / 8D);
        GL11.glRotatef(stock.wheelAngle[1], 1.0F, 0.0F, 0.0F);
        renderModel(pakisbaruWheelset);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslated(0D, 0D, 11D / 16D);
        GL11.glRotatef(stock.wheelAngle[0], 1.0F, 0.0F, 0.0F);
        renderModel(pakisbaruWheelset);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glRotatef(180F, 0F, 1F, 0F);
        GL11.glTranslatef(0F, -6F / 16F, 0F);
        GL11.glPopMatrix();

        GL11.glPopMatrix();

        GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return new ResourceLocation("row:stock/kof/body");
    }
}

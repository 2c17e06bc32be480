/*
 * Draws a two-axle vehicle with no separate trucks: the body, a reverse lever and regulator turned
 * to their current settings, the brake screw handle, two wheelsets and the couplers. All of these
 * sit under one matrix set by yaw, pitch and frame2stockOffset. Each moving part gets its own push
 * and pop, so its rotation does not carry into the next part. The stock must implement IReverseD3,
 * IRegulatorD5 and IBrakeScrew, or the casts throw ClassCastException.
 */
package net.valnelix.row.stock.client.renderfleet;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.stock.client.ModelsStock;
import net.valnelix.row.stock.client.RenderStock;
import net.valnelix.row.stock.client.UtilRenderStock;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.plugin.IBrakeScrew;
import net.valnelix.row.stock.core.plugin.IRegulatorD5;
import net.valnelix.row.stock.core.plugin.IReverseD3;

import org.lwjgl.opengl.GL11;

public class RenderUpnor extends RenderStock {

    public RenderUpnor(
        RenderManager renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public void render(RollingStock stock, float dx, float dy, float dz, float yaw,
        float pitch, float partial) {
        GL11.glPushMatrix();
        GL11.glTranslated(dx, dy, dz);
        GL11.glRotatef(-yaw, 0, 1, 0);
        GL11.glRotatef(pitch, 1, 0, 0);
        // Issued after the rotations, so the downward offset runs along the body's tilted
        // vertical.
        GL11.glTranslatef(0, -stock.frame2stockOffset, 0);

        this.func_110776_a(TextureMap.field_110575_b);

        UtilModels.renderModel(ModelsStock.upnorBody);

        GL11.glPushMatrix();
        GL11.glTranslated(0D, 1.8125D, -0.9375D);
        // The ordinal is centred on 1: ordinal 0 turns the lever +50 degrees about Y, 1 leaves it
        // at 0 and 2 gives -50.
        GL11.glRotatef(-50F * (((IReverseD3) stock).getReverse().ordinal() - 1), 0, 1, 0);
        UtilModels.renderModel(ModelsStock.upnorReverse);
        GL11.glPopMatrix(); // end reverse
        GL11.glPushMatrix();

        GL11.glTranslated(0D, 1.78125D, -0.75D);
        // Each regulator step adds -12 degrees about X; for example, ordinal 3 tilts it -36
        // degrees.
        GL11.glRotatef(-12.0F * ((IRegulatorD5) stock).getRegulator().ordinal(), 1, 0, 0);
        UtilModels.renderModel(ModelsStock.upnorRegulator);
        GL11.glPopMatrix(); // end regulator
        UtilRenderStock.doBrakeScrewHandle((IBrakeScrew) stock, 0.53125F, 1.75F, -1.9375F,
            ModelsStock.upnorHandbrake, partial);

        GL11.glPushMatrix();
        GL11.glTranslated(0D, 0D, -0.90625D);
        // The wheelset at negative Z turns by wheelAngle[1], and the one at positive Z below turns
        // by wheelAngle[0].
        GL11.glRotatef(stock.wheelAngle[1], 1, 0, 0);
        UtilModels.renderModel(ModelsStock.upnorWheelset); // wheelset
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslated(0D, 0D, 0.90625D);
        GL11.glRotatef(stock.wheelAngle[0], 1, 0, 0);
        UtilModels.renderModel(ModelsStock.upnorWheelset); // wheelset
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        // The couplers are turned 180 degrees and lowered 0.3125 inside their own push, so neither
        // change reaches later drawing.
        GL11.glRotatef(180.0F, 0, 1, 0);
        GL11.glTranslatef(0, -0.3125F, 0);
        this.renderCouplers(stock, false, false, 0);
        GL11.glPopMatrix();

        GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return new ResourceLocation("row:stock/kof/body");
    }

}

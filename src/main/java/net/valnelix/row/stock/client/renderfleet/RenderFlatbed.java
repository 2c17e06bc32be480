/*
 * Draws a two-axle flatbed: the body and closed doors under the stock's yaw and pitch, two
 * wheelsets turned by wheelAngle, then the couplers. It turns by 180 - yaw and -pitch and lowers
 * the model by frame2stockOffset plus a further 0.375. All of it sits in one push/pop pair.
 */
package net.valnelix.row.stock.client.renderfleet;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.stock.client.ModelsStock;
import net.valnelix.row.stock.client.RenderStock;
import net.valnelix.row.stock.core.RollingStock;

import org.lwjgl.opengl.GL11;

public class RenderFlatbed extends RenderStock {

    public RenderFlatbed(RenderManager renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public void render(RollingStock stock, float dx, float dy, float dz,
                       float yaw, float pitch, float partial) {
        GL11.glPushMatrix();
        //Translate to frame center
        GL11.glTranslated(dx, dy, dz);
        //Stock rotations
        GL11.glRotatef(180f - yaw, 0, 1, 0);
        GL11.glRotatef(-pitch, 1, 0, 0);
        // The extra 0.375 drop is added back on Y for each wheelset below.
        GL11.glTranslatef(0, -stock.frame2stockOffset - 0.375f, 0);
        //Bind stock texture
        this.func_110776_a(TextureMap.field_110575_b);
        //Render car
        UtilModels.renderModel(ModelsStock.flatbedBody);
        UtilModels.renderModel(ModelsStock.flatbedDoorsClosed);

        GL11.glPushMatrix();
        // The wheelsets sit 1.375 either side of centre along Z. wheelAngle[1] drives the +Z axle
        // and wheelAngle[0] drives the -Z axle.
        GL11.glTranslated(0.0, 0.375, 1.375);
        GL11.glRotatef(-stock.wheelAngle[1], 1, 0, 0);
        UtilModels.renderModel(ModelsStock.wheelset12);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslated(0.0, 0.375, -1.375);
        GL11.glRotatef(-stock.wheelAngle[0], 1, 0, 0);
        UtilModels.renderModel(ModelsStock.wheelset12);
        GL11.glPopMatrix();

        // The couplers are drawn in the body frame, after both wheelset matrices have been popped.
        this.renderCouplers(stock, false, false, 0f);

        GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return new ResourceLocation("row:stock/flatbed/body");
    }
}

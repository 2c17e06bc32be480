/*
 * Draws one wheelset model at the entity's position. The order is translate, turn by 180 minus
 * yaw, tilt by pitch, then spin about X by wheelAngle[1]. The two push/pop pairs leave the GL
 * matrix as it was found.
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

public class RenderAxle extends RenderStock {
	public RenderAxle(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return new ResourceLocation("row:stock/flatbed/body");
	}
	
	@Override
	public void render(RollingStock stock, float x, float y, float z, float entityYaw, float entityPitch, float partialTicks) {
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		// The 180-degree offset turns this model opposite to the boxcar and tender renderers,
		// which use plain -entityYaw.
		GL11.glRotatef(180 - entityYaw, 0, 1, 0);
		GL11.glRotatef(-entityPitch, 1, 0, 0);
		
		func_110776_a(TextureMap.field_110575_b);
		
		GL11.glPushMatrix();
		GL11.glRotatef(-stock.wheelAngle[1], 1, 0, 0);
		UtilModels.renderModel(ModelsStock.wheelset12);
		GL11.glPopMatrix();
		
		GL11.glPopMatrix();
	}
}

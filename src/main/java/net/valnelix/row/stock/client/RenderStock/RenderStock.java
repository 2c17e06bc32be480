/*
 * Abstract renderer for rolling stock entities. The entry point blends the entity's previous and
 * current yaw and pitch by partialTicks, opens a profiler section, and passes the entity, cast to
 * RollingStock, to the subclass's render method. renderCouplers draws both coupler ends in the
 * current GL matrix. An uncoupled end gets one static model; a coupled end gets a buffer, beam,
 * hook, eye and link, with angles taken from the horizontal distance to the partner's coupler
 * point. Each end sits in its own push/pop pair, so the caller's matrix is left unchanged.
 */
package net.valnelix.row.stock.client.RenderStock;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.stock.client.ModelsStock;
import net.valnelix.row.stock.core.RollingStock;

import org.lwjgl.opengl.GL11;

public abstract class RenderStock extends Render {
	
    protected RenderStock(RenderManager renderManager) {
    	
        super(renderManager);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
    	
        return null;
    }

    /**
     * Subclass hook that gets float positions and the already interpolated yaw and pitch; a
     * non-RollingStock entity fails at the cast before this is reached.
     */
    abstract void render(RollingStock stock, float posX, float posY, float posZ, float yaw, float pitch, float partialTicks);

    @Override
    public void func_76986_a(Entity entity, double posX, double posY, double posZ, float yaw, float partialTicks) {

        // Start and end of the "rollingStockRender" profiler section must stay paired around the
        // call to render.
        entity.field_70170_p.field_72984_F.func_76320_a("rollingStockRender");

        // Prev plus wrapped difference times partialTicks; e.g. prev 170, current -170: the
        // difference -340 wraps to 20, so at 0.5 the yaw is 180, not 0.
        float yRotation = entity.field_70126_B + MathHelper.func_76142_g(entity.field_70177_z - entity.field_70126_B) * partialTicks;
        float xRotation = entity.field_70127_C + MathHelper.func_76142_g(entity.field_70125_A - entity.field_70127_C) * partialTicks;
       
        render((RollingStock) entity, (float) posX, (float) posY, (float) posZ, yRotation, xRotation, partialTicks);
        
        entity.field_70170_p.field_72984_F.func_76319_b();
    }
    
    /**
     * plain only picks the model for an uncoupled end; the rear end repeats the front logic after
     * a half turn.
     */
    public void renderCouplers(RollingStock stock, boolean plain) {
    	
        GL11.glPushMatrix();
		// Moves along -Z by the front shift, less 0.625, to the front coupler's base.
		GL11.glTranslated(0, 0, -stock.frontCouplerShift + 0.625F);
		if (stock.couplerFrontCart != null) {
			float dx = stock.couplerFrontCart.couplerFrontPosAx.getX() - stock.couplerFrontPosAx.getX();
			float dz = stock.couplerFrontCart.couplerFrontPosAx.getZ() - stock.couplerFrontPosAx.getZ();
			// Half the yaw bend, assuming the partner faces us front to front (hence +180); e.g.
			// both yaws 0 and 180 give 180, which wraps to -180 and folds to 0 below, so a
			// straight coupling has no bend.
			float ro = MathHelper.func_76142_g((stock.couplerFrontCart.field_70177_z + stock.field_70177_z + 180F) / 2 - stock.field_70177_z);
			// If the partner's rear is linked to us, both face the same way, so yaws are averaged
			// directly and the partner's rear coupler point is used.
			if (stock.couplerFrontCart.rearCartUUID.equals(stock.UUID)) {
				ro = MathHelper.func_76142_g((stock.couplerFrontCart.field_70177_z + stock.field_70177_z) / 2 - stock.field_70177_z);
				dx = stock.couplerFrontCart.couplerRearPosAx.getX() - stock.couplerFrontPosAx.getX();
				dz = stock.couplerFrontCart.couplerRearPosAx.getZ() - stock.couplerFrontPosAx.getZ();
			}
			// Folds ro into -90..90 so the beam never turns more than a quarter turn.
			if (ro > 90F)
			ro -= 180F;
			if (ro < -90F)
				ro += 180F;
			// Heading from our coupler point to the partner's, made relative to our yaw and the
			// beam's ro turn.
			float r = (float) Math.toDegrees(Math.atan2(dx, dz)) + stock.field_70177_z + ro;
			float dis = (float) Math.sqrt(dx * dx + dz * dz);
			// lf is half the span beyond a 0.375 gap, taken by link sides of length 0.25; e.g. dis
			// 0.675 gives lf 0.15, height 0.2 and an about 53.13 degrees.
			float lf = (dis - 0.375F) / 2F;
			float height = (float) Math.sqrt(0.0625F - lf * lf);
			float an = (float) Math.toDegrees(Math.acos(lf / 0.25F));
			// For dis above 0.875, lf passes 0.25 and sqrt and acos give NaN, so the link is drawn
			// flat.
			if (0.0625F - lf * lf < 0) {
				height = 0;
				an = 0;
			}
			
			UtilModels.renderModel(ModelsStock.couplerBuffer);
			// Beam sits 0.28125 inward of the buffer and turns by -ro; hook (-x) and eye (+x) then
			// turn by r on top of it.
			GL11.glTranslated(0, 0, -0.28125);
			GL11.glRotatef(-ro, 0, 1, 0);
			UtilModels.renderModel(ModelsStock.couplerBeam);
			GL11.glPushMatrix();
				GL11.glTranslated(-0.375, 0.6875, 0);
				GL11.glRotatef(r, 0, 1, 0);
				UtilModels.renderModel(ModelsStock.couplerHook);
				GL11.glTranslated(0, 0.0625, -0.177F);
				GL11.glRotatef(-an, 1, 0, 0);
				UtilModels.renderModel(ModelsStock.couplerLinkSide);
			GL11.glPopMatrix();
			GL11.glPushMatrix();
				GL11.glTranslated(0.375, 0.6875, 0);
				GL11.glRotatef(r, 0, 1, 0);
				UtilModels.renderModel(ModelsStock.couplerEye);
				// Inner push keeps the link side's tilt off the link, which is placed after the
				// pop.
				GL11.glPushMatrix();
					GL11.glTranslated(0, 0.0625, -0.177F);
					GL11.glRotatef(-an, 1, 0, 0);
					UtilModels.renderModel(ModelsStock.couplerLinkSide);
				GL11.glPopMatrix();
				// Link centre sits halfway along dis and is lowered by the sag height.
				GL11.glTranslated(0, 0.078125F - height, -dis / 2);
				UtilModels.renderModel(ModelsStock.couplerLink);
			GL11.glPopMatrix();
		} else {
			UtilModels.renderModel(plain ? ModelsStock.couplerPlain : ModelsStock.coupler);
		}
		GL11.glPopMatrix();

		GL11.glPushMatrix();
		// Half turn lets the rear end reuse the front offsets; r gains 180 to match.
		GL11.glRotatef(180F, 0, 1, 0);
		GL11.glTranslated(0, 0, -stock.rearCouplerShift + 0.625F);

		if (stock.couplerRearCart != null) {
			float dx = stock.couplerRearCart.couplerRearPosAx.getX() - stock.couplerRearPosAx.getX();
			float dz = stock.couplerRearCart.couplerRearPosAx.getZ() - stock.couplerRearPosAx.getZ();
			float ro = MathHelper.func_76142_g((stock.couplerRearCart.field_70177_z + stock.field_70177_z + 180F) / 2 - stock.field_70177_z);
			// Same-direction case for the rear: the partner's front coupler point is used instead.
			if (stock.couplerRearCart.frontCartUUID.equals(stock.UUID)) {
				ro = MathHelper.func_76142_g((stock.couplerRearCart.field_70177_z + stock.field_70177_z) / 2 - stock.field_70177_z);
				dx = stock.couplerRearCart.couplerFrontPosAx.getX() - stock.couplerRearPosAx.getX();
				dz = stock.couplerRearCart.couplerFrontPosAx.getZ() - stock.couplerRearPosAx.getZ();
			}
			if (ro > 90F)
				ro -= 180F;
			if (ro < -90F)
				ro += 180F;
			float r = 180F + (float) Math.toDegrees(Math.atan2(dx, dz)) + stock.field_70177_z + ro;
			float dis = (float) Math.sqrt(dx * dx + dz * dz);
			float lf = (dis - 0.375F) / 2F;
			// Same sag as height at the front end.
			float alf = (float) Math.sqrt(0.0625F - lf * lf);
			float an = (float) Math.toDegrees(Math.acos(lf / 0.25F));
			if (0.0625F - lf * lf < 0) {
				alf = 0;
				an = 0;
			}

			UtilModels.renderModel(ModelsStock.couplerBuffer);
			GL11.glTranslated(0, 0, -0.28125);
			GL11.glRotatef(-ro, 0, 1, 0);
			UtilModels.renderModel(ModelsStock.couplerBeam);
			GL11.glPushMatrix();
				GL11.glTranslated(-0.375, 0.6875, 0);
				GL11.glRotatef(r, 0, 1, 0);
				UtilModels.renderModel(ModelsStock.couplerHook);
				GL11.glTranslated(0, 0.0625, -0.177F);
				GL11.glRotatef(-an, 1, 0, 0);
				UtilModels.renderModel(ModelsStock.couplerLinkSide);
			GL11.glPopMatrix();
			GL11.glPushMatrix();
				GL11.glTranslated(0.375, 0.6875, 0);
				GL11.glRotatef(r, 0, 1, 0);
				UtilModels.renderModel(ModelsStock.couplerEye);
				GL11.glPushMatrix();
					GL11.glTranslated(0, 0.0625, -0.177F);
					GL11.glRotatef(-an, 1, 0, 0);
					UtilModels.renderModel(ModelsStock.couplerLinkSide);
				GL11.glPopMatrix();
				GL11.glTranslated(0, 0.078125F - alf, -dis / 2);
				UtilModels.renderModel(ModelsStock.couplerLink);
			GL11.glPopMatrix();
		} else {
			UtilModels.renderModel(plain ? ModelsStock.couplerPlain : ModelsStock.coupler);
		}
		GL11.glPopMatrix();
    }
}

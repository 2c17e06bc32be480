/*
 * Renders rolling stock entities and their couplers, and draws debug overlays on top of each
 * subclass's own model. The engine calls func_76986_a, which interpolates yaw and pitch and hands
 * them to the abstract render method. It then stacks text labels through renderOverhead when the
 * client's field_74330_P option is set, and draws axes and coupler markers when the render
 * manager's func_178634_b is true. Subclasses call renderCouplers from their render method. Each
 * coupler is drawn as a linked hook-and-eye assembly when both carts reference each other, or as
 * one of four static models otherwise.
 */
package net.valnelix.row.stock.client;

import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.UtilPhysics;
import net.valnelix.row.stock.core.auxiliary.AuxTractor;
import net.valnelix.row.stock.core.plugin.IBrakeScrew;
import net.valnelix.row.stock.core.plugin.IRegulatorA;
import net.valnelix.row.stock.core.plugin.IReverseA;
import net.valnelix.row.stock.core.plugin.IReverseD3;
import net.valnelix.row.stock.fleet.car.CarBrigadetender;
import net.valnelix.row.stock.fleet.loco.LocoFowler;
import net.valnelix.row.stock.fleet.loco.LocoKof;
import net.valnelix.row.stock.fleet.loco.LocoMinelok;
import net.valnelix.row.stock.fleet.loco.LocoShay;

import org.lwjgl.opengl.GL11;

public abstract class RenderStock extends Render
{
	/** Constructor */
	protected RenderStock(RenderManager renderManager)
	{
		super(renderManager);
	}
	
	/** Rendering routine for mod stocks, to be overridden*/
	public abstract void render(RollingStock rollingStock, float x, float y, float z, float yaw, float pitch, float partialTicks);
	
	/** A core part of renderEntity function that we abstracted, to grab RollingStock parameters and to save code redundancy for child classes */
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// Opened here under the name rollingStockRender and closed by func_76319_b at the end of
		// the method, so every path through the method must reach both calls; no early return
		// should be added in between.
		entity.field_70170_p.field_72984_F.func_76320_a("rollingStockRender");
		// The cast throws ClassCastException for any entity that is not a RollingStock, so this
		// renderer must only be registered for RollingStock types.
		RollingStock rollingStock = (RollingStock)entity;
		// The last parameter is the interpolation fraction between the
		// previous and current rotation, and it is passed on as partialTicks.
		float yaw = entity.field_70126_B + MathHelper.func_76142_g(entity.field_70177_z - entity.field_70126_B) * partialTicks;
		// Pitch uses the same interpolation as yaw: the previous value plus the wrapped difference
		// scaled by partialTicks.
		float pitch = entity.field_70127_C + MathHelper.func_76142_g(entity.field_70125_A - entity.field_70127_C) * partialTicks;
		//do the big render stuff, to be overriden by individual RollingStock types
		render(rollingStock, (float)x, (float)y, (float)z, yaw, pitch, partialTicks);
		//draw debug overhead info
		if (FMLClientHandler.instance().getClient().field_71474_y.field_74330_P)
		{
			//draw reverser debug overhead if this stock has one
			if (rollingStock instanceof IReverseA)
			{
				// Each label below gets its own yOffset, spaced 10 apart, so that labels shown
				// together stack without overlapping.
				float valReverser = ((IReverseA)rollingStock).getReverseMult();
				renderOverhead(rollingStock, String.format("Reverse: %.2f", valReverser), -130, (float)x, (float)y, (float)z);
			}
			//draw regulator debug overhead if this stock has one
			if (rollingStock instanceof IRegulatorA)
			{
				float valReg = ((IRegulatorA)rollingStock).getRegulatorMult();
				renderOverhead(rollingStock, String.format("Regulator: %.2f", valReg), -120, (float)x, (float)y, (float)z);
			}
			//draw effort debug overhead if this stock has an aux tractor
			if (rollingStock instanceof AuxTractor.I)
			{
				float effort = ((AuxTractor.I)rollingStock).get().getEffortBySpeed();
				renderOverhead(rollingStock, String.format("Effort: %.3f", effort), -110, (float)x, (float)y, (float)z);
			}
			//draw speed m/ti overhead
			renderOverhead(rollingStock, String.format("Speed: %.4f m/ti", Math.abs(rollingStock.speed)), -100, (float)x, (float)y, (float)z);
			//draw speed km/h overhead
			renderOverhead(rollingStock, String.format("Speed: %.2f km/h", UtilPhysics.mpt2kmph(Math.abs(rollingStock.speed))), -90, (float)x, (float)y, (float)z);
			//draw speed mi/h overhead
			renderOverhead(rollingStock, String.format("Speed: %.2f mi/h", UtilPhysics.mpt2miph(Math.abs(rollingStock.speed))), -80, (float)x, (float)y, (float)z);
			//draw own mass tons overhead
			renderOverhead(rollingStock, String.format("Self: %.2f t", rollingStock.getMassSelf()), -40, (float)x, (float)y, (float)z);
			//draw screw brake strength
			if (rollingStock instanceof IBrakeScrew)
			{
				float valBrake = ((IBrakeScrew)rollingStock).getBrakeScrewPercentile();
				renderOverhead(rollingStock, String.format("Screw: %.2f", valBrake), -30, (float)x, (float)y, (float)z);
			}
			//draw crank RPM
			if (rollingStock instanceof LocoShay || rollingStock instanceof LocoFowler)
				renderOverhead(rollingStock, String.format("Crank: %.2f rpm", rollingStock.crankRPM), -20, (float)x, (float)y, (float)z);
			//draw couplings mass tons
			if (rollingStock instanceof LocoKof || rollingStock instanceof LocoMinelok)
			{
				// A reverser of exactly zero, or a stock with neither reverser interface, leaves
				// this at 0 and makes both masses below come out as zero.
				float reverseMultiplier = 0.0F;
				if (rollingStock instanceof IReverseA)
					reverseMultiplier = ((IReverseA)rollingStock).getReverseMult();
				else if (rollingStock instanceof IReverseD3)
					reverseMultiplier = ((IReverseD3)rollingStock).getReverseMult();
				// The sign of the reverser picks the coupling end. With self 20 t and a reverser
				// of 0.5, this reads getMassDrawnRear, say 50, and gives 50 - 20 = 30 t drawn. A
				// negative reverser reads the front instead.
				float massDrawn = -(rollingStock.getMassSelf()) + (reverseMultiplier > 0.0F ? rollingStock.getMassDrawnRear() : reverseMultiplier < 0.0F ? rollingStock.getMassDrawnFront() : rollingStock.getMassSelf());
				// Buffered mass uses the opposite end from drawn mass: the front when the reverser
				// is positive and the rear when it is negative. Own mass is again subtracted.
				float massBuffered = -(rollingStock.getMassSelf()) + (reverseMultiplier > 0.0F ? rollingStock.getMassBufferedFront() : reverseMultiplier < 0.0F ? rollingStock.getMassBufferedRear() : rollingStock.getMassSelf());
				// Adding own mass back once gives the whole consist. With buffered 10 and drawn 30
				// for a 20 t engine, the total is 60 t.
				float massTotal = massBuffered + massDrawn + rollingStock.getMassSelf();
				renderOverhead(rollingStock, String.format("Total: %.2f t", massTotal), -20, (float)x, (float)y, (float)z);
				renderOverhead(rollingStock, String.format("Buff: %.2f t", massBuffered), -50, (float)x, (float)y, (float)z);
				renderOverhead(rollingStock, String.format("Draw: %.2f t", massDrawn), -60, (float)x, (float)y, (float)z);
			}
		}
		//draw debug axis lines and bounding boxes
		if (field_76990_c.func_178634_b())
		{
			GL11.glPushMatrix();
			// The translate by x, y, z followed by the negated entity fields field_70165_t/u/v
			// lets the coupler positions, which are held in the same frame as those fields, be
			// passed to UtilModels directly.
			GL11.glTranslated(x, y, z);
			UtilModels.doAxes(0.0F, 0.0F, 0.0F, 2.0F, 2);
			//debug rendering for couplers
			GL11.glTranslated(-rollingStock.field_70165_t, -rollingStock.field_70163_u, -rollingStock.field_70161_v);
			// CarBrigadetender skips the coupler vectors and instead draws its driver seat and
			// coupler link markers below.
			if (!(rollingStock instanceof CarBrigadetender))
			{
				UtilModels.doVector(rollingStock.couplerPosFront.getX(), rollingStock.couplerPosFront.getY() - 0.5F, rollingStock.couplerPosFront.getZ(), 0.0F, 1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2);
				UtilModels.doVector(rollingStock.couplerPosRear.getX(), rollingStock.couplerPosRear.getY() - 0.5F, rollingStock.couplerPosRear.getZ(), 0.0F, 1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, 2);
			}
			UtilModels.doAxes(rollingStock.couplerPosFront, 0.1875F, 2, true);
			//debug rendering for tenders
			if (rollingStock instanceof CarBrigadetender)
			{
				CarBrigadetender tender = ((CarBrigadetender)rollingStock);
				UtilModels.doAxes(tender.driverPosFront, tender.seatBoxRadius, 2, true);
				UtilModels.doAxes(tender.couplerLinkFront, 0.1875F, 2, true);
				UtilModels.doBox(tender.seatBoxFront, 2);
			}
			// This pop balances the push at the start of the debug block, so that the GL matrix
			// stack is unchanged for later entities.
			GL11.glPopMatrix();
		}
		entity.field_70170_p.field_72984_F.func_76319_b();
	}
	
	private void renderDebugBoundingBox(Entity entityIn, double x, double y, double z, float partialTicks)
	{}
	
	
	
	//VISUAL METHODS
	//===============
	
	public void renderCouplers(RollingStock cart, boolean plain, boolean flipped, float gauge)
	{
		// Each end pushes and pops its own matrix, so the call order does not affect the matrix
		// state.
		this.renderCouplerFront(cart, plain, flipped, gauge);
		this.renderCouplerRear(cart, plain, flipped, gauge);
	}
	
	public void renderCouplerFront(RollingStock cart, boolean plain, boolean flipped, float gauge)
	{
		GL11.glPushMatrix();
		// The front end is drawn unrotated unless flipped, while the rear end does the reverse.
		// This lets a model whose couplers face the other way reuse both methods.
		if(flipped)
		{
			GL11.glRotatef(180F, 0.0F, 1.0F, 0.0F);
		}
		GL11.glTranslated(0.0D, gauge, -cart.frontCouplerShift + (5.00F/8.00F));
		// The linked assembly is drawn only when this cart is coupled, has a non-empty partner
		// UUID, and the partner lists this cart's UUID at one of its ends. Otherwise the static
		// model in the else branch is used.
		if (cart.isCoupledFront() && !cart.frontCartUUID.equals("") &&
		    (cart.couplerCartFront.frontCartUUID.equals(cart.UUID) ||
		     cart.couplerCartFront.rearCartUUID.equals(cart.UUID)))
		{
			float domX = cart.couplerCartFront.couplerAxisPosFront.getX() - cart.couplerAxisPosFront.getX();
			float domZ = cart.couplerCartFront.couplerAxisPosFront.getZ() - cart.couplerAxisPosFront.getZ();
			// This default case assumes the partner's front faces this front. The 180 added before
			// averaging yaws accounts for the two carts facing opposite ways.
			float yawPivotA = MathHelper.func_76142_g((cart.couplerCartFront.field_70177_z + cart.field_70177_z + 180F) / 2F - cart.field_70177_z);
			// If the partner's rear is the one coupled here, the carts face the same way. The
			// plain yaw average is used, and the offset is measured to the partner's rear axis
			// instead.
			if(cart.couplerCartFront.rearCartUUID.equals(cart.UUID))
			{
				yawPivotA = MathHelper.func_76142_g((cart.couplerCartFront.field_70177_z + cart.field_70177_z) / 2F - cart.field_70177_z);
				domX = cart.couplerCartFront.couplerAxisPosRear.getX() - cart.couplerAxisPosFront.getX();
				domZ = cart.couplerCartFront.couplerAxisPosRear.getZ() - cart.couplerAxisPosFront.getZ();
			}
			// This folds the pivot into the range -90 to 90, so the beam never turns backwards. A
			// pivot of 100 becomes -80.
			if (yawPivotA > 90F)
				yawPivotA -= 180F;
			if (yawPivotA < -90F)
				yawPivotA += 180F;
			float yawB = (float)Math.toDegrees(Math.atan2(domX, domZ)) + cart.field_70177_z + yawPivotA;
			float dist = (float)Math.sqrt(domX * domX + domZ * domZ);
			// The gap, less 3/8, is shared between two side links of length 1/4. For a dist of
			// 0.675, this gives xStraight 0.15, yStraight = sqrt(0.0625 - 0.0225) = 0.2, and
			// xAngle = acos(0.6) ≈ 53.1 degrees.
			float xStraight = (dist - 3.00F/8.00F) / 2F;
			float yStraight = (float)Math.sqrt((1.00F/16.00F) - (xStraight * xStraight));
			float xAngle = (float)Math.toDegrees(Math.acos(xStraight/(1.00F/4.00F)));
			// When the gap is too long for the links to reach, for example a dist of 1.0 giving
			// xStraight 0.3125, the square root and acos above produce NaN. Both values are zeroed
			// so that the links lie flat.
			if ((1.00F/16.00F) - (xStraight * xStraight) < 0F)
			{
				yStraight = 0F;
				xAngle = 0F;
			}
			GL11.glPushMatrix();
			UtilModels.renderModel(ModelsStock.couplerBuffer);
			GL11.glPopMatrix();
			UtilModels.renderModel(ModelsStock.couplerBase);
			// This translate and rotate are not undone until the outer pop, so both arms below are
			// positioned relative to the rotated beam.
			GL11.glTranslated(0.0F, 0.0F, -9F/32F);
			GL11.glRotatef(-yawPivotA, 0F, 1F, 0F);
			UtilModels.renderModel(ModelsStock.couplerBeam);
			//drawing left coupler arm
			GL11.glPushMatrix();
			GL11.glTranslated(-3.00 / 8.00, 0.6875F, 0.0F);
			GL11.glRotatef(yawB, 0F, 1F, 0F);
			UtilModels.renderModel(ModelsStock.couplerHook);
			GL11.glTranslated(0.0F, 0.0625F, -0.177F);
			GL11.glRotatef(-xAngle, 1F, 0F, 0F);
			UtilModels.renderModel(ModelsStock.couplerLinkSide);
			GL11.glPopMatrix();
			//drawing right coupler arm
			GL11.glPushMatrix();
			GL11.glTranslated(3.00 / 8.00, 0.6875F, 0.0F);
			GL11.glRotatef(yawB, 0F, 1F, 0F);
			UtilModels.renderModel(ModelsStock.couplerEye);
			{
				GL11.glPushMatrix();
				GL11.glTranslated(0.0F, 0.0625F, -0.177F);
				GL11.glRotatef(-xAngle, 1F, 0F, 0F);
				UtilModels.renderModel(ModelsStock.couplerLinkSide);
				GL11.glPopMatrix();
			}
			// This is still inside the right arm's matrix, so the connecting link follows the
			// arm's yawB rotation, lies half the gap ahead, and is lowered by the sag height
			// yStraight.
			GL11.glTranslated(0.0F, 5.00F/64.00F - yStraight, -dist/2F);
			UtilModels.renderModel(ModelsStock.couplerLink);
			GL11.glPopMatrix();
		}
		else
		{
			// The four static models are chosen by couplingModeOn and plain.
			UtilModels.renderModel(cart.couplingModeOn ? (plain ? ModelsStock.couplerActivePlain : ModelsStock.couplerActive) : (plain ? ModelsStock.couplerFreePlain : ModelsStock.couplerFree));
		}
		GL11.glPopMatrix();
	}
		
	public void renderCouplerRear(RollingStock cart, boolean plain, boolean flipped, float gauge)
	{
		GL11.glPushMatrix();
		// The rear end is rotated by default and left unrotated when flipped, mirroring
		// renderCouplerFront.
		if(!flipped)
		{
			GL11.glRotatef(180F, 0.0F, 1.0F, 0.0F);
		}
		GL11.glTranslated(0.0D, gauge, -cart.rearCouplerShift + (5F/8F));
		if (cart.isCoupledRear() && !cart.rearCartUUID.equals("") &&
		   (cart.couplerCartRear.frontCartUUID.equals(cart.UUID) ||
		    cart.couplerCartRear.rearCartUUID.equals(cart.UUID)))
		{
			float domX = cart.couplerCartRear.couplerAxisPosRear.getX() - cart.couplerAxisPosRear.getX();
			float domZ = cart.couplerCartRear.couplerAxisPosRear.getZ() - cart.couplerAxisPosRear.getZ();
			// For the rear end, a partner whose rear faces this rear is the opposing case, so it
			// gets the extra 180. A partner whose front is coupled here uses the plain average.
			float yawPivotA = MathHelper.func_76142_g((cart.couplerCartRear.field_70177_z + cart.field_70177_z + 180F) / 2F - cart.field_70177_z);
			if(cart.couplerCartRear.frontCartUUID.equals(cart.UUID))
			{
				yawPivotA = MathHelper.func_76142_g((cart.couplerCartRear.field_70177_z + cart.field_70177_z) / 2F - cart.field_70177_z);
				domX = cart.couplerCartRear.couplerAxisPosFront.getX() - cart.couplerAxisPosRear.getX();
				domZ = cart.couplerCartRear.couplerAxisPosFront.getZ() - cart.couplerAxisPosRear.getZ();
			}
			if (yawPivotA > 90F)
				yawPivotA -= 180F;
			if (yawPivotA < -90F)
				yawPivotA += 180F;
			// The extra 180 turns the arms round to match the rear end's default rotation. Apart
			// from this, the geometry matches the front end.
			float yawB = 180F + (float)Math.toDegrees(Math.atan2(domX, domZ)) + cart.field_70177_z + yawPivotA;
			float dist = (float)Math.sqrt(domX * domX + domZ * domZ);
			float xStraight = (dist - 3F/8F) / 2F;
			float yStraight = (float)Math.sqrt((1F/16F) - (xStraight * xStraight));
			float xAngle = (float)Math.toDegrees(Math.acos(xStraight/(1F/4F)));
			if ((1F/16F) - (xStraight * xStraight) < 0F)
			{
				yStraight = 0F;
				xAngle = 0F;
			}
			GL11.glPushMatrix();
			UtilModels.renderModel(ModelsStock.couplerBuffer);
			GL11.glPopMatrix();
			UtilModels.renderModel(ModelsStock.couplerBase);
			GL11.glTranslated(0.0F, 0.0F, -9F/32F);
			GL11.glRotatef(-yawPivotA, 0F, 1F, 0F);
			UtilModels.renderModel(ModelsStock.couplerBeam);
			//drawing left coupler arm
			GL11.glPushMatrix();
			GL11.glTranslated(-3F/8F, 0.6875F, 0.0F);
			GL11.glRotatef(yawB, 0F, 1F, 0F);
			UtilModels.renderModel(ModelsStock.couplerHook);
			GL11.glTranslated(0.0F, 0.0625F, -0.177F);
			GL11.glRotatef(-xAngle, 1F, 0F, 0F);
			UtilModels.renderModel(ModelsStock.couplerLinkSide);
			GL11.glPopMatrix();
			//drawing right coupler arm
			GL11.glPushMatrix();
			GL11.glTranslated(3F/8F, 0.6875F, 0.0F);
			GL11.glRotatef(yawB, 0F, 1F, 0F);
			UtilModels.renderModel(ModelsStock.couplerEye);
			{
				GL11.glPushMatrix();
				GL11.glTranslated(0.0F, 0.0625F, -0.177F);
				GL11.glRotatef(-xAngle, 1F, 0F, 0F);
				UtilModels.renderModel(ModelsStock.couplerLinkSide);
				GL11.glPopMatrix();
			}
			GL11.glTranslated(0.0F, 5F/64F - yStraight, -dist/2F);
			UtilModels.renderModel(ModelsStock.couplerLink);
			GL11.glPopMatrix();
		}
		else
		{
			UtilModels.renderModel(cart.couplingModeOn ? (plain ? ModelsStock.couplerActivePlain : ModelsStock.couplerActive) : (plain ? ModelsStock.couplerFreePlain : ModelsStock.couplerFree));
		}
		GL11.glPopMatrix();
	}
	
	private void renderOverheadDebugInfo(RollingStock cart, float x, float y, float z)
	{
		this.renderOverhead(cart, String.format("%.2f m/ti", cart.speed), 10, x, y, z);
		this.renderOverhead(cart, String.format("%.2f km/h", UtilPhysics.mpt2kmph(cart.speed)), 20, x, y, z);
	}
	
	public void renderOverhead(RollingStock cart, String text, int yOffset, float x, float y, float z)
	{
		RenderManager rManager = FMLClientHandler.instance().getClient().func_175598_ae();
		double distanceSq = cart.func_70068_e(rManager.field_78734_h);
		// Labels are drawn only when the value from func_70068_e against the render manager's
		// field_78734_h is at most 4096. This limits the text rendering to nearby stock.
		if (distanceSq <= 4096.0D)
		{
			// The label is anchored at y plus the cart's field_70131_O, and yOffset shifts it
			// within the stack built in func_76986_a.
			EntityRenderer.func_189692_a(rManager.func_78716_a(), text, x, y + cart.field_70131_O, z, yOffset, rManager.field_78735_i, rManager.field_78732_j, rManager.field_78733_k.field_74320_O == 2, cart.func_70093_af());
		}

	}
	
	/** No entity texture is provided here, so this returns null */
	protected ResourceLocation func_110775_a(Entity entity)
    {
        return null;
    }
}

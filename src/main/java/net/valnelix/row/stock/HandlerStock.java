/*
 * Handles rolling stock events: it clears the stock map when a world unloads, records which
 * boarding spot a right-click on a Kof locomotive, a driveable truck or a brigade tender aimed at,
 * and runs onUpdatePost on stock at the end of each tick. On a client it post-updates the client
 * world and, when func_71387_A holds, the server's worlds; on a dedicated server, each server
 * world.
 */
package net.valnelix.row.stock;

import javax.vecmath.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.fml.server.FMLServerHandler;
import net.valnelix.row.RoW;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.plugin.IDriveableTruck;
import net.valnelix.row.stock.fleet.car.CarBrigadetender;
import net.valnelix.row.stock.fleet.loco.LocoKof;

@Mod.EventBusSubscriber
public class HandlerStock {

	/** Stock is cleared when world unloads */
	@SubscribeEvent
	public static void on(WorldEvent.Unload e) {
		RoW.clearStockMap(e.getWorld());
	}

	/** Detects special controllable mouse picks */
	@SubscribeEvent
	public static void on(PlayerInteractEvent.EntityInteractSpecific e) {
		EntityPlayer player = e.getEntityPlayer();
		// Kof
		if (e.getTarget() instanceof LocoKof && !player.func_70093_af()) {
			LocoKof loco = (LocoKof) e.getTarget();
			// Each distance runs from the clicked point, in world coordinates, to a boarding spot,
			// tested left, right, then front, so the first within 0.9 wins: dl 0.5 and dr 0.3
			// still give 1.
			float df = dist(loco, e.getLocalPos(), loco.frontPlate);
			float dl = dist(loco, e.getLocalPos(), loco.footLeft);
			float dr = dist(loco, e.getLocalPos(), loco.footRight);
			float lim = 0.9F;
			if (dl < lim) {
				loco.nextPass = 1;
			} else if (dr < lim) {
				loco.nextPass = 2;
			} else if (df < lim) {
				loco.nextPass = 3;
			} else {
				loco.nextPass = 0;
			}
			player.func_184220_m(loco);
		}
		// Truck
		if (e.getTarget() instanceof IDriveableTruck && !player.func_70093_af()) {
			IDriveableTruck car = (IDriveableTruck) e.getTarget();
			float dr = dist(e.getTarget(), e.getLocalPos(), car.getDriverPosRear());
			float df = dist(e.getTarget(), e.getLocalPos(), car.getDriverPosFront());
			// Trucks use a wider 3.6 radius, and the rear driver position takes precedence over
			// the front.
			float lim = 3.6F;
			if (dr < lim) {
				car.setNextPass(1);
			} else if (df < lim) {
				car.setNextPass(2);
			} else {
				car.setNextPass(0);
			}
			player.func_184220_m(e.getTarget());
		}
		// Brigadetender: client side only, as the reach comes from the client's player controller
		if (e.getTarget() instanceof CarBrigadetender && player.field_70170_p.field_72995_K) {
			CarBrigadetender car = (CarBrigadetender) e.getTarget();
			// debug
			car.updateBB();
			AxisAlignedBB boxFront = car.seatBoxFront;
			AxisAlignedBB boxRear = car.seatBoxRear;
			// end is the eye position plus the look vector scaled by the reach from field_71442_b;
			// each seat box gives a hit result or null for that segment.
			double reach = Minecraft.func_71410_x().field_71442_b.func_78757_d();
			Vec3d eye = player.func_174824_e(0f);
			Vec3d look = player.func_70676_i(1.0F);
			Vec3d end = eye.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
			RayTraceResult resultFront = boxFront.func_72327_a(eye, end);
			RayTraceResult resultRear = boxRear.func_72327_a(eye, end);
			// Resetting first leaves 0 when both boxes are missed; the front box wins when the ray
			// crosses both, and a redstone particle marks the hit point.
			car.nextPass = 0;
			if (resultFront != null) {
				Vec3d hit = resultFront.field_72307_f;
				car.spawnParticle(EnumParticleTypes.REDSTONE, hit);
				car.nextPass = 1;
			} else if (resultRear != null) {
				Vec3d hit = resultRear.field_72307_f;
				car.spawnParticle(EnumParticleTypes.REDSTONE, hit);
				car.nextPass = 2;
			}
		}
	}

	/**
	 * Adds the entity position to the local offset, then measures the straight-line distance to
	 * target: entity (10,64,5), local (0.5,1,0) and target (10,65,6) give sqrt(1.25), about 1.118.
	 */
	private static float dist(Entity e, Vec3d local, RotaVec target) {
		Vector3f pos = new Vector3f((float) (e.field_70165_t + local.field_72450_a), (float) (e.field_70163_u + local.field_72448_b), (float) (e.field_70161_v + local.field_72449_c));
		pos.sub(new Vector3f(target.getX(), target.getY(), target.getZ()));
		return pos.length();
	}
	
	/** Points where trains are post-updated ----- UTMOST CARE NEEDS TO BE TAKEN FROM HERE ----- */

	/** Updates trains in the client player world */
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public static void on(TickEvent.ClientTickEvent e) {
		// Only the END phase counts, so each tick post-updates once.
		if (e.phase != TickEvent.Phase.END) {
			return;
		}
		World world = FMLClientHandler.instance().getClient().field_71441_e;
		// Runs only for a loaded remote world, and is skipped while func_147113_T is true.
		if (world != null && world.field_72995_K && !FMLClientHandler.instance().getClient().func_147113_T()) {
			updateTrainsPost(world);
		}
	}

	/** Updates train in server world that the local client is connected to */
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public static void onClient(TickEvent.ServerTickEvent e) {
		if (e.phase != TickEvent.Phase.END) {
			return;
		}
		// When func_71387_A holds, the client also steps through the server's worlds, skipping any
		// remote one.
		if (FMLClientHandler.instance().getClient().func_71387_A() && !FMLClientHandler.instance().getClient().func_147113_T()) {
			for (World world : FMLClientHandler.instance().getServer().field_71305_c) {
				if (world != null && !world.field_72995_K) {
					updateTrainsPost(world);
				}
			}
		}
	}

	/** Updates trains in server worlds if run from server */
	@SideOnly(Side.SERVER)
	@SubscribeEvent
	public static void on(TickEvent.ServerTickEvent e) {
		if (e.phase != TickEvent.Phase.END) {
			return;
		}
		// On a dedicated server every non-remote world is post-updated once per tick.
		for (World world : FMLServerHandler.instance().getServer().field_71305_c) {
			if (world != null && !world.field_72995_K) {
				updateTrainsPost(world);
			}
		}
	}

	private static void updateTrainsPost(World world) {
		for (RollingStock stock : RoW.getRespectiveStockMap(world).values()) {
			// Skips null entries, stock whose position fails func_175667_e, and stock whose
			// field_70173_aa is 20 or less, so post updates start once that counter reaches 21.
			if (stock != null && world.func_175667_e(stock.func_180425_c()) && stock.field_70173_aa > 20) {
				stock.onUpdatePost();
			}
		}
	}

}

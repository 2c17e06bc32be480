// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Something that lives in a world: position, motion, angles, a box, riders, an id shared by its
 * server and client copies.
 */
public abstract class Entity {
	private static int nextEntityId;

	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70127_C;
	public World field_70170_p;
	public boolean field_70128_L;
	/** Height of the box. */
	public float field_70131_O = 1.8f;
	public int field_70173_aa;
	/** How much of a collision push is ignored (0 none, 1 all). */
	public float field_70144_Y;
	public boolean field_70148_d;
	public float field_70140_Q;
	public float field_70141_P;
	public boolean field_71087_bX;
	public int field_71088_bW;
	public int field_82153_h;

	/** Width of the box. */
	public float width = 0.6f;
	private int entityId = ++nextEntityId;
	private UUID uniqueId = UUID.randomUUID();
	private AxisAlignedBB box = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
	private Entity vehicle;
	private final List<Entity> riders = new ArrayList<>();
	private boolean sneaking;
	private float headYaw;
	private double renderDistanceWeight = 1.0;

	public Entity(World world) {
		this.field_70170_p = world;
		func_70107_b(0, 0, 0);
		func_70088_a();
	}

	public int func_145782_y() { return entityId; }

	/** The id of the server's copy, given to a client copy before it is spawned. */
	public void setEntityId(int id) { this.entityId = id; }

	public UUID func_110124_au() { return uniqueId; }

	public void setUniqueId(UUID id) { this.uniqueId = id; }

	public AxisAlignedBB func_174813_aQ() { return box; }

	public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u, field_70161_v); }

	/** The entity ridden, or null. */
	public Entity func_184187_bx() { return vehicle; }

	public List<Entity> func_184188_bt() { return riders; }

	public boolean func_184196_w(Entity entity) { return func_184188_bt().contains(entity); }

	public boolean func_184218_aH() { return vehicle != null; }

	/**
	 * Starts riding the vehicle when it accepts this entity (func_184228_n), or always when forced;
	 * a vehicle ridden before is left first. The vehicle adds the rider through func_184200_o.
	 */
	protected boolean ride(Entity vehicle, boolean force) {
		if (!force && !vehicle.func_184228_n(this)) return false;
		if (this.vehicle != null) func_184210_p();
		this.vehicle = vehicle;
		vehicle.func_184200_o(this);
		field_70170_p.ridingChanged(this);
		return true;
	}

	/** Rides the vehicle whether or not it takes riders (the server said so). */
	public void forceRide(Entity vehicle) {
		ride(vehicle, true);
	}

	/** Stops riding; the vehicle drops the rider through func_184225_p. */
	public void func_184210_p() {
		if (vehicle == null) return;
		Entity old = vehicle;
		vehicle = null;
		old.func_184225_p(this);
		field_70170_p.ridingChanged(this);
	}

	/** Adds a label to the entity; nothing in the stand-in reads the labels. */
	public void func_184211_a(String tag) {}

	public void func_184227_b(double weight) { this.renderDistanceWeight = weight; }

	public double func_184183_bd() { return renderDistanceWeight; }

	/** May the entity become a rider of this one. */
	protected boolean func_184228_n(Entity entity) { return true; }

	/** Writes the whole entity: position, motion, angles, unique id, then the subclass's fields. */
	public void func_189511_e(NBTTagCompound tag) {
		tag.setDouble("x", field_70165_t);
		tag.setDouble("y", field_70163_u);
		tag.setDouble("z", field_70161_v);
		tag.setDouble("motionX", field_70159_w);
		tag.setDouble("motionY", field_70181_x);
		tag.setDouble("motionZ", field_70179_y);
		tag.func_74776_a("yaw", field_70177_z);
		tag.func_74776_a("pitch", field_70125_A);
		tag.setLong("uuidMost", uniqueId.getMostSignificantBits());
		tag.setLong("uuidLeast", uniqueId.getLeastSignificantBits());
		func_70014_b(tag);
	}

	/** Reads the whole entity written by func_189511_e. */
	public void func_70020_e(NBTTagCompound tag) {
		field_70159_w = tag.getDouble("motionX");
		field_70181_x = tag.getDouble("motionY");
		field_70179_y = tag.getDouble("motionZ");
		func_70080_a(tag.getDouble("x"), tag.getDouble("y"), tag.getDouble("z"), tag.func_74760_g("yaw"), tag.func_74760_g("pitch"));
		uniqueId = new UUID(tag.getLong("uuidMost"), tag.getLong("uuidLeast"));
		func_70037_a(tag);
	}

	public void func_70024_g(double x, double y, double z) {
		field_70159_w += x;
		field_70181_x += y;
		field_70179_y += z;
	}

	/** The base tick: the previous position and angles become the current ones. */
	public void func_70030_z() {
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		field_70126_B = field_70177_z;
		field_70127_C = field_70125_A;
	}

	/** Sets a numbered flag; nothing in the stand-in reads the flags. */
	public void func_70052_a(int flag, boolean value) {}

	/** Water contact: the stand-in world has no water. */
	public void func_70072_I() {}

	public float func_70079_am() { return headYaw; }
	public void func_70034_d(float yaw) { this.headYaw = yaw; }
	/** Sets the body's yaw; nothing in the stand-in reads it. */
	public void func_181013_g(float yaw) {}

	public boolean func_70093_af() { return sneaking; }

	public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

	/** Sets the box size (width, height). */
	public void func_70105_a(float width, float height) {
		this.width = width;
		this.field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	/** Marks the entity dead; its world drops it at the end of the tick. */
	public void func_70106_y() { field_70128_L = true; }

	/** Sets the position; the box follows. */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		box = new AxisAlignedBB(x - width / 2, y, z - width / 2, x + width / 2, y + field_70131_O, z + width / 2);
	}

	/** Pushed by another entity: both move apart along the line between them. */
	public void func_70108_f(Entity other) {
		if (other.vehicle == this || vehicle == other) return;
		double dx = other.field_70165_t - field_70165_t;
		double dz = other.field_70161_v - field_70161_v;
		double d = Math.sqrt(dx * dx + dz * dz);
		if (d < 0.01) return;
		double push = 0.05 * Math.min(1.0, 1.0 / d) * (1.0 - field_70144_Y);
		dx = dx / d * push;
		dz = dz / d * push;
		func_70024_g(-dx, 0, -dz);
		other.func_70024_g(dx, 0, dz);
	}

	/** Ticks to wait before using a portal again. */
	public int func_82147_ab() { return 300; }

	/** Ticks in a portal before it takes the entity. */
	protected int func_82145_z() { return 1; }

	/** Moves by (dx, dy, dz), stopped by the collision boxes of the blocks in the way. */
	public void func_70091_d(MoverType type, double dx, double dy, double dz) {
		List<AxisAlignedBB> solid = blockBoxes(box.offset(Math.min(dx, 0), Math.min(dy, 0), Math.min(dz, 0)), box.offset(Math.max(dx, 0), Math.max(dy, 0), Math.max(dz, 0)));
		AxisAlignedBB b = box;
		for (AxisAlignedBB s : solid) dy = s.clipY(b, dy);
		b = b.offset(0, dy, 0);
		for (AxisAlignedBB s : solid) dx = s.clipX(b, dx);
		b = b.offset(dx, 0, 0);
		for (AxisAlignedBB s : solid) dz = s.clipZ(b, dz);
		func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz);
	}

	/** The collision boxes of the blocks that the box spanning a and b touches. */
	private List<AxisAlignedBB> blockBoxes(AxisAlignedBB a, AxisAlignedBB b) {
		List<AxisAlignedBB> out = new ArrayList<>();
		int x0 = MathHelper.func_76128_c(Math.min(a.field_72340_a, b.field_72340_a)) - 1, x1 = MathHelper.func_76128_c(Math.max(a.field_72336_d, b.field_72336_d)) + 1;
		int y0 = MathHelper.func_76128_c(Math.min(a.field_72338_b, b.field_72338_b)) - 1, y1 = MathHelper.func_76128_c(Math.max(a.field_72337_e, b.field_72337_e)) + 1;
		int z0 = MathHelper.func_76128_c(Math.min(a.field_72339_c, b.field_72339_c)) - 1, z1 = MathHelper.func_76128_c(Math.max(a.field_72334_f, b.field_72334_f)) + 1;
		for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) {
			BlockPos pos = new BlockPos(x, y, z);
			IBlockState state = field_70170_p.func_180495_p(pos);
			AxisAlignedBB s = state.func_177230_c().func_180646_a(state, field_70170_p, pos);
			if (s != null) out.add(s.func_186670_a(pos));
		}
		return out;
	}

	/** Moves the entity to another dimension: the stand-in has only dimension 0. */
	public void func_184204_a(int dimension) {}

	/** Counts down the portal cooldown. */
	public void func_184173_H() {
		if (field_71088_bW > 0) field_71088_bW--;
	}

	public double func_70068_e(Entity other) {
		double dx = other.field_70165_t - field_70165_t, dy = other.field_70163_u - field_70163_u, dz = other.field_70161_v - field_70161_v;
		return dx * dx + dy * dy + dz * dz;
	}

	/** Sets position and angles; the previous ones become the same. */
	public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
		field_70169_q = x;
		field_70167_r = y;
		field_70166_s = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
		field_70126_B = yaw;
		field_70127_C = pitch;
		func_70107_b(x, y, z);
	}

	/** Display name: the class's simple name (the stand-in has no language files). */
	public String func_70005_c_() { return getClass().getSimpleName(); }

	/** Sets up the entity's data; called by the constructor. */
	protected void func_70088_a() {}

	/** Reads the subclass's fields. */
	protected void func_70037_a(NBTTagCompound tag) {}

	/** Writes the subclass's fields. */
	protected void func_70014_b(NBTTagCompound tag) {}

	/** One tick; the world advances field_70173_aa first. */
	public void func_70071_h_() { func_70030_z(); }

	/** Can a ray hit it. */
	public boolean func_70067_L() { return false; }

	/** Can it be pushed. */
	public boolean func_70104_M() { return false; }

	/** Can a player hit it. */
	public boolean func_70075_an() { return true; }

	/** Hit by a damage source; true when the hit took effect. */
	public boolean func_70097_a(DamageSource source, float amount) { return false; }

	/** A player's box touches this entity's. */
	public void func_70100_b_(EntityPlayer player) {}

	/** Is a squared distance within drawing range. */
	public boolean func_70112_a(double distanceSq) {
		double d = box.func_72320_b() * 64.0 * renderDistanceWeight;
		return distanceSq < d * d;
	}

	/** The box other entities collide with, or null. */
	public AxisAlignedBB func_70046_E() { return null; }

	/** The box used to decide whether it is drawn. */
	public AxisAlignedBB func_184177_bl() { return box; }

	/** A player's right-click at a point of the entity (relative to its position). */
	public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) { return EnumActionResult.PASS; }

	/** A player's right-click on the entity; true when handled. */
	public boolean func_184230_a(EntityPlayer player, EnumHand hand) { return false; }

	/** Adds a rider (the rider already rides this entity). */
	protected void func_184200_o(Entity rider) { riders.add(rider); }

	/** Drops a rider (the rider no longer rides this entity). */
	public void func_184225_p(Entity rider) { riders.remove(rider); }

	/** Every rider stops riding. */
	public void func_184226_ay() {
		for (Entity rider : new ArrayList<>(func_184188_bt())) rider.func_184210_p();
	}

	/** Places a rider after the vehicle's tick: on top of it. */
	public void func_184232_k(Entity rider) {
		rider.func_70107_b(field_70165_t, field_70163_u + field_70131_O, field_70161_v);
	}

	/** Position and angles from the server, to reach over some ticks. */
	public void func_180426_a(double x, double y, double z, float yaw, float pitch, int steps, boolean teleport) {
		func_70107_b(x, y, z);
		field_70177_z = yaw;
		field_70125_A = pitch;
	}

	/** Step sound on a block: the stand-in plays none. */
	protected void func_180429_a(BlockPos pos, Block block) {}

	/** Turns a rider to this entity's heading. */
	public void func_184190_l(Entity rider) {}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "#" + entityId;
	}
}

// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.entity;

import java.util.List;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
	public Entity(World p0) {}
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
	public float field_70131_O;
	public int field_70173_aa;
	public float field_70144_Y;
	public boolean field_70148_d;
	public float field_70140_Q;
	public float field_70141_P;
	public boolean field_71087_bX;
	public int field_71088_bW;
	public int field_82153_h;
	public int func_145782_y() { return 0; }
	public java.util.UUID func_110124_au() { return null; }
	public AxisAlignedBB func_174813_aQ() { return null; }
	public BlockPos func_180425_c() { return null; }
	public Entity func_184187_bx() { return null; }
	public List<Entity> func_184188_bt() { return null; }
	public boolean func_184196_w(Entity p0) { return false; }
	public void func_184210_p() {}
	public void func_184211_a(String p0) {}
	public boolean func_184218_aH() { return false; }
	public void func_184227_b(double p0) {}
	protected boolean func_184228_n(Entity p0) { return false; }
	public void func_189511_e(NBTTagCompound p0) {}
	public void func_70020_e(NBTTagCompound p0) {}
	public void func_70024_g(double p0, double p1, double p2) {}
	public void func_70030_z() {}
	public void func_70052_a(int p0, boolean p1) {}
	public void func_70072_I() {}
	public float func_70079_am() { return 0f; }
	public void func_70034_d(float p0) {}
	public boolean func_70093_af() { return false; }
	public void func_70105_a(float p0, float p1) {}
	public void func_70106_y() {}
	public void func_70107_b(double p0, double p1, double p2) {}
	public void func_70108_f(Entity p0) {}
	public int func_82147_ab() { return 0; }
	protected int func_82145_z() { return 0; }
	public void func_70091_d(MoverType p0, double p1, double p2, double p3) {}
	public void func_184204_a(int p0) {}
	public void func_184173_H() {}
	public double func_184183_bd() { return 0d; }
	public double func_70068_e(Entity p0) { return 0d; }
	public void func_181013_g(float p0) {}
	public void func_70080_a(double p0, double p1, double p2, float p3, float p4) {}
	public String func_70005_c_() { return null; }
	protected void func_70088_a() {}
	protected void func_70037_a(NBTTagCompound p0) {}
	protected void func_70014_b(NBTTagCompound p0) {}
	protected void func_70071_h_() {}
	protected boolean func_70067_L() { return false; }
	protected boolean func_70104_M() { return false; }
	protected boolean func_70075_an() { return false; }
	protected boolean func_70097_a(DamageSource p0, float p1) { return false; }
	protected void func_70100_b_(EntityPlayer p0) {}
	protected boolean func_70112_a(double p0) { return false; }
	protected AxisAlignedBB func_70046_E() { return null; }
	protected AxisAlignedBB func_184177_bl() { return null; }
	protected EnumActionResult func_184199_a(EntityPlayer p0, Vec3d p1, EnumHand p2) { return null; }
	protected boolean func_184230_a(EntityPlayer p0, EnumHand p1) { return false; }
	protected void func_184200_o(Entity p0) {}
	protected void func_184225_p(Entity p0) {}
	protected void func_184226_ay() {}
	protected void func_184232_k(Entity p0) {}
	protected void func_180426_a(double p0, double p1, double p2, float p3, float p4, int p5, boolean p6) {}
	protected void func_180429_a(BlockPos p0, Block p1) {}
	protected void func_184190_l(Entity p0) {}
	public Entity() {}
}

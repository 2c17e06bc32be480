// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.world;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.unnamed.Unnamed_DimensionInfo;
import net.minecraft.unnamed.Unnamed_SectionTimer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.MapStorage;

public abstract class World implements IBlockAccess {
	public boolean field_72995_K;
	public List<Entity> field_72996_f;
	public Unnamed_DimensionInfo field_73011_w;
	public Unnamed_SectionTimer field_72984_F;
	public boolean func_175623_d(BlockPos p0) { return false; }
	public TileEntity func_175625_s(BlockPos p0) { return null; }
	public void func_175698_g(BlockPos p0) {}
	public void func_175713_t(BlockPos p0) {}
	public IBlockState func_180495_p(BlockPos p0) { return null; }
	public boolean func_180501_a(BlockPos p0, IBlockState p1, int p2) { return false; }
	public void func_184138_a(BlockPos p0, IBlockState p1, IBlockState p2, int p3) {}
	public void func_72838_d(Entity p0) {}
	public void func_72900_e(Entity p0) {}
	public void func_175685_c(BlockPos p0, Block p1, boolean p2) {}
	public MapStorage getPerWorldStorage() { return null; }
	public Entity func_73045_a(int p0) { return null; }
	public MinecraftServer func_73046_m() { return null; }
	public boolean func_175667_e(BlockPos p0) { return false; }
	public void func_184148_a(EntityPlayer p0, double p1, double p2, double p3, SoundEvent p4, SoundCategory p5, float p6, float p7) {}
	public void func_175688_a(EnumParticleTypes p0, double p1, double p2, double p3, double p4, double p5, double p6, int... p7) {}
}

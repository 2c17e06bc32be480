// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.unnamed.Unnamed_PlayerFlags;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.capabilities.Capability;

public abstract class EntityPlayer extends Entity implements ICommandSender {
	public <T> T getCapability(Capability<T> p0, EnumFacing p1) { return null; }
	public boolean hasCapability(Capability<?> p0, EnumFacing p1) { return false; }
	public void func_184220_m(Entity p0) {}
	public void func_146105_b(TextComponentString p0, boolean p1) {}
	public Vec3d func_174824_e(float p0) { return null; }
	public Vec3d func_70676_i(float p0) { return null; }
	public ItemStack func_184586_b(EnumHand p0) { return null; }
	public ItemStack func_184614_ca() { return null; }
	public Unnamed_PlayerFlags field_71075_bZ;
}

// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.unnamed.Unnamed_CancelableEventBase;

public class PlayerInteractEvent extends Unnamed_CancelableEventBase {
	public EntityPlayer getEntityPlayer() { return null; }
	public EnumHand getHand() { return null; }
	public ItemStack getItemStack() { return null; }

	public static class EntityInteractSpecific extends PlayerInteractEvent {
		public Entity getTarget() { return null; }
		public Vec3d getLocalPos() { return null; }
	}

	public static class RightClickBlock extends PlayerInteractEvent {
		public EnumFacing getFace() { return null; }
		public BlockPos getPos() { return null; }
	}

	public static class RightClickItem extends PlayerInteractEvent {
	}
}

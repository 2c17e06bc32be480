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

/**
 * Posted on each side before a player's interaction takes effect; a canceled one does nothing.
 */
public class PlayerInteractEvent extends Unnamed_CancelableEventBase {
	private final EntityPlayer player;
	private final EnumHand hand;

	public PlayerInteractEvent(EntityPlayer player, EnumHand hand) {
		this.player = player;
		this.hand = hand;
	}

	public EntityPlayer getEntityPlayer() { return player; }
	public EnumHand getHand() { return hand; }
	public ItemStack getItemStack() { return player.func_184586_b(hand); }

	public static class EntityInteractSpecific extends PlayerInteractEvent {
		private final Entity target;
		private final Vec3d localPos;

		public EntityInteractSpecific(EntityPlayer player, EnumHand hand, Entity target, Vec3d localPos) {
			super(player, hand);
			this.target = target;
			this.localPos = localPos;
		}

		public Entity getTarget() { return target; }
		public Vec3d getLocalPos() { return localPos; }
	}

	/**
	 * Unlike Forge's RightClickBlock, this stub keeps no hit vector and no separate use-block or
	 * use-item results, so only the canceled flag decides what happens.
	 */
	public static class RightClickBlock extends PlayerInteractEvent {
		private final BlockPos pos;
		private final EnumFacing face;

		public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) {
			super(player, hand);
			this.pos = pos;
			this.face = face;
		}

		public EnumFacing getFace() { return face; }
		public BlockPos getPos() { return pos; }
	}

	public static class RightClickItem extends PlayerInteractEvent {
		public RightClickItem(EntityPlayer player, EnumHand hand) {
			super(player, hand);
		}
	}
}

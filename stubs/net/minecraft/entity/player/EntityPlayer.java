// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.unnamed.Unnamed_PlayerFlags;
import net.minecraft.unnamed.Unnamed_TextComponent;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import standin.Game;

/**
 * A player: held items, abilities, capabilities attached when it is made, messages shown to the
 * user. Each tick it touches the entities its box meets. It is the placer of the blocks it places.
 */
public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
	public Unnamed_PlayerFlags field_71075_bZ = new Unnamed_PlayerFlags();
	private final Map<ResourceLocation, ICapabilitySerializable<?>> capabilities;
	private ItemStack mainHand = new ItemStack();
	private ItemStack offHand = new ItemStack();

	public EntityPlayer(World world) {
		super(world);
		func_70105_a(0.6f, 1.8f);
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = event.getCapabilities();
	}

	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		for (ICapabilitySerializable<?> provider : capabilities.values()) {
			if (provider.hasCapability(capability, facing)) return provider.getCapability(capability, facing);
		}
		return null;
	}

	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		for (ICapabilitySerializable<?> provider : capabilities.values()) {
			if (provider.hasCapability(capability, facing)) return true;
		}
		return false;
	}

	/** Starts riding the entity, if it takes the player. */
	public void func_184220_m(Entity entity) {
		ride(entity, false);
	}

	/** A chat message, or a status line (true). */
	public void func_146105_b(TextComponentString text, boolean statusBar) {
		Game.current.say(statusBar ? "[status] " + text.getText() : text.getText());
	}

	/** Eye position. */
	public Vec3d func_174824_e(float partialTicks) {
		return new Vec3d(field_70165_t, field_70163_u + field_70131_O * 0.9, field_70161_v);
	}

	/** Unit vector of the view (yaw 0 looks to +z, pitch 90 straight down). */
	public Vec3d func_70676_i(float partialTicks) {
		double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
		return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public ItemStack func_184586_b(EnumHand hand) {
		return hand == EnumHand.OFF_HAND ? offHand : mainHand;
	}

	public ItemStack func_184614_ca() { return mainHand; }

	/** Puts a stack in the main hand. */
	public void setHeld(ItemStack stack) { this.mainHand = stack; }

	/**
	 * A tick between the player tick events; on the server a sneaking rider gets off, and the
	 * entities the box of a player on foot meets are touched.
	 */
	@Override
	public void func_70071_h_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		func_70030_z();
		if (!field_70170_p.field_72995_K && func_70093_af()) func_184210_p();
		if (func_184187_bx() == null) {
			for (Entity e : new ArrayList<>(field_70170_p.field_72996_f)) {
				if (e != this && !e.field_70128_L && !e.func_184196_w(this) && e.func_174813_aQ().intersects(func_174813_aQ().func_186662_g(0.5))) e.func_70100_b_(this);
			}
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	@Override
	public World func_130014_f_() { return field_70170_p; }

	/** The one player of the integrated game may use every command. */
	@Override
	public boolean func_70003_b(int level, String command) { return true; }

	@Override
	public void func_145747_a(Unnamed_TextComponent text) {
		Game.current.say(text.getText());
	}
}

/*
 * Exposes one DefaultToolTrack instance under the injected track tool capability and sends saving
 * and loading through that capability's registered storage. Forge fills CAP_TOOL_TRACK when the
 * capability is registered. Every provider owns its own instance, returns it only for that
 * capability, and passes it to the storage's writeNBT and readNBT with a null side.
 */
package net.valnelix.row.track.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.valnelix.row.track.capability.CapabilityToolTrack.DefaultToolTrack;
import net.valnelix.row.track.capability.CapabilityToolTrack.IToolTrackCapability;

public class ToolTrackProvider implements ICapabilitySerializable<NBTBase>
{
	/**
	 * Stays null until Forge injects the registered capability; before that, hasCapability matches
	 * only a null argument and the serialize methods throw NullPointerException.
	 */
	@CapabilityInject(IToolTrackCapability.class)
	public static Capability<IToolTrackCapability>CAP_TOOL_TRACK = null;
	/**
	 * Each provider, and so each player, hands out and serializes its own instance.
	 */
	public IToolTrackCapability capToolInstance = new DefaultToolTrack();
	
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		return capability == CAP_TOOL_TRACK;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		// Any other capability gets null, consistent with hasCapability returning false for it.
		return capability == CAP_TOOL_TRACK ? (T)CAP_TOOL_TRACK.cast(capToolInstance) : null;
	}
	
	@Override
	public NBTBase serializeNBT()
	{
		// Side is null because the data is not tied to a face; the storage decides what goes into
		// the tag.
		return CAP_TOOL_TRACK.getStorage().writeNBT(CAP_TOOL_TRACK, capToolInstance, null);
	}
	
	@Override
	public void deserializeNBT(NBTBase nbt)
	{
		CAP_TOOL_TRACK.getStorage().readNBT(CAP_TOOL_TRACK, capToolInstance, null, nbt);
	}
}

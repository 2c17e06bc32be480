/*
 * Defines the capability data held for the track tool: an interface with two flags, an integer and
 * an origin position, a default implementation that keeps them in plain fields, and a Forge
 * storage handler. Values live only in memory on the instance. writeNBT returns an empty compound
 * and readNBT does not set anything on the instance, so a read leaves the instance's fields as
 * they were.
 */
package net.valnelix.row.track.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;

public class CapabilityToolTrack
{
	//data held by the track tool
	public static interface IToolTrackCapability
	{
		boolean doneFirst(); //has the first point already been set?
		boolean invert(); //invert the positioning
		/**
		 * Plain int with no range check; the default implementation starts it at 0.
		 */
		int scalarB();
		
		/**
		 * Returns whatever was last passed to setPos.
		 */
		BlockPos getOrigin();
		
		//setter methods
		void setDone(boolean done);
		void setInvert(boolean invert);
		void setScalarB(int s);
		void setPos(BlockPos p);
	}
	
	/**
	 * Setters store their argument directly with no validation, so any value, including a null
	 * position, is accepted.
	 */
	public static class DefaultToolTrack implements IToolTrackCapability
	{
		/**
		 * Starts at (0,0,0) rather than null, so getOrigin returns a real position until setPos is
		 * called.
		 */
		private BlockPos pos = new BlockPos(0,0,0); //the current origin 
		private boolean doneFirst = false; //has the first point been set?
		private boolean inverse = false; //positioning the inverse from right-click
		private int scalarB = 0;
		
		@Override
		public void setDone(boolean done)
		{
			doneFirst = done;
		}
		@Override
		public void setInvert(boolean invert)
		{
			inverse = invert;
		}
		@Override
		public void setScalarB(int s)
		{
			scalarB = s;
		}
		@Override
		public void setPos(BlockPos p)
		{
			pos = p;
		}
		
		
		@Override
		public boolean doneFirst()
		{
			return doneFirst;
		}
		@Override
		public boolean invert()
		{
			return inverse;
		}
		@Override
		public int scalarB()
		{
			return scalarB;
		}
		@Override
		public BlockPos getOrigin()
		{
			return pos;
		}
	}
	
	/**
	 * Storage registered with the capability; ToolTrackProvider reaches it through getStorage for
	 * every save and load.
	 */
	public static class Storage implements Capability.IStorage<IToolTrackCapability>
	{
		@Override
		public NBTBase writeNBT(Capability<IToolTrackCapability> capability, IToolTrackCapability instance, EnumFacing side)
		{
			// No instance values are put into the tag before it is returned.
			NBTTagCompound tag = new NBTTagCompound();

			return tag;
		}
		
		@Override
		public void readNBT(Capability<IToolTrackCapability> capability, IToolTrackCapability instance, EnumFacing side, NBTBase nbt)
		{
			// The cast throws ClassCastException if the stored NBT is not a compound tag.
			NBTTagCompound tag = (NBTTagCompound)nbt;
		}
	}
}

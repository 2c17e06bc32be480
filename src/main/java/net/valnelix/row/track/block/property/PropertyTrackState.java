/*
 * Declares an unlisted block property that carries an EnumTrackState value, accepts any non-null
 * one, and prints it with getName.
 */
package net.valnelix.row.track.block.property;

import net.minecraftforge.common.property.IUnlistedProperty;
import net.valnelix.row.track.enumeration.EnumTrackState;

public class PropertyTrackState implements IUnlistedProperty<EnumTrackState>
{
	@Override
	public String getName()
	{
		return "propertyTrackState";
	}
	
	@Override
	public boolean isValid(EnumTrackState value)
	{
		return value != null;
	}
	
	@Override
	public Class<EnumTrackState> getType()
	{
		return EnumTrackState.class;
	}
	
	@Override
	public String valueToString(EnumTrackState value)
	{
		// Uses getName for the printed form, as the railway and shape properties do.
		return value.getName();
	}
}

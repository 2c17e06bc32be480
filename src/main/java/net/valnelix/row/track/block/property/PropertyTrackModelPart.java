/*
 * Declares an unlisted block property that carries a TrackModelPart value and accepts any non-null
 * one.
 */
package net.valnelix.row.track.block.property;

import net.minecraftforge.common.property.IUnlistedProperty;
import net.valnelix.row.track.util.TrackModelPart;

public class PropertyTrackModelPart implements IUnlistedProperty<TrackModelPart>
{
	@Override
	public String getName()
	{
		// The name reads propertyTrackGeometry rather than following the class name, so code
		// looking the property up by name must use this string.
		return "propertyTrackGeometry";
	}
	
	@Override
	public boolean isValid(TrackModelPart value)
	{
		return value != null;
	}
	
	@Override
	public Class<TrackModelPart> getType()
	{
		return TrackModelPart.class;
	}
	
	@Override
	public String valueToString(TrackModelPart value)
	{
		return value.toString();
	}
}

/*
 * Names the unlisted Boolean property that carries a track's mirrored flag. Any non-null value is
 * valid, and its string form is the Boolean's own "true" or "false".
 */
package net.valnelix.row.track.block.property;

import net.minecraftforge.common.property.IUnlistedProperty;

/**
 * Unlisted property carrying the track's mirrored flag; null is rejected.
 */
public class PropertyTrackMirrored implements IUnlistedProperty<Boolean>
{
	@Override
	public String getName()
	{
		return "propertyTrackMirrored";
	}
	
	@Override
	public boolean isValid(Boolean value)
	{
		return value != null;
	}
	
	@Override
	public Class<Boolean> getType()
	{
		return Boolean.class;
	}
	
	@Override
	public String valueToString(Boolean value)
	{
		return value.toString();
	}
}

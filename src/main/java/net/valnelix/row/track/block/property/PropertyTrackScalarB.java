package net.valnelix.row.track.block.property;

import net.minecraftforge.common.property.IUnlistedProperty;

/**
 * Unlisted property carrying the track's second size value; null is rejected.
 */
public class PropertyTrackScalarB implements IUnlistedProperty<Integer>
{
	@Override
	public String getName()
	{
		return "propertyTrackScalarB";
	}
	
	@Override
	public boolean isValid(Integer value)
	{
		return value != null;
	}
	
	@Override
	public Class<Integer> getType()
	{
		return Integer.class;
	}
	
	@Override
	public String valueToString(Integer value)
	{
		return value.toString();
	}
}

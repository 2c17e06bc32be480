/*
 * Declares an unlisted block property that carries an EnumTrackShape value, accepts any non-null
 * one, and prints it with getName.
 */
package net.valnelix.row.track.block.property;

import net.minecraftforge.common.property.IUnlistedProperty;
import net.valnelix.row.track.enumeration.EnumTrackShape;

public class PropertyTrackShape implements IUnlistedProperty<EnumTrackShape>
{
	@Override
	public String getName()
	{
		return "propertyTrackShape";
	}
	
	@Override
	public boolean isValid(EnumTrackShape value)
	{
		return value != null;
	}
	
	@Override
	public Class<EnumTrackShape> getType()
	{
		return EnumTrackShape.class;
	}
	
	@Override
	public String valueToString(EnumTrackShape value)
	{
		// Prints through getName, so the text depends on that method rather than the constant's
		// identifier.
		return value.getName();
	}
}

/*
 * Declares an unlisted block property that carries an EnumRailway value, accepts any non-null one,
 * and prints it with getName.
 */
package net.valnelix.row.track.block.property;

import net.minecraftforge.common.property.IUnlistedProperty;
import net.valnelix.row.track.enumeration.EnumRailway;

public class PropertyTrackRailway implements IUnlistedProperty<EnumRailway>
{
	@Override
	public String getName()
	{
		return "propertyTrackRailway";
	}
	
	@Override
	public boolean isValid(EnumRailway value)
	{
		return value != null;
	}
	
	@Override
	public Class<EnumRailway> getType()
	{
		return EnumRailway.class;
	}
	
	@Override
	public String valueToString(EnumRailway value)
	{
		// Prints the railway's getName result, not the enum constant name.
		return value.getName();
	}
}

/*
 * Declares an unlisted block property whose value is an EnumDirectionSWNE; it accepts any non-null
 * value and prints it with the enum's toString.
 */
package net.valnelix.row.track.block.property;

import net.minecraftforge.common.property.IUnlistedProperty;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;

public class PropertyTrackDirectionSWNE implements IUnlistedProperty<EnumDirectionSWNE>
{
	@Override
	public String getName()
	{
		return "propertyTrackDirectionSWNE";
	}
	
	@Override
	public boolean isValid(EnumDirectionSWNE value)
	{
		return value != null;
	}
	
	@Override
	public Class<EnumDirectionSWNE> getType()
	{
		return EnumDirectionSWNE.class;
	}
	
	@Override
	public String valueToString(EnumDirectionSWNE value)
	{
		// Unlike the railway, shape and state properties, this prints toString rather than a
		// getName method.
		return value.toString();
	}
}

package net.valnelix.row.stock.core.valvegear;

public abstract class Valvegear 
{
	/** The radius of the crank E.G. half the stroke length, m */
	public final float rCrank;
	/** The length of the conrod from centers */
	public final float lConrod;
	/** The cylinder's inclination relative to the crank */
	public final float iCylinder;
	/** The cylinder's inclination relative to the crank, radians */
	public final float iCylinderRad;
	
	/**
	 * Package-private, so only subclasses in this package can call it. iCylinder is in degrees,
	 * and the radian value is derived once.
	 */
	Valvegear(float rCrank, float lConrod, float iCylinder)
	{
		this.rCrank = rCrank;
		this.lConrod = lConrod;
		this.iCylinder = iCylinder;
		this.iCylinderRad = (float) Math.toRadians(iCylinder);
	}
}

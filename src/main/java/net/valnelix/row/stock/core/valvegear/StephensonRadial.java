package net.valnelix.row.stock.core.valvegear;

import javax.vecmath.Vector2f;

/**
 * Stephenson geometry parameters. The given dimensions are stored as passed; the only derived
 * value is the valve inclination in radians.
 */
public class StephensonRadial extends Valvegear 
{
	/*****IMPORTANT CONSTANTS*****/
	/** The radial valve's inclination relative to the cylinder */
	public final float iValve;
	/** The radial valve's inclination relative to the cylinder, radians */
	public final float iValveRad;
	/** The eccentric's radius, m */
	public final float rEccentric;
	/**
	 *  The length of the outer rod, outer rod is the connection point through the
	 *  reverser so whether it is the rod itself or a rocker arm it doesn't matter. 
	 *  The reverser is presumed to be some threaded worm gears or a variation of 
	 *  racks and pinions. The range is the reverser's displacement range.
	 */
	public final float lEccentric;
	/**
	 *  The length of the inner (shorter) rod's axis, m. Inner rod is the connection 
	 *  point between the reverser and the valves except it enters through the crank
	 */
	public final float rExpansion;
	/** The length of the outer rod's axis, m */
	public final float lExpansion;
	/**
	 * The displacement of the outer rod with the reverser full forward and the valve
	 * fully open, m.
	 */
	public final float aExpansion;
	/**
	 * Preset length of the inner rod's line of axis, m. Should be greater than it
	 * actually needs to be for eccentric overhangs etc.
	 */
	public final float lLift;
	/** Reverser displacement range, m*/
	public final float rRev;
	/**  The reverser's origin position */
	public final Vector2f pReverse;
	
	/**
	 * @param pistonRadius see {@link Valvegear#rCrank}
	 * @param lConrod see {@link Valvegear#lConrod}
	 * @param iCylinder see {@link Valvegear#iCylinder}
	 * @param iValve see {@link StephensonRadial#iValve}
	 * @param rEccentric see {@link StephensonRadial#rEccentric}
	 * @param lRod see {@link StephensonRadial#lEccentric}
	 * @param rExpansion see {@link StephensonRadial#rExpansion}
	 * @param lExpansion see {@link StephensonRadial#lExpansion}
	 * @param aExpansion see {@link StephensonRadial#aExpansion}
	 * @param lLift see {@link StephensonRadial#lLift}
	 * @param rRev see {@link StephensonRadial#rRev}
	 * @param pReverse see {@link StephensonRadial#pReverse}
	 */
	public StephensonRadial(float pistonRadius, float lConrod, float iCylinder,
			float iValve, float rEccentric, float lRod, float rExpansion,
			float lExpansion, float aExpansion, float lLift, float rRev,
			Vector2f pReverse)
	{
        // pistonRadius becomes rCrank in the base class.
        super(pistonRadius, lConrod, iCylinder);
        this.iValve = iValve;
        // iValve is taken in degrees. The radian copy is computed once here, so callers need not
        // convert.
        this.iValveRad = (float) Math.toRadians(iValve);
        this.rEccentric = rEccentric;
        // The lRod argument is stored as lEccentric.
        this.lEccentric = lRod;
        this.rExpansion = rExpansion;
        this.lExpansion = lExpansion;
        this.aExpansion = aExpansion;
        this.lLift = lLift;
        this.rRev = rRev;
        // Stored by reference, so later changes to the passed Vector2f show up here. The final
        // field does not prevent them.
        this.pReverse = pReverse;
	}
	
}

package net.valnelix.row.stock.core.valvegear;

public class Walschaert extends Valvegear
{
	/** The eccentric's radius, m. */
	public final float rEccentric;
	/** The length of the eccentric rod from centers, m. */
	public final float lEccentric;
	/**
	 * The full displacement of the outer rod with fully open valve at 0 cutoff,
	 * dubbed the valve's top hook, m. A negative value means the combination
	 * lever points away from the valve rod.
	 */
	public final float rExpansion;
	/** The length of the expansion link's axis, m */
	public final float lExpansion;
	/**
	 * Preset length of the inner rod's line of axis, m. Should be greater than it
	 * actually needs to be for eccentric overhangs etc. The motion is also governed
	 * by the crank's rotation direction.
	 */
	public final float lLift;
	/** The length of the right-angled lever arm, m */
	public final float lRadius;
	/**
	 * The displacement of the fork with no lift, m -- the equivalent of reverser
	 * displacement. The motion is also governed by the crank's rotation direction.
	 */
	public final float sLift;
	/** The length of the combination lever's axis, m */
	public final float lCombo;
	/** The displacement of the combination lever with no lift from eccentric, m */
	public final float sValve;
	/**
	 * The displacement of the fork, normal to the inner rod's horizontal
	 * reciprocation, with full lift from eccentric, m
	 */
	public final float lUnion;
	/** The height of the right-angle, E.G. axis radius, m */
	public final float rUnion;
	/**
	 * The range of radial motion for the crosshead when used as an eccentric, m. Sign
	 * doesn't matter. This is used to calculate the reversing eccentric's throw radius.
	 */
	public final float rRev;
	/**
	 * Lift valve's position when top hook and bottom hook's difference from middle is zero,
	 * m. Must be figured out visually from the model.
	 */
	public final float hValve;
	
	/* numerical shortcuts */
	public final float lConrodSq;
	/**
	 * Squared-length differences are computed once in the constructor, so later math need not
	 * repeat them.
	 */
	public final float lSqSum1;
	public final float lSqSum2;
	public final float lSqSum3;
	public final double k1;
	public final double k2;
	public final double r1;
	public final double r2;
	/**
	 * sumT1Sq is (sLift + lExpansion) squared. For example, sLift 0.2 and lExpansion 0.5 give
	 * 0.49.
	 */
	public final double sumT1;
	public final double sumT1Sq;
	/**
	 * Holds lRadius - sLift, a difference, not a reciprocal.
	 */
	public final double sLiftInv;
	/**
	 * C1 equals lSqSum2 and is the negation of k2. C3 equals lSqSum3.
	 */
	public final double C1;
	public final double C2;
	public final double C3;
	public final double C4;

	/**
	 * @param pistonRadius see {@link Valvegear#rCrank}
	 * @param lConrod see {@link Valvegear#lConrod}
	 * @param iCylinder see {@link Valvegear#iCylinder}
	 * @param rEccentric see {@link Walschaert#rEccentric}
	 * @param lEccentric see {@link Walschaert#lEccentric}
	 * @param rExpansion see {@link Walschaert#rExpansion}
	 * @param lExpansion see {@link Walschaert#lExpansion}
	 * @param lLift see {@link Walschaert#lLift}
	 * @param lRadius see {@link Walschaert#lRadius}
	 * @param sLift see {@link Walschaert#sLift}
	 * @param lCombo see {@link Walschaert#lCombo}
	 * @param sValve see {@link Walschaert#sValve}
	 * @param lUnion see {@link Walschaert#lUnion}
	 * @param rUnion see {@link Walschaert#rUnion}
	 * @param rRev see {@link Walschaert#rRev}
	 * @param hValve see {@link Walschaert#hValve}
	 */
	public Walschaert(float pistonRadius, float lConrod, float iCylinder, float rEccentric,
			float lEccentric, float rExpansion, float lExpansion,
			float lLift, float lRadius, float sLift, float lCombo, float sValve,
			float lUnion, float rUnion, float rRev, float hValve)
	{
        super(pistonRadius, lConrod, iCylinder);
        this.rEccentric = rEccentric;
        this.lEccentric = lEccentric;
        this.rExpansion = rExpansion;
        this.lExpansion = lExpansion;
        this.lLift = lLift;
        this.lRadius = lRadius;
        this.sLift = sLift;
        this.lCombo = lCombo;
        this.sValve = sValve;
        this.lUnion = lUnion;
        this.rUnion = rUnion;
        this.rRev = rRev;
        this.hValve = hValve;
        this.lConrodSq = lConrod * lConrod;
        this.lSqSum1 = lEccentric * lEccentric - rExpansion * rExpansion;
        this.lSqSum2 = sLift * sLift - lExpansion * lExpansion;
        this.lSqSum3 = lCombo * lCombo - lUnion * lUnion;
        // This is float arithmetic that is only widened afterwards, so the double fields carry
        // float precision.
        this.k1 = 4 * lExpansion * lExpansion;
        // For example, sLift 0.2 and lExpansion 0.5 give k1 1.0, k2 0.21, C1 -0.21 and C2 0.16.
        this.k2 = lExpansion * lExpansion - sLift * sLift;
        // A zero sLift or lCombo makes r1 or r2 infinite or NaN instead of throwing, as float
        // division does.
        this.r1 = lRadius / sLift;
        this.r2 = sValve / lCombo;
        this.sumT1 = sLift + lExpansion;
        this.sumT1Sq = sumT1 * sumT1;
        this.sLiftInv = lRadius - sLift;
        this.C1 = sLift * sLift - lExpansion * lExpansion;
        this.C2 = 4 * sLift * sLift;
        this.C3 = lCombo * lCombo - lUnion * lUnion;
        this.C4 = 4 * lCombo;
	}
}

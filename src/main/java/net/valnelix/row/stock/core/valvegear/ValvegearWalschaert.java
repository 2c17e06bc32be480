/*
 * Stores Walschaert valve gear dimensions as final fields. The constructor passes crank radius,
 * conrod length and incline to Valvegear, then precomputes squares, differences and ratios so
 * later geometry need not recompute them.
 */
package net.valnelix.row.stock.core.valvegear;

/**
 * Walschaert valvegear: holds its dimensions together with precomputed constants.
 */
public class ValvegearWalschaert extends Valvegear {

	public final float rCrank, lConrod, incline, inclineRad, rEccentric;
	public final float lEccentric, rExpansion, lExpansion, lLift;
	public final float lRadius, sLift, lCombo, sValve, lUnion;
	public final float rUnion, rRev, hValve;

	/**
	 * Differences of squared link lengths, set once in the constructor.
	 */
	public final float lConrodSq, lSqSum1, lSqSum2, lSqSum3;

	public final double k1, k2, r1, r2, sumT1, sumT1Sq;
	public final double sLiftInv, C1, C2, C3, C4;

	/**
	 * Walschaert Valvegear Constructor
	 * 
	 * @param incline
	 *            Cylinder inclination [degree]
	 */
	public ValvegearWalschaert(float rCrank, float lConrod, float incline, float rEccentric, float lEccentric,
			float rExpansion, float lExpansion, float lLift, float lRadius, float sLift, float lCombo, float sValve,
			float lUnion, float rUnion, float rRev, float hValve) {
		// Valvegear gets three of the sixteen values; this class keeps its own copies too.
		super(rCrank, lConrod, incline);

		this.rCrank = rCrank;
		this.lConrod = lConrod;
		this.incline = incline;
		// Incline is converted to radians once, here.
		this.inclineRad = (float) Math.toRadians(incline);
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

		lConrodSq = lConrod * lConrod;
		// lSqSum2 and C1 hold the same value, as do lSqSum3 and C3; k2 is their negation, so
		// changing one formula does not change the others.
		lSqSum1 = lEccentric * lEccentric - rExpansion * rExpansion;
		lSqSum2 = sLift * sLift - lExpansion * lExpansion;
		lSqSum3 = lCombo * lCombo - lUnion * lUnion;

		k1 = 4F * lExpansion * lExpansion;
		k2 = lExpansion * lExpansion - sLift * sLift;
		// Float division: a zero sLift or lCombo gives infinity or NaN, not an exception.
		r1 = lRadius / sLift;
		r2 = sValve / lCombo;
		sumT1 = sLift + lExpansion;
		sumT1Sq = sumT1 * sumT1;
		// Set to lRadius minus sLift, not a reciprocal.
		sLiftInv = lRadius - sLift;

		C1 = sLift * sLift - lExpansion * lExpansion;
		C2 = 4F * sLift * sLift;
		C3 = lCombo * lCombo - lUnion * lUnion;
		C4 = 4F * lCombo;
	}

}

/*
 * Computes tractive effort for a RollingStock carrier from its speed. Travel direction and the
 * final combined effort are left to the TractorForward and TractorCombinedEffort callbacks.
 */
package net.valnelix.row.stock.core.auxiliary;

import net.valnelix.row.stock.core.RollingStock;

public class AuxTractor<T extends RollingStock> {

	private T carrier;
	private float speedRelease, effortMax, effortFactor;
	private TractorForward<T> forward;
	private TractorCombinedEffort<T> combinedEffort;

	/**
	 * effortMax comes before speedRelease here, the reverse of the field declaration order.
	 */
	public AuxTractor(T carrier, float effortMax, float speedRelease, float effortFactor,
						  TractorForward<T> tractorForwardIn, TractorCombinedEffort<T> combinedTractorIn) {
		this.carrier = carrier;
		this.speedRelease = speedRelease;
		this.effortMax = effortMax;
		this.effortFactor = effortFactor;
		this.forward = tractorForwardIn;
		this.combinedEffort = combinedTractorIn;
	}

	public float getEffortBySpeed() {
		if (Math.abs(this.carrier.speed) < this.speedRelease) return this.effortMax;
		// Above speedRelease, effort falls by effortFactor per unit of speed, floored at 0. With
		// effortMax 100, speedRelease 0.5 and effortFactor 50, speed -0.8 gives 100 - 50 * 0.3 =
		// 85, and speed 3 gives 0.
		return Math.max(0.0f, this.effortMax - this.effortFactor * (Math.abs(this.carrier.speed) - this.speedRelease));
	}

	public boolean getTractorForward() {
		return this.forward.get(this.carrier);
	}

	public float getEffortCombined() {
		// The callback receives the speed-based effort, so its result follows the carrier's
		// current speed.
		return this.combinedEffort.get(this.carrier, this.getEffortBySpeed());
	}

	public static interface TractorForward<T extends RollingStock> {
		boolean get(T carrier);
	}

	public static interface TractorCombinedEffort<T extends RollingStock> {
		float get(T car, float effort);
	}

	public static interface I {
		AuxTractor get();
	}

}

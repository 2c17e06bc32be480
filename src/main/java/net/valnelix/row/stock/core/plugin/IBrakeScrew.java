/*
 * Keeps a brake screw position from 0 to 1 together with its previous value, so it can be
 * interpolated between ticks. onBrakeScrewInput steps it by getBrakeScrewIncrement and clamps it
 * to that range.
 */
package net.valnelix.row.stock.core.plugin;

public interface IBrakeScrew {
	float getBrakeScrewPercentile();

	void setBrakeScrewPercentile(float percentile);

	float getBrakeScrewPercentilePrev();

	void setBrakeScrewPercentilePrev(float percentilePrev);

	float getBrakeScrewIncrement();

	float getBrakeScrewFreeStroke();

	float getBrakeScrewRevolutions();

	float getBrakeScrewStroke();

	/**
	 * Linear blend from previous to current: with prev 0.2, current 0.6 and partial 0.5 it gives
	 * 0.4.
	 */
	default float getBrakeScrewPercentilePartial(float partialTime) {
		return getBrakeScrewPercentilePrev() + (getBrakeScrewPercentile() - getBrakeScrewPercentilePrev()) * partialTime;
	}

	default float getBrakeDelta()
	{
		return 0.55F;
	}

	default float getBrakeK()
	{
		return 2F;
	}

	/**
	 * Prev is saved before any change, so with no input or both buttons held, prev equals current
	 * and the interpolated value stays still.
	 */
	default void onBrakeScrewInput(boolean apply, boolean release) {
		float p = getBrakeScrewPercentile();
		setBrakeScrewPercentilePrev(p);

		if (apply && !release) {
			// Stepping up clamps at 1: at 0.9 with increment 0.25 the result is 1, not 1.15.
			if (p < 1F)
				setBrakeScrewPercentile(Math.min(p + getBrakeScrewIncrement(), 1));

		} else if (!apply && release) {
			if (p > 0F)
				setBrakeScrewPercentile(Math.max(p - getBrakeScrewIncrement(), 0));
		}
	}
}

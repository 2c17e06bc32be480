/*
 * Drives a whistle level from 0 to 1 once per update: it rises by getIncrement while pressed and
 * falls by getDecrement otherwise. Loudness and pitch are recomputed only when the level has
 * changed. The previous level is kept for interpolation.
 */
package net.valnelix.row.stock.core.plugin;

public interface IWhistle
{
	float getWhistlePercentilePrev();

	void setWhistlePercentilePrev(float whistlePercentilePrev);

	float getWhistlePercentile();

	void setWhistlePercentile(float whistlePercentile);

	boolean getIsWhistlePressed();

	void setIsWhistlePressed(boolean whistlePressed);

	boolean getIsWhistleDoublePressed();

	void setIsWhistleDoublePressed(boolean whistleDoublePressed);

	float getLoudnessWhistle();

	void setLoudnessWhistle(float value);

	float getPitchWhistle();

	void setPitchWhistle(float value);

	float getIncrement();

	float getDecrement();

	float getLoudnessBase();

	float getLoudnessSpan();

	float getMaxPitch();

	public default float getPitchSpan()
	{
		return getMaxPitch() - 1;
	}

	public default void onRecalculateWhistle()
	{
		// Loudness equals the base at level 0.5 and moves by span per unit; with base 1 and span
		// 0.4, level 1 gives 1.2. At exactly 0 it uses 0.001 instead of the formula.
		this.setLoudnessWhistle(getWhistlePercentile() == 0 ? 0.001F : getLoudnessBase() + (getWhistlePercentile() - 0.5F) * getLoudnessSpan());
		// Pitch is 1 at level 0.8. With max pitch 1.5 the span is 0.5, so level 1 gives 1.1 and
		// level 0 gives 0.6.
		this.setPitchWhistle(1.0F + (getWhistlePercentile() - 0.8F) * getPitchSpan());
	}
	
	public default void onUpdateWhistle()
	{
		float percentile = this.getWhistlePercentile();

		// Prev is stored before stepping so the comparison below can detect a change.
		this.setWhistlePercentilePrev(percentile);

		if (this.getIsWhistlePressed()) {

			if (percentile < 1F)
				this.setWhistlePercentile(Math.min(percentile + this.getIncrement(), 1));

		} else if (percentile > 0F) {

			this.setWhistlePercentile(Math.max(percentile - this.getDecrement(), 0));
		}

		if (this.getWhistlePercentilePrev() != this.getWhistlePercentile()) {
			this.onRecalculateWhistle();
		}
	}
}

package net.valnelix.row.stock.core.plugin;

public interface ITractor {

	public float getSpeed();
	public float getSpeedRelease();
	public float getEffortMax();
	default float getEffortFactor() {return 1f;} 
	public float getEffortCombined();
	
	public boolean getTractorForward();

	
	//Full effort below the release speed, then decreasing linearly with speed
	default float getEffortBySpeed() {
		if(Math.abs(getSpeed())<getSpeedRelease()) {
			return getEffortMax();
		}else {
			// Example: max 100, factor 1, release 4 and speed 6 give 100-(6-4)=98. The result
			// never drops below 0.
			return Math.max(0, getEffortMax() - getEffortFactor() * (Math.abs(getSpeed()) - getSpeedRelease()));
		}
	}
	
}

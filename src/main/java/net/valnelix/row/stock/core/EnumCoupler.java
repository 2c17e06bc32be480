package net.valnelix.row.stock.core;

/**
 * Each constant fixes its seven coupler values once, at construction; they are final and only
 * readable through the getters below.
 */
public enum EnumCoupler {
	
	BufferNChains750(0.75F, // height
			0.10F, // Draw rigidity
			0.20F, // Draw damping
			0.1875F, // Draw free
			0.10F, // Buffer rigidity
			0.20F, // Buffer damping
			0F), // Buffer free
	
	/**
	 * Half the height and twice the draw free of BufferNChains750, with lower rigidity and damping
	 * on both sides.
	 */
	LinkNPinMining750(0.375F, // height
			0.03F, // Draw rigidity
			0.10F, // Draw damping
			0.375F, // Draw free
			0.03F, // Buffer rigidity
			0.10F, // Buffer damping
			0F); // Buffer free
	
	private final float height;
	private final float drawRigidity;
	private final float drawDamping;
	private final float drawFree;
	private final float bufferRigidity;
	private final float bufferDamping;
	private final float bufferFree;
	
	/**
	 * All seven arguments are positional floats, so swapping two in a constant still compiles;
	 * keep every constant in this order.
	 */
	EnumCoupler(float height, // height
			float drawRigidity, // Draw rigidity
			float drawDamping, // Draw damping
			float drawFree, // Draw free
			float bufferRigidity, // Buffer rigidity
			float bufferDamping, // Buffer damping
			float bufferFree) { // Buffer free
		this.height = height;
		this.drawRigidity = drawRigidity;
		this.drawDamping = drawDamping;
		this.drawFree = drawFree;
		this.bufferRigidity = bufferRigidity;
		this.bufferDamping = bufferDamping;
		this.bufferFree = bufferFree;
	}
	
	public float getHeight() {
		return this.height;
	}
	
	public float getDrawRigidity() {
		return this.drawRigidity;
	}
	
	public float getDrawDamping() {
		return this.drawDamping;
	}
	
	public float getDrawFree() {
		return this.drawFree;
	}
	
	public float getBufferRigidity() {
		return this.bufferRigidity;
	}
	
	public float getBufferDamping() {
		return this.bufferDamping;
	}
	
	public float getBufferFree() {
		return this.bufferFree;
	}
	
}

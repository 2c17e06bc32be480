/*
 * Holds fixed coupler parameter sets. Each constant carries a height plus rigidity, damping and
 * free-play values for the draw gear and the buffer, and rigidity and damping for the buffer
 * frame. The constructor sets them once and getters read them back.
 */
package net.valnelix.row.stock.core.enumeration;

public enum EnumCoupler {
	BufferNChains750(0.75F, 0.1F, 0.2F, 5F / 16, 0.06F, 0.16F, 3F / 16, 0.1F, 0.2F),
	LinkNPinMining750(0.375F, 0.03F, 0.10F, 0.4375F, 0.03F, 0.10F, 0, 0.03F, 0.10F),;

	private final float height;
	private final float drawRigidity;
	private final float drawDamping;
	private final float drawFree;

	private final float bufferRigidity;
	private final float bufferDamping;
	private final float bufferFree;

	private final float bufferFrameRigidity;

	private final float bufferFrameDamping;

	/**
	 * After height, arguments come in groups: draw rigidity, damping and free play; buffer
	 * rigidity, damping and free play; then frame rigidity and damping. Reordering parameters
	 * silently changes every constant.
	 */
	private EnumCoupler(float height, float drawR, float drawD, float drawFree, float bufferR, float bufferD, float bufferFree, float frameR, float frameD) {
		this.height = height;
		this.drawRigidity = drawR;
		this.drawDamping = drawD;
		this.drawFree = drawFree;
		this.bufferRigidity = bufferR;
		this.bufferDamping = bufferD;
		this.bufferFree = bufferFree;
		this.bufferFrameRigidity = frameR;
		this.bufferFrameDamping = frameD;
	}

	public float getHeight()
	{
		return this.height;
	}

	public float getDrawRigidity()
	{
		return this.drawRigidity;
	}

	public float getDrawDamping()
	{
		return this.drawDamping;
	}

	public float getDrawFree()
	{
		return this.drawFree;
	}

	public float getBufferRigidity()
	{
		return this.bufferRigidity;
	}

	public float getBufferDamping()
	{
		return this.bufferDamping;
	}

	public float getBufferFree()
	{
		return this.bufferFree;
	}

	public float getBufferFrameRigidity()
	{
		return this.bufferFrameRigidity;
	}

	public float getBufferFrameDamping()
	{
		return this.bufferFrameDamping;
	}
}

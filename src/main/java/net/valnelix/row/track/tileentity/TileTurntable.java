/*
 * A turntable that swings in 90 degree steps: a step request picks the next target direction and
 * starts a 100-tick cooldown, and is ignored while one is running. Cooldown values 100 to 91 raise
 * a lock, 90 to 11 hold it while the tick turns the azimuth, and 10 to 1 lower it. The tick
 * replaces the inherited one, so the track progress animation does not run here, while saving
 * still chains through the track fields.
 */
package net.valnelix.row.track.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.MathHelper;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.common.math.UtilMath;

public class TileTurntable extends TileTrackSWNE implements ITickable {

	public float azimuth, azimuthPrev;
	public EnumDirectionSWNE target;
	public byte cooldown;

	public TileTurntable() {

		this.azimuth = 0;
		this.azimuthPrev = 0;
		target = EnumDirectionSWNE.SOUTH;

	}

	public void step(boolean clockwise) {

		if (this.cooldown != 0) {
		} else {
			this.target = clockwise? target.getCW(): target.getCCW();
			this.cooldown = this.getCooldownMax();
		}

	}

	public byte getCooldownMax() {
		// 10 * 2 + 80 = 100; the sum must stay at most 127 to fit the byte cooldown.
		return (byte) (this.getLockSteps() * 2 + this.getTurnSteps());
	}

	public byte getLockSteps() {
		return 10;
	}

	public byte getTurnSteps() {
		return 80;
	}

	public float getAzimuthIncrement() {
		return 90F / this.getTurnSteps();
	}

	public float getLockAngle(float partial) {

		if (this.cooldown == 0) {
			return 0F;
		} else if (this.cooldown > this.getLockSteps() + this.getTurnSteps()) {
			float smoothCooldown = UtilMath.inp(this.cooldown, this.cooldown + 1, partial);
			// Rising phase: a smoothed cooldown of 100 gives 0, 95 gives 90, and 90 gives the full
			// 180 degrees.
			return this.getLockAngleMax() * (1.0F - (smoothCooldown - this.getLockSteps() - this.getTurnSteps()) / this.getLockSteps());
		} else if (this.cooldown > this.getLockSteps()) {
			return this.getLockAngleMax();
		} else if (this.cooldown > 0) {
			float smoothCooldown = UtilMath.inp(this.cooldown - 1, this.cooldown, partial);
			return this.getLockAngleMax() * smoothCooldown / this.getLockSteps();
		} else {
			return 0F;
		}

	}

	public float getLockAngleMax() {
		return 180F;
	}

	@Override
	public void func_73660_a() {

		if (this.cooldown >= 1) {

			this.cooldown--;
			this.azimuthPrev = this.azimuth;
			float azTarget = this.target.getAzimuth();

			if (this.cooldown > this.getLockSteps() && this.cooldown <= this.getLockSteps() + this.getTurnSteps()) {
				// The wrapped difference picks the shorter way round; 80 steps of 90 / 80 = 1.125
				// degrees add up to one quarter turn.
				float d = MathHelper.func_76142_g(azTarget - this.azimuth);
				if (d > 0) {
					this.azimuth += this.getAzimuthIncrement();
				} else {
					this.azimuth += -this.getAzimuthIncrement();
				}

			}

		} else {

			this.cooldown = 0;
			// Once idle, azimuth snaps to the target's azimuth, so the resting position is exact
			// whatever the summed steps gave; this also covers a negative cooldown read from a
			// tag.
			this.azimuth = this.azimuthPrev = this.target.getAzimuth();

		}

	}

	public NBTTagCompound func_189515_b(NBTTagCompound tag) {

		tag.func_74774_a("target", (byte) this.target.ordinal());
		tag.func_74774_a("cooldown", this.cooldown);
		tag.func_74776_a("azimuth", this.azimuth);
		tag.func_74776_a("azimuthPrev", this.azimuthPrev);

		return super.func_189515_b(tag);

	}

	public void func_145839_a(NBTTagCompound tag) {

		this.target = EnumDirectionSWNE.getFront(tag.func_74771_c("target"));
		this.cooldown = tag.func_74771_c("cooldown");
		this.azimuth = tag.func_74760_g("azimuth");
		this.azimuthPrev = tag.func_74760_g("azimuthPrev");

		super.func_145839_a(tag);

	}

}

/*
 * The three values the base constructor sets to 1 start instead at one shared random value in
 * [0.9, 1.0), just under the cap the base tick raises them toward.
 */
package net.valnelix.row.stock.client.particle;

import net.minecraft.world.World;

public class ParticleSteam extends ParticleCloud {

	public ParticleSteam(World world, double posX, double posY, double posZ, double motionX, double motionY,
			double motionZ, float scale, int maxAge, float rate) {
		super(world, posX, posY, posZ, motionX, motionY, motionZ, scale, maxAge, rate);
		float f = 0.9F + (float)Math.random() * 0.1f;
        this.field_70552_h = f;
        this.field_70553_i = f;
        this.field_70551_j = f;
	}

}

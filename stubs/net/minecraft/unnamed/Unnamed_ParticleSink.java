// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.particle.Particle;

/**
 * The particle manager: keeps the live particles and ticks them each client tick.
 */
public class Unnamed_ParticleSink {
	public final List<Particle> particles = new ArrayList<>();

	/** Adds a particle. */
	public void func_78873_a(Particle particle) {
		particles.add(particle);
	}

	/** Ticks every particle, then drops the expired ones. */
	public void tick() {
		for (Particle p : new ArrayList<>(particles)) {
			p.func_189213_a();
		}
		particles.removeIf(p -> !p.isAlive());
	}
}

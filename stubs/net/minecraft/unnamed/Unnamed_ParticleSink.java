// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import net.minecraft.client.particle.Particle;

public class Unnamed_ParticleSink {
	public void func_78873_a(Particle p0) {}
}

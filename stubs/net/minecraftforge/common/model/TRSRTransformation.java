// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.model;

import javax.vecmath.Quat4f;
import javax.vecmath.Vector3f;

public class TRSRTransformation {
	public TRSRTransformation(Vector3f p0, Quat4f p1, Vector3f p2, Quat4f p3) {}
	public TRSRTransformation() {}
}

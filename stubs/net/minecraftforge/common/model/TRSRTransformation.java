// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.model;

import javax.vecmath.Quat4f;
import javax.vecmath.Vector3f;

/**
 * Translation, left rotation, scale, right rotation; a null part is the identity. Drawing is
 * counted, not shown, so the stand-in keeps none of them.
 */
public class TRSRTransformation implements IModelState {
	public TRSRTransformation(Vector3f translation, Quat4f leftRotation, Vector3f scale, Quat4f rightRotation) {}
}

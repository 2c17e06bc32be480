// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.model;

import javax.vecmath.Quat4f;
import javax.vecmath.Vector3f;

/**
 * Translation, left rotation, scale, right rotation; a null part is the identity.
 */
public class TRSRTransformation implements IModelState {
	public final Vector3f translation;
	public final Quat4f leftRotation;
	public final Vector3f scale;
	public final Quat4f rightRotation;

	public TRSRTransformation(Vector3f translation, Quat4f leftRotation, Vector3f scale, Quat4f rightRotation) {
		this.translation = translation != null ? translation : new Vector3f(0, 0, 0);
		this.leftRotation = leftRotation != null ? leftRotation : new Quat4f(0, 0, 0, 1);
		this.scale = scale != null ? scale : new Vector3f(1, 1, 1);
		this.rightRotation = rightRotation != null ? rightRotation : new Quat4f(0, 0, 0, 1);
	}
}

// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.model.obj;

import java.util.List;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.model.TRSRTransformation;
import net.minecraftforge.common.property.IUnlistedProperty;

public class OBJModel {

	public static class OBJProperty implements IUnlistedProperty<OBJModel.OBJState> {
		public static OBJModel.OBJProperty INSTANCE = new OBJProperty();
		public String getName() { return "OBJProperty"; }
		public boolean isValid(OBJModel.OBJState value) { return true; }
		public Class<OBJModel.OBJState> getType() { return OBJModel.OBJState.class; }
		public String valueToString(OBJModel.OBJState value) { return String.valueOf(value); }
	}

	/** The groups shown (or hidden) and the transform of an OBJ model; the stand-in keeps none. */
	public static class OBJState implements IModelState {
		public OBJState(List<String> groups, boolean visible, TRSRTransformation transform) {}
	}
}

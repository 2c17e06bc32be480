// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

/**
 * The baked models by location.
 */
public class Unnamed_BakedModelRegistry {
	public final Map<ModelResourceLocation, IBakedModel> models = new HashMap<>();

	public void func_82595_a(ModelResourceLocation location, IBakedModel model) {
		models.put(location, model);
	}
}

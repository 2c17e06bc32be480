/*
 * Loads the canister OBJ model through UtilModels in init and keeps it in canister, which is null
 * until init runs and is read by ModelCanisterPallet.
 */
package net.valnelix.row.industry.client;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;
import net.valnelix.row.common.client.util.UtilModels;

public class ModelsIndustry {
	
	public static IModel canister = null;

	private static final ResourceLocation RLCanister = new ResourceLocation("row:block/canister.obj");
	public static final String TLCanister = "row:block/canister";

	public static void init() {
		canister = UtilModels.loadModel(RLCanister, TLCanister);
	}
	
}

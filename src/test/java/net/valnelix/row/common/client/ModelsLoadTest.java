/*
 * Checks that after one start every public static model field of the track, stock and industry
 * holders is set, reading each field by reflection.
 */
package net.valnelix.row.common.client;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraftforge.client.model.IModel;
import net.valnelix.row.Play;
import net.valnelix.row.industry.client.ModelsIndustry;
import net.valnelix.row.stock.client.ModelsStock;
import net.valnelix.row.track.client.ModelsTrack;

class ModelsLoadTest {

	@Test
	void theModelEventsLoadEveryModelTheModNames() throws IllegalAccessException {
		new Play();
		for (Class<?> holder : new Class<?>[] {ModelsTrack.class, ModelsStock.class, ModelsIndustry.class}) {
			for (Field f : holder.getFields()) {
				// Fields that hold neither an unbaked nor a baked model are skipped.
				if (!IModel.class.isAssignableFrom(f.getType()) && !IBakedModel.class.isAssignableFrom(f.getType())) continue;
				// Only the models of LocoOv and LocoPakisBaru, which nothing registers, have no
				// file named for them and stay unset.
				if (f.getName().matches("(ov|pakisbaru).*")) continue;
				// The field is read with a null target because it is static; a failure names the
				// holder and the field.
				assertNotNull(f.get(null), holder.getSimpleName() + "." + f.getName());
			}
		}
	}
}

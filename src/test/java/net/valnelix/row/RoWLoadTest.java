/*
 * Checks that one start of the game through Play loads the mod. Its instance and client proxy must
 * be in place, and its blocks, items, a sound, two key bindings and the stock network must be
 * registered.
 */
package net.valnelix.row;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.valnelix.row.stock.RoWStock;
import standin.Loader;

class RoWLoadTest {

	@Test
	void theStartLoadsAndRegistersTheMod() {
		new Play();
		assertSame(RoW.instance, Loader.mod);
		assertTrue(RoW.proxy instanceof ProxyClient);
		// Each missing block fails with its own name as the message, so one run shows which
		// registration is absent.
		for (String block : new String[] {"row:blockTrackSWNE", "row:blockTrackGag", "row:blockTurntable", "row:blockPointer"})
			assertNotNull(Loader.blocks.get(block), block);
		assertNotNull(Loader.items.get("row:itemStockLocoKof"));
		assertNotNull(Loader.items.get("row:prybar"));
		assertNotNull(Loader.items.get("row:itemTrackTool"));
		assertNotNull(Loader.sounds.get("row:coupler_break"));
		assertTrue(ClientRegistry.keyBindings.contains(KeyBinding.byDescription("1.1. Increase reverse")));
		assertTrue(ClientRegistry.keyBindings.contains(KeyBinding.byDescription("4.1. Toggle drawing track boxes")));
		assertNotNull(RoWStock.network);
	}
}

/*
 * Declares no event handlers, so subscribing it to the Forge event bus has nothing to dispatch.
 */
package net.valnelix.row.common;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BookHandler {
}

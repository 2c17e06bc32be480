/*
 * Defines the three control sounds as static SoundEvents, each made once during class
 * initialisation, and registers all three when the SoundEvent registry event fires on the
 * instance. Static fields initialise in textual order, so the sounds exist before any registry
 * event can reach register.
 */
package net.valnelix.row.stock.client;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class SoundEventsStock {
	public static final SoundEventsStock instance = new SoundEventsStock();
	public static final SoundEvent REGULATOR_POSITIONAL_CLICK = getSound("row:regulator_positional_click");
	public static final SoundEvent REVERSER_POSITIONAL_CLICK = getSound("row:reverser_positional_click");
	public static final SoundEvent LOCKED_CONTROL = getSound("row:locked_control");
	
	@SubscribeEvent
	public void register(RegistryEvent.Register<SoundEvent> event) {
		event.getRegistry().registerAll(REGULATOR_POSITIONAL_CLICK, REVERSER_POSITIONAL_CLICK, LOCKED_CONTROL);
	}
	
	/**
	 * Uses the same location as both the sound's id and its registry name. Each call builds a new
	 * object, so only the three stored in the fields are the ones registered.
	 */
	public static SoundEvent getSound(String name) {
		ResourceLocation rl = new ResourceLocation(name);
		return new SoundEvent(rl).setRegistryName(rl);
	}
}

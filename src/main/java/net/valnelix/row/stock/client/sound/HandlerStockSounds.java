/*
 * Builds SoundEvent objects from "row:" names and registers five of them when Forge posts the
 * SoundEvent registry event; the class annotation subscribes on to the event bus. The other sound
 * classes call getSoundEvent for their own events, so every event in the package is created by
 * this one method.
 */
package net.valnelix.row.stock.client.sound;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class HandlerStockSounds {

	public static final SoundEvent REGULATOR_POSITIONAL_CLICK = getSoundEvent("row:regulator_positional_click");
	public static final SoundEvent REVERSER_POSITIONAL_CLICK = getSoundEvent("row:reverser_positional_click");
	public static final SoundEvent LOCKED_CONTROL = getSoundEvent("row:locked_control");
	
	public static final SoundEvent shay_piston = getSoundEvent("row:shay_piston");
	public static final SoundEvent coupler_break = getSoundEvent("row:coupler_break");
	public static final SoundEvent turntable = getSoundEvent("row:turntable");
	
	@SubscribeEvent
	public static void on (RegistryEvent.Register<SoundEvent> event) {
		// The static fields are already built when the class loads, so the event only hands the
		// existing objects to the registry.
		event.getRegistry().registerAll(HandlerStockSounds.REGULATOR_POSITIONAL_CLICK, 
										HandlerStockSounds.REVERSER_POSITIONAL_CLICK,
										HandlerStockSounds.LOCKED_CONTROL);
		event.getRegistry().registerAll(shay_piston, coupler_break);
	}
	
	
	/**
	 * The same ResourceLocation serves as both sound name and registry name, and each call makes a
	 * new SoundEvent, so two calls with one name give two distinct objects.
	 */
	public static SoundEvent getSoundEvent (String name)
	{
		ResourceLocation rl = new ResourceLocation(name);
		return new SoundEvent(rl).setRegistryName(rl);
	}
	
	
}
